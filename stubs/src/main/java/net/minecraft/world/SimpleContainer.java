// Stand-in.
package net.minecraft.world;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer {
    private final ItemStack[] items;
    private final java.util.List<Consumer<SimpleContainer>> listeners = new java.util.ArrayList<>();

    public SimpleContainer(int size) { items = java.util.Collections.nCopies(size, ItemStack.EMPTY).toArray(new ItemStack[0]); }
    public void addListener(Consumer<SimpleContainer> listener) { listeners.add(listener); }
    public ItemStack getItem(int slot) { return items[slot]; }
    /**
     * Stores counts unclamped here; Minecraft trims them to the slot limit.
     */
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; setChanged(); }
    public void setChanged() { listeners.forEach(listener -> listener.accept(this)); }
}
