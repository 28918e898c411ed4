// Stand-in for the game's launch and input: loads the mod via fabric.mod.json, plays typed actions (README).
package host;

import com.google.gson.*;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;

import java.io.InputStreamReader;
import java.util.List;
import java.util.Scanner;

public class ExampleHost {
	public static void main(String[] args) throws Exception {
		JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json")))
				.getAsJsonObject().getAsJsonObject("entrypoints");
		for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
		ModMenuApi modMenu = (ModMenuApi) create(entrypoints.getAsJsonArray("modmenu").get(0));

		class_310 client = new class_310();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] words = line.trim().split(" ", 2);
			String rest = words.length > 1 ? words[1] : "";
			class_437 screen = client.field_1755;
			List<class_339> widgets = screen == null ? List.of() : screen.widgets;
			switch (words[0]) {
				case "join", "leave" -> {
					client.field_1724 = words[0].equals("join") ? new class_746() : null;
					client.connection = client.field_1724 != null ? new class_634() : null;
				}
				case "press" -> {
					client.method_22683().keysDown.add(Integer.parseInt(rest));
					if (screen != null) screen.method_25404(new class_11908(Integer.parseInt(rest)));
				}
				// Only clears the held key; Minecraft also passes key releases to the open screen.
				case "release" -> client.method_22683().keysDown.remove(Integer.parseInt(rest));
				case "click" -> widgets.stream().filter(w -> w.label.toString().startsWith(rest)).findFirst()
						.ifPresent(w -> screen.method_25402(new class_11909(w.x + w.width / 2, w.y + w.height / 2), false));
				case "type" -> widgets.stream().filter(w -> w instanceof class_342).skip(Integer.parseInt(rest.split(" ")[0])).findFirst()
						.ifPresent(w -> ((class_342) w).method_1852(rest.substring(rest.indexOf(' ') + 1)));
				case "modmenu" -> {
					class_437 mods = new class_437(class_2561.method_43470("Mods"));
					client.method_1507(mods);
					client.method_1507(modMenu.getModConfigScreenFactory().create(mods));
				}
			}
			// Ticks once per input line, where Minecraft ticks twenty times a second.
			ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
			System.out.println("> " + line);
			if (client.field_1755 == null) continue;
			class_332 context = new class_332();
			client.field_1755.method_25394(context, 0, 0, 0);
			context.lines.forEach(drawn -> System.out.println("  " + drawn));
		}
	}

	private static Object create(JsonElement className) throws Exception {
		return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
	}
}
