// Stand-in.
package net.minecraft.world.item.crafting;

public interface RecipeSerializer<T extends CustomRecipe> {
    T fromJson(com.google.gson.JsonObject json);
}
