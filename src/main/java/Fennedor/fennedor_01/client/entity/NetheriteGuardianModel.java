/*
 * Poses the netherite guardian's humanoid model each frame. The constructor looks up seven named
 * child parts of the root. m_6973_ resets every part, runs setupHumanoidAnim, then layers the
 * entity's keyframe animation states on top. setupHumanoidAnim handles head turn, walk cycle,
 * riding, held-item arm poses, attack swing, crouch and swimming. swimAmount is cached from the
 * entity in m_6839_ and read later by the swim branches, the arm-pose and crouching fields are
 * public state read during setup, and the hat is matched to the head at the end of each pass.
 */
package Fennedor.fennedor_01.client.entity;

import Fennedor.fennedor_01.entity.Animations.BasicAttackAnimations;
import Fennedor.fennedor_01.entity.Animations.ParryAnimation;
import Fennedor.fennedor_01.entity.Guardians.NetheriteGuardian;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;

public class NetheriteGuardianModel extends HierarchicalModel<NetheriteGuardian> implements ArmedModel, HeadedModel {
    /**
     * Kept so m_142109_ can return it; every part reached through it is reset at the start of
     * m_6973_.
     */
    private final ModelPart root;

    public final ModelPart head;
    public final ModelPart hat;
    public final ModelPart body;
    public final ModelPart rightArm;
    public final ModelPart leftArm;
    public final ModelPart rightLeg;
    public final ModelPart leftLeg;

    /**
     * Arm poses read by poseRightArm and poseLeftArm; both start as EMPTY and this class only
     * reads them, so any other pose has to be assigned from outside.
     */
    public HumanoidModel.ArmPose leftArmPose = HumanoidModel.ArmPose.EMPTY;
    public HumanoidModel.ArmPose rightArmPose = HumanoidModel.ArmPose.EMPTY;
    /**
     * crouching picks between the two constant offset sets near the end of setupHumanoidAnim.
     * swimAmount is written in m_6839_ and weights every swim blend, and a value of 0 turns the
     * swim block off.
     */
    public boolean crouching;
    public float swimAmount;

