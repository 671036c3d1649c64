/*
 * Pins down DamageLimitedEntity's rules through the iron guardian. The tests cover scaled and
 * capped hits, one counted hit per cooldown, capped drops through the health setter, regeneration,
 * and refused projectiles and effects. They also cover blocked removal, the maximum after its
 * attribute is dropped, and saved accumulated damage. Each test spawns the guardian with the egg
 * and ticks once before acting, and health reads as 180 less the damage counted so far.
 */
package Fennedor.fennedor_01;

import static org.junit.jupiter.api.Assertions.*;

import Fennedor.fennedor_01.entity.Guardians.IronGuardian;
import Fennedor.fennedor_01.item.ModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity.RemovalReason;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;

/** IronGuardian: max 180, multiplier 0.5, single-hit and progressive caps 5, cooldown 5, regen 3 per 20 ticks. */
class DamageLimitedEntityTest {
    final Boot b = new Boot();

    IronGuardian iron() {
        // The tick lets setup finish; maxHealthAttributeLockedAfterInit shows that the f_22276_
        // instance exists before this tick and is gone after it.
        IronGuardian g = b.spawn(ModItems.IRON_GOLEM_SPAWN_EGG);
        b.tick(1);
        return g;
    }

    boolean hit(IronGuardian g, float raw) {
        // Zeroes f_19802_ so each call is judged by the entity's own rules; projectilesDeflected
        // checks that a refused hit leaves it at 0.
        g.f_19802_ = 0;
        return g.m_6469_(b.level.m_269111_().m_269264_(), raw);
    }

    CompoundTag withAcc(IronGuardian g, float acc) {
        CompoundTag t = new CompoundTag();
        g.m_7380_(t);
        // Saves the live guardian first so every other tag is genuine, then overwrites only
        // AccumulatedDamage.
        t.m_128350_("AccumulatedDamage", acc);
        return t;
    }

    @Test
    void multiplierThenSingleHitCap() {
        IronGuardian g = iron();
        hit(g, 8);                       // 8 * 0.5 = 4, under the cap
        assertEquals(176, g.m_21223_());
        // Five ticks end the cooldown so the next hit counts.
        b.tick(5);
        hit(g, 20);                      // 20 * 0.5 = 10, capped at 5 (not 2.5)
        assertEquals(171, g.m_21223_());
    }

    @Test
    void oneCountedHitPerCooldown() {
        IronGuardian g = iron();
        // Both hits fall in the same tick and both report landing, but only the first adds 5.
        assertTrue(hit(g, 20));
        assertTrue(hit(g, 20));          // lands, adds nothing
        assertEquals(175, g.m_21223_());
        // Four ticks is still inside the cooldown; one more ends it.
        b.tick(4);
        hit(g, 20);
        assertEquals(175, g.m_21223_());
        b.tick(1);
        hit(g, 20);
        assertEquals(170, g.m_21223_());
    }

    @Test
    void progressiveCapOnSetHealth() {
        IronGuardian g = iron();
        g.m_21153_(0);                   // grows by at most 5
        assertEquals(175, g.m_21223_());
        g.m_21153_(0);                   // inside the cooldown
        assertEquals(175, g.m_21223_());
        b.tick(5);
        // Five ticks later the setter may lower health by another 5.
        g.m_21153_(0);
        assertEquals(170, g.m_21223_());
    }

    @Test
    void regenerationFloorsAtZero() {
        IronGuardian g = iron();
        hit(g, 8);
        // The 8-point hit counts 4; the first regeneration of 3 leaves 1 taken, so health reads
        // 179.
        b.tick(19);                      // 20th tick since spawn: first regen
        assertEquals(179, g.m_21223_());
        b.tick(20);                      // 4 - 3 - 3 stops at 0
        // The next regeneration lowers 1 to 0 rather than to -2, which is why health reads 180 and
        // not 182.
        assertEquals(180, g.m_21223_());
        hit(g, 20);
        // A fresh 5 from 0 shows that no credit was banked below zero.
        assertEquals(175, g.m_21223_());
    }

    @Test
    void projectilesDeflected() {
        IronGuardian g = iron();
        // Projectile damage is turned away outright: the call returns false and no health is lost.
        assertFalse(g.m_6469_(b.level.m_269111_().projectile(), 20));
        assertEquals(0, g.f_19802_);
        assertEquals(180, g.m_21223_());
    }

    @Test
    void effectsRefused() {
        IronGuardian g = iron();
        // A refused effect leaves the effect list empty.
        assertFalse(g.m_147207_(new MobEffectInstance("poison", 100), null));
        assertTrue(g.effects().isEmpty());
    }

    @Test
    void removalRefusedUntilDepleted() {
        IronGuardian g = iron();
        // Neither a KILLED reason nor m_146870_ removes a guardian that still has health; it stays
        // in f_143243_.
        g.m_142687_(RemovalReason.KILLED);
        g.m_146870_();
        assertFalse(g.m_213877_());
        assertTrue(b.level.f_143243_.m_156914_(g));
        // A chunk-unload reason is not blocked: it is kept and the entity leaves f_143243_.
        g.m_142687_(RemovalReason.UNLOADED_TO_CHUNK);
        assertEquals(RemovalReason.UNLOADED_TO_CHUNK, g.m_146911_());
        assertFalse(b.level.f_143243_.m_156914_(g));

        IronGuardian d = iron();         // beaten to 0: its death ticks' KILLED passes
        // Hits of 20 count 5 each, one per 5-tick cooldown, so 36 rounds take 180 to 0; 100 rounds
        // is only a guard.
        for (int i = 0; i < 100 && d.m_21223_() > 0; i++) {
            hit(d, 20);
            b.tick(5);
        }
        assertEquals(0, d.m_21223_());
        // Twenty-five ticks let the death run its course and record KILLED.
        b.tick(25);
        assertEquals(RemovalReason.KILLED, d.m_146911_());
    }

    @Test
    void maxHealthAttributeLockedAfterInit() {
        IronGuardian g = b.spawn(ModItems.IRON_GOLEM_SPAWN_EGG);
        assertNotNull(g.m_21051_(Attributes.f_22276_));
        b.tick(1);
        assertNull(g.m_21051_(Attributes.f_22276_));
        assertNotNull(g.m_21051_(Attributes.f_22279_));
        // Dropping the attribute instance keeps the maximum at 180.
        assertEquals(180, g.m_21233_());
    }

    @Test
    void saveAndLoadResetBadValues() {
        IronGuardian src = iron();
        hit(src, 20);
        CompoundTag saved = new CompoundTag();
        src.m_7380_(saved);
        // A hit of 20 is stored as 5.
        assertEquals(5, saved.m_128457_("AccumulatedDamage"));
        IronGuardian g = iron();
        g.m_7378_(saved);
        // A fresh guardian loaded with that tag takes the damage on: 175.
        assertEquals(175, g.m_21223_());

        // NaN, negative and over-max reset; the maximum itself is valid, raised by at most 5
        for (float bad : new float[] {Float.NaN, -1, 180.5f}) {
            // Loading 180 between the bad values gives each bad load a known accumulator of 5 to
            // reset from.
            g.m_7378_(withAcc(g, bad));
            assertEquals(180, g.m_21223_(), "value " + bad);
            g.m_7378_(withAcc(g, 180));
            assertEquals(175, g.m_21223_());
        }
    }
}
