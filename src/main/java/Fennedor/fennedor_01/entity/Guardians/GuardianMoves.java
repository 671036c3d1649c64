package Fennedor.fennedor_01.entity.Guardians;

import Fennedor.fennedor_01.client.sounds.ModSounds;

import java.util.function.BooleanSupplier;

import javax.annotation.Nullable;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.phys.Vec3;

/**
 * The parry, counter-attack and dash that GuardianEntity, DiamondGuardian and NetheriteGuardian
 * share, and the dash alone that IronGuardian uses. Each guardian holds one and calls it from its
 * hurt (tryParry) and tick (tick on the server, animate on the client); the flags stay the
 * guardian's own EntityDataAccessors, since ids are per class.
 */
final class GuardianMoves {

    // Lengths in ticks (20 ticks = 1 s), matching the animations the models play: ParryAnimation's
    // parry, counterAttack, dashReady and Dash are 0.5 s each; BasicAttackAnimations' Kick,
    // Attack01 and Attack02 are 0.3333 s (rounded up, so the swing finishes);
    // HandsupAnimation.handsup is 1 s. The animation objects are client-only, so entity code never
    // reads them.
    static final int PARRY_TICKS = 10;
    static final int COUNTER_TICKS = 10;
    static final int READY_TICKS = 10;
    static final int DASH_TICKS = 10;
    static final int SWING_TICKS = 7;
    static final int HANDSUP_TICKS = 20;

    /** Counted from the parry, so 40 ticks after the counter ends the next hit is parried again. */
    private static final int PARRY_COOLDOWN = 60;
    /** Counted from the end of the dash. */
    private static final int DASH_COOLDOWN = 100;
    /** The counter only lands on an attacker still this close (blocks). */
    private static final double COUNTER_RANGE = 4.0;
    /** Closer than min the target is in melee reach and is not dashed at; beyond max, too far. */
    private static final double DASH_MIN_DISTANCE = 4.0;
    private static final double DASH_MAX_DISTANCE = 12.0;
    /**
     * Start speed per block of distance. Motion is damped each tick (to roughly 0.55-0.6 of
     * itself on the ground), so the dash carries about 2.2-2.5 times its start speed: just to the
     * target.
     */
    private static final double DASH_SPEED_PER_BLOCK = 0.45;
    private static final float DASH_DAMAGE_FACTOR = 1.2F;

    private final PathfinderMob mob;
    @Nullable private final Move parry;
    @Nullable private final Move counter;
    private final Move ready;
    private final Move dash;

    private int parryCooldown = 0;
    private int dashCooldown = 0;
    @Nullable private LivingEntity counterTarget;
    @Nullable private LivingEntity dashTarget;
    private boolean dashLanded;

    /** Parry and counter are null for a guardian that only dashes. */
    GuardianMoves(PathfinderMob mob, @Nullable Move parry, @Nullable Move counter,
                  Move ready, Move dash) {
        this.mob = mob;
        this.parry = parry;
        this.counter = counter;
        this.ready = ready;
        this.dash = dash;
    }

    // ================== 工具 ==================

    /** Defines the flags, all down; called from the guardian's m_8097_. */
    @SafeVarargs
    static void define(SynchedEntityData data, EntityDataAccessor<Boolean>... flags) {
        for (EntityDataAccessor<Boolean> flag : flags) data.m_135372_(flag, false);
    }

    /**
     * The melee goal of a guardian with moves: it lets go while busy says so, so the guardian
     * stands still through a parry, a wind-up or a dash instead of walking on.
     */
    static MeleeAttackGoal meleeGoal(PathfinderMob mob, BooleanSupplier busy) {
        return new MeleeAttackGoal(mob, 1.0D, true) {
            @Override
            public boolean m_8036_() {
                return !busy.getAsBoolean() && super.m_8036_();
            }

            @Override
            public boolean m_8045_() {
                return !busy.getAsBoolean() && super.m_8045_();
            }
        };
    }

    static boolean inRange(LivingEntity from, @Nullable LivingEntity target, double range) {
        return target != null && target.m_6084_() && from.m_20280_(target) <= range * range;
    }

    /** A hit from the guardian itself; the damage is its attack damage times factor. */
    static boolean strike(PathfinderMob mob, LivingEntity target, float factor) {
        float damage = (float) mob.m_21133_(Attributes.f_22281_) * factor;
        return target.m_6469_(mob.m_9236_().m_269111_().m_269333_(mob), damage);
    }

    // ================== 招式 ==================

    boolean busy() {
        return (parry != null && parry.running()) || (counter != null && counter.running())
                || ready.running() || dash.running();
    }

    /**
     * Server side, from the guardian's m_6469_ before anything else. A melee hit from a living
     * attacker (not a projectile) while the parry is off cooldown and no other move runs is
     * blocked: it returns true and the guardian takes nothing. Once the parry has played, the
     * counter hits the attacker back. Hits during the parry itself are blocked too.
     */
    boolean tryParry(DamageSource source) {
        if (parry == null || mob.m_9236_().f_46443_ || !mob.m_6084_()) return false;
        if (!(source.m_7639_() instanceof LivingEntity attacker) || attacker == mob) return false;
        if (source.m_269533_(DamageTypeTags.f_268524_)) return false;
        if (parry.running()) return true;
        if (parryCooldown > 0 || busy()) return false;

        parryCooldown = PARRY_COOLDOWN;
        counterTarget = attacker;
        // The parried attacker becomes the target, as a hit that landed would have made it.
        if (mob.m_5448_() == null) mob.m_6710_(attacker);
        parry.start(mob.f_19797_);
        mob.m_5496_(ModSounds.CUSTOM_SWORD.get(), 1.0F, 1.0F);
        return true;
    }

