/*
 * Mod-bus hooks run on the physical client only. They attach the item's dyed-model property and
 * tint to the backpack item, the screen factory to the backpack menu, the render layer to the
 * player renderers and the open key to the key settings.
 */
package dev.minetia.mochila.client;

import dev.minetia.mochila.BackpackMenu;
import dev.minetia.mochila.MochilaMod;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

// Registro cliente de la mochila: propiedad "dyed" (solo teñida), tinte, pantalla, capa y tecla.
@EventBusSubscriber(modid = "mochila", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class ClientRegistration {
    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        // Queued so the registration runs on the main thread after parallel setup. Model overrides
        // can then check the 0/1 value.
        event.enqueueWork(() -> ItemProperties.register(MochilaMod.BACKPACK.get(),
                ResourceLocation.fromNamespaceAndPath("mochila", "dyed"),
                (stack, level, entity, seed) -> stack.has(DataComponents.DYED_COLOR) ? 1.0F : 0.0F));
    }

    @SubscribeEvent
    public static void colors(RegisterColorHandlersEvent.Item event) {
        // Only tint layer 0 takes the pack colour, with alpha forced opaque; every other layer
        // gets white, which leaves its texture unchanged.
        event.register((stack, tint) -> tint == 0 ? 0xFF000000 | MochilaMod.color(stack) : 0xFFFFFFFF,
                MochilaMod.BACKPACK.get());
    }

    @SubscribeEvent
    public static void screens(RegisterMenuScreensEvent event) {
        event.<BackpackMenu, BackpackScreen>register(MochilaMod.MENU.get(),
                (menu, inventory, title) -> new BackpackScreen(menu, inventory, title));
    }

    @SubscribeEvent
    public static void layers(EntityRenderersEvent.AddLayers event) {
        // One layer per player skin model, each bound to that model's renderer; a skin with no
        // renderer is skipped.
        for (PlayerSkin.Model skin : event.getSkins()) {
            PlayerRenderer renderer = event.getSkin(skin);
            if (renderer != null) renderer.addLayer(new BackpackLayer(renderer));
        }
    }

    @SubscribeEvent
    public static void keys(RegisterKeyMappingsEvent event) {
        event.register(MochilaClient.OPEN);
    }
}
