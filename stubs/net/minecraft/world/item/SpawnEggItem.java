// Stand-in for Minecraft's SpawnEggItem.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EntityType;

public class SpawnEggItem extends Item {
    private final EntityType<?> type;

    public SpawnEggItem(EntityType<?> type) {
        super(type + "_spawn_egg");
        this.type = type;
    }

    // the type of the stack's entity data, else the egg's own
    public static EntityType<?> getType(ItemStack stack) {
        var data = stack.getComponents().get(DataComponents.ENTITY_DATA);
        return data != null ? data.type() : ((SpawnEggItem) stack.getItem()).type;
    }
}
