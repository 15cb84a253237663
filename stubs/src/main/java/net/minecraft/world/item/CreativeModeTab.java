// Stand-in.
package net.minecraft.world.item;

public class CreativeModeTab {
    net.minecraft.network.chat.Component displayName;
    java.util.function.BiConsumer<Object, Output> displayItemsGenerator;

    public static Builder builder() { return new Builder(); }
    public net.minecraft.network.chat.Component getDisplayName() { return displayName; }

    public java.util.List<ItemStack> getDisplayItems() {
        java.util.List<ItemStack> items = new java.util.ArrayList<>();
        // Reruns the generator with null parameters each call; Minecraft fills items once in
        // buildContents.
        displayItemsGenerator.accept(null, items::add);
        return items;
    }

    public interface Output {
        void accept(ItemStack stack);

        default void accept(Item item) { accept(new ItemStack(item)); }
    }

    public static class Builder extends CreativeModeTab {
        public Builder icon(java.util.function.Supplier<ItemStack> icon) { return this; }
        public CreativeModeTab build() { return this; }
        public Builder title(net.minecraft.network.chat.Component displayName) { this.displayName = displayName; return this; }
        public Builder displayItems(java.util.function.BiConsumer<Object, Output> generator) { displayItemsGenerator = generator; return this; }
    }
}
