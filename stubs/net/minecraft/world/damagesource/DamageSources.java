// Stand-in for the host's DamageSources: the damage kinds of a level that the mod and host use.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private static DamageSource of(String id, Entity causing) {
        return new DamageSource(new DamageType(id, Set.of()), causing);
    }

    public DamageSource m_269264_() {
        return of("generic", null);
    }

    public DamageSource m_269425_() {
        return of("magic", null);
    }

    public DamageSource m_269341_() {
        return of("outOfWorld", null);
    }

    public DamageSource m_269333_(LivingEntity mob) {
        return of("mob", mob);
    }

    public DamageSource m_269075_(Player player) {
        return of("player", player);
    }

    /** A projectile shot by nobody, for the host's hurt command. */
    public DamageSource projectile() {
        return new DamageSource(new DamageType("arrow", Set.of(DamageTypeTags.f_268524_)), null);
    }
}
