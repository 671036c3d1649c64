/*
 * Runs the whole mod on a booted server with one short test per behaviour. The tests cover mod
 * loading and event buses, registry contents and type sizes, class attributes reaching each entity
 * type, the creative tab and spawn eggs. They also cover hit caps for a plain guardian and a boss,
 * the gold guardian's fight, client state driven by a move flag, and the watchdog's hold on travel
 * and removal. The last ones cover the sword that removes a boss and delayed work. The helpers
 * filter registries to the fennedor_01 namespace, hit with f_19802_ cleared, and check that an
 * entity sits in both of the level's entity collections.
 */
package Fennedor.fennedor_01;

import static org.junit.jupiter.api.Assertions.*;

import Fennedor.fennedor_01.entity.AttackMethods.AttackMethods;
import Fennedor.fennedor_01.entity.Guardians.BedrockGuardian;
import Fennedor.fennedor_01.entity.Guardians.GoldGuardian;
import Fennedor.fennedor_01.entity.Guardians.GuardianEntity;
import Fennedor.fennedor_01.entity.Guardians.HackerGuardian;
import Fennedor.fennedor_01.entity.Guardians.WoodGuardian;
import Fennedor.fennedor_01.item.ModCreativeModTabs;
import Fennedor.fennedor_01.item.ModItems;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

/**
 * The mod from its start, a short test for each thing it does. Its resources: ResourcesTest; its
 * client side: ClientTest.
 */
class FennedorModTest {
    final Boot b = new Boot();

    static Set<String> ours(IForgeRegistry<?> r) {
        // Keeps only keys in the fennedor_01 namespace and returns their paths, so sets compare
        // against bare names such as wood_guardian.
        return r.getKeys().stream().filter(k -> k.m_135827_().equals("fennedor_01"))
                .map(ResourceLocation::m_135815_).collect(Collectors.toSet());
    }

