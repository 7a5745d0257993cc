// Stand-in for Minecraft's TagValueInput.
package net.minecraft.world.level.storage;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public class TagValueInput {
    private final CompoundTag tag;

    private TagValueInput(CompoundTag tag) {
        this.tag = tag;
    }

    public static TagValueInput create(ProblemReporter problemReporter, BuiltInRegistries.Registry<?> registries, CompoundTag tag) {
        // Ignores the reporter and registries, which Minecraft uses for problems and lookups.
        return new TagValueInput(tag);
    }

    public Optional<String> getString(String key) {
        return Optional.ofNullable(tag.get(key));
    }
}
