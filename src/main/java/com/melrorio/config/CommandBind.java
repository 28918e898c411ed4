package com.melrorio.config;

public class CommandBind {
	/** The command to run. May or may not start with '/'. */
	public String command;
	/** GLFW key code, or -1 if unbound. */
	public int key;
	/** Whether this bind is active. */
	public boolean enabled;

	/** Tracks key state between ticks so we only react to the press, not hold. (runtime-only) */
	public transient boolean pressedLast = false;

	/**
	 * Default used by "Add Command": empty, unbound and enabled.
	 */
	public CommandBind() {
		this.command = "";
		this.key = -1;
		this.enabled = true;
	}

	/**
	 * Values are stored as given; a null command is tolerated later by the tick handler.
	 */
	public CommandBind(String command, int key, boolean enabled) {
		this.command = command;
		this.key = key;
		this.enabled = enabled;
	}
}
