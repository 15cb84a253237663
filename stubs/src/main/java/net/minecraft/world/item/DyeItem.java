// Stand-in.
package net.minecraft.world.item;

public class DyeItem extends Item {
    private final DyeColor dyeColor;

    public DyeItem(DyeColor dyeColor, Properties properties) { super(properties); this.dyeColor = dyeColor; }
    public DyeColor getDyeColor() { return dyeColor; }
    public static DyeItem byColor(DyeColor color) { return (DyeItem) net.minecraft.core.registries.BuiltInRegistries.ITEM.get(net.minecraft.resources.ResourceLocation.withDefaultNamespace(color.getName() + "_dye")); }
}
