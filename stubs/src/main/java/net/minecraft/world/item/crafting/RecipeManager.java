// Stand-in.
package net.minecraft.world.item.crafting;

import com.google.gson.*;

import net.minecraft.resources.ResourceLocation;

public class RecipeManager {
    /**
     * Parses the class-path JSON each call; Minecraft returns an Optional.
     */
    public static CustomRecipe byKey(ResourceLocation id) {
        var in = RecipeManager.class.getClassLoader().getResourceAsStream("data/" + id.namespace() + "/recipe/" + id.path() + ".json");
        JsonObject json = JsonParser.parseReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        return net.minecraft.core.registries.BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString())).fromJson(json);
    }
}
