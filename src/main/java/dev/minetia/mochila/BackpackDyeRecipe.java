/*
 * Colours one backpack with the mean RGB of all dyes crafted with it; matches reuses assemble, so
 * a grid is valid exactly when assembly yields a stack.
 */
package dev.minetia.mochila;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;

public final class BackpackDyeRecipe extends CustomRecipe {
    public BackpackDyeRecipe(CraftingBookCategory category) {
        super(category);
    }

    public boolean matches(CraftingInput input, Level level) {
        // The registries are passed as null because assemble never reads them.
        return !assemble(input, null).isEmpty();
    }

    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        ItemStack pack = ItemStack.EMPTY;
        int red = 0, green = 0, blue = 0, dyes = 0;
        for (int i = 0; i < input.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.isEmpty()) continue;
            // Only the first backpack is kept; a second one must pass the dye test below like any
            // other item.
            if (MochilaMod.isBackpack(stack) && pack.isEmpty()) pack = stack;
            else if (!(stack.getItem() instanceof DyeItem dye)) return ItemStack.EMPTY;
            else {
                int color = dye.getDyeColor().getTextureDiffuseColor();
                red += (color >> 16) & 255;
                green += (color >> 8) & 255;
                blue += color & 255;
                dyes++;
            }
        }
        if (pack.isEmpty() || dyes == 0) return ItemStack.EMPTY;
        ItemStack result = pack.copyWithCount(1);
        // Division binds before the shifts, so each channel is a truncated mean: red 255 and 0
        // from two dyes give 127; alpha is forced opaque.
        result.set(DataComponents.DYED_COLOR, new DyedItemColor(0xFF000000 | red / dyes << 16 | green / dyes << 8 | blue / dyes, false));
        return result;
    }

    public boolean canCraftInDimensions(int width, int height) {
        return width * height >= 2;
    }

    public RecipeSerializer<?> getSerializer() {
        return MochilaMod.DYE_RECIPE.get();
    }
}
