/*
 * Hooks the start of ItemModelResolver.appendItemLayers to record the stack on the render state
 * being filled, so the submit hook can later tell which item it draws. For spawn eggs it also adds
 * the stack itself as a model identity element of that state.
 */
package com.lordador.threedspawneggs.mixin;

import com.lordador.threedspawneggs.extension.ItemRenderStateWithStack;

import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemModelResolver.class)
public class ItemModelManagerMixin {
    @Inject(method = "appendItemLayers", at = @At("HEAD"))
    private void capture(ItemStackRenderState output, ItemStack stack, ItemDisplayContext displayContext, Level level, ItemOwner owner, int seed, CallbackInfo ci) {
        ((ItemRenderStateWithStack) output)._3DSpawnEggs$setStack(stack);
        if (!(stack.getItem() instanceof SpawnEggItem)) return;

        output.appendModelIdentityElement(stack);
    }
}
