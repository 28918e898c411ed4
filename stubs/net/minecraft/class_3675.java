// Stand-in for Minecraft's keyboard input.
package net.minecraft;

public class class_3675 {
	public static boolean method_15987(class_1041 window, int key) {
		return window.keysDown.contains(key);
	}

	public static class class_307 {
		public static final class_307 field_1668 = new class_307();

		public class_306 method_1447(int code) {
			return new class_306(code);
		}
	}

	public record class_306(int code) {
		public class_2561 method_27445() {
			// GLFW's letter and digit keys share their ASCII codes.
			boolean printable = code < 128 && Character.isLetterOrDigit(code);
			return class_2561.method_43470(printable ? String.valueOf((char) code) : "Key " + code);
		}
	}
}
