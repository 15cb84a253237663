// Stand-in.
package net.minecraft.client.multiplayer;

import net.minecraft.world.inventory.*;

public record MultiPlayerGameMode(net.minecraft.client.Minecraft minecraft) {
    /**
     * Applies the click to the server menu directly; Minecraft sends a packet.
     */
    public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType type, net.minecraft.world.entity.player.Player player) {
        AbstractContainerMenu menu = minecraft.player.server.containerMenu;
        if (menu.containerId != containerId) return;
        menu.clicked(slotId, button, type, minecraft.player.server);
        menu.broadcastChanges();
    }

    public void handleInventoryButtonClick(int containerId, int buttonId) {
        AbstractContainerMenu menu = minecraft.player.server.containerMenu;
        if (menu.containerId == containerId && menu.clickMenuButton(minecraft.player.server, buttonId)) menu.broadcastChanges();
    }
}
