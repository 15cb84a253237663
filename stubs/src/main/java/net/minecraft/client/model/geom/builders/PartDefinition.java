// Stand-in.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.*;

public record PartDefinition(ModelPart part) {
    /**
     * Takes the pose's offset only, not rotation.
     */
    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
        ModelPart child = new ModelPart();
        child.cubes.addAll(cubes.cubes);
        child.x = pose.x();
        child.y = pose.y();
        child.z = pose.z();
        part.children.put(name, child);
        return new PartDefinition(child);
    }
}
