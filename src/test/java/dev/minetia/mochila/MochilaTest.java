/*
 * Drives the backpack mod through a client Minecraft whose player is paired with a ServerPlayer,
 * and each test starts in a freshly joined world. Stacks go into the server inventory through
 * hold, and press opens and closes screens. Menu clicks run through the client game mode. Results
 * are read from the pack's CONTAINER component, the server menu, recorded render parts or a
 * rendered image. The helpers build packs and crafting grids and turn contents into short strings,
 * so checks compare plain text.
 */
package dev.minetia.mochila;

import static dev.minetia.mochila.MochilaMod.*;
import static dev.minetia.mochila.client.MochilaClient.*;
import static net.minecraft.core.component.DataComponents.*;
import static net.minecraft.world.inventory.ClickType.*;
import static net.minecraft.world.item.DyeColor.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.*;

import java.util.List;

import net.minecraft.client.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.crafting.*;

import org.junit.jupiter.api.*;

class MochilaTest {
    final Minecraft mc = Minecraft.getInstance();
    /**
     * Reset by join before each test; checks read the server inventory and menu through it.
     */
    net.minecraft.server.level.ServerPlayer server;

    /**
     * Static, so the mod loads once for the whole class; Example calls it directly for the same
     * reason.
     */
    @BeforeAll static void load() throws Exception { net.neoforged.fml.ModLoader.load(); }

    @BeforeEach void join() {
        // Leaves any world an earlier test joined, so inventories, screens and motions don't carry
        // over.
        if (mc.player != null) mc.disconnect();
        mc.join();
        // Must come after join, since the player exists only once the world is joined.
        server = mc.player.server;
    }

