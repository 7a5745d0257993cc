/*
 * Shared startup entry point that runs the client-only setup only when the platform reports a
 * client.
 */
package com.lordador.threedspawneggs;

import com.lordador.threedspawneggs.platform.Services;

public class CommonClass {

    public static void init() {

       if(Services.PLATFORM.isClient()) CommonClassClient.init();
    }
}
