// Stand-in for Forge's ForgeRegistries: the registries the mod fills, and any other one by key.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    private static final Map<ResourceLocation, IForgeRegistry<?>> ALL = new LinkedHashMap<>();

    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = named(new ResourceLocation("entity_type"));
    public static final IForgeRegistry<Item> ITEMS = named(new ResourceLocation("item"));
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = named(new ResourceLocation("sound_event"));
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = named(new ResourceLocation("particle_type"));

    @SuppressWarnings("unchecked")
    public static <V> IForgeRegistry<V> byKey(ResourceKey<? extends Registry<V>> key) {
        // Any key gives a registry, created empty on first use, while Forge knows only its own
        // registries.
        return named(key.location());
    }

    public static Collection<IForgeRegistry<?>> all() {
        return new ArrayList<>(ALL.values());
    }

    @SuppressWarnings("unchecked")
    private static synchronized <V> IForgeRegistry<V> named(ResourceLocation name) {
        return (IForgeRegistry<V>) ALL.computeIfAbsent(name, n -> new IForgeRegistry<V>() {
            private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

            @Override
            public ResourceLocation getRegistryName() {
                return n;
            }

            // Entries are accepted at any time here, while Forge takes them only before its
            // registries are frozen.
            @Override
            public void register(ResourceLocation key, V value) {
                if (entries.containsKey(key)) throw new IllegalStateException("Duplicate registration " + key);
                entries.put(key, value);
            }

            // An unknown key gives null here, while Forge's defaulted registries, such as items,
            // give their default value.
            @Override
            public V getValue(ResourceLocation key) {
                return entries.get(key);
            }

            @Override
            public ResourceLocation getKey(Object value) {
                for (Map.Entry<ResourceLocation, V> e : entries.entrySet()) {
                    if (e.getValue() == value) return e.getKey();
                }
                return null;
            }

            @Override
            public Collection<ResourceLocation> getKeys() {
                return List.copyOf(entries.keySet());
            }
        });
    }
}
