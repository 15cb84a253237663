/*
 * Sets up the mod: registers the backpack item, its creative tab, a dye recipe serializer, the
 * equipped-backpack player attachment and the backpack menu type, then two network payloads. Open
 * travels client to server and asks to open either the held backpack or the equip slot; State
 * travels server to client and carries a player's worn and currently opened backpacks as bare dyed
 * copies. Helpers map a player to a source code (-1 worn, -2 none, else an inventory slot) and
 * back to the stack there, shared with BackpackMenu.
 */
package dev.minetia.mochila;

import dev.minetia.mochila.client.MochilaClient;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@Mod("mochila")
public final class MochilaMod {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPES =
            DeferredRegister.create(BuiltInRegistries.RECIPE_SERIALIZER, "mochila");
    /**
     * The serializer builds BackpackDyeRecipe with no extra data beyond its crafting category.
     */
    public static final DeferredHolder<RecipeSerializer<?>, SimpleCraftingRecipeSerializer<BackpackDyeRecipe>>
            DYE_RECIPE = RECIPES.register("dye_backpack",
            () -> new SimpleCraftingRecipeSerializer<>(BackpackDyeRecipe::new));
    public static final String ID = "mochila";
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(BuiltInRegistries.ITEM, ID);
    public static final DeferredHolder<Item, Item> BACKPACK = ITEMS.register("backpack", () ->
            new Item(new Item.Properties().stacksTo(1)) {
                // Returning false keeps backpacks out of other container items, which
                // BackpackMenu's storage slots also test.
                public boolean canFitInsideContainerItems() {
                    return false;
                }

                public Component getName(ItemStack stack) {
                    DyedItemColor color = stack.get(DataComponents.DYED_COLOR);
                    // Undyed packs use the brown key; a dye color whose rgb equals a DyeColor's
                    // diffuse color uses that dye's name key; any other rgb uses the custom key.
                    if (color == null) return Component.translatable("item.mochila.backpack.brown");
                    for (DyeColor dye : DyeColor.values())
                        if (dye.getTextureDiffuseColor() == color.rgb())
                            return Component.translatable("item.mochila.backpack." + dye.getName());
                    return Component.translatable("item.mochila.backpack.custom");
                }
            });
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(BuiltInRegistries.CREATIVE_MODE_TAB, ID);
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> TAB = TABS.register("mochila_gptjj",
            () -> CreativeModeTab.builder().title(Component.literal("MochilaGPTJJ"))
                    .icon(() -> new ItemStack(BACKPACK.get())).displayItems((parameters, output) -> {
                        output.accept(BACKPACK.get());
                        // Each tab entry is dyed with the DyeColor's own diffuse color, so getName
                        // resolves it to the matching dye key.
                        for (DyeColor dye : DyeColor.values()) {
                            ItemStack pack = new ItemStack(BACKPACK.get());
                            pack.set(DataComponents.DYED_COLOR, new DyedItemColor(dye.getTextureDiffuseColor(), false));
                            output.accept(pack);
                        }
                    }).build());
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, ID);
    /**
     * Defaults to the empty stack, is saved with the optional item codec so empty is valid, and is
     * copied to the respawned player on death.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<ItemStack>> EQUIPPED = ATTACHMENTS.register(
            "equipped_backpack", () -> AttachmentType.builder(() -> ItemStack.EMPTY)
                    .serialize(ItemStack.OPTIONAL_CODEC).copyOnDeath().build());
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(BuiltInRegistries.MENU, ID);
    public static final DeferredHolder<MenuType<?>, MenuType<BackpackMenu>> MENU =
            MENUS.register("backpack", () -> IMenuTypeExtension.create(BackpackMenu::new));

    public static int color(ItemStack stack) {
        // Reads the dyed rgb, falling back to 0xA77A50 when the stack has no dye component.
        return stack.getOrDefault(DataComponents.DYED_COLOR, new DyedItemColor(0xA77A50, false)).rgb();
    }

    /**
     * Builds a fresh backpack carrying only the dye, so State packets never include container
     * contents; non-backpacks give the empty stack.
     */
    public static ItemStack visual(ItemStack stack) {
        if (!isBackpack(stack)) return ItemStack.EMPTY;
        ItemStack copy = new ItemStack(BACKPACK.get());
        if (stack.has(DataComponents.DYED_COLOR))
            copy.set(DataComponents.DYED_COLOR, stack.get(DataComponents.DYED_COLOR));
        return copy;
    }

    /**
     * Hooks each deferred register and the payload registration listener onto the mod event bus.
     */
    public MochilaMod(IEventBus bus) {
        ITEMS.register(bus);
        TABS.register(bus);
        ATTACHMENTS.register(bus);
        MENUS.register(bus);
        RECIPES.register(bus);
        bus.addListener(MochilaMod::network);
    }

    public static boolean isBackpack(ItemStack stack) {
        return stack.is(BACKPACK.get());
    }

    public static ItemStack equipped(Player player) {
        return player.getData(EQUIPPED);
    }

    /**
     * Main hand wins over offhand; without a held pack, -1 means a worn pack exists and -2 means
     * none.
     */
    public static int source(Player player) {
        if (isBackpack(player.getMainHandItem())) return player.getInventory().selected;
        if (isBackpack(player.getOffhandItem())) return Inventory.SLOT_OFFHAND;
        return isBackpack(equipped(player)) ? -1 : -2;
    }

    /**
     * Inverse of source(): -1 reads the attachment, 0..SLOT_OFFHAND reads that inventory slot, and
     * anything else such as -2 gives the empty stack.
     */
    public static ItemStack at(Player player, int source) {
        return source == -1 ? equipped(player) :
                source >= 0 && source <= Inventory.SLOT_OFFHAND ? player.getInventory().getItem(source) : ItemStack.EMPTY;
    }

    /**
     * Reports an opened pack only when the open menu is a held-pack BackpackMenu; the equip menu
     * and other menus give source -2 with an empty opening pack.
     */
    public static State state(Player player) {
        BackpackMenu menu = player.containerMenu instanceof BackpackMenu m && !m.equipment ? m : null;
        return new State(player.getId(), visual(equipped(player)), menu == null ? -2 : menu.source,
                menu == null ? ItemStack.EMPTY : visual(at(player, menu.source)));
    }

    public static void sync(ServerPlayer player) {
        PacketDistributor.sendToPlayersTrackingEntityAndSelf(player, state(player));
    }

    private static void network(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("5");
        // Incoming states are handed to the client code on the main thread through enqueueWork.
        registrar.playToClient(State.TYPE, State.CODEC,
                (v, c) -> c.enqueueWork(() -> MochilaClient.accept(v)));
        registrar.playToServer(Open.TYPE, Open.CODEC, (v, c) -> c.enqueueWork(() -> {
            // Ignores requests from dead or spectating players.
            if (!(c.player() instanceof ServerPlayer p) || !p.isAlive() || p.isSpectator()) return;
            // Opens only from the plain inventory screen, and only for action 0 (held pack) or 1
            // (equip slot).
            if (p.containerMenu != p.inventoryMenu || v.action() != 0 && v.action() != 1) return;
            boolean equipment = v.action() == 1;
            int source = equipment ? -1 : source(p);
            // With no backpack in either hand, action 0 does nothing.
            if (!equipment && source == -2) return;
            // The buffer writer must match BackpackMenu's buffer constructor: boolean first, then
            // the varint source.
            p.openMenu(new SimpleMenuProvider((id, inv, owner) -> new BackpackMenu(id, inv, equipment, source),
                            Component.literal(equipment ? "Equipar mochila" : "MochilaGPTJJ")),
                    b -> { b.writeBoolean(equipment); b.writeVarInt(source); });
            // Broadcasts the new state, so watchers now see which held pack is open.
            sync(p);
        }));
    }

    /**
     * A client request carrying one action byte; the server handler accepts only 0 and 1.
     */
    public record Open(byte action) implements CustomPacketPayload {
        public static final Type<Open> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(ID, "open"));
        public static final StreamCodec<RegistryFriendlyByteBuf, Open> CODEC =
                StreamCodec.of((b, v) -> b.writeByte(v.action()), b -> new Open(b.readByte()));

        public Type<Open> type() {
            return TYPE;
        }
    }

    public record State(int entityId, ItemStack backpack, int openingSource, ItemStack openingPack)
            implements CustomPacketPayload {
        public static final Type<State> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(ID, "state"));
        /**
         * Encode and decode must keep the same field order: id, worn pack, source, opening pack.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, State> CODEC = StreamCodec.of((b, v) -> {
            b.writeVarInt(v.entityId());
            ItemStack.OPTIONAL_STREAM_CODEC.encode(b, v.backpack());
            b.writeVarInt(v.openingSource());
            ItemStack.OPTIONAL_STREAM_CODEC.encode(b, v.openingPack());
        }, b -> new State(b.readVarInt(), ItemStack.OPTIONAL_STREAM_CODEC.decode(b), b.readVarInt(),
                ItemStack.OPTIONAL_STREAM_CODEC.decode(b)));

        public Type<State> type() {
            return TYPE;
        }
    }
}
