// Stand-in for Minecraft's server connection: prints and keeps what is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
	public final List<String> sent = new ArrayList<>();

	public void method_45730(String command) {
		send("command: " + command);
	}

	public void method_45729(String message) {
		send("chat: " + message);
	}

	private void send(String line) {
		sent.add(line);
		System.out.println(line);
	}
}
