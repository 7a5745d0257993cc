// Stand-in for Minecraft's ItemOwner.
package net.minecraft.world.entity;

/**
 * Empty here; Minecraft's interface declares the owner's level and position.
 */
public interface ItemOwner {
}
