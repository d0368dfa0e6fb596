// Stand-in for Forge: the host-side loader that finds mods through META-INF/mods.toml and starts them as the game does.
package net.minecraftforge.fml;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    public static Dist dist = Dist.CLIENT;

    private ModLoader() {
    }

    public static void load(Dist dist) throws Exception {
        ModLoader.dist = dist;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Matcher modId;
            try (InputStream in = toml.openStream()) {
                modId = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            // Only the first modId in each mods.toml is loaded, where Forge reads every mod entry
            // in the file.
            if (modId.find()) {
                loadMod(modId.group(1), Path.of(toml.toURI()).getParent().getParent(), loader);
            }
        }
    }

    private static void loadMod(String modId, Path root, ClassLoader loader) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        IEventBus modBus = new IEventBus();
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                FMLJavaModLoadingContext.startLoading(modBus);
                type.getConstructor().newInstance();
            }
        }
        // Forge posts one RegisterEvent per registry; this stub posts a single one, so every
        // DeferredRegister fills its map at once.
        modBus.post(new RegisterEvent());
        if (dist == Dist.CLIENT) {
            modBus.post(new RegisterKeyMappingsEvent());
        }
        for (var tab : CreativeModeTabs.CONTENTS.keySet()) {
            modBus.post(new BuildCreativeModeTabContentsEvent(tab));
        }
        try (InputStream lang = loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
            if (lang != null) {
                Component.addTranslations(lang);
            }
        }
    }
}
