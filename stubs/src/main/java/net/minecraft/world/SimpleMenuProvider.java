// Stand-in.
package net.minecraft.world;

import net.minecraft.world.inventory.*;

public record SimpleMenuProvider(MenuConstructor constructor, net.minecraft.network.chat.Component getDisplayName) {
    public AbstractContainerMenu createMenu(int id, net.minecraft.world.entity.player.Inventory inventory, net.minecraft.world.entity.player.Player player) { return constructor.createMenu(id, inventory, player); }
}
