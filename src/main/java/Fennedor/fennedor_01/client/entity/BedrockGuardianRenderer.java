/*
 * Draws BedrockGuardian with a BedrockGuardianModel baked from
 * ModModelLayers.BEDROCK_GUARDIAN_LAYER, a shadow radius of 0.5, and one fixed texture for every
 * instance. Head, elytra and held-item layers are added on top, and the first and last of these
 * use the model's HeadedModel and ArmedModel methods.
 */
package Fennedor.fennedor_01.client.entity;

import Fennedor.fennedor_01.client.ModModelLayers;
import Fennedor.fennedor_01.entity.Guardians.BedrockGuardian;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class BedrockGuardianRenderer extends MobRenderer<BedrockGuardian, BedrockGuardianModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("fennedor_01", "textures/entity/bedrock.png");

    public BedrockGuardianRenderer(EntityRendererProvider.Context context) {
        super(context, new BedrockGuardianModel(context.m_174023_(ModModelLayers.BEDROCK_GUARDIAN_LAYER)), 0.5F);
        this.m_115326_(new CustomHeadLayer<>(this, context.m_174027_(), context.m_234598_()));
        this.m_115326_(new ElytraLayer<>(this, context.m_174027_()));
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(BedrockGuardian entity) {
        return TEXTURE;
    }
}
