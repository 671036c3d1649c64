// Stand-in for Forge's mod loading: finds the mods (the classpath roots holding
// META-INF/mods.toml), constructs each @Mod class with its mod bus, wires every
// @Mod.EventBusSubscriber class to the MOD or FORGE bus (the host is a client with its own
// server, so client-only ones too), then fires the registry events, the attribute creation
// event, the creative tab contents events and the client's loading events. Once per process.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static IEventBus modBus;
    private static final List<Object> MODS = new ArrayList<>();

    private ModLoader() {
    }

    public static synchronized IEventBus load() {
        if (modBus != null) return modBus;
        IEventBus bus = IEventBus.create();
        List<Class<?>> classes = modClasses();
        FMLJavaModLoadingContext.set(bus);
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(Mod.class)) {
                try {
                    MODS.add(c.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Failed to construct mod " + c.getName(), e);
                }
            }
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(c);
        }
        for (IForgeRegistry<?> registry : ForgeRegistries.all()) bus.post(new RegisterEvent(registry));
        bus.post(new EntityAttributeCreationEvent());
        CreativeModeTabs.rebuild(bus);
        Minecraft.getInstance().loadClient(bus);
        modBus = bus;
        return bus;
    }

    public static List<Object> mods() {
        return Collections.unmodifiableList(MODS);
    }

    /** The classes of every classpath root (directory or jar) that holds a mods.toml. */
    private static List<Class<?>> modClasses() {
        List<String> names = new ArrayList<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                if (url.getProtocol().equals("jar")) {
                    try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                        jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(names::add);
                    }
                } else {
                    Path root = Path.of(url.toURI()).getParent().getParent();
                    try (Stream<Path> files = Files.walk(root)) {
                        files.map(p -> root.relativize(p).toString().replace('\\', '/'))
                                .filter(n -> n.endsWith(".class")).forEach(names::add);
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Failed to scan the mods", e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            try {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
            } catch (ClassNotFoundException | LinkageError ignored) {
            }
        }
        return classes;
    }
}
