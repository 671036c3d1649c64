// Stand-in for the host's ClientLevel: keeps a client copy of every entity the server tracks,
// gives it the server entity's synced values and position, and ticks it on the client side; makes
// the particles the server sends through the registered providers and ticks them until they end.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final Map<Integer, Entity> copies = new LinkedHashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    private final Random random = new Random();

    public ClientLevel() {
        super(true);
    }

    @Override
    public List<Player> m_6907_() {
        return List.of();
    }

    @Override
    public Iterable<Entity> entities() {
        return new ArrayList<>(copies.values());
    }

    @Override
    public boolean m_7967_(Entity entity) {
        return false;
    }

    @Nullable
    public Entity m_6815_(int id) {
        return copies.get(id);
    }

    /**
     * Makes count particles of the type, each from the provider registered for it (none when the type
     * has no provider): spread around the position by a normal draw times the spread on each axis,
     * moving by a normal draw times the speed.
     */
    public void addParticles(ParticleOptions type, double x, double y, double z, int count,
                             double dx, double dy, double dz, double speed) {
        for (int i = 0; i < count; i++) {
            Particle p = Minecraft.getInstance().createParticle(type, this, x + random.nextGaussian() * dx,
                    y + random.nextGaussian() * dy, z + random.nextGaussian() * dz, random.nextGaussian() * speed,
                    random.nextGaussian() * speed, random.nextGaussian() * speed);
            if (p != null) particles.add(p);
        }
    }

    /** The particles still alive. */
    public List<Particle> particles() {
        return particles;
    }

    /** Mirrors what the server level tracks, then ticks every copy and every particle once. */
    public void syncAndTick(ServerLevel server) {
        Map<Integer, Entity> seen = new LinkedHashMap<>();
        for (Entity source : server.m_7726_().tracked()) {
            Entity copy = copies.get(source.getId());
            if (copy == null && !(source instanceof Player)) {
                copy = source.m_6095_().m_20615_(this);
                if (copy != null) copy.setId(source.getId());
            }
            if (copy == null) continue;
            copy.m_6034_(source.m_20185_(), source.m_20186_(), source.m_20189_());
            copy.m_146922_(source.m_146908_());
            copy.m_146926_(source.m_146909_());
            copy.m_20256_(source.m_20184_());
            copy.syncedData().assignValues(source.syncedData());
            seen.put(source.getId(), copy);
        }
        copies.clear();
        copies.putAll(seen);
        for (Entity copy : seen.values()) {
            copy.f_19797_++;
            copy.m_8119_();
        }
        particles.forEach(Particle::m_5989_);
        particles.removeIf(p -> !p.m_107276_());
    }
}
