/*
 * Holds the mod's identifier, its display name, and a logger named after that display name.
 */
package com.lordador.threedspawneggs;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MODID = "threedspawneggs";
    public static final String MODNAME = "Spawn Egg Models";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODNAME);
}
