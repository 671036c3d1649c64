/*
 * Links the mod's entities and particle to their client-side visuals when the client starts up.
 * Three handlers on the mod bus each fill one registry. The first maps every ModModelLayers key to
 * the method that builds its model geometry. The second binds each ModEntities type to a renderer
 * constructor. The third attaches a sprite-based provider to the void particle type. The renderer
 * and particle handlers call get() on the RegistryObjects, so they depend on the entity and
 * particle registries already being filled when these events fire.
 */
package Fennedor.fennedor_01.client;

import Fennedor.fennedor_01.ModEntities;
import Fennedor.fennedor_01.Particals.ModParticles;
import Fennedor.fennedor_01.client.Particals.VoidParticle;
import Fennedor.fennedor_01.client.entity.BedrockGuardianModel;
import Fennedor.fennedor_01.client.entity.BedrockGuardianRenderer;
import Fennedor.fennedor_01.client.entity.DiamondGolemModel;
import Fennedor.fennedor_01.client.entity.DiamondGolemRenderer;
import Fennedor.fennedor_01.client.entity.GoldGolemModel;
import Fennedor.fennedor_01.client.entity.GoldGolemRenderer;
import Fennedor.fennedor_01.client.entity.GuardianModel;
import Fennedor.fennedor_01.client.entity.GuardianRenderer;
import Fennedor.fennedor_01.client.entity.HackerGuardianModel;
import Fennedor.fennedor_01.client.entity.HackerGuardianRenderer;
import Fennedor.fennedor_01.client.entity.IronGolemModel;
import Fennedor.fennedor_01.client.entity.IronGolemRenderer;
import Fennedor.fennedor_01.client.entity.NetheriteGuardianModel;
import Fennedor.fennedor_01.client.entity.NetheriteGuardianRenderer;
import Fennedor.fennedor_01.client.entity.StoneGolemModel;
import Fennedor.fennedor_01.client.entity.StoneGolemRenderer;
import Fennedor.fennedor_01.client.entity.WoodGolemModel;
import Fennedor.fennedor_01.client.entity.WoodGolemRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps this subscriber from loading on a dedicated server, where the client-only
 * model and renderer classes are absent. Bus.MOD routes it to mod lifecycle events rather than
 * in-game events.
 */
@Mod.EventBusSubscriber(modid = "fennedor_01", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModBusClientEvents {

    /**
     * Each call stores a layer key with a static factory that the game runs to build that layer's
     * mesh. The key, not the model class, is what later model baking looks up, so every key needs
     * exactly one definition here.
     */
    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ModModelLayers.GUARDIAN_LAYER, GuardianModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.IRON_GOLEM_LAYER, IronGolemModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.GOLD_GOLEM_LAYER, GoldGolemModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.DIAMOND_GOLEM_LAYER, DiamondGolemModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.HACKER_GUARDIAN_LAYER, HackerGuardianModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.NETHERITE_GUARDIAN_LAYER, NetheriteGuardianModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.BEDROCK_GUARDIAN_LAYER, BedrockGuardianModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.STONE_GUARDIAN_LAYER, StoneGolemModel::createBodyLayer);
        event.registerLayerDefinition(ModModelLayers.WOOD_GUARDIAN_LAYER, WoodGolemModel::createBodyLayer);

    }
    /**
     * Renderers are stored per entity type, so the order of these nine calls does not matter. A
     * type left out here has no renderer and cannot be drawn.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // get() succeeds here only because entity types are registered before this client event
        // fires.
        event.registerEntityRenderer(ModEntities.GUARDIAN.get(), GuardianRenderer::new);
        event.registerEntityRenderer(ModEntities.IRON_GOLEM.get(), IronGolemRenderer::new);
        event.registerEntityRenderer(ModEntities.GOLD_GOLEM.get(), GoldGolemRenderer::new);
        event.registerEntityRenderer(ModEntities.DIAMOND_GOLEM.get(), DiamondGolemRenderer::new);
        event.registerEntityRenderer(ModEntities.HACKER_GUARDIAN.get(), HackerGuardianRenderer::new);
        event.registerEntityRenderer(ModEntities.NETHERITE_GUARDIAN.get(), NetheriteGuardianRenderer::new);
        event.registerEntityRenderer(ModEntities.STONE_GUARDIAN.get(), StoneGolemRenderer::new);
        event.registerEntityRenderer(ModEntities.WOOD_GUARDIAN.get(),WoodGolemRenderer::new);
        event.registerEntityRenderer(ModEntities.BEDROCK_GUARDIAN.get(),BedrockGuardianRenderer::new);

    }
    /**
     * registerSpriteSet hands the provider the sprites loaded for this particle type, so the
     * provider builds particles from those textures.
     */
    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(ModParticles.VOID_PARTICLE.get(), VoidParticle.Provider::new);
    }
}
