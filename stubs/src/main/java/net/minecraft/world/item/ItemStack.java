// Stand-in: only the dyed colour is sent.
package net.minecraft.world.item;

import net.minecraft.core.component.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.component.DyedItemColor;

import static net.minecraft.core.registries.BuiltInRegistries.ITEM;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    public static final com.mojang.serialization.Codec<ItemStack> OPTIONAL_CODEC = new com.mojang.serialization.Codec<>() {};
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of((b, stack) -> {
        DyedItemColor color = stack.get(DataComponents.DYED_COLOR);
        b.writeVarInt(stack.getCount());
        if (!stack.isEmpty()) b.writeVarInt(ITEM.getId(stack.item)).writeBoolean(color != null);
        if (!stack.isEmpty() && color != null) b.writeVarInt(color.rgb());
    }, b -> {
        int count = b.readVarInt();
        ItemStack stack = count > 0 ? new ItemStack(ITEM.byId(b.readVarInt()), count) : EMPTY;
        if (count > 0 && b.readBoolean()) stack.set(DataComponents.DYED_COLOR, new DyedItemColor(b.readVarInt(), false));
        return stack;
    });
    private final Item item;
    private int count;
    /**
     * Starts empty; Minecraft stacks carry their item's default components.
     */
    private final java.util.Map<DataComponentType<?>, Object> components = new java.util.HashMap<>();

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    /**
     * An empty stack gives null here; Minecraft gives the air item.
     */
    public Item getItem() { return isEmpty() ? null : item; }
    public boolean is(Item item) { return getItem() == item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }
    public int getMaxStackSize() { return isEmpty() ? 64 : item.maxStackSize; }
    public boolean canFitInsideContainerItems() { return item.canFitInsideContainerItems(); }
    public ItemStack copy() { return copyWithCount(count); }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = isEmpty() ? EMPTY : new ItemStack(item, count);
        if (copy != EMPTY) copy.components.putAll(components);
        return copy;
    }

    public ItemStack split(int amount) { ItemStack part = copyWithCount(Math.min(amount, getCount())); shrink(part.getCount()); return part; }
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    public <T> T set(DataComponentType<? super T> type, T value) { return (T) components.put(type, value); }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.is(b.getItem()) && (a.isEmpty() || a.components.equals(b.components)); }
}
