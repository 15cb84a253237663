// Stand-in.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public abstract class CustomRecipe {
    /**
     * Discards the category here, unlike Minecraft.
     */
    public CustomRecipe(CraftingBookCategory category) {}

    public abstract boolean matches(CraftingInput input, net.minecraft.world.level.Level level);

    public abstract ItemStack assemble(CraftingInput input, net.minecraft.core.HolderLookup.Provider registries);
}
