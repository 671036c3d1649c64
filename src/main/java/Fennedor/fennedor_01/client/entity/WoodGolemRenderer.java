/*
 * Renders WoodGuardian entities through HumanoidMobRenderer with a WoodGolemModel baked from
 * WOOD_GUARDIAN_LAYER and a 0.5 shadow radius, always returning the woods texture.
 */
package Fennedor.fennedor_01.client.entity;

import Fennedor.fennedor_01.client.ModModelLayers;
import Fennedor.fennedor_01.entity.Guardians.WoodGuardian;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class WoodGolemRenderer extends HumanoidMobRenderer<WoodGuardian, WoodGolemModel> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("fennedor_01","textures/entity/woods.png");

    public WoodGolemRenderer(EntityRendererProvider.Context context) {
        // No layers are added here, unlike the netherite renderer, because HumanoidMobRenderer's
        // constructor sets up the humanoid layers itself.
        super(context, new WoodGolemModel(
                        context.m_174023_(ModModelLayers.WOOD_GUARDIAN_LAYER)),
                0.5f);
    }

    @Override
    public ResourceLocation m_5478_(WoodGuardian entity) {
        return TEXTURE;
    }

}
