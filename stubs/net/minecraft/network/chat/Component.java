// Stand-in for Minecraft's Component, translated from assets/<namespace>/lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Component {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public static Component empty() {
        return literal("");
    }

    // keys read "category.namespace.path"; a key with no translation shows as itself
    public static Component translatable(String key) {
        var parts = key.split("\\.");
        // Searches only the file named by the key's second segment; Minecraft merges every
        // namespace's file and translates when the text is read.
        var translation = LANGUAGES.computeIfAbsent(parts.length > 1 ? parts[1] : "minecraft", Component::loadLanguage).get(key);
        return literal(translation != null ? translation.getAsString() : key);
    }

    private static JsonObject loadLanguage(String namespace) {
        var in = Component.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public String getString() {
        return text;
    }
}
