/*
 * Builds and poses a humanoid mesh for GoldGuardian. createBodyLayer defines seven named boxes on
 * a 64x64 texture, and the constructor looks each one up by the same name. m_6839_ stores the
 * entity's swim amount for the partial tick in swimAmount, which the pose code reads. m_6973_
 * resets every part, then setupHumanoidAnim applies head, walk, f_102609_ leg fold, held items,
 * attack swing, crouch, arm sway and swimming in that order, each step building on angles the
 * previous ones left. Last, the combo and heavy-attack keyframes run, driven by the entity's
 * ComboState and HitState.
 */
package Fennedor.fennedor_01.client.entity;

import Fennedor.fennedor_01.entity.Animations.SpecialAnimations;
import Fennedor.fennedor_01.entity.Guardians.GoldGuardian;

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

/**
 * Keeps the root plus a direct reference to each named child, so the pose code can change them
 * without repeated lookups; head and the arm lookup also serve the HeadedModel and ArmedModel
 * overrides at the end.
 */
public class GoldGolemModel extends HierarchicalModel<GoldGuardian> implements ArmedModel, HeadedModel {
    private final ModelPart root;
    public final ModelPart head;
    public final ModelPart hat;
    public final ModelPart body;
    public final ModelPart rightArm;
    public final ModelPart leftArm;
    public final ModelPart rightLeg;
    public final ModelPart leftLeg;

    /**
     * Held-item poses read by poseLeftArm and poseRightArm; they start EMPTY and nothing in this
     * class assigns them, so they stay EMPTY unless outside code sets them.
     */
    public HumanoidModel.ArmPose leftArmPose = HumanoidModel.ArmPose.EMPTY;
    public HumanoidModel.ArmPose rightArmPose = HumanoidModel.ArmPose.EMPTY;
    /**
     * Chooses between the crouched and standing position sets near the end of setupHumanoidAnim;
     * never written in this class.
     */
    public boolean crouching;
    /**
     * Swim blend weight; a value of 0 or less skips both the head blend and the whole swim block.
     */
    public float swimAmount;

