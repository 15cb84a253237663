// Stand-in (and Screen's part); items are not drawn.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    private final java.util.List<Button> renderables = new java.util.ArrayList<>();
    protected final T menu;
    protected final Component title, playerInventoryTitle = Component.literal("Inventory");
    protected int imageWidth = 176, imageHeight = 166, titleLabelX = 8, titleLabelY = 6, inventoryLabelX = 8, inventoryLabelY = 72, leftPos, topPos;
    protected Minecraft minecraft;
    protected Font font;

    public AbstractContainerScreen(T menu, net.minecraft.world.entity.player.Inventory inventory, Component title) { this.menu = menu; this.title = title; }
    public Component getTitle() { return title; }

    public void init(Minecraft minecraft) {
        this.minecraft = minecraft;
        font = minecraft.font;
        // Centres in a fixed 320 by 200 screen; Minecraft uses the window's scaled size.
        leftPos = (320 - imageWidth) / 2;
        topPos = (200 - imageHeight) / 2;
        init();
    }

    protected void init() {}
    protected void addRenderableWidget(Button widget) { renderables.add(widget); }

    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        renderBg(g, partialTick, mouseX, mouseY);
        for (Button button : renderables) button.render(g, font, mouseX, mouseY);
        g.graphics.translate(leftPos, topPos);
        renderLabels(g, mouseX, mouseY);
        g.graphics.translate(-leftPos, -topPos);
    }

    /**
     * Draws nothing here; Minecraft shows the hovered slot's item tooltip.
     */
    protected void renderTooltip(GuiGraphics g, int mouseX, int mouseY) {}

    public void mouseClicked(double mouseX, double mouseY, int button) {
        for (Button widget : renderables) if (widget.isMouseOver(mouseX, mouseY)) widget.onPress();
    }

    public void removed() { menu.removed(minecraft.player); }

    protected abstract void renderLabels(GuiGraphics g, int mouseX, int mouseY);

    protected abstract void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY);
}
