// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.core.registries.BuiltInRegistries;

public class Level {
    public BuiltInRegistries.Registry<?> registryAccess() {
        // Only the entity type registry.
        return BuiltInRegistries.ENTITY_TYPE;
    }
}
