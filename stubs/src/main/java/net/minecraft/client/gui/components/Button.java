// Stand-in.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public class Button {
    Component message;
    OnPress onPress;
    Tooltip tooltip;
    int x, y, width, height;

    public static Builder builder(Component message, OnPress onPress) {
        Builder builder = new Builder();
        builder.message = message;
        builder.onPress = onPress;
        return builder;
    }

    public void onPress() { onPress.onPress(this); }
    public boolean isMouseOver(double mouseX, double mouseY) { return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height; }

    public void render(GuiGraphics g, Font font, int mouseX, int mouseY) {
        g.fill(x, y, x + width, y + height, 0xFF6F6F6F);
        g.drawCenteredString(font, message.getString(), x + width / 2, y + (height - 8) / 2, -1);
        if (isMouseOver(mouseX, mouseY)) g.drawString(font, tooltip.message(), mouseX + 12, mouseY - 12, -1, true);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder extends Button {
        public Builder bounds(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; this.height = height; return this; }
        public Builder tooltip(Tooltip tooltip) { this.tooltip = tooltip; return this; }
        /**
         * Returns the builder itself here; Minecraft's build creates a separate Button.
         */
        public Button build() { return this; }
    }
}
