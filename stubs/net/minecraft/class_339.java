// Stand-in for Minecraft's widget base.
package net.minecraft;

/**
 * Holds a widget's position, size, label and active flag; in this stub, pressing a widget has an
 * empty body and does nothing.
 */
public abstract class class_339 {
	public int x, y, width, height;
	public class_2561 label;
	public boolean field_22763 = true;

	void place(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	void press() {
	}

	class_2561 shown() {
		return label;
	}
}
