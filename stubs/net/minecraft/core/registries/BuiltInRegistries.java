// Stand-in for Minecraft's built-in registries.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public final class BuiltInRegistries {
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>();

    public static final class Registry<T> {
        private final Map<String, T> byId = new LinkedHashMap<>();

        public <V extends T> V register(String id, V value) {
            byId.put("minecraft:" + id, value);
            return value;
        }

        public T getValue(String id) {
            // An unknown id gives null here; Minecraft's entity type registry falls back to the
            // pig type.
            return byId.get(id.contains(":") ? id : "minecraft:" + id);
        }

        public String getKey(T value) {
            for (var entry : byId.entrySet())
                if (entry.getValue() == value) return entry.getKey();
            return null;
        }
    }
}
