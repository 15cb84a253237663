/*
 * Runs the host outside JUnit, so it calls load and join itself first. It then prints the pack's
 * title and contents after opening, after a click at (50, 36) that merges the two stone stacks,
 * and after a second B closes the screen. It also saves the 320 by 200 screen image as a PNG under
 * target.
 */
package dev.minetia.mochila;

import static dev.minetia.mochila.MochilaTest.*;

import java.io.File;

import net.minecraft.world.item.*;

// Plays the host's part: a player opens a backpack with B, sorts it and closes it.
public final class Example {
    public static void main(String[] args) throws Exception {
        load();
        MochilaTest host = new MochilaTest();
        host.join();
        ItemStack pack = pack(null, stone(5), dye(DyeColor.RED), stone(7));
        host.hold(0, pack);
        host.press(false);
        System.out.println(host.mc.screen.getTitle().getString() + " holds " + contents(pack));
        host.mc.screen.mouseClicked(50, 36, 0);
        System.out.println("Sorted: " + contents(pack));
        // Type 2 is TYPE_INT_ARGB, so pixels the screen leaves unpainted stay transparent.
        var image = new java.awt.image.BufferedImage(320, 200, 2);
        host.mc.screen.render(new net.minecraft.client.gui.GuiGraphics(image), 0, 0, 0);
        File file = new File("target/backpack-screen.png");
        javax.imageio.ImageIO.write(image, "png", file);
        System.out.println("Screen saved as " + file.getAbsolutePath());
        host.press(false);
        System.out.println("Closed: " + (host.mc.screen == null) + "; the backpack holds " + contents(pack));
    }
}
