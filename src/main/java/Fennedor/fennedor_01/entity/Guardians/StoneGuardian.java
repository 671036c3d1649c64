/*
 * Defines the stone guardian, a damage-limited mob of 100 health that fights only in melee. The
 * constructor hands MAX_HEALTH to DamageLimitedEntity, and m_8099_ installs stock float, melee,
 * stroll and look goals plus one retaliation target goal. createAttributes builds the attribute
 * set that FennedorModTest expects to find registered for this entity type.
 */
package Fennedor.fennedor_01.entity.Guardians;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The stone guardian: a plain melee fighter with no moves of its own (its model is a humanoid
 * one).
 */
public class StoneGuardian extends DamageLimitedEntity {

    /**
     * Used twice, as the limit handed to the superclass and as the f_22276_ base in
     * createAttributes, so the two always agree; FennedorModTest checks that the spawned entity's
     * maximum equals the f_22276_ value.
     */
    private static final float MAX_HEALTH = 100F;

    // ================== 构造 ==================

    public StoneGuardian(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level, MAX_HEALTH);
    }

    // ================== AI ==================

    @Override
    protected void m_8099_() {
        // Lower numbers win when goals compete, so floating (0) comes before the melee chase (1),
        // and the idle goals at 3 to 5 yield to both.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The true argument keeps the chase going when the target is out of sight.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // No super call is made, so these six are all the goals this method installs, and the only
        // target goal is retaliation against whatever hurt the guardian.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    // ================== 属性 ==================

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from PathfinderMob's base set and overrides six attributes; unlike the wood
        // guardian it also sets f_22278_ (0.4), and every shared value differs from the wood one.
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, MAX_HEALTH)
                .m_22268_(Attributes.f_22279_, 0.23D)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22281_, 8.0D)
                .m_22268_(Attributes.f_22284_, 6.0D)
                .m_22268_(Attributes.f_22278_, 0.4D);
    }
}
