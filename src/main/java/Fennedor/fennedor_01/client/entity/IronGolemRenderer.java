/*
 * Draws IronGuardian with an IronGolemModel baked from ModModelLayers.IRON_GOLEM_LAYER and a
 * shadow radius of 0.5. It always uses one fixed texture and adds head-item, elytra and held-item
 * layers.
 */
package Fennedor.fennedor_01.client.entity;

import Fennedor.fennedor_01.client.ModModelLayers;
import Fennedor.fennedor_01.entity.Guardians.IronGuardian;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class IronGolemRenderer extends MobRenderer<IronGuardian, IronGolemModel> {
    /**
     * The same image is used for every guardian and state, so its UV layout must follow the 64x64
     * layout in createBodyLayer.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("fennedor_01", "textures/entity/ironblocks.png");

    public IronGolemRenderer(EntityRendererProvider.Context context) {
        super(context, 
              new IronGolemModel(context.m_174023_(ModModelLayers.IRON_GOLEM_LAYER)),
              0.5F);
        
        // CustomHeadLayer and ItemInHandLayer need a model that is both HeadedModel and
        // ArmedModel, which IronGolemModel implements through m_5585_ and m_6002_.
        this.m_115326_(new CustomHeadLayer(this, context.m_174027_(), context.m_234598_()));
        this.m_115326_(new ElytraLayer(this, context.m_174027_()));
        this.m_115326_(new ItemInHandLayer(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(IronGuardian entity) {
        return TEXTURE;
    }
}