    /**
     * Each name must exist as a child of the baked root passed in; the lookups run once and the
     * same part objects are then modified in place every frame.
     */
    public NetheriteGuardianModel(ModelPart root) {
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
     * Reuses GuardianModel's layer, so that layer must define every child name the constructor
     * looks up.
     */
    public static LayerDefinition createBodyLayer() {
        return GuardianModel.createBodyLayer();
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    @Override
    public void m_6839_(NetheriteGuardian entity, float limbSwing, float limbSwingAmount, float partialTick) {
        // Stored before delegating so the later setup pass can weight swim poses by it; it holds
        // whatever the most recent call produced.
        this.swimAmount = entity.m_20998_(partialTick);
        super.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
    }

    @Override
    public void m_6973_(NetheriteGuardian entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reset all parts
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // The humanoid pose is computed after the reset and before the keyframe animations. Each
        // frame therefore starts from the rest pose, and the animations act on the finished
        // humanoid pose instead of being overwritten by it.
        this.setupHumanoidAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // Apply the custom parry, counter-attack, dash and attack animations
        this.m_233381_(entity.ParringState, ParryAnimation.parry, ageInTicks);
        this.m_233381_(entity.CounterAttackState, ParryAnimation.counterAttack, ageInTicks);

        this.m_233381_(entity.DashState, ParryAnimation.Dash, ageInTicks);
        this.m_233381_(entity.ReadyState, ParryAnimation.dashReady, ageInTicks);
        this.m_233381_(entity.AttackState1, BasicAttackAnimations.Attack01, ageInTicks);

        this.m_233381_(entity.AttackState2, BasicAttackAnimations.Attack02, ageInTicks);

    }

    // Humanoid animation logic
    private void setupHumanoidAnim(NetheriteGuardian entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // A count above 4 from m_21256_ counts as fall flying, which sets a constant head pitch
        // and scales down the limb swing below. isInWater only picks the swim head-pitch target.
        boolean isFallFlying = entity.m_21256_() > 4;
        boolean isInWater = entity.m_6067_();

        // Head rotation
        this.head.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        // Fall flying forces a pitch of -π/4. While swimAmount is positive, the current pitch is
        // blended by swimAmount toward -π/4 when in water, or toward the look pitch otherwise. In
        // every other case the look pitch is converted from degrees to radians.
        if (isFallFlying) {
            this.head.f_104203_ = -((float)Math.PI / 4F);
        } else if (this.swimAmount > 0.0F) {
            if (isInWater) {
                this.head.f_104203_ = this.rotlerpRad(this.swimAmount, this.head.f_104203_, -((float)Math.PI / 4F));
            } else {
                this.head.f_104203_ = this.rotlerpRad(this.swimAmount, this.head.f_104203_, headPitch * ((float)Math.PI / 180F));
            }
        } else {
            this.head.f_104203_ = headPitch * ((float)Math.PI / 180F);
        }

        // Body rotation
        this.body.f_104204_ = 0.0F;

        // Arm positions
        this.rightArm.f_104202_ = 0.0F;
        // Arms sit 5 units either side of centre; setupAttackAnimation overwrites these offsets
        // whenever a swing is active.
        this.rightArm.f_104200_ = -5.0F;
        this.leftArm.f_104202_ = 0.0F;
        this.leftArm.f_104200_ = 5.0F;

        // Limb swing animation
        float speedFactor = 1.0F;
        // While fall flying the factor becomes (value/0.2)³: 0.4 gives 2, then 8, so the swings
        // below are divided by 8. The floor of 1 means slow gliding or normal walking never
        // enlarges the swing.
        if (isFallFlying) {
            speedFactor = (float)entity.m_20184_().m_82556_();
            speedFactor /= 0.2F;
            speedFactor = speedFactor * speedFactor * speedFactor;
        }
        if (speedFactor < 1.0F) {
            speedFactor = 1.0F;
        }

        // The right arm and left leg share the +π phase, opposite the left arm and right leg, so
        // the limbs alternate. Arms swing with amplitude 2·0.5 = 1.0 times limbSwingAmount and
        // legs with 1.4, both divided by speedFactor.
        this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 2.0F * limbSwingAmount * 0.5F / speedFactor;
        this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F / speedFactor;
        this.rightArm.f_104205_ = 0.0F;
        this.leftArm.f_104205_ = 0.0F;
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount / speedFactor;
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount / speedFactor;
        this.rightLeg.f_104204_ = 0.005F;
        this.leftLeg.f_104204_ = -0.005F;
        this.rightLeg.f_104205_ = 0.005F;
        this.leftLeg.f_104205_ = -0.005F;

        // When the inherited flag f_102609_ is set, both arms tilt an extra -π/5 on top of the
        // walk swing. The legs are overwritten with constant mirrored angles, discarding their
        // walk swing.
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

        // Arm yaw starts at 0 here so pose cases and the attack swing, which add to it, begin from
        // a known value.
        this.rightArm.f_104204_ = 0.0F;
        this.leftArm.f_104204_ = 0.0F;

        // Handle item usage and arm poses
        boolean isRightHanded = entity.m_5737_() == HumanoidArm.RIGHT;
        // While an item is in use, only one arm is posed. The right arm is chosen when "used hand
        // is main hand" equals "is right-handed"; a left-handed entity using its off hand gives
        // false == false, so the right arm is posed.
        if (entity.m_6117_()) {
            boolean isMainHand = entity.m_7655_() == InteractionHand.MAIN_HAND;
            if (isMainHand == isRightHanded) {
                this.poseRightArm(entity);
            } else {
                this.poseLeftArm(entity);
            }
        } else {
            // Otherwise both arms are posed, and the order matters because BOW_AND_ARROW and the
            // crossbow cases write both arms, so the second call wins. For a right-handed entity
            // whose left pose is not two-handed, true != false, so the left arm goes first and the
            // right arm's pose prevails.
            boolean attackArmTwoHanded = isRightHanded ? this.leftArmPose.m_102897_() : this.rightArmPose.m_102897_();
            if (isRightHanded != attackArmTwoHanded) {
                this.poseLeftArm(entity);
                this.poseRightArm(entity);
            } else {
                this.poseRightArm(entity);
                this.poseLeftArm(entity);
            }
        }

        // The swing runs after the item poses so its offsets add to them, and before the crouch
        // block so crouching's +0.4 arm tilt stacks on the swing.
        setupAttackAnimation(entity, ageInTicks);
        // Crouching tilts the body 0.5 and both arms a further 0.4, and shifts head, body, arms
        // and legs by constant offsets. The other branch writes back the standing value for each
        // of those offsets and for the body tilt.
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

        // Called with the final arm angles, after all pose, swing and crouch adjustments, using
        // opposite signs for right and left.
        AnimationUtils.m_170341_(this.rightArm, ageInTicks, 1.0F);
        AnimationUtils.m_170341_(this.leftArm, ageInTicks, -1.0F);

        // Apply swim animations
        if (this.swimAmount > 0.0F) {
            float swimCycle = limbSwing % 26.0F;
            HumanoidArm attackArm = this.getAttackArm(entity);
            // An arm that is mid-swing (f_102608_ above 0) gets weight 0, leaving its attack pose
            // untouched, while the other arm keeps swimAmount.
            float rightArmSwim = attackArm == HumanoidArm.RIGHT && this.f_102608_ > 0.0F ? 0.0F : this.swimAmount;
            float leftArmSwim = attackArm == HumanoidArm.LEFT && this.f_102608_ > 0.0F ? 0.0F : this.swimAmount;

            // Arm strokes are skipped while an item is in use, keeping the item pose; the leg kick
            // below still runs.
            if (!entity.m_6117_()) {
                if (swimCycle < 14.0F) {
                    this.leftArm.f_104203_ = this.rotlerpRad(leftArmSwim, this.leftArm.f_104203_, 0.0F);
                    this.rightArm.f_104203_ = Mth.m_14179_(rightArmSwim, this.rightArm.f_104203_, 0.0F);
                    this.leftArm.f_104204_ = this.rotlerpRad(leftArmSwim, this.leftArm.f_104204_, (float)Math.PI);
                    this.rightArm.f_104204_ = Mth.m_14179_(rightArmSwim, this.rightArm.f_104204_, (float)Math.PI);
                    // The roll offset scales by
                    // quadraticArmUpdate(swimCycle)/quadraticArmUpdate(14). The divisor is -714,
                    // so swimCycle 7 gives -406/-714 ≈ 0.57 of the 1.8707964 term.
                    this.leftArm.f_104205_ = this.rotlerpRad(leftArmSwim, this.leftArm.f_104205_, (float)Math.PI + 1.8707964F * this.quadraticArmUpdate(swimCycle) / this.quadraticArmUpdate(14.0F));
                    this.rightArm.f_104205_ = Mth.m_14179_(rightArmSwim, this.rightArm.f_104205_, (float)Math.PI - 1.8707964F * this.quadraticArmUpdate(swimCycle) / this.quadraticArmUpdate(14.0F));
                } else if (swimCycle < 22.0F) {
                    // progress runs from 0 to 1 across this phase; swimCycle 18 gives (18-14)/8 =
                    // 0.5, so the pitch target is π/4.
                    float progress = (swimCycle - 14.0F) / 8.0F;
                    this.leftArm.f_104203_ = this.rotlerpRad(leftArmSwim, this.leftArm.f_104203_, ((float)Math.PI / 2F) * progress);
                    this.rightArm.f_104203_ = Mth.m_14179_(rightArmSwim, this.rightArm.f_104203_, ((float)Math.PI / 2F) * progress);
                    this.leftArm.f_104204_ = this.rotlerpRad(leftArmSwim, this.leftArm.f_104204_, (float)Math.PI);
                    this.rightArm.f_104204_ = Mth.m_14179_(rightArmSwim, this.rightArm.f_104204_, (float)Math.PI);
                    this.leftArm.f_104205_ = this.rotlerpRad(leftArmSwim, this.leftArm.f_104205_, 5.012389F - 1.8707964F * progress);
                    this.rightArm.f_104205_ = Mth.m_14179_(rightArmSwim, this.rightArm.f_104205_, 1.2707963F + 1.8707964F * progress);
                } else {
                    // This phase brings the pitch target from π/2 back to 0 over 4 units;
                    // swimCycle 24 gives progress 0.5 and a target of π/4.
                    float progress = (swimCycle - 22.0F) / 4.0F;
                    this.leftArm.f_104203_ = this.rotlerpRad(leftArmSwim, this.leftArm.f_104203_, ((float)Math.PI / 2F) - ((float)Math.PI / 2F) * progress);
                    this.rightArm.f_104203_ = Mth.m_14179_(rightArmSwim, this.rightArm.f_104203_, ((float)Math.PI / 2F) - ((float)Math.PI / 2F) * progress);
                    this.leftArm.f_104204_ = this.rotlerpRad(leftArmSwim, this.leftArm.f_104204_, (float)Math.PI);
                    this.rightArm.f_104204_ = Mth.m_14179_(rightArmSwim, this.rightArm.f_104204_, (float)Math.PI);
                    this.leftArm.f_104205_ = this.rotlerpRad(leftArmSwim, this.leftArm.f_104205_, (float)Math.PI);
                    this.rightArm.f_104205_ = Mth.m_14179_(rightArmSwim, this.rightArm.f_104205_, (float)Math.PI);
                }
            }
            // Legs are blended by swimAmount even while an item is in use, kicking at a third of
            // the limbSwing rate.
            this.leftLeg.f_104203_ = Mth.m_14179_(this.swimAmount, this.leftLeg.f_104203_, 0.3F * Mth.m_14089_(limbSwing * 0.33333334F + (float)Math.PI));
            this.rightLeg.f_104203_ = Mth.m_14179_(this.swimAmount, this.rightLeg.f_104203_, 0.3F * Mth.m_14089_(limbSwing * 0.33333334F));
        }

        // Done last so the hat takes the head's fully computed state, including swim and crouch
        // changes.
        this.hat.m_104315_(this.head);
    }


    /**
     * Several cases halve the walk-cycle pitch before subtracting an offset, so the held arm still
     * moves slightly. BOW_AND_ARROW and the crossbow cases also set the left arm, tied to the head
     * angles.
     */
    private void poseRightArm(NetheriteGuardian entity) {
        switch (this.rightArmPose) {
            case EMPTY -> this.rightArm.f_104204_ = 0.0F;
            case BLOCK -> {
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - 0.9424779F;
                this.rightArm.f_104204_ = -0.5235988F;
            }
            case ITEM -> {
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - 0.31415927F;
                this.rightArm.f_104204_ = 0.0F;
            }
            case THROW_SPEAR -> {
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - (float)Math.PI;
                this.rightArm.f_104204_ = 0.0F;
            }
            case BOW_AND_ARROW -> {
                this.rightArm.f_104204_ = -0.1F + this.head.f_104204_;
                this.leftArm.f_104204_ = 0.1F + this.head.f_104204_ + 0.4F;
                this.rightArm.f_104203_ = -((float)Math.PI / 2F) + this.head.f_104203_;
                this.leftArm.f_104203_ = -((float)Math.PI / 2F) + this.head.f_104203_;
            }
            case CROSSBOW_CHARGE -> AnimationUtils.m_102086_(this.rightArm, this.leftArm, entity, true);
            case CROSSBOW_HOLD -> AnimationUtils.m_102097_(this.rightArm, this.leftArm, this.head, true);
            case BRUSH -> {
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - 0.62831855F;
                this.rightArm.f_104204_ = 0.0F;
            }
            case SPYGLASS -> {
                // Pitch follows the head minus an offset, with an extra 0.2617994 subtracted while
                // m_6047_ is true, then clamped to [-2.4, 3.3].
                this.rightArm.f_104203_ = Mth.m_14036_(
                        this.head.f_104203_ - 1.9198622F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F
                );
                this.rightArm.f_104204_ = this.head.f_104204_ - 0.2617994F;
            }
            case TOOT_HORN -> {
                // Head pitch is clamped to [-1.2, 1.2] before the offset, which limits how far the
                // arm follows the head.
                this.rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4835298F;
                this.rightArm.f_104204_ = this.head.f_104204_ - 0.5235988F;
            }
        }
    }

    /**
     * Mirrors poseRightArm for the left arm: yaw offsets flip sign, the extra 0.4 in BOW_AND_ARROW
     * goes to the other arm, and the crossbow calls pass false instead of true.
     */
    private void poseLeftArm(NetheriteGuardian entity) {
        switch (this.leftArmPose) {
            case EMPTY -> this.leftArm.f_104204_ = 0.0F;
            case BLOCK -> {
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - 0.9424779F;
                this.leftArm.f_104204_ = 0.5235988F;
            }
            case ITEM -> {
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - 0.31415927F;
                this.leftArm.f_104204_ = 0.0F;
            }
            case THROW_SPEAR -> {
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - (float)Math.PI;
                this.leftArm.f_104204_ = 0.0F;
            }
            case BOW_AND_ARROW -> {
                this.rightArm.f_104204_ = -0.1F + this.head.f_104204_ - 0.4F;
                this.leftArm.f_104204_ = 0.1F + this.head.f_104204_;
                this.rightArm.f_104203_ = -((float)Math.PI / 2F) + this.head.f_104203_;
                this.leftArm.f_104203_ = -((float)Math.PI / 2F) + this.head.f_104203_;
            }
            case CROSSBOW_CHARGE -> AnimationUtils.m_102086_(this.rightArm, this.leftArm, entity, false);
            case CROSSBOW_HOLD -> AnimationUtils.m_102097_(this.rightArm, this.leftArm, this.head, false);
            case BRUSH -> {
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - 0.62831855F;
                this.leftArm.f_104204_ = 0.0F;
            }
            case SPYGLASS -> {
                this.leftArm.f_104203_ = Mth.m_14036_(
                        this.head.f_104203_ - 1.9198622F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F
                );
                this.leftArm.f_104204_ = this.head.f_104204_ + 0.2617994F;
            }
            case TOOT_HORN -> {
                this.leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4835298F;
                this.leftArm.f_104204_ = this.head.f_104204_ + 0.5235988F;
            }
        }
    }

    /**
     * Runs only for a positive f_102608_. Body yaw is derived from its square root and negated for
     * a left-arm swing. Both arms' position offsets are then re-derived from that yaw, scaled by
     * 5, and both arms turn with the body.
     */
    private void setupAttackAnimation(NetheriteGuardian entity, float ageInTicks) {
        if (!(this.f_102608_ <= 0.0F)) {
            HumanoidArm attackArm = this.getAttackArm(entity);
            ModelPart arm = this.getArm(attackArm);
            float swing = this.f_102608_;
            this.body.f_104204_ = Mth.m_14031_(Mth.m_14116_(swing) * ((float)Math.PI * 2F)) * 0.2F;
            if (attackArm == HumanoidArm.LEFT) {
                this.body.f_104204_ *= -1.0F;
            }
            this.rightArm.f_104202_ = Mth.m_14031_(this.body.f_104204_) * 5.0F;
            this.rightArm.f_104200_ = -Mth.m_14089_(this.body.f_104204_) * 5.0F;
            this.leftArm.f_104202_ = -Mth.m_14031_(this.body.f_104204_) * 5.0F;
            this.leftArm.f_104200_ = Mth.m_14089_(this.body.f_104204_) * 5.0F;
            this.rightArm.f_104204_ += this.body.f_104204_;
            this.leftArm.f_104204_ += this.body.f_104204_;
            this.leftArm.f_104203_ += this.body.f_104204_;
            // Ease-out: with f_102608_ at 0.5, 1 - 0.5 = 0.5, squared twice gives 0.0625, and the
            // result is 0.9375, so this value rises quickly early in the swing.
            swing = 1.0F - this.f_102608_;
            swing *= swing;
            swing *= swing;
            swing = 1.0F - swing;
            float bodySwing = Mth.m_14031_(swing * (float)Math.PI);
            // The hand offset grows with how far head pitch sits from 0.7. The combined drop is
            // subtracted from the attacking arm's pitch, and its roll gets an extra term from the
            // same swing progress.
            float handOffset = Mth.m_14031_(this.f_102608_ * (float)Math.PI) * -(this.head.f_104203_ - 0.7F) * 0.75F;
            arm.f_104203_ -= bodySwing * 1.2F + handOffset;
            arm.f_104204_ += this.body.f_104204_ * 2.0F;
            arm.f_104205_ += Mth.m_14031_(this.f_102608_ * (float)Math.PI) * -0.4F;
        }
    }

    /**
     * Moves from toward to by the fraction progress, along the shorter way with delta wrapped
     * to [-pi, pi).
     */
    private float rotlerpRad(float progress, float from, float to) {
        // Java's % keeps the dividend's sign, hence both corrections. From 3.0 to -3.0, -6.0 % 2π
        // stays -6.0, which is below -π and so becomes about 0.283; progress 0.5 then returns
        // about 3.14, turning across ±π instead of back through 0.
        float delta = (to - from) % (float)((Math.PI * 2)); // Math.PI * 2 for pure radians (360 degrees)
        if (delta < -(float)Math.PI) { // -Math.PI for -180 degrees
            delta += (float)(Math.PI * 2); // 360 degrees in radians
        }
        if (delta >= (float)Math.PI) { // Math.PI for 180 degrees
            delta -= (float)(Math.PI * 2); // 360 degrees in radians
        }
        return from + progress * delta;
    }

    private float quadraticArmUpdate(float limbSwing) {
        // Zero at 0 and 65 and negative between them: 0 at swimCycle 0 and -714 at 14, so the
        // ratio used in the first swim phase climbs from 0 to 1.
        return -65.0F * limbSwing + limbSwing * limbSwing;
    }

    private HumanoidArm getAttackArm(NetheriteGuardian entity) {
        HumanoidArm attackArm = entity.m_5737_();
        // Returns the arm from m_5737_ when f_20912_ is MAIN_HAND, and that arm's m_20828_ for any
        // other value.
        return entity.f_20912_ == InteractionHand.MAIN_HAND ? attackArm : attackArm.m_20828_();
    }

    private ModelPart getArm(HumanoidArm side) {
        // Any side other than LEFT maps to the right arm.
        return side == HumanoidArm.LEFT ? this.leftArm : this.rightArm;
    }

    @Override
    public void m_6002_(HumanoidArm side, PoseStack poseStack) {
        this.getArm(side).m_104299_(poseStack);
    }

    @Override
    public ModelPart m_5585_() {
        return this.head;
    }
}