    /** Server side, each tick after the guardian's own tick. */
    void tick() {
        int now = mob.f_19797_;
        if (parryCooldown > 0) parryCooldown--;
        if (dashCooldown > 0 && !busy()) dashCooldown--;

        if (counter != null) counter.tick(now);
        if (parry != null && parry.tick(now)) counterAttack();

        if (ready.running()) {
            if (dashTarget != null) mob.m_21391_(dashTarget, 30.0F, 30.0F);
            if (ready.tick(now)) startDash();
        } else if (dash.running()) {
            tickDash();
        } else if (!busy() && dashCooldown <= 0) {
            LivingEntity target = mob.m_5448_();
            if (inRange(mob, target, DASH_MAX_DISTANCE)
                    && !inRange(mob, target, DASH_MIN_DISTANCE)) {
                // The wind-up: the guardian stands (its melee goal lets go) and faces the target.
                dashTarget = target;
                ready.start(mob.f_19797_);
                mob.m_5496_(ModSounds.CUSTOM_POWER_UP.get(), 1.0F, 1.0F);
            }
        }
    }

    private void counterAttack() {
        LivingEntity attacker = counterTarget;
        counterTarget = null;
        if (counter == null) return;
        counter.start(mob.f_19797_);
        mob.m_5496_(ModSounds.CUSTOM_SWORD_HEAVY.get(), 1.0F, 1.0F);
        // An attacker that died or got away meanwhile is not hit; the swing still plays.
        if (!inRange(mob, attacker, COUNTER_RANGE)) return;
        mob.m_21391_(attacker, 30.0F, 30.0F);
        // As hard as the guardian's own melee hit, with a push.
        if (strike(mob, attacker, 1.0F)) knockAway(mob, attacker, 0.8);
    }

    private void startDash() {
        LivingEntity target = dashTarget;
        if (target == null || !target.m_6084_()) {
            dashTarget = null;
            dashCooldown = DASH_COOLDOWN;
            return;
        }
        // Aimed at where the target stands now, along the ground; the speed grows with the
        // distance, so the offset times the factor is the motion.
        double dx = target.m_20185_() - mob.m_20185_();
        double dz = target.m_20189_() - mob.m_20189_();
        mob.m_21391_(target, 30.0F, 30.0F);
        mob.m_20256_(new Vec3(dx * DASH_SPEED_PER_BLOCK, 0.0, dz * DASH_SPEED_PER_BLOCK));
        dashLanded = false;
        dash.start(mob.f_19797_);
        mob.m_5496_(ModSounds.CUSTOM_FRICTION.get(), 1.0F, 1.0F);
    }

    private void tickDash() {
        LivingEntity target = dashTarget;
        // One hit per dash, as soon as the target is in the way of the next tick's motion; the
        // guardian stops there instead of running through it.
        if (!dashLanded && target != null && target.m_6084_()
                && mob.m_20191_().m_82369_(mob.m_20184_()).m_82400_(0.5)
                        .m_82381_(target.m_20191_())) {
            dashLanded = true;
            mob.m_20256_(Vec3.f_82478_);
            if (strike(mob, target, DASH_DAMAGE_FACTOR)) {
                knockAway(mob, target, 1.0);
                mob.m_5496_(ModSounds.CUSTOM_SWORD.get(), 1.0F, 1.0F);
            }
        }
        if (dash.tick(mob.f_19797_)) {
            dashTarget = null;
            dashCooldown = DASH_COOLDOWN;
        }
    }

    /** Pushes the target straight away from the guardian. */
    static void knockAway(LivingEntity from, LivingEntity target, double strength) {
        // m_147240_ pushes against the direction it is given, so it gets the way back to the
        // guardian.
        target.m_147240_(strength,
                from.m_20185_() - target.m_20185_(), from.m_20189_() - target.m_20189_());
    }

    // ================== 动画 ==================

    /** Client side, each tick. */
    void animate(int tickCount) {
        if (parry != null) parry.animate(tickCount);
        if (counter != null) counter.animate(tickCount);
        ready.animate(tickCount);
        dash.animate(tickCount);
    }

    /**
     * One move's synced flag and the animation state it drives. The server raises the flag when
     * the move starts and lowers it once the animation has run its length, counted from the tick
     * it started (so it runs the same length whether it started in the AI step, in a hurt or in
     * the moves' own tick); each client tick turns the flag into start/stop of the state, as
     * GoldGuardian does for ComboState.
     */
    static final class Move {
        private final SynchedEntityData data;
        private final EntityDataAccessor<Boolean> flag;
        private final AnimationState state;
        private final int length;
        private int startedAt = -1;

        Move(SynchedEntityData data, EntityDataAccessor<Boolean> flag, AnimationState state,
             int length) {
            this.data = data;
            this.flag = flag;
            this.state = state;
            this.length = length;
        }

        /** Server: raises the flag at tick now; starting again restarts the count. */
        void start(int now) {
            startedAt = now;
            data.m_135381_(flag, true);
        }

        boolean running() {
            return data.m_135370_(flag);
        }

        /** Server, each tick: true on the tick the flag drops. */
        boolean tick(int now) {
            if (startedAt < 0 || now - startedAt < length) return false;
            startedAt = -1;
            data.m_135381_(flag, false);
            return true;
        }

        /** Client, each tick. */
        void animate(int tickCount) {
            if (running()) {
                state.m_216982_(tickCount);
            } else {
                state.m_216973_();
            }
        }
    }
}
