/*
 * Declares a guardian that fights with a kick and a dash but no parry: its GuardianMoves helper
 * gets null parry and counter, and this class never routes hurt through tryParry, so only the
 * wind-up and dash run. A separate Move outside the helper tracks the kick; it is started on every
 * melee attempt and counted down on the server tick beside the helper, so the client can play it
 * from a synced flag. The melee goal pauses only while the helper is busy, and a running kick
 * never holds it.
 */
package Fennedor.fennedor_01.entity.Guardians;

import Fennedor.fennedor_01.client.sounds.ModSounds;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The iron guardian: its melee hit is a kick that knocks the target far back, and it dashes at a
 * target out of reach like the guardian does. It does not parry.
 */
public class IronGuardian extends DamageLimitedEntity {

    /**
     * Passed to the superclass constructor and set as the health attribute below.
     */
    private static final float MAX_HEALTH = 180F;
    /** Knockback of the kick, on top of the plain hit's. */
    private static final double KICK_KNOCKBACK = 1.5D;

    /*踢击 / 冲刺 / 冲刺蓄力*/
    private static final EntityDataAccessor<Boolean> KICKING =
            SynchedEntityData.m_135353_(IronGuardian.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DASHING =
            SynchedEntityData.m_135353_(IronGuardian.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> READYING =
            SynchedEntityData.m_135353_(IronGuardian.class, EntityDataSerializers.f_135035_);

    /**
     * Each drives one animation through the Move built with it; the kick's Move sits outside the
     * helper.
     */
    public final AnimationState KickingState = new AnimationState();
    public final AnimationState DashState = new AnimationState();
    public final AnimationState ReadyState = new AnimationState();

    /**
     * Kept out of moves, so busy() ignores it; it lasts SWING_TICKS, 7 ticks.
     */
    private final GuardianMoves.Move kick =
            new GuardianMoves.Move(f_19804_, KICKING, KickingState, GuardianMoves.SWING_TICKS);
    /**
     * With parry and counter null, tryParry would return false at once, and tick and animate skip
     * those two; ready and dash behave as for the other guardians.
     */
    private final GuardianMoves moves = new GuardianMoves(this, null, null,
            new GuardianMoves.Move(f_19804_, READYING, ReadyState, GuardianMoves.READY_TICKS),
            new GuardianMoves.Move(f_19804_, DASHING, DashState, GuardianMoves.DASH_TICKS));

    // ================== 构造 ==================

    public IronGuardian(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level, MAX_HEALTH);
    }

    // ================== AI ==================

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, GuardianMoves.meleeGoal(this, () -> this.moves.busy()));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    // ================== 属性 ==================

    public static AttributeSupplier.Builder createAttributes() {
        // Health equals MAX_HEALTH; the other entries are this guardian's own values, not taken
        // from GuardianEntity's table.
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, MAX_HEALTH)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22281_, 10.0D)
                .m_22268_(Attributes.f_22284_, 12.0D)
                .m_22268_(Attributes.f_22278_, 0.8D);
    }

    // ================== EntityData 定义 ==================

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // KICKING is defined with the helper's two flags through the same call, so all three start
        // false before the first tick.
        GuardianMoves.define(this.f_19804_, KICKING, DASHING, READYING);
    }

    // ================== 踢击 ==================

    @Override
    public boolean m_7327_(Entity target) {
        // The plain hit resolves first; because start resets the count, melee hits less than 7
        // ticks apart keep the kick flag raised with no drop between them.
        boolean hurt = super.m_7327_(target);
        // The kick plays whether or not it lands; a landed one throws the target back along the
        // guardian's facing.
        kick.start(this.f_19797_);
        if (hurt && target instanceof LivingEntity lt) {
            // Yaw is turned into radians; at 90 degrees the pair is (1, 0), and since m_147240_
            // pushes against the direction given, the target moves toward negative x.
            double yaw = Math.toRadians(this.m_146908_());
            lt.m_147240_(KICK_KNOCKBACK, Math.sin(yaw), -Math.cos(yaw));
            this.m_5496_(ModSounds.CUSTOM_POWERFUL_ATTACK.get(), 1.0F, 1.0F);
        }
        return hurt;
    }

    // ================== Tick ==================

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The client only mirrors the kick and helper flags into animations; the server counts
        // them down and runs the dash.
        if (this.m_9236_().f_46443_) {
            kick.animate(this.f_19797_);
            moves.animate(this.f_19797_);
        } else {
            // The return value is ignored: nothing follows the end of the kick beyond lowering its
            // flag.
            kick.tick(this.f_19797_);
            moves.tick();
        }
    }
}
