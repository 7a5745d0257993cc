// Stand-in for Minecraft's ScrollableLayout; it does not scroll.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.layouts.LayoutElement;

public class ScrollableLayout {
    private final LayoutElement content;

    public ScrollableLayout(Minecraft minecraft, LayoutElement content, int maxHeight) {
        this.content = content;
    }

    /**
     * Both limits are ignored here, so the content keeps its own size.
     */
    public void setMinWidth(int minWidth) {
    }

    public void setMaxHeight(int maxHeight) {
    }

    public void setX(int x) {
        content.setX(x);
    }

    public void setY(int y) {
        content.setY(y);
    }

    public void visitChildren(Consumer<LayoutElement> visitor) {
        content.visitWidgets(visitor::accept);
    }
}
