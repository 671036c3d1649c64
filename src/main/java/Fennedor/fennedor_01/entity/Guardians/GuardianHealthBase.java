/*
 * Runs a boss whose logical health is its maximum BOSSMX minus a damage total that is stored
 * XOR-scrambled, rather than the health kept in the entity's synced data. Incoming damage is
 * scaled, capped per hit, accepted at most once per update window and capped against the last
 * accepted total; regeneration then lowers that total. Each server tick the logical health is
 * mapped onto the normal health range and written straight into synced data, because the health
 * setter and heal are disabled. The first server tick (or a load with Initialized set) leaves
 * debug mode, which switches the alive and dying checks to the logical total.
 */
package Fennedor.fennedor_01.entity.Guardians;

import Fennedor.fennedor_01.entity.AttackMethods.HealthHandler;
import Fennedor.fennedor_01.entity.shield.EntityDataShield;
import Fennedor.fennedor_01.event.ForgeEventHandlers;

import java.lang.reflect.Field;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.ForgeHooks;

public abstract class GuardianHealthBase extends Monster
{
    protected final float BOSSMX;
    protected final int SCRAMBLE_KEY;

    protected static final int RESYNC_DELAY_TICKS = 5;

    protected final float damageMultiplier;
    protected final float singleHitCap;
    protected final float progressiveCap;
    protected final int hpUpdateRate;
    protected final int regenInterval;
    protected final float regenAmount;
    protected final boolean projectileImmune;
    protected final boolean takeDamage;

    /**
     * Scrambled damage total; BOSSMX minus its plain value is the logical health.
     */
    protected volatile float encAcc;
    /**
     * Scrambled total after the last accepted hit, the baseline for the progressive cap.
     */
    protected volatile float encLastAcc;

    protected int updateCooldown = 0;
    protected int regenTickCounter = 0;
    protected boolean initialized = false;
    /**
     * Starts true so the alive and dying checks use the parent's logic until the first server tick
     * or a load clears it.
     */
    protected boolean fennedor_debug = true;
    protected int resyncTimer = -1;

    private static volatile EntityDataAccessor<Float> HEALTH_KEY;

    protected GuardianHealthBase(EntityType<? extends Monster> type, Level level,
                                 float bossMax, int scrambleKey,
                                 float damageMult, float singleCap, float progCap,
                                 int updateRate, int regenInt, float regenAmt,
                                 boolean projImmune, boolean takeDmg) {
        super(type, level);
        this.BOSSMX = bossMax;
        this.SCRAMBLE_KEY = scrambleKey;
        this.damageMultiplier = damageMult;
        this.singleHitCap = singleCap;
        this.progressiveCap = progCap;
        this.hpUpdateRate = updateRate;
        this.regenInterval = regenInt;
        this.regenAmount = regenAmt;
        this.projectileImmune = projImmune;
        this.takeDamage = takeDmg;

        this.encAcc = scramble(0f);
        this.encLastAcc = scramble(0f);

        m_21530_();
    }

    /**
     * XOR of the raw float bits with the key, so the same operation both scrambles and
     * descrambles: scramble(scramble(v)) equals v bit for bit.
     */
    protected float scramble(float v) {
        return Float.intBitsToFloat(Float.floatToRawIntBits(v) ^ SCRAMBLE_KEY);
    }

    protected float descramble(float v) {
        return Float.intBitsToFloat(Float.floatToRawIntBits(v) ^ SCRAMBLE_KEY);
    }

    public float readDmgAccPlain() {
        return descramble(encAcc);
    }

    protected float readLastAccPlain() {
        return descramble(encLastAcc);
    }

    // ─── 顶层拦截 ───

    /** 逻辑 getHealth = BOSSMX - acc（不低于 0） */
    @Override
    public float m_21223_() {
        // Client-side levels see only the synced value written by syncDisplayHealth.
        if (m_9236_().f_46443_) return super.m_21223_();

        // Both branches return BOSSMX minus the first read, floored at 0; with BOSSMX 1000 and a
        // total of 250 that is 750.
        float accEnter = readDmgAccPlain();
        float first = Math.max(0f, BOSSMX - accEnter);
        float accExit = readDmgAccPlain();
        if (accExit != accEnter) return Math.max(0f, BOSSMX - accEnter);
        return first;
    }

