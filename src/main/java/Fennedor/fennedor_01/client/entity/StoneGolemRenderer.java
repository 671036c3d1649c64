/*
 * Renders StoneGuardian entities through HumanoidMobRenderer with a StoneGolemModel baked from
 * STONE_GUARDIAN_LAYER and a 0.5 shadow radius, always returning the stones texture.
 */
package Fennedor.fennedor_01.client.entity;

import Fennedor.fennedor_01.client.ModModelLayers;
import Fennedor.fennedor_01.entity.Guardians.StoneGuardian;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class StoneGolemRenderer extends HumanoidMobRenderer<StoneGuardian, StoneGolemModel> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("fennedor_01", "textures/entity/stones.png");

    public StoneGolemRenderer(EntityRendererProvider.Context context) {
        // No layers are added here, unlike the netherite renderer, because HumanoidMobRenderer's
        // constructor sets up the humanoid layers itself.
        super(context, new StoneGolemModel(
                        context.m_174023_(ModModelLayers.STONE_GUARDIAN_LAYER)),
                0.5f);
    }

    @Override
    public ResourceLocation m_5478_(StoneGuardian entity) {
        return TEXTURE;
    }
}
