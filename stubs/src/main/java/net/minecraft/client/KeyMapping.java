// Stand-in.
package net.minecraft.client;

public class KeyMapping {
    public static final java.util.List<KeyMapping> ALL = new java.util.ArrayList<>();
    private final int key;
    private int clickCount;

    public KeyMapping(String name, com.mojang.blaze3d.platform.InputConstants.Type type, int keyCode, String category) { key = keyCode; }
    public static void click(int key) { for (KeyMapping mapping : ALL) if (mapping.key == key) mapping.clickCount++; }

    public boolean consumeClick() { return clickCount > 0 && clickCount-- > 0; }
    public boolean matches(int keysym, int scancode) { return keysym == key; }
    /**
     * Does nothing here; Minecraft records whether the key is held.
     */
    public void setDown(boolean value) {}
}
