// Stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Inventory extends net.minecraft.world.SimpleContainer {
    public static final int SLOT_OFFHAND = 40;
    public final Player player;
    public int selected;

    public Inventory(Player player) { super(41); this.player = player; }
}
