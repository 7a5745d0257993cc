/*
 * Renders spawn eggs as scaled and posed 3D entity models instead of flat items, using a small
 * client-side cache of entities that are never added to the world. The render-state mixin calls
 * renderSpawnEgg. That method fetches an entity for the egg's type and, when the stack carries
 * entity data, a second entity built from that data, which it prefers. Both lookups share
 * ENTITY_CACHE, whose values count down once per client tick. Each hit resets the count to 5, so
 * an entity that goes unused is dropped after five ticks. Lookups return null while no level is
 * loaded.
 */
package com.lordador.threedspawneggs.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntitySpawnRequest;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.component.TypedEntityData;
import net.minecraft.world.level.storage.TagValueInput;

@SuppressWarnings("unchecked")
public class ThreeDSpawnEggsClient implements ClientModInitializer {
    public static final Logger LOGGER = Logger.getLogger("3dspawneggs");
    /**
     * Keys pair an entity with the tag it was built from, or with null for plain type-based
     * entities; values are the ticks left before eviction.
     */
    private static final Map<CachedEntity, Integer> ENTITY_CACHE = new HashMap<>();

    @Override
    public void onInitializeClient() {
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            // Decrementing before evicting means an entry set to 5 survives the next four tick
            // starts and is removed on the fifth unless it is read again.
            ENTITY_CACHE.replaceAll((key, value) -> value - 1);
            ENTITY_CACHE.values().removeIf(v -> v <= 0);
        });
    }

    /**
     * Scans the cache linearly for a plain entity of the same type, skipping data-built entries so
     * custom entity data never shows on a plain egg. On a miss it creates one in the current
     * client level with reason LOAD, and caches it unless creation returned null.
     */
    public static Entity getOrCreate(EntityType<?> type) {
        ClientLevel world = Minecraft.getInstance().level;
        if (world == null) return null;
        for (Map.Entry<CachedEntity, Integer> entry : ENTITY_CACHE.entrySet()) {
            CachedEntity cached = entry.getKey();
            if (cached.nbt != null) continue;
            if (cached.entity.getType() == type) {
                entry.setValue(5);
                return cached.entity;
            }
        }

        Entity entity = type.create(world, EntitySpawnReason.LOAD);
        if (entity != null) ENTITY_CACHE.put(new CachedEntity(entity, null), 5);
        return entity;
    }

    /**
     * Matches only entries whose stored tag equals the given one, so plain entries with a null tag
     * never match. On a miss it builds a whole entity from the tag and caches it with a copy, so
     * later edits to the caller's tag cannot change the key. Returns null if the tag yields no
     * entity.
     */
    public static Entity getOrCreate(CompoundTag nbt) {
        ClientLevel world = Minecraft.getInstance().level;
        if (world == null) return null;
        for (Map.Entry<CachedEntity, Integer> entry : ENTITY_CACHE.entrySet()) {
            CachedEntity cached = entry.getKey();
            if (nbt.equals(cached.nbt)) {
                entry.setValue(5);
                return cached.entity;
            }
        }

        return EntityType.create(TagValueInput.create(ProblemReporter.DISCARDING, world.registryAccess(), nbt), world, new EntitySpawnRequest(EntitySpawnReason.LOAD, false)).map((entity) -> {
            ENTITY_CACHE.put(new CachedEntity(entity, nbt.copy()), 5);
            return entity;
        }).orElse(null);
    }

    public static void renderSpawnEgg(ItemStack stack, ItemDisplayContext displayContext, int light, PoseStack matrices, SubmitNodeCollector renderQueue)
    {
        Item item = stack.getItem();
        if (item instanceof SpawnEggItem)
        {
            Minecraft client = Minecraft.getInstance();

            // The type-based entity is always fetched and is the fallback when the stack has no
            // entity data or that data fails to build.
            Entity entity = getOrCreate(SpawnEggItem.getType(stack));
            TypedEntityData<EntityType<?>> typedData = stack.getComponents().get(DataComponents.ENTITY_DATA);
            if (typedData != null)
            {
                // The copied tag has no type id, so it is put back from the component's type,
                // because the tag-based lookup reads the type from "id".
                CompoundTag entityData = typedData.copyTagWithoutId();
                entityData.putString("id", BuiltInRegistries.ENTITY_TYPE.getKey(typedData.type()).toString());
                Entity customEntity = getOrCreate(entityData);
                if (customEntity != null) entity = customEntity;
            }

            if (entity != null)
            {
                matrices.pushPose();

                float entityHeight = entity.getBbHeight();
                float entityWidth = entity.getBbWidth();

                // Fit the larger of height and width into a standard size.
                float scaleMul = Math.min(1.8F / entityHeight, 1.8F / entityWidth);
                // Example: a 0.6 wide, 1.8 tall entity gives scaleMul = min(1, 3) = 1 and scale
                // 1.8, and its height/width ratio of 3 exceeds 1.6, so scale becomes 1.8 / 3.5 ≈
                // 0.514. A 0.9 cube gives scaleMul 2 and scale 3.6, and its ratio of 1 leads to
                // 3.6 / 6 = 0.6.
                float scale = (1.8F * scaleMul);

                // For entities that are disproportionally tall or wide.
                if (entityHeight / entityWidth > 1.6 || entityWidth / entityHeight > 1.6) {
                    scale /= 3.5f;
                }
                else {
                    scale /= 6f;
                }
                // Lowers the model by half its scaled height, plus a small lift, which roughly
                // centres the model vertically on the origin. For the 0.6 by 1.8 entity this is
                // -(1.8 × 0.514) / 2 + 0.03 ≈ -0.433.
                float translateY = -(entityHeight * scale) / 2F + 0.03F;

                // Transforms apply in the order translate, scale, rotate, so offsets are in
                // unscaled item units and rotations turn the scaled model about its feet.
                // Third-person hands ignore translateY and use a fixed offset.
                switch (displayContext)
                {
                    case GROUND:
                        matrices.translate(0, translateY + 0.3, 0);
                        break;
                    case HEAD:
                        matrices.translate(0, translateY + 0.8, 0);
                        break;
                    case THIRD_PERSON_RIGHT_HAND:
                    case THIRD_PERSON_LEFT_HAND:
                        matrices.translate(0, 0.15625f, 0);
                        break;
                    default:
                        matrices.translate(0, translateY, 0);
                }

                // Ground items shrink to 40% of the computed scale and third-person hands to two
                // thirds of it; all other contexts use it unchanged.
                switch (displayContext)
                {
                    case GROUND:
                        matrices.scale(scale / 2.5F, scale / 2.5F, scale / 2.5F);
                        break;
                    case THIRD_PERSON_LEFT_HAND:
                    case THIRD_PERSON_RIGHT_HAND:
                        matrices.scale(scale / 1.5F, scale / 1.5F, scale / 1.5F);
                        break;
                    default:
                        matrices.scale(scale, scale, scale);
                }

                // GUI tilts the model 30° about X and -30° about Y, the two hands use X 75° with Y
                // turns of -225° and -135°, and every other context only turns 180° about Y.
                switch (displayContext)
                {
                    case THIRD_PERSON_LEFT_HAND:
                        matrices.mulPose(Axis.XP.rotationDegrees(75));
                        matrices.mulPose(Axis.YP.rotationDegrees(-225));
                        break;
                    case THIRD_PERSON_RIGHT_HAND:
                        matrices.mulPose(Axis.XP.rotationDegrees(75));
                        matrices.mulPose(Axis.YP.rotationDegrees(-135));
                        break;
                    case GUI:
                        matrices.mulPose(Axis.XP.rotationDegrees(30));
                        matrices.mulPose(Axis.YP.rotationDegrees(-30));
                        break;
                    default:
                        matrices.mulPose(Axis.YP.rotationDegrees(180));
                }

                // The raw renderer type is covered by the class-wide unchecked suppression. The
                // render state uses a partial tick of 0, and its light is replaced with the item's
                // light.
                EntityRenderer renderer = client.getEntityRenderDispatcher().getRenderer(entity);
                EntityRenderState renderState = renderer.createRenderState(entity, 0);
                renderState.lightCoords = light;
                renderer.submit(renderState, matrices, renderQueue, client.gameRenderer.gameRenderState().levelRenderState.cameraRenderState);

                // Pops the pose pushed above, so none of these transforms carry into what the
                // caller renders next.
                matrices.popPose();
            }
        }
    }

    /**
     * Pairs a cached entity with the tag it was built from; a null tag marks a type-only entry.
     */
    private record CachedEntity(Entity entity, CompoundTag nbt) {}
}
