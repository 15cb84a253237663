// Stand-in.
package com.mojang.blaze3d.vertex;

public class VertexConsumer {
    public final java.util.List<Drawn> drawn = new java.util.ArrayList<>();

    /**
     * Records draws; Minecraft's version takes vertices.
     */
    public void add(Object what, int color, PoseStack pose) { drawn.add(new Drawn(what, color, pose.last().getTranslation(new org.joml.Vector3f()))); }

    public record Drawn(Object what, int color, org.joml.Vector3f at) {}
}
