// Stand-in for the host's ElytraLayer: a worn elytra on the model; constructor only.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;

public class ElytraLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    public ElytraLayer(LivingEntityRenderer<T, M> parent, EntityModelSet modelSet) {
        super(parent);
    }
}
