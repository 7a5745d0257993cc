// Stand-in for Minecraft's client; starting it starts the mod loader.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class Minecraft {
    // the window's size in GUI units: 1280 by 720 at GUI scale 3
    public static final int GUI_WIDTH = 427;
    public static final int GUI_HEIGHT = 240;
    private static final Minecraft INSTANCE = new Minecraft();

    public final ClientLevel level = new ClientLevel();
    public final GameRenderer gameRenderer = new GameRenderer();
    public final Font font = new Font();
    public Screen screen;
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final ItemModelResolver itemModelResolver = new ItemModelResolver();
    private final ItemStackRenderState itemRenderState = new ItemStackRenderState(); // reused, as the game's are

    private Minecraft() {
        Knot.launch();
    }

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    public void tick() {
        // Only the start-of-tick event fires here; Minecraft's tick also advances the level and
        // the screen.
        ClientTickEvents.START_CLIENT_TICK.invoke(this);
    }

    public SubmitNodeCollector renderItem(ItemStack stack, ItemDisplayContext displayContext, int light) {
        itemModelResolver.updateForTopItem(itemRenderState, stack, displayContext, level, null, 0);
        var collector = new SubmitNodeCollector();
        itemRenderState.submit(new PoseStack(), collector, light, 0, 0);
        return collector;
    }

    public void setScreenAndShow(Screen screen) {
        if (this.screen != null) this.screen.removed();
        this.screen = screen;
        if (screen != null) screen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }
}
