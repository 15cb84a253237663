// Stand-in.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public final java.util.Map<PlayerSkin.Model, PlayerRenderer> playerRenderers = java.util.Map.of(PlayerSkin.Model.WIDE, new PlayerRenderer(), PlayerSkin.Model.SLIM, new PlayerRenderer());
    public final java.util.Map<net.minecraft.world.item.Item, net.minecraft.client.color.item.ItemColor> itemColors = new java.util.HashMap<>();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode(this);
    public AbstractClientPlayer player;
    public Level level;
    public AbstractContainerScreen<?> screen;

    public static Minecraft getInstance() { return INSTANCE; }
    /**
     * Builds a new renderer on each call here; Minecraft returns one shared instance.
     */
    public ItemRenderer getItemRenderer() { return new ItemRenderer(); }

    public void setScreen(AbstractContainerScreen<?> screen) {
        if (this.screen != null) this.screen.removed();
        this.screen = screen;
        if (screen != null) screen.init(this);
    }

    public void keyPress(int key) {
        if (screen != null && NeoForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Pre(screen, key, 0, 0)).isCanceled()) return;
        if (screen == null) KeyMapping.click(key);
    }

    public void tick() {
        if (player != null) {
            // Ticks the paired server player inline; Minecraft's client does not.
            player.server.tick();
            player.tickCount++;
        }
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    public void join() {
        level = new Level(true);
        player = new AbstractClientPlayer(level, new ServerPlayer(new Level(false)));
        level.entities.put(player.getId(), player);
    }

    public void disconnect() { NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut()); player = null; screen = null; }
}
