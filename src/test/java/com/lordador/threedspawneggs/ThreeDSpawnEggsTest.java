/*
 * Drives the shared client to check how spawn eggs are drawn, how their entities are cached and
 * dropped over ticks, and how the config file and its Mod Menu screen behave. The config and the
 * entity cache live in static fields of CommonClassClient, so reset restores them before every
 * test. The config file on disk is deleted only once, in start, so later tests see what earlier
 * ones wrote. Each render goes through draw, which insists on a single submission, and poses are
 * checked only by their x scale and y translation.
 */
package com.lordador.threedspawneggs;

import static net.minecraft.world.item.ItemDisplayContext.*;
import static org.junit.jupiter.api.Assertions.*;

import com.terraformersmc.modmenu.gui.ModsScreen;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.renderer.SubmitNodeCollector.Submission;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.component.TypedEntityData;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// runs under the loader stand-in (see pom.xml), with the mod's mixins woven
class ThreeDSpawnEggsTest {
    /**
     * Resolved against the working directory; start deletes it once, before the client is built.
     */
    private static final Path CONFIG = Path.of("config/threedspawneggs.json");
    /**
     * Shared by several tests, which only draw it or read its item.
     */
    private static final ItemStack PIG_EGG = new ItemStack(new SpawnEggItem(EntityType.PIG));
    private static Minecraft client;
    /**
     * Config text as it stood right after launch, read once in start.
     */
    private static String savedAtStart;

    @BeforeAll
    static void start() throws IOException {
        // Deleting first means the text read below can only be what the launch wrote, not a file
        // left by an earlier run.
        Files.deleteIfExists(CONFIG);
        // Getting the client builds it if needed, and building it runs the loader's launch and the
        // mod's main entrypoints.
        client = Minecraft.getInstance();
        savedAtStart = Files.readString(CONFIG);
    }

    @BeforeEach
    void reset() {
        // CONFIG and ENTITY_CACHE are static, so without this a test that disables the mod or
        // fills the cache would change the next test's result.
        CommonClassClient.CONFIG.enabled = true;
        CommonClassClient.ENTITY_CACHE.clear();
    }

    /**
     * Renders at light 0 and fails unless exactly one submission was collected, which it then
     * returns.
     */
    private static Submission draw(ItemStack stack, ItemDisplayContext context) {
        var submissions = client.renderItem(stack, context, 0).submissions;
        assertEquals(1, submissions.size());
        return submissions.get(0);
    }

    /**
     * Only the x of the scale and the y of the translation are compared, each within 1e-5.
     */
    private static void assertPose(Submission drawn, float scale, float y) {
        assertEquals(scale, drawn.pose().getScale(new Vector3f()).x, 1e-5);
        assertEquals(y, drawn.pose().getTranslation(new Vector3f()).y, 1e-5);
    }

    @Test
    void startSavesTheDefaultConfig() {
        assertTrue(savedAtStart.contains("\"enabled\": true"));
    }

    /**
     * init is called again by hand to reread the file; the empty file must bring enabled back to
     * its default even though the previous init set it false.
     */
    @Test
    void savedConfigIsReadAtStartAndAnEmptyFileGivesDefaults() throws IOException {
        Files.writeString(CONFIG, "{\"enabled\": false}");
        CommonClassClient.init();
        assertFalse(CommonClassClient.CONFIG.enabled);
        Files.writeString(CONFIG, "");
        CommonClassClient.init();
        assertTrue(CommonClassClient.CONFIG.enabled);
    }

    @Test
    void spawnEggIsDrawnAsItsEntityAndOtherItemsFlat() {
        var pig = draw(PIG_EGG, GUI);
        assertEquals(EntityType.PIG, pig.drawn());
        assertPose(pig, 0.6f, -0.24f);
        // A stick has no entity, so its own item is what gets drawn.
        var stick = new Item("minecraft:stick");
        assertEquals(stick, draw(new ItemStack(stick), GUI).drawn());
    }

