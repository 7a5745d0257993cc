// Stand-in for Fabric Loader's API.
package net.fabricmc.loader.api;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.launch.knot.Knot;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public EnvType getEnvironmentType() {
        return Knot.SIDE;
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        var entrypoints = new ArrayList<T>();
        // Reads only this one mod's json; Fabric gathers entrypoints from every loaded mod.
        var names = Knot.MOD.getAsJsonObject("entrypoints").getAsJsonArray(key);
        if (names == null) return entrypoints;

        for (var name : names) {
            try {
                var entrypoint = Class.forName(name.getAsString(), true, ClassLoader.getSystemClassLoader());
                entrypoints.add(type.cast(entrypoint.getConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Could not create entrypoint " + name, e);
            }
        }
        return entrypoints;
    }
}
