/*
 * Declares a boss on GuardianHealthBase with 1000 health and a fixed key; it fights with a plain
 * melee goal and holds no GuardianMoves, so it never parries, counters or dashes. Beyond its goals
 * and attributes, it only swaps in its own sounds and plays a kill line when one of its melee hits
 * leaves the target dead.
 */
package Fennedor.fennedor_01.entity.Guardians;

import Fennedor.fennedor_01.client.sounds.ModSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The hacker guardian: a boss on the scrambled accumulator (BOSSMX 1000) with no moves of its
 * own (its model is a humanoid one), only its own voice.
 */
public class HackerGuardian extends GuardianHealthBase {

    /** BOSSMX and the MAX_HEALTH attribute; the key is the one MbtTicks descrambles encAcc with. */
    public static final float MAX_HEALTH = 1000F;
    /**
     * Passed to the superclass constructor together with MAX_HEALTH.
     */
    public static final int KEY = 0x1F0A5C73;

    // ================== 构造 ==================

    public HackerGuardian(EntityType<? extends Monster> entityType, Level level) {
        // The entity type is bounded by Monster here, matching the Monster-based attribute table
        // below.
        super(entityType, level, MAX_HEALTH, KEY, 0.4F,
                20F,
                20F,
                5, 20, 2.0F,
                true,
                true);
    }

    // ================== AI ==================

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // A plain MeleeAttackGoal rather than GuardianMoves.meleeGoal: with no moves there is no
        // busy state to make it pause.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    // ================== 属性 ==================

    public static AttributeSupplier.Builder createAttributes() {
        // Health equals MAX_HEALTH, the same value handed to the constructor; the other five
        // entries are this boss's own base values.
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22276_, MAX_HEALTH)
                .m_22268_(Attributes.f_22279_, 0.32D)
                .m_22268_(Attributes.f_22277_, 64.0)
                .m_22268_(Attributes.f_22281_, 22.0D)
                .m_22268_(Attributes.f_22284_, 20.0D)
                .m_22268_(Attributes.f_22278_, 0.8D);
    }

    // ================== 攻击 ==================

    @Override
    public boolean m_7327_(Entity target) {
        // The parent hit runs first; its result gates the kill line and is returned unchanged.
        boolean hurt = super.m_7327_(target);
        // The kill line plays when this hit leaves the target dead.
        if (hurt && target instanceof LivingEntity lt && lt.m_21224_()) {
            this.m_5496_(ModSounds.CUSTOM_HACKER_KILLING.get(), 1.0F, 1.0F);
        }
        return hurt;
    }

    // ================== 音效 ==================

    protected SoundEvent m_7515_() { return ModSounds.CUSTOM_HACKER_ANGRY.get(); }
    /**
     * Like the getter above, returns a sound from this mod's registry in place of the inherited
     * one.
     */
    protected SoundEvent m_5592_() { return ModSounds.CUSTOM_HACKER_DIE.get(); }
}
