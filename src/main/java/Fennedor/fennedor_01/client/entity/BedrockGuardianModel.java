/*
 * Defines a humanoid model for BedrockGuardian: createBodyLayer lays out seven named boxes on a 64
 * by 64 texture, and the constructor picks the same names back out of the baked root. On each
 * frame, m_6839_ stores the entity's swim blend. Then m_6973_ runs every part through m_233569_,
 * computes a walking humanoid pose in setupHumanoidAnim, and applies HandsupAnimation.handsup
 * driven by entity.HandsupState. setupHumanoidAnim handles the head, limbs, held-item arm poses,
 * attack swing, crouch, swim stroke and hat in a fixed order, and each stage reads or adds to what
 * earlier stages wrote. The arm-pose fields, crouching and swimAmount are mutable state shared
 * across these calls.
 */
package Fennedor.fennedor_01.client.entity;

import Fennedor.fennedor_01.entity.Animations.HandsupAnimation;
import Fennedor.fennedor_01.entity.Guardians.BedrockGuardian;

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
 * m_6002_ (ArmedModel) and m_5585_ (HeadedModel) are implemented at the bottom and hand out the
 * arm and head parts.
 */
public class BedrockGuardianModel extends HierarchicalModel<BedrockGuardian> implements ArmedModel, HeadedModel {
    private final ModelPart root;
    public final ModelPart head;
    public final ModelPart hat;
    public final ModelPart body;
    public final ModelPart rightArm;
    public final ModelPart leftArm;
    public final ModelPart rightLeg;
    public final ModelPart leftLeg;
    /**
     * Both default to EMPTY and nothing in this class assigns them, so they change only when other
     * code writes these public fields. poseRightArm, poseLeftArm and the arm-ordering check read
     * them.
     */
    public HumanoidModel.ArmPose leftArmPose = HumanoidModel.ArmPose.EMPTY;
    public HumanoidModel.ArmPose rightArmPose = HumanoidModel.ArmPose.EMPTY;
    /**
     * Chooses between the two pivot layouts near the end of setupHumanoidAnim. Both branches write
     * the same fields, so going from crouched back to standing restores the standing layout
     * completely.
     */
    public boolean crouching;
    /**
     * Set only in m_6839_. Any value above zero enables head blending and the swim stroke in
     * setupHumanoidAnim.
     */
    public float swimAmount;

    public BedrockGuardianModel(ModelPart root) {
        this.root = root;
        // These string keys must match exactly the names given to m_171599_ in createBodyLayer.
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

        // Each box is given as an origin and then a size, relative to the pivot in PartPose. The
        // head's 8 by 8 by 8 box runs from y -8 to 0, so it sits above its pivot at the origin.
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_()
                .m_171514_(0, 0)
                .m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, CubeDeformation.f_171458_), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // This is the same box as the head, enlarged by a deformation of 0.5 and textured from
        // offset (32, 0), so it encloses the head as an outer shell.
        partdefinition.m_171599_("hat", CubeListBuilder.m_171558_()
                .m_171514_(32, 0)
                .m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, CubeDeformation.f_171458_.m_171469_(0.5F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(16, 16)
                .m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, CubeDeformation.f_171458_), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        // The arm pivots sit at x ±5 and y 2. The right box spans x -3 to 1 and the left spans -1
        // to 3, so each reaches outward from its pivot. The reset in setupHumanoidAnim writes the
        // same ±5 back.
        partdefinition.m_171599_("rightArm", CubeListBuilder.m_171558_()
                .m_171514_(40, 16)
                .m_171488_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, CubeDeformation.f_171458_), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

        // The left limbs reuse the right limbs' texture offsets, with m_171480_ before the box and
        // m_171555_(false) after it.
        partdefinition.m_171599_("leftArm", CubeListBuilder.m_171558_()
                .m_171514_(40, 16).m_171480_()
                .m_171488_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, CubeDeformation.f_171458_).m_171555_(false), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

        // The legs hang from pivots at x ±1.9 and y 12, directly below the bottom of the body's
        // 12-tall box.
        partdefinition.m_171599_("rightLeg", CubeListBuilder.m_171558_()
                .m_171514_(0, 16)
                .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, CubeDeformation.f_171458_), PartPose.m_171419_(-1.9F, 12.0F, 0.0F));

