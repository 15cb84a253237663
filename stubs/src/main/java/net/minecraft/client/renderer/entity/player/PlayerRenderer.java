// Stand-in.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class PlayerRenderer implements net.minecraft.client.renderer.entity.RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    private final PlayerModel<AbstractClientPlayer> model = new PlayerModel<>();
    private final java.util.List<RenderLayer<AbstractClientPlayer, ?>> layers = new java.util.ArrayList<>();

    public PlayerModel<AbstractClientPlayer> getModel() { return model; }
    public void addLayer(RenderLayer<AbstractClientPlayer, ?> layer) { layers.add(layer); }

    public void render(AbstractClientPlayer player, float partialTick, com.mojang.blaze3d.vertex.PoseStack pose, net.minecraft.client.renderer.MultiBufferSource buffers, int light) {
        // Runs only the layers, with zero limb swing, yaw and pitch; Minecraft also draws the
        // model.
        for (RenderLayer<AbstractClientPlayer, ?> layer : layers) layer.render(pose, buffers, light, player, 0, 0, partialTick, player.tickCount + partialTick, 0, 0);
    }
}
