// Stand-in.
package net.neoforged.neoforge.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Decodes and handles each payload in-process at once, unlike NeoForge, which sends it over the
 * network connection.
 */
public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) { send(PayloadRegistrar.TO_SERVER.get(payload.type().id()), payload, net.minecraft.client.Minecraft.getInstance().player.server); }
    public static void sendToPlayersTrackingEntityAndSelf(net.minecraft.world.entity.Entity entity, CustomPacketPayload payload) {
        if (entity instanceof ServerPlayer player && player.client != null) send(PayloadRegistrar.TO_CLIENT.get(payload.type().id()), payload, player.client);
    }

    private static <T> void send(PayloadRegistrar.Entry<T> entry, CustomPacketPayload payload, net.minecraft.world.entity.player.Player receiver) {
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        entry.codec().encode(buffer, (T) payload);
        entry.handler().accept(entry.codec().decode(buffer), () -> receiver);
    }
}
