// Stand-in for the host's ServerLevel: adds entities (join event, lists, tracking, the removal
// callback that takes them out and posts the leave event), ticks them between the START and END
// level tick events, and sends sounds and particles to its players, particles to its client level too.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityInLevelCallback;
import net.minecraft.world.level.entity.EntityTickList;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerLevel extends Level {
    public final EntityTickList f_143243_ = new EntityTickList();
    public final PersistentEntitySectionManager<Entity> f_143244_ = new PersistentEntitySectionManager<>();
    private final ServerChunkCache chunkSource = new ServerChunkCache();
    private final List<ServerPlayer> players = new ArrayList<>();
    @Nullable
    private final ClientLevel client;

    public ServerLevel(@Nullable ClientLevel client) {
        super(false);
        this.client = client;
    }

    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        return players;
    }

    @Override
    public Iterable<Entity> entities() {
        return f_143244_.f_157494_.m_156811_();
    }

    @Override
    public boolean m_7967_(Entity entity) {
        if (f_143244_.f_157491_.contains(entity.m_20148_())) return false;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        f_143244_.f_157491_.add(entity.m_20148_());
        f_143244_.f_157494_.m_156814_(entity);
        f_143243_.m_156908_(entity);
        chunkSource.m_8463_(entity);
        if (entity instanceof ServerPlayer player) players.add(player);
        entity.m_141960_(new Callback(entity));
        return true;
    }

    /** One level tick: START event, every entity still in the tick list, END event. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        for (Entity entity : f_143243_.snapshot()) {
            if (entity.m_213877_()) continue;
            entity.f_19797_++;
            entity.m_8119_();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }

    @Override
    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound,
                        SoundSource source, float volume, float pitch) {
        for (ServerPlayer p : players) {
            if (p != except) p.receive("sound " + sound.m_11660_());
        }
    }

    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        for (ServerPlayer p : players) {
            p.receive("particle " + ForgeRegistries.PARTICLE_TYPES.getKey(type.m_6012_()) + " x" + count);
        }
        if (client != null) client.addParticles(type, x, y, z, count, dx, dy, dz, speed);
        return players.size();
    }

    /** Takes a removed entity out of the level. */
    private final class Callback implements EntityInLevelCallback {
        private final Entity entity;

        Callback(Entity entity) {
            this.entity = entity;
        }

        @Override
        public void m_142044_() {
        }

        @Override
        public void m_142472_(Entity.RemovalReason reason) {
            unload(entity);
        }
    }

    /** Takes the entity out of every list, as its chunk unloading would, and posts the leave event. */
    public void unload(Entity entity) {
        f_143243_.m_156912_(entity);
        f_143244_.f_157494_.m_156822_(entity);
        f_143244_.f_157491_.remove(entity.m_20148_());
        chunkSource.m_8443_(entity);
        players.remove(entity);
        entity.m_141960_(EntityInLevelCallback.f_156799_);
        MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, this));
    }
}
