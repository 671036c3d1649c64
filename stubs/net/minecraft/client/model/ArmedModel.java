// Stand-in for the host's ArmedModel: a model that can move a pose to one of its arms.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.entity.HumanoidArm;

public interface ArmedModel {
    void m_6002_(HumanoidArm side, PoseStack poseStack);
}
