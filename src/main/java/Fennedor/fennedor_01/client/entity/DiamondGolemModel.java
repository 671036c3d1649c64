/*
 * Builds a humanoid pose for a DiamondGuardian each frame and then layers four ParryAnimation
 * definitions on top. The constructor looks up seven named children of the root part once. Each
 * m_6973_ call runs m_233569_ on every part, runs the humanoid pass in setupHumanoidAnim, then
 * passes four entity state fields to m_233381_. The humanoid pass reads shared mutable state:
 * swimAmount from the latest m_6839_, crouching, both arm poses and the inherited f_102608_ and
 * f_102609_. It writes part angles and offsets in a fixed order, so later steps add to or
 * overwrite what earlier steps set.
 */
package Fennedor.fennedor_01.client.entity;

import Fennedor.fennedor_01.entity.Animations.ParryAnimation;
import Fennedor.fennedor_01.entity.Guardians.DiamondGuardian;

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

public class DiamondGolemModel extends HierarchicalModel<DiamondGuardian> implements ArmedModel, HeadedModel {
   /**
    * Returned by m_142109_; every named part below is looked up from it in the constructor.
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
    * Both default to EMPTY and nothing in this class assigns them, so poseRightArm and poseLeftArm
    * act on whatever value they hold when a frame is posed.
    */
   public HumanoidModel.ArmPose leftArmPose = HumanoidModel.ArmPose.EMPTY;
   public HumanoidModel.ArmPose rightArmPose = HumanoidModel.ArmPose.EMPTY;
   public boolean crouching;
   /**
    * Written by m_6839_ and read later in setupHumanoidAnim, so the swim blend used in posing is
    * the value from the most recent m_6839_ call.
    */
   public float swimAmount;

