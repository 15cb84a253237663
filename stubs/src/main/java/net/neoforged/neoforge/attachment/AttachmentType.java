// Stand-in: nothing is saved, no one dies.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

public record AttachmentType<T>(Supplier<T> defaultValueSupplier) {
    public static <T> Builder<T> builder(Supplier<T> defaultValueSupplier) { return new Builder<>(defaultValueSupplier); }

    public record Builder<T>(Supplier<T> defaultValueSupplier) {
        /**
         * Codec and copyOnDeath are ignored here; NeoForge keeps both.
         */
        public Builder<T> serialize(com.mojang.serialization.Codec<T> codec) { return this; }
        public Builder<T> copyOnDeath() { return this; }
        public AttachmentType<T> build() { return new AttachmentType<>(defaultValueSupplier); }
    }
}
