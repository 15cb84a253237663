// Stand-in for the mod loader: starts the class path's mods once.
package net.neoforged.fml;

import java.nio.file.*;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;

public final class ModLoader {
    private static boolean loaded;

    public static synchronized void load() throws Exception {
        if (loaded) return;
        loaded = true;
        ClassLoader loader = ModLoader.class.getClassLoader();
        IEventBus modBus = BusBuilder.builder().build();
        List<Class<?>> classes = new ArrayList<>();
        for (var url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            Path root = Path.of(url.toURI()).getParent().getParent();
            for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList())
                classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), "."), false, loader));
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // Registers regardless of side here; NeoForge skips subscribers whose dist does not
            // match.
            if (subscriber != null) (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null) continue;
            var lang = loader.getResourceAsStream("assets/" + mod.value() + "/lang/en_us.json");
            if (lang != null) Component.LANGUAGE.putAll(new com.google.gson.Gson().fromJson(new java.io.InputStreamReader(lang, java.nio.charset.StandardCharsets.UTF_8), Map.class));
            // Needs a constructor taking only the mod bus here; NeoForge also accepts ModContainer
            // and Dist parameters.
            type.getConstructor(IEventBus.class).newInstance(modBus);
        }
        Minecraft minecraft = Minecraft.getInstance();
        for (Event event : List.of(new net.neoforged.neoforge.registries.RegisterEvent(), new net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent(),
                new net.neoforged.fml.event.lifecycle.FMLClientSetupEvent(), new RegisterColorHandlersEvent.Item(minecraft.itemColors),
                new RegisterMenuScreensEvent(), new EntityRenderersEvent.AddLayers(minecraft.playerRenderers), new RegisterKeyMappingsEvent()))
            modBus.post(event);
    }
}
