/*
 * Replaces vanilla submission of an item render state with the 3D spawn egg renderer. This happens
 * when the config is enabled and the stack recorded by the resolver hook is a spawn egg. The stack
 * lives in a unique field set through ItemRenderStateWithStack, and the display context comes from
 * the shadowed field. Cancelling at the head skips the flat model; in every other case vanilla
 * submission runs unchanged.
 */
package com.lordador.threedspawneggs.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.lordador.threedspawneggs.CommonClassClient;
import com.lordador.threedspawneggs.extension.ItemRenderStateWithStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.item.ItemStackRenderState;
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
    @Shadow
    ItemDisplayContext displayContext;

    @Unique
    @Nullable
    private ItemStack _3DSpawnEggs$stack;

    @Inject(method = "submit", at = @At("HEAD"), cancellable = true)
    private void render(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int light, int overlay, int outlineColor, CallbackInfo ci) {
        // Reads CONFIG set by CommonClassClient.init, which must run before any item is submitted.
        if (!CommonClassClient.CONFIG.enabled) return;
        if (_3DSpawnEggs$stack == null) return;
        if (!(_3DSpawnEggs$stack.getItem() instanceof SpawnEggItem)) return;

        CommonClassClient.renderSpawnEgg(_3DSpawnEggs$stack, displayContext, light, poseStack, submitNodeCollector);
        // Cancels after every custom render, even when no entity could be made, in which case the
        // egg draws nothing at all.
        ci.cancel();
    }

    @Override
    public void _3DSpawnEggs$setStack(ItemStack stack) {
        this._3DSpawnEggs$stack = stack;
    }
}
