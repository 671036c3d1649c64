package Fennedor.fennedor_01.entity.Guardians;

import Fennedor.fennedor_01.client.sounds.ModSounds;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The bedrock guardian: a boss on the scrambled accumulator (BOSSMX 1000). Now and then, with a
 * target in range, it raises its hand for a second and then strikes the target with a powerful
 * attack.
 */
public class BedrockGuardian extends GuardianHealthBase {

    /** BOSSMX and the MAX_HEALTH attribute; the key is the one MbtTicks descrambles encAcc with. */
    public static final float MAX_HEALTH = 1000F;
    public static final int KEY = 0x5A3C71F0;

    /** Ticks between two strikes, counted from the strike. */
    private static final int HANDSUP_COOLDOWN = 100;
    /** The hand goes up for, and the strike reaches, a target this close (blocks). */
    private static final double STRIKE_RANGE = 10.0;
    /** The strike deals this many times the attack damage. */
    private static final float STRIKE_DAMAGE_FACTOR = 2.5F;

    /*举手*/
    private static final EntityDataAccessor<Boolean> HANDSUP =
            SynchedEntityData.m_135353_(BedrockGuardian.class, EntityDataSerializers.f_135035_);

    public final AnimationState HandsupState = new AnimationState();

    private final GuardianMoves.Move handsup =
            new GuardianMoves.Move(f_19804_, HANDSUP, HandsupState, GuardianMoves.HANDSUP_TICKS);
    private int handsupCooldown = HANDSUP_COOLDOWN;

    // ================== 构造 ==================

    public BedrockGuardian(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level, MAX_HEALTH, KEY, 0.3F,
                15F,
                15F,
                5, 20, 3.0F,
                true,
                true);
    }

    // ================== AI ==================

    @Override
    protected void m_8099_() {
        // The melee goal lets go while the hand is up, so the boss stands for the strike.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, GuardianMoves.meleeGoal(this, () -> this.handsup.running()));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    // ================== 属性 ==================

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22276_, MAX_HEALTH)
                .m_22268_(Attributes.f_22279_, 0.22D)
                .m_22268_(Attributes.f_22277_, 64.0)
                .m_22268_(Attributes.f_22281_, 25.0D)
                .m_22268_(Attributes.f_22284_, 30.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    // ================== EntityData 定义 ==================

    @Override
    protected void m_8097_() {
        super.m_8097_();
        GuardianMoves.define(this.f_19804_, HANDSUP);
    }

    // ================== 举手重击 ==================

    private void tickHandsup() {
        LivingEntity target = this.m_5448_();
        if (handsup.running()) {
            if (target != null) this.m_21391_(target, 30.0F, 30.0F);
            if (handsup.tick(this.f_19797_)) strike(target);
        } else if (handsupCooldown > 0) {
            handsupCooldown--;
        } else if (GuardianMoves.inRange(this, target, STRIKE_RANGE)) {
            handsup.start(this.f_19797_);
            this.m_5496_(ModSounds.CUSTOM_POWER_UP.get(), 1.0F, 1.0F);
        }
    }

    /** Lands once the hand has been up its full second, on a target still in range. */
    private void strike(LivingEntity target) {
        handsupCooldown = HANDSUP_COOLDOWN;
        if (!GuardianMoves.inRange(this, target, STRIKE_RANGE)) return;
        this.m_5496_(ModSounds.CUSTOM_POWERFUL_ATTACK.get(), 1.0F, 1.0F);
        if (GuardianMoves.strike(this, target, STRIKE_DAMAGE_FACTOR)) {
            GuardianMoves.knockAway(this, target, 1.5D);
        }
    }

    // ================== Tick ==================

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (this.m_9236_().f_46443_) {
            handsup.animate(this.f_19797_);
        } else {
            tickHandsup();
        }
    }
}
