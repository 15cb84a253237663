package dev.minetia.mochila.client.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.minetia.mochila.MochilaMod;
import dev.minetia.mochila.client.MochilaClient;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Client-only: while a backpack motion with a source slot is active, cancels rendering the held backpack in the arm
 * matching that slot (the off arm for the offhand slot, the main arm otherwise).
 */
@Mixin(ItemInHandLayer.class)
public abstract class HeldBackpackMixin {

    /**
     * Cancelling at HEAD skips the whole item draw for that arm only.
     */
    @Inject(method = "renderArmWithItem", at = @At("HEAD"), cancellable = true)
    private void mochila$moving(LivingEntity entity, ItemStack stack, ItemDisplayContext context, HumanoidArm arm,
                                PoseStack pose, MultiBufferSource buffers, int light, CallbackInfo ci) {
        MochilaClient.Motion motion = MochilaClient.motion(entity.getId());
        // A negative source means no slot, and only backpack stacks are hidden, so any other held
        // item still renders.
        if (motion == null || motion.source < 0 || !MochilaMod.isBackpack(stack)) return;
        boolean main = arm == entity.getMainArm();
        // Hides the main arm's stack unless the source is the offhand slot, and the off arm's
        // stack only when it is.
        if (main == (motion.source != Inventory.SLOT_OFFHAND)) ci.cancel();
    }
}
