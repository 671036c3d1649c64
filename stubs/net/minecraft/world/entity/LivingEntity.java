// Stand-in for the host's LivingEntity: health in the synced f_20961_ item, attributes from the
// type's supplier, hurt with invulnerability ticks, death through Forge's LivingDeathEvent and
// death ticks, equipment, effects, knockback and plain movement.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> f_20961_ =
            SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.FLOAT);

    private final AttributeMap attributes;
    private final CombatTracker combatTracker = new CombatTracker();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final List<MobEffectInstance> effects = new ArrayList<>();
    public int f_20916_;
    public int f_20919_;
    public InteractionHand f_20912_ = InteractionHand.MAIN_HAND;
    protected boolean dead;
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        this.m_21153_(this.m_21233_());
    }

    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(f_20961_, 1.0F);
    }

    // ---- health and attributes ----

    public float m_21223_() {
        return this.f_19804_.m_135370_(f_20961_);
    }

    public void m_21153_(float health) {
        this.f_19804_.m_135381_(f_20961_, Mth.m_14036_(health, 0.0F, m_21233_()));
    }

    /** Read from the attribute map itself, never through the overridable m_21051_. */
    public float m_21233_() {
        return (float) attributes.m_22181_(Attributes.f_22276_);
    }

    @Nullable
    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.m_22146_(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return attributes.m_22181_(attribute);
    }

    public void m_5634_(float amount) {
        if (m_21223_() > 0) m_21153_(m_21223_() + amount);
    }

    public boolean m_6084_() {
        return !m_213877_() && m_21223_() > 0;
    }

    public boolean m_21224_() {
        return m_21223_() <= 0;
    }

    // ---- damage and death ----

    public boolean m_6673_(DamageSource source) {
        return false;
    }

    /** Refused on the client, while dying, and while the invulnerability ticks are above 10. */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || m_6673_(source) || m_21224_()) return false;
        // Refuses every hit in the first half of the invulnerability ticks, unlike Minecraft,
        // which lets a bigger hit through for its excess over the last damage.
        if (f_19802_ > 10) return false;
        f_19802_ = 20;
        f_20916_ = 10;
        if (source.m_7639_() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = f_19797_;
        }
        m_6475_(source, amount);
        SoundEvent hurt = m_7975_(source);
        if (hurt != null) m_5496_(hurt, 1.0F, 1.0F);
        if (m_21224_()) m_6667_(source);
        return true;
    }

    protected void m_6475_(DamageSource source, float amount) {
        if (m_6673_(source)) return;
        amount = ForgeHooks.onLivingHurt(this, source, amount);
        if (amount <= 0) return;
        // Health drops by the full amount here, with no armor, effect or absorption reduction and
        // no LivingDamageEvent, unlike Minecraft with Forge.
        m_21231_().m_289194_(source, amount);
        m_21153_(m_21223_() - amount);
        m_146850_(GameEvent.f_223706_);
    }

    /** Posts the death event; unless it is cancelled the entity is dead and its death ticks run. */
    public void m_6667_(DamageSource source) {
        if (ForgeHooks.onLivingDeath(this)) return;
        if (m_213877_() || dead) return;
        // Drops no loot and credits no killer in this stub, and plays the death sound itself,
        // where Minecraft plays it in hurt before die.
        dead = true;
        SoundEvent death = m_5592_();
        if (death != null) m_5496_(death, 1.0F, 1.0F);
    }

    public boolean isDead() {
        return dead;
    }

    protected void m_6153_() {
        ++f_20919_;
        if (f_20919_ >= 20 && !m_9236_().f_46443_ && !m_213877_()) {
            m_142687_(Entity.RemovalReason.KILLED);
        }
    }

    public CombatTracker m_21231_() {
        return combatTracker;
    }

    @Nullable
    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    public int m_21213_() {
        return lastHurtByMobTimestamp;
    }

    public boolean m_7327_(Entity target) {
        return false;
    }

    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0) return;
        Vec3 push = new Vec3(x, 0, z).m_82541_().m_82490_(strength);
        // Subtracts the push from the full motion with no lift or Forge knockback event, unlike
        // Minecraft, which halves the old horizontal motion and lifts a grounded entity.
        m_20256_(m_20184_().m_82546_(push));
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        return null;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return null;
    }

    // ---- tick ----

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_) {
            Vec3 motion = m_20184_();
            if (motion.m_82556_() > 1.0E-4) {
                moveBy(motion);
                m_20256_(motion.m_82490_(0.6));
            } else {
                m_20256_(Vec3.f_82478_);
            }
            m_6140_();
        }
        if (f_19802_ > 0) --f_19802_;
        if (f_20916_ > 0) --f_20916_;
        if (dead) m_6153_();
    }

    protected void m_6140_() {
    }

    // ---- equipment and effects ----

    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public void m_21166_(EquipmentSlot slot) {
    }

    public boolean m_147207_(MobEffectInstance effect, @Nullable Entity source) {
        // Appends every effect, so one effect can appear twice, unlike Minecraft, which keeps one
        // instance per effect and merges a new one into it.
        effects.add(effect);
        return true;
    }

    public List<MobEffectInstance> effects() {
        return effects;
    }

    // ---- what the models read ----

    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }

    public boolean m_6117_() {
        return false;
    }

    public InteractionHand m_7655_() {
        return InteractionHand.MAIN_HAND;
    }

    public int m_21256_() {
        return 0;
    }

    public float m_20998_(float partialTick) {
        return 0;
    }

    public float m_21324_(float partialTick) {
        return 0;
    }

    // ---- save ----

    @Override
    public void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", m_21223_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
    }
}
