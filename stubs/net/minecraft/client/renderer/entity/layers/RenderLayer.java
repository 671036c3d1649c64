// Stand-in for the host's RenderLayer: something drawn over a living renderer's model; never drawn here.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;

public abstract class RenderLayer<T extends LivingEntity, M extends EntityModel<T>> {
    protected RenderLayer(LivingEntityRenderer<T, M> parent) {
    }
}
