// Stand-in: a click picks up, puts down or swaps a whole stack.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final net.minecraft.core.NonNullList<Slot> slots = net.minecraft.core.NonNullList.create();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;
    public AbstractContainerMenu remote; // the client's copy

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }
    public MenuType<?> getType() { return menuType; }
    public ItemStack getCarried() { return carried; }
    public boolean clickMenuButton(Player player, int id) { return false; }
    /**
     * Does nothing here; Minecraft returns the carried stack to the player.
     */
    public void removed(Player player) {}

    public abstract boolean stillValid(Player player);

    public abstract ItemStack quickMoveStack(Player player, int index);

    protected Slot addSlot(Slot slot) { slot.index = slots.size(); slots.add(slot); return slot; }

    /**
     * Copies straight into the client menu here; Minecraft sends changed slots over the network.
     */
    public void broadcastChanges() {
        if (remote == null) return;
        for (int i = 0; i < slots.size(); i++) remote.slots.get(i).set(slots.get(i).getItem().copy());
        remote.carried = carried.copy();
    }

    public void clicked(int slotId, int button, ClickType type, Player player) {
        Slot slot = slots.get(slotId);
        ItemStack item = slot.getItem(), other = type == ClickType.SWAP ? player.getInventory().getItem(button) : carried;
        if (type == ClickType.QUICK_MOVE) {
            quickMoveStack(player, slotId);
        } else if ((item.isEmpty() || slot.mayPickup(player)) && (other.isEmpty() || slot.mayPlace(other) && other.getCount() <= slot.getMaxStackSize(other))) {
            if (type == ClickType.SWAP) player.getInventory().setItem(button, item);
            else carried = item;
            slot.setByPlayer(other);
            if (!item.isEmpty()) slot.onTake(player, item);
        }
    }

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int i = reverse ? end - 1 : start; !stack.isEmpty() && i >= start && i < end; i += reverse ? -1 : 1) {
            Slot slot = slots.get(i);
            ItemStack target = slot.getItem();
            int amount = Math.min(stack.getCount(), slot.getMaxStackSize(target) - target.getCount());
            if (target.isEmpty() || amount <= 0 || !ItemStack.isSameItemSameComponents(stack, target)) continue;
            target.grow(amount);
            stack.shrink(amount);
            slot.setChanged();
            moved = true;
        }
        for (int i = reverse ? end - 1 : start; !stack.isEmpty() && i >= start && i < end; i += reverse ? -1 : 1) {
            if (slots.get(i).hasItem() || !slots.get(i).mayPlace(stack)) continue;
            slots.get(i).setByPlayer(stack.split(slots.get(i).getMaxStackSize(stack)));
            return true;
        }
        return moved;
    }
}
