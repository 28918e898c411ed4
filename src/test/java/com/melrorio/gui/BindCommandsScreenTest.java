/*
 * Drives BindCommandsScreen through Game's clicks, key presses and drawn text, checking edits to
 * the shared config, key capture and its Escape and click-cancel rules, three-row paging, Mod Menu
 * opening, and saving on Done or Escape. Saving tests write config/melrorio.json under the working
 * directory, the file MelroRioConfig reads.
 */
package com.melrorio.gui;

import com.melrorio.Game;
import com.melrorio.config.CommandBind;
import com.melrorio.config.MelroRioConfig;
import com.melrorio.integration.ModMenuIntegration;

import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_437;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

class BindCommandsScreenTest {
	final Path file = Path.of("config/melrorio.json");
	final Game game = new Game();

	/**
	 * Adds that many enabled /x binds on X, then opens the screen with no parent, so closing it
	 * leaves no screen.
	 */
	private void open(int binds) {
		for (int i = 0; i < binds; i++) game.config.binds.add(new CommandBind("/x", GLFW_KEY_X, true));
		game.client.method_1507(new BindCommandsScreen(null));
	}

	@Test
	void editsBinds() {
		open(3);
		game.click("Add Command");
		CommandBind bind = game.config.binds.get(3);
		assertEquals("", bind.command);
		assertEquals(-1, bind.key);
		// Four binds at three a page: the view is on page 2, where the new bind's row is the only
		// one.
		assertTrue(game.drawn().contains("Page 2 / 2"));
		((class_342) game.widget("command")).method_1852("/home");
		// Unbound starts capture on the new bind's key button; the next press, H, becomes its key.
		game.click("Unbound");
		game.press(GLFW_KEY_H);
		game.click("ON");
		assertEquals("/home", bind.command);
		assertEquals(GLFW_KEY_H, bind.key);
		assertFalse(bind.enabled);
		game.click("Remove");
		assertFalse(game.config.binds.contains(bind));
	}

	@Test
	void setsOpenKey() {
		open(0);
		assertTrue(String.join("\n", game.drawn()).contains("Bind Commands\nNo commands yet"));
		game.click("Open menu key");
		game.press(GLFW_KEY_O);
		assertEquals(GLFW_KEY_O, game.config.openKey);
	}

	@Test
	void doneSavesAndReturns() throws Exception {
		open(1);
		// pressedLast must stay out of the saved JSON.
		game.config.binds.get(0).pressedLast = true;
		game.config.openKey = GLFW_KEY_O;
		game.click("Done");
		assertNull(game.client.field_1755);
		assertFalse(Files.readString(file).contains("pressedLast"));
		MelroRioConfig loaded = MelroRioConfig.load();
		CommandBind bind = loaded.binds.get(0);
		assertEquals(List.of(GLFW_KEY_O, "/x", GLFW_KEY_X, true), List.of(loaded.openKey, bind.command, bind.key, bind.enabled));
	}

	@Test
	void missingOrMalformedConfigGivesDefaults() throws Exception {
		Files.deleteIfExists(file);
		assertEquals(GLFW_KEY_B, MelroRioConfig.load().openKey);
		Files.createDirectories(file.getParent());
		Files.writeString(file, "{ not json");
		assertEquals(GLFW_KEY_B, MelroRioConfig.load().openKey);
	}

	@Test
	void modMenuOpensScreenOverParent() {
		class_437 mods = new class_437(class_2561.method_43470("Mods"));
		game.client.method_1507(mods);
		// The factory takes the Mod Menu screen as parent, and Done must return to it.
		game.client.method_1507(new ModMenuIntegration().getModConfigScreenFactory().create(mods));
		assertInstanceOf(BindCommandsScreen.class, game.client.field_1755);
		game.click("Done");
		assertSame(mods, game.client.field_1755);
	}

	@Test
	void escapeUnbindsWhileCapturingElseClosesAndSaves() throws Exception {
		open(1);
		CommandBind bind = game.config.binds.get(0);
		// A bind on X labels its key button X; clicking it starts capture, and Escape then
		// unbinds.
		game.click("X");
		game.press(GLFW_KEY_ESCAPE);
		game.click("Open menu key");
		game.press(GLFW_KEY_ESCAPE);
		assertEquals(-1, bind.key);
		assertEquals(-1, game.config.openKey);
		// A click while capturing only cancels.
		game.click("Unbound");
		game.click("ON");
		game.press(GLFW_KEY_K);
		assertTrue(bind.enabled);
		assertEquals(-1, bind.key);
		// Escape with nothing capturing closes the screen and saves.
		game.press(GLFW_KEY_ESCAPE);
		assertNull(game.client.field_1755);
		assertTrue(Files.readString(file).contains("\"openKey\": -1"));
	}

	@Test
	void pagesThreeRowsAtATime() {
		open(4);
		assertTrue(game.drawn().contains("Page 1 / 2"));
		assertFalse(game.widget("◀ Prev").field_22763);
		game.click("Next");
		assertTrue(game.drawn().contains("Page 2 / 2"));
		assertFalse(game.widget("Next").field_22763);
		// Removing page 2's only row leaves one page, so Prev is inactive again.
		game.click("Remove");
		assertFalse(game.widget("◀ Prev").field_22763);
	}
}
