/*
 * Renders GuardianEntity with a GuardianModel baked from GUARDIAN_LAYER and the single fennedor_01
 * texture guardian.png, and adds head-item, elytra and held-item layers in the constructor.
 */
package Fennedor.fennedor_01.client.entity;

import Fennedor.fennedor_01.client.ModModelLayers;
import Fennedor.fennedor_01.entity.Guardians.GuardianEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

/**
 * The layer registered for GUARDIAN_LAYER must define every part name GuardianModel looks up.
 */
public class GuardianRenderer extends MobRenderer<GuardianEntity, GuardianModel> {
private static final ResourceLocation TEXTURE = new ResourceLocation("fennedor_01","textures/entity/guardian.png");
    public GuardianRenderer(EntityRendererProvider.Context pContext) {
        // The model is built once per renderer, so the part lookups in the GuardianModel
        // constructor run here.
        super(pContext, new GuardianModel(pContext.m_174023_(ModModelLayers.GUARDIAN_LAYER)), 0.5f);
        this.m_115326_(new CustomHeadLayer<>(this, pContext.m_174027_(), pContext.m_234598_()));
        this.m_115326_(new ElytraLayer<>(this, pContext.m_174027_()));
        this.m_115326_(new ItemInHandLayer<>(this, pContext.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(GuardianEntity pEntity) {
        // Every guardian gets the same texture, whatever state the entity is in.
        return TEXTURE;
    }
}
