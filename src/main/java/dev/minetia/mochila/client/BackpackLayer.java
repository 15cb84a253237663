/*
 * Draws a worn backpack on each player: leather-like straps over the torso plus the pack item
 * itself, posed against the body bone so both follow its sway. Each frame, render reads two
 * per-player values from MochilaClient: the stack on the back, and an optional Motion carrying a
 * pack between the back, a hand and a point in front of the player. draw turns the motion's 0..1
 * progress into a travel phase (first 0.65) and a lid phase (last 0.35). The lid phase picks a
 * custom model data value on a copied stack.
 */
package dev.minetia.mochila.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;

public final class BackpackLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    /**
     * Baked once in the constructor and reused for every player and frame.
     */
    private final ModelPart straps;

    public BackpackLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent) {
        super(parent);
        MeshDefinition mesh = new MeshDefinition();
        CubeListBuilder cubes = CubeListBuilder.create();
        // Each of the two x offsets yields one strap loop: front strip, top bridge, back strip and
        // bottom bridge, the bridges 6.1 deep spanning z -3.05 to 3.05.
        for (float x : new float[]{-3.25F, 2.25F}) {
            cubes.texOffs(0, 0).addBox(x, 0.0F, -3.05F, 1.0F, 9.0F, 0.55F);
            cubes.texOffs(0, 0).addBox(x, -0.65F, -3.05F, 1.0F, 0.65F, 6.1F);
            cubes.texOffs(0, 0).addBox(x, 0.0F, 2.5F, 1.0F, 9.0F, 0.55F);
            cubes.texOffs(0, 0).addBox(x, 8.4F, -3.05F, 1.0F, 0.6F, 6.1F);
        }
        mesh.getRoot().addOrReplaceChild("straps", cubes, PartPose.ZERO);
        straps = LayerDefinition.create(mesh, 16, 16).bakeRoot();
    }

    @Override
    public void render(PoseStack pose, MultiBufferSource buffers, int light, AbstractClientPlayer player,
                       float limbSwing, float limbAmount, float partialTick, float age, float headYaw, float headPitch) {
        // Invisible players and spectators get neither straps nor pack.
        if (player.isInvisible() || player.isSpectator()) return;
        MochilaClient.Motion motion = MochilaClient.motion(player.getId());
        ItemStack equipped = MochilaClient.visual(player.getId());
        if (motion == null && equipped.isEmpty()) return;
        // Straps stay while the worn pack is at rest, while a different pack comes from a slot
        // (source >= 0), or until the pack has left the back past 0.08 progress.
        if (!equipped.isEmpty() && (motion == null || motion.source >= 0 || motion.value(partialTick) < 0.08F)) {
            pose.pushPose();
            try {
                getParentModel().body.translateAndRotate(pose);
                ResourceLocation texture = ResourceLocation.withDefaultNamespace("textures/block/white_wool.png");
                straps.render(pose, buffers.getBuffer(RenderType.entityCutoutNoCull(texture)), light,
                        OverlayTexture.NO_OVERLAY, 0xFF644833);
            } finally {
                pose.popPose();
            }
        }
        // When a pack travels from a slot, the one already worn is drawn at rest as well, so two
        // packs show at once.
        if (motion != null && motion.source >= 0 && !equipped.isEmpty()) {
            draw(pose, buffers, light, player, equipped, 0.0F, 0, false, age);
        }
        // With no motion this falls back to the worn stack at progress 0, source -1, not moving,
        // which is the resting pose.
        ItemStack pack = motion == null ? equipped : motion.pack;
        float progress = motion == null ? 0.0F : motion.value(partialTick);
        draw(pose, buffers, light, player, pack, progress, motion == null ? -1 : motion.source, motion != null, age);
    }

    private void draw(PoseStack pose, MultiBufferSource buffers, int light, AbstractClientPlayer player,
                      ItemStack original, float progress, int source, boolean moving, float age) {
        // Copied so setting the lid model data never alters the stack held in MochilaClient.
        ItemStack pack = original.copy();
        float travel = Mth.clamp(progress / 0.65F, 0.0F, 1.0F);
        // Smoothstep: progress 0.325 gives travel 0.5, then 0.5*0.5*(3-1) = 0.5, while progress
        // 0.1 gives about 0.154, then about 0.06.
        travel = travel * travel * (3.0F - 2.0F * travel); // suavizado: arranca y aterriza despacio
        // Example: progress 0.75 gives lid about 0.286, then (int)1.14 + 1 = 2; at progress 1 it
        // is 4 + 1, capped to 4.
        float lid = Mth.clamp((progress - 0.65F) / 0.35F, 0.0F, 1.0F);
        if (lid > 0.0F) {
            pack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(Math.min(4,
                    (int) (lid * 4.0F) + 1)));
        }

        pose.pushPose();
        try {
            getParentModel().body.translateAndRotate(pose);
            // Resting offset from the body bone, used when nothing moves.
            double x = 0.0, y = 0.36, z = 0.30;
            // From the back, the pack swings out sideways, peaking at x 0.56 when travel is 0.5,
            // and ends at (0, 0.36, -0.48).
            if (moving && source == -1) {
                x = Math.sin(travel * Math.PI) * 0.56;
                z = 0.30 * Math.cos(travel * Math.PI) - 0.18 * travel;
                y -= 0.08 * Math.sin(travel * Math.PI);
            } else if (moving) { // equipar/desequipar con el brazo correspondiente
                // True when the slot is not the offhand and the main arm is right, or when the
                // slot is the offhand and the main arm is left.
                boolean right = (source != Inventory.SLOT_OFFHAND) == (player.getMainArm() == HumanoidArm.RIGHT);
                // From a hand slot the pack starts at (±0.38, 0.69, -0.12) and reaches the same
                // end point (0, 0.36, -0.48) as the swing from the back.
                x = (right ? -0.38 : 0.38) * (1.0F - travel);
                y = 0.69 - 0.33 * travel;
                z = -0.12 - 0.36 * travel;
            }
            // lid is 0 until progress passes 0.65, so the bob only appears while the pack is
            // opening.
            y += Math.sin(age * 0.12D) * 0.008D * lid; // respiración al abrir
            pose.translate(x, y, z);
            // The X flip turns the item upright in the body's frame; the yaw reaches a half turn
            // when travel is 1.
            pose.mulPose(Axis.XP.rotationDegrees(180.0F));
            pose.mulPose(Axis.YP.rotationDegrees(180.0F * travel));
            pose.scale(0.80F, 0.80F, 0.80F);
            Minecraft.getInstance().getItemRenderer().renderStatic(pack, ItemDisplayContext.NONE,
                    light, OverlayTexture.NO_OVERLAY, pose, buffers, player.level(), player.getId());
        } finally {
            pose.popPose();
        }
    }
}
