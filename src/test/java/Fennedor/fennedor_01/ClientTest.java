/*
 * Checks the mod's client side on a booted server. Each test spawns entities on the server, ticks
 * so the client level holds copies, looks a copy up by id and asks the renderer registry to draw
 * or pose it. It covers one renderer and one texture per spawn-egg type, the parry animation
 * moving exactly the parts it animates, the void particle's life and drift, and the data run
 * producing the sword model that ships with the mod.
 */
package Fennedor.fennedor_01;

import static org.junit.jupiter.api.Assertions.*;

import Fennedor.fennedor_01.Particals.ModParticles;
import Fennedor.fennedor_01.client.Particals.VoidParticle;
import Fennedor.fennedor_01.entity.Animations.ParryAnimation;
import Fennedor.fennedor_01.entity.Guardians.GuardianEntity;
import Fennedor.fennedor_01.item.ModItems;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.data.loading.DatagenModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Renderers, animations, the void particle, the data run. */
class ClientTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own Boot and no spawns or
     * ticks carry over.
     */
    final Boot b = new Boot();

    Entity copy(Entity e) {
        // Looks up the client copy by the server entity's id; every test ticks at least once
        // before calling it.
        return b.server.clientLevel().m_6815_(e.getId());
    }

    @SuppressWarnings("unchecked")
    static <T extends LivingEntity> EntityModel<T> pose(Entity copy) {
        // The unchecked casts assume a LivingEntityRenderer, which the first test asserts for
        // every type; 0 is passed as pose's second argument.
        Object r = Minecraft.getInstance().getRenderer(copy);
        return ((LivingEntityRenderer<T, EntityModel<T>>) r).pose((T) copy, 0);
    }

    static Map<String, float[]> rotations(EntityModel<?> model) {
        Map<String, float[]> r = new TreeMap<>();
        // Sorted by part name, each value holds the part's f_104203_, f_104204_ and f_104205_ as
        // they stand after posing.
        model.rootPart().children().forEach((name, p) -> r.put(name, new float[] {p.f_104203_, p.f_104204_, p.f_104205_}));
        return r;
    }

    @Test
    void everyTypeHasItsRendererFromTheBakedLayers() {
        List<Entity> spawned = new ArrayList<>();
        for (ResourceLocation id : ForgeRegistries.ITEMS.getKeys()) {
            Item item = ForgeRegistries.ITEMS.getValue(id);
            // Only spawn eggs in the fennedor_01 namespace count; the sword is a mod item but not
            // an egg, so nine entities result.
            if (id.m_135827_().equals("fennedor_01") && item instanceof SpawnEggItem egg) spawned.add(egg.spawn(b.level, 0, 0, 2));
        }
        b.tick(1);
        Set<ResourceLocation> textures = new HashSet<>();
        for (Entity e : spawned) {
            EntityRenderer<? super Entity> r = Minecraft.getInstance().getRenderer(copy(e));
            assertInstanceOf(LivingEntityRenderer.class, r, e.m_6095_().toString());
            textures.add(r.m_5478_(copy(e)));
            // Every type must expose the same seven humanoid parts.
            assertEquals(Set.of("head", "hat", "body", "rightArm", "leftArm", "rightLeg", "leftLeg"),
                    pose(copy(e)).rootPart().children().keySet(), e.m_6095_().toString());
        }
        assertEquals(9, spawned.size());
        // A set drops duplicates, so nine textures from nine spawns means no two types share one.
        assertEquals(9, textures.size(), "each type its own texture: " + textures);
    }

    @Test
    void startedParryPosesTheGuardParts() {
        GuardianEntity g = b.spawn(ModItems.GUARDIAN_SPAWN_EGG);
        b.tick(1);
        // Four more ticks let the started parry reach the client copy and advance.
        b.player.m_5706_(g); // parried
        b.tick(4);
        GuardianEntity c = (GuardianEntity) copy(g);
        assertTrue(c.ParringState.m_216984_());
        Map<String, float[]> parrying = rotations(pose(c));
        // Stopping the parry state and posing again gives the standing pose to compare against.
        c.ParringState.m_216973_();
        Map<String, float[]> standing = rotations(pose(c));
        for (String part : standing.keySet()) {
            // A part must differ between the two poses exactly when the parry animation has
            // keyframes for it.
            assertEquals(ParryAnimation.parry.boneAnimations().containsKey(part),
                    !Arrays.equals(parrying.get(part), standing.get(part)), part);
        }
    }

    @Test
    void voidParticleLivesAndEnds() {
        Particle p = Minecraft.getInstance().createParticle(ModParticles.VOID_PARTICLE.get(), b.server.clientLevel(),
                1, 2, 3, 0.1, 0, 0);
        assertInstanceOf(VoidParticle.class, p);
        assertEquals(new ResourceLocation("fennedor_01", "void_particle"), ((VoidParticle) p).sprite());
        int age = 0;
        // Ticks the particle by hand while it reports alive; 1000 is a guard so a particle that
        // never ends fails instead of hanging.
        while (p.m_107276_() && age < 1000) {
            p.m_5989_();
            age++;
        }
        // It must outlive one tick yet end on its own, and the 0.1 x speed given at creation must
        // carry it past its starting x of 1.
        assertTrue(age > 1 && age < 1000, "lived " + age);
        assertTrue(p.position().x() > 1, "drifted");
    }

    @Test
    void dataRunWritesTheShippedSwordModel(@TempDir Path dir) throws IOException {
        // Writes generated files into the temporary folder; the sword model must match both
        // patterns and, after trimming, equal the classpath copy, so generator output that differs
        // from the shipped resource fails.
        DatagenModLoader.runDatagen(dir);
        String json = Files.readString(dir.resolve("assets/fennedor_01/models/item/nether_star_sword.json"));
        assertTrue(json.matches("(?s).*\"parent\"\\s*:\\s*\"minecraft:item/handheld\".*"), json);
        assertTrue(json.matches("(?s).*\"textures\"\\s*:\\s*\\{\\s*\"layer0\"\\s*:\\s*\"fennedor_01:item/nether_star_sword\".*"), json);
        try (InputStream shipped = getClass().getResourceAsStream("/assets/fennedor_01/models/item/nether_star_sword.json")) {
            assertNotNull(shipped);
            assertEquals(json.strip(), new String(shipped.readAllBytes(), StandardCharsets.UTF_8).strip());
        }
    }
}
