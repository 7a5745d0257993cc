/*
 * Gives Mod Menu a factory that opens ConfigScreen, passing the parent screen to its constructor.
 */
package com.lordador.threedspawneggs;

import com.lordador.threedspawneggs.screen.ConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuApiImpl implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ConfigScreen::new;
    }
}
