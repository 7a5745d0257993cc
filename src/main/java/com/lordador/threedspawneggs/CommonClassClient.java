/*
 * Renders spawn egg items as posed, scaled 3D models of the entity they spawn. Entities are built
 * but never added to the world, and are kept in ENTITY_CACHE, keyed either by type alone or by a
 * copy of custom NBT. Each lookup hit resets the entry's lifetime to five ticks. onTick counts
 * lifetimes down and drops expired entries, so an egg drawn every frame keeps its entity.
 * renderSpawnEgg prefers the entity built from the stack's entity data, then fits it into the item
 * space for each display context.
 */
package com.lordador.threedspawneggs;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntitySpawnRequest;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.storage.TagValueInput;

public class CommonClassClient {

    /**
     * Set by init and null until then; the render mixin reads its enabled flag on every item
     * submission.
     */
    public static ModConfig CONFIG;
    // { cached entity, remaining ticks }
    public static final Map<CachedEntity, Integer> ENTITY_CACHE = new HashMap<>();

    public static void init() {
        CONFIG = ModConfig.load();
        // Writing straight back creates the file with default values when it was absent.
        CONFIG.save();
    }

    /**
     * Runs at the start of each client tick. An entry stored or refreshed with 5 lasts five ticks
     * without a lookup: it goes 5→4→3→2→1→0 and is removed on the fifth tick.
     */
    public static void onTick(Minecraft client) {
        // decrease ticks remaining
        ENTITY_CACHE.replaceAll((key, value) -> value - 1);
        // remove if ticks remaining <= 0
        ENTITY_CACHE.values().removeIf(v -> v <= 0);
    }

    /**
     * Returns a shared plain entity of the given type, or null when no level is loaded or the type
     * can't be created. Only entries cached without NBT match, so an entity built from custom data
     * is never returned here.
     */
    public static Entity getOrCreate(EntityType<?> type) {
        var level = Minecraft.getInstance().level;
        if (level == null) return null;

        // search for an existing entity
        for (var entry : ENTITY_CACHE.entrySet()) {
            var cached = entry.getKey();
            if (cached.nbt != null) continue;
            if (cached.entity.getType() != type) continue;

            // found
            entry.setValue(5); // reset remaining ticks
            return cached.entity;
        }

        // not found, create a new one
        var entity = type.create(level, EntitySpawnReason.LOAD);

        if (entity != null) {
            // the entity is never added to the level, so give it a unique id
            entity.setId(System.identityHashCode(entity));
            ENTITY_CACHE.put(new CachedEntity(entity, null), 5);
        }

        return entity;
    }

    // nbt !!!!!!!!!!! does have !!!!!!!!!!! the ID key

    public static Entity getOrCreate(CompoundTag nbt) {
        var level = Minecraft.getInstance().level;
        if (level == null) return null;

        // search for an existing entity
        for (var entry : ENTITY_CACHE.entrySet()) {
            var cached = entry.getKey();
            // Calling equals on the argument, not on the cached tag, means plain entries with null
            // nbt never match, since equals(null) is false.
            if (!nbt.equals(cached.nbt)) continue;

            // found
            entry.setValue(5); // reset remaining ticks
            return cached.entity;
        }

        // not found, create a new one
        return EntityType.create(TagValueInput.create(ProblemReporter.DISCARDING, level.registryAccess(), nbt), level, new EntitySpawnRequest(EntitySpawnReason.LOAD, false))
                .map(entity -> {
                    // the entity is never added to the level, so give it a unique id
                    entity.setId(System.identityHashCode(entity));
                    // The key stores a copy, so later changes to the caller's tag can't alter the
                    // cached key and break lookups.
                    ENTITY_CACHE.put(new CachedEntity(entity, nbt.copy()), 5);

                    return entity;
                })
                .orElse(null);
    }