    /** 屏蔽外部 setHealth */
    @Override
    public void m_21153_(float HP) {
    }

    /** 逻辑 acc < BOSSMX */
    @Override
    public boolean m_6084_() {
        if (fennedor_debug) return super.m_6084_();
        return !m_213877_() && readDmgAccPlain() < BOSSMX;
    }

    /** 逻辑 acc ≥ BOSSMX */
    @Override
    public boolean m_21224_() {
        if (fennedor_debug) return super.m_21224_();
        return readDmgAccPlain() >= BOSSMX;
    }

    /** 屏蔽 heal */
    public void m_5634_(float amount) {
    }

    @Override
    public AttributeInstance m_21051_(Attribute attr) {
        // A request for f_22276_ is answered with the instance for f_22278_; the recursive call
        // passes f_22278_ and so reaches the parent.
        if (attr == Attributes.f_22276_)
            return m_21051_(Attributes.f_22278_);
        return super.m_21051_(attr);
    }

    /**
     * Refuses every call with false.
     */
    public boolean m_7998_(Entity entity, boolean bl) {
        return false;
    }

    @Override
    public boolean m_147207_(MobEffectInstance effectInstance, @Nullable Entity entity) {
        // Rejects every effect instance.
        return false;
    }

    // ─── hurt ───

    @Override
    public boolean m_6469_(DamageSource src, float amt) {
        if (!takeDamage) return false;
        // On the client the parent still runs, with the amount already multiplied.
        if (m_9236_().f_46443_) return super.m_6469_(src, amt * damageMultiplier);

        amt *= damageMultiplier;
        // Projectile-tagged sources are stopped before the parent's handling and only reported to
        // onProjectileDeflected.
        if (projectileImmune && src.m_269533_(DamageTypeTags.f_268524_)) {
            onProjectileDeflected(src);
            return false;
        }
        return super.m_6469_(src, amt);
    }

    protected void onProjectileDeflected(DamageSource src) {
    }

    @Override
    protected void m_6475_(DamageSource src, float amt) {
        if (m_9236_().f_46443_) {
            super.m_6475_(src, amt);
            return;
        }

        if (!takeDamage) {
            // With damage disabled, the invulnerability check, the Forge hurt event, the combat
            // record and the game event still run, but the damage total never changes.
            if (m_6673_(src)) return;
            ForgeHooks.onLivingHurt(this, src, amt);
            m_21231_().m_289194_(src, Math.max(amt, 0f));
            m_146850_(GameEvent.f_223706_);
            return;
        }

        // 单次封顶
        if (amt > singleHitCap) amt = singleHitCap;

        // A hit outside the update window is dropped from the total, yet the display is still
        // resynced below.
        if (canAccumulate()) {
            float newAcc = readDmgAccPlain() + amt;
            // 累积递增封顶
            newAcc = applyProgressiveCap(newAcc);
            encAcc = scramble(newAcc);
            // The baseline moves with every accepted hit, so each accepted hit adds at most
            // progressiveCap on top of the single-hit cap.
            encLastAcc = scramble(newAcc);
        }

        syncDisplayHealth();
    }

    /**
     * Opens the window only when the per-tick countdown has reached 0, then restarts it; with
     * hpUpdateRate 10 at most one hit is accepted every 10 ticks.
     */
    protected boolean canAccumulate() {
        if (updateCooldown <= 0) {
            updateCooldown = hpUpdateRate;
            return true;
        }
        return false;
    }

    /** 累积递增封顶 */
    protected float applyProgressiveCap(float newValue) {
        // Example: baseline 100, progressiveCap 50, new total 180 gives 150.
        return Math.min(newValue, readLastAccPlain() + progressiveCap);
    }

