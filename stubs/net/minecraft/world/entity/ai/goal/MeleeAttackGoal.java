// Stand-in for the host's MeleeAttackGoal: faces the target, steps straight at it (no
// pathfinding), and hits it in reach once the attack interval has passed.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob f_25540_;
    private final double speedModifier;
    private int ticksUntilNextAttack;

    /**
     * followingTargetEvenIfNotSeen is ignored here, while the host's goal reads it when deciding
     * whether to keep chasing.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.f_25540_ = mob;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean m_8036_() {
        // The host's goal also needs a path to the target, or the target already in reach, before
        // it starts; here any living target starts it.
        LivingEntity target = f_25540_.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8056_() {
        ticksUntilNextAttack = 0;
    }

    @Override
    public void m_8037_() {
        LivingEntity target = f_25540_.m_5448_();
        if (target == null) return;
        f_25540_.m_21391_(target, 30.0F, 30.0F);
        double distance = f_25540_.m_20280_(target);
        double reach = Math.sqrt(m_6639_(target));
        double gap = Math.sqrt(distance) - reach * 0.9;
        if (gap > 0) {
            double step = Math.min(gap, f_25540_.m_21133_(Attributes.f_22279_) * speedModifier);
            Vec3 toward = target.m_20182_().m_82546_(f_25540_.m_20182_());
            f_25540_.moveBy(new Vec3(toward.x(), 0, toward.z()).m_82541_().m_82490_(step));
        }
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        m_6739_(target, f_25540_.m_20280_(target));
    }

    protected void m_6739_(LivingEntity target, double distanceSqr) {
        if (distanceSqr <= m_6639_(target) && m_25564_()) {
            m_25563_();
            f_25540_.m_7327_(target);
        }
    }

    protected void m_25563_() {
        ticksUntilNextAttack = m_25566_();
    }

    protected boolean m_25564_() {
        return ticksUntilNextAttack <= 0;
    }

    protected int m_25566_() {
        return 20;
    }

    /** The squared reach: the attacker's width plus one block, past the target's half width. */
    protected double m_6639_(LivingEntity target) {
        double reach = f_25540_.m_20205_() + 1.0 + target.m_20205_() / 2.0;
        return reach * reach;
    }
}
