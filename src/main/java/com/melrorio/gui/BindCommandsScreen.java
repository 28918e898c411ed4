/*
 * Edits the shared config's bind list and open key in place, showing one page of rows at a time.
 * Typing, toggling, removing, adding, paging and starting or ending key capture all change fields
 * and then call rebuild, which re-adds every widget from the current state. Key capture is a mode
 * held in listeningBind or listeningOpenKey: a button sets one and clears the other, the next key
 * press stores its code (Escape stores -1), and any mouse click cancels it. The config is saved in
 * method_25419, which Done calls.
 */
package com.melrorio.gui;

import com.melrorio.config.CommandBind;
import com.melrorio.config.MelroRioConfig;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import org.lwjgl.glfw.GLFW;

/**
 * The settings screen and a paginated list of command binds:
 * each row is a command text field, a key-capture button, an on/off toggle,
 * and a remove button. Also exposes the "Open menu" keybind at the top.
 */
public class BindCommandsScreen extends class_437 {

	private static final int ROW_HEIGHT = 28;
	private static final int CONTENT_WIDTH = 380;

	private final class_437 parent;
	private final MelroRioConfig config;

	/**
	 * The zero-based page shown. It is clamped to totalPages() - 1 on init and after a removal.
	 */
	private int page = 0;

	/** The bind currently waiting for a key press (null if none). */
	private CommandBind listeningBind = null;
	/** True if the "Open menu" keybind is waiting for a key press. */
	private boolean listeningOpenKey = false;

	public BindCommandsScreen(class_437 parent) {
		super(class_2561.method_43470("MelroRio — Bind Commands"));
		this.parent = parent;
		this.config = MelroRioConfig.get();
	}

	private int listTop() {
		return 64; // below title + open-key button
	}

	private int listBottom() {
		return this.field_22790 - 72; // leave room for pagination + done buttons
	}

	private int rowsPerPage() {
		// Fits whole rows between listTop and listBottom, with at least one, e.g. a height of 300
		// gives (228 - 64) / 28 = 5 rows.
		return Math.max(1, (listBottom() - listTop()) / ROW_HEIGHT);
	}

	private int totalPages() {
		// Ceiling division of the bind count by rows per page, with at least one page so an empty
		// list still has page 0, e.g. 11 binds at 5 rows gives (11 + 4) / 5 = 3 pages.
		return Math.max(1, (config.binds.size() + rowsPerPage() - 1) / rowsPerPage());
	}

	@Override
	protected void method_25426() {
		// Build/rebuild everything on screen size changes too.
		this.page = Math.max(0, Math.min(page, totalPages() - 1));
		// The page is clamped first because a new size can lower rowsPerPage and change
		// totalPages, e.g. page 2 becomes page 1 when only two pages remain.
		rebuild();
	}

