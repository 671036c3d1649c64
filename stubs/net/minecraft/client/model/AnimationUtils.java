// Stand-in for the host's AnimationUtils: plain arm poses that humanoid models share.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

public class AnimationUtils {
    /** A slow idle sway: the arm leans out sideways by up to 0.1 rad; direction 1 is the right arm. */
    public static void m_170341_(ModelPart arm, float ageInTicks, float direction) {
        arm.f_104205_ += direction * 0.05F * (1.0F - Mth.m_14089_(ageInTicks * 0.1F));
    }

    /** Charging a crossbow: both arms forward, the holding arm straight, the other drawn in. */
    public static void m_102086_(ModelPart rightArm, ModelPart leftArm, LivingEntity entity, boolean rightHanded) {
        ModelPart holding = rightHanded ? rightArm : leftArm;
        ModelPart drawing = rightHanded ? leftArm : rightArm;
        holding.f_104203_ = -(float) Math.PI / 2F;
        drawing.f_104203_ = -(float) Math.PI / 3F;
        drawing.f_104204_ = rightHanded ? 0.5F : -0.5F;
    }

    /** Aiming a crossbow: both arms forward along the head's look. */
    public static void m_102097_(ModelPart rightArm, ModelPart leftArm, ModelPart head, boolean rightHanded) {
        rightArm.f_104203_ = head.f_104203_ - (float) Math.PI / 2F;
        leftArm.f_104203_ = head.f_104203_ - (float) Math.PI / 2F;
        rightArm.f_104204_ = head.f_104204_ + (rightHanded ? -0.1F : 0.3F);
        leftArm.f_104204_ = head.f_104204_ + (rightHanded ? -0.3F : 0.1F);
    }
}
