/*
 * Tests the accumulated-damage model of the boss guardians: each hit is scaled by the boss's
 * multiplier, capped, and gated by a five-tick cooldown, and the value read through m_21223_ is
 * BOSSMX minus the accumulator, never below zero. Saved tags are loaded through m_7378_, where the
 * Residue key wins over AccumulatedDamage and any out-of-range value resets the guardian to full.
 * Reaching BOSSMX minus one removes the guardian as KILLED. A refused m_146870_ leaves the
 * guardian in the level and re-tracks it a few ticks later.
 */
package Fennedor.fennedor_01;

import static org.junit.jupiter.api.Assertions.*;

import Fennedor.fennedor_01.entity.Guardians.BedrockGuardian;
import Fennedor.fennedor_01.entity.Guardians.GoldGuardian;
import Fennedor.fennedor_01.entity.Guardians.GuardianHealthBase;
import Fennedor.fennedor_01.item.ModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity.RemovalReason;
import org.junit.jupiter.api.Test;

/** Gold: BOSSMX 220, multiplier 0.5, caps 10, cooldown 5. Bedrock: BOSSMX 1000, multiplier 0.3, caps 15. */
class GuardianHealthBaseTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own Boot and its
     * guardians never meet another test's.
     */
    final Boot b = new Boot();

    <T extends GuardianHealthBase> T boss(net.minecraftforge.registries.RegistryObject<?> egg) {
        // The generic return lets callers assign the result to GoldGuardian or BedrockGuardian
        // without a cast, and the tick after spawning means every test starts from a guardian that
        // has ticked once.
        T g = b.spawn(egg);
        b.tick(1);
        return g;
    }

    GoldGuardian gold() {
        return boss(ModItems.GOLD_GOLEM_SPAWN_EGG);
    }

    void hit(GuardianHealthBase g, float raw) {
        // f_19802_ is zeroed before every call, so a hit being ignored can only come from the
        // guardian's own cooldown, as in the second hit of hitsAccumulateAndHealthFollows.
        g.f_19802_ = 0;
        g.m_6469_(b.level.m_269111_().m_269264_(), raw);
    }

    static CompoundTag tag(String key, float v) {
        CompoundTag t = new CompoundTag();
        // Initialized is always set, and a null key gives a tag holding nothing else, which
        // badSavedValuesReset expects to reset the accumulator.
        t.m_128379_("Initialized", true);
        if (key != null) t.m_128350_(key, v);
        return t;
    }

    @Test
    void hitsAccumulateAndHealthFollows() {
        GoldGuardian g = gold();
        hit(g, 8);                        // * 0.5
        assertEquals(4, g.readDmgAccPlain());
        hit(g, 100);                      // inside the cooldown: nothing
        assertEquals(4, g.readDmgAccPlain());
        // Five ticks clear the cooldown, so the next hit of 100 becomes 50 and is capped to 10,
        // giving 4 + 10 = 14 and health 220 - 14 = 206.
        b.tick(5);
        hit(g, 100);                      // capped at 10
        assertEquals(14, g.readDmgAccPlain());
        assertEquals(206, g.m_21223_());

        BedrockGuardian r = boss(ModItems.BEDROCK_GUARDIAN_SPAWN_EGG);
        hit(r, 100);                      // 30 capped at 15
        assertEquals(15, r.readDmgAccPlain());
        // Health follows the accumulator as 1000 - 15.
        assertEquals(985, r.m_21223_());
    }

    @Test
    void healthNeverBelowZero() {
        GoldGuardian g = gold();
        g.m_7378_(tag("AccumulatedDamage", 215));
        // 215 loaded plus 100 * 0.5 capped to 10 gives 225, so the accumulator may pass BOSSMX
        // while health stops at 0 rather than -5.
        hit(g, 100);                      // 225 taken
        assertEquals(225, g.readDmgAccPlain());
        assertEquals(0, g.m_21223_());
    }

    @Test
    void setHealthAndHealBlocked() {
        GoldGuardian g = gold();
        hit(g, 20);
        // Neither direct sets nor a heal of 50 move anything: 20 * 0.5 = 10 stays accumulated and
        // health stays 210, so health only changes through the accumulator.
        g.m_21153_(1);
        g.m_21153_(220);
        g.m_5634_(50);
        assertEquals(10, g.readDmgAccPlain());
        assertEquals(210, g.m_21223_());
    }

    @Test
    void removedAtBossMaxMinusOne() {
        GoldGuardian stays = gold(), goes = gold();
        // At 218.5 health is 1.5, short of the removal point of 219 (BOSSMX minus one), while 219
        // reaches it and is removed on the next tick.
        stays.m_7378_(tag("AccumulatedDamage", 218.5f));
        goes.m_7378_(tag("AccumulatedDamage", 219));
        b.tick(1);
        assertFalse(stays.m_213877_());
        assertEquals(RemovalReason.KILLED, goes.m_146911_());
        assertTrue(goes.isFennedorDebug());
        assertFalse(b.level.f_143243_.m_156914_(goes));
        b.tick(1);
        // Only the guardian that stays is counted among the player's bars.
        assertEquals(1, b.player.bossBars().size()); // the removed boss shows no bar
    }

    @Test
    void savedAccumulatorLoadsIntoNewGuardian() {
        GoldGuardian src = gold();
        // 30 * 0.5 = 15 is capped to 10, then after the cooldown 13 * 0.5 = 6.5 is added, so the
        // saved tag carries 16.5 and the new guardian reads 220 - 16.5 = 203.5.
        hit(src, 30);
        b.tick(5);
        hit(src, 13);
        CompoundTag saved = new CompoundTag();
        src.m_7380_(saved);
        assertTrue(saved.m_128441_("Residue"));
        GoldGuardian g = gold();
        g.m_7378_(saved);
        assertEquals(16.5f, g.readDmgAccPlain(), 1e-3);
        assertEquals(203.5f, g.m_21223_(), 1e-3);

        // The tag still holds Residue, so the added AccumulatedDamage of 40 is ignored and 16.5
        // remains.
        saved.m_128350_("AccumulatedDamage", 40); // Residue comes first
        g.m_7378_(saved);
        assertEquals(16.5f, g.readDmgAccPlain(), 1e-3);
        g.m_7378_(tag("AccumulatedDamage", 40));
        assertEquals(40, g.readDmgAccPlain());
        // A negative BurntRemains leaves the previous 40 untouched instead of resetting it, unlike
        // the BurntRemains of 10 in badSavedValuesReset.
        g.m_7378_(tag("BurntRemains", -400));
        assertEquals(40, g.readDmgAccPlain());
        g.m_7378_(tag("AccumulatedDamage", 220)); // BOSSMX itself is valid
        assertEquals(220, g.readDmgAccPlain());
    }

    @Test
    void badSavedValuesReset() {
        GoldGuardian g = gold();
        // The cases are NaN, a negative value, half a point above BOSSMX, a BurntRemains of 10, a
        // huge Residue, and a tag with none of the keys.
        Object[][] bad = {{"AccumulatedDamage", Float.NaN}, {"AccumulatedDamage", -1f},
                {"AccumulatedDamage", 220.5f}, {"BurntRemains", 10f}, {"Residue", 1e6f}, {null, 0f}};
        for (Object[] c : bad) {
            // Loading 50 before each case makes a reset to 0 distinguishable from a value merely
            // left unchanged.
            g.m_7378_(tag("AccumulatedDamage", 50));
            g.m_7378_(tag((String) c[0], (Float) c[1]));
            assertEquals(0, g.readDmgAccPlain(), c[0] + " " + c[1]);
            assertEquals(220, g.m_21223_());
        }
    }

    @Test
    void refusedRemovalArmsResync() {
        GoldGuardian g = gold();
        var chunks = b.level.m_7726_();
        // With no refusal armed, untracking through the chunk source is permanent, as the six
        // ticks show.
        chunks.m_8443_(g);                // untracked, nothing armed: stays so
        b.tick(6);
        assertFalse(chunks.tracked().contains(g));

        // The refusal arms a resync: after four ticks the guardian is still untracked and on the
        // fifth it is tracked again.
        g.m_146870_();                    // refused: still in the level
        assertFalse(g.m_213877_());
        assertTrue(b.level.f_143243_.m_156914_(g));
        b.tick(4);
        assertFalse(chunks.tracked().contains(g));
        b.tick(1);                        // RESYNC_DELAY_TICKS later
        assertTrue(chunks.tracked().contains(g));

        g.m_142687_(RemovalReason.UNLOADED_TO_CHUNK); // any other removal goes through
        assertEquals(RemovalReason.UNLOADED_TO_CHUNK, g.m_146911_());
        assertFalse(b.level.f_143243_.m_156914_(g));
        GoldGuardian beaten = gold();
        // At 220 the accumulator has reached BOSSMX, so the same m_146870_ that was refused above
        // now takes the guardian out of f_143243_.
        beaten.m_7378_(tag("AccumulatedDamage", 220));
        beaten.m_146870_();               // at BOSSMX a discard goes through
        assertFalse(b.level.f_143243_.m_156914_(beaten));
    }
}
