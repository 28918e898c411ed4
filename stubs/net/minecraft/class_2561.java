// Stand-in for Minecraft's text: a plain string; formatting is not drawn.
package net.minecraft;

public record class_2561(String string) {
	public static class_2561 method_43470(String string) {
		return new class_2561(string);
	}

	public class_2561 method_27692(class_124 formatting) {
		return this;
	}

	public class_2561 method_10852(class_2561 other) {
		return new class_2561(string + other.string);
	}

	@Override
	public String toString() {
		return string;
	}
}