        partdefinition.m_171599_("leftLeg", CubeListBuilder.m_171558_()
                .m_171514_(0, 16).m_171480_()
                .m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, CubeDeformation.f_171458_).m_171555_(false), PartPose.m_171419_(1.9F, 12.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public ModelPart m_142109_() {
        return this.root;
    }

    @Override
    public void m_6839_(BedrockGuardian entity, float limbSwing, float limbSwingAmount, float partialTick) {
        // This is captured before calling up because setupHumanoidAnim reads the field rather than
        // asking the entity. It therefore holds the blend for the partialTick of the latest
        // m_6839_ call.
        this.swimAmount = entity.m_20998_(partialTick);
        super.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
    }

    @Override
    public void m_6973_(BedrockGuardian entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Order matters here. Every part under the root first goes through m_233569_, then the
        // computed humanoid pose is written. HandsupAnimation.handsup is applied last through
        // m_233381_, so it acts on the finished pose instead of being overwritten by it.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        this.setupHumanoidAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        this.m_233381_(entity.HandsupState, HandsupAnimation.handsup, ageInTicks);
    }

    private void setupHumanoidAnim(BedrockGuardian entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Both the head pitch and the limb-swing divisor depend on this flag, which is true once
        // m_21256_ exceeds 4.
        boolean fallFlying = entity.m_21256_() > 4;
        boolean swimming = entity.m_6067_();
        // Yaw and pitch arrive in degrees and are scaled by π/180, so 30 becomes about 0.5236.
        this.head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        if (fallFlying) {
            this.head.f_104203_ = (-(float) Math.PI / 4F);
        } else if (this.swimAmount > 0.0F) {
            if (swimming) {
                this.head.f_104203_ = this.rotlerpRad(this.swimAmount, this.head.f_104203_, -(float) Math.PI / 4F);
            } else {
                this.head.f_104203_ = this.rotlerpRad(this.swimAmount, this.head.f_104203_, headPitch * ((float) Math.PI / 180F));
            }
        } else {
            this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        }

        // These lines put the body twist and the arm pivots back to the createBodyLayer layout
        // before setupAttackAnimation may move them again.
        this.body.f_104204_ = 0.0F;
        this.rightArm.f_104202_ = 0.0F;
        this.rightArm.f_104200_ = -5.0F;
        this.leftArm.f_104202_ = 0.0F;
        this.leftArm.f_104200_ = 5.0F;
        // speedFactor divides every limb swing. While fall flying it is the value from
        // m_20184_().m_82556_(), divided by 0.2 and then cubed: 0.4 gives 2 and then 8, so the
        // swing shrinks to an eighth. Any result under 1, including every non-fall-flying case, is
        // raised to 1, so the swing is never enlarged.
        float speedFactor = 1.0F;
        if (fallFlying) {
            speedFactor = (float) entity.m_20184_().m_82556_();
            speedFactor /= 0.2F;
            speedFactor *= speedFactor * speedFactor;
        }
        if (speedFactor < 1.0F) {
            speedFactor = 1.0F;
        }
        // The arms swing with amplitude limbSwingAmount (2 × 0.5) and the legs with 1.4 ×
        // limbSwingAmount. Adding π puts the right arm and left leg in one phase and the left arm
        // and right leg in the opposite phase.
        this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 2.0F * limbSwingAmount * 0.5F / speedFactor;
        this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F / speedFactor;
        this.rightArm.f_104205_ = 0.0F;
        this.leftArm.f_104205_ = 0.0F;
        this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount / speedFactor;
        this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount / speedFactor;
        // These are written on every frame, so the values the f_102609_ block below sets do not
        // remain once that flag clears.
        this.rightLeg.f_104204_ = 0.005F;
        this.leftLeg.f_104204_ = -0.005F;
        this.rightLeg.f_104205_ = 0.005F;
        this.leftLeg.f_104205_ = -0.005F;
        // When the inherited flag f_102609_ is set, the arms are tipped by -π/5 on top of their
        // swing. The legs drop the walk cycle entirely and take fixed, mirrored values.
        if (this.f_102609_) {
            this.rightArm.f_104203_ += -((float) Math.PI / 5F);
            this.leftArm.f_104203_ += -((float) Math.PI / 5F);
            this.rightLeg.f_104203_ = -1.4137167F;
            this.rightLeg.f_104204_ = ((float) Math.PI / 10F);
            this.rightLeg.f_104205_ = 0.07853982F;
            this.leftLeg.f_104203_ = -1.4137167F;
            this.leftLeg.f_104204_ = (-(float) Math.PI / 10F);
            this.leftLeg.f_104205_ = -0.07853982F;
        }

        this.rightArm.f_104204_ = 0.0F;
        this.leftArm.f_104204_ = 0.0F;

        boolean rightHanded = entity.m_5737_() == HumanoidArm.RIGHT;

        // While m_6117_ is true, only the arm on the side of the hand from m_7655_ gets its pose,
        // compared against the side from m_5737_.
        if (entity.m_6117_()) {
            boolean mainHand = entity.m_7655_() == InteractionHand.MAIN_HAND;
            if (mainHand == rightHanded) {
                this.poseRightArm(entity);
            } else {
                this.poseLeftArm(entity);
            }
        } else {
            // Otherwise both arms are posed, and the second call wins wherever both write, which
            // matters for the bow and crossbow cases that set both arms. The main-side arm goes
            // last whenever the other arm's pose is not empty. For example, a right-handed entity
            // with a non-empty left pose gives true != false, so the left arm runs first and the
            // right arm overrides it.
            boolean otherArmEmpty = rightHanded ? this.leftArmPose.m_102897_() : this.rightArmPose.m_102897_();
            if (rightHanded != otherArmEmpty) {
                this.poseLeftArm(entity);
                this.poseRightArm(entity);
            } else {
                this.poseRightArm(entity);
                this.poseLeftArm(entity);
            }
        }

        // The swing runs after the held-item poses so that it adds to them. It runs before the
        // crouch block, which then adds 0.4 to both arms.
        this.setupAttackAnimation(entity, ageInTicks);

        // Crouching moves the head pivot from y 0 to 4.2, the body to 3.2, the arms from 2 to 5.2,
        // and the legs to y 12.2 and z 4.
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

        // This is called with 1 for the right arm and -1 for the left, so the same ageInTicks
        // motion is mirrored between the arms.
        AnimationUtils.m_170341_(this.rightArm, ageInTicks, 1.0F);
        AnimationUtils.m_170341_(this.leftArm, ageInTicks, -1.0F);

        if (this.swimAmount > 0.0F) {
            // One stroke lasts 26 units of limbSwing. From 0 to 14 the arms sweep, from 14 to 22
            // f_104203_ rises from 0 to π/2, and from 22 to 26 it returns to 0. Each phase ends
            // where the next begins.
            float swimTick = limbSwing % 26.0F;
            HumanoidArm attackArm = this.getAttackArm(entity);
            // The arm currently in an attack swing gets weight 0, so the blends leave its attack
            // pose in place; with progress 0, rotlerpRad returns from unchanged.
            float rightSwim = attackArm == HumanoidArm.RIGHT && this.f_102608_ > 0.0F ? 0.0F : this.swimAmount;
            float leftSwim = attackArm == HumanoidArm.LEFT && this.f_102608_ > 0.0F ? 0.0F : this.swimAmount;
            // While m_6117_ is true, the arms keep their held-item pose and only the legs take
            // part in the stroke.
            if (!entity.m_6117_()) {
                if (swimTick < 14.0F) {
                    this.leftArm.f_104203_ = this.rotlerpRad(leftSwim, this.leftArm.f_104203_, 0.0F);
                    this.rightArm.f_104203_ = Mth.m_14179_(rightSwim, this.rightArm.f_104203_, 0.0F);
                    this.leftArm.f_104204_ = this.rotlerpRad(leftSwim, this.leftArm.f_104204_, (float) Math.PI);
                    this.rightArm.f_104204_ = Mth.m_14179_(rightSwim, this.rightArm.f_104204_, (float) Math.PI);
                    // The ratio quadraticArmUpdate(swimTick) / quadraticArmUpdate(14) runs from 0
                    // at tick 0 to 1 at tick 14; at tick 7 it is -406 / -714, about 0.57. At tick
                    // 14 the left target reaches π + 1.8707964 = 5.012389 and the right reaches π
                    // - 1.8707964 = 1.2707963, which are the starting values of the next phase.
                    this.leftArm.f_104205_ = this.rotlerpRad(leftSwim, this.leftArm.f_104205_, (float) Math.PI + 1.8707964F * this.quadraticArmUpdate(swimTick) / this.quadraticArmUpdate(14.0F));
                    this.rightArm.f_104205_ = Mth.m_14179_(rightSwim, this.rightArm.f_104205_, (float) Math.PI - 1.8707964F * this.quadraticArmUpdate(swimTick) / this.quadraticArmUpdate(14.0F));
                } else if (swimTick < 22.0F) {
                    // earlyProgress runs from 0 to 1 over ticks 14 to 22. At its end both
                    // f_104205_ targets reach π (5.012389 - 1.8707964 and 1.2707963 + 1.8707964),
                    // matching the last phase.
                    float earlyProgress = (swimTick - 14.0F) / 8.0F;
                    this.leftArm.f_104203_ = this.rotlerpRad(leftSwim, this.leftArm.f_104203_, ((float) Math.PI / 2F) * earlyProgress);
                    this.rightArm.f_104203_ = Mth.m_14179_(rightSwim, this.rightArm.f_104203_, ((float) Math.PI / 2F) * earlyProgress);
                    this.leftArm.f_104204_ = this.rotlerpRad(leftSwim, this.leftArm.f_104204_, (float) Math.PI);
                    this.rightArm.f_104204_ = Mth.m_14179_(rightSwim, this.rightArm.f_104204_, (float) Math.PI);
                    this.leftArm.f_104205_ = this.rotlerpRad(leftSwim, this.leftArm.f_104205_, 5.012389F - 1.8707964F * earlyProgress);
                    this.rightArm.f_104205_ = Mth.m_14179_(rightSwim, this.rightArm.f_104205_, 1.2707963F + 1.8707964F * earlyProgress);
                } else {
                    // lateProgress runs from 0 to 1 over ticks 22 to 26. It brings f_104203_ back
                    // to 0, where the first phase starts again.
                    float lateProgress = (swimTick - 22.0F) / 4.0F;
                    this.leftArm.f_104203_ = this.rotlerpRad(leftSwim, this.leftArm.f_104203_, ((float) Math.PI / 2F) - ((float) Math.PI / 2F) * lateProgress);
                    this.rightArm.f_104203_ = Mth.m_14179_(rightSwim, this.rightArm.f_104203_, ((float) Math.PI / 2F) - ((float) Math.PI / 2F) * lateProgress);
                    this.leftArm.f_104204_ = this.rotlerpRad(leftSwim, this.leftArm.f_104204_, (float) Math.PI);
                    this.rightArm.f_104204_ = Mth.m_14179_(rightSwim, this.rightArm.f_104204_, (float) Math.PI);
                    this.leftArm.f_104205_ = this.rotlerpRad(leftSwim, this.leftArm.f_104205_, (float) Math.PI);
                    this.rightArm.f_104205_ = Mth.m_14179_(rightSwim, this.rightArm.f_104205_, (float) Math.PI);
                }
            }
            // The legs kick at a third of the walk rate, π apart, with amplitude 0.3. swimAmount
            // blends them in whether or not the arms take part.
            this.leftLeg.f_104203_ = Mth.m_14179_(this.swimAmount, this.leftLeg.f_104203_, 0.3F * Mth.m_14089_(limbSwing * 0.33333334F + (float) Math.PI));
            this.rightLeg.f_104203_ = Mth.m_14179_(this.swimAmount, this.rightLeg.f_104203_, 0.3F * Mth.m_14089_(limbSwing * 0.33333334F));
        }

        // This is done last so the hat, through m_104315_, receives the head's final values from
        // every stage above.
        this.hat.m_104315_(this.head);
    }

    /**
     * Each case touches only the right arm, except the bow and crossbow cases, which also set the
     * left arm; the order chosen in setupHumanoidAnim decides which call wins there. Cases that
     * halve the current f_104203_ keep half of the walk swing beneath their fixed offset.
     */
    private void poseRightArm(BedrockGuardian entity) {
        switch (this.rightArmPose) {
            case EMPTY:
                this.rightArm.f_104204_ = 0.0F;
                break;
            case BLOCK:
                // For example, a walk value of 0.4 becomes 0.2 - 0.9424779 = -0.7424779.
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - 0.9424779F;
                this.rightArm.f_104204_ = -0.5235988F;
                break;
            case ITEM:
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - ((float) Math.PI / 10F);
                this.rightArm.f_104204_ = 0.0F;
                break;
            case THROW_SPEAR:
                this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - (float) Math.PI;
                this.rightArm.f_104204_ = 0.0F;
                break;
            case BOW_AND_ARROW:
                // Both arms aim from the head's angles. This version adds 0.4 to the left arm's
                // f_104204_, while poseLeftArm's version subtracts 0.4 from the right arm's.
                this.rightArm.f_104204_ = -0.1F + this.head.f_104204_;
                this.leftArm.f_104204_ = 0.1F + this.head.f_104204_ + 0.4F;
                this.rightArm.f_104203_ = (-(float) Math.PI / 2F) + this.head.f_104203_;
                this.leftArm.f_104203_ = (-(float) Math.PI / 2F) + this.head.f_104203_;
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
                // The arm follows the head pitch less 1.9198622, less another 0.2617994 when
                // entity.m_6047_() is true, and the result is passed through Mth.m_14036_ with
                // -2.4 and 3.3.
                this.rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.9198622F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
                this.rightArm.f_104204_ = this.head.f_104204_ - 0.2617994F;
                break;
            case TOOT_HORN:
                this.rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4835298F;
                this.rightArm.f_104204_ = this.head.f_104204_ - ((float) Math.PI / 6F);
                break;
        }
    }

    /**
     * This mirrors poseRightArm: the f_104203_ formulas are the same, the sideways f_104204_
     * offsets go the other way, and the crossbow helpers get false instead of true.
     */
    private void poseLeftArm(BedrockGuardian entity) {
        switch (this.leftArmPose) {
            case EMPTY:
                this.leftArm.f_104204_ = 0.0F;
                break;
            case BLOCK:
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - 0.9424779F;
                this.leftArm.f_104204_ = 0.5235988F;
                break;
            case ITEM:
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - ((float) Math.PI / 10F);
                this.leftArm.f_104204_ = 0.0F;
                break;
            case THROW_SPEAR:
                this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - (float) Math.PI;
                this.leftArm.f_104204_ = 0.0F;
                break;
            case BOW_AND_ARROW:
                this.rightArm.f_104204_ = -0.1F + this.head.f_104204_ - 0.4F;
                this.leftArm.f_104204_ = 0.1F + this.head.f_104204_;
                this.rightArm.f_104203_ = (-(float) Math.PI / 2F) + this.head.f_104203_;
                this.leftArm.f_104203_ = (-(float) Math.PI / 2F) + this.head.f_104203_;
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
                this.leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.9198622F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
                this.leftArm.f_104204_ = this.head.f_104204_ + 0.2617994F;
                break;
            case TOOT_HORN:
                this.leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4835298F;
                this.leftArm.f_104204_ = this.head.f_104204_ + ((float) Math.PI / 6F);
                break;
        }
    }

    /**
     * Nothing happens unless the inherited value f_102608_ is above 0. Otherwise the body twists
     * by a curve of f_102608_, negated for a left-side swing, both arm pivots are recomputed
     * around the twist, and then only the attacking arm is moved.
     */
    private void setupAttackAnimation(BedrockGuardian entity, float ageInTicks) {
        if (!(this.f_102608_ <= 0.0F)) {
            HumanoidArm attackArm = this.getAttackArm(entity);
            ModelPart armPart = this.getArm(attackArm);
            float attackProgress = this.f_102608_;
            this.body.f_104204_ = Mth.m_14031_(Mth.m_14116_(attackProgress) * ((float) Math.PI * 2F)) * 0.2F;
            if (attackArm == HumanoidArm.LEFT) {
                this.body.f_104204_ *= -1.0F;
            }
            // The arm pivots are recomputed from the body twist using the factor 5, which matches
            // the pivots' distance from the centre in createBodyLayer.
            this.rightArm.f_104202_ = Mth.m_14031_(this.body.f_104204_) * 5.0F;
            this.rightArm.f_104200_ = -Mth.m_14089_(this.body.f_104204_) * 5.0F;
            this.leftArm.f_104202_ = -Mth.m_14031_(this.body.f_104204_) * 5.0F;
            this.leftArm.f_104200_ = Mth.m_14089_(this.body.f_104204_) * 5.0F;
            this.rightArm.f_104204_ += this.body.f_104204_;
            this.leftArm.f_104204_ += this.body.f_104204_;
            this.leftArm.f_104203_ += this.body.f_104204_;
            // Progress is eased as 1 - (1 - p)^4. With f_102608_ at 0.5 this gives 1 - 0.0625 =
            // 0.9375, so most of the main swing happens early.
            attackProgress = 1.0F - this.f_102608_;
            attackProgress *= attackProgress;
            attackProgress *= attackProgress;
            attackProgress = 1.0F - attackProgress;
            float armSwing = Mth.m_14031_(attackProgress * (float) Math.PI);
            // The extra lift depends on how far the head pitch is from 0.7, scaled by 0.75, so the
            // head's pitch changes how high the attacking arm goes.
            float armOffset = Mth.m_14031_(this.f_102608_ * (float) Math.PI) * -(this.head.f_104203_ - 0.7F) * 0.75F;
            armPart.f_104203_ -= armSwing * 1.2F + armOffset;
            armPart.f_104204_ += this.body.f_104204_ * 2.0F;
            armPart.f_104205_ += Mth.m_14031_(this.f_102608_ * (float) Math.PI) * -0.4F;
        }
    }

    /**
     * Returns from moved toward to by the fraction progress, the short way round. For example,
     * progress 0.5, from 0 and to 3π/2 wrap the difference to -π/2 and return -π/4.
     */
    private float rotlerpRad(float progress, float from, float to) {
        float diff = (to - from) % ((float) Math.PI * 2F);
        if (diff < -(float) Math.PI) {
            diff += (float) Math.PI * 2F;
        }
        if (diff >= (float) Math.PI) {
            diff -= (float) Math.PI * 2F;
        }
        return from + progress * diff;
    }

    /**
     * For 0 the result is 0, and for 14 it is -65 × 14 + 196 = -714. Callers use only its ratio to
     * the value at 14.
     */
    private float quadraticArmUpdate(float limbSwing) {
        return -65.0F * limbSwing + limbSwing * limbSwing;
    }

    /**
     * When entity.f_20912_ is MAIN_HAND, the side from m_5737_ is returned as is; otherwise its
     * m_20828_ is returned.
     */
    private HumanoidArm getAttackArm(BedrockGuardian entity) {
        HumanoidArm arm = entity.m_5737_();
        return entity.f_20912_ == InteractionHand.MAIN_HAND ? arm : arm.m_20828_();
    }

    /**
     * Any side other than LEFT yields the right arm.
     */
    private ModelPart getArm(HumanoidArm side) {
        return side == HumanoidArm.LEFT ? this.leftArm : this.rightArm;
    }

    /**
     * Passes the pose stack to m_104299_ of the arm on the requested side.
     */
    public void m_6002_(HumanoidArm side, PoseStack poseStack) {
        this.getArm(side).m_104299_(poseStack);
    }

    public ModelPart m_5585_() {
        return this.head;
    }
}