   /**
    * Each child name must match a part in the layer this model is built from, or the lookup below
    * has nothing to return for it.
    */
   public DiamondGolemModel(ModelPart root) {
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
    * Reuses GuardianModel's layer, so that layer has to define parts under the seven names the
    * constructor looks up.
    */
   public static LayerDefinition createBodyLayer() {
     return GuardianModel.createBodyLayer();
   }

   public ModelPart m_142109_() {
      return this.root;
   }

   /**
    * Samples the swim blend at partialTick before delegating, so this frame's value is stored
    * before the superclass continues.
    */
   public void m_6839_(DiamondGuardian entity, float limbSwing, float limbSwingAmount, float partialTick) {
      this.swimAmount = entity.m_20998_(partialTick);
      super.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
   }

   /**
    * Sets this entity's model rotation angles
    */
   public void m_6973_(DiamondGuardian entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
      // Order matters: the parts first go through m_233569_, the humanoid pass then writes its
      // angles, and the four animation calls run last so they act on the finished humanoid pose.
      m_142109_().m_171331_().forEach(ModelPart::m_233569_);
      setupHumanoidAnim(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
      // Each state field is paired with one ParryAnimation definition and ageInTicks, and the four
      // calls always run in this order.
      this.m_233381_(entity.ParringState, ParryAnimation.parry, ageInTicks);
      this.m_233381_(entity.CounterAttackState, ParryAnimation.counterAttack, ageInTicks);
      this.m_233381_(entity.DashState, ParryAnimation.Dash, ageInTicks);
      this.m_233381_(entity.ReadyState, ParryAnimation.dashReady, ageInTicks);
   }

   private void setupHumanoidAnim(DiamondGuardian entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
      // When m_21256_() exceeds 4, the head gets the fixed -PI/4 and limb swing is damped by
      // speedFactor below.
      boolean fallFlying = entity.m_21256_() > 4;
      boolean swimming = entity.m_6067_();
      // Converts degrees to radians; a netHeadYaw of 90 gives PI/2, about 1.571.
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

      // Body yaw and arm pivots are reset each frame because setupAttackAnimation moves them; -5
      // and 5 put the arms either side of the body.
      this.body.f_104204_ = 0.0F;
      this.rightArm.f_104202_ = 0.0F;
      this.rightArm.f_104200_ = -5.0F;
      this.leftArm.f_104202_ = 0.0F;
      this.leftArm.f_104200_ = 5.0F;
      float speedFactor = 1.0F;
      if (fallFlying) {
         // speedFactor becomes (value / 0.2) cubed. For example, 0.4 gives 2^3 = 8, so every swing
         // term below shrinks eightfold.
         speedFactor = (float)entity.m_20184_().m_82556_();
         speedFactor /= 0.2F;
         speedFactor *= speedFactor * speedFactor;
      }

      // Values under 0.2 would give speedFactor below 1 and enlarge the swing, so speedFactor is
      // floored at 1.
      if (speedFactor < 1.0F) {
         speedFactor = 1.0F;
      }

      // The arms swing in opposite phase (the PI shift). With limbSwing 0, limbSwingAmount 1 and
      // speedFactor 1, rightArm gets cos(PI) * 2 * 1 * 0.5 = -1 and leftArm gets 1.
      this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 2.0F * limbSwingAmount * 0.5F / speedFactor;
      this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F / speedFactor;
      this.rightArm.f_104205_ = 0.0F;
      this.leftArm.f_104205_ = 0.0F;
      // Each leg is in phase with the opposite arm, with amplitude 1.4 against the arms' 1.0 (2.0
      // * 0.5).
      this.rightLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount / speedFactor;
      this.leftLeg.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount / speedFactor;
      this.rightLeg.f_104204_ = 0.005F;
      this.leftLeg.f_104204_ = -0.005F;
      this.rightLeg.f_104205_ = 0.005F;
      this.leftLeg.f_104205_ = -0.005F;
      // When f_102609_ is set, both arms tilt by an extra -PI/5 and the legs take fixed angles,
      // replacing their swing.
      if (this.f_102609_) {
         this.rightArm.f_104203_ += (-(float)Math.PI / 5F);
         this.leftArm.f_104203_ += (-(float)Math.PI / 5F);
         this.rightLeg.f_104203_ = -1.4137167F;
         this.rightLeg.f_104204_ = 0.31415927F;
         this.rightLeg.f_104205_ = 0.07853982F;
         this.leftLeg.f_104203_ = -1.4137167F;
         this.leftLeg.f_104204_ = -0.31415927F;
         this.leftLeg.f_104205_ = -0.07853982F;
      }

      // Arm yaw is cleared here so that the pose methods below start from zero.
      this.rightArm.f_104204_ = 0.0F;
      this.leftArm.f_104204_ = 0.0F;
      boolean rightHanded = entity.m_5737_() == HumanoidArm.RIGHT;
      // When m_6117_ is true, only one arm is posed. A right-handed entity using MAIN_HAND has
      // mainHand == rightHanded true, so only the right arm is posed.
      if (entity.m_6117_()) {
         boolean mainHand = entity.m_7655_() == InteractionHand.MAIN_HAND;
         if (mainHand == rightHanded) {
            this.poseRightArm(entity);
         } else {
            this.poseLeftArm(entity);
         }
      } else {
         boolean otherArmEmpty = rightHanded ? this.leftArmPose.m_102897_() : this.rightArmPose.m_102897_();
         // Both arms are posed in an order set by rightHanded and otherArmEmpty. Poses that write
         // both arms (bow, crossbow) keep whichever arm ran second.
         if (rightHanded != otherArmEmpty) {
            this.poseLeftArm(entity);
            this.poseRightArm(entity);
         } else {
            this.poseRightArm(entity);
            this.poseLeftArm(entity);
         }
      }

      // Runs after the arm poses so its changes add to them, and before the crouch step, whose
      // +0.4 pitch is added on top.
      this.setupAttackAnimation(entity, ageInTicks);
      // Crouching tilts the body by 0.5 and lowers the head, body and arms by about 3.2 to 4.2
      // units, while the legs move 4 forward.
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

      // The two arms get opposite signs, 1 and -1, so the same ageInTicks call is mirrored between
      // them.
      AnimationUtils.m_170341_(this.rightArm, ageInTicks, 1.0F);
      AnimationUtils.m_170341_(this.leftArm, ageInTicks, -1.0F);
      if (this.swimAmount > 0.0F) {
         // swimTick repeats every 26 units of limbSwing and picks a stroke phase: below 14, 14 to
         // 22, then 22 to 26. A limbSwing of 40 gives 14, the start of the middle phase with
         // earlyProgress 0.
         float swimTick = limbSwing % 26.0F;
         HumanoidArm attackArm = this.getAttackArm(entity);
         // An arm that is the attack arm while f_102608_ > 0 gets a blend of 0, so the stroke
         // leaves its swing untouched; other arms blend by swimAmount.
         float rightSwim = attackArm == HumanoidArm.RIGHT && this.f_102608_ > 0.0F ? 0.0F : this.swimAmount;
         float leftSwim = attackArm == HumanoidArm.LEFT && this.f_102608_ > 0.0F ? 0.0F : this.swimAmount;
         // Arms skip the stroke when m_6117_ is true, but the legs below still blend.
         if (!entity.m_6117_()) {
            if (swimTick < 14.0F) {
               this.leftArm.f_104203_ = this.rotlerpRad(leftSwim, this.leftArm.f_104203_, 0.0F);
               // The left arm blends through rotlerpRad along the shorter arc, while the right
               // uses Mth.m_14179_ directly on the raw angles.
               this.rightArm.f_104203_ = Mth.m_14179_(rightSwim, this.rightArm.f_104203_, 0.0F);
               this.leftArm.f_104204_ = this.rotlerpRad(leftSwim, this.leftArm.f_104204_, (float)Math.PI);
               this.rightArm.f_104204_ = Mth.m_14179_(rightSwim, this.rightArm.f_104204_, (float)Math.PI);
               // The quadraticArmUpdate ratio rises from 0 at swimTick = 0 to 1 at swimTick = 14. At
               // 7 it is -406 / -714, about 0.57.
               this.leftArm.f_104205_ = this.rotlerpRad(leftSwim, this.leftArm.f_104205_, (float)Math.PI + 1.8707964F * this.quadraticArmUpdate(swimTick) / this.quadraticArmUpdate(14.0F));
               this.rightArm.f_104205_ = Mth.m_14179_(rightSwim, this.rightArm.f_104205_, (float)Math.PI - 1.8707964F * this.quadraticArmUpdate(swimTick) / this.quadraticArmUpdate(14.0F));
            } else if (swimTick < 22.0F) {
               // earlyProgress and lateProgress each run from 0 to 1 across their phase.
               float earlyProgress = (swimTick - 14.0F) / 8.0F;
               this.leftArm.f_104203_ = this.rotlerpRad(leftSwim, this.leftArm.f_104203_, 1.5707964F * earlyProgress);
               this.rightArm.f_104203_ = Mth.m_14179_(rightSwim, this.rightArm.f_104203_, 1.5707964F * earlyProgress);
               this.leftArm.f_104204_ = this.rotlerpRad(leftSwim, this.leftArm.f_104204_, (float)Math.PI);
               this.rightArm.f_104204_ = Mth.m_14179_(rightSwim, this.rightArm.f_104204_, (float)Math.PI);
               this.leftArm.f_104205_ = this.rotlerpRad(leftSwim, this.leftArm.f_104205_, 5.012389F - 1.8707964F * earlyProgress);
               this.rightArm.f_104205_ = Mth.m_14179_(rightSwim, this.rightArm.f_104205_, 1.2707963F + 1.8707964F * earlyProgress);
            } else {
               // At swimTick 24, lateProgress is 0.5, so the pitch target is PI/2 - PI/4 = PI/4.
               float lateProgress = (swimTick - 22.0F) / 4.0F;
               this.leftArm.f_104203_ = this.rotlerpRad(leftSwim, this.leftArm.f_104203_, 1.5707964F - 1.5707964F * lateProgress);
               this.rightArm.f_104203_ = Mth.m_14179_(rightSwim, this.rightArm.f_104203_, 1.5707964F - 1.5707964F * lateProgress);
               this.leftArm.f_104204_ = this.rotlerpRad(leftSwim, this.leftArm.f_104204_, (float)Math.PI);
               this.rightArm.f_104204_ = Mth.m_14179_(rightSwim, this.rightArm.f_104204_, (float)Math.PI);
               this.leftArm.f_104205_ = this.rotlerpRad(leftSwim, this.leftArm.f_104205_, (float)Math.PI);
               this.rightArm.f_104205_ = Mth.m_14179_(rightSwim, this.rightArm.f_104205_, (float)Math.PI);
            }
         }

         // The legs kick at a third of the walking frequency with amplitude 0.3 in opposite phase,
         // blended in by swimAmount.
         this.leftLeg.f_104203_ = Mth.m_14179_(this.swimAmount, this.leftLeg.f_104203_, 0.3F * Mth.m_14089_(limbSwing * 0.33333334F + (float)Math.PI));
         this.rightLeg.f_104203_ = Mth.m_14179_(this.swimAmount, this.rightLeg.f_104203_, 0.3F * Mth.m_14089_(limbSwing * 0.33333334F));
      }

      // Runs last so that hat is matched to the head's final values after every head change above.
      this.hat.m_104315_(this.head);
   }

   /**
    * Most cases halve the current pitch and then subtract a fixed lift, so walking swing is damped
    * rather than dropped. BOW_AND_ARROW and both crossbow cases also write leftArm.
    */
   private void poseRightArm(DiamondGuardian entity) {
      switch (this.rightArmPose) {
         case EMPTY:
            this.rightArm.f_104204_ = 0.0F;
            break;
         case BLOCK:
            // Example: a pitch of 0.4 becomes 0.2 - 0.942 = -0.742.
            this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - 0.9424779F;
            this.rightArm.f_104204_ = (-(float)Math.PI / 6F);
            break;
         case ITEM:
            this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - (float)Math.PI / 10F;
            this.rightArm.f_104204_ = 0.0F;
            break;
         case THROW_SPEAR:
            this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - (float)Math.PI;
            this.rightArm.f_104204_ = 0.0F;
            break;
         case BOW_AND_ARROW:
            this.rightArm.f_104204_ = -0.1F + this.head.f_104204_;
            this.leftArm.f_104204_ = 0.1F + this.head.f_104204_ + 0.4F;
            this.rightArm.f_104203_ = (-(float)Math.PI / 2F) + this.head.f_104203_;
            this.leftArm.f_104203_ = (-(float)Math.PI / 2F) + this.head.f_104203_;
            break;
         case CROSSBOW_CHARGE:
            AnimationUtils.m_102086_(this.rightArm, this.leftArm, entity, true);
            break;
         case CROSSBOW_HOLD:
            AnimationUtils.m_102097_(this.rightArm, this.leftArm, this.head, true);
            break;
         case BRUSH:
            this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - (float)Math.PI / 5F;
            this.rightArm.f_104204_ = 0.0F;
            break;
         case SPYGLASS:
            // Pitch follows the head minus about 1.92, with a further 0.2618 when m_6047_ is true,
            // clamped to [-2.4, 3.3].
            this.rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.9198622F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
            this.rightArm.f_104204_ = this.head.f_104204_ - 0.2617994F;
            break;
         case TOOT_HORN:
            this.rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4835298F;
            this.rightArm.f_104204_ = this.head.f_104204_ - ((float)Math.PI / 6F);
      }

   }

   /**
    * Mirrors poseRightArm: yaw offsets flip sign, and the crossbow helpers get false where the
    * right side passes true.
    */
   private void poseLeftArm(DiamondGuardian entity) {
      switch (this.leftArmPose) {
         case EMPTY:
            this.leftArm.f_104204_ = 0.0F;
            break;
         case BLOCK:
            this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - 0.9424779F;
            this.leftArm.f_104204_ = ((float)Math.PI / 6F);
            break;
         case ITEM:
            this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - (float)Math.PI / 10F;
            this.leftArm.f_104204_ = 0.0F;
            break;
         case THROW_SPEAR:
            this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - (float)Math.PI;
            this.leftArm.f_104204_ = 0.0F;
            break;
         case BOW_AND_ARROW:
            this.rightArm.f_104204_ = -0.1F + this.head.f_104204_ - 0.4F;
            this.leftArm.f_104204_ = 0.1F + this.head.f_104204_;
            this.rightArm.f_104203_ = (-(float)Math.PI / 2F) + this.head.f_104203_;
            this.leftArm.f_104203_ = (-(float)Math.PI / 2F) + this.head.f_104203_;
            break;
         case CROSSBOW_CHARGE:
            AnimationUtils.m_102086_(this.rightArm, this.leftArm, entity, false);
            break;
         case CROSSBOW_HOLD:
            AnimationUtils.m_102097_(this.rightArm, this.leftArm, this.head, false);
            break;
         case BRUSH:
            this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - (float)Math.PI / 5F;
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
    * Does nothing while f_102608_ is 0 or below. Otherwise it twists the body toward the attacking
    * side and drives that arm's swing.
    */
   private void setupAttackAnimation(DiamondGuardian entity, float ageInTicks) {
      if (!(this.f_102608_ <= 0.0F)) {
         HumanoidArm attackArm = this.getAttackArm(entity);
         ModelPart armPart = this.getArm(attackArm);
         float attackProgress = this.f_102608_;
         // Yaw peaks at 0.2. For example, p = 0.0625 gives sqrt 0.25, and 0.25 * 2PI = PI/2 with
         // sin 1, so yaw is 0.2; a left-arm attack negates it.
         this.body.f_104204_ = Mth.m_14031_(Mth.m_14116_(attackProgress) * ((float)Math.PI * 2F)) * 0.2F;
         if (attackArm == HumanoidArm.LEFT) {
            this.body.f_104204_ *= -1.0F;
         }

         // Each arm pivot is placed on a radius-5 circle turned by the body yaw; at yaw 0 this
         // gives the same 0 and ∓5 values set at the top of setupHumanoidAnim.
         this.rightArm.f_104202_ = Mth.m_14031_(this.body.f_104204_) * 5.0F;
         this.rightArm.f_104200_ = -Mth.m_14089_(this.body.f_104204_) * 5.0F;
         this.leftArm.f_104202_ = -Mth.m_14031_(this.body.f_104204_) * 5.0F;
         this.leftArm.f_104200_ = Mth.m_14089_(this.body.f_104204_) * 5.0F;
         this.rightArm.f_104204_ += this.body.f_104204_;
         this.leftArm.f_104204_ += this.body.f_104204_;
         this.leftArm.f_104203_ += this.body.f_104204_;
         // attackProgress becomes 1 - (1 - p)^4, an eased progress. For example, p = 0.5 gives
         // 1 - 0.0625 = 0.9375.
         attackProgress = 1.0F - this.f_102608_;
         attackProgress *= attackProgress;
         attackProgress *= attackProgress;
         attackProgress = 1.0F - attackProgress;
         // armSwing rises and falls with the eased progress. armOffset grows as head pitch falls
         // below 0.7, so a raised head adds more swing.
         float armSwing = Mth.m_14031_(attackProgress * (float)Math.PI);
         float armOffset = Mth.m_14031_(this.f_102608_ * (float)Math.PI) * -(this.head.f_104203_ - 0.7F) * 0.75F;
         // Only the attacking arm gets this extra pitch, double the body yaw and a roll of up to
         // -0.4 at mid-swing.
         armPart.f_104203_ -= armSwing * 1.2F + armOffset;
         armPart.f_104204_ += this.body.f_104204_ * 2.0F;
         armPart.f_104205_ += Mth.m_14031_(this.f_102608_ * (float)Math.PI) * -0.4F;
      }

   }

   // Interpolates between two angles along the shorter way around the circle
   private float rotlerpRad(float progress, float from, float to) {
      // Java's % keeps the sign of (to - from), so delta lies in (-2PI, 2PI), and the two checks
      // fold it into [-PI, PI). For example, from 0.1 to 6.2 gives 6.1, which folds to about
      // -0.183.
      float delta = (to - from) % (float)(Math.PI * 2);
      if (delta < -(float)Math.PI) {
         delta += (float)(Math.PI * 2);
      }

      if (delta >= (float)Math.PI) {
         delta -= (float)(Math.PI * 2);
      }

      return from + progress * delta;
   }

   /**
    * Zero at 0 and 65 and negative between them, so the ratio against the value at 14 is positive
    * for swimTick in (0, 14].
    */
   private float quadraticArmUpdate(float limbSwing) {
      return -65.0F * limbSwing + limbSwing * limbSwing;
   }

   /**
    * An attack with MAIN_HAND uses the main arm; any other f_20912_ value uses m_20828_ of the
    * main arm.
    */
   private HumanoidArm getAttackArm(DiamondGuardian entity) {
      HumanoidArm mainArm = entity.m_5737_();
      return entity.f_20912_ == InteractionHand.MAIN_HAND ? mainArm : mainArm.m_20828_();
   }

   private ModelPart getArm(HumanoidArm side) {
      return side == HumanoidArm.LEFT ? this.leftArm : this.rightArm;
   }

   /**
    * getArm treats any side other than LEFT as the right arm before passing poseStack to
    * m_104299_.
    */
   public void m_6002_(HumanoidArm side, PoseStack poseStack) {
      this.getArm(side).m_104299_(poseStack);
   }

   public ModelPart m_5585_() {
      return this.head;
   }
}
