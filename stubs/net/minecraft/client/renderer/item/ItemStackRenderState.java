// Stand-in for Minecraft's ItemStackRenderState: a flat layer of the item.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;

public class ItemStackRenderState {
    ItemDisplayContext displayContext = ItemDisplayContext.NONE;
    Item flatLayer;

    public void clear() {
        displayContext = ItemDisplayContext.NONE;
        flatLayer = null;
    }

    // the stand-in caches no models, so keeps no identity for them
    public void appendModelIdentityElement(Object element) {
    }

    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, int overlay, int outlineColor) {
        if (flatLayer != null) collector.submit(flatLayer, null, poseStack, light);
    }
}
