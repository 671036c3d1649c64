package Fennedor.fennedor_01.entity.ai;

import Fennedor.fennedor_01.entity.Guardians.GoldGuardian;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

/**
 * The gold guardian's melee goal. It faces and chases its target like the plain melee goal, and in
 * reach it makes one of two moves: the combo once the combo cooldown has run out, otherwise, at the
 * melee interval, the plain hit followed by the heavy blow. A move raises its synced flag (COMBOING
 * or HITTING) for the length of its animation and strikes once, part way through.
 */
public class GoldGuardianAttackGoal extends MeleeAttackGoal {

    // Move lengths in ticks, the lengths of the client-only animations (not loaded from here, this
    // runs on the server): SpecialAnimations.combo is 1.25 s, SpecialAnimations.HeavyAttack 1.5 s.
    private static final int COMBO_TICKS = 25;
    private static final int HEAVY_TICKS = 30;
    // When the strike lands: the combo's body sweep ends at 0.96 s, the heavy blow falls at 1.0 s.
    private static final int COMBO_STRIKE_TICK = 19;
    private static final int HEAVY_STRIKE_TICK = 20;

    // startAttack's attack types; the running move holds one of them, 0 while none runs.
    private static final int COMBO = 1;
    private static final int HEAVY = 2;

    private final GoldGuardian guardian;
    private int move = 0;
    private int moveTicks = 0;

    public GoldGuardianAttackGoal(GoldGuardian guardian, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        super(guardian, speedModifier, followingTargetEvenIfNotSeen);
        this.guardian = guardian;
    }

    @Override
    public void m_8037_() {
        if (this.f_25540_.m_5448_() == null) return;

        // The combo cooldown only runs down while there is a target.
        int cooldown = guardian.getComboCooldown();
        if (cooldown > 0) guardian.setComboCooldown(cooldown - 1);

        // Faces and chases the target; its attack check (m_6739_ below) may start a move.
        super.m_8037_();

        if (move == 0) return;
        moveTicks++;
        // The sweep takes whoever is in its arc at that tick, not only the target.
        if (moveTicks == (move == COMBO ? COMBO_STRIKE_TICK : HEAVY_STRIKE_TICK)) {
            guardian.startAttack(move);
        }
        if (moveTicks >= (move == COMBO ? COMBO_TICKS : HEAVY_TICKS)) {
            endMove();
        }
    }

    /**
     * Nothing starts while a move runs; in reach the combo comes first, and while it cools down
     * the plain hit and the heavy blow come at the melee interval.
     */
    @Override
    protected void m_6739_(LivingEntity target, double distanceSqr) {
        if (guardian.isAttacking() || distanceSqr > this.m_6639_(target)) return;

        if (guardian.getComboCooldown() <= 0) {
            move = COMBO;
            guardian.setComboing(true);
        } else if (this.m_25564_()) {
            // The plain melee hit (the claw, with its magic and void damage) opens the heavy blow.
            super.m_6739_(target, distanceSqr);
            move = HEAVY;
            guardian.setHitting(true);
        } else {
            return;
        }
        moveTicks = 0;
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        // A move cut short (the target died or was lost) still counts, so its cooldown applies.
        if (move != 0) guardian.resetComboCooldown();
        clearMove();
    }

    /** After a move the combo cools down again (160 ticks, 90 below half health) and so does the melee interval. */
    private void endMove() {
        clearMove();
        guardian.resetComboCooldown();
        this.m_25563_();
    }

    private void clearMove() {
        move = 0;
        moveTicks = 0;
        guardian.setComboing(false);
        guardian.setHitting(false);
    }
}
