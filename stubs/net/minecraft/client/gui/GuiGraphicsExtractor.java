// Stand-in for Minecraft's GuiGraphicsExtractor: keeps what is drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();

    public void fill(int x0, int y0, int x1, int y1, int color) {
        drawn.add("fill %d,%d to %d,%d color %08X".formatted(x0, y0, x1, y1, color));
    }

    public void text(String text, int x, int y) {
        drawn.add("text \"%s\" at %d,%d".formatted(text, x, y));
    }
}
