// Stand-in for Minecraft's ItemModelResolver.
package net.minecraft.client.renderer.item;

import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemModelResolver {
    public void updateForTopItem(ItemStackRenderState output, ItemStack stack, ItemDisplayContext displayContext, Level level, ItemOwner owner, int seed) {
        output.clear();
        output.displayContext = displayContext;
        appendItemLayers(output, stack, displayContext, level, owner, seed);
    }

    public void appendItemLayers(ItemStackRenderState output, ItemStack stack, ItemDisplayContext displayContext, Level level, ItemOwner owner, int seed) {
        // Keeps only the item as one flat layer, where Minecraft resolves the item's model and its
        // layers.
        output.appendModelIdentityElement(stack.getItem());
        output.flatLayer = stack.getItem();
    }
}
