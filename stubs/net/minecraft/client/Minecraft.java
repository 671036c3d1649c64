// Stand-in for the host's Minecraft client: loads the client side of the mods (layer definitions,
// entity renderers baked from them, particle providers), then gives an entity's renderer and makes
// particles. No window, no drawing.
package net.minecraft.client;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final ParticleEngine particleEngine = new ParticleEngine();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Posts the layer definitions event, then the renderers event, then the particle providers event. */
    public void loadClient(IEventBus modBus) {
        Map<ModelLayerLocation, Supplier<LayerDefinition>> suppliers = new LinkedHashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(suppliers));
        Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();
        suppliers.forEach((layer, supplier) -> layers.put(layer, supplier.get()));

        Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
        modBus.post(new EntityRenderersEvent.RegisterRenderers(providers));
        EntityRendererProvider.Context context =
                new EntityRendererProvider.Context(new EntityModelSet(layers), new ItemInHandRenderer());
        providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));

        modBus.post(new RegisterParticleProvidersEvent(particleEngine));
    }

    /** The renderer of the entity's type, or null when its type has none. */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    /** A particle from the provider registered for the options' type, or null when there is none. */
    @Nullable
    public Particle createParticle(ParticleOptions options, ClientLevel level, double x, double y, double z,
                                   double xd, double yd, double zd) {
        return particleEngine.createParticle(options, level, x, y, z, xd, yd, zd);
    }
}
