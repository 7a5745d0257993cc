/*
 * Hooks CommonClassClient.onTick to the start of every client tick, which ages the entity cache.
 */
package com.lordador.threedspawneggs;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class ThreeDSpawnEggsClient {

    public static void init() {
        ClientTickEvents.START_CLIENT_TICK.register(CommonClassClient::onTick);
    }
}
