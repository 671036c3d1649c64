/*
 * Exercises the removal steps and the delayed-work queue of AttackMethods and the health hold of
 * HealthHandler against the Boot level. inLists reports five membership checks in a fixed order,
 * so a test can assert that an entity is out of every one or still in every one. The removal tests
 * show the sword and the single steps taking guardians out even when a discard is refused, while a
 * player keeps all five. Delayed work is run only by calls to processDelayedWork, so the tests
 * advance it by calling that directly rather than by ticking.
 */
package Fennedor.fennedor_01.entity.AttackMethods;

import static org.junit.jupiter.api.Assertions.*;

import Fennedor.fennedor_01.Boot;
import Fennedor.fennedor_01.entity.Guardians.GuardianHealthBase;
import Fennedor.fennedor_01.item.ModItems;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/**
 * A fresh instance, and so a fresh Boot, for each test method.
 */
class AttackMethodsTest {
    final Boot b = new Boot();

    /** Where the entity is found among the level's lists: tick, uuids, lookup by uuid and id, tracking. */
    List<Boolean> inLists(Entity e) {
        ServerLevel l = b.level;
        // Identity comparisons for the two lookups, so a different entity under the same uuid or
        // id counts as absent.
        return List.of(l.f_143243_.m_156914_(e), l.f_143244_.f_157491_.contains(e.m_20148_()),
                l.f_143244_.f_157494_.m_156819_(e.m_20148_()) == e,
                l.f_143244_.f_157494_.m_156812_(e.getId()) == e, l.m_7726_().tracked().contains(e));
    }

    ItemStack hold() {
        // The returned stack is the one placed in the main hand, so its damage value shows the
        // sword's use.
        ItemStack sword = new ItemStack(ModItems.CRAZY_SWORD.get());
        b.player.m_8061_(EquipmentSlot.MAINHAND, sword);
        return sword;
    }

    @Test
    void swordTakesGoldAndIronOutOfEveryList() {
        List<Boolean> none = List.of(false, false, false, false, false);
        for (var egg : List.of(ModItems.GOLD_GOLEM_SPAWN_EGG, ModItems.IRON_GOLEM_SPAWN_EGG)) {
            Entity g = b.spawn(egg);
            b.tick(1);
            ItemStack sword = hold();
            // For both gold and iron, two ticks after one sword hit the guardian is out of all
            // five lists, m_213877_ is true and the sword has taken 1 damage.
            b.player.m_5706_(g);
            b.tick(2);
            assertEquals(none, inLists(g), egg.getId().toString());
            assertTrue(g.m_213877_());
            assertEquals(1, sword.getDamageValue());
            b.tick(3); // nothing brings it back
            assertEquals(none, inLists(g));
        }
    }

    @Test
    void eachStepWorksPastRefusedRemoval() {
        LivingEntity iron = b.spawn(ModItems.IRON_GOLEM_SPAWN_EGG);
        LivingEntity other = b.spawn(ModItems.IRON_GOLEM_SPAWN_EGG);
        b.tick(1);
        iron.m_146870_();
        assertFalse(iron.m_213877_()); // it refuses a discard
        iron.m_20256_(new Vec3(1, 0, 0));
        double x = iron.m_20185_(), z = iron.m_20189_();
        // Each step is called on the guardian that just refused a discard: exileEntity keeps x and
        // z but puts y below -1000 and replaces the velocity set just before with Vec3.f_82478_.
        AttackMethods.exileEntity(iron);
        assertTrue(iron.m_20186_() < -1000);
        assertEquals(List.of(x, z, Vec3.f_82478_), List.of(iron.m_20185_(), iron.m_20189_(), iron.m_20184_()));
        // superRemove clears all five lists while m_213877_ stays false, and the later
        // ultimateErase still sets KILLED.
        AttackMethods.superRemove(iron);
        assertEquals(List.of(false, false, false, false, false), inLists(iron));
        assertFalse(iron.m_213877_());
        AttackMethods.deepSearch(iron, -1000f);
        // The -1000 passed to deepSearch shows up unclamped, unlike the values clamped by
        // setHealthInTier1 below.
        assertEquals(-1000f, HealthHandler.syncedHealth(iron));
        AttackMethods.ultimateErase(iron);
        assertEquals(Entity.RemovalReason.KILLED, iron.m_146911_());

        // eliminate on a second, untouched iron guardian leaves synced health 0 and isDead true.
        AttackMethods.eliminate(other);
        assertEquals(0f, HealthHandler.syncedHealth(other));
        assertTrue(other.isDead());
    }

