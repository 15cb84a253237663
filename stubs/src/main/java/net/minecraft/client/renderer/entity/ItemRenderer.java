// Stand-in.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.item.*;

public class ItemRenderer {
    public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, com.mojang.blaze3d.vertex.PoseStack pose,
                             net.minecraft.client.renderer.MultiBufferSource buffers, net.minecraft.world.level.Level level, int seed) {
        // Records a copy; Minecraft draws the model.
        if (!stack.isEmpty()) buffers.getBuffer(null).add(stack.copy(), -1, pose);
    }
}