    static ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath("mochila", path); }
    static ItemStack stone(int count) { return new ItemStack(Items.STONE, count); }
    static ItemStack dye(DyeColor color) { return new ItemStack(DyeItem.byColor(color)); }
    static String name(ItemStack stack) { return stack.getItem().getName(stack).getString(); }
    /**
     * Lays the stacks out as one row three wide; a grid the dye_backpack recipe refuses gives an
     * empty stack, which dyeing relies on.
     */
    static ItemStack craft(ItemStack... grid) { return RecipeManager.byKey(id("dye_backpack")).assemble(CraftingInput.of(3, 1, List.of(grid)), null); }
    BackpackMenu menu() { return (BackpackMenu) server.containerMenu; }
    ItemStack slot(int slot) { return server.getInventory().getItem(slot); }
    /**
     * Uses the client menu's id and the client game mode, so a click takes the same route as a
     * player's.
     */
    void click(int slot, int button, ClickType type) { mc.gameMode.handleInventoryMouseClick(mc.player.containerMenu.containerId, slot, button, type, mc.player); }
    /**
     * Writes to the server inventory and ticks once; openHeldPack relies on this tick to shut the
     * screen when the held pack is replaced.
     */
    void hold(int slot, ItemStack stack) { server.getInventory().setItem(slot, stack); mc.tick(); }
    void open(ItemStack pack) { hold(0, pack); press(false); }
    /**
     * 66 equals InputConstants.KEY_B. The same key opens a pack or closes the open screen, and
     * with shift held it opens the wear screen (wearPack).
     */
    void press(boolean shift) { mc.player.setShiftKeyDown(shift); mc.keyPress(66); mc.tick(); }

    /**
     * fromItems copies the given stacks, so later changes to them don't reach the pack; a null
     * colour leaves DYED_COLOR unset, which gives the undyed brown pack.
     */
    static ItemStack pack(DyeColor color, ItemStack... contents) {
        ItemStack pack = new ItemStack(BACKPACK.get());
        pack.set(CONTAINER, ItemContainerContents.fromItems(List.of(contents)));
        if (color != null) pack.set(DYED_COLOR, new DyedItemColor(color.getTextureDiffuseColor(), false));
        return pack;
    }

    /**
     * Skips empty slots and keeps slot order, e.g. pack(null, stone(5), dye(RED), stone(7)) gives
     * [5 stone, 1 red_dye, 7 stone].
     */
    static List<String> contents(ItemStack pack) {
        return pack.get(CONTAINER).items().stream().filter(stack -> !stack.isEmpty()).map(stack -> stack.getCount() + " " + net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(stack.getItem()).path()).toList();
    }

    /**
     * Every render type maps to one recording buffer, so the list holds each part the first player
     * renderer draws, in draw order.
     */
    List<VertexConsumer.Drawn> render() {
        VertexConsumer buffer = new VertexConsumer();
        mc.playerRenderers.values().iterator().next().render(mc.player, 0, new PoseStack(), type -> buffer, 0);
        return buffer.drawn;
    }

    @Test void loading() throws Exception {
        assertEquals("5", net.neoforged.neoforge.network.registration.PayloadRegistrar.TO_SERVER.get(id("open")).version());
        assertTrue(new String(getClass().getResourceAsStream("/mochila.mixins.json").readAllBytes()).contains("[\"BackpackPoseMixin\", \"HeldBackpackMixin\"]"));
    }

    @Test void name() {
        assertEquals("Mochila marrón", name(pack(null)));
        assertFalse(pack(null).canFitInsideContainerItems() || pack(null).getMaxStackSize() > 1);
        for (DyeColor color : DyeColor.values()) assertFalse(name(pack(color)).startsWith("item."));
        // Two dyes at once give the generic dyed name, not one colour's name.
        assertEquals("Mochila teñida", name(craft(pack(null), dye(RED), dye(BLUE))));
    }

    @Test void creativeTab() {
        List<ItemStack> items = TAB.get().getDisplayItems();
        // One undyed entry plus one for each of the 16 DyeColor values; only the undyed first
        // entry and BLACK, the last constant, at index 16 are checked.
        assertEquals(17, items.size());
        assertNull(items.get(0).get(DYED_COLOR));
        assertEquals(BLACK.getTextureDiffuseColor(), items.get(16).get(DYED_COLOR).rgb());
    }

    @Test void dyeing() {
        ItemStack blue = pack(BLUE, stone(4)), red = craft(blue, dye(RED));
        assertEquals("Mochila roja", name(red));
        // Re-dyeing keeps the stored items.
        assertEquals("[4 stone]", contents(red).toString());
        assertEquals(0xFFD78331, craft(blue, dye(RED), dye(YELLOW)).get(DYED_COLOR).rgb());
        // All four grids are refused: a dye with no pack, two packs, a stray stone, and a pack
        // with no dye.
        for (ItemStack refused : List.of(craft(dye(RED)), craft(blue, dye(RED), blue), craft(blue, dye(RED), stone(1)), craft(blue))) assertTrue(refused.isEmpty());
    }

    @Test void openHeldPack() {
        press(false);
        assertNull(mc.screen);
        ItemStack pack = pack(null, stone(5));
        hold(0, pack);
        hold(9, stone(2));
        hold(10, new ItemStack(Items.SHULKER_BOX));
        hold(11, pack(null));
        press(false);
        assertEquals("MochilaGPTJJ", mc.screen.getTitle().getString());
        // Menu slots 27 to 29 show inventory slots 9 to 11; only the 2 stone gets in (5 + 2 = 7),
        // while the shulker box and the second pack stay out.
        for (int slot = 27; slot < 30; slot++) click(slot, 0, QUICK_MOVE);
        assertEquals("[7 stone]", contents(pack).toString());
        // Clicks aimed at the open pack's own slot must not move it, so slot 0 still holds the
        // very same stack object.
        click(54, 0, PICKUP);
        click(55, 0, SWAP);
        assertSame(pack, slot(0));
        // Replacing the held pack shuts its screen.
        hold(0, stone(1));
        assertNull(mc.screen);
        // An offhand pack opens too; menu slot 40 shows inventory slot 22, so its 1 stone joins
        // the 7 to make 8.
        hold(40, pack);
        hold(22, stone(1));
        press(false);
        click(40, 0, QUICK_MOVE);
        assertEquals("[8 stone]", contents(pack).toString());
    }

    @Test void openWornPack() {
        server.setData(EQUIPPED, pack(null, stone(5)));
        sync(server);
        // With no pack held, B opens the worn one; picking up its only stack leaves it empty.
        press(false);
        click(0, 0, PICKUP);
        assertEquals("[]", contents(equipped(server)).toString());
    }

    @Test void wearPack() {
        hold(0, pack(RED));
        hold(1, pack(null));
        press(true);
        assertEquals("Equipar mochila", mc.screen.getTitle().getString());
        // The red pack from slot 0 ends up worn (the render finds it) while the undyed one stays
        // in slot 1.
        click(28, 0, QUICK_MOVE);
        click(29, 0, QUICK_MOVE);
        assertFalse(menu().clickMenuButton(server, 0));
        mc.player.closeContainer();
        assertTrue(isBackpack(slot(1)));
        var drawn = render();
        assertTrue(drawn.stream().anyMatch(part -> part.color() == 0xFF644833));
        assertTrue(drawn.stream().anyMatch(part -> part.what() instanceof ItemStack stack && name(stack).equals("Mochila roja")));
    }

    @Test void buttons() {
        hold(0, pack(null, stone(5), dye(RED), stone(7)));
        hold(1, stone(4));
        hold(9, stone(10));
        press(false);
        // First button: the two stone stacks merge, 5 + 7 = 12, and the dye is listed first.
        mc.screen.mouseClicked(50, 36, 0);
        assertEquals("[1 red_dye, 12 stone]", contents(slot(0)).toString());
        // Second button: the 10 stone from inventory slot 9 come in (12 + 10 = 22), but the 4 in
        // slot 1 don't.
        mc.screen.mouseClicked(50, 60, 0);
        assertEquals("[1 red_dye, 22 stone]", contents(slot(0)).toString());
        click(0, 0, PICKUP);
        // While the cursor carries a stack, buttons 2 and 3 are refused.
        assertFalse(menu().clickMenuButton(server, 2) || menu().clickMenuButton(server, 3));
        click(0, 0, PICKUP);
        // Third button: the pack is emptied.
        mc.screen.mouseClicked(50, 84, 0);
        assertEquals("[]", contents(slot(0)).toString());
    }

    @Test void closeWithB() {
        open(pack(null));
        press(false);
        assertNull(mc.screen);
    }

    @Test void openingAnimation() {
        int id = server.getId();
        open(pack(null));
        // Position of the first drawn part right after opening, compared below with where it is 20
        // ticks later.
        var hand = render().get(0).at();
        for (int i = 0; i < 20; i++) mc.tick();
        assertEquals(4, ((ItemStack) render().get(0).what()).get(CUSTOM_MODEL_DATA).value());
        assertNotEquals(hand, render().get(0).at());
        press(false);
        // Closing runs the motion backwards, with progress below its previous value; 22 ticks
        // later the entry for this entity id is gone.
        assertTrue(motion(id).progress < motion(id).previous);
        for (int i = 0; i < 22; i++) mc.tick();
        assertNull(motion(id));
    }

    @Test void screen() {
        open(pack(BLACK, stone(1)));
        var image = new java.awt.image.BufferedImage(320, 200, 2);
        mc.screen.render(new net.minecraft.client.gui.GuiGraphics(image), 0, 0, 0);
        assertEquals(0xFF1E1E22, image.getRGB(77, 29));
        assertEquals(0xFFF0CB87, image.getRGB(80, 97));
    }

    @Test void tintAndDyedProperty() {
        var tint = mc.itemColors.get(BACKPACK.get());
        // An undyed pack gets a fixed brown tint, a dyed one its dye's colour.
        assertEquals(0xFFA77A50, tint.getColor(pack(null), 0));
        assertEquals(RED.getTextureDiffuseColor(), tint.getColor(pack(RED), 0));
        assertEquals(1.0F, net.minecraft.client.renderer.item.ItemProperties.getProperty(pack(RED), id("dyed")).unclampedCall(pack(RED), null, null, 0));
    }

    @Test void leavingTheWorld() {
        open(pack(null));
        mc.disconnect();
        // Disconnecting drops the open pack's motion.
        assertNull(motion(server.getId()));
    }
}
