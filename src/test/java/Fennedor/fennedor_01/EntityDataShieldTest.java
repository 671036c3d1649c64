/*
 * Checks the synced health of bosses, the value EntityDataShield keeps. The tests show that it
 * follows the damage accumulator and reaches the client copies, and that the watchdog puts outside
 * writes back until the boss is unshielded. They reach the synced item through LivingEntity's
 * private static accessor f_20961_, read by reflection, and write it directly to act as outside
 * code.
 */
package Fennedor.fennedor_01;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;

import Fennedor.fennedor_01.entity.Guardians.BedrockGuardian;
import Fennedor.fennedor_01.entity.Guardians.GoldGuardian;
import Fennedor.fennedor_01.entity.Guardians.GuardianHealthBase;
import Fennedor.fennedor_01.entity.shield.EntityDataShield;
import Fennedor.fennedor_01.item.ModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;

/** A boss's synced (displayed) health. */
class EntityDataShieldTest {
    final Boot b = new Boot();

    @SuppressWarnings("unchecked")
    static EntityDataAccessor<Float> healthKey() throws Exception {
        // The null passed to get works because the field is static; setAccessible opens the
        // private field.
        Field f = LivingEntity.class.getDeclaredField("f_20961_");
        f.setAccessible(true);
        return (EntityDataAccessor<Float>) f.get(null);
    }

    static float synced(LivingEntity e) throws Exception {
        return e.syncedData().m_135370_(healthKey());
    }

    static void write(LivingEntity e, float hp) throws Exception {
        e.syncedData().m_135381_(healthKey(), hp);
    }

    void hit(GuardianHealthBase g, float raw) {
        g.f_19802_ = 0;
        g.m_6469_(b.level.m_269111_().m_269264_(), raw);
    }

    /** Only the watchdog's part of a level tick, so the boss's own tick does not rewrite its health. */
    void watchdogTick() {
        // Posts the END phase of a level tick on the Forge bus, so its subscribers run while no
        // entity ticks.
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, b.level));
    }

    LivingEntity client(LivingEntity e) {
        return (LivingEntity) b.server.clientLevel().m_6815_(e.getId());
    }

    @Test
    void syncedHealthFollowsAccumulator() throws Exception {
        BedrockGuardian r = b.spawn(ModItems.BEDROCK_GUARDIAN_SPAWN_EGG);
        GoldGuardian g = b.spawn(ModItems.GOLD_GOLEM_SPAWN_EGG);
        b.tick(1);
        CompoundTag t = new CompoundTag();
        // Marks the bedrock guardian as set up with 85 taken, so the next counted hit lands on a
        // known total.
        t.m_128379_("Initialized", true);
        t.m_128350_("AccumulatedDamage", 85);
        r.m_7378_(t);
        hit(r, 50);                       // +15: 100 taken
        hit(g, 30);                       // +10
        // The synced values change on the server at once: 1000 less 100, and 220 less 10.
        assertEquals(900, synced(r));
        assertEquals(210, synced(g));
        b.tick(1);
        // One tick carries both to the client copies, whose maximums read 1000 and 220.
        assertEquals(900, client(r).m_21223_());
        assertEquals(1000, client(r).m_21233_());
        assertEquals(210, client(g).m_21223_());
        assertEquals(220, client(g).m_21233_());
    }

    @Test
    void outsideWriteRevertedUntilUnshielded() throws Exception {
        BedrockGuardian r = b.spawn(ModItems.BEDROCK_GUARDIAN_SPAWN_EGG);
        b.tick(1);
        hit(r, 50);
        // The 50-point hit counts 15, so the record is 985; a low value, a NaN and a value above
        // the maximum are each put back to it.
        for (float outside : new float[] {5, Float.NaN, 2000}) {
            write(r, outside);
            watchdogTick();
            assertEquals(985, synced(r), "written " + outside);
        }

        // With the record gone, a lower outside value stays, and a value above 1000 is only cut
        // down to the cap.
        EntityDataShield.unshield(r);
        write(r, 5);
        watchdogTick();
        assertEquals(5, synced(r));
        write(r, 2000);                   // no record: only the cap (BOSSMX) applies
        watchdogTick();
        assertEquals(1000, synced(r));
    }
}
