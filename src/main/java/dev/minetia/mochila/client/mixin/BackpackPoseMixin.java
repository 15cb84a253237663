package dev.minetia.mochila.client.mixin;

import dev.minetia.mochila.client.MochilaClient;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Client-only: a mixin at the tail of the player model's {@code setupAnim} overrides the arm pose while a backpack
 * motion is active for the entity. The arms are blended toward the chest by the motion's value; once the progress
 * passes 0.9 the hands rummage with a slight oscillation.
 */
@Mixin(PlayerModel.class)
public abstract class BackpackPoseMixin {

    /**
     * Injected at TAIL so the vanilla pose, including its own sleeve copy, is computed first and
     * only then blended.
     */
    @Inject(method = "setupAnim(Lnet/minecraft/world/entity/LivingEntity;FFFFF)V", at = @At("TAIL"))
    private void mochila$pose(LivingEntity entity, float limb, float amount, float age, float yaw, float pitch, CallbackInfo ci) {
        MochilaClient.Motion motion = MochilaClient.motion(entity.getId());
        if (motion == null) return;

        PlayerModel<?> model = (PlayerModel<?>) (Object) this;
        // Reaches the full pose at value 0.65: value 0.325 gives p 0.5. Age minus tickCount leaves
        // the partial tick.
        float p = Math.min(1f, motion.value(age - entity.tickCount) / 0.65f);
        float rummage = motion.progress > 0.9f ? (float) Math.sin(age * 0.28f) * 0.07f : 0f;
        // Each rotation moves from its vanilla angle toward the target by p; p 0 keeps vanilla.
        // Rummage has opposite signs, so the hands move out of phase.
        model.rightArm.xRot += (-1.0f + rummage - model.rightArm.xRot) * p;
        model.leftArm.xRot += (-1.0f - rummage - model.leftArm.xRot) * p;
        model.rightArm.yRot += (0.3f - model.rightArm.yRot) * p;
        model.leftArm.yRot += (-0.3f - model.leftArm.yRot) * p;
        // Sleeves must be recopied after the arms change, or they keep the vanilla pose.
        model.rightSleeve.copyFrom(model.rightArm);
        model.leftSleeve.copyFrom(model.leftArm);
    }
}
