/*
 * Holds the open-menu key and the command binds, and reads and writes them as pretty-printed JSON
 * in melrorio.json in the config folder. get() loads once, then gives every caller one shared
 * object whose edits last until save() writes them.
 */
package com.melrorio.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.fabricmc.loader.api.FabricLoader;
import org.lwjgl.glfw.GLFW;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class MelroRioConfig {

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static MelroRioConfig instance;

	/** GLFW key code, or -1 if unbound. B opens the screen in a game without Mod Menu. */
	public int openKey = GLFW.GLFW_KEY_B;
	public List<CommandBind> binds = new ArrayList<>();

	public static MelroRioConfig get() {
		if (instance == null) instance = load();
		return instance;
	}

	public static MelroRioConfig load() {
		try (Reader reader = Files.newBufferedReader(file())) {
			// Keys missing from the file keep their field defaults, since Gson starts from the
			// no-arg constructor.
			MelroRioConfig config = GSON.fromJson(reader, MelroRioConfig.class);
			// Gson gives null for an empty file, which then also falls back to the defaults.
			if (config != null) return config;
		} catch (IOException | JsonParseException e) {
			// A missing or unreadable file gives the defaults.
		}
		return new MelroRioConfig();
	}

	public void save() {
		try {
			Files.createDirectories(file().getParent());
			Files.writeString(file(), GSON.toJson(this));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static Path file() {
		return FabricLoader.getInstance().getConfigDir().resolve("melrorio.json");
	}
}
