// Stand-in for Minecraft's CompoundTag: string values only.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, String> {
    public void putString(String key, String value) {
        put(key, value);
    }

    public CompoundTag copy() {
        var copy = new CompoundTag();
        copy.putAll(this);
        return copy;
    }
}
