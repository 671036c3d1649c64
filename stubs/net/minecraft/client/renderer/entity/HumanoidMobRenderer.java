// Stand-in for the host's HumanoidMobRenderer: a mob renderer with the head, elytra and held-item layers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.layers.CustomHeadLayer;
import net.minecraft.client.renderer.entity.layers.ElytraLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.world.entity.Mob;

public abstract class HumanoidMobRenderer<T extends Mob, M extends HumanoidModel<T>> extends MobRenderer<T, M> {
    public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context, model, shadowRadius);
        // Added layers are dropped here, unlike the game, which keeps and draws each one.
        m_115326_(new CustomHeadLayer<>(this, context.m_174027_(), context.m_234598_()));
        m_115326_(new ElytraLayer<>(this, context.m_174027_()));
        m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }
}
