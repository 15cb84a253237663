// Stand-in.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public final class Registry<T> {
    private final java.util.List<ResourceLocation> keys = new java.util.ArrayList<>();
    private final java.util.List<T> values = new java.util.ArrayList<>();

    public <V extends T> V register(ResourceLocation key, V value) { keys.add(key); values.add(value); return value; }
    /**
     * Unregistered values throw here; Minecraft's registries return null.
     */
    public ResourceLocation getKey(T value) { return keys.get(values.indexOf(value)); }
    public T get(ResourceLocation key) { return keys.contains(key) ? values.get(keys.indexOf(key)) : null; }
    public int getId(T value) { return values.indexOf(value); }
    public T byId(int id) { return values.get(id); }
}
