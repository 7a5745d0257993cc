/*
 * Reports, through the loader's environment type, whether the game runs as a client, via one
 * shared PLATFORM instance.
 */
package com.lordador.threedspawneggs.platform;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

public class Services {
    public static final Services PLATFORM = new Services();

    public boolean isClient() {
        return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT;
    }
}
