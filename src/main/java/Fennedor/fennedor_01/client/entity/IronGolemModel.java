/*
 * Builds and animates a humanoid model for IronGuardian. createBodyLayer defines seven named parts
 * on a 64x64 texture, and the constructor looks them up by those same names. Each frame, m_6839_
 * stores swimAmount, and m_6973_ first calls m_233569_ on every part. It then runs
 * setupHumanoidAnim for the walk swing, held-item arm poses, attack swing, crouch and swim blend,
 * and finally layers the kick, dash and dash-ready keyframe animations driven by the entity's
 * state fields. The public arm-pose and crouching fields are read as inputs here and stay EMPTY
 * and false unless something else sets them.
 */
package Fennedor.fennedor_01.client.entity;

import Fennedor.fennedor_01.entity.Animations.BasicAttackAnimations;
import Fennedor.fennedor_01.entity.Animations.ParryAnimation;
import Fennedor.fennedor_01.entity.Guardians.IronGuardian;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;

public class IronGolemModel extends HierarchicalModel<IronGuardian> implements ArmedModel, HeadedModel {
    private final ModelPart root;
    public final ModelPart head;
    public final ModelPart hat;
    public final ModelPart body;
    public final ModelPart rightArm;
    public final ModelPart leftArm;
    public final ModelPart rightLeg;
    public final ModelPart leftLeg;
    

    /**
     * These choose the branch taken in poseRightArm and poseLeftArm; EMPTY only zeroes that arm's
     * f_104204_.
     */
    public HumanoidModel.ArmPose leftArmPose = HumanoidModel.ArmPose.EMPTY;
    public HumanoidModel.ArmPose rightArmPose = HumanoidModel.ArmPose.EMPTY;
    public boolean crouching;
    /**
     * Captured in m_6839_ and used as the blend weight (0 to 1) for the swim head pitch, arms and
     * legs in setupHumanoidAnim.
     */
    public float swimAmount;

    /**
     * Every string here must match a name given in createBodyLayer, or the lookup for that part
     * fails.
     */
    public IronGolemModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.hat = root.m_171324_("hat");
        this.body = root.m_171324_("body");
        this.rightArm = root.m_171324_("rightArm");
        this.leftArm = root.m_171324_("leftArm");
        this.rightLeg = root.m_171324_("rightLeg");
        this.leftLeg = root.m_171324_("leftLeg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();


        partdefinition.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        
                
        // Same 8x8x8 box as the head but inflated by 0.5 and read from texture offset (32, 0), so
        // it wraps the head as an outer shell.
        partdefinition.m_171599_("hat", CubeListBuilder.m_171558_()
                .m_171514_(32, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, CubeDeformation.f_171458_.m_171469_(0.5F)),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));


        // Pivot x of -5 is also the value setupHumanoidAnim restores each frame after
        // setupAttackAnimation moves the arms.
        partdefinition.m_171599_("rightArm", CubeListBuilder.m_171558_()
                .m_171514_(40, 16).m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(-5.0F, 2.0F, 0.0F));


