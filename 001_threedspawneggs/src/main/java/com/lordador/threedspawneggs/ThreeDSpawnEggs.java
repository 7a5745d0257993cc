package com.lordador.threedspawneggs;

import net.fabricmc.api.ModInitializer;

public class ThreeDSpawnEggs implements ModInitializer {
	@Override
	public void onInitialize() {}
}
