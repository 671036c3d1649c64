/*
 * Renders HackerGuardian through the humanoid mob renderer, using a HackerGuardianModel baked from
 * HACKER_GUARDIAN_LAYER and one fixed fennedor_01 texture, hacker.png.
 */
package Fennedor.fennedor_01.client.entity;

import Fennedor.fennedor_01.client.ModModelLayers;
import Fennedor.fennedor_01.entity.Guardians.HackerGuardian;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HackerGuardianRenderer extends HumanoidMobRenderer<HackerGuardian, HackerGuardianModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("fennedor_01","textures/entity/hacker.png");
    public HackerGuardianRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new HackerGuardianModel(pContext.m_174023_(ModModelLayers.HACKER_GUARDIAN_LAYER)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(HackerGuardian pEntity) {
        // Same texture for every instance; the entity argument is never read.
        return TEXTURE;
    }
}
