/*
 * Adds a remembered stack to ItemStackRenderState and intercepts its submit. When that stack is a
 * spawn egg, the 3D entity renderer draws it using the state's own display context, and the normal
 * flat submit is cancelled.
 */
package com.lordador.threedspawneggs.client.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lordador.threedspawneggs.client.ItemRenderStateWithStack;
import com.lordador.threedspawneggs.client.ThreeDSpawnEggsClient;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemStackRenderState.class)
public abstract class ItemRenderStateMixin implements ItemRenderStateWithStack {
    /**
     * The target class's own display context, passed on so renderSpawnEgg can pick offsets, scale
     * and rotation.
     */
    @Shadow ItemDisplayContext displayContext;

    @Unique @Nullable
    private ItemStack stack;

    /**
     * The stack is cleared after every submit, even a cancelled one, because ci.cancel() only
     * flags the callback and does not return. A state submitted again without being refilled by
     * the resolver hook falls back to normal rendering.
     */
    @Inject(at = @At("HEAD"), method = "submit", cancellable = true)
    private void render(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int light, int overlay, int tint, CallbackInfo ci) {
        if (stack != null) {
            Item item = stack.getItem();
            if (item instanceof SpawnEggItem) {
                ThreeDSpawnEggsClient.renderSpawnEgg(stack, displayContext, light, poseStack, submitNodeCollector);
                ci.cancel();
            }
        }

        stack = null;
    }

    @Override
    public void _3DSpawnEggs$setStack(ItemStack stack) {
        this.stack = stack;
    }
}
