package com.melrorio.integration;

import com.melrorio.gui.BindCommandsScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Mod Menu hook that opens the bind commands screen as the config screen.
 */
public class ModMenuIntegration implements ModMenuApi {

	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		// The constructor receives the current screen as parent, so Done returns to it.
		return BindCommandsScreen::new;
	}
}
