/*
 * Runs at the start of item layer resolution to give each stack to its render state, which the
 * render-state mixin reads when submitting.
 */
package com.lordador.threedspawneggs.client.mixin;

import com.lordador.threedspawneggs.client.ItemRenderStateWithStack;

import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.entity.ItemOwner;
import net.minecraft.world.item.Item;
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
    @Inject(at = @At("HEAD"), method = "appendItemLayers")
    private void capture(ItemStackRenderState renderState, ItemStack stack, ItemDisplayContext itemDisplayContext, Level level, ItemOwner itemOwner, int seed, CallbackInfo ci) {
        ((ItemRenderStateWithStack)renderState)._3DSpawnEggs$setStack(stack);
        Item item = stack.getItem();
        if (item instanceof SpawnEggItem) {
            // For spawn eggs the whole stack, including any entity data, becomes part of the
            // state's model identity rather than only its layers.
            renderState.appendModelIdentityElement(stack);
        }
    }
}