    /**
     * Each name must match one added in createBodyLayer; the hat is looked up on its own and is
     * made to follow the head at the end of each pose pass.
     */
    public GoldGolemModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.hat = root.m_171324_("hat");
        this.body = root.m_171324_("body");
        this.rightArm = root.m_171324_("rightArm");
        this.leftArm = root.m_171324_("leftArm");
        this.rightLeg = root.m_171324_("rightLeg");
        this.leftLeg = root.m_171324_("leftLeg");
    }

    /**
     * Each part is a box given by corner offset and size, placed at a pivot, with its texture
     * origin set just before the box.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, CubeDeformation.f_171458_), 
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        
        // Same box as the head, enlarged by 0.5 and textured from u = 32, so it wraps the head as
        // an outer shell.
        partdefinition.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(32, 0)
                .m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, CubeDeformation.f_171458_.m_171469_(0.5F)), 
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        
        partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16)
                .m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, CubeDeformation.f_171458_), 
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        
        // Arms pivot at x = ±5, y = 2; setupHumanoidAnim restores these values on each call
        // because the attack swing and crouch move them.
        partdefinition.m_171599_("rightArm", CubeListBuilder.m_171558_().m_171514_(40, 16)
                .m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, CubeDeformation.f_171458_), 
                PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        
        // Shares the right arm's texture origin; its box starts at x = -1 instead of -3, so it
        // reaches outward from the opposite pivot.
        partdefinition.m_171599_("leftArm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_()
                .m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, CubeDeformation.f_171458_).m_171555_(false), 
                PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        
        // Legs pivot at y = 12, 1.9 either side of centre, and hang 12 units down, which puts the
        // feet at the bottom of the 24-unit figure.
        partdefinition.m_171599_("rightLeg", CubeListBuilder.m_171558_().m_171514_(0, 16)
                .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, CubeDeformation.f_171458_), 
                PartPose.m_171419_(-1.9F, 12.0F, 0.0F));
        
        partdefinition.m_171599_("leftLeg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_()
                .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, CubeDeformation.f_171458_).m_171555_(false), 
                PartPose.m_171419_(1.9F, 12.0F, 0.0F));
        
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    /**
     * The root whose children are all reset at the start of m_6973_.
     */
    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    @Override
    public void m_6839_(GoldGuardian entity, float limbSwing, float limbSwingAmount, float partialTick) {
        // Stored before delegating, so the later pose pass blends toward the swim pose with a
        // value matched to this partial tick.
        this.swimAmount = entity.m_20998_(partialTick);
        super.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
    }

    @Override
    public void m_6973_(GoldGuardian entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reset from animated pose & setup base
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // The humanoid pose is built first, and the keyframe animations below then run on top of
        // it.
        this.setupHumanoidAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // Attack animations
        this.m_233381_(entity.ComboState, SpecialAnimations.combo, ageInTicks);
        // Runs after the combo, so where both animations touch the same part, this one is applied
        // last.
        this.m_233381_(entity.HitState, SpecialAnimations.HeavyAttack, ageInTicks);
    }

    /**
     * Later steps read or add to angles that earlier steps set: crouch adds 0.4 to arm pitch left
     * by the attack swing, and swimming blends from whatever angles came before. Reordering the
     * steps changes the result.
     */
    private void setupHumanoidAnim(GoldGuardian entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // A value above 4 from m_21256_ counts as fall-flying; the head then pitches to a fixed
        // -π/4 and the speed factor below is computed.
        boolean fallFlying = entity.m_21256_() > 4;
        boolean swimming = entity.m_6067_();

        // Yaw arrives in degrees; multiplying by π/180 gives radians, so 90 becomes about 1.571.
        this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        if (fallFlying) {
            this.head.f_104203_ = (-(float)Math.PI / 4F);
        } else if (this.swimAmount > 0.0F) {
            if (swimming) {
                this.head.f_104203_ = this.rotlerpRad(this.swimAmount, this.head.f_104203_, (-(float)Math.PI / 4F));
            } else {
                this.head.f_104203_ = this.rotlerpRad(this.swimAmount, this.head.f_104203_, headPitch * ((float)Math.PI / 180F));
            }
        } else {
            this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
        }

        // Body yaw and arm pivots go back to their defaults here because setupAttackAnimation
        // overwrites them.
        this.body.f_104204_ = 0.0F;
        this.rightArm.f_104202_ = 0.0F;
        this.rightArm.f_104200_ = -5.0F;
        this.leftArm.f_104202_ = 0.0F;
        this.leftArm.f_104200_ = 5.0F;
        float speedFactor = 1.0F;
        if (fallFlying) {
            // The factor is cubed after dividing by 0.2: a value of 0.4 from m_82556_ gives 2,
            // then 2 × 2 × 2 = 8, so limb swing drops to an eighth.
            speedFactor = (float)entity.m_20184_().m_82556_();
            speedFactor /= 0.2F;
            speedFactor *= speedFactor * speedFactor;
        }

        // The clamp means the factor only ever damps and never amplifies. When fallFlying is false,
        // speedFactor stays at 1.
        if (speedFactor < 1.0F) {
            speedFactor = 1.0F;
        }
        
        // The +π shift puts the right arm and left leg in opposite phase to the left arm and right
        // leg. Arms swing with amplitude limbSwingAmount, legs with 1.4 times it, both divided by
        // speedFactor. For example, an amount of 0.5 with a factor of 8 gives a leg amplitude of
        // 0.0875.
        this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 2.0F * limbSwingAmount * 0.5F / speedFactor;
        this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F / speedFactor;
        this.rightArm.f_104205_ = 0.0F;
        this.leftArm.f_104205_ = 0.0F;
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount / speedFactor;
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount / speedFactor;
        // Tiny opposite yaw and roll keep the legs slightly splayed.
        this.rightLeg.f_104204_ = 0.005F;
        this.leftLeg.f_104204_ = -0.005F;
        this.rightLeg.f_104205_ = 0.005F;
        this.leftLeg.f_104205_ = -0.005F;
        
        // With f_102609_ set, both arms pitch π/5 further on top of the swing, while the legs are
        // overwritten with fixed angles, so walking no longer moves them.
        if (this.f_102609_) {
            this.rightArm.f_104203_ += (-(float)Math.PI / 5F);
            this.leftArm.f_104203_ += (-(float)Math.PI / 5F);
            this.rightLeg.f_104203_ = -1.4137167F;
            this.rightLeg.f_104204_ = ((float)Math.PI / 10F);
            this.rightLeg.f_104205_ = 0.07853982F;
            this.leftLeg.f_104203_ = -1.4137167F;
            this.leftLeg.f_104204_ = (-(float)Math.PI / 10F);
            this.leftLeg.f_104205_ = -0.07853982F;
        }

        this.rightArm.f_104204_ = 0.0F;
        this.leftArm.f_104204_ = 0.0F;
        // While m_6117_ is true, only the arm tied to the active hand is posed; otherwise both are
        // posed, and the one posed second wins wherever both write the same part, as BOW_AND_ARROW
        // and the crossbow cases do.
        boolean rightHanded = entity.m_5737_() == HumanoidArm.RIGHT;
        if (entity.m_6117_()) {
            boolean mainHand = entity.m_7655_() == InteractionHand.MAIN_HAND;
            // True for the main hand when right-handed or the off hand when left-handed, and both
            // cases mean the right arm.
            if (mainHand == rightHanded) {
                this.poseRightArm(entity);
            } else {
                this.poseLeftArm(entity);
            }
        } else {
            // Example: right-handed with an empty left arm gives true != true, which is false, so
            // the right arm is posed first and the empty left arm last.
            boolean otherArmEmpty = rightHanded ? this.leftArmPose.m_102897_() : this.rightArmPose.m_102897_();
            if (rightHanded != otherArmEmpty) {
                this.poseLeftArm(entity);
                this.poseRightArm(entity);
            } else {
                this.poseRightArm(entity);
                this.poseLeftArm(entity);
            }
        }

        // Runs after the item poses and before crouch, so the swing builds on the held pose and
        // crouch's +0.4 pitch adds to the swung arms.
        this.setupAttackAnimation(entity, ageInTicks);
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
            // These standing values must match the pivots in createBodyLayer, or the parts would
            // drift from their defined places when not crouching.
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

        // Applies AnimationUtils' time-based adjustment to each arm, with opposite sign for the
        // left.
        AnimationUtils.m_170341_(this.rightArm, ageInTicks, 1.0F);
        AnimationUtils.m_170341_(this.leftArm, ageInTicks, -1.0F);
        // The swim cycle repeats every 26 units of limbSwing, in phases 0–14, 14–22 and 22–26.
        // Worked example: 18 falls in the middle phase with earlyProgress = 0.5.
        if (this.swimAmount > 0.0F) {
            // Java's % keeps the sign of limbSwing, so a negative limbSwing gives a negative tick,
            // which falls into the first phase.
            float swimTick = limbSwing % 26.0F;
            HumanoidArm attackArm = this.getAttackArm(entity);
            // The arm that is attacking (f_102608_ above 0) gets weight 0, so it keeps its swing
            // pose while the other arm swims.
            float rightSwim = attackArm == HumanoidArm.RIGHT && this.f_102608_ > 0.0F ? 0.0F : this.swimAmount;
            float leftSwim = attackArm == HumanoidArm.LEFT && this.f_102608_ > 0.0F ? 0.0F : this.swimAmount;
            // No arm swim pose while m_6117_ is true; the legs still blend below.
            if (!entity.m_6117_()) {
                if (swimTick < 14.0F) {
                    this.leftArm.f_104203_ = this.rotlerpRad(leftSwim, this.leftArm.f_104203_, 0.0F);
                    // The left arm blends with rotlerpRad's wrapped difference, while the right
                    // arm uses Mth.m_14179_ with the same weight and mirrored targets.
                    this.rightArm.f_104203_ = Mth.m_14179_(rightSwim, this.rightArm.f_104203_, 0.0F);
                    this.leftArm.f_104204_ = this.rotlerpRad(leftSwim, this.leftArm.f_104204_, (float)Math.PI);
                    this.rightArm.f_104204_ = Mth.m_14179_(rightSwim, this.rightArm.f_104204_, (float)Math.PI);
                    // quadraticArmUpdate(swimTick) / quadraticArmUpdate(14) runs from 0 at swimTick = 0
                    // to 1 at 14. Worked example: at 7 it is -406 / -714 ≈ 0.57.
                    this.leftArm.f_104205_ = this.rotlerpRad(leftSwim, this.leftArm.f_104205_, (float)Math.PI + 1.8707964F * this.quadraticArmUpdate(swimTick) / this.quadraticArmUpdate(14.0F));
                    // Mirrors the left roll about π, running from π at tick 0 to π - 1.8707964 ≈
                    // 1.2708 at tick 14.
                    this.rightArm.f_104205_ = Mth.m_14179_(rightSwim, this.rightArm.f_104205_, (float)Math.PI - 1.8707964F * this.quadraticArmUpdate(swimTick) / this.quadraticArmUpdate(14.0F));
                } else if (swimTick < 22.0F) {
                    // earlyProgress runs from 0 to 1 over ticks 14 to 22, raising the pitch target
                    // from 0 to π/2; at tick 18 the target is π/4.
                    float earlyProgress = (swimTick - 14.0F) / 8.0F;
                    this.leftArm.f_104203_ = this.rotlerpRad(leftSwim, this.leftArm.f_104203_, ((float)Math.PI / 2F) * earlyProgress);
                    this.rightArm.f_104203_ = Mth.m_14179_(rightSwim, this.rightArm.f_104203_, ((float)Math.PI / 2F) * earlyProgress);
                    this.leftArm.f_104204_ = this.rotlerpRad(leftSwim, this.leftArm.f_104204_, (float)Math.PI);
                    this.rightArm.f_104204_ = Mth.m_14179_(rightSwim, this.rightArm.f_104204_, (float)Math.PI);
                    // 5.012389 is π + 1.8707964 and 1.2707963 is π - 1.8707964. Each phase starts
                    // where the previous one ended, and at earlyProgress = 1 both rolls reach π.
                    this.leftArm.f_104205_ = this.rotlerpRad(leftSwim, this.leftArm.f_104205_, 5.012389F - 1.8707964F * earlyProgress);
                    this.rightArm.f_104205_ = Mth.m_14179_(rightSwim, this.rightArm.f_104205_, 1.2707963F + 1.8707964F * earlyProgress);
                } else {
                    // lateProgress runs from 0 to 1 over ticks 22 to 26, bringing the pitch target
                    // from π/2 back to 0, where the first phase starts when the tick wraps.
                    float lateProgress = (swimTick - 22.0F) / 4.0F;
                    this.leftArm.f_104203_ = this.rotlerpRad(leftSwim, this.leftArm.f_104203_, ((float)Math.PI / 2F) - ((float)Math.PI / 2F) * lateProgress);
                    this.rightArm.f_104203_ = Mth.m_14179_(rightSwim, this.rightArm.f_104203_, ((float)Math.PI / 2F) - ((float)Math.PI / 2F) * lateProgress);
                    this.leftArm.f_104204_ = this.rotlerpRad(leftSwim, this.leftArm.f_104204_, (float)Math.PI);
                    this.rightArm.f_104204_ = Mth.m_14179_(rightSwim, this.rightArm.f_104204_, (float)Math.PI);
                    this.leftArm.f_104205_ = this.rotlerpRad(leftSwim, this.leftArm.f_104205_, (float)Math.PI);
                    this.rightArm.f_104205_ = Mth.m_14179_(rightSwim, this.rightArm.f_104205_, (float)Math.PI);
                }
            }

            // Legs blend by swimAmount toward 0.3 times Mth.m_14089_ of a third of limbSwing, with
            // the left shifted by π so the two legs kick in opposite phase.
            this.leftLeg.f_104203_ = Mth.m_14179_(this.swimAmount, this.leftLeg.f_104203_, 0.3F * Mth.m_14089_(limbSwing * 0.33333334F + (float)Math.PI));
            this.rightLeg.f_104203_ = Mth.m_14179_(this.swimAmount, this.rightLeg.f_104203_, 0.3F * Mth.m_14089_(limbSwing * 0.33333334F));
        }


        // Called after every head change above, so the hat follows the head's final pose.
        hat.m_104315_(head);
    }

    /**
     * Most cases halve the walk-swing pitch and add a fixed lift; for example, ITEM turns a pitch
     * of 0.4 into 0.2 - π/10 ≈ -0.114. BOW_AND_ARROW and both crossbow cases also write to the
     * left arm.
     */
    private void poseRightArm(GoldGuardian entity) {
        switch (this.rightArmPose) {
            case EMPTY -> this.rightArm.f_104204_ = 0.0F;
            case BLOCK -> {
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - 0.9424779F;
                this.rightArm.f_104204_ = -0.5235988F;
            }
            case ITEM -> {
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - ((float)Math.PI / 10F);
                this.rightArm.f_104204_ = 0.0F;
            }
            case THROW_SPEAR -> {
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - (float)Math.PI;
                this.rightArm.f_104204_ = 0.0F;
            }
            case BOW_AND_ARROW -> {
                this.rightArm.f_104204_ = -0.1F + this.head.f_104204_;
                this.leftArm.f_104204_ = 0.1F + this.head.f_104204_ + 0.4F;
                this.rightArm.f_104203_ = (-(float)Math.PI / 2F) + this.head.f_104203_;
                this.leftArm.f_104203_ = (-(float)Math.PI / 2F) + this.head.f_104203_;
            }
            case CROSSBOW_CHARGE -> AnimationUtils.m_102086_(this.rightArm, this.leftArm, entity, true);
            case CROSSBOW_HOLD -> AnimationUtils.m_102097_(this.rightArm, this.leftArm, this.head, true);
            case BRUSH -> {
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - 0.62831855F;
                this.rightArm.f_104204_ = 0.0F;
            }
            case SPYGLASS -> {
                // The result is clamped to -2.4..3.3, with a further 0.2617994 subtracted when
                // m_6047_ is true.
                this.rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.9198622F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
                this.rightArm.f_104204_ = this.head.f_104204_ - 0.2617994F;
            }
            case TOOT_HORN -> {
                this.rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4835298F;
                this.rightArm.f_104204_ = this.head.f_104204_ - ((float)Math.PI / 6F);
            }
        }

    }

    /**
     * Mirror of poseRightArm: the yaw offsets flip sign, the extra 0.4 in BOW_AND_ARROW moves to
     * the right arm, and the crossbow helpers get false instead of true.
     */
    private void poseLeftArm(GoldGuardian entity) {
        switch (this.leftArmPose) {
            case EMPTY -> this.leftArm.f_104204_ = 0.0F;
            case BLOCK -> {
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - 0.9424779F;
                this.leftArm.f_104204_ = ((float)Math.PI / 6F);
            }
            case ITEM -> {
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - ((float)Math.PI / 10F);
                this.leftArm.f_104204_ = 0.0F;
            }
            case THROW_SPEAR -> {
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - (float)Math.PI;
                this.leftArm.f_104204_ = 0.0F;
            }
            case BOW_AND_ARROW -> {
                this.rightArm.f_104204_ = -0.1F + this.head.f_104204_ - 0.4F;
                this.leftArm.f_104204_ = 0.1F + this.head.f_104204_;
                this.rightArm.f_104203_ = (-(float)Math.PI / 2F) + this.head.f_104203_;
                this.leftArm.f_104203_ = (-(float)Math.PI / 2F) + this.head.f_104203_;
            }
            case CROSSBOW_CHARGE -> AnimationUtils.m_102086_(this.rightArm, this.leftArm, entity, false);
            case CROSSBOW_HOLD -> AnimationUtils.m_102097_(this.rightArm, this.leftArm, this.head, false);
            case BRUSH -> {
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - 0.62831855F;
                this.leftArm.f_104204_ = 0.0F;
            }
            case SPYGLASS -> {
                this.leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.9198622F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
                this.leftArm.f_104204_ = this.head.f_104204_ + 0.2617994F;
            }
            case TOOT_HORN -> {
                this.leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4835298F;
                this.leftArm.f_104204_ = this.head.f_104204_ + ((float)Math.PI / 6F);
            }
        }

    }

    /**
     * Does nothing while f_102608_ is 0 or less. Otherwise it twists the body by a term from the
     * progress scaled by 0.2, negated for a left-arm attack, moves both arm pivots 5 units around
     * the twisted body, and lifts the attacking arm.
     */
    private void setupAttackAnimation(GoldGuardian entity, float ageInTicks) {
        if (!(this.f_102608_ <= 0.0F)) {
            HumanoidArm attackArm = this.getAttackArm(entity);
            ModelPart armPart = this.getArm(attackArm);
            float attackProgress = this.f_102608_;
            this.body.f_104204_ = Mth.m_14031_(Mth.m_14116_(attackProgress) * ((float)Math.PI * 2F)) * 0.2F;
            if (attackArm == HumanoidArm.LEFT) {
                this.body.f_104204_ *= -1.0F;
            }

            // Pivots are rebuilt from the body twist at a radius of 5, so the shoulders turn with
            // the body.
            this.rightArm.f_104202_ = Mth.m_14031_(this.body.f_104204_) * 5.0F;
            this.rightArm.f_104200_ = -Mth.m_14089_(this.body.f_104204_) * 5.0F;
            this.leftArm.f_104202_ = -Mth.m_14031_(this.body.f_104204_) * 5.0F;
            this.leftArm.f_104200_ = Mth.m_14089_(this.body.f_104204_) * 5.0F;
            this.rightArm.f_104204_ += this.body.f_104204_;
            this.leftArm.f_104204_ += this.body.f_104204_;
            this.leftArm.f_104203_ += this.body.f_104204_;
            // Computes 1 - (1 - p)^4, an ease-out curve; for example, p = 0.5 gives 1 - 0.0625 =
            // 0.9375, so the arm is nearly fully lifted halfway through.
            attackProgress = 1.0F - this.f_102608_;
            attackProgress *= attackProgress;
            attackProgress *= attackProgress;
            attackProgress = 1.0F - attackProgress;
            float armSwing = Mth.m_14031_(attackProgress * (float)Math.PI);
            float armOffset = Mth.m_14031_(this.f_102608_ * (float)Math.PI) * -(this.head.f_104203_ - 0.7F) * 0.75F;
            armPart.f_104203_ -= armSwing * 1.2F + armOffset;
            armPart.f_104204_ += this.body.f_104204_ * 2.0F;
            armPart.f_104205_ += Mth.m_14031_(this.f_102608_ * (float)Math.PI) * -0.4F;
        }
    }

    /**
     * Moves from toward to by the weight progress.
     */
    private float rotlerpRad(float progress, float from, float to) {
        // Java's % keeps the sign, so the difference first lands in (-2π, 2π) and the two checks
        // bring it into [-π, π), giving the shorter turn. Example: from 0.1 to 6.2 the difference
        // is 6.1, which becomes about -0.183, so progress 1 returns about -0.083, the same heading
        // as 6.2.
        float delta = (to - from) % ((float)Math.PI * 2F);
        if (delta < -(float)Math.PI) {
            delta += ((float)Math.PI * 2F);
        }

        if (delta >= (float)Math.PI) {
            delta -= ((float)Math.PI * 2F);
        }

        return from + progress * delta;
    }

    private float quadraticArmUpdate(float limbSwing) {
        // Negative and falling across 0..14 (its minimum is at 32.5), so the first swim phase's
        // ratio against the value at 14 grows steadily from 0 to 1.
        return -65.0F * limbSwing + limbSwing * limbSwing;
    }

    private HumanoidArm getAttackArm(GoldGuardian entity) {
        HumanoidArm mainArm = entity.m_5737_();
        // Gives the main arm when f_20912_ is MAIN_HAND, otherwise the main arm's m_20828_ result,
        // so the swing and swim code pick the arm tied to the swinging hand.
        return entity.f_20912_ == InteractionHand.MAIN_HAND ? mainArm : mainArm.m_20828_();
    }

    private ModelPart getArm(HumanoidArm hand) {
        // Any value other than LEFT maps to the right arm.
        return hand == HumanoidArm.LEFT ? this.leftArm : this.rightArm;
    }

    @Override
    public void m_6002_(HumanoidArm side, PoseStack poseStack) {
        // Hands the given stack to the arm part's m_104299_, so held-item rendering is placed
        // relative to that arm's current pose.
        this.getArm(side).m_104299_(poseStack);
    }

    @Override
    public ModelPart m_5585_() {
        return this.head;
    }
}
