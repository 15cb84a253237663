// Stand-in.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public class PoseStack {
    private final java.util.ArrayDeque<Matrix4f> poses = new java.util.ArrayDeque<>(java.util.List.of(new Matrix4f()));

    public void pushPose() { poses.push(new Matrix4f(last())); }
    public void popPose() { poses.pop(); }
    /**
     * Returns a bare matrix here; Minecraft returns a Pose.
     */
    public Matrix4f last() { return poses.peek(); }
    public void translate(double x, double y, double z) { last().translate((float) x, (float) y, (float) z); }
    public void mulPose(Quaternionf rotation) { last().rotate(rotation); }
    public void scale(float x, float y, float z) { last().scale(x, y, z); }
}
