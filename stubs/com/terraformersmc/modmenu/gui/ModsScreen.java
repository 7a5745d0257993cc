// Stand-in for Mod Menu's mods screen.
package com.terraformersmc.modmenu.gui;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModsScreen extends Screen {
    public ModsScreen() {
        super(Component.literal("Mods"));
    }

    public void openConfigScreen() {
        for (var api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class))
            this.minecraft.setScreenAndShow(api.getModConfigScreenFactory().create(this));
    }
}
