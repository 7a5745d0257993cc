/*
 * Lets the model resolver hand the item stack to its render state.
 */
package com.lordador.threedspawneggs.extension;

import net.minecraft.world.item.ItemStack;

public interface ItemRenderStateWithStack {
    void _3DSpawnEggs$setStack(ItemStack stack);
}
