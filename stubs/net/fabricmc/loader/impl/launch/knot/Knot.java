// Stand-in for Fabric Loader's Knot: weaves mixins as classes load, and starts the mod.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Here Knot is the class loader itself; Fabric's Knot is a launcher that hands loading to a
 * separate class loader.
 */
public class Knot extends ClassLoader {
    // this launcher starts the game's client
    public static final EnvType SIDE = EnvType.CLIENT;
    public static final JsonObject MOD = readModJson();
    // Mixin, ASM and the loader itself stay with the parent, like the JDK
    private static final List<String> PARENT_PACKAGES = List.of("org.spongepowered.", "org.objectweb.asm.", "net.fabricmc.loader.", "net.fabricmc.api.");

    private IMixinTransformer transformer;

    public Knot(ClassLoader parent) {
        super(parent);
    }

    // called by the game as it starts
    public static void launch() {
        new File("config").mkdirs();
        // Only main entrypoints run here; Fabric on a client also runs the client ones after them.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
    }

    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            var loaded = findLoadedClass(name);
            if (loaded != null) return loaded;

            var url = getParent().getResource(name.replace('.', '/') + ".class");
            if (url == null || url.getProtocol().equals("jrt") || PARENT_PACKAGES.stream().anyMatch(name::startsWith))
                return super.loadClass(name, resolve);

            if (transformer == null) transformer = startMixin();
            try (var in = url.openStream()) {
                var bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    private static IMixinTransformer startMixin() {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.valueOf(SIDE.name()));
        MOD.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        MixinServiceKnot.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        return MixinServiceKnot.transformerFactory.createTransformer();
    }

    private static JsonObject readModJson() {
        // Reads the first fabric.mod.json on the class path; Fabric reads one for every mod it
        // discovers.
        var in = Knot.class.getClassLoader().getResourceAsStream("fabric.mod.json");
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
