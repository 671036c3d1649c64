/*
 * Declares a mob that blocks a living attacker's melee hit and answers with a counter-swing, and
 * that winds up and dashes at a target between 4 and 12 blocks away, with all timing kept by one
 * GuardianMoves helper. Four synced boolean flags are registered here and paired with animation
 * states inside that helper. On the server, the hurt path asks the helper to parry, and each tick
 * advances cooldowns and moves; on the client, each tick only turns the flags into animation
 * starts and stops. The melee goal reads the helper's busy state, and subclasses reuse everything
 * through the protected constructor.
 */
package Fennedor.fennedor_01.entity.Guardians;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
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
 * The plain guardian: parries a melee hit and counters, and dashes at a target out of reach.
 */
public class GuardianEntity extends DamageLimitedEntity {

    /**
     * Default health; subclasses pass their own value through the protected constructor instead.
     */
    private static final float MAX_HEALTH = 200F;

    /*格挡 / 反击 / 冲刺 / 冲刺蓄力*/
    private static final EntityDataAccessor<Boolean> PARRYING =
            SynchedEntityData.m_135353_(GuardianEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> COUNTERING =
            SynchedEntityData.m_135353_(GuardianEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DASHING =
            SynchedEntityData.m_135353_(GuardianEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> READYING =
            SynchedEntityData.m_135353_(GuardianEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Each state is started or stopped only by the Move built with it below, on the client tick.
     */
    public final AnimationState ParringState = new AnimationState();
    public final AnimationState CounterAttackState = new AnimationState();
    public final AnimationState DashState = new AnimationState();
    public final AnimationState ReadyState = new AnimationState();

    /**
     * Field initialisers run after the superclass constructor returns, so the inherited f_19804_
     * is already set here; arguments go parry, counter, ready, dash, as the helper's constructor
     * expects.
     */
    private final GuardianMoves moves = new GuardianMoves(this,
            new GuardianMoves.Move(f_19804_, PARRYING, ParringState, GuardianMoves.PARRY_TICKS),
            new GuardianMoves.Move(f_19804_, COUNTERING, CounterAttackState,
                    GuardianMoves.COUNTER_TICKS),
            new GuardianMoves.Move(f_19804_, READYING, ReadyState, GuardianMoves.READY_TICKS),
            new GuardianMoves.Move(f_19804_, DASHING, DashState, GuardianMoves.DASH_TICKS));

    // ================== 构造 ==================

    public GuardianEntity(EntityType<? extends PathfinderMob> entityType, Level level) {
        // Funnels the public constructor into the same superclass call, with 200.
        this(entityType, level, MAX_HEALTH);
    }

    /** For a tougher guardian with the same moves. */
    protected GuardianEntity(EntityType<? extends PathfinderMob> entityType, Level level, float maxHealth) {
        super(entityType, level, maxHealth);
    }

    // ================== AI ==================

    @Override
    protected void m_8099_() {
        // The melee goal lets go while a move runs, so the guardian stands through it.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The supplier is read each time the goal decides whether to start or continue, so busy()
        // is checked live, not once at registration.
        this.f_21345_.m_25352_(1, GuardianMoves.meleeGoal(this, () -> this.moves.busy()));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    // ================== 属性 ==================

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, MAX_HEALTH)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22281_, 12.0D)
                .m_22268_(Attributes.f_22284_, 8.0D)
                .m_22268_(Attributes.f_22278_, 0.5D);
    }

    // ================== EntityData 定义 ==================

    @Override
    protected void m_8097_() {
        // Base data first, then the four flags, all false, before any Move reads or writes them.
        super.m_8097_();
        GuardianMoves.define(this.f_19804_, PARRYING, COUNTERING, DASHING, READYING);
    }

    // ================== 格挡 ==================

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // A parried hit is refused before the damage limits see it.
        if (moves.tryParry(source)) return false;
        // Reached when tryParry declines: projectiles, self hits, hits without a living source,
        // and hits during the parry cooldown or during the counter, wind-up or dash.
        return super.m_6469_(source, amount);
    }

    // ================== Tick ==================

    @Override
    public void m_8119_() {
        super.m_8119_();
        // This is the same level flag that tryParry treats as client-side, so the client only
        // mirrors flags while the server alone counts and starts moves.
        if (this.m_9236_().f_46443_) {
            moves.animate(this.f_19797_);
        } else {
            moves.tick();
        }
    }
}
