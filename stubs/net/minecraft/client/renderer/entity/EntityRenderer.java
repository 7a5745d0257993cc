// Stand-in for Minecraft's EntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.GameRenderer.CameraRenderState;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

public class EntityRenderer {
    public EntityRenderState createRenderState(Entity entity, float partialTick) {
        var state = new EntityRenderState();
        state.entityType = entity.getType();
        // Leaves lightCoords at zero and ignores partialTick, both of which Minecraft uses to fill
        // the state.
        state.nameTag = entity.getCustomName();
        return state;
    }

    public void submit(EntityRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        collector.submit(state.entityType, state.nameTag, poseStack, state.lightCoords);
    }
}
