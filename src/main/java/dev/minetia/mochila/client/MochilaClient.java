/*
 * Client-side record of backpacks per entity id: what each entity wears and any pack animation in
 * progress. Server states arrive through accept, which replaces the worn stack and starts,
 * redirects or releases a Motion. The client tick advances each motion by 1/20 toward open or
 * closed and drops finished ones; BackpackLayer and BackpackScreen read the maps through motion
 * and visual. The same tick turns key presses into open requests to the server. Both maps are
 * cleared on logout so ids from one session cannot leak into the next.
 */
package dev.minetia.mochila.client;

import com.mojang.blaze3d.platform.InputConstants;

import dev.minetia.mochila.MochilaMod;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "mochila", value = Dist.CLIENT)
public final class MochilaClient {
    private static final Map<Integer, ItemStack> EQUIPPED = new HashMap<>();
    private static final Map<Integer, Motion> MOTIONS = new HashMap<>();

    public static final class Motion {
        public ItemStack pack; // viaja mientras dura la animación
        public int source; // slot de origen (-1 = desde la espalda)
        /**
         * Kept in 0..1, with previous holding the value from the tick before so frames can
         * interpolate.
         */
        public float progress;
        public float previous;
        public boolean open;

        Motion(ItemStack pack, int source) {
            this.pack = pack;
            this.source = source;
            open = true;
        }

        /**
         * Example: previous 0.40, progress 0.45 and partialTick 0.5 give 0.425.
         */
        public float value(float partialTick) {
            return previous + (progress - previous) * partialTick;
        }
    }

    public static Motion motion(int id) {
        return MOTIONS.get(id);
    }

    public static ItemStack visual(int id) {
        return EQUIPPED.getOrDefault(id, ItemStack.EMPTY);
    }

    public static void accept(MochilaMod.State state) {
        // An empty stack removes the entry, so visual falls back to ItemStack.EMPTY.
        if (!state.backpack().isEmpty()) EQUIPPED.put(state.entityId(), state.backpack());
        else EQUIPPED.remove(state.entityId());

        Motion motion = MOTIONS.get(state.entityId());
        // Source -2 or an empty opening pack both mean nothing is opening.
        if (state.openingSource() == -2
                || state.openingPack().isEmpty()) {
            // Sin apertura en curso: la animación retrocede sola.
            if (motion != null) motion.open = false;
        } else if (motion == null) {
            // A new motion starts at progress 0 and opens.
            MOTIONS.put(state.entityId(),
                    new Motion(state.openingPack(), state.openingSource()));
        } else { // ida y vuelta conservando posición
            // Reusing the motion keeps its progress, so a pack that was retracting turns around
            // from where it is.
            motion.pack = state.openingPack();
            motion.source = state.openingSource();
            motion.open = true;
        }
    }

    public static boolean equipped(int entityId) {
        return EQUIPPED.containsKey(entityId);
    }

    @SubscribeEvent
    public static void logout(ClientPlayerNetworkEvent.LoggingOut event) {
        EQUIPPED.clear();
        MOTIONS.clear();
    }

    public static final KeyMapping OPEN = new KeyMapping("key.mochila.open",
            InputConstants.Type.KEYSYM, InputConstants.KEY_B, "key.categories.inventory");

    @SubscribeEvent
    public static void tick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level != null) {
            MOTIONS.entrySet().removeIf(entry -> {
                Motion motion = entry.getValue();
                motion.previous = motion.progress;
                // One step per tick, so a full open or close takes 20 ticks.
                float speed = motion.open ? 1.0F / 20.0F : -1.0F / 20.0F;
                motion.progress = Mth.clamp(motion.progress + speed, 0.0F, 1.0F);
                // Entries go when their entity is no longer in the level, or once closed with both
                // values at 0, so the last interpolated frame has reached rest.
                return mc.level.getEntity(entry.getKey()) == null || (!motion.open
                        && motion.progress == 0.0F && motion.previous == 0.0F);
            });
        }

        // Drains every queued press; presses while no player exists or a screen is open are
        // discarded.
        while (OPEN.consumeClick()) {
            if (mc.player == null || mc.screen != null) continue;
            boolean equip = mc.player.isShiftKeyDown();
            // Sneaking always sends an equip request (byte 1). A plain press sends 0 only if
            // either hand holds a backpack or one is worn.
            if (equip || MochilaMod.isBackpack(mc.player.getMainHandItem())
                    || MochilaMod.isBackpack(mc.player.getOffhandItem())
                    || equipped(mc.player.getId())) {
                PacketDistributor.sendToServer(new MochilaMod.Open(equip ? (byte) 1 : 0));
            }
        }
    }

    // La misma tecla que abre la mochila también la cierra:
    // interceptamos la pulsación con la pantalla abierta.
    @SubscribeEvent
    public static void closeWithB(ScreenEvent.KeyPressed.Pre event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null && event.getScreen() instanceof BackpackScreen) {
            // Other keys reach the screen as usual.
            if (!OPEN.matches(event.getKeyCode(), event.getScanCode())) return;
            mc.player.closeContainer();
            OPEN.setDown(false);
            while (OPEN.consumeClick()) {
            } // evita reabrir al cerrar
            // Cancelled so the screen does not also handle the key.
            event.setCanceled(true);
        }
    }
}