    /** 回血 */
    protected void healAccumulated(float amount) {
        // Floored at 0 so regeneration never lifts logical health above BOSSMX; the baseline is
        // left as it was.
        float newAcc = Math.max(readDmgAccPlain() - amount, 0f);
        encAcc = scramble(newAcc);
    }

    protected void syncDisplayHealth() {
        float maxHP = m_21233_();
        // Scales logical health onto the normal maximum: BOSSMX 1000, total 250 and maximum 200
        // give 750 × 200 / 1000 = 150.
        float displayHP = m_21223_() * maxHP / BOSSMX;
        EntityDataShield.healthRecitify(this, Mth.m_14036_(displayHP, 0, maxHP));
    }

    // ─── tick ───

    @Override
    public void m_8119_() {

        // Runs once per entity on the server; a load that restored Initialized as true has already
        // skipped it.
        if(!m_9236_().f_46443_ && !initialized) {
            this.fennedor_debug = false;

            initialized = true;
            registerWatch();
            selfSetHealth(this, BOSSMX);
            onFirstServerTick();
        }

        super.m_8119_();

        if (m_9236_().f_46443_) return;

        // Within 1 point of BOSSMX the boss is removed as killed and then discarded, with debug
        // switched back on.
        if (readDmgAccPlain() >= BOSSMX - 1f) {
            fennedorDebugger("fennedor");
            this.m_146870_();
        }
        // 计时器
        if (updateCooldown > 0) updateCooldown--;

        // 回血
        regenTickCounter++;
        // Regeneration waits regenInterval ticks and is skipped while the logical dying check
        // holds.
        if (regenTickCounter >= regenInterval && !m_21224_()) {
            regenTickCounter = 0;
            healAccumulated(regenAmount);
        }

        syncDisplayHealth();

        tickResync();
    }

    /**
     * Arms a countdown of RESYNC_DELAY_TICKS, which tickResync spends one per tick before calling
     * doResync once.
     */
    protected void markExternalAttack() {
        if (!m_9236_().f_46443_) {
            resyncTimer = RESYNC_DELAY_TICKS;
        }
    }

    protected void tickResync() {
        if (resyncTimer <= 0) return;
        if (m_9236_().f_46443_) return;

        resyncTimer--;
        if (resyncTimer == 0) {
            doResync();
        }
    }

    protected void doResync() {
        try {
            // Makes the two chunk-cache calls in this order for this entity; any failure is
            // swallowed.
            if (this.m_9236_() instanceof ServerLevel sl) {
                ServerChunkCache chunkCache = sl.m_7726_();
                chunkCache.m_8443_(this);
                chunkCache.m_8463_(this);
            }
        } catch (Throwable ignored) {}
    }

    protected void onFirstServerTick() {
    }

    protected void registerWatch() {
        ForgeEventHandlers.MbtTicks.watch(this);
    }

    // ─── NBT ───

    private float residueFactor() {
        // Takes the key's second-lowest byte, so the factor lies from 1.00 to 3.55.
        int mi = (SCRAMBLE_KEY >>> 8) & 0xFF;
        return 1.0f + mi / 100.0f;
    }

    private float residueEncode(float dmgAcc) {
        // Example: a key whose second byte is 50 gives factor 1.5; total 20 encodes to -20 × 1.5 +
        // 0.7 = -29.3, and decoding gives (-29.3 - 0.7) / -1.5 = 20.
        return -dmgAcc * residueFactor() + 0.7f;
    }

    private float residueDecode(float residue) {
        return (residue - 0.7f) / -residueFactor();
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128350_("Residue", residueEncode(this.readDmgAccPlain()));
        tag.m_128379_("Initialized", initialized);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        float stored;
        // Residue takes precedence; AccumulatedDamage is read as the plain total and BurntRemains
        // is divided by -10.
        if (tag.m_128441_("Residue")) {
            stored = residueDecode(tag.m_128457_("Residue"));
        } else if (tag.m_128441_("AccumulatedDamage")) {
            stored = tag.m_128457_("AccumulatedDamage");
        } else if (tag.m_128441_("BurntRemains")) {
            stored = tag.m_128457_("BurntRemains") / -10.0f;
        } else {
            stored = Float.NaN;
        }

        // A missing key gives NaN, which like a negative or over-maximum value resets the total to
        // 0, full logical health.
        if (!Float.isFinite(stored) || stored < 0f || stored > BOSSMX) {
            stored = 0f;
        }

        this.encAcc = scramble(stored);
        this.encLastAcc = scramble(stored);
        // Initialized is restored from the tag; a true value skips the first-tick block and so
        // leaves debug mode here, so the boss joins the level watched and guarded.
        initialized = tag.m_128471_("Initialized");
        if (initialized) this.fennedor_debug = false;
        syncDisplayHealth();
    }

