/*
 * Checks that each spawn egg yields its guardian class with the attribute values of its
 * createAttributes builder and full health on server and client, then times the guardians' moves.
 * Move states are read from the client copy of an entity by reflecting on its public
 * AnimationState fields, so the tests see what the client animates. The until helper ticks Boot
 * one step at a time and returns the tick count at which a condition first held, which lets tests
 * assert exact durations; its heal option restores the player before each tick so long runs of
 * attacks do not kill it.
 */
package Fennedor.fennedor_01;

import static org.junit.jupiter.api.Assertions.*;

import Fennedor.fennedor_01.client.sounds.ModSounds;
import Fennedor.fennedor_01.entity.Guardians.*;
import Fennedor.fennedor_01.item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

/** The guardians' bodies, and the moves whose flags drive the client's animation states. */
class GuardianMovesTest {

    /**
     * Eight attributes are compared, but only those the builder defines are asserted, so a
     * guardian lacking one is not failed for it.
     */
    private static final Attribute[] ATTRS = {Attributes.f_22276_, Attributes.f_22277_,
            Attributes.f_22278_, Attributes.f_22279_, Attributes.f_22281_, Attributes.f_22282_,
            Attributes.f_22283_, Attributes.f_22284_};

    /**
     * Each case pairs an egg with the exact class expected from it and the factory of that class's
     * attribute builder.
     */
    private record Kind(RegistryObject<Item> egg, Class<?> cls, Supplier<AttributeSupplier.Builder> attrs) {}

    /** Ticks until c holds (healing the player first each tick if heal); returns the ticks taken. */
    static int until(Boot b, boolean heal, BooleanSupplier c, int max) {
        // i is 1-based, so a condition true after the first tick returns 1.
        for (int i = 1; i <= max; i++) {
            if (heal) b.player.m_21153_(20);
            b.tick(1);
            if (c.getAsBoolean()) return i;
        }
        // fail is generic and always throws, so returning its result only satisfies the int return
        // type.
        return fail("not within " + max + " ticks");
    }

    /** Whether the client copy of e has its animation state of that name started. */
    static boolean on(Boot b, Entity e, String state) {
        // The server entity's id looks up its copy in the client level, so the state is the one
        // the client received.
        Entity copy = b.server.clientLevel().m_6815_(e.getId());
        try {
            return ((AnimationState) copy.getClass().getField(state).get(copy)).m_216984_();
        } catch (ReflectiveOperationException x) {
            // A missing or unreadable field becomes an AssertionError, so a renamed state fails
            // the test instead of reading as not started.
            throw new AssertionError(x);
        }
    }

    static String sound(RegistryObject<?> s) {
        // The label has the same form as the strings in received(), so contains can match a played
        // sound.
        return "sound " + ((net.minecraft.sounds.SoundEvent) s.get()).m_11660_();
    }

