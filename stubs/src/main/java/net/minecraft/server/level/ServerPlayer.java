// Stand-in.
package net.minecraft.server.level;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.RegistryFriendlyByteBuf;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    private static int lastId;
    public net.minecraft.client.player.AbstractClientPlayer client;
    private int containerCounter;

    public ServerPlayer(net.minecraft.world.level.Level level) { super(level, ++lastId); }

    /**
     * Opens the client menu and screen in-process; Minecraft sends a packet.
     */
    public void openMenu(net.minecraft.world.SimpleMenuProvider menu, java.util.function.Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        if (containerMenu != inventoryMenu) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        RegistryFriendlyByteBuf data = new RegistryFriendlyByteBuf();
        extraDataWriter.accept(data);
        containerMenu = menu.createMenu(containerCounter, getInventory(), this);
        containerMenu.remote = client.containerMenu = containerMenu.getType().create(containerCounter, client.getInventory(), data);
        MenuScreens.ScreenConstructor screen = MenuScreens.SCREENS.get(containerMenu.getType());
        net.minecraft.client.Minecraft.getInstance().setScreen(screen.create(client.containerMenu, client.getInventory(), menu.getDisplayName()));
        containerMenu.broadcastChanges();
    }

    public void doCloseContainer() { containerMenu.removed(this); containerMenu = inventoryMenu; }
    public void closeContainer() { doCloseContainer(); client.clientSideCloseContainer(); }

    public void tick() {
        if (!containerMenu.stillValid(this)) closeContainer();
        containerMenu.broadcastChanges();
        // Copies all 41 slots each tick; Minecraft syncs through packets.
        for (int i = 0; i < 41; i++) client.getInventory().setItem(i, getInventory().getItem(i).copy());
    }
}