    static List<EntityType<?>> types() {
        // Rebuilds each path into a fennedor_01 id and looks the type back up.
        return ours(ForgeRegistries.ENTITY_TYPES).stream()
                .<EntityType<?>>map(p -> ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("fennedor_01", p))).toList();
    }

    void hurt(LivingEntity e, float amount) {
        // Zeroing f_19802_ first lets back-to-back hits each be judged by the entity.
        e.f_19802_ = 0;
        e.m_6469_(b.level.m_269111_().m_269264_(), amount);
    }

    boolean inLevel(Entity e) {
        // Present only when f_143243_ holds the entity and the id lookup in f_157494_ returns this
        // very object, not merely one with the same id.
        return b.level.f_143243_.m_156914_(e) && b.level.f_143244_.f_157494_.m_156812_(e.getId()) == e;
    }

    @Test
    void modConstructedAndSubscribersOnTheirBuses() {
        assertEquals(1, ModLoader.mods().size());
        assertInstanceOf(FennedorMod.class, ModLoader.mods().get(0));
        boolean[] ran = {false};
        // Delay 0 runs at the coming server tick end; posting that event on the mod bus must not
        // run it, and posting it on the Forge bus must.
        AttackMethods.delayedWork(0, () -> ran[0] = true);
        TickEvent.ServerTickEvent end = new TickEvent.ServerTickEvent(TickEvent.Phase.END);
        b.modBus.post(end);
        assertFalse(ran[0], "a FORGE-bus subscriber heard the mod bus");
        MinecraftForge.EVENT_BUS.post(end);
        assertTrue(ran[0]);
    }

    @Test
    void registries() {
        assertEquals(Set.of("guardian", "iron_golem", "gold_golem", "diamond_golem", "hacker_golem",
                "netherite_guardian", "bedrock_guardian", "stone_guardian", "wood_guardian"), ours(ForgeRegistries.ENTITY_TYPES));
        for (EntityType<?> t : types()) {
            // Every type shares the values 0.6, 1.8 and 8 from these three getters and the
            // CREATURE category.
            assertEquals(List.of(0.6f, 1.8f, 8f), List.of(t.m_20678_(), t.m_20679_(), (float) t.m_20681_()), t.toString());
            assertEquals(MobCategory.CREATURE, t.m_20674_());
        }
        assertEquals(Set.of("guardian_spawn_egg", "iron_golem_spawn_egg", "gold_golem_spawn_egg", "diamond_golem_spawn_egg",
                "hacker_guardian_spawn_egg", "netherite_guardian_spawn_egg", "bedrock_guardian_spawn_egg",
                "stone_guardian_spawn_egg", "wood_guardian_spawn_egg", "nether_star_sword"), ours(ForgeRegistries.ITEMS));
        // Sound events are counted, not named.
        assertEquals(13, ours(ForgeRegistries.SOUND_EVENTS).size());
        assertEquals(Set.of("void_particle"), ours(ForgeRegistries.PARTICLE_TYPES));
        assertEquals(Set.of("fennedor_tab"), ours(ForgeRegistries.byKey(Registries.f_279569_)));
    }

    @Test
    void eachTypeGetsItsClassAttributes() throws Exception {
        for (EntityType<?> t : types()) {
            LivingEntity e = (LivingEntity) t.m_20615_(b.level);
            // Calls each class's static createAttributes by reflection, so a type registered with
            // another class's attributes is caught.
            AttributeSupplier want = ((AttributeSupplier.Builder) e.getClass().getMethod("createAttributes").invoke(null)).m_22265_();
            for (Attribute a : List.of(Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22281_, Attributes.f_22284_)) {
                // Attributes the class does not set are skipped rather than compared with a base
                // value.
                if (!want.m_22258_(a)) continue;
                // Each value is checked twice, once in the registered defaults and once on a live
                // entity.
                assertEquals(want.m_22245_(a), DefaultAttributes.m_22297_(t).m_22245_(a), t + " " + a);
                assertEquals(want.m_22245_(a), e.m_21133_(a), 1e-9, t + " " + a);
            }
            // The entity's maximum must equal its class's f_22276_ value.
            assertEquals((float) want.m_22245_(Attributes.f_22276_), e.m_21233_(), t.toString());
        }
    }

    @Test
    void creativeTab() {
        CreativeModeTab tab = ModCreativeModTabs.FENNEDOR_TAB.get();
        assertTrue(CreativeModeTabs.tabs().containsValue(tab));
        assertEquals("Mbt的人形怪", tab.m_40786_().getString());
        assertEquals(0x2E8B57, tab.m_40786_().m_7383_().color().value());
        // The bedrock guardian's egg is the tab icon.
        assertSame(ModItems.BEDROCK_GUARDIAN_SPAWN_EGG.get(), tab.m_40787_().m_41720_());
        List<Item> order = List.of(ModItems.WOOD_GUARDIAN_SPAWN_EGG.get(), ModItems.STONE_GUARDIAN_SPAWN_EGG.get(),
                ModItems.IRON_GOLEM_SPAWN_EGG.get(), ModItems.GOLD_GOLEM_SPAWN_EGG.get(), ModItems.DIAMOND_GOLEM_SPAWN_EGG.get(),
                ModItems.HACKER_GUARDIAN_SPAWN_EGG.get(), ModItems.NETHERITE_GUARDIAN_SPAWN_EGG.get(),
                ModItems.BEDROCK_GUARDIAN_SPAWN_EGG.get(), ModItems.CRAZY_SWORD.get());
        // Wood through bedrock, then the sword; an extra, missing or misplaced item fails the list
        // comparison.
        assertEquals(order, tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void eachEggSpawnsItsType() {
        Map<RegistryObject<Item>, RegistryObject<?>> eggs = Map.of(
                ModItems.GUARDIAN_SPAWN_EGG, ModEntities.GUARDIAN, ModItems.IRON_GOLEM_SPAWN_EGG, ModEntities.IRON_GOLEM,
                ModItems.GOLD_GOLEM_SPAWN_EGG, ModEntities.GOLD_GOLEM, ModItems.DIAMOND_GOLEM_SPAWN_EGG, ModEntities.DIAMOND_GOLEM,
                ModItems.HACKER_GUARDIAN_SPAWN_EGG, ModEntities.HACKER_GUARDIAN,
                ModItems.NETHERITE_GUARDIAN_SPAWN_EGG, ModEntities.NETHERITE_GUARDIAN,
                ModItems.BEDROCK_GUARDIAN_SPAWN_EGG, ModEntities.BEDROCK_GUARDIAN,
                ModItems.STONE_GUARDIAN_SPAWN_EGG, ModEntities.STONE_GUARDIAN, ModItems.WOOD_GUARDIAN_SPAWN_EGG, ModEntities.WOOD_GUARDIAN);
        // Each egg must spawn exactly its own type, and the result must be in both level
        // collections.
        eggs.forEach((egg, type) -> {
            Entity e = b.spawn(egg);
            assertSame(type.get(), e.m_6095_(), egg.getId().toString());
            assertTrue(inLevel(e));
        });
        SpawnEggItem gold = (SpawnEggItem) ModItems.GOLD_GOLEM_SPAWN_EGG.get();
        assertEquals(List.of(0xFFD700, 0xE6A817), List.of(gold.m_43211_(0), gold.m_43211_(1)));
    }

    @Test
    void guardianBodyCapsAHit() {
        WoodGuardian w = b.spawn(ModItems.WOOD_GUARDIAN_SPAWN_EGG);
        b.tick(1);
        hurt(w, 30); // 30 * 0.5 = 15, capped at 5
        assertEquals(55, w.m_21223_());
    }

    @Test
    void bossHealthIsBossMaxLessTheAccumulator() {
        HackerGuardian h = b.spawn(ModItems.HACKER_GUARDIAN_SPAWN_EGG);
        b.tick(1);
        hurt(h, 100); // 100 * 0.4 = 40, capped at 20
        // The accumulator holds the capped 20, and health reads 1000 less it: 980.
        assertEquals(20, h.readDmgAccPlain());
        assertEquals(980, h.m_21223_());
    }

    @Test
    void goldGuardianFight() {
        GoldGuardian g = b.spawn(ModItems.GOLD_GOLEM_SPAWN_EGG);
        b.tick(1);
        b.player.m_5706_(g);
        b.tick(1);
        // After the interaction and one tick the player has a boss bar; its progress is 1 less the
        // accumulator over 220, already below 1.
        ServerBossEvent bar = b.player.bossBars().iterator().next();
        assertTrue(bar.m_8323_());
        assertEquals(1 - g.readDmgAccPlain() / 220, bar.m_142717_(), 1e-6);
        assertTrue(bar.m_142717_() < 1);
        List<String> blows = new ArrayList<>(); // the move running at each drop of the player's health
        float hp = b.player.m_21223_();
        // Adds the running move at each drop of the player's health only when it differs from the
        // last entry, so repeated drops during one move count once; 200 ticks bound the wait.
        for (int i = 0; i < 200 && blows.size() < 2; i++) {
            b.tick(1);
            String move = g.isComboing() ? "combo" : g.isHitting() ? "heavy" : "none";
            if (b.player.m_21223_() < hp && (blows.isEmpty() || !blows.get(blows.size() - 1).equals(move))) blows.add(move);
            hp = b.player.m_21223_();
        }
        // The combo must be the first move to hurt the player and the heavy blow the next.
        assertEquals(List.of("combo", "heavy"), blows);
        // The plain hit that opens the heavy blow brings the void particles.
        assertTrue(b.player.received().contains("particle fennedor_01:void_particle x20"));
    }

    @Test
    void aMoveFlagDrivesItsClientState() {
        GuardianEntity g = b.spawn(ModItems.GUARDIAN_SPAWN_EGG);
        g.m_6034_(0, 0, 8); // out of reach: the dash
        // With the player set as target, one tick lets the client copy show ReadyState running;
        // ten ticks later it has given way to DashState.
        g.m_6710_(b.player);
        b.tick(1);
        GuardianEntity copy = (GuardianEntity) b.server.clientLevel().m_6815_(g.getId());
        assertTrue(copy.ReadyState.m_216984_());
        b.tick(10);
        assertFalse(copy.ReadyState.m_216984_());
        assertTrue(copy.DashState.m_216984_());
    }

    @Test
    void travelCancelledForABoss() {
        HackerGuardian h = b.spawn(ModItems.HACKER_GUARDIAN_SPAWN_EGG);
        b.tick(1);
        // The boss's dimension change returns null and leaves it in the level, not removed.
        assertNull(h.changeDimension(b.server.nether()));
        assertFalse(h.m_213877_());
        assertTrue(inLevel(h));
    }

    @Test
    void watchdogPutsABossBackIntoTheLevel() {
        BedrockGuardian g = b.spawn(ModItems.BEDROCK_GUARDIAN_SPAWN_EGG);
        b.tick(1);
        // superRemove takes it out of both collections; one tick later the watchdog has put it
        // back.
        AttackMethods.superRemove(g);
        assertFalse(inLevel(g));
        b.tick(1);
        assertTrue(inLevel(g));
    }

    @Test
    void swordRemovesAWatchedBoss() {
        BedrockGuardian g = b.spawn(ModItems.BEDROCK_GUARDIAN_SPAWN_EGG);
        b.tick(1);
        ItemStack sword = new ItemStack(ModItems.CRAZY_SWORD.get());
        b.player.m_8061_(EquipmentSlot.MAINHAND, sword);
        // With the sword in the main hand, the interaction and three ticks remove the boss from
        // both collections, cost the sword one point of damage, and send a chat line that starts
        // with [test] and the boss's type id.
        b.player.m_5706_(g);
        b.tick(3);
        assertTrue(g.m_213877_());
        assertFalse(b.level.f_143243_.m_156914_(g));
        assertNull(b.level.f_143244_.f_157494_.m_156812_(g.getId()));
        assertEquals(1, sword.getDamageValue());
        assertTrue(b.player.received().stream().anyMatch(l -> l.startsWith("chat [test] fennedor_01:bedrock_guardian")),
                b.player.received().toString());
    }

    @Test
    void delayedWorkRunsAtTheEndOfItsTick() {
        WoodGuardian w = b.spawn(ModItems.WOOD_GUARDIAN_SPAWN_EGG);
        int[] seen = {-1, -1};
        // Delays count whole ticks and run at the tick's end after the entity has ticked, so the
        // delay-1 work sees f_19797_ at 1 while the delay-2 work still waits.
        AttackMethods.delayedWork(1, () -> seen[0] = w.f_19797_);
        AttackMethods.delayedWork(2, () -> seen[1] = w.f_19797_);
        b.tick(1);
        assertEquals(List.of(1, -1), List.of(seen[0], seen[1])); // after the entity's tick
        b.tick(1);
        // The second tick's end runs the delay-2 work, which sees 2.
        assertEquals(2, seen[1]);
    }
}