    @Test
    void eachEggGivesItsGuardianWithItsAttributesAndFullHealth() {
        List<Kind> kinds = List.of(
                new Kind(ModItems.WOOD_GUARDIAN_SPAWN_EGG, WoodGuardian.class, WoodGuardian::createAttributes),
                new Kind(ModItems.STONE_GUARDIAN_SPAWN_EGG, StoneGuardian.class, StoneGuardian::createAttributes),
                new Kind(ModItems.IRON_GOLEM_SPAWN_EGG, IronGuardian.class, IronGuardian::createAttributes),
                new Kind(ModItems.DIAMOND_GOLEM_SPAWN_EGG, DiamondGuardian.class, DiamondGuardian::createAttributes),
                new Kind(ModItems.GUARDIAN_SPAWN_EGG, GuardianEntity.class, GuardianEntity::createAttributes),
                new Kind(ModItems.BEDROCK_GUARDIAN_SPAWN_EGG, BedrockGuardian.class, BedrockGuardian::createAttributes),
                new Kind(ModItems.HACKER_GUARDIAN_SPAWN_EGG, HackerGuardian.class, HackerGuardian::createAttributes),
                new Kind(ModItems.NETHERITE_GUARDIAN_SPAWN_EGG, NetheriteGuardian.class, NetheriteGuardian::createAttributes));
        Boot b = new Boot();
        List<LivingEntity> spawned = new ArrayList<>();
        for (Kind k : kinds) {
            LivingEntity e = b.spawn(k.egg());
            // Class equality rather than instanceof, so an egg yielding a subclass fails too.
            assertEquals(k.cls(), e.getClass());
            AttributeSupplier s = k.attrs().get().m_22265_();
            for (Attribute a : ATTRS) {
                if (s.m_22258_(a)) assertEquals(s.m_22245_(a), e.m_21133_(a), 1e-9, k.cls().getSimpleName() + " " + a);
            }
            spawned.add(e);
        }
        // One tick lets the client copies appear and receive their health before both sides are
        // compared with max health.
        b.tick(1);
        for (LivingEntity e : spawned) {
            String name = e.getClass().getSimpleName();
            assertEquals(e.m_21233_(), e.m_21223_(), name);
            assertEquals(e.m_21233_(), ((LivingEntity) b.server.clientLevel().m_6815_(e.getId())).m_21223_(), name);
        }
        // Indices 0 to 3 are wood, stone, iron and diamond in the order of kinds, and each must
        // have strictly less max health than the next.
        for (int i = 0; i < 3; i++) {
            assertTrue(spawned.get(i).m_21233_() < spawned.get(i + 1).m_21233_(), "wood < stone < iron < diamond");
        }
        // The bosses' max health is their BOSSMX.
        assertEquals(1000F, spawned.get(5).m_21233_());
        // Indices 5, 6 and 7 are bedrock, hacker and netherite.
        assertEquals(1000F, spawned.get(6).m_21233_());
        assertEquals(500F, spawned.get(7).m_21233_());
    }

    @Test
    void aParryBlocksTheHitsThenTheCounterLandsAndAHitInTheCooldownLands() {
        for (RegistryObject<Item> egg : List.of(ModItems.GUARDIAN_SPAWN_EGG,
                ModItems.DIAMOND_GOLEM_SPAWN_EGG, ModItems.NETHERITE_GUARDIAN_SPAWN_EGG)) {
            Boot b = new Boot();
            LivingEntity g = b.spawn(egg);
            b.tick(1);
            String name = g.getClass().getSimpleName();
            float full = g.m_21223_();
            // The first hit starts the parry and is itself blocked, leaving health at full.
            b.player.m_5706_(g);
            assertEquals(full, g.m_21223_(), name);
            b.tick(1);
            assertTrue(on(b, g, "ParringState"), name);
            b.player.m_5706_(g); // during the parry: blocked too
            assertEquals(full, g.m_21223_(), name);
            // Nine ticks into the parry it still runs and the player is untouched; the tenth tick
            // ends it and starts the counter that hurts the player.
            b.tick(8);
            assertTrue(on(b, g, "ParringState"), name);
            assertFalse(on(b, g, "CounterAttackState"), name);
            assertEquals(20F, b.player.m_21223_(), name);
            b.tick(1); // the parry has played its 10 ticks: the counter
            assertFalse(on(b, g, "ParringState"), name);
            assertTrue(on(b, g, "CounterAttackState"), name);
            assertTrue(b.player.m_21223_() < 20F, name);
            // Ten ticks later the counter has ended, so no move runs when the next hit comes.
            b.tick(10);
            assertFalse(on(b, g, "CounterAttackState"), name);
            b.player.m_5706_(g); // no move runs, but the parry cools down: the hit lands
            assertTrue(g.m_21223_() < full, name);
        }
    }

    @Test
    void aDashReadiesStandingThenRushesAtTheTargetHitsItAndEnds() {
        Boot b = new Boot();
        IronGuardian g = b.spawn(ModItems.IRON_GOLEM_SPAWN_EGG);
        g.m_6034_(0, 0, 8); // beyond melee reach, within dash range
        g.m_6710_(b.player);
        // The ready state starts on the very first tick after targeting.
        assertEquals(1, until(b, false, () -> on(b, g, "ReadyState"), 3));
        double z = g.m_20189_();
        // The dash starts ten ticks after the ready state, and z is read before the wind-up so
        // standing still can be checked.
        assertEquals(10, until(b, false, () -> on(b, g, "DashState"), 20));
        assertFalse(on(b, g, "ReadyState"));
        assertEquals(z, g.m_20189_(), 1e-9, "stands through the wind-up");
        // The dash runs ten ticks and ends with the guardian moved from z 8 to below 4.
        assertEquals(10, until(b, false, () -> !on(b, g, "DashState"), 20));
        assertTrue(b.player.m_21223_() < 20F, "the dash hit the target");
        assertTrue(g.m_20189_() < 4, "rushed to the target");
    }

