/*
 * Draws a DiamondGuardian with a DiamondGolemModel baked from DIAMOND_GOLEM_LAYER and a shadow
 * radius of 0.5. The constructor adds three layers: a custom head layer, an elytra layer and an
 * item-in-hand layer. Every entity is given the same texture.
 */
package Fennedor.fennedor_01.client.entity;

import Fennedor.fennedor_01.client.ModModelLayers;
import Fennedor.fennedor_01.entity.Guardians.DiamondGuardian;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;

public class DiamondGolemRenderer extends MobRenderer<DiamondGuardian, DiamondGolemModel> {
   /**
    * Fixed texture in the fennedor_01 namespace, returned for every entity whatever its state.
    */
   private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("fennedor_01","textures/entity/diamondblocks.png");

   public DiamondGolemRenderer(EntityRendererProvider.Context context) {
      super(context, new DiamondGolemModel(context.m_174023_(ModModelLayers.DIAMOND_GOLEM_LAYER)), 0.5F);
      this.m_115326_(new CustomHeadLayer<>(this, context.m_174027_(), context.m_234598_()));
      this.m_115326_(new ElytraLayer<>(this, context.m_174027_()));
      this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
   }

   /**
    * Returns the location of an entity's texture.
    */
   public ResourceLocation m_5478_(DiamondGuardian entity) {
      return TEXTURE_LOCATION;
   }
}
