package com.lordador.threedspawneggs;

import com.lordador.threedspawneggs.platform.Services;

import net.fabricmc.api.ModInitializer;

public class ThreeDSpawnEggs implements ModInitializer {
	
	@Override
	public void onInitialize() {
		// This method is invoked by the Fabric mod loader when it is ready
		// to load your mod.

		CommonClass.init();
		// Runs after common init and behind the same client check, so tick handlers are only
		// registered on a client.
		if(Services.PLATFORM.isClient()) ThreeDSpawnEggsClient.init();

	}
}
