// Stand-in.
package net.minecraft.world.item.crafting;

public record SimpleCraftingRecipeSerializer<T extends CustomRecipe>(Factory<T> constructor) implements RecipeSerializer<T> {
    /**
     * Category is required here; Minecraft defaults it.
     */
    public T fromJson(com.google.gson.JsonObject json) { return constructor.create(CraftingBookCategory.valueOf(json.get("category").getAsString().toUpperCase())); }

    public interface Factory<T extends CustomRecipe> {
        T create(CraftingBookCategory category);
    }
}
