// Stand-in for Minecraft's Button, 20 units high; its builder is the button itself.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        super(150, 20, message);
        this.onPress = onPress;
    }

    public static Button builder(Component message, OnPress onPress) {
        return new Button(message, onPress);
    }

    public Button width(int width) {
        setWidth(width);
        return this;
    }

    public Button build() {
        return this;
    }

    public void onPress() {
        onPress.onPress(this);
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        var text = message.getString();
        graphics.fill(x, y, x + width, y + height, 0xFF6F6F6F);
        graphics.text(text, x + (width - Minecraft.getInstance().font.width(text)) / 2, y + (height - 8) / 2);
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
