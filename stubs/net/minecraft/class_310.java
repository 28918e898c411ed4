// Stand-in for Minecraft's game client.
package net.minecraft;

public class class_310 {
	public class_437 field_1755;
	public class_746 field_1724;
	public class_634 connection;
	private final class_1041 window = new class_1041();

	public class_1041 method_22683() {
		return window;
	}

	public class_634 method_1562() {
		return connection;
	}

	public void method_1507(class_437 screen) {
		// The old screen gets no removed() call, unlike Minecraft.
		field_1755 = screen;
		if (screen == null) return;
		screen.field_22787 = this;
		screen.field_22789 = window.width;
		screen.field_22790 = window.height;
		screen.method_25426();
	}
}
