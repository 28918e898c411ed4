// Stand-in for Minecraft's renderer: keeps each drawn text as a line; colours are ARGB, zero alpha draws nothing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final List<String> lines = new ArrayList<>();

	public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int colour) {
		if (colour >>> 24 != 0) lines.add(text.toString());
	}
}
