// Stand-in for the host's HumanoidModel: head, hat, body, two arms and two legs looked up in a baked
// layer, the plain humanoid mesh, the arm poses, and a plain walking pose with an attack swing.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> implements ArmedModel, HeadedModel {
    private static final float DEGREES = (float) Math.PI / 180F;
    private final ModelPart root;
    public final ModelPart head;
    public final ModelPart hat;
    public final ModelPart body;
    public final ModelPart rightArm;
    public final ModelPart leftArm;
    public final ModelPart rightLeg;
    public final ModelPart leftLeg;

    public HumanoidModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.hat = root.m_171324_("hat");
        this.body = root.m_171324_("body");
        // The arm and leg names looked up here are rightArm, leftArm, rightLeg and leftLeg, unlike
        // the host, which names them right_arm, left_arm, right_leg and left_leg.
        this.rightArm = root.m_171324_("rightArm");
        this.leftArm = root.m_171324_("leftArm");
        this.rightLeg = root.m_171324_("rightLeg");
        this.leftLeg = root.m_171324_("leftLeg");
    }

    /** The humanoid parts, every pivot lowered by yOffset; the deformation only grows boxes. */
    public static MeshDefinition m_170681_(CubeDeformation deformation, float yOffset) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        // Each part gets no boxes, unlike the host, whose mesh gives every part its box grown by
        // the deformation.
        root.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, yOffset, 0.0F));
        root.m_171599_("hat", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, yOffset, 0.0F));
        root.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, yOffset, 0.0F));
        root.m_171599_("rightArm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, 2.0F + yOffset, 0.0F));
        root.m_171599_("leftArm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, 2.0F + yOffset, 0.0F));
        root.m_171599_("rightLeg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.9F, 12.0F + yOffset, 0.0F));
        root.m_171599_("leftLeg", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.9F, 12.0F + yOffset, 0.0F));
        return mesh;
    }

    @Override
    public ModelPart rootPart() {
        return root;
    }

    /**
     * Head to the look; arms and legs swing opposite each other with the stride; the main arm swings
     * down during an attack.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Unlike the host's pose, this one has no crouching, riding, swimming or held-item arm
        // poses: only the look, the stride, the attack swing and the idle sway.
        head.f_104204_ = netHeadYaw * DEGREES;
        head.f_104203_ = headPitch * DEGREES;
        float stride = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
        rightArm.f_104203_ = -stride;
        leftArm.f_104203_ = stride;
        rightArm.f_104205_ = 0.0F;
        leftArm.f_104205_ = 0.0F;
        rightLeg.f_104203_ = 1.4F * stride;
        leftLeg.f_104203_ = -1.4F * stride;
        if (f_102608_ > 0.0F) {
            arm(entity.m_5737_()).f_104203_ -= Mth.m_14031_(f_102608_ * (float) Math.PI) * 1.2F;
        }
        AnimationUtils.m_170341_(rightArm, ageInTicks, 1.0F);
        AnimationUtils.m_170341_(leftArm, ageInTicks, -1.0F);
        hat.m_104315_(head);
    }

    private ModelPart arm(HumanoidArm side) {
        return side == HumanoidArm.LEFT ? leftArm : rightArm;
    }

    @Override
    public void m_6002_(HumanoidArm side, PoseStack poseStack) {
        arm(side).m_104299_(poseStack);
    }

    @Override
    public ModelPart m_5585_() {
        return head;
    }

    /** What an arm holds; a two-handed pose also places the other arm. */
    public enum ArmPose {
        EMPTY(false), ITEM(false), BLOCK(false), BOW_AND_ARROW(true), THROW_SPEAR(false), CROSSBOW_CHARGE(true),
        CROSSBOW_HOLD(true), SPYGLASS(false), TOOT_HORN(false), BRUSH(false);

        private final boolean twoHanded;

        ArmPose(boolean twoHanded) {
            this.twoHanded = twoHanded;
        }

        public boolean m_102897_() {
            return twoHanded;
        }
    }
}
