// Stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public abstract class Player extends net.minecraft.world.entity.LivingEntity {
    private final Inventory inventory = new Inventory(this);
    /**
     * Has no slots here; Minecraft's inventory menu holds the player's inventory and armour slots.
     */
    public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(null, 0) {
        public boolean stillValid(Player player) { return true; }
        public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
    };
    public AbstractContainerMenu containerMenu = inventoryMenu;

    protected Player(net.minecraft.world.level.Level level, int id) { super(level, id); }
    public Inventory getInventory() { return inventory; }
    public ItemStack getMainHandItem() { return inventory.getItem(inventory.selected); }
    public ItemStack getOffhandItem() { return inventory.getItem(Inventory.SLOT_OFFHAND); }
    public void closeContainer() { containerMenu = inventoryMenu; }
}
