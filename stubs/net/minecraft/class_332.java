// Stand-in for Minecraft's renderer: keeps each drawn text as a line.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final List<String> lines = new ArrayList<>();

	public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int colour) {
		lines.add(text.toString());
	}
}
