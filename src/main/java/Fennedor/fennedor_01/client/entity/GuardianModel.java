/*
 * Builds and poses a seven-part humanoid model for GuardianEntity. createBodyLayer defines the
 * named boxes on a 64 by 64 texture, and the constructor fetches those same parts by name. m_6839_
 * stores the entity's swim amount, which m_6973_ later reads when it prepares every part, applies
 * the walk, hold, attack, crouch and swim poses in setupHumanoidAnim, and then runs four
 * ParryAnimation definitions tied to animation-state fields of the entity. The crouching flag and
 * both arm poses are public fields that this class only reads, so they keep their defaults unless
 * set from outside.
 */
package Fennedor.fennedor_01.client.entity;

import Fennedor.fennedor_01.entity.Animations.ParryAnimation;
import Fennedor.fennedor_01.entity.Guardians.GuardianEntity;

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

public class GuardianModel extends HierarchicalModel<GuardianEntity> implements ArmedModel, HeadedModel {
    /**
     * Root of the part tree, returned by m_142109_; m_6973_ visits every one of its descendants
     * before posing.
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
     * Read by poseLeftArm and poseRightArm and by the hold-order choice in setupHumanoidAnim; both
     * start as EMPTY and nothing here changes them.
     */
    public HumanoidModel.ArmPose leftArmPose = HumanoidModel.ArmPose.EMPTY;
    public HumanoidModel.ArmPose rightArmPose = HumanoidModel.ArmPose.EMPTY;
    /**
     * Only read here: when true, setupHumanoidAnim writes the crouched offsets, otherwise it
     * writes back the standing ones.
     */
    public boolean crouching;
    /**
     * Written in m_6839_ and read throughout setupHumanoidAnim; any value above zero blends the
     * head, arms and legs toward the swim pose, and zero skips the swim steps entirely.
     */
    public float swimAmount;

