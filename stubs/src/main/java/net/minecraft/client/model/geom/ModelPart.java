// Stand-in.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;

import java.util.*;

public final class ModelPart {
    public float x, y, z, xRot, yRot;
    public final List<float[]> cubes = new ArrayList<>();
    public final Map<String, ModelPart> children = new HashMap<>();

    /**
     * Only translates here; Minecraft also applies the part's rotations and scale.
     */
    public void translateAndRotate(PoseStack pose) { pose.translate(x / 16.0F, y / 16.0F, z / 16.0F); }

    public void copyFrom(ModelPart part) { xRot = part.xRot; yRot = part.yRot; }

    public void render(PoseStack pose, VertexConsumer buffer, int light, int overlay, int color) {
        pose.pushPose();
        translateAndRotate(pose);
        if (!cubes.isEmpty()) buffer.add(cubes, color, pose);
        for (ModelPart child : children.values()) child.render(pose, buffer, light, overlay, color);
        pose.popPose();
    }
}
