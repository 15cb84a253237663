/*
 * Serves as the container menu for a backpack: either the 27 slots stored in a held backpack's
 * container component, or one slot for the backpack worn in the player's equipped attachment. On
 * the server the slots are filled from that item, and each change is written back by save(), which
 * the storage listener, clicks, shift-moves and closing all call. The bulkChange flag suppresses
 * those writes while a button action rearranges many slots, and one save follows at the end. While
 * a held pack is open, its own inventory slot is locked against pickup, placement and swaps.
 */
package dev.minetia.mochila;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.neoforge.network.PacketDistributor;

public final class BackpackMenu extends AbstractContainerMenu {
    /**
     * True for the single equip slot, false when browsing a held backpack's contents.
     */
    public final boolean equipment;
    /**
     * Where the pack lives, in MochilaMod.at() terms: -1 for the equipped attachment, otherwise a
     * player inventory slot index such as a hotbar slot or Inventory.SLOT_OFFHAND.
     */
    public final int source;
    public final int storageSize;
    private final Inventory inventory;
    private final SimpleContainer storage;
    /**
     * The exact stack object in the source slot at opening; identity comparisons against it detect
     * that the slot now holds something else.
     */
    private final ItemStack opened;
    /**
     * Set during clickMenuButton so the per-slot listener does not save after every individual
     * setItem.
     */
    private boolean bulkChange;

    /**
     * Reads the same boolean-then-varint order that MochilaMod's open handler writes, so the
     * client builds a menu matching the server's.
     */
    public BackpackMenu(int id, Inventory inventory, RegistryFriendlyByteBuf buffer) {
        this(id, inventory, buffer.readBoolean(), buffer.readVarInt());
    }

