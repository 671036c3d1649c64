/*
 * Tests the server-side guards that keep the mod's boss entities in the world once they leave
 * debug mode, along with several other behaviours. It also covers the release of held health on
 * death, four float strategies nested in MbtTicks, and the WATCHED registry with its watchdog.
 * Each test drives a Boot harness: it spawns from spawn eggs, advances server ticks, then posts
 * Forge events or calls entity methods and checks the outcome. Boss guards are checked twice, on a
 * fresh spawn and on a copy rebuilt from its saved tag, because both paths must end out of debug
 * mode. MbtTicks.WATCHED is static, so its entries outlive a single test and every assertion looks
 * up only the entity at hand.
 */
package Fennedor.fennedor_01.event;

import static org.junit.jupiter.api.Assertions.*;

import Fennedor.fennedor_01.Boot;
import Fennedor.fennedor_01.entity.AttackMethods.HealthHandler;
import Fennedor.fennedor_01.entity.Guardians.BedrockGuardian;
import Fennedor.fennedor_01.entity.Guardians.GuardianHealthBase;
import Fennedor.fennedor_01.event.ForgeEventHandlers.MbtTicks;
import Fennedor.fennedor_01.event.ForgeEventHandlers.MbtTicks.*;
import Fennedor.fennedor_01.item.ModItems;
import java.lang.reflect.Field;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class ForgeEventHandlersTest {
    /**
     * JUnit builds a new test instance for each test method by default, so every test gets its own
     * Boot and world.
     */
    final Boot b = new Boot();

    static final float N = Float.NaN, INF = Float.POSITIVE_INFINITY;

    /**
     * IEventBus.post returns true when a listener cancelled the event, so the result tells whether
     * the death was stopped.
     */
    static boolean deathCancelled(LivingEntity e) {
        return MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(e));
    }

    /**
     * AllowDespawn reports through a Result rather than cancellation: DEFAULT means no handler
     * decided, DENY that one forbade the despawn.
     */
    static Event.Result despawn(Mob m) {
        MobSpawnEvent.AllowDespawn ev = new MobSpawnEvent.AllowDespawn(m);
        MinecraftForge.EVENT_BUS.post(ev);
        return ev.getResult();
    }

    /**
     * The accessor sits in a private static field of LivingEntity, hence reflection; the unchecked
     * cast assumes it keys a Float entry, which is then read straight from the entity's synced
     * data.
     */
    @SuppressWarnings("unchecked")
    static float synced(LivingEntity e) throws Exception {
        Field f = LivingEntity.class.getDeclaredField("f_20961_");
        f.setAccessible(true);
        return e.syncedData().m_135370_((EntityDataAccessor<Float>) f.get(null));
    }

    @Test
    void guardsHoldBossesOutOfDebugOnly() {
        ServerLevel nether = b.server.nether();
        for (RegistryObject<?> egg : new RegistryObject<?>[] {ModItems.GOLD_GOLEM_SPAWN_EGG,
                ModItems.BEDROCK_GUARDIAN_SPAWN_EGG, ModItems.HACKER_GUARDIAN_SPAWN_EGG,
                ModItems.NETHERITE_GUARDIAN_SPAWN_EGG}) {
            GuardianHealthBase g = b.spawn(egg);
            b.tick(1); // first server tick leaves debug mode
            assertFalse(g.isFennedorDebug());
            // A refused dimension change gives null; the egg id in the message names which boss
            // failed.
            assertNull(g.changeDimension(nether), egg.getId().toString());
            assertFalse(g.m_213877_());
            assertTrue(deathCancelled(g));
            assertEquals(Event.Result.DENY, despawn(g));

            CompoundTag saved = g.m_20240_(new CompoundTag()); // a boss loaded from its save: guarded too
            // Unload, build a blank entity of the same type, load the tag into it and add it; the
            // new object replaces g for every check below.
            b.level.unload(g);
            g = (GuardianHealthBase) g.m_6095_().m_20615_(b.level);
            g.m_20258_(saved);
            b.level.m_7967_(g);
            assertFalse(g.isFennedorDebug());
            assertNull(g.changeDimension(nether), egg.getId().toString());
            assertTrue(deathCancelled(g));
            assertEquals(Event.Result.DENY, despawn(g));

            // Turning debug back on must lift every guard: death goes through, despawn falls back
            // to DEFAULT and travel succeeds.
            g.setFennedorDebug(true);
            assertFalse(deathCancelled(g));
            assertEquals(Event.Result.DEFAULT, despawn(g));
            assertNotNull(g.changeDimension(nether));
            // The allowed travel leaves g with m_213877_ true, the opposite of the guarded case
            // above, where it stayed false.
            assertTrue(g.m_213877_());
        }
        // not a boss: untouched by the guards
        Mob iron = b.spawn(ModItems.IRON_GOLEM_SPAWN_EGG);
        // The iron golem gets the same first tick as the bosses, so any difference in outcome
        // comes from it not being a boss.
        b.tick(1);
        assertFalse(deathCancelled(iron));
        assertEquals(Event.Result.DEFAULT, despawn(iron));
        assertNotNull(iron.changeDimension(nether));
    }

    @Test
    void everyDeathReleasesHeldHealth() throws Exception {
        GuardianHealthBase g = b.spawn(ModItems.GOLD_GOLEM_SPAWN_EGG);
        b.tick(1);
        // For both the boss and the player, health is held in tier 1 at 3, a death is posted,
        // health is set directly to 15, and after the release sweep the synced value must read 15.
        // The boss's death is cancelled and the player's is not, so the release has to happen on
        // either path.
        for (LivingEntity e : new LivingEntity[] {g, b.player}) {
            HealthHandler.AttackManagerDemo.setHealthInTier1(e, 3);
            deathCancelled(e); // cancelled for the boss, not for the player
            GuardianHealthBase.selfSetHealth(e, 15);
            HealthHandler.AttackManagerDemo.healthRelease.serverSweep();
            assertEquals(15f, synced(e), e.toString());
        }
    }

    @Test
    void strictEquality() {
        // With 10 as the first argument, a NaN or infinite second argument, or one more than 1
        // above (11.5), gives back the third argument. Exactly 1 above or less than 1 below gives
        // NaN, exactly 1 below gives 10 and 5 gives 14. The 1000 and 1001 cases sit on either side
        // of the cutoff the inline comments name.
        StrictEquality s = StrictEquality.INSTANCE;
        assertEquals(100f, s.apply(10, N, 100));
        assertEquals(100f, s.apply(10, INF, 100));
        assertEquals(100f, s.apply(10, 11.5f, 100)); // above log + 1
        assertEquals(N, s.apply(10, 11, 100));
        assertEquals(N, s.apply(10, 9.5f, 100));     // gap under 1
        assertEquals(10f, s.apply(10, 9, 100));      // gap exactly 1
        assertEquals(14f, s.apply(10, 5, 100));
        assertEquals(1999f, s.apply(1000, 0, 100));  // v == 20 * max
        assertEquals(100f, s.apply(1001, 0, 100));   // v > 20 * max
        // scramble must undo descramble, so a value survives the round trip unchanged.
        assertEquals(1f, s.scramble(s.descramble(1f)));
    }

    @Test
    void rawReset() {
        // A NaN or negative infinite first argument gives the third argument. A first argument
        // 0.005 above or below 100 gives NaN, even with NaN as the second, while 0.02 above
        // already gives 100.
        RawReset r = RawReset.INSTANCE;
        assertEquals(100f, r.apply(N, 0, 100));
        assertEquals(100f, r.apply(-INF, 0, 100));
        assertEquals(N, r.apply(100.005f, 0, 100));
        assertEquals(N, r.apply(99.995f, N, 100));
        assertEquals(100f, r.apply(100.02f, 0, 100));
        assertEquals(100f, r.apply(50, 50, 100));
    }

    @Test
    void tolerantLower() {
        // With 2 passed in and 10 as the first argument, second arguments from 0.005 below up to
        // exactly 2 above give NaN. 12.5 gives the third argument, and 8 gives 12.
        TolerantLower t = new TolerantLower(2);
        assertEquals(100f, t.apply(10, N, 100));
        assertEquals(12f, t.apply(10, 8, 100));
        assertEquals(100f, t.apply(1500, 0, 100));   // v > 20 * max
        assertEquals(2000f, t.apply(1000, 0, 100));  // v == 20 * max
        assertEquals(N, t.apply(10, 9.995f, 100));   // within 0.01 below
        assertEquals(N, t.apply(10, 10, 100));
        assertEquals(N, t.apply(10, 12, 100));       // at the jitter edge
        assertEquals(100f, t.apply(10, 12.5f, 100));
    }

    @Test
    void inverseStrategy() {
        // With 1000 passed in and 0 as the first argument, 990 gives -11 and 999.5 gives NaN. With
        // 10 as the first argument, 991 gives NaN but 991.5 gives the third argument, 7.
        InverseStrategy i = new InverseStrategy(1000);
        assertEquals(7f, i.apply(0, N, 7));
        assertEquals(7f, new InverseStrategy(Float.MAX_VALUE).apply(0, -Float.MAX_VALUE, 7)); // bossMax - hp overflows
        assertEquals(-11f, i.apply(0, 990, 7));
        assertEquals(N, i.apply(0, 999.5f, 7));      // delta under 1
        assertEquals(N, i.apply(10, 991, 7));        // inferred log 1 under the baseline
        assertEquals(7f, i.apply(10, 991.5f, 7));    // more than 1 under
        // -1001 is the accepted edge; first arguments of -600 and 1500 push past it either way and
        // fall back to 7.
        assertEquals(-1001f, i.apply(0, 0, 7));      // newDmg == -bossMax
        assertEquals(7f, i.apply(-600, 0, 7));       // newDmg < -bossMax
        assertEquals(7f, i.apply(1500, -600, 7));    // newDmg > bossMax
        // A second int argument changes the scramble: the output differs both from the raw bits of
        // 12.5f and from the one-argument instance's output, yet its own descramble still restores
        // 12.5f.
        InverseStrategy k = new InverseStrategy(500, 0x7C1A9E35);
        assertNotEquals(Float.floatToRawIntBits(12.5f), Float.floatToRawIntBits(k.scramble(12.5f)));
        assertNotEquals(k.scramble(12.5f), i.scramble(12.5f));
        assertEquals(12.5f, k.descramble(k.scramble(12.5f)));
    }

    @Test
    void watchedFromJoinOrFirstTickUntilLeave() {
        // A boss enters WATCHED only on the tick that ends its debug mode and leaves on unload,
        // while a copy loaded from its save is already in WATCHED on joining, without a tick.
        BedrockGuardian g = b.spawn(ModItems.BEDROCK_GUARDIAN_SPAWN_EGG);
        assertFalse(MbtTicks.WATCHED.containsKey(g.m_20148_())); // joined in debug mode
        b.tick(1);
        // assertSame checks that the entry holds this very object, looked up by the value m_20148_
        // returns.
        assertSame(g, MbtTicks.WATCHED.get(g.m_20148_()).entity);
        b.level.unload(g);
        assertFalse(MbtTicks.WATCHED.containsKey(g.m_20148_()));

        BedrockGuardian j = (BedrockGuardian) g.m_6095_().m_20615_(b.level);
        j.m_20258_(g.m_20240_(new CompoundTag())); // loaded from its save: out of debug mode
        b.level.m_7967_(j);
        assertTrue(MbtTicks.WATCHED.containsKey(j.m_20148_()));

        Entity gold = b.spawn(ModItems.GOLD_GOLEM_SPAWN_EGG); // no spec
        b.tick(1);
        assertFalse(MbtTicks.WATCHED.containsKey(gold.m_20148_()));
    }

    @Test
    void watchdogRevivesAndReRegisters() throws Exception {
        BedrockGuardian g = b.spawn(ModItems.BEDROCK_GUARDIAN_SPAWN_EGG);
        b.tick(1);
        ServerLevel l = b.level;
        // g is taken out of l.f_143243_ and out of both structures in l.f_143244_, then marked
        // KILLED with nonzero f_20919_ and f_20916_; one tick later the watchdog must have undone
        // all of it.
        l.f_143243_.m_156912_(g);
        l.f_143244_.f_157491_.remove(g.m_20148_());
        l.f_143244_.f_157494_.m_156822_(g);
        // The removal reason field is private, so it is set through reflection.
        Field reason = Entity.class.getDeclaredField("f_146795_");
        reason.setAccessible(true);
        reason.set(g, Entity.RemovalReason.KILLED);
        g.f_20919_ = 5;
        g.f_20916_ = 21;
        b.tick(1);
        assertFalse(g.m_213877_());
        assertEquals(0, g.f_20919_);
        assertEquals(0, g.f_20916_);
        assertTrue(l.f_143243_.m_156914_(g));
        assertTrue(l.f_143244_.f_157491_.contains(g.m_20148_()));
        assertSame(g, l.f_143244_.f_157494_.m_156819_(g.m_20148_()));

        l.f_143243_.m_156912_(g); // not ticked, so hurt time stays as set
        g.f_20916_ = 20;
        b.tick(1);
        // The first half's 21 came back as 0, so this pins that 20 is left as set.
        assertEquals(20, g.f_20916_);
    }
}
