// Stand-in.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;

public abstract class EntityRenderersEvent extends net.neoforged.bus.api.Event {
    public static class AddLayers extends EntityRenderersEvent {
        private final java.util.Map<PlayerSkin.Model, PlayerRenderer> skinMap;

        public AddLayers(java.util.Map<PlayerSkin.Model, PlayerRenderer> skinMap) { this.skinMap = skinMap; }
        public java.util.Set<PlayerSkin.Model> getSkins() { return skinMap.keySet(); }
        public PlayerRenderer getSkin(PlayerSkin.Model skin) { return skinMap.get(skin); }
    }
}