    public GuardianModel(ModelPart root) {
        this.root = root;
        // Each lookup string must match a part name added in createBodyLayer, as the renderer's
        // note on GUARDIAN_LAYER also requires.
        this.head = root.m_171324_("head");
        this.hat = root.m_171324_("hat");
        this.body = root.m_171324_("body");
        this.rightArm = root.m_171324_("rightArm");
        this.leftArm = root.m_171324_("leftArm");
        this.rightLeg = root.m_171324_("rightLeg");
        this.leftLeg = root.m_171324_("leftLeg");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partDefinition = meshDefinition.m_171576_();

        // Head box is 8 units on each side and reaches from y -8 up to its pivot at the origin.
        partDefinition.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 0)
                .m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, CubeDeformation.f_171458_), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Hat reuses the head box but takes its texture from offset 32,0 with its own deformation,
        // and it is matched to the head as the last step of setupHumanoidAnim.
        partDefinition.m_171599_("hat", CubeListBuilder.m_171558_()
                .m_171514_(32, 0)
                .m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, CubeDeformation.f_171458_.m_171469_(0.5F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        partDefinition.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(16, 16)
                .m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, CubeDeformation.f_171458_), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // Arm pivots sit at x = -5 and +5, y = 2; setupHumanoidAnim writes these same values back
        // each frame because the attack swing moves them.
        partDefinition.m_171599_("rightArm", CubeListBuilder.m_171558_()
                .m_171514_(40, 16)
                .m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, CubeDeformation.f_171458_), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

        // Left arm shares the right arm's texture offset 40,16 and its box starts at -1 instead of
        // -3, so from pivot 5 it covers x 4 to 8, mirroring the right arm's -8 to -4.
        partDefinition.m_171599_("leftArm", CubeListBuilder.m_171558_()
                .m_171514_(40, 16).m_171480_().m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, CubeDeformation.f_171458_).m_171555_(false), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

        // Legs pivot at y = 12, the bottom edge of the 12-tall body box; at x = -1.9 and +1.9 the
        // 4-wide boxes cover -3.9 to 0.1 and -0.1 to 3.9, overlapping by 0.2 at the centre.
        partDefinition.m_171599_("rightLeg", CubeListBuilder.m_171558_()
                .m_171514_(0, 16)
                .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, CubeDeformation.f_171458_), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

        partDefinition.m_171599_("leftLeg", CubeListBuilder.m_171558_()
                .m_171514_(0, 16).m_171480_().m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, CubeDeformation.f_171458_).m_171555_(false), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

        // The 64 by 64 size is the space every texture offset above is laid out within.
        return LayerDefinition.m_171565_(meshDefinition, 64, 64);
    }

    /**
     * Root for the hierarchy; m_6973_ reaches the parts to prepare through this method.
     */
    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6839_(GuardianEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
        // Stored before delegating so that m_6973_ uses the value for this same partialTick.
        this.swimAmount = entity.m_20998_(partialTick);
        super.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
    }

    @Override
    public void m_6973_(GuardianEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Must run first, since every later step works from the parts' current state.
        m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // The four animation calls come after the procedural pose, so anything they write to a
        // part lands on top of it.
        setupHumanoidAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        this.m_233381_(entity.ParringState, ParryAnimation.parry, ageInTicks);
        this.m_233381_(entity.CounterAttackState, ParryAnimation.counterAttack, ageInTicks);
        this.m_233381_(entity.DashState, ParryAnimation.Dash, ageInTicks);
        this.m_233381_(entity.ReadyState, ParryAnimation.dashReady, ageInTicks);
    }

    private void setupHumanoidAnim(GuardianEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Values above 4 select the fall-flying case, which both fixes the head pitch and damps
        // the limb swing below.
        boolean isFallFlying = entity.m_21256_() > 4;
        boolean inWater = entity.m_6067_();

        // Multiplying by 0.017453292, which is π/180, turns the degree inputs into radians.
        head.f_104204_ = netHeadYaw * 0.017453292F;
        // Pitch cases in priority order: fall-flying fixes it at -π/4; a positive swimAmount
        // blends from the current pitch toward -π/4 in water or toward headPitch out of it;
        // otherwise headPitch is used directly.
        if (isFallFlying) {
            this.head.f_104203_ = -0.7853982F;
        } else if (this.swimAmount > 0.0F) {
            if (inWater) head.f_104203_ = rotlerpRad(this.swimAmount, this.head.f_104203_, -0.7853982F);
            else
                head.f_104203_ = rotlerpRad(this.swimAmount, this.head.f_104203_, headPitch * 0.017453292F);
        } else {
            head.f_104203_ = headPitch * 0.017453292F;
        }

        // Body yaw and arm pivots are restored here because setupAttackAnimation overwrites them
        // whenever a swing is in progress.
        this.body.f_104204_ = 0.0F;

        this.rightArm.f_104202_ = 0.0F;
        this.rightArm.f_104200_ = -5.0F;

        this.leftArm.f_104202_ = 0.0F;
        this.leftArm.f_104200_ = 5.0F;

        // Divisor for the limb swing: 1 unless fall-flying, when the entity value is divided by
        // 0.2 and cubed, so 0.4 gives 2, then 8, and limbs swing at an eighth.
        float scale_amount = 1.0F;
        if (isFallFlying) {
            scale_amount = (float)entity.m_20184_().m_82556_();
            scale_amount /= 0.2F;
            scale_amount *= scale_amount * scale_amount;
        }

        // Values below 1 are raised to 1, so the divisor never enlarges the swing and never
        // reaches zero.
        if (scale_amount < 1.0F) {
            scale_amount = 1.0F;
        }

        // The right arm's argument is offset by π from the left's, and 2.0 × 0.5 makes the arm
        // amplitude equal to limbSwingAmount; each leg uses 1.4 and shares its argument with the
        // opposite arm.
        this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 2.0F * limbSwingAmount * 0.5F / scale_amount;
        this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F / scale_amount;

        this.rightArm.f_104205_ = 0;
        this.leftArm.f_104205_ = 0;

        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount / scale_amount;
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount / scale_amount;

        this.rightLeg.f_104204_ = 0.005F;
        this.leftLeg.f_104204_ = -0.005F;

        this.rightLeg.f_104205_ = 0.005F;
        this.leftLeg.f_104205_ = -0.005F;

        // When f_102609_ is set, the arms pitch a further -π/5, and both legs are overwritten with
        // pitch -0.45π, yaw ±π/10 and roll ±π/40, discarding the walk swing.
        if (this.f_102609_) {
            this.rightArm.f_104203_ += -0.62831855F;
            this.leftArm.f_104203_ += -0.62831855F;
            this.rightLeg.f_104203_ = -1.4137167F;
            this.rightLeg.f_104204_ = 0.31415927F;
            this.rightLeg.f_104205_ = 0.07853982F;
            this.leftLeg.f_104203_ = -1.4137167F;
            this.leftLeg.f_104204_ = -0.31415927F;
            this.leftLeg.f_104205_ = -0.07853982F;
        }

        this.rightArm.f_104204_ = 0.0F;
        this.leftArm.f_104204_ = 0.0F;
        // During m_6117_, only one arm is posed: the main hand maps to the right arm for a
        // right-handed entity, and the off hand maps to it for a left-handed one.
        boolean rightHanded = entity.m_5737_() == HumanoidArm.RIGHT;
        if (entity.m_6117_()) {
            boolean usingMainHand = entity.m_7655_() == InteractionHand.MAIN_HAND;
            if (usingMainHand == rightHanded) {
                this.poseRightArm(entity);
            } else {
                this.poseLeftArm(entity);
            }
        } else {
            // two-handed pose of the off hand decides which arm is posed last
            boolean offHandTwoHanded = rightHanded ? this.leftArmPose.m_102897_() : this.rightArmPose.m_102897_();
            // The arm posed last wins where both write, since the bow and crossbow cases set both
            // arms; right-handed with a two-handed left pose gives true != true, so the left arm
            // goes last.
            if (rightHanded != offHandTwoHanded) {
                this.poseLeftArm(entity);
                this.poseRightArm(entity);
            } else {
                this.poseRightArm(entity);
                this.poseLeftArm(entity);
            }
        }

        // Runs after the hold poses, so the swing adds to whatever arm pitch and yaw they
        // produced.
        this.setupAttackAnimation(entity, ageInTicks);

        // Crouch moves the body to pitch 0.5 and y 3.2, the head to y 4.2, the arms to y 5.2 with
        // 0.4 more pitch, and the legs to z 4 and y 12.2; the standing branch writes back the
        // pivots from createBodyLayer.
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

        AnimationUtils.m_170341_(this.rightArm, ageInTicks, 1.0F);
        AnimationUtils.m_170341_(this.leftArm, ageInTicks, -1.0F);

        if (this.swimAmount > 0.0F) {
            // One stroke spans 26 units of limbSwing: 0 to 14 swings the arm roll along a
            // quadratic curve, 14 to 22 raises the pitch to π/2 over 8 units, and 22 to 26 brings
            // it back to 0 over 4.
            float swimCycle = limbSwing % 26.0F;
            HumanoidArm attackArm = this.getAttackArm(entity);
            // While f_102608_ is positive, the attacking arm gets weight 0 and keeps its swing
            // pose, and the other arm blends by swimAmount.
            float rightArmSwim = attackArm == HumanoidArm.RIGHT && this.f_102608_ > 0.0F ? 0.0F : this.swimAmount;
            float leftArmSwim = attackArm == HumanoidArm.LEFT && this.f_102608_ > 0.0F ? 0.0F : this.swimAmount;
            // No swim arm pose during m_6117_, so the hand-use pose stays.
            if (!entity.m_6117_()) {
                if (swimCycle < 14.0F) {
                    this.leftArm.f_104203_ = rotlerpRad(leftArmSwim, this.leftArm.f_104203_, 0.0F);
                    this.rightArm.f_104203_ = Mth.m_14179_(rightArmSwim, this.rightArm.f_104203_, 0.0F);
                    this.leftArm.f_104204_ = rotlerpRad(leftArmSwim, this.leftArm.f_104204_, 3.1415927F);
                    this.rightArm.f_104204_ = Mth.m_14179_(rightArmSwim, this.rightArm.f_104204_, 3.1415927F);
                    // The ratio runs from 0 at cycle 0 to 1 at cycle 14; at cycle 7 it is -406 /
                    // -714 ≈ 0.569, so the left roll target is about π + 1.064, and the right arm
                    // mirrors it with a minus.
                    this.leftArm.f_104205_ = rotlerpRad(leftArmSwim, this.leftArm.f_104205_,
                            3.1415927F + 1.8707964F * this.quadraticArmUpdate(swimCycle) / this.quadraticArmUpdate(14.0F));
                    this.rightArm.f_104205_ = Mth.m_14179_(rightArmSwim, this.rightArm.f_104205_,
                            3.1415927F - 1.8707964F * this.quadraticArmUpdate(swimCycle) / this.quadraticArmUpdate(14.0F));
                } else if (swimCycle < 22.0F) {
                    float progress = (swimCycle - 14.0F) / 8.0F;
                    this.leftArm.f_104203_ = rotlerpRad(leftArmSwim, this.leftArm.f_104203_, 1.5707964F * progress);
                    this.rightArm.f_104203_ = Mth.m_14179_(rightArmSwim, this.rightArm.f_104203_, 1.5707964F * progress);
                    this.leftArm.f_104204_ = rotlerpRad(leftArmSwim, this.leftArm.f_104204_, 3.1415927F);
                    this.rightArm.f_104204_ = Mth.m_14179_(rightArmSwim, this.rightArm.f_104204_, 3.1415927F);
                    // At progress 0 these continue from where the first phase ended, since
                    // 5.012389 = π + 1.8707964 and 1.2707963 = π - 1.8707964, and both reach π at
                    // progress 1.
                    this.leftArm.f_104205_ = rotlerpRad(leftArmSwim, this.leftArm.f_104205_, 5.012389F - 1.8707964F * progress);
                    this.rightArm.f_104205_ = Mth.m_14179_(rightArmSwim, this.rightArm.f_104205_, 1.2707963F + 1.8707964F * progress);
                } else {
                    float progress = (swimCycle - 22.0F) / 4.0F;
                    this.leftArm.f_104203_ = rotlerpRad(leftArmSwim, this.leftArm.f_104203_, 1.5707964F - 1.5707964F * progress);
                    this.rightArm.f_104203_ = Mth.m_14179_(rightArmSwim, this.rightArm.f_104203_, 1.5707964F - 1.5707964F * progress);
                    this.leftArm.f_104204_ = rotlerpRad(leftArmSwim, this.leftArm.f_104204_, 3.1415927F);
                    this.rightArm.f_104204_ = Mth.m_14179_(rightArmSwim, this.rightArm.f_104204_, 3.1415927F);
                    this.leftArm.f_104205_ = rotlerpRad(leftArmSwim, this.leftArm.f_104205_, 3.1415927F);
                    this.rightArm.f_104205_ = Mth.m_14179_(rightArmSwim, this.rightArm.f_104205_, 3.1415927F);
                }
            }

            // Legs kick with a third of the walk argument, amplitude 0.3 and opposite phase,
            // weighted by swimAmount whether or not the arms were changed.
            this.leftLeg.f_104203_ = Mth.m_14179_(this.swimAmount, this.leftLeg.f_104203_,
                    0.3F * Mth.m_14089_(limbSwing * 0.33333334F + 3.1415927F));
            this.rightLeg.f_104203_ = Mth.m_14179_(this.swimAmount, this.rightLeg.f_104203_,
                    0.3F * Mth.m_14089_(limbSwing * 0.33333334F));
        }

        // Runs last, so what the hat takes from the head reflects every change above.
        this.hat.m_104315_(this.head);
    }

    /**
     * BLOCK, ITEM, THROW_SPEAR and BRUSH halve the current walking pitch and subtract a fixed
     * angle, so part of the swing survives; for example, BLOCK with pitch 0.4 gives 0.2 - 0.942 =
     * -0.742.
     */
    private void poseRightArm(GuardianEntity entity) {
        switch (this.rightArmPose) {
            case EMPTY:
                this.rightArm.f_104204_ = 0.0F;
                break;
            case BLOCK:
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - 0.9424779F;
                this.rightArm.f_104204_ = -0.5235988F;
                break;
            case ITEM:
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - 0.31415927F;
                this.rightArm.f_104204_ = 0.0F;
                break;
            case THROW_SPEAR:
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - 3.1415927F;
                this.rightArm.f_104204_ = 0.0F;
                break;
            case BOW_AND_ARROW:
                // Two-handed case: both arms aim along the head pitch minus π/2, and the left arm
                // is turned 0.4 further than the right.
                this.rightArm.f_104204_ = -0.1F + this.head.f_104204_;
                this.leftArm.f_104204_ = 0.1F + this.head.f_104204_ + 0.4F;
                this.rightArm.f_104203_ = -1.5707964F + this.head.f_104203_;
                this.leftArm.f_104203_ = -1.5707964F + this.head.f_104203_;
                break;
            case CROSSBOW_CHARGE:
                AnimationUtils.m_102086_(this.rightArm, this.leftArm, entity, true);
                break;
            case CROSSBOW_HOLD:
                AnimationUtils.m_102097_(this.rightArm, this.leftArm, this.head, true);
                break;
            case BRUSH:
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - 0.62831855F;
                this.rightArm.f_104204_ = 0.0F;
                break;
            case SPYGLASS:
                // Pitch is based on the head pitch minus 1.9198622, less another 0.2617994 when
                // m_6047_ is true, and yaw is the head yaw minus 0.2617994, so the arm keeps
                // following the head.
                this.rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.9198622F - (entity.m_6047_() ? 0.2617994F : 0.0F),
                        -2.4F, 3.3F);
                this.rightArm.f_104204_ = this.head.f_104204_ - 0.2617994F;
                break;
            case TOOT_HORN:
                this.rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4835298F;
                this.rightArm.f_104204_ = this.head.f_104204_ - 0.5235988F;
                break;
            default:
                break;
        }
    }

    /**
     * Mirror of poseRightArm: the yaw offsets change sign, the bow case turns the right arm an
     * extra -0.4, and the crossbow helpers get false as their side flag.
     */
    private void poseLeftArm(GuardianEntity entity) {
        switch (this.leftArmPose) {
            case EMPTY:
                this.leftArm.f_104204_ = 0.0F;
                break;
            case BLOCK:
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - 0.9424779F;
                this.leftArm.f_104204_ = 0.5235988F;
                break;
            case ITEM:
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - 0.31415927F;
                this.leftArm.f_104204_ = 0.0F;
                break;
            case THROW_SPEAR:
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - 3.1415927F;
                this.leftArm.f_104204_ = 0.0F;
                break;
            case BOW_AND_ARROW:
                this.rightArm.f_104204_ = -0.1F + this.head.f_104204_ - 0.4F;
                this.leftArm.f_104204_ = 0.1F + this.head.f_104204_;
                this.rightArm.f_104203_ = -1.5707964F + this.head.f_104203_;
                this.leftArm.f_104203_ = -1.5707964F + this.head.f_104203_;
                break;
            case CROSSBOW_CHARGE:
                AnimationUtils.m_102086_(this.rightArm, this.leftArm, entity, false);
                break;
            case CROSSBOW_HOLD:
                AnimationUtils.m_102097_(this.rightArm, this.leftArm, this.head, false);
                break;
            case BRUSH:
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - 0.62831855F;
                this.leftArm.f_104204_ = 0.0F;
                break;
            case SPYGLASS:
                this.leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.9198622F - (entity.m_6047_() ? 0.2617994F : 0.0F),
                        -2.4F, 3.3F);
                this.leftArm.f_104204_ = this.head.f_104204_ + 0.2617994F;
                break;
            case TOOT_HORN:
                this.leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4835298F;
                this.leftArm.f_104204_ = this.head.f_104204_ + 0.5235988F;
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing unless f_102608_ is above zero; getAttackArm chooses which arm takes the extra
     * swing terms.
     */
    private void setupAttackAnimation(GuardianEntity entity, float ageInTicks) {
        if (!(this.f_102608_ <= 0.0F)) {
            HumanoidArm attackArm = this.getAttackArm(entity);
            ModelPart arm = this.getArm(attackArm);
            float progress = this.f_102608_;
            // Body yaw comes from f_102608_ scaled by 0.2, and its sign is flipped when the left
            // arm attacks.
            this.body.f_104204_ = Mth.m_14031_(Mth.m_14116_(progress) * 6.2831855F) * 0.2F;
            if (attackArm == HumanoidArm.LEFT) {
                this.body.f_104204_ *= -1.0F;
            }

            // The right arm's pivot is always the negation of the left one, each derived from the
            // body yaw at distance 5, the same as the default ±5 x pivots.
            this.rightArm.f_104202_ = Mth.m_14031_(this.body.f_104204_) * 5.0F;
            this.rightArm.f_104200_ = -Mth.m_14089_(this.body.f_104204_) * 5.0F;
            this.leftArm.f_104202_ = -Mth.m_14031_(this.body.f_104204_) * 5.0F;
            this.leftArm.f_104200_ = Mth.m_14089_(this.body.f_104204_) * 5.0F;
            this.rightArm.f_104204_ += this.body.f_104204_;
            this.leftArm.f_104204_ += this.body.f_104204_;
            this.leftArm.f_104203_ += this.body.f_104204_;
            // ease the swing progress before converting it to the arm rotation
            progress = 1.0F - this.f_102608_;
            // Squaring twice gives progress = 1 - (1 - f)^4; f = 0.5 gives 1 - 0.0625 = 0.9375, so
            // most of the swing happens early.
            progress *= progress;
            progress *= progress;
            progress = 1.0F - progress;
            float swing = Mth.m_14031_(progress * 3.1415927F);
            // Extra lift that grows with how far the head pitch is from 0.7, scaled by 0.75; it is
            // subtracted from the arm's pitch together with 1.2 times the eased swing.
            float headSwing = Mth.m_14031_(this.f_102608_ * 3.1415927F) * -(this.head.f_104203_ - 0.7F) * 0.75F;
            arm.f_104203_ -= swing * 1.2F + headSwing;
            // Adds twice the body yaw on top of the body yaw that both arms already received
            // above.
            arm.f_104204_ += this.body.f_104204_ * 2.0F;
            arm.f_104205_ += Mth.m_14031_(this.f_102608_ * 3.1415927F) * -0.4F;
        }
    }

    // Moves from the current angle towards the target angle along the shorter way round.
    private float rotlerpRad(float amount, float current, float target) {
        // Java's % keeps the sign of the dividend, so delta starts in (-2π, 2π) and is then
        // wrapped into [-π, π). Example: going from 3 to -3 gives -6, which becomes +0.283.
        float delta = (target - current) % 6.2831855F;
        if (delta < -3.1415927F) {
            delta += 6.2831855F;
        }

        if (delta >= 3.1415927F) {
            delta -= 6.2831855F;
        }

        // Amount 0 keeps current and 1 reaches an angle equivalent to target; the result is not
        // wrapped, so going from 3 toward -3 at amount 1 gives about 3.283.
        return current + amount * delta;
    }



    /**
     * Parabola that is 0 at 0 and -714 at 14; it is only used as a ratio against its value at 14,
     * so the roll target moves fastest early in the stroke.
     */
    private float quadraticArmUpdate(float swimCycle) {
        return -65.0F * swimCycle + swimCycle * swimCycle;
    }

    /**
     * Uses the main arm when f_20912_ holds MAIN_HAND; any other value, null included, gives the
     * main arm's m_20828_ result.
     */
    private HumanoidArm getAttackArm(GuardianEntity entity) {
        HumanoidArm mainArm = entity.m_5737_();
        return entity.f_20912_ == InteractionHand.MAIN_HAND ? mainArm : mainArm.m_20828_();
    }

    /**
     * Any side other than LEFT, null included, selects the right arm, whose m_104299_ then
     * receives poseStack.
     */
    public void m_6002_(HumanoidArm side, PoseStack poseStack) {
        this.getArm(side).m_104299_(poseStack);
    }

    private ModelPart getArm(HumanoidArm side) {
        return side == HumanoidArm.LEFT ? this.leftArm : this.rightArm;
    }

    /**
     * Returns the same head part that setupHumanoidAnim turns by yaw and pitch.
     */
    @Override
    public ModelPart m_5585_() {
        return this.head;
    }
}
