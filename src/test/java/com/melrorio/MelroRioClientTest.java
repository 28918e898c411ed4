/*
 * Checks tick-driven bind handling: a bind sends once per press, slash text as a command without
 * the slash and other text as chat; the open key opens BindCommandsScreen only when no screen is
 * open; disabled, blank, null or unbound binds, and presses with no player or under a screen, send
 * nothing.
 */
package com.melrorio;

import com.melrorio.config.CommandBind;
import com.melrorio.gui.BindCommandsScreen;

import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_746;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

class MelroRioClientTest {
	final Game game = new Game();
	final class_437 other = new class_437(class_2561.method_43470("other"));

	@Test
	void bindFiresOncePerPress() {
		game.config.binds.add(new CommandBind("/home", GLFW_KEY_H, true));
		game.config.binds.add(new CommandBind("hello", GLFW_KEY_J, true));
		game.press(GLFW_KEY_H);
		// Holding H over another tick must not send again.
		game.tick();
		game.release(GLFW_KEY_H);
		game.press(GLFW_KEY_H);
		game.press(GLFW_KEY_J);
		assertEquals(List.of("command: home", "command: home", "chat: hello"), game.client.connection.sent);
	}

	@Test
	void openKeyOpensScreenOnlyWithNoneOpen() {
		game.client.method_1507(other);
		game.press(GLFW_KEY_B);
		assertSame(other, game.client.field_1755);
		// B still held when the screen closes must not open the bind screen; only a fresh press
		// does.
		game.client.method_1507(null);
		game.tick();
		assertNull(game.client.field_1755);
		game.release(GLFW_KEY_B);
		game.press(GLFW_KEY_B);
		assertInstanceOf(BindCommandsScreen.class, game.client.field_1755);
	}

	@Test
	void nothingFiresOffBlankUnboundOutOfWorldOrUnderScreen() {
		game.config.binds.add(new CommandBind("/o", GLFW_KEY_O, false));
		game.config.binds.add(new CommandBind(" ", GLFW_KEY_S, true));
		game.config.binds.add(new CommandBind(null, GLFW_KEY_N, true));
		game.config.binds.add(new CommandBind("/u", -1, true));
		game.config.binds.add(new CommandBind("/home", GLFW_KEY_H, true));
		// GLFW gives -1 for a key it does not know.
		for (int key : new int[] {GLFW_KEY_O, GLFW_KEY_S, GLFW_KEY_N, GLFW_KEY_UNKNOWN}) {
			game.press(key);
			game.release(key);
		}
		game.client.field_1724 = null;
		game.press(GLFW_KEY_H);
		game.release(GLFW_KEY_H);
		game.client.field_1724 = new class_746();
		// H goes down under a screen and stays held after it closes; that tick must not send.
		game.client.method_1507(other);
		game.press(GLFW_KEY_H);
		game.client.method_1507(null);
		game.tick();
		assertEquals(List.of(), game.client.connection.sent);
	}
}
