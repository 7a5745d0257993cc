// Stand-in for Minecraft's Checkbox, a 17-unit box with no label; its builder is the checkbox itself.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class Checkbox extends AbstractWidget {
    private boolean selected;
    private OnValueChange onValueChange;

    private Checkbox(Component message) {
        super(17, 17, message);
    }

    /**
     * font is ignored, so the box stays 17 wide; Minecraft's builder uses it to widen the checkbox
     * to fit its label.
     */
    public static Checkbox builder(Component message, Font font) {
        return new Checkbox(message);
    }

    public Checkbox selected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public Checkbox onValueChange(OnValueChange onValueChange) {
        this.onValueChange = onValueChange;
        return this;
    }

    public Checkbox build() {
        return this;
    }

    public boolean selected() {
        return selected;
    }

    public void onPress() {
        selected = !selected;
        onValueChange.onValueChange(this, selected);
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        graphics.fill(x, y, x + 17, y + 17, 0xFF000000);
        if (selected) graphics.text("x", x + 6, y + 4);
    }

    public interface OnValueChange {
        void onValueChange(Checkbox checkbox, boolean value);
    }
}
