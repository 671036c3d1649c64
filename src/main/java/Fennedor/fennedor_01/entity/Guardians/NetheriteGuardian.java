/*
 * Declares a boss on GuardianHealthBase that carries the full GuardianMoves set (parry, counter,
 * wind-up and dash) plus two swing Moves of its own. Its hurt path asks the helper to parry before
 * the base sees any damage, and each melee attempt plays a light or a heavy swing chosen by a
 * toggle field. Six synced flags are defined here; the server tick advances the helper and then
 * both swings, while the client tick turns all six into animation starts and stops. The melee goal
 * pauses only for the helper's moves.
 */
package Fennedor.fennedor_01.entity.Guardians;

import Fennedor.fennedor_01.client.sounds.ModSounds;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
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
 * The netherite guardian: a boss on the scrambled accumulator (BOSSMX 500) with the guardian's
 * parry, counter and dash, whose melee hits alternate a light and a heavy swing.
 */
public class NetheriteGuardian extends GuardianHealthBase {

    /** BOSSMX and the MAX_HEALTH attribute; the key is the one MbtTicks descrambles encAcc with. */
    public static final float MAX_HEALTH = 500F;
    /**
     * Passed to the superclass constructor together with MAX_HEALTH.
     */
    public static final int KEY = 0x7C1A9E35;

    /*格挡 / 反击 / 冲刺 / 冲刺蓄力 / 轻斩 / 重斩*/
    private static final EntityDataAccessor<Boolean> PARRYING =
            SynchedEntityData.m_135353_(NetheriteGuardian.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> COUNTERING =
            SynchedEntityData.m_135353_(NetheriteGuardian.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DASHING =
            SynchedEntityData.m_135353_(NetheriteGuardian.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> READYING =
            SynchedEntityData.m_135353_(NetheriteGuardian.class, EntityDataSerializers.f_135035_);
    /**
     * The two swing flags are not given to the helper; their Moves are declared after it.
     */
    private static final EntityDataAccessor<Boolean> ATTACKING1 =
            SynchedEntityData.m_135353_(NetheriteGuardian.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> ATTACKING2 =
            SynchedEntityData.m_135353_(NetheriteGuardian.class, EntityDataSerializers.f_135035_);

    /**
     * Six states, one per flag, each started or stopped only through its Move on the client tick.
     */
    public final AnimationState ParringState = new AnimationState();
    public final AnimationState CounterAttackState = new AnimationState();
    public final AnimationState DashState = new AnimationState();
    public final AnimationState ReadyState = new AnimationState();
    public final AnimationState AttackState1 = new AnimationState();
    public final AnimationState AttackState2 = new AnimationState();

    /**
     * Field initialisers run after the superclass constructor, so the inherited f_19804_ is
     * already set; arguments go parry, counter, ready, dash.
     */
    private final GuardianMoves moves = new GuardianMoves(this,
            new GuardianMoves.Move(f_19804_, PARRYING, ParringState, GuardianMoves.PARRY_TICKS),
            new GuardianMoves.Move(f_19804_, COUNTERING, CounterAttackState,
                    GuardianMoves.COUNTER_TICKS),
            new GuardianMoves.Move(f_19804_, READYING, ReadyState, GuardianMoves.READY_TICKS),
            new GuardianMoves.Move(f_19804_, DASHING, DashState, GuardianMoves.DASH_TICKS));
    /**
     * Both swings last SWING_TICKS, 7 ticks; busy() never sees them, so a parry or a dash wind-up
     * can start while one is still playing.
     */
    private final GuardianMoves.Move swing1 =
            new GuardianMoves.Move(f_19804_, ATTACKING1, AttackState1, GuardianMoves.SWING_TICKS);
    private final GuardianMoves.Move swing2 =
            new GuardianMoves.Move(f_19804_, ATTACKING2, AttackState2, GuardianMoves.SWING_TICKS);
    /** Which swing the next melee hit plays. */
    private boolean heavyNext = false;

    // ================== 构造 ==================

    public NetheriteGuardian(EntityType<? extends Monster> entityType, Level level) {
        // The entity type is bounded by Monster, matching the Monster-based attribute table below.
        super(entityType, level, MAX_HEALTH, KEY, 0.5F,
                12F,
                12F,
                5, 20, 2.0F,
                true,
                true);
    }

    // ================== AI ==================

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // Pauses for parry, counter, wind-up and dash; swings leave it running.
        this.f_21345_.m_25352_(1, GuardianMoves.meleeGoal(this, () -> this.moves.busy()));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    // ================== 属性 ==================

    public static AttributeSupplier.Builder createAttributes() {
        // Health equals MAX_HEALTH, the value the constructor also passes; the other entries are
        // this boss's own.
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22276_, MAX_HEALTH)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22277_, 48.0)
                .m_22268_(Attributes.f_22281_, 20.0D)
                .m_22268_(Attributes.f_22284_, 20.0D)
                .m_22268_(Attributes.f_22278_, 0.8D);
    }

    // ================== EntityData 定义 ==================

    @Override
    protected void m_8097_() {
        // Base data first, then all six flags, false, before any Move reads or writes them.
        super.m_8097_();
        GuardianMoves.define(this.f_19804_, PARRYING, COUNTERING, DASHING, READYING,
                ATTACKING1, ATTACKING2);
    }

    // ================== 格挡 ==================

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // A melee hit from a living attacker while the parry is off cooldown and nothing runs, or
        // any such hit during the parry itself, returns false here without reaching the base.
        if (moves.tryParry(source)) return false;
        // Reached by projectiles, self hits, hits with no living source, and hits during the
        // cooldown or during the counter, wind-up or dash.
        return super.m_6469_(source, amount);
    }

    // ================== 斩击 ==================

    @Override
    public boolean m_7327_(Entity target) {
        // The parent hit resolves first; which swing plays does not depend on its result.
        boolean hurt = super.m_7327_(target);
        // Each melee hit plays the other swing than the last, landed or not.
        if (heavyNext) {
            // Starting this swing again within its 7 ticks restarts its count; the other swing's
            // flag is left to drop on its own.
            swing2.start(this.f_19797_);
            this.m_5496_(ModSounds.CUSTOM_SWORD_HEAVY.get(), 1.0F, 1.0F);
        } else {
            swing1.start(this.f_19797_);
            this.m_5496_(ModSounds.CUSTOM_SWORD_LIGHT.get(), 1.0F, 1.0F);
        }
        // Flipped on every call: starting from false, three hits play light, heavy, light and
        // leave heavyNext true for the fourth.
        heavyNext = !heavyNext;
        return hurt;
    }

    // ================== Tick ==================

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The client only mirrors the six flags into animations; the server alone advances
        // cooldowns, moves and swing counts.
        if (this.m_9236_().f_46443_) {
            moves.animate(this.f_19797_);
            swing1.animate(this.f_19797_);
            swing2.animate(this.f_19797_);
        } else {
            moves.tick();
            // Swing results are ignored: each tick only lowers a flag 7 ticks after it was raised.
            swing1.tick(this.f_19797_);
            swing2.tick(this.f_19797_);
        }
    }
}
