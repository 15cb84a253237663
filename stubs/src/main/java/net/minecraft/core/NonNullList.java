// Stand-in.
package net.minecraft.core;

/**
 * Accepts nulls here; Minecraft's rejects them.
 */
public class NonNullList<E> extends java.util.ArrayList<E> {
    public static <E> NonNullList<E> create() { return new NonNullList<>(); }

    public static <E> NonNullList<E> withSize(int size, E value) {
        NonNullList<E> list = new NonNullList<>();
        list.addAll(java.util.Collections.nCopies(size, value));
        return list;
    }
}