    @Test
    void theIronKickThrowsTheTargetBackAndItsStateRunsWithTheFlag() {
        Boot b = new Boot();
        IronGuardian g = b.spawn(ModItems.IRON_GOLEM_SPAWN_EGG);
        g.m_6710_(b.player);
        b.tick(1); // steps into reach and kicks
        assertTrue(on(b, g, "KickingState"));
        assertTrue(b.player.m_21223_() < 20F);
        // A z velocity below -1 on the player shows the kick threw it, not just hurt it.
        assertTrue(b.player.m_20184_().z() < -1, "kicked away from the guardian");
        int n = until(b, false, () -> !on(b, g, "KickingState"), 10);
        // At 20 ticks per second 0.3333 s is about 6.67 ticks, so the state is allowed to end
        // after 6 or 7.
        assertTrue(n >= 6 && n <= 7, "Kick is 0.3333 s: " + n);
    }

    @Test
    void theNetheriteSwingsAlternate() {
        Boot b = new Boot();
        NetheriteGuardian g = b.spawn(ModItems.NETHERITE_GUARDIAN_SPAWN_EGG);
        g.m_6710_(b.player);
        List<String> order = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each round waits for either swing to start, records which one, then waits for it to
            // end; three rounds must give 1, 2, 1, so swings alternate starting from the first.
            until(b, true, () -> on(b, g, "AttackState1") || on(b, g, "AttackState2"), 30);
            assertFalse(on(b, g, "AttackState1") && on(b, g, "AttackState2"));
            order.add(on(b, g, "AttackState1") ? "1" : "2");
            int n = until(b, true, () -> !on(b, g, "AttackState1") && !on(b, g, "AttackState2"), 10);
            assertTrue(n >= 6 && n <= 7, "a swing is 0.3333 s: " + n);
        }
        assertEquals(List.of("1", "2", "1"), order);
    }

    @Test
    void theBedrockRaisesItsHandForASecondThenStrikes() {
        Boot b = new Boot();
        BedrockGuardian g = b.spawn(ModItems.BEDROCK_GUARDIAN_SPAWN_EGG);
        g.m_6710_(b.player);
        String strike = sound(ModSounds.CUSTOM_POWERFUL_ATTACK);
        // The strike sound must not arrive while the hand goes up; the raised hand lasts exactly
        // 20 ticks, one second, and only then do the sound and the damage come.
        until(b, true, () -> on(b, g, "HandsupState"), 120);
        assertFalse(b.player.received().contains(strike));
        assertEquals(20, until(b, true, () -> !on(b, g, "HandsupState"), 30));
        assertTrue(b.player.received().contains(strike));
        assertTrue(b.player.m_21223_() < 20F, "struck");
    }

    @Test
    void theHackerKillSoundPlaysOnlyWhenItsHitLeavesTheTargetDead() {
        Boot b = new Boot();
        HackerGuardian h = b.spawn(ModItems.HACKER_GUARDIAN_SPAWN_EGG);
        WoodGuardian w = b.spawn(ModItems.WOOD_GUARDIAN_SPAWN_EGG);
        w.m_6034_(0, 0, 3.5);
        String kill = sound(ModSounds.CUSTOM_HACKER_KILLING);
        h.m_6710_(b.player);
        // The hacker's hit on the player kills it within five ticks and sends the kill sound.
        until(b, false, () -> b.player.m_21224_(), 5);
        assertTrue(b.player.received().contains(kill));
        // The received list is cleared so the following check sees only sounds sent after
        // retargeting at the wood guardian, which survives its hit.
        b.player.received().clear();
        h.m_6710_(w); // survives the hit
        until(b, false, () -> w.m_21223_() < w.m_21233_(), 25);
        assertFalse(b.player.received().contains(kill));
    }
}
