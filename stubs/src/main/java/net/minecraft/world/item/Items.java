// Stand-in.
package net.minecraft.world.item;

/**
 * Only stone, shulker box and dyes, unlike Minecraft's full list.
 */
public class Items {
    public static final Item STONE = register("stone", new Item(new Item.Properties()));
    public static final Item SHULKER_BOX = register("shulker_box", new Item(new Item.Properties().stacksTo(1)) {
        public boolean canFitInsideContainerItems() { return false; }
    });

    static { for (DyeColor color : DyeColor.values()) register(color.getName() + "_dye", new DyeItem(color, new Item.Properties())); }
    private static Item register(String name, Item item) { return net.minecraft.core.registries.BuiltInRegistries.ITEM.register(net.minecraft.resources.ResourceLocation.withDefaultNamespace(name), item); }
}
