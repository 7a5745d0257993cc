// Stand-in for Mod Menu's API.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    /**
     * Abstract here. Mod Menu makes this a default method returning a factory that yields no
     * screen.
     */
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