    @Test
    void playerIsNeverRemoved() {
        ServerPlayer other = new ServerPlayer(b.level, "Alex");
        b.level.m_7967_(other);
        ItemStack sword = hold();
        // A player hit with the sword and then given superRemove and ultimateErase stays in every
        // list and the level's m_6907_, and the sword takes no damage.
        b.player.m_5706_(other);
        b.tick(3);
        AttackMethods.superRemove(other);
        AttackMethods.ultimateErase(other);
        assertEquals(List.of(true, true, true, true, true), inLists(other));
        assertFalse(other.m_213877_());
        assertEquals(0, sword.getDamageValue());
        assertTrue(b.level.m_6907_().contains(other));
    }

    @Test
    void delayedWorkRunsWhenDueInOrderPastFailures() {
        List<String> log = new ArrayList<>();
        AttackMethods.delayedWork(2, () -> log.add("two"));
        AttackMethods.delayedWork(1, () -> {
            log.add("a");
            AttackMethods.delayedWork(0, () -> log.add("queued meanwhile"));
        });
        AttackMethods.delayedWork(1, () -> { throw new IllegalStateException("boom"); });
        AttackMethods.delayedWork(0, () -> log.add("zero"));
        AttackMethods.delayedWork(-5, () -> log.add("negative"));
        // The first call runs everything due at delay 1 or less in queue order, and the throwing
        // task does not stop the ones after it.
        AttackMethods.processDelayedWork();
        assertEquals(List.of("a", "zero", "negative"), log);
        AttackMethods.processDelayedWork();
        // The delay-0 task queued while the first call ran waits for the second call, after the
        // task queued with delay 2.
        assertEquals(List.of("a", "zero", "negative", "two", "queued meanwhile"), log);
        AttackMethods.processDelayedWork();
        // A third call adds nothing, so each task runs at most once.
        assertEquals(5, log.size());
    }

    @Test
    void holdIsReappliedWhileHeldThenReleased() {
        LivingEntity e = b.spawn(ModItems.IRON_GOLEM_SPAWN_EGG);
        b.tick(1);
        HealthHandler.HealthRelease r = HealthHandler.AttackManagerDemo.healthRelease;
        // Out-of-range values are clamped: 1e9 becomes max health and -3 becomes 0, before 5 is
        // set as the held value.
        HealthHandler.AttackManagerDemo.setHealthInTier1(e, 1e9f);
        assertEquals(e.m_21233_(), HealthHandler.syncedHealth(e)); // clamped to max
        HealthHandler.AttackManagerDemo.setHealthInTier1(e, -3);
        assertEquals(0f, HealthHandler.syncedHealth(e));           // clamped to 0
        HealthHandler.AttackManagerDemo.setHealthInTier1(e, 5);
        for (int sweep = 1; sweep <= 21; sweep++) {
            // Each sweep sets 50, except 2 on sweep 3, then calls serverSweep; for sweeps 1 to 20
            // the rise to 50 is put back to 5 while the fall to 2 stands, and on sweep 21 the hold
            // is over and 50 stays.
            GuardianHealthBase.selfSetHealth(e, sweep == 3 ? 2 : 50);
            r.serverSweep();
            // held for 20 sweeps: a rise is put back, a fall is left alone; then released
            float want = sweep == 3 ? 2 : sweep <= 20 ? 5 : 50;
            assertEquals(want, HealthHandler.syncedHealth(e), "sweep " + sweep);
        }
    }
}
