// Stand-in.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public class PlayerModel<T extends net.minecraft.world.entity.LivingEntity> {
    public final ModelPart body = new ModelPart(), rightArm = new ModelPart(), leftArm = new ModelPart(), rightSleeve = new ModelPart(), leftSleeve = new ModelPart();

    /**
     * Poses nothing here; Minecraft sets limb angles.
     */
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
}
