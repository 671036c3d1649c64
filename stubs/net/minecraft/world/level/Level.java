// Stand-in for the host's Level: client or server side, its players and entities, its damage
// sources, and sounds for its players.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public final boolean f_46443_;
    private final DamageSources damageSources = new DamageSources();

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public abstract List<? extends Player> m_6907_();

    public abstract Iterable<Entity> entities();

    public abstract boolean m_7967_(Entity entity);

    public DamageSources m_269111_() {
        return damageSources;
    }

    /**
     * Plays nothing here, while the host's level sends the sound to nearby players except the one
     * given.
     */
    public void m_6263_(@Nullable Player except, double x, double y, double z, SoundEvent sound,
                        SoundSource source, float volume, float pitch) {
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities()) {
            if (type.isInstance(e) && e.m_20191_().m_82381_(box)) found.add(type.cast(e));
        }
        return found;
    }
}
