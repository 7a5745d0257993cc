// Stand-in for Minecraft's LinearLayout.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractWidget;

public class LinearLayout extends LayoutElement {
    private final boolean horizontal;
    private final List<LayoutElement> children = new ArrayList<>();
    private int spacing;
    private boolean alignVerticallyMiddle;

    private LinearLayout(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public static LinearLayout vertical() {
        return new LinearLayout(false);
    }

    public static LinearLayout horizontal() {
        return new LinearLayout(true);
    }

    public LinearLayout spacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    // the settings of its cells are kept in the layout
    public LinearLayout defaultCellSetting() {
        return this;
    }

    public LinearLayout alignVerticallyMiddle() {
        alignVerticallyMiddle = true;
        return this;
    }

    public <T extends LayoutElement> T addChild(T child) {
        children.add(child);
        return child;
    }

    public void arrangeElements() {
        var along = 0;
        var across = 0;
        for (var child : children) across = Math.max(across, horizontal ? child.getHeight() : child.getWidth());
        // Vertical children always get the layout's own x, so they sit at its left edge;
        // Minecraft's cells can be aligned one by one.
        for (var child : children) {
            if (horizontal) child.setPosition(x + along, y + (alignVerticallyMiddle ? (across - child.getHeight()) / 2 : 0));
            else child.setPosition(x, y + along);
            along += (horizontal ? child.getWidth() : child.getHeight()) + spacing;
        }
        along = Math.max(0, along - spacing);
        width = horizontal ? along : across;
        height = horizontal ? across : along;
    }

    // moving the layout moves its children with it
    public void setX(int x) {
        children.forEach(child -> child.setX(child.getX() + x - this.x));
        this.x = x;
    }

    public void setY(int y) {
        children.forEach(child -> child.setY(child.getY() + y - this.y));
        this.y = y;
    }

    public void visitWidgets(Consumer<AbstractWidget> visitor) {
        children.forEach(child -> child.visitWidgets(visitor));
    }
}
