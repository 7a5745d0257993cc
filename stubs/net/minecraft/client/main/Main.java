// Stand-in for Minecraft's client main: the example, run as the game would (see README).
package net.minecraft.client.main;

import com.lordador.threedspawneggs.CommonClassClient;
import com.terraformersmc.modmenu.gui.ModsScreen;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.component.TypedEntityData;

import org.joml.Vector3f;

/**
 * Minecraft's Main parses launch options and runs the game; this one only builds eggs from its
 * arguments and prints draws, cache states and the config screen.
 */
public class Main {
    private static final Path CONFIG = Path.of("config/threedspawneggs.json");
    private static final Minecraft CLIENT = Minecraft.getInstance();

    // arguments: entity ids, each as id or id=CustomName
    public static void main(String[] args) throws IOException {
        System.out.println(CONFIG + ": " + Files.readString(CONFIG));
        ItemStack first = null;
        for (var arg : args) {
            var idAndName = arg.split("=", 2);
            var type = EntityType.byString(idAndName[0]).orElse(null);
            if (type == null) {
                System.out.println("No entity " + idAndName[0]);
                continue;
            }
            var egg = new ItemStack(new SpawnEggItem(type));
            if (idAndName.length > 1) {
                var tag = new CompoundTag();
                tag.putString("CustomName", idAndName[1]);
                egg.set(DataComponents.ENTITY_DATA, new TypedEntityData<>(type, tag));
            }
            if (first == null) first = egg;
            System.out.println(arg + " spawn egg:");
            for (var context : ItemDisplayContext.values()) draw(egg, context);
        }

        if (first != null) {
            System.out.println("Entity cache (entity=ticks left): " + CommonClassClient.ENTITY_CACHE);
            for (var ticks : new int[]{4, 6}) {
                for (var i = 0; i < ticks; i++) CLIENT.tick();
                System.out.println("After " + ticks + " ticks: " + CommonClassClient.ENTITY_CACHE);
                draw(first, ItemDisplayContext.GUI);
                System.out.println("Drawn again: " + CommonClassClient.ENTITY_CACHE);
            }
        }

        var modsScreen = new ModsScreen();
        CLIENT.setScreenAndShow(modsScreen);
        modsScreen.openConfigScreen();
        show();
        for (var kind : List.of(Checkbox.class, Button.class)) {
            var widget = CLIENT.screen.children().stream().filter(kind::isInstance).findFirst().orElseThrow();
            System.out.println("Press the " + kind.getSimpleName() + " at " + widget.getX() + "," + widget.getY());
            widget.onPress();
            show();
        }
        System.out.println(CONFIG + ": " + Files.readString(CONFIG));
    }

    private static void draw(ItemStack stack, ItemDisplayContext context) {
        for (var submitted : CLIENT.renderItem(stack, context, 0xF000F0).submissions) {
            var scale = submitted.pose().getScale(new Vector3f());
            var at = submitted.pose().getTranslation(new Vector3f());
            System.out.printf("  %-23s %s %s%s, scale %.3f, at (%.3f, %.3f, %.3f), light %d%n", context,
                    submitted.drawn() instanceof EntityType ? "entity" : "flat item", submitted.drawn(),
                    submitted.name() != null ? " named " + submitted.name() : "", scale.x, at.x, at.y, at.z, submitted.light());
        }
    }

    private static void show() {
        var graphics = new GuiGraphicsExtractor();
        CLIENT.screen.extractRenderState(graphics, 0, 0, 0);
        System.out.println("Screen \"" + CLIENT.screen.getTitle().getString() + "\" draws:");
        graphics.drawn.forEach(line -> System.out.println("  " + line));
    }
}