    public BackpackMenu(int id, Inventory inventory, boolean equipped, int source) {
        super(MochilaMod.MENU.get(), id);
        this.inventory = inventory;
        this.equipment = equipped;
        this.source = source;
        storageSize = equipped ? 1 : 27;
        opened = equipped ? ItemStack.EMPTY : MochilaMod.at(inventory.player, source);
        storage = new SimpleContainer(storageSize);
        // Only the server loads contents and attaches the save listener; the client menu starts
        // with empty slots of the same layout.
        if (!inventory.player.level().isClientSide) {
            if (equipped) storage.setItem(0, MochilaMod.equipped(inventory.player));
            else {
                NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.EMPTY);
                // An item without a container component yields the empty contents, so a fresh pack
                // opens with 27 empty slots.
                opened.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY).copyInto(items);
                for (int i = 0; i < 27; i++) storage.setItem(i, items.get(i));
            }
            storage.addListener(container -> save());
        }
        // Storage slots sit in a 9-wide grid of 18-pixel cells, e.g. i = 10 gives x = 8 + 1*18 =
        // 26, y = 18 + 1*18 = 36; the equip slot is a single cell at (80, 30).
        for (int i = 0; i < storageSize; i++)
            addSlot(new Slot(storage, i, equipped ? 80 : 8 + i % 9 * 18, equipped ? 30 : 18 + i / 9 * 18) {
                public boolean mayPlace(ItemStack stack) {
                    // The equip slot accepts only backpacks, one at a time; storage slots reject
                    // backpacks and any item that refuses to go inside container items.
                    return equipped ? MochilaMod.isBackpack(stack) : !MochilaMod.isBackpack(stack) && stack.canFitInsideContainerItems();
                }

                public int getMaxStackSize() {
                    return equipped ? 1 : 64;
                }
            });
        // Menu slots after storage are the three main rows (inventory indices 9..35), then the
        // hotbar (0..8); clickMenuButton relies on this order.
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++) addPlayerSlot(col + row * 9 + 9, 8 + col * 18, 84 + row * 18);
        for (int col = 0; col < 9; col++) addPlayerSlot(col, 8 + col * 18, 142);
    }

    private void addPlayerSlot(int index, int x, int y) {
        addSlot(new Slot(inventory, index, x, y) {
            @Override
            public boolean mayPickup(Player player) {
                // Locks the inventory slot holding the open pack so it cannot be moved while its
                // contents are being edited.
                return equipment || getContainerSlot() != source;
            }

            public boolean mayPlace(ItemStack stack) {
                return equipment || getContainerSlot() != source;
            }
        });
    }

    private void save() {
        if (bulkChange) return;
        if (!(inventory.player instanceof ServerPlayer player)) return;
        if (equipment) {
            player.setData(MochilaMod.EQUIPPED, storage.getItem(0));
            MochilaMod.sync(player);
        } else if (MochilaMod.at(player, source) == opened && MochilaMod.isBackpack(opened)) {
            NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.EMPTY);
            for (int i = 0; i < 27; i++) items.set(i, storage.getItem(i));
            opened.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(items));
            player.getInventory().setChanged();
        }
    }

    public boolean clickMenuButton(Player player, int action) {
        // Rejected on the client, for the equip menu, for action codes outside 0..2, or while the
        // cursor holds an item.
        if (player.level().isClientSide || equipment || !stillValid(player) || action < 0 || action > 2 || !getCarried().isEmpty()) return false;
        bulkChange = true;
        try {
            // Merges equal stacks up to their max size: two stacks of 40 of one item become 64
            // after 24 are moved, and the leftover 16 is added as a new entry.
            if (action == 0) {
                List<ItemStack> compacted = new ArrayList<>();
                for (int i = 0; i < storageSize; i++) {
                    ItemStack remaining = storage.getItem(i).copy();
                    if (remaining.isEmpty()) continue;
                    for (ItemStack target : compacted) {
                        if (!ItemStack.isSameItemSameComponents(target, remaining)) continue;
                        int amount = Math.min(remaining.getCount(), target.getMaxStackSize() - target.getCount());
                        target.grow(amount);
                        remaining.shrink(amount);
                        if (remaining.isEmpty()) break;
                    }
                    if (!remaining.isEmpty()) compacted.add(remaining);
                }
                // Orders the merged stacks by item registry id string, then writes them to the
                // front and empties the rest.
                compacted.sort(Comparator.comparing(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).toString()));
                for (int i = 0; i < storageSize; i++)
                    storage.setItem(i, i < compacted.size() ? compacted.get(i) : ItemStack.EMPTY);
            } else if (action == 1) {
                List<ItemStack> matching = new ArrayList<>();
                for (int i = 0; i < storageSize; i++)
                    if (!storage.getItem(i).isEmpty()) matching.add(storage.getItem(i).copy());
                // Deposits from the three main inventory rows only, moving each stack that matches
                // some item already in the backpack.
                for (int i = storageSize; i < storageSize + 27; i++) {
                    ItemStack candidate = slots.get(i).getItem();
                    if (!candidate.isEmpty() && matching.stream().anyMatch(stack -> ItemStack.isSameItemSameComponents(stack, candidate)))
                        quickMoveStack(player, i);
                }
            } else {
                // Shift-moves every storage slot into the player inventory.
                for (int i = 0; i < storageSize; i++) quickMoveStack(player, i);
            }
        } finally {
            // Reset before save() so that final save is not skipped, then the whole result is sent
            // once.
            bulkChange = false;
            save();
            broadcastChanges();
        }
        return true;
    }

    public boolean stillValid(Player player) {
        // Closes the menu if the player dies, becomes a spectator, or the held pack was moved or
        // replaced.
        return player.isAlive() && !player.isSpectator() &&
                (equipment || MochilaMod.at(player, source) == opened && MochilaMod.isBackpack(opened));
    }

    @Override
    public void clicked(int slotId, int button, ClickType type, Player player) {
        // Blocks a number-key or offhand swap whose button targets the pack's own slot.
        if (!equipment && type == ClickType.SWAP && button == source) return;
        if (!equipment && slotId >= 0 && slotId < slots.size()) {
            Slot slot = slots.get(slotId);
            // Ignores any click on the slot holding the open pack.
            if (slot.container == inventory && slot.getContainerSlot() == source) return;
        }
        super.clicked(slotId, button, type, player);
        save();
    }

    public ItemStack quickMoveStack(Player player, int index) {
        if (index < 0 || index >= slots.size()) return ItemStack.EMPTY;
        Slot slot = slots.get(index);
        if (!slot.hasItem() || !slot.mayPickup(player)) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        if (index < storageSize) {
            // Storage to player fills the player slots from the end first; player to storage fills
            // from the first storage slot.
            if (!moveItemStackTo(stack, storageSize, slots.size(), true)) return ItemStack.EMPTY;
        } else {
            if (!moveItemStackTo(stack, 0, storageSize, false)) return ItemStack.EMPTY;
        }
        // A fully moved stack clears the slot; a partial move just marks it changed.
        if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY);
        else slot.setChanged();
        slot.onTake(player, stack);
        save();
        return original;
    }

    @Override
    public void removed(Player player) {
        save();
        super.removed(player);
        // Tells the player and those tracking it that no held pack is open any more (source -2, no
        // opening pack), keeping the worn backpack look.
        if (!equipment && player instanceof ServerPlayer server)
            PacketDistributor.sendToPlayersTrackingEntityAndSelf(server,
                    new MochilaMod.State(player.getId(), MochilaMod.visual(MochilaMod.equipped(player)), -2, ItemStack.EMPTY));
    }
}