    /**
     * Draws the entity for a spawn egg stack, pushing and popping the pose around it. Stacks that
     * are not spawn eggs, or whose entity can't be resolved, draw nothing.
     */
    public static void renderSpawnEgg(ItemStack stack, ItemDisplayContext displayContext, int light, PoseStack matrices, SubmitNodeCollector renderQueue) {
        var client = Minecraft.getInstance();
        var item = stack.getItem();

        if (item instanceof SpawnEggItem) {
            // try to get the entity
            var entity = getOrCreate(SpawnEggItem.getType(stack));
            var typedData = stack.getComponents().get(DataComponents.ENTITY_DATA);

            // try getting the customizable (with custom nbt) entity
            if (typedData != null) {
                var nbt = typedData.copyTagWithoutId();
                // The id is added back from the data's type because getOrCreate(CompoundTag) needs
                // it to pick the entity type.
                nbt.putString("id", BuiltInRegistries.ENTITY_TYPE.getKey(typedData.type()).toString());

                // found, use it instead
                var customEntity = getOrCreate(nbt);
                if (customEntity != null) entity = customEntity;
            }

            // render
            if (entity != null) {
                matrices.pushPose();

                float entityHeight = entity.getBbHeight();
                float entityWidth = entity.getBbWidth();

                // Scales the larger of height and width to 1.8 units. For example, a 0.6-wide,
                // 1.8-tall entity gives min(1.8/1.8, 1.8/0.6) = min(1.0, 3.0) = 1.0.
                float maxFittingSize = Math.min(1.8f / entityHeight, 1.8f / entityWidth);
                float multiplier = 6f;

                // Elongated entities, more than 1.6 times taller than wide or the reverse, get a
                // smaller divisor and so end up larger. In the 1.8 by 0.6 example the ratio is 3,
                // giving 1.8 * 1.0 / 3.5 ≈ 0.514. A 1 by 1 entity gives 1.8 * 1.8 / 6 = 0.54.
                if (entityHeight / entityWidth > 1.6 || entityWidth / entityHeight > 1.6) multiplier = 3.5f;

                float finalScale = 1.8f * maxFittingSize / multiplier;

                // Lowers the model by half its scaled height, plus 0.03. With height 1.8 and scale
                // ≈0.514 this is about -0.433.
                float translateY = -(entityHeight * finalScale) / 2 + 0.03f;

                // Translation comes before scaling, so these offsets are in unscaled item units.
                // The hand cases ignore translateY and use a fixed lift.
                switch (displayContext) {
                    case GROUND -> matrices.translate(0.0, translateY + 0.3, 0.0);
                    case HEAD -> matrices.translate(0.0, translateY + 0.8, 0.0);
                    case THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND -> matrices.translate(0.0, 0.15625D, 0.0);
                    default -> matrices.translate(0f, translateY, 0f);
                }

                // Ground and hand models are shrunk further by dividing the fitted scale.
                switch (displayContext) {
                    case GROUND -> matrices.scale(finalScale/2.5f, finalScale/2.5f, finalScale/2.5f);
                    case THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND -> matrices.scale(finalScale/1.5f, finalScale/1.5f, finalScale/1.5f);
                    default -> matrices.scale(finalScale, finalScale, finalScale);
                }

                // The two hand poses differ only in the Y turn. Contexts without a case, including
                // first person and ground, are turned 180 degrees about Y.
                switch (displayContext) {
                    case THIRD_PERSON_LEFT_HAND -> {
                        matrices.mulPose(Axis.XP.rotationDegrees(75f));
                        matrices.mulPose(Axis.YP.rotationDegrees(-225f));
                    }
                    case THIRD_PERSON_RIGHT_HAND -> {
                        matrices.mulPose(Axis.XP.rotationDegrees(75f));
                        matrices.mulPose(Axis.YP.rotationDegrees(-135f));
                    }
                    case GUI -> {
                        matrices.mulPose(Axis.XP.rotationDegrees(30f));
                        matrices.mulPose(Axis.YP.rotationDegrees(-30f));
                    }
                    default -> matrices.mulPose(Axis.YP.rotationDegrees(180f));
                }

                var renderer = client.getEntityRenderDispatcher().getRenderer(entity);
                var renderState = renderer.createRenderState(entity, 0f);
                // The partial tick is 0, and lightCoords is overwritten so the model takes the
                // light value passed in for the item.
                renderState.lightCoords = light;

                renderer.submit(renderState, matrices, renderQueue, client.gameRenderer.gameRenderState().levelRenderState.cameraRenderState);

                // Must pair with the push above so the caller's pose is left unchanged.
                matrices.popPose();
            }
        }
    }

    /**
     * Cache key: nbt is null for plain entities made by type, and holds a private copy of the tag
     * for entities built from custom data.
     */
    public record CachedEntity(Entity entity, CompoundTag nbt) {
    }
}
