// Stand-in for Minecraft's click event.
package net.minecraft;

public record class_11909(double x, double y) {
}
