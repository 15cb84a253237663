// Stand-in.
package net.neoforged.neoforge.network.registration;

import java.util.*;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import java.util.function.BiConsumer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Stores handlers in static maps by payload id and never checks versions, unlike NeoForge, which
 * negotiates them on connection.
 */
public record PayloadRegistrar(String version) {
    public static final Map<ResourceLocation, Entry<?>> TO_SERVER = new HashMap<>(), TO_CLIENT = new HashMap<>();

    public <T extends CustomPacketPayload> void playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        TO_CLIENT.put(type.id(), new Entry<>(version, codec, handler));
    }

    public <T extends CustomPacketPayload> void playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        TO_SERVER.put(type.id(), new Entry<>(version, codec, handler));
    }

    public record Entry<T>(String version, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {}
}
