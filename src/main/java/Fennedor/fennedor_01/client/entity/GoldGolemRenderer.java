/*
 * Draws GoldGuardian with a GoldGolemModel baked from GOLD_GOLEM_LAYER, a 0.5 shadow radius and
 * one fixed texture, and adds head, elytra and held-item layers that rely on the model's
 * HeadedModel and ArmedModel methods.
 */
package Fennedor.fennedor_01.client.entity;

import Fennedor.fennedor_01.client.ModModelLayers;
import Fennedor.fennedor_01.entity.Guardians.GoldGuardian;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class GoldGolemRenderer extends MobRenderer<GoldGuardian, GoldGolemModel> {

    /**
     * One texture for every entity; m_5478_ ignores its argument.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("fennedor_01", "textures/entity/goldblocks.png");

    public GoldGolemRenderer(EntityRendererProvider.Context context) {
        super(context, new GoldGolemModel(context.m_174023_(ModModelLayers.GOLD_GOLEM_LAYER)), 0.5F);

        // Standard humanoid layers
        this.m_115326_(new CustomHeadLayer<>(this, context.m_174027_(), context.m_234598_()));
        this.m_115326_(new ElytraLayer<>(this, context.m_174027_()));
        // Draws held items through the model's arm transform, so they follow the posed arms.
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));

    }

    @Override
    public ResourceLocation m_5478_(GoldGuardian entity) {
        return TEXTURE;
    }
}
