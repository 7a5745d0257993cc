// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.storage.TagValueInput;

public class Entity {
    private final EntityType<?> type;
    private int id;
    private String customName;

    public Entity(EntityType<?> type) {
        this.type = type;
    }

    public EntityType<?> getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The type's fixed size; Minecraft uses the entity's current dimensions, which pose and baby
     * scale change.
     */
    public float getBbWidth() {
        return type.width;
    }

    public float getBbHeight() {
        return type.height;
    }

    public String getCustomName() {
        return customName;
    }

    public void load(TagValueInput input) {
        customName = input.getString("CustomName").orElse(null);
    }

    public String toString() {
        return type + "#" + id;
    }
}
