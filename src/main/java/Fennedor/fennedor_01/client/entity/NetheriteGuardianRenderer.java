/*
 * Renders the netherite guardian on a MobRenderer using NetheriteGuardianModel baked from
 * NETHERITE_GUARDIAN_LAYER, one texture for every instance, and head, elytra and held-item layers
 * added in the constructor.
 */
package Fennedor.fennedor_01.client.entity;

import Fennedor.fennedor_01.client.ModModelLayers;
import Fennedor.fennedor_01.entity.Guardians.NetheriteGuardian;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class NetheriteGuardianRenderer extends MobRenderer<NetheriteGuardian, NetheriteGuardianModel> {
    /**
     * Returned by m_5478_ for every entity, whatever its state.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("fennedor_01", "textures/entity/netheriteblocks.png");

    public NetheriteGuardianRenderer(EntityRendererProvider.Context context) {
        // The model is built once per renderer from the context's baked layer; 0.5f is the shadow
        // radius.
        super(context, new NetheriteGuardianModel(context.m_174023_(ModModelLayers.NETHERITE_GUARDIAN_LAYER)), 0.5f);
        // Add head, elytra and held-item layers like HumanoidMobRenderer
        this.m_115326_(new CustomHeadLayer<>(this, context.m_174027_(), context.m_234598_()));
        this.m_115326_(new ElytraLayer<>(this, context.m_174027_()));
        this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(NetheriteGuardian entity) {
        return TEXTURE;
    }
}
