// Stand-in for Minecraft's TypedEntityData.
package net.minecraft.world.item.component;

import net.minecraft.nbt.CompoundTag;

public record TypedEntityData<T>(T type, CompoundTag tag) {
    public CompoundTag copyTagWithoutId() {
        var copy = tag.copy();
        copy.remove("id");
        return copy;
    }
}
