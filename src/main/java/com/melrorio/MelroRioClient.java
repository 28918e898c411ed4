/*
 * Registers an end-of-tick callback that polls keys on each client tick and turns fresh presses
 * into either opening the bind screen or running a bound command. Only a false-to-true change
 * counts as a press. That change is found by comparing against the previous tick's state, kept in
 * openKeyPressedLast and in each bind's pressedLast, so a held key acts once. Commands go through
 * run, which picks one of two handler calls depending on a leading slash.
 */
package com.melrorio;

import com.melrorio.config.CommandBind;
import com.melrorio.config.MelroRioConfig;
import com.melrorio.gui.BindCommandsScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_634;

public class MelroRioClient implements ClientModInitializer {

	/**
	 * The open key's state on the previous tick, used to detect a new press.
	 */
	private boolean openKeyPressedLast = false;

	@Override
	public void onInitializeClient() {
		MelroRioConfig.get(); // load config early
		ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);
	}

	private void onClientTick(class_310 client) {
		class_1041 window = client.method_22683();
		if (window == null) return;

		MelroRioConfig config = MelroRioConfig.get();

		// --- Open GUI key (only while no other screen is open) ---
		if (config.openKey != -1) {
			boolean down = class_3675.method_15987(window, config.openKey);
			if (down && !openKeyPressedLast && client.field_1755 == null) {
				client.method_1507(new BindCommandsScreen(null));
			}
			// This is updated even when the menu is not opened, so a key held while another screen
			// closes does not open the menu on the next tick.
			openKeyPressedLast = down;
		}

		// --- Command binds (only fire in a world with no screen open) ---
		boolean canFire = client.field_1724 != null && client.field_1755 == null;
		for (CommandBind bind : config.binds) {
			// An unbound row resets pressedLast, so the first press after a key is assigned counts
			// as new.
			if (bind.key == -1) {
				bind.pressedLast = false;
				continue;
			}
			boolean down = class_3675.method_15987(window, bind.key);
			boolean justPressed = down && !bind.pressedLast;
			// The state is recorded even when canFire is false, so a key pressed while a screen is
			// open and still held after it closes does not fire.
			bind.pressedLast = down;

			if (justPressed && canFire && bind.enabled) {
				run(client, bind.command);
			}
		}
	}

	private void run(class_310 client, String command) {
		class_634 handler = client.method_1562();
		if (handler == null) return;
		// A null or whitespace-only command is dropped, and other input is trimmed, e.g. "  /home
		// " becomes "/home".
		String cmd = command == null ? "" : command.trim();
		if (cmd.isEmpty()) return;

		// With a leading slash the rest is sent, e.g. "/home" goes to method_45730 as "home".
		// Anything else goes to method_45729 unchanged.
		if (cmd.startsWith("/")) {
			handler.method_45730(cmd.substring(1));
		} else {
			handler.method_45729(cmd);
		}
	}
}
