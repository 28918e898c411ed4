// Stand-in for Minecraft's screen base.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
	public final class_2561 field_22785;
	public int field_22789;
	public int field_22790;
	public final class_327 field_22793 = new class_327();
	public class_310 field_22787;
	public final List<class_339> widgets = new ArrayList<>();

	public class_437(class_2561 title) {
		this.field_22785 = title;
	}

	protected void method_25426() {
	}

	protected void method_37067() {
		widgets.clear();
	}

	protected <T extends class_339> T method_37063(T widget) {
		widgets.add(widget);
		return widget;
	}

	/**
	 * Only Escape is handled; Minecraft's screen also does Tab navigation and passes keys to the
	 * focused widget.
	 */
	public boolean method_25404(class_11908 input) {
		if (input.comp_4795() != 256) return false;
		method_25419();
		return true;
	}

	public boolean method_25402(class_11909 click, boolean doubled) {
		for (class_339 widget : widgets) {
			if (widget.field_22763 && click.x() >= widget.x && click.x() < widget.x + widget.width
					&& click.y() >= widget.y && click.y() < widget.y + widget.height) {
				widget.press();
				return true;
			}
		}
		return false;
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		for (class_339 widget : widgets) {
			class_2561 shown = widget.shown().method_10852(class_2561.method_43470(widget.field_22763 ? "" : " (inactive)"));
			context.method_27534(field_22793, shown, widget.x + widget.width / 2, widget.y, 0xFFFFFFFF);
		}
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}
}
