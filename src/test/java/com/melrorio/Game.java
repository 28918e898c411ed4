/*
 * Each Game resets the shared config and gives the client a player and a connection; every press,
 * release and tick then fires the end-of-tick event, so tests advance one tick at a time.
 */
package com.melrorio;

import com.melrorio.config.MelroRioConfig;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;
import org.lwjgl.glfw.GLFW;

import java.util.List;

/** Plays the game's part: a client in a world, default config, and the mod initialized once. */
public class Game {
	static {
		new MelroRioClient().onInitializeClient();
	}

	public final class_310 client = new class_310();
	public final MelroRioConfig config = MelroRioConfig.get();

	public Game() {
		config.binds.clear();
		config.openKey = GLFW.GLFW_KEY_B;
		client.field_1724 = new class_746();
		client.connection = new class_634();
		tick(); // forgets a key that an earlier test left held
	}

	public void tick() {
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
	}

	public void press(int key) {
		client.method_22683().keysDown.add(key);
		// The open screen gets the key before the tick, so a screen that the tick itself opens
		// never sees that key.
		if (client.field_1755 != null) client.field_1755.method_25404(new class_11908(key));
		tick();
	}

	public void release(int key) {
		client.method_22683().keysDown.remove(key);
		tick();
	}

	public class_339 widget(String label) {
		// Takes the first widget whose label starts with the text, and throws if none does.
		return client.field_1755.widgets.stream().filter(w -> w.label.toString().startsWith(label)).findFirst().orElseThrow();
	}

	public void click(String label) {
		class_339 widget = widget(label);
		client.field_1755.method_25402(new class_11909(widget.x + 1, widget.y + 1), false);
	}

	public List<String> drawn() {
		class_332 context = new class_332();
		client.field_1755.method_25394(context, 0, 0, 0);
		return context.lines;
	}
}
