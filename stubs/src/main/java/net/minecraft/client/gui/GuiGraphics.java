// Stand-in.
package net.minecraft.client.gui;

import java.awt.*;

public class GuiGraphics {
    public final Graphics2D graphics;

    public GuiGraphics(java.awt.image.BufferedImage image) { graphics = image.createGraphics(); graphics.setFont(Font.AWT); }
    public void fill(int x1, int y1, int x2, int y2, int color) { graphics.setColor(new Color(color, true)); graphics.fillRect(x1, y1, x2 - x1, y2 - y1); }

    /**
     * dropShadow is ignored here; Minecraft draws a shadow when it is true.
     */
    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, y + 8);
        return x + font.width(text);
    }

    public int drawString(Font font, net.minecraft.network.chat.Component text, int x, int y, int color, boolean dropShadow) { return drawString(font, text.getString(), x, y, color, dropShadow); }
    public void drawCenteredString(Font font, String text, int x, int y, int color) { drawString(font, text, x - font.width(text) / 2, y, color, true); }
}
