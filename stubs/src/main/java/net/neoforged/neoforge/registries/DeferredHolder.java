// Stand-in.
package net.neoforged.neoforge.registries;

/**
 * Unbound get gives null; NeoForge throws.
 */
public class DeferredHolder<R, T extends R> implements java.util.function.Supplier<T> {
    final net.minecraft.resources.ResourceLocation id;
    Object value;

    DeferredHolder(net.minecraft.resources.ResourceLocation id) { this.id = id; }
    public T get() { return (T) value; }
}
