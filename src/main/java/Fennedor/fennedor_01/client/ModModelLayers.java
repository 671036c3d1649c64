/*
 * Defines fixed model-layer keys, one per guardian entity, each made of a fennedor_01 resource
 * location and the layer name "main". ModBusClientEvents registers a body-layer factory under each
 * key. These keys live apart from entity registry ids, so their paths need not match them.
 */
package Fennedor.fennedor_01.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class ModModelLayers {
    /**
     * Two keys with the same location and layer name would collide in the layer registry, so every
     * entry here uses a distinct path.
     */
    public static final ModelLayerLocation GUARDIAN_LAYER =
            new ModelLayerLocation(new ResourceLocation("fennedor_01", "guardian"), "main");
    public static final ModelLayerLocation IRON_GOLEM_LAYER =
            new ModelLayerLocation(new ResourceLocation("fennedor_01", "iron_golem"), "main");
    public static final ModelLayerLocation GOLD_GOLEM_LAYER =
            new ModelLayerLocation(new ResourceLocation("fennedor_01", "gold_golem"), "main");
    public static final ModelLayerLocation DIAMOND_GOLEM_LAYER =
            new ModelLayerLocation(new ResourceLocation("fennedor_01", "diamond_golem"), "main");
    /**
     * The path hacker_guardian differs from the entity id hacker_golem. This is allowed, because
     * layer keys and entity ids are looked up in separate places.
     */
    public static final ModelLayerLocation HACKER_GUARDIAN_LAYER =
            new ModelLayerLocation(new ResourceLocation("fennedor_01", "hacker_guardian"), "main");
    public static final ModelLayerLocation NETHERITE_GUARDIAN_LAYER =
            new ModelLayerLocation(new ResourceLocation("fennedor_01", "netherite_guardian"), "main");
    public static final ModelLayerLocation BEDROCK_GUARDIAN_LAYER =
            new ModelLayerLocation(new ResourceLocation("fennedor_01", "bedrock_guardian"), "main");
    public static final ModelLayerLocation STONE_GUARDIAN_LAYER =
            new ModelLayerLocation(new ResourceLocation("fennedor_01", "stone_guardian"), "main");
    public static final ModelLayerLocation WOOD_GUARDIAN_LAYER =
            new ModelLayerLocation(new ResourceLocation("fennedor_01", "wood_guardian"), "main");
}
