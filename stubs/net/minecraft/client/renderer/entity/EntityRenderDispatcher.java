// Stand-in for Minecraft's EntityRenderDispatcher: one renderer draws every entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    private final EntityRenderer renderer = new EntityRenderer();

    public EntityRenderer getRenderer(Entity entity) {
        return renderer;
    }
}
