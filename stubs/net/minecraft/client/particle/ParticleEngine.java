// Stand-in for the host's ParticleEngine: the providers by particle type, each given the sprite set
// that assets/<ns>/particles/<path>.json names for the type's id, and particles made from them.
package net.minecraft.client.particle;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleEngine {
    private static final Pattern TEXTURES = Pattern.compile("\"textures\"\\s*:\\s*\\[([^\\]]*)]");
    private static final Pattern STRING = Pattern.compile("\"([^\"]*)\"");
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
        if (id == null) throw new IllegalStateException("Particle type is not registered: " + type);
        providers.put(type, registration.create(sprites(id)));
    }

    /** A particle from the provider of the options' type, or null when the type has none. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle createParticle(T options, ClientLevel level, double x, double y, double z,
                                                               double xd, double yd, double zd) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
        return provider == null ? null : provider.m_6966_(options, level, x, y, z, xd, yd, zd);
    }

    /** The textures the type's particle json lists; a missing json, or one listing none, fails. */
    private static SpriteSet sprites(ResourceLocation id) {
        String path = "assets/" + id.m_135827_() + "/particles/" + id.m_135815_() + ".json";
        String json;
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing particle definition " + path);
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        List<ResourceLocation> textures = new ArrayList<>();
        Matcher list = TEXTURES.matcher(json);
        if (list.find()) {
            Matcher name = STRING.matcher(list.group(1));
            while (name.find()) textures.add(new ResourceLocation(name.group(1)));
        }
        if (textures.isEmpty()) throw new IllegalStateException("No textures in particle definition " + path);
        int last = textures.size() - 1;
        return (age, lifetime) -> textures.get(Math.min(age, lifetime) * last / Math.max(1, lifetime));
    }

    /** Makes a type's provider from the type's sprite set. */
    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
