/*
 * Stores the mod's settings as pretty-printed JSON in config/threedspawneggs.json, relative to the
 * working directory, using Gson. Fields keep their initializer values when the file is missing or
 * empty. IOExceptions on read or write only print a stack trace. The single setting, enabled,
 * decides whether the render mixin replaces spawn eggs with 3D models.
 */
package com.lordador.threedspawneggs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;

public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = new File("config/" + Constants.MODID + ".json");

    public boolean enabled = true;

    public static ModConfig load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                Type type = new TypeToken<ModConfig>() {
                }.getType();

                ModConfig config = GSON.fromJson(reader, type);

                // Gson returns null for an empty file, which falls through to the defaults.
                if (config != null) return config;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return new ModConfig();
    }

    public void save() {
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            String json = GSON.toJson(this);
            JsonElement jsonElement = JsonParser.parseString(json);

            GSON.toJson(jsonElement, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
