// Stand-in.
package net.minecraft.client.gui;

public class Font {
    static final java.awt.Font AWT = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);

    /**
     * Measured with AWT here.
     */
    public int width(String text) { return new java.awt.image.BufferedImage(1, 1, 2).createGraphics().getFontMetrics(AWT).stringWidth(text); }
}
