// Stand-in.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public class Level {
    public final boolean isClientSide;
    public final java.util.Map<Integer, Entity> entities = new java.util.HashMap<>();

    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public Entity getEntity(int id) { return entities.get(id); }
}
