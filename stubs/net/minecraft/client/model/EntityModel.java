// Stand-in for the host's EntityModel: the per-frame values a renderer sets (attack time, riding)
// and the two calls that pose the parts before drawing; plus the part tree for the host to print.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    public float f_102608_;
    public boolean f_102609_;

    public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
    }

    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                                 float netHeadYaw, float headPitch);

    /** The root of the model's parts. */
    public abstract ModelPart rootPart();
}
