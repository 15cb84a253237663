// Stand-in (and LocalPlayer's part): the client's player, paired with its ServerPlayer.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;

public class AbstractClientPlayer extends net.minecraft.world.entity.player.Player {
    public final ServerPlayer server;

    public AbstractClientPlayer(net.minecraft.world.level.Level level, ServerPlayer server) { super(level, server.getId()); this.server = server; server.client = this; }
    /**
     * Closes the server menu directly; LocalPlayer sends a packet.
     */
    public void closeContainer() { server.doCloseContainer(); clientSideCloseContainer(); }
    public void clientSideCloseContainer() { super.closeContainer(); net.minecraft.client.Minecraft.getInstance().setScreen(null); }
}
