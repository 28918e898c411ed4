// Stand-in for Minecraft's button.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 extends class_339 {
	private final Consumer<class_4185> onPress;

	private class_4185(class_2561 label, Consumer<class_4185> onPress) {
		this.label = label;
		this.onPress = onPress;
	}

	/**
	 * Without method_46434 buttons are 0×0; Minecraft defaults to 150×20.
	 */
	public static class_7840 method_46430(class_2561 label, Consumer<class_4185> onPress) {
		return new class_7840(new class_4185(label, onPress));
	}

	@Override
	void press() {
		onPress.accept(this);
	}

	public record class_7840(class_4185 button) {
		public class_7840 method_46434(int x, int y, int width, int height) {
			button.place(x, y, width, height);
			return this;
		}

		public class_4185 method_46431() {
			return button;
		}
	}
}