    /**
     * 调试移除方法，以 KILLED 原因移除实体
     * @param key 调试密钥, 仅当 key = "fennedor" 时启用调试
     */
    public void fennedorDebugger(String key) {
        // Any other key leaves the flag unchanged, but the entity is removed as killed either way.
        if (Objects.equals(key, "fennedor")) this.fennedor_debug = true;
        m_142467_(RemovalReason.KILLED);
    }

    public boolean isFennedorDebug()
    {
        return fennedor_debug;
    }

    public void setFennedorDebug(boolean debug)
    {
        this.fennedor_debug = debug;
    }

    /**
     * Forwards to HealthHandler.AttackManagerDemo.setHealthInTier1 with the same arguments.
     */
    public static void superSetHealth(Entity 要修改血量的实体, float 设定血量) {
        HealthHandler.AttackManagerDemo.setHealthInTier1(要修改血量的实体, 设定血量);
    }

    /**
     * Writes health directly into the entity's synced data through reflection, bypassing the
     * disabled setter; the value is clamped to 0 and the entity's maximum, and any failure returns
     * silently.
     */
    public static void selfSetHealth(Entity 要修改血量的实体, float 设定血量)
    {
        try
        {
            EntityDataAccessor<Float> key = healthAccessor();
            if (key == null) return;
            if (!(要修改血量的实体 instanceof LivingEntity le)) return;

            // Looks the field up by its plain name first and by the alternate name second.
            Field entityDataField = findField(Entity.class, "entityData", "f_19804_");
            if (entityDataField == null) return;
            entityDataField.setAccessible(true);
            SynchedEntityData dm = (SynchedEntityData) entityDataField.get(要修改血量的实体);
            if (dm == null) return;
            dm.m_135381_(key, Mth.m_14036_(设定血量, 0f, le.m_21233_()));
        }
        catch (Throwable ignored) {}
    }

    /**
     * Reads the health data key from LivingEntity's static field once and caches it; stays null
     * while the lookup fails, so later calls retry.
     */
    private static EntityDataAccessor<Float> healthAccessor()
    {
        EntityDataAccessor<Float> key = HEALTH_KEY;
        if (key != null) return key;
        try
        {
            Field f = findField(LivingEntity.class, "DATA_HEALTH_ID", "f_20961_");
            if (f != null)
            {
                f.setAccessible(true);
                @SuppressWarnings("unchecked")
                EntityDataAccessor<Float> accessor = (EntityDataAccessor<Float>) f.get(null);
                HEALTH_KEY = key = accessor;
            }
        }
        catch (Throwable ignored) {}
        return key;
    }

    @Override
    public void m_6710_(LivingEntity living) {
        // Refuses itself as a target; every other entity goes to the parent.
        if (living == this) return;
        super.m_6710_(living);
    }

    public void shuoHua(Object obj) {
        // Sends the object's text as a system message to each player in this level.
        this.m_9236_().m_6907_().forEach(p -> p.m_213846_(Component.m_237113_(obj.toString())));
    }


    /**
     * Returns null when neither name is declared directly on the class; inherited fields are not
     * searched.
     */
    private static Field findField(Class<?> clazz, String name, String srg) {
        try { return clazz.getDeclaredField(name); }
        catch (NoSuchFieldException e) {
            try { return clazz.getDeclaredField(srg); }
            catch (NoSuchFieldException e2) { return null; }
        }
    }
}
