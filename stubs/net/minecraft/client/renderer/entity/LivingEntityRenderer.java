// Stand-in for the host's LivingEntityRenderer: a living entity's model and render layers, and what
// drawing does to the model before it draws (nothing is drawn, so no layer is kept).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected final M model;

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    public void m_115326_(RenderLayer<T, M> layer) {
    }


    /**
     * Poses the model as a frame of the entity would: attack time, then the model's two calls with
     * the entity's age and look. The stand-in's head turns with the body, so the head yaw relative to
     * the body is 0; the entity stands still, so there is no limb swing.
     */
    public M pose(T entity, float partialTick) {
        model.f_102608_ = entity.m_21324_(partialTick);
        model.m_6839_(entity, 0.0F, 0.0F, partialTick);
        model.m_6973_(entity, 0.0F, 0.0F, entity.f_19797_ + partialTick, 0.0F, entity.m_146909_());
        return model;
    }
}
