// Stand-in for Minecraft's EntityType, with real sizes.
package net.minecraft.world.entity;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.TagValueInput;

public class EntityType<T extends Entity> {
    public static final EntityType<Entity> COW = register("cow", 0.9f, 1.4f);
    public static final EntityType<Entity> ENDERMAN = register("enderman", 0.6f, 2.9f);
    public static final EntityType<Entity> PHANTOM = register("phantom", 0.9f, 0.5f);
    public static final EntityType<Entity> PIG = register("pig", 0.9f, 0.9f);
    public static final EntityType<Entity> ZOMBIE = register("zombie", 0.6f, 1.95f);

    final float width;
    final float height;

    private EntityType(float width, float height) {
        this.width = width;
        this.height = height;
    }

    private static EntityType<Entity> register(String id, float width, float height) {
        return BuiltInRegistries.ENTITY_TYPE.register(id, new EntityType<>(width, height));
    }

    public static Optional<EntityType<?>> byString(String id) {
        return Optional.ofNullable(BuiltInRegistries.ENTITY_TYPE.getValue(id));
    }

    @SuppressWarnings("unchecked")
    public T create(Level level, EntitySpawnReason reason) {
        // Always a plain Entity, where Minecraft builds the type's own class, such as a cow,
        // through its factory.
        return (T) new Entity(this);
    }

    // the entity named by the input's id, loaded from the input; nothing for an unknown id
    public static Optional<Entity> create(TagValueInput input, Level level, EntitySpawnRequest request) {
        return input.getString("id").flatMap(EntityType::byString).map(type -> {
            Entity entity = type.create(level, request.reason());
            entity.load(input);
            return entity;
        });
    }

    public String toString() {
        return BuiltInRegistries.ENTITY_TYPE.getKey(this);
    }
}
