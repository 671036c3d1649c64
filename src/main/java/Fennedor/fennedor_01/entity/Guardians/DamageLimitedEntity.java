/*
 * Tracks a mob's health as MAX_HEALTH minus its own accumulated-damage total, on the side where
 * m_9236_().f_46443_ is false. Incoming amounts are scaled in m_6469_, capped per hit in m_6475_,
 * and the total only changes when a cooldown counted down by m_8119_ allows it. The tick also
 * shrinks the total on an interval, and each write hands MAX_HEALTH minus the total to the parent.
 * Removal, one attribute lookup and effects can be blocked, and the total is saved to and loaded
 * from the tag.
 */
package Fennedor.fennedor_01.entity.Guardians;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class DamageLimitedEntity extends PathfinderMob {

    private double lastAccumulatedDamage = 0;
    /**
     * Damage taken so far, kept in the range 0 to MAX_HEALTH by the clamps below; health is always
     * derived from it.
     */
    private float accumulatedDamage = 0;
    private int updateCooldown = 0;
    private int regenTickCounter = 0;
    private boolean initialized = false;
    private final float MAX_HEALTH;

    // Configurable fields
    protected float damageReductionMultiplier = 0.5f;
    protected float singleHitCap = 5.0f;
    protected float progressiveCap = 5.0f;
    protected int updateRateTicks = 5;
    protected int regenIntervalTicks = 20;
    protected float regenAmount = 3.0f;
    protected boolean immuneToProjectiles = true;
    protected boolean lockMaxHealthAttribute = true;
    protected boolean immuneToEffects = true;
    protected boolean preventPrematureRemoval = true;

    protected DamageLimitedEntity(EntityType<? extends PathfinderMob> type, Level level, float maxHealth) {
        super(type, level);
        this.MAX_HEALTH = maxHealth;
        this.m_21530_();
    }

    // Reduces incoming damage and deflects projectiles
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // When f_46443_ is set, the scaled amount goes straight to the parent and none of the
        // limiting below applies.
        if (this.m_9236_().f_46443_) {
            return super.m_6469_(source, amount * damageReductionMultiplier);
        }

        amount *= damageReductionMultiplier;

        // Sources carrying this tag are refused outright, so the scaling just above has no effect
        // on them.
        if (immuneToProjectiles && source.m_269533_(DamageTypeTags.f_268524_)) {
            onProjectileDeflected(source);
            return false;
        }

        return super.m_6469_(source, amount);
    }

    // Optional override point
    protected void onProjectileDeflected(DamageSource source) {
        // Default does nothing
    }

    @Override
    protected void m_6475_(DamageSource source, float amount) {
        if (this.m_9236_().f_46443_) {
            super.m_6475_(source, amount);
            return;
        }

        // Example: a 20-point hit becomes 5. With a total of 10 and lastAccumulatedDamage 10, the
        // total becomes min(15, 10 + 5) = 15. While the cooldown runs, the total stays as it was
        // and only the parent is re-synced.
        amount = Math.min(amount, singleHitCap);

        if (this.canUpdateAccumulatedDamage()) {
            this.accumulatedDamage = this.processAccumulatedDamage(accumulatedDamage + amount);
        }

        // This calls the parent directly, so the cooldown is not used a second time through the
        // override of m_21153_.
        super.m_21153_(MAX_HEALTH - this.accumulatedDamage);
    }

    // Limits how far the accumulated damage may grow past its last recorded value
    protected float processAccumulatedDamage(float newValue) {
        // Growth is measured from lastAccumulatedDamage, not from the current total, so
        // regeneration between updates does not widen the allowance.
        newValue = Math.min(newValue, (float) (lastAccumulatedDamage + progressiveCap));
        lastAccumulatedDamage = newValue;
        return newValue;
    }

    protected boolean canUpdateAccumulatedDamage() {
        // The cooldown is shared by m_6475_ and m_21153_. Once it is taken, neither can change the
        // total again until m_8119_ has counted it down, which takes updateRateTicks server ticks.
        if (updateCooldown <= 0) {
            updateCooldown = updateRateTicks;
            return true;
        }
        return false;
    }

    @Override
    public void m_8119_() {
        if (!initialized && !this.m_9236_().f_46443_) {
            this.accumulatedDamage = 0;
            initialized = true;
            onInitialized();
        }

        super.m_8119_();

        if (this.m_9236_().f_46443_ || !initialized) return;

        if (updateCooldown > 0) updateCooldown--;

        regenTickCounter++;
        // Example: with a total of 2 and a regenAmount of 3, the total is floored at 0.
        if (regenTickCounter >= regenIntervalTicks && !this.m_21224_()) {
            regenTickCounter = 0;
            accumulatedDamage = Math.max(accumulatedDamage - regenAmount, 0);
            super.m_21153_(MAX_HEALTH - accumulatedDamage);
        }

        // This goes through the override, so when the cooldown is free it can also change the
        // total.
        super.m_21153_(m_21223_());
    }

    // Optional override for custom init logic
    protected void onInitialized() {
        // Subclass can override
    }

    @Override
    public float m_21223_() {
        return this.m_9236_().f_46443_
                ? super.m_21223_()
                : Math.max(0, MAX_HEALTH - this.processAccumulatedDamage(accumulatedDamage));
    }

    @Override
    public void m_21153_(float hp) {
        if (this.canUpdateAccumulatedDamage()) {
            // Example: with MAX_HEALTH 100, a total of 10 and a hp of 50, the total becomes
            // min(15, 50) = 15. A hp above the derived health lowers the total.
            this.accumulatedDamage = Math.min(accumulatedDamage + progressiveCap, MAX_HEALTH - hp);
        }

        super.m_21153_(MAX_HEALTH - accumulatedDamage);
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        // KILLED and DISCARDED are ignored while the total is below MAX_HEALTH.
        if (preventPrematureRemoval &&
                accumulatedDamage < MAX_HEALTH &&
                (reason == Entity.RemovalReason.KILLED || reason == Entity.RemovalReason.DISCARDED)) {
            return;
        }

        super.m_142687_(reason);
    }

    @Override
    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        // Lookups of this attribute return null once the entity is initialized.
        if (lockMaxHealthAttribute &&
                attribute == Attributes.f_22276_ &&
                initialized) {
            return null;
        }

        return super.m_21051_(attribute);
    }

    @Override
    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
        if (immuneToEffects) {
            return false;
        }

        return super.m_147207_(effect, source);
    }

    // === NBT Overrides ===

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("AccumulatedDamage", accumulatedDamage);
        tag.m_128379_("Initialized", initialized);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);

        float saved = tag.m_128457_("AccumulatedDamage");
        // NaN values, negative values and values above MAX_HEALTH are all reset to 0.
        if (Float.isNaN(saved) || saved < 0 || saved > MAX_HEALTH) {
            saved = 0;
        }

        // A guardian that has not ticked yet takes the saved value whole; loading into a live one
        // can raise accumulation by at most progressiveCap over the current value.
        accumulatedDamage = initialized ? Math.min(saved, accumulatedDamage + progressiveCap) : saved;
        lastAccumulatedDamage = accumulatedDamage;
        // The flag is read only after the branch above, so that branch still sees the state from
        // before loading.
        initialized = tag.m_128471_("Initialized");

        // Through the override, this gives min(total + progressiveCap, total), which leaves the
        // total unchanged.
        m_21153_(MAX_HEALTH - accumulatedDamage);
    }
}