        // The cube spans x -1 to 3, against the right arm's -3 to 1, so each arm extends outward
        // from its own pivot while both share texture offset (40, 16).
        partdefinition.m_171599_("leftArm", CubeListBuilder.m_171558_()
                .m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, CubeDeformation.f_171458_)
                .m_171555_(false), PartPose.m_171419_(5.0F, 2.0F, 0.0F));


        // Legs pivot at y 12; the crouch branch later moves this to 12.2 and the upright branch
        // back to 12.0.
        partdefinition.m_171599_("rightLeg", CubeListBuilder.m_171558_()
                .m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, CubeDeformation.f_171458_),
                PartPose.m_171419_(-1.9F, 12.0F, 0.0F));


        partdefinition.m_171599_("leftLeg", CubeListBuilder.m_171558_()
                .m_171514_(0, 16).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, CubeDeformation.f_171458_)
                .m_171555_(false), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

        // The 64x64 size fixes the UV layout that the renderer's texture must follow.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    @Override
    public void m_6839_(IronGuardian entity, float limbSwing, float limbSwingAmount, float partialTick) {
        // setupHumanoidAnim reads this field, so it must be stored before posing; the value is
        // sampled at partialTick.
        this.swimAmount = entity.m_20998_(partialTick);
        super.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
    }

   
    @Override
    public void m_6973_(IronGuardian entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part under the root gets m_233569_ before any posing, so the humanoid pass and the
        // keyframe animations start from that state each frame.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        setupHumanoidAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The three keyframe animations run after the humanoid pose and in this order, so they act
        // on top of what setupHumanoidAnim set.
        this.m_233381_(entity.KickingState, BasicAttackAnimations.Kick, ageInTicks);
        this.m_233381_(entity.DashState, ParryAnimation.Dash, ageInTicks);
        this.m_233381_(entity.ReadyState, ParryAnimation.dashReady, ageInTicks);
        
    }

   
    private void setupHumanoidAnim(IronGuardian entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // A value above 4 from m_21256_ counts as flying, which pitches the head down by π/4 and
        // scales the limb swing by speed.
        boolean isFlying = entity.m_21256_() > 4;
        boolean inWater = entity.m_6067_();

        // Degrees to radians: a netHeadYaw of 90 gives about 1.571.
        this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        if (isFlying) {
            this.head.f_104203_ = (-(float)Math.PI / 4F);
        } else if (this.swimAmount > 0.0F) {
            if (inWater) {
                this.head.f_104203_ = this.rotlerpRad(this.swimAmount, this.head.f_104203_, -((float)Math.PI / 4F));
            } else {
                this.head.f_104203_ = this.rotlerpRad(this.swimAmount, this.head.f_104203_, headPitch * ((float)Math.PI / 180F));
            }
        } else {
            this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
        }

        // Resets arm pivots, because setupAttackAnimation moves them around the body on each
        // swing.
        this.body.f_104204_ = 0.0F;
        this.rightArm.f_104202_ = 0.0F;
        this.rightArm.f_104200_ = -5.0F;
        this.leftArm.f_104202_ = 0.0F;
        this.leftArm.f_104200_ = 5.0F;
        float speedFactor = 1.0F;

        if (isFlying) {
            // speedFactor becomes (v / 0.2)^3 for the value v from m_82556_; v = 0.4 gives 2,
            // cubed to 8, so the swing amplitudes below shrink to one eighth.
            speedFactor = (float)entity.m_20184_().m_82556_();
            speedFactor /= 0.2F;
            speedFactor *= speedFactor * speedFactor;
        }

        // Clamped to at least 1, so non-flying entities and slow flyers keep the full swing
        // amplitude.
        if (speedFactor < 1.0F) {
            speedFactor = 1.0F;
        }

        // Arms swing in opposite phase with amplitude limbSwingAmount (2.0 × 0.5 = 1). At
        // limbSwing 0 and amount 1 this gives right arm -1.0, left arm 1.0, right leg 1.4 and left
        // leg -1.4.
        this.rightArm.f_104203_ = 
            Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 2.0F * limbSwingAmount * 0.5F / speedFactor;
        this.leftArm.f_104203_ = 
            Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F / speedFactor;
        this.rightArm.f_104205_ = 0.0F;
        this.leftArm.f_104205_ = 0.0F;
        this.rightLeg.f_104203_ = 
            Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount / speedFactor;
        this.leftLeg.f_104203_ = 
            Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount / speedFactor;
        // Small fixed offsets keep the two legs from sharing exactly the same orientation.
        this.rightLeg.f_104204_ = 0.005F;
        this.leftLeg.f_104204_ = -0.005F;
        this.rightLeg.f_104205_ = 0.005F;
        this.leftLeg.f_104205_ = -0.005F;

        // When f_102609_ is true, both arms are raised a further π/5, and the legs replace the
        // walk swing with a fixed forward pitch of -1.4137 and a splay of ±π/10.
        if (this.f_102609_) {
            this.rightArm.f_104203_ += -((float)Math.PI / 5F);
            this.leftArm.f_104203_ += -((float)Math.PI / 5F);
            this.rightLeg.f_104203_ = -1.4137167F;
            this.rightLeg.f_104204_ = ((float)Math.PI / 10F);
            this.rightLeg.f_104205_ = 0.07853982F;
            this.leftLeg.f_104203_ = -1.4137167F;
            this.leftLeg.f_104204_ = -((float)Math.PI / 10F);
            this.leftLeg.f_104205_ = -0.07853982F;
        }

        // Zeroes arm f_104204_ so that each arm-pose branch starts from 0.
        this.rightArm.f_104204_ = 0.0F;
        this.leftArm.f_104204_ = 0.0F;

        boolean isRightHanded = entity.m_5737_() == HumanoidArm.RIGHT;

        // While m_6117_ is true, only the arm on the side of hand m_7655_ is posed; the other
        // keeps its walk swing.
        if (entity.m_6117_()) {
            boolean isMainHand = entity.m_7655_() == InteractionHand.MAIN_HAND;
            if (isMainHand == isRightHanded) {
                this.poseRightArm(entity);
            } else {
                this.poseLeftArm(entity);
            }
        } else {
            // The main-side arm is posed last unless the off-hand pose returns true from
            // m_102897_. Since BOW_AND_ARROW and the crossbow cases write both arms, the pose
            // applied last wins. For example, a right-handed entity whose left pose is flagged
            // runs right then left.
            boolean armPoseSwapped = isRightHanded ? 
                this.leftArmPose.m_102897_() : this.rightArmPose.m_102897_();
            if (isRightHanded != armPoseSwapped) {
                this.poseLeftArm(entity);
                this.poseRightArm(entity);
            } else {
                poseRightArm(entity);
                poseLeftArm(entity);
            }
        }

        // The swing runs after the held poses so it adds to them, and before crouching adds 0.4 to
        // arm pitch.
        setupAttackAnimation(entity, ageInTicks);

        if (this.crouching) {
            this.body.f_104203_ = 0.5F;
            this.rightArm.f_104203_ += 0.4F;
            this.leftArm.f_104203_ += 0.4F;
            this.rightLeg.f_104202_ = 4.0F;
            this.leftLeg.f_104202_ = 4.0F;
            this.rightLeg.f_104201_ = 12.2F;
            this.leftLeg.f_104201_ = 12.2F;
            this.head.f_104201_ = 4.2F;
            this.body.f_104201_ = 3.2F;
            this.leftArm.f_104201_ = 5.2F;
            this.rightArm.f_104201_ = 5.2F;
        } else {
            this.body.f_104203_ = 0.0F;
            this.rightLeg.f_104202_ = 0.0F;
            this.leftLeg.f_104202_ = 0.0F;
            this.rightLeg.f_104201_ = 12.0F;
            this.leftLeg.f_104201_ = 12.0F;
            this.head.f_104201_ = 0.0F;
            this.body.f_104201_ = 0.0F;
            this.leftArm.f_104201_ = 2.0F;
            this.rightArm.f_104201_ = 2.0F;
        }

        // Both arms get the ageInTicks-driven m_170341_ call with opposite direction arguments.
        AnimationUtils.m_170341_(this.rightArm, ageInTicks, 1.0F);
        AnimationUtils.m_170341_(this.leftArm, ageInTicks, -1.0F);

        if (this.swimAmount > 0.0F) {
            // limbSwing is wrapped into a 26-unit swim cycle split into phases 0–14, 14–22 and
            // 22–26.
            float swingPhase = limbSwing % 26.0F;
            HumanoidArm attackArm = this.getAttackArm(entity);
            // An arm that is mid-attack (f_102608_ above 0) gets blend 0, so the swim pose does
            // not overwrite its swing.
            float rightBlend = attackArm == HumanoidArm.RIGHT && this.f_102608_ > 0.0F ? 0.0F : this.swimAmount;
            float leftBlend = attackArm == HumanoidArm.LEFT && this.f_102608_ > 0.0F ? 0.0F : this.swimAmount;
            
            // While m_6117_ is true the arm swim pose is skipped entirely, and only the legs below
            // blend.
            if (!entity.m_6117_()) {
                if (swingPhase < 14.0F) {
                    this.leftArm.f_104203_ = this.rotlerpRad(leftBlend, this.leftArm.f_104203_, 0.0F);
                    this.rightArm.f_104203_ = Mth.m_14179_(rightBlend, this.rightArm.f_104203_, 0.0F);
                    this.leftArm.f_104204_ = this.rotlerpRad(leftBlend, this.leftArm.f_104204_, (float)Math.PI);
                    this.rightArm.f_104204_ = Mth.m_14179_(rightBlend, this.rightArm.f_104204_, (float)Math.PI);
                    // The ratio quadraticArmUpdate(phase) / quadraticArmUpdate(14) runs from 0 to
                    // 1. At phase 7 it is -406 / -714 ≈ 0.569, taking the left f_104205_ from π
                    // toward π + 1.8708.
                    this.leftArm.f_104205_ = this.rotlerpRad(leftBlend, this.leftArm.f_104205_, (float)Math.PI + 1.8707964F * this.quadraticArmUpdate(swingPhase) / this.quadraticArmUpdate(14.0F));
                    this.rightArm.f_104205_ = Mth.m_14179_(rightBlend, this.rightArm.f_104205_, (float)Math.PI - 1.8707964F * this.quadraticArmUpdate(swingPhase) / this.quadraticArmUpdate(14.0F));
                } else if (swingPhase < 22.0F) {
                    // Progress runs 0 to 1 over phase 14–22; phase 18 gives 0.5 and an x target of
                    // π/4.
                    float swingProgress = (swingPhase - 14.0F) / 8.0F;
                    this.leftArm.f_104203_ = this.rotlerpRad(leftBlend, this.leftArm.f_104203_, (float)Math.PI / 2F * swingProgress);
                    this.rightArm.f_104203_ = Mth.m_14179_(rightBlend, this.rightArm.f_104203_, (float)Math.PI / 2F * swingProgress);
                    this.leftArm.f_104204_ = this.rotlerpRad(leftBlend, this.leftArm.f_104204_, (float)Math.PI);
                    this.rightArm.f_104204_ = Mth.m_14179_(rightBlend, this.rightArm.f_104204_, (float)Math.PI);
                    // 5.012389 equals π + 1.8708 and 1.2707963 equals π - 1.8708, so both arms
                    // continue from where phase one ended and reach π at progress 1.
                    this.leftArm.f_104205_ = this.rotlerpRad(leftBlend, this.leftArm.f_104205_, 5.012389F - 1.8707964F * swingProgress);
                    this.rightArm.f_104205_ = Mth.m_14179_(rightBlend, this.rightArm.f_104205_, 1.2707963F + 1.8707964F * swingProgress);
                } else {
                    // Over the last 4 units the x target falls from π/2 back to 0, while y and z
                    // hold at π.
                    float finishSwing = (swingPhase - 22.0F) / 4.0F;
                    this.leftArm.f_104203_ = this.rotlerpRad(leftBlend, this.leftArm.f_104203_, (float)Math.PI / 2F - (float)Math.PI / 2F * finishSwing);
                    this.rightArm.f_104203_ = Mth.m_14179_(rightBlend, this.rightArm.f_104203_, (float)Math.PI / 2F - (float)Math.PI / 2F * finishSwing);
                    this.leftArm.f_104204_ = this.rotlerpRad(leftBlend, this.leftArm.f_104204_, (float)Math.PI);
                    this.rightArm.f_104204_ = Mth.m_14179_(rightBlend, this.rightArm.f_104204_, (float)Math.PI);
                    this.leftArm.f_104205_ = this.rotlerpRad(leftBlend, this.leftArm.f_104205_, (float)Math.PI);
                    this.rightArm.f_104205_ = Mth.m_14179_(rightBlend, this.rightArm.f_104205_, (float)Math.PI);
                }
            }
            // Legs blend toward a ±0.3 kick at one third of the walk frequency, in opposite phase.
            this.leftLeg.f_104203_ = Mth.m_14179_(this.swimAmount, this.leftLeg.f_104203_, 0.3F * Mth.m_14089_(limbSwing * 0.33333334F + (float)Math.PI));
            this.rightLeg.f_104203_ = Mth.m_14179_(this.swimAmount, this.rightLeg.f_104203_, 0.3F * Mth.m_14089_(limbSwing * 0.33333334F));
        }

        // Runs last so the hat, given the head through m_104315_, reflects every head change made
        // above.
        this.hat.m_104315_(this.head);
    }

    /**
     * Most cases halve the arm's current walk pitch and add an offset. For ITEM, a pitch of 1.0
     * becomes 0.5 - 0.314 ≈ 0.186. BOW_AND_ARROW and the crossbow cases also write the left arm.
     */
    private void poseRightArm(IronGuardian entity) {
        switch (this.rightArmPose) {
            case EMPTY:
                this.rightArm.f_104204_ = 0.0F;
                break;
                
            case BLOCK:
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - 0.9424779F;
                this.rightArm.f_104204_ = -0.5235988F;
                break;

            case ITEM:
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - ((float)Math.PI / 10F);
                this.rightArm.f_104204_ = 0.0F;
                break;

            case THROW_SPEAR:
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - (float)Math.PI;
                this.rightArm.f_104204_ = 0.0F;
                break;

            case BOW_AND_ARROW:
                this.rightArm.f_104204_ = -0.1F + this.head.f_104204_;
                this.leftArm.f_104204_ = 0.1F + this.head.f_104204_ + 0.4F;
                this.rightArm.f_104203_ = -((float)Math.PI / 2F) + this.head.f_104203_;
                this.leftArm.f_104203_ = -((float)Math.PI / 2F) + this.head.f_104203_;
                break;

            case CROSSBOW_CHARGE:
                AnimationUtils.m_102086_(this.rightArm, this.leftArm, entity, true);
                break;

            case CROSSBOW_HOLD:
                AnimationUtils.m_102097_(this.rightArm, this.leftArm, this.head, true);
                break;

            case BRUSH:
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - ((float)Math.PI / 5F);
                this.rightArm.f_104204_ = 0.0F;
                break;

            case SPYGLASS:
                // Pitch follows the head and is clamped to [-2.4, 3.3], lowered a further 0.2618
                // while m_6047_ is true.
                this.rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.9198622F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
                this.rightArm.f_104204_ = this.head.f_104204_ - 0.2617994F;
                break;

            case TOOT_HORN:
                this.rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4835298F;
                this.rightArm.f_104204_ = this.head.f_104204_ - ((float)Math.PI / 6F);
        }
    }

    /**
     * Mirrors poseRightArm with the f_104204_ offsets sign-flipped; its BOW_AND_ARROW case puts
     * the extra 0.4 on the right arm instead. The crossbow helpers get false where poseRightArm
     * passes true.
     */
    private void poseLeftArm(IronGuardian entity) {
        switch (this.leftArmPose) {
            case EMPTY:
                leftArm.f_104204_ = 0.0F;
                break;

            case BLOCK:
                leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - 0.9424779F;
                this.leftArm.f_104204_ = ((float)Math.PI / 6F);
                break;

            case ITEM:
                leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - ((float)Math.PI / 10F);
                this.leftArm.f_104204_ = 0.0F;
                break;

            case THROW_SPEAR:
                leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - (float)Math.PI;
                this.leftArm.f_104204_ = 0.0F;
                break;

            case BOW_AND_ARROW:
                this.rightArm.f_104204_ = -0.1F + this.head.f_104204_ - 0.4F;
                this.leftArm.f_104204_ = 0.1F + this.head.f_104204_;
                this.rightArm.f_104203_ = -((float)Math.PI / 2F) + this.head.f_104203_;
                this.leftArm.f_104203_ = -((float)Math.PI / 2F) + this.head.f_104203_;
                break;

            case CROSSBOW_CHARGE:
                AnimationUtils.m_102086_(this.rightArm, this.leftArm, entity, false);
                break;

            case CROSSBOW_HOLD:
                AnimationUtils.m_102097_(this.rightArm, this.leftArm, this.head, false);
                break;

            case BRUSH:
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - ((float)Math.PI / 5F);
                this.leftArm.f_104204_ = 0.0F;
                break;

            case SPYGLASS:
                this.leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.9198622F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
                this.leftArm.f_104204_ = this.head.f_104204_ + 0.2617994F;
                break;

            case TOOT_HORN:
                this.leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4835298F;
                this.leftArm.f_104204_ = this.head.f_104204_ + ((float)Math.PI / 6F);
        }
    }

    /**
     * Does nothing while f_102608_ is 0 or below, and otherwise is driven entirely by it.
     */
    private void setupAttackAnimation(IronGuardian entity, float ageInTicks) {
        if (!(this.f_102608_ <= 0.0F)) {
            HumanoidArm attackArm = this.getAttackArm(entity);
            ModelPart attackingArm = this.getArm(attackArm);
            float eased = this.f_102608_;
            // Body twist is sin(sqrt(t)·2π)·0.2 for t = f_102608_; t = 0.0625 gives sin(π/2)·0.2 =
            // 0.2. It is negated when the left arm attacks.
            this.body.f_104204_ = Mth.m_14031_(Mth.m_14116_(eased) * ((float)Math.PI * 2F)) * 0.2F;
            if (attackArm == HumanoidArm.LEFT) {
                this.body.f_104204_ *= -1.0F;
            }

            // Moves both arm pivots around a circle of radius 5 by the body twist; at twist 0 this
            // gives x ±5 and z 0, matching the reset.
            this.rightArm.f_104202_ = Mth.m_14031_(this.body.f_104204_) * 5.0F;
            this.rightArm.f_104200_ = -Mth.m_14089_(this.body.f_104204_) * 5.0F;
            this.leftArm.f_104202_ = -Mth.m_14031_(this.body.f_104204_) * 5.0F;
            this.leftArm.f_104200_ = Mth.m_14089_(this.body.f_104204_) * 5.0F;
            this.rightArm.f_104204_ += this.body.f_104204_;
            this.leftArm.f_104204_ += this.body.f_104204_;
            this.leftArm.f_104203_ += this.body.f_104204_;
            // eased = 1 - (1 - t)^4; t = 0.5 gives 0.9375, so armSwing = sin(0.9375π) ≈ 0.195.
            eased = 1.0F - this.f_102608_;
            eased *= eased;
            eased *= eased;
            eased = 1.0F - eased;
            float armSwing = Mth.m_14031_(eased * (float)Math.PI);
            // The extra lift depends on head pitch, through -(pitch - 0.7), and peaks at t = 0.5.
            float bodyTwist = Mth.m_14031_(this.f_102608_ * (float)Math.PI) * -(this.head.f_104203_ - 0.7F) * 0.75F;
            attackingArm.f_104203_ -= armSwing * 1.2F + bodyTwist;
            attackingArm.f_104204_ += this.body.f_104204_ * 2.0F;
            attackingArm.f_104205_ += Mth.m_14031_(this.f_102608_ * (float)Math.PI) * -0.4F;
        }
    }


    /**
     * Moves from toward to by the fraction progress, the shorter way round, with delta wrapped
     * into [−π, π). From 3.0 to −3.0, delta −6.0 wraps to about 0.283.
     */
    private float rotlerpRad(float progress, float from, float to) {
        // Java's % keeps the dividend's sign, so delta lies strictly within ±2π before the two
        // corrections.
        float delta = (to - from) % ((float)Math.PI * 2F);
        if (delta < -(float)Math.PI) {
            delta += ((float)Math.PI * 2F);
        }
        if (delta >= (float)Math.PI) {
            delta -= ((float)Math.PI * 2F);
        }
        return from + progress * delta;
    }

    /**
     * Only used as a ratio against its value at 14 (-910 + 196 = -714); it is 0 at 0.
     */
    private float quadraticArmUpdate(float limbSwing) {
        return -65.0F * limbSwing + limbSwing * limbSwing;
    }

    private HumanoidArm getAttackArm(IronGuardian entity) {
        HumanoidArm arm = entity.m_5737_();
        // Returns the main arm when f_20912_ is MAIN_HAND, otherwise m_20828_() of it.
        return entity.f_20912_ == InteractionHand.MAIN_HAND ? arm : arm.m_20828_();
    }

    private ModelPart getArm(HumanoidArm side) {
        // LEFT gives leftArm; any other value, including RIGHT, gives rightArm.
        return side == HumanoidArm.LEFT ? this.leftArm : this.rightArm;
    }

    public void m_6002_(HumanoidArm side, PoseStack poseStack) {
        this.getArm(side).m_104299_(poseStack);
    }

    @Override
    public ModelPart m_5585_() {
        return this.head;
    }
}