	private void rebuild() {
		// rebuild runs after every state change and adds all widgets again, so key labels, ON/OFF
		// colors and Prev/Next states always reflect the current fields.
		this.method_37067();

		// Centers the content. The row widgets plus three gaps take 154 + 100 + 50 + 64 + 12 =
		// 380, and the bottom row takes 188 + 4 + 188 = 380.
		int left = (this.field_22789 - CONTENT_WIDTH) / 2;

		// --- Open menu keybind button (top) ---
		int openKeyY = 36;
		this.method_37063(class_4185.method_46430(openKeyLabel(), b -> {
			listeningOpenKey = true;
			listeningBind = null;
			rebuild();
		}).method_46434((this.field_22789 - 220) / 2, openKeyY, 220, 20).method_46431());

		// --- List of command binds for the current page ---
		int rpp = rowsPerPage();
		// The slice shown on this page, e.g. page 1 at 5 rows shows indices 5 up to min(size, 10).
		int start = page * rpp;
		int end = Math.min(config.binds.size(), start + rpp);

		int cmdW = 154;
		int keyW = 100;
		int toggleW = 50;
		int removeW = 64;
		int gap = 4;

		for (int i = start; i < end; i++) {
			CommandBind bind = config.binds.get(i);
			int rowY = listTop() + (i - start) * ROW_HEIGHT;
			int x = left;

			class_342 cmdBox = new class_342(this.field_22793, x, rowY + 2, cmdW, 20, class_2561.method_43470("command"));
			cmdBox.method_1880(256);
			cmdBox.method_1852(bind.command);
			// Each edit is written straight into the bind, so typed text needs no apply step and
			// is saved along with the config on close.
			cmdBox.method_1863(s -> bind.command = s);
			this.method_37063(cmdBox);
			x += cmdW + gap;

			this.method_37063(class_4185.method_46430(keyLabel(bind), b -> {
				listeningBind = bind;
				listeningOpenKey = false;
				rebuild();
			}).method_46434(x, rowY + 2, keyW, 20).method_46431());
			x += keyW + gap;

			this.method_37063(class_4185.method_46430(bind.enabled
					? class_2561.method_43470("ON").method_27692(class_124.field_1060)
					: class_2561.method_43470("OFF").method_27692(class_124.field_1061), b -> {
				bind.enabled = !bind.enabled;
				rebuild();
			}).method_46434(x, rowY + 2, toggleW, 20).method_46431());
			x += toggleW + gap;

			this.method_37063(class_4185.method_46430(class_2561.method_43470("Remove"), b -> {
				// CommandBind does not override equals, so this removes this exact object even if
				// another bind has the same fields. Clamping the page afterwards moves back one
				// page when the last row of the final page is deleted.
				config.binds.remove(bind);
				page = Math.min(page, totalPages() - 1);
				rebuild();
			}).method_46434(x, rowY + 2, removeW, 20).method_46431());
		}

		// --- Pagination row (bottom-ish) ---
		int navY = this.field_22790 - 68;
		class_4185 prev = class_4185.method_46430(class_2561.method_43470("◀ Prev"), b -> {
			if (page > 0) { page--; rebuild(); }
		}).method_46434(left, navY, 64, 20).method_46431();
		// Prev and Next are disabled at the ends, and their handlers check the bounds again.
		prev.field_22763 = page > 0;
		this.method_37063(prev);

		class_4185 next = class_4185.method_46430(class_2561.method_43470("Next ▶"), b -> {
			if (page < totalPages() - 1) { page++; rebuild(); }
		}).method_46434(left + CONTENT_WIDTH - 64, navY, 64, 20).method_46431();
		next.field_22763 = page < totalPages() - 1;
		this.method_37063(next);

		// --- Add + Done row ---
		int by = this.field_22790 - 40;
		int half = 190;
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Add Command"), b -> {
			config.binds.add(new CommandBind());
			// Jumps to the last page, where the new empty, unbound, enabled bind appears.
			page = totalPages() - 1;
			rebuild();
		}).method_46434(left, by, half - 2, 20).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), b -> method_25419())
				.method_46434(left + half + 2, by, half - 2, 20).method_46431());
	}

	private class_2561 keyLabel(CommandBind bind) {
		if (bind == listeningBind) {
			return class_2561.method_43470("> press a key <").method_27692(class_124.field_1054);
		}
		if (bind.key == -1) {
			return class_2561.method_43470("Unbound").method_27692(class_124.field_1080);
		}
		return class_3675.class_307.field_1668.method_1447(bind.key).method_27445();
	}

	private class_2561 openKeyLabel() {
		class_2561 key;
		if (listeningOpenKey) {
			key = class_2561.method_43470("> press a key <").method_27692(class_124.field_1054);
		} else if (config.openKey == -1) {
			key = class_2561.method_43470("Unbound").method_27692(class_124.field_1080);
		} else {
			key = class_3675.class_307.field_1668.method_1447(config.openKey).method_27445();
		}
		return class_2561.method_43470("Open menu key: ").method_10852(key);
	}

	@Override
	public boolean method_25404(class_11908 input) {
		int keyCode = input.comp_4795();
		if (listeningOpenKey) {
			// Escape clears the binding.
			config.openKey = (keyCode == GLFW.GLFW_KEY_ESCAPE) ? -1 : keyCode;
			listeningOpenKey = false;
			rebuild();
			return true;
		}
		if (listeningBind != null) {
			// Escape unbinds the row (-1), and any other code is stored. Returning true keeps the
			// press from reaching the superclass handler.
			listeningBind.key = (keyCode == GLFW.GLFW_KEY_ESCAPE) ? -1 : keyCode;
			listeningBind = null;
			rebuild();
			return true;
		}
		return super.method_25404(input);
	}

	@Override
	public boolean method_25402(class_11909 click, boolean doubled) {
		// Clicking anywhere cancels an in-progress keybind capture.
		if (listeningBind != null || listeningOpenKey) {
			// The click is consumed without calling super, so while capturing, a click on another
			// widget only cancels and does not also press it.
			listeningBind = null;
			listeningOpenKey = false;
			rebuild();
			return true;
		}
		return super.method_25402(click, doubled);
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 16, 0xFFFFFFFF);
		if (config.binds.isEmpty()) {
			context.method_27534(this.field_22793,
					class_2561.method_43470("No commands yet — click \"Add Command\" to create one."),
					this.field_22789 / 2, listTop() + 16, 0xFF9A9A9A);
		}
		// The page counter is 1-based and drawn only when there is more than one page.
		if (totalPages() > 1) {
			context.method_27534(this.field_22793,
					class_2561.method_43470("Page " + (page + 1) + " / " + totalPages()),
					this.field_22789 / 2, this.field_22790 - 62, 0xFFA0A0A0);
		}
	}

	@Override
	public void method_25419() {
		// Saves before returning to the parent, which is null when the screen was opened with the
		// open key.
		config.save();
		this.field_22787.method_1507(parent);
	}
}
