package Fennedor.fennedor_01;

import static org.junit.jupiter.api.Assertions.*;

import Fennedor.fennedor_01.entity.Guardians.GoldGuardian;
import Fennedor.fennedor_01.entity.Guardians.WoodGuardian;
import Fennedor.fennedor_01.item.ModItems;

import java.util.function.BooleanSupplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

/** The gold guardian's combo and heavy blow, their arcs, cooldowns and stop. */
class GoldGuardianAttackGoalTest {

    /** Ticks until c holds, checking each tick that no two moves run at once. */
    static void until(Boot b, GoldGuardian g, BooleanSupplier c, int max) {
        for (int i = 1; i <= max; i++) {
            b.tick(1);
            assertFalse(g.isComboing() && g.isHitting(), "two moves at once");
            if (c.getAsBoolean()) return;
        }
        fail("not within " + max + " ticks");
    }

    static ServerPlayer playerAt(Boot b, String name, double x, double z) {
        ServerPlayer p = new ServerPlayer(b.level, name);
        p.m_6034_(x, 0, z);
        b.level.m_7967_(p);
        return p;
    }

    @Test
    void theComboSweepsTheFrontHalfThenTheHeavyBlowOnlyTheFrontQuarter() {
        Boot b = new Boot();
        GoldGuardian g = b.spawn(ModItems.GOLD_GOLEM_SPAWN_EGG);
        g.m_6034_(0, 0, 1.5); // in reach of the player, whom it faces (-z) once it targets it
        ServerPlayer side = playerAt(b, "Alex", 1.5, 0.7); // about 62 degrees off its facing
        ServerPlayer behind = playerAt(b, "Sam", 0, 3);
        b.player.m_5706_(g); // it targets what hurt it
        until(b, g, () -> b.player.m_21223_() < 20F, 40);
        assertTrue(g.isComboing());
        assertTrue(side.m_21223_() < 20F, "in the 180 degree sweep");
        assertEquals(20F, behind.m_21223_());
        float sideHp = side.m_21223_();
        float hp = b.player.m_21223_();
        until(b, g, () -> b.player.m_21223_() < hp, 80);
        assertTrue(g.isHitting());
        assertEquals(sideHp, side.m_21223_(), "outside the 90 degree blow");
        assertEquals(20F, behind.m_21223_(), "behind: not hit");
    }

    @Test
    void aMoveCoolsTheCombo160TicksOr90BelowHalfHealth() {
        Boot b = new Boot();
        GoldGuardian g = b.spawn(ModItems.GOLD_GOLEM_SPAWN_EGG);
        WoodGuardian w = b.spawn(ModItems.WOOD_GUARDIAN_SPAWN_EGG);
        w.m_6034_(0, 0, 3.5); // a target in reach that outlives every blow
        g.m_6710_(w);
        until(b, g, g::isComboing, 5);
        until(b, g, () -> !g.isComboing(), 30);
        assertEquals(160, g.getComboCooldown());
        b.tick(1);
        assertEquals(159, g.getComboCooldown());
        CompoundTag t = new CompoundTag();
        t.m_128350_("AccumulatedDamage", 150F);
        t.m_128379_("Initialized", true);
        g.m_7378_(t);
        assertTrue(g.m_21223_() < 110F, "below half of 220");
        until(b, g, g::isHitting, 30);
        until(b, g, () -> !g.isHitting(), 40);
        assertEquals(90, g.getComboCooldown());
    }

    @Test
    void stoppingTheGoalClearsBothFlags() {
        Boot b = new Boot();
        GoldGuardian g = b.spawn(ModItems.GOLD_GOLEM_SPAWN_EGG);
        g.m_6710_(b.player);
        until(b, g, g::isComboing, 5);
        g.m_6710_(null);
        b.tick(1);
        assertFalse(g.isComboing());
        assertEquals(160, g.getComboCooldown(), "a move cut short still counts");
        g.m_6710_(b.player); // combo cooling down: the heavy blow comes at once
        until(b, g, g::isHitting, 5);
        g.m_6710_(null);
        b.tick(1);
        assertFalse(g.isHitting());
    }
}
