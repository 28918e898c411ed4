// Stand-in for Minecraft's window: keys held down, GUI size.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1041 {
	public final Set<Integer> keysDown = new HashSet<>();
	public final int width = 427;
	public final int height = 240;
}
