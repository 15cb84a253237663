// Stand-in.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.color.item.ItemColor;

public abstract class RegisterColorHandlersEvent extends net.neoforged.bus.api.Event {
    public static class Item extends RegisterColorHandlersEvent {
        private final java.util.Map<net.minecraft.world.item.Item, ItemColor> itemColors;

        public Item(java.util.Map<net.minecraft.world.item.Item, ItemColor> itemColors) { this.itemColors = itemColors; }
        /**
         * Takes Item here; NeoForge accepts any ItemLike.
         */
        public void register(ItemColor itemColor, net.minecraft.world.item.Item... items) { for (net.minecraft.world.item.Item item : items) itemColors.put(item, itemColor); }
    }
}
