// Stand-in.
package net.minecraft.client.renderer.item;

public interface ClampedItemPropertyFunction {
    float unclampedCall(net.minecraft.world.item.ItemStack stack, net.minecraft.world.level.Level level, net.minecraft.world.entity.LivingEntity entity, int seed);
}
