// Stand-in for Minecraft's data components.
package net.minecraft.core.component;

import java.util.HashMap;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.component.TypedEntityData;

public final class DataComponents {
    public static final Type<TypedEntityData<EntityType<?>>> ENTITY_DATA = new Type<>();

    public static final class Type<T> {
    }

    // the data a stack carries, by type
    @SuppressWarnings("unchecked")
    public static class Map extends HashMap<Type<?>, Object> {
        public <T> T get(Type<T> type) {
            return (T) super.get(type);
        }
    }
}
