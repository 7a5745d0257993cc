// Stand-in for Minecraft's LayoutElement: a placed and sized part of a screen.
package net.minecraft.client.gui.layouts;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

/**
 * A class with its own position fields here; Minecraft's LayoutElement is an interface.
 */
public abstract class LayoutElement {
    protected int x, y, width, height;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setPosition(int x, int y) {
        setX(x);
        setY(y);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public abstract void visitWidgets(Consumer<AbstractWidget> visitor);
}