    @Test
    void placementFollowsShapeAndDisplayContext() {
        // Traced: 1.8 × (1.8 / 2.9) / 3.5 is about 0.3192, so y = -(2.9 × 0.3192) / 2 + 0.03 is
        // about -0.4329.
        var scale = 1.8f * (1.8f / 2.9f) / 3.5f; // enderman: taller than 1.6 times its width
        var y = -(2.9f * scale) / 2 + 0.03f;
        var egg = new ItemStack(new SpawnEggItem(EntityType.ENDERMAN));
        assertPose(draw(egg, GUI), scale, y);
        // On the ground the scale is divided by 2.5, about 0.1277, and y rises by 0.3, to about
        // -0.1329; on the head only y rises, by 0.8, to about 0.3671.
        assertPose(draw(egg, GROUND), scale / 2.5f, y + 0.3f);
        assertPose(draw(egg, HEAD), scale, y + 0.8f);
        // In the third-person left hand the scale is divided by 1.5, about 0.2128, but y is a
        // fixed 0.15625, not taken from the GUI placement.
        assertPose(draw(egg, THIRD_PERSON_LEFT_HAND), scale / 1.5f, 0.15625f);
    }

    @Test
    void customEntityDataIsDrawnAndCachedByData() {
        var tag = new CompoundTag();
        tag.putString("CustomName", "Bob");
        for (var i = 0; i < 2; i++) {
            var egg = new ItemStack(new SpawnEggItem(EntityType.PIG));
            // Each egg gets its own copy of the tag, so the count below holds only if the second
            // egg reuses the first Bob by equal data rather than by the same tag object.
            egg.set(DataComponents.ENTITY_DATA, new TypedEntityData<>(EntityType.PIG, tag.copy()));
            assertEquals("Bob", draw(egg, GUI).name());
        }
        assertEquals(2, CommonClassClient.ENTITY_CACHE.size()); // the plain pig and one Bob
    }

    @Test
    void entityIsKeptWhileDrawnAndDroppedAfterFiveIdleTicks() {
        var pig = CommonClassClient.getOrCreate(EntityType.PIG);
        // Four ticks with the pig unused.
        for (var i = 0; i < 4; i++) client.tick();
        draw(PIG_EGG, GUI);
        // Eight ticks have passed since creation by the assertSame, so the same pig survives only
        // because the draw after the fourth tick renewed it.
        for (var i = 0; i < 4; i++) client.tick();
        assertSame(pig, CommonClassClient.getOrCreate(EntityType.PIG));
        // Five further ticks with no draw or lookup in between leave the cache empty.
        for (var i = 0; i < 5; i++) client.tick();
        assertTrue(CommonClassClient.ENTITY_CACHE.isEmpty());
    }

    @Test
    void eggsAreFlatWhenDisabled() {
        CommonClassClient.CONFIG.enabled = false;
        assertEquals(PIG_EGG.getItem(), draw(PIG_EGG, GUI).drawn());
    }

    @Test
    void configScreenFromModMenuSetsAndSavesEnabled() throws IOException {
        var modsScreen = new ModsScreen();
        client.setScreenAndShow(modsScreen);
        modsScreen.openConfigScreen();
        // client.screen is now the config screen that openConfigScreen showed with modsScreen as
        // its parent.
        var widgets = client.screen.children();
        // Relies on the config screen adding the checkbox as its third widget and the Done button
        // as its fourth.
        var checkbox = (Checkbox) widgets.get(2);
        assertTrue(checkbox.selected());
        // Pressing flips the box, and its value-change callback must update CONFIG at once, before
        // Done is pressed.
        checkbox.onPress();
        assertFalse(CommonClassClient.CONFIG.enabled);
        widgets.get(3).onPress(); // Done
        // Done must go back to the parent passed in by openConfigScreen and write the new value to
        // the file.
        assertSame(modsScreen, client.screen);
        assertTrue(Files.readString(CONFIG).contains("\"enabled\": false"));
    }
}
