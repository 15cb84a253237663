/*
 * Shows the backpack container with a panel tinted to the pack's own colour, a fill counter and
 * bar, and three action buttons. Those buttons, and the counter and bar, are left out when the
 * menu is in equipment mode. panelColor resolves which stack to take the colour from, and
 * textColor and shade derive every other colour from it each frame. Button presses go to the
 * server as container button clicks identified by their action number.
 */
package dev.minetia.mochila.client;

import dev.minetia.mochila.BackpackMenu;
import dev.minetia.mochila.MochilaMod;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public final class BackpackScreen extends AbstractContainerScreen<BackpackMenu> {
    public BackpackScreen(BackpackMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        imageWidth = 176;
        imageHeight = 166;
        inventoryLabelY = 72;
        titleLabelY = 6;
    }

    @Override
    protected void init() {
        super.init();
        // Equipment mode has no storage actions, so no buttons are added.
        if (menu.equipment) return;
        addAction(0, "O", "Ordenar y juntar pilas del mismo objeto", 0);
        addAction(1, "+", "Guardar coincidentes (sin tocar la barra rápida)", 24);
        addAction(2, "−", "Sacar contenido al inventario disponible", 48);
    }

    /**
     * Buttons sit 24 px left of the panel, stacked at 24 px steps from 17 px down. A click is sent
     * only while the cursor holds nothing.
     */
    private void addAction(int action, String label, String hint, int offset) {
        addRenderableWidget(Button.builder(Component.literal(label), button -> {
                    if (minecraft != null && minecraft.gameMode != null && menu.getCarried().isEmpty()) {
                        minecraft.gameMode.handleInventoryButtonClick(menu.containerId, action);
                    }
                })
                .bounds(leftPos - 24, topPos + 17 + offset, 22, 20)
                .tooltip(Tooltip.create(Component.literal(hint + ". Deja el cursor vacío.")))
                .build());
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        // Called after super.render so hovered item tooltips draw over slots and buttons.
        renderTooltip(graphics, mouseX, mouseY);
    }

    /**
     * Colour source: in equipment mode the item in slot 0, for source -1 the pack shown on the
     * player's back, otherwise the stack at that source slot.
     */
    private int panelColor() {
        if (minecraft == null || minecraft.player == null) return 0xA77A50;
        ItemStack pack = menu.equipment ? menu.slots.get(0).getItem()
                : menu.source == -1 ? MochilaClient.visual(minecraft.player.getId())
                : MochilaMod.at(minecraft.player, menu.source);
        return MochilaMod.color(pack);
    }

    private int textColor() {
        int color = panelColor();
        // Weighted brightness 0..255. For the fallback 0xA77A50: (167*299 + 122*587 + 80*114) /
        // 1000 = 130667 / 1000 = 130, not below 130, so text is dark.
        int brightness = (((color >> 16) & 255) * 299 + ((color >> 8) & 255) * 587 + (color & 255) * 114) / 1000;
        return brightness < 130 ? 0xFFF9EEDC : 0xFF30221C;
    }

    @Override
    protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
        g.drawString(font, title, titleLabelX, titleLabelY, textColor(), false);
        g.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, textColor(), false);
    }

    @Override
    protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        int x = leftPos, y = topPos;
        int color = panelColor();
        // Three nested fills at factors 0.30, 0.70 and 1.05 give a two-step darker border around a
        // slightly brightened face.
        g.fill(x, y, x + imageWidth, y + imageHeight, shade(color, 0.30F));
        g.fill(x + 2, y + 2, x + imageWidth - 2, y + imageHeight - 2, shade(color, 0.70F));
        g.fill(x + 4, y + 4, x + imageWidth - 4, y + imageHeight - 4, shade(color, 1.05F));
        // Light stitch dashes 3 px wide every 8 px along the top and bottom borders.
        for (int stitch = 8; stitch < imageWidth - 8; stitch += 8) {
            g.fill(x + stitch, y + 2, x + stitch + 3, y + 3, 0xFFE4C299);
            g.fill(x + stitch, y + imageHeight - 3, x + stitch + 3, y + imageHeight - 2, 0xFFE4C299);
        }

        if (!menu.equipment) {
            int used = 0;
            // Counts only the first storageSize slots, which are taken to be the pack's storage.
            for (int i = 0; i < menu.storageSize; i++) if (menu.slots.get(i).hasItem()) used++;
            String count = used + "/27";
            g.drawString(font, count, x + imageWidth - 8 - font.width(count), y + 6,
                    textColor(), false);
            g.fill(x + 8, y + 79, x + 168, y + 82, 0xFF513D2B);
            // Bar fill is proportional: 9 used slots give 9 * 160 / 27 = 53 px of the 160 px
            // track.
            g.fill(x + 8, y + 79, x + 8 + used * 160 / 27, y + 81, 0xFFF0CB87);
        }

        for (Slot slot : menu.slots) {
            int sx = x + slot.x, sy = y + slot.y;
            // Each slot gets an 18 px dark frame, a light edge on the right and bottom, then a 16
            // px shaded face.
            g.fill(sx - 1, sy - 1, sx + 17, sy + 17, 0xFF513D2B);
            g.fill(sx, sy, sx + 17, sy + 17, 0xFFE4C299);
            g.fill(sx, sy, sx + 16, sy + 16, shade(color, 0.60F));
        }
        if (menu.equipment) {
            g.drawCenteredString(font, "Ranura de espalda", x + 88, y + 56, 0xFFF8E7D0);
        }
    }

    /**
     * Scales each channel and clamps to 255, so factors above 1 cannot overflow into the next
     * channel. For example, red 167 * 1.05 gives 175. Alpha is always forced opaque.
     */
    private static int shade(int rgb, float factor) {
        int r = Math.min(255, (int) (((rgb >> 16) & 255) * factor));
        int g = Math.min(255, (int) (((rgb >> 8) & 255) * factor));
        int b = Math.min(255, (int) ((rgb & 255) * factor));
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}
