// Stand-in for the host's Mob: goal and target selectors run every server tick, a target, melee
// hits from the attack attributes, ambient sounds, persistence, and Forge's despawn check.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;

public abstract class Mob extends LivingEntity {
    private static final int AMBIENT_SOUND_INTERVAL = 80;

    protected final GoalSelector f_21345_ = new GoalSelector();
    protected final GoalSelector f_21346_ = new GoalSelector();
    @Nullable
    private LivingEntity target;
    private boolean persistenceRequired;
    private int ambientSoundTime;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.f_46443_) this.m_8099_();
    }

    protected void m_8099_() {
    }

    public static AttributeSupplier.Builder m_21552_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
    }

    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(@Nullable LivingEntity target) {
        this.target = target;
    }

    public void m_21530_() {
        persistenceRequired = true;
    }

    /** Nothing is dropped here, so the chance is not kept. */
    public void m_21409_(EquipmentSlot slot, float chance) {
    }

    /** Turns the whole body to face the entity. */
    public void m_21391_(Entity entity, float maxYaw, float maxPitch) {
        double dx = entity.m_20185_() - m_20185_();
        double dz = entity.m_20189_() - m_20189_();
        double dy = (entity.m_20186_() + entity.m_20206_() / 2) - (m_20186_() + m_20206_() / 2);
        // Sets yaw and pitch exactly and ignores both limits, unlike Minecraft, which turns by at
        // most those amounts per call.
        m_146922_((float) Math.toDegrees(Math.atan2(-dx, dz)));
        m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }

    @Override
    public boolean m_7327_(Entity target) {
        float damage = (float) m_21133_(Attributes.f_22281_);
        double knockback = m_21133_(Attributes.f_22282_);
        boolean hurt = target.m_6469_(m_9236_().m_269111_().m_269333_(this), damage);
        if (hurt && knockback > 0 && target instanceof LivingEntity living) {
            double yaw = Math.toRadians(m_146908_());
            living.m_147240_(knockback * 0.5, Math.sin(yaw), -Math.cos(yaw));
        }
        return hurt;
    }

    @Override
    protected void m_6140_() {
        // Both selectors are fully re-evaluated every tick, with no navigation, sensing or
        // controls, unlike Minecraft, which does so every other tick and only ticks running goals
        // between.
        f_21346_.tick();
        f_21345_.tick();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_ && m_6084_() && ++ambientSoundTime >= AMBIENT_SOUND_INTERVAL) {
            ambientSoundTime = 0;
            SoundEvent ambient = m_7515_();
            if (ambient != null) m_5496_(ambient, 1.0F, 1.0F);
        }
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return null;
    }

    /** Forge asks the bus; without an answer only a mob that need not persist despawns. */
    public void m_6043_() {
        MobSpawnEvent.AllowDespawn event = new MobSpawnEvent.AllowDespawn(this);
        MinecraftForge.EVENT_BUS.post(event);
        Event.Result result = event.getResult();
        if (result == Event.Result.ALLOW || (result == Event.Result.DEFAULT && !persistenceRequired)) {
            m_146870_();
        }
    }
}
