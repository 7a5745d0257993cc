/*
 * Builds a client settings screen with a centred title, a scrollable column of labelled option
 * rows and a Done button. init places the widgets, createItem pairs a label with a control, and
 * the checkbox writes straight into CommonClassClient.CONFIG, so removed() saves whatever was
 * toggled.
 */
package com.lordador.threedspawneggs.screen;

import com.lordador.threedspawneggs.CommonClassClient;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.ScrollableLayout;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.layouts.LayoutElement;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Util;

public class ConfigScreen extends Screen {
    /**
     * The horizontal margin and the top offset of the scroll area; the maximum height subtracts 2
     * * LAYOUT_Y, so the bottom margin matches the top.
     */
    public static int LAYOUT_X = 5;
    public static int LAYOUT_Y = 30;

    /**
     * The screen the Done button returns to.
     */
    Screen parent;

    public ConfigScreen(Screen parent) {
        super(Component.translatable("screen.threedspawneggs.configscreen"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        super.init();

        StringWidget titleWidget = new StringWidget(this.title, this.font);
        titleWidget.setPosition((this.width - titleWidget.getWidth()) / 2, 10);
        this.addRenderableWidget(titleWidget);

        List<LayoutElement> elements = new ArrayList<>();

        // The checkbox has an empty label because the row supplies the text, and each toggle
        // changes the config at once rather than on Done.
        elements.add(createItem(this,
                Component.translatable("screen.threedspawneggs.configscreen.enabled"),
                Checkbox.builder(Component.empty(), this.font)
                        .selected(CommonClassClient.CONFIG.enabled)
                        .onValueChange((checkbox, value) -> CommonClassClient.CONFIG.enabled = value).build())
        );

        LinearLayout contentLayout = LinearLayout.vertical().spacing(4);
        elements.forEach(contentLayout::addChild);
        // Arranging before the layout is wrapped gives the scroll area settled child sizes.
        contentLayout.arrangeElements();

        ScrollableLayout scrollable = new ScrollableLayout(this.minecraft, contentLayout, 1000);
        scrollable.setMinWidth(this.width - 2 * LAYOUT_X);
        scrollable.setMaxHeight(this.height - 2 * LAYOUT_Y);
        scrollable.setX(LAYOUT_X);
        scrollable.setY(LAYOUT_Y);
        // Layouts are not widgets, so only AbstractWidget children are registered for drawing and
        // input.
        scrollable.visitChildren(element -> {
            if (element instanceof AbstractWidget widget)
                this.addRenderableWidget(widget);
        });

        // The button is positioned after build because its width is needed: on a 400-wide screen,
        // (400 - 200) / 2 puts it at x = 100.
        this.addRenderableWidget(Util.make(Button.builder(CommonComponents.GUI_DONE,
                button -> this.minecraft.setScreenAndShow(parent)).width(200).build(),
                button -> button.setPosition((this.width - button.getWidth()) / 2, this.height - button.getHeight() - 6)));
    }

    public static LayoutElement createItem(Screen screen, Component component, LayoutElement element) {
        LinearLayout row = LinearLayout.horizontal().spacing(6);
        row.defaultCellSetting().alignVerticallyMiddle();
        StringWidget stringWidget = new StringWidget(component, screen.getFont());
        // Short labels are widened to 80 pixels so the controls in the rows start at the same x.
        stringWidget.setWidth(Math.max(80, stringWidget.getWidth()));
        row.addChild(stringWidget);
        row.addChild(element);
        row.arrangeElements();
        return row;
    }

    @Override
    public void removed() {
        super.removed();
        // Saving happens once on leaving the screen, not on every toggle.
        CommonClassClient.CONFIG.save();
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // Draws a translucent band from 5 pixels above the scroll area down to its bottom edge,
        // before the widgets so they appear on top.
        graphics.fill(0, LAYOUT_Y - 5, this.width, this.height - LAYOUT_Y, 0x88000000);
        super.extractRenderState(graphics, mouseX, mouseY, delta);
    }
}
