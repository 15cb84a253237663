// Stand-in.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class ItemInHandLayer {
    /**
     * Draws nothing here, unlike Minecraft.
     */
    protected void renderArmWithItem(LivingEntity entity, ItemStack stack, ItemDisplayContext context, HumanoidArm arm,
                                     com.mojang.blaze3d.vertex.PoseStack pose, net.minecraft.client.renderer.MultiBufferSource buffers, int light) {}
}
