// Stand-in for Minecraft's text field.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
	private String text = "";
	private int maxLength = 32;
	private Consumer<String> listener;

	public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 label) {
		place(x, y, width, height);
		this.label = label;
	}

	public void method_1880(int maxLength) {
		// Unlike Minecraft, text already over the new limit is not cut.
		this.maxLength = maxLength;
	}

	public void method_1852(String text) {
		this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
		if (listener != null) listener.accept(this.text);
	}

	public void method_1863(Consumer<String> listener) {
		this.listener = listener;
	}

	@Override
	class_2561 shown() {
		return class_2561.method_43470(text);
	}
}
