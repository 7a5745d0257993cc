// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;

public class ItemStack {
    private final Item item;
    private final DataComponents.Map components = new DataComponents.Map();

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public DataComponents.Map getComponents() {
        return components;
    }

    /**
     * Returns nothing; Minecraft's set gives back the previous value.
     */
    public <T> void set(DataComponents.Type<T> type, T value) {
        components.put(type, value);
    }
}
