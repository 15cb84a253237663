// Stand-in.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class Item {
    final int maxStackSize;

    public Item(Properties properties) { maxStackSize = properties.maxStackSize; }
    public boolean canFitInsideContainerItems() { return true; }
    public Component getName(ItemStack stack) { return Component.translatable("item." + net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(this).toString().replace(':', '.')); }

    public static class Properties {
        private int maxStackSize = 64;

        public Properties stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
    }
}
