/*
 * Boss monster built on GuardianHealthBase that fights with cone-shaped area attacks and a
 * strengthened melee hit, shows a yellow server boss bar to nearby players, and resists removal
 * until its accumulated damage reaches BOSSMX. Two synced boolean flags carry the combo and
 * heavy-hit states from server to client, where each client tick turns them into the two
 * AnimationState objects. startAttack picks targets in a cone and hands each one to comboAttack or
 * hitAttack, which both lower health further through superSetHealth. Removal is guarded in three
 * places, m_142687_, m_142467_ and the callback wrapper installed by m_141960_, which share the
 * same debug flag and test of readDmgAccPlain() against BOSSMX.
 */
package Fennedor.fennedor_01.entity.Guardians;

import Fennedor.fennedor_01.Particals.ModParticles;
import Fennedor.fennedor_01.client.sounds.ModSounds;
import Fennedor.fennedor_01.entity.AttackMethods.HealthHandler;
import Fennedor.fennedor_01.entity.ai.GoldGuardianAttackGoal;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityInLevelCallback;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class GoldGuardian extends GuardianHealthBase {

    /**
     * The bar has ten notches. Its progress and player set are refreshed only on the server in
     * m_8119_, and m_7706_ is called on it whenever a removal is let through.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(Component.m_237113_("金雕像"), BossEvent.BossBarColor.YELLOW, BossEvent.BossBarOverlay.NOTCHED_10);

    private final float PHYSICAL_DAMAGE = 30;
    /**
     * Both values are applied in m_7327_ as two extra hits after the normal melee attack lands.
     */
    private final float MAGIC_DAMAGE = 40;
    private final float VOID_DAMAGE = 10;

    /*正在连招动画*/
    private static final EntityDataAccessor<Boolean> COMBOING =
            SynchedEntityData.m_135353_(GoldGuardian.class, EntityDataSerializers.f_135035_);
    /*正在重击动画*/
    private static final EntityDataAccessor<Boolean> HITTING =
            SynchedEntityData.m_135353_(GoldGuardian.class, EntityDataSerializers.f_135035_);

    /**
     * Client-side animation states, driven each client tick by setupAnimationStates from the
     * synced COMBOING and HITTING flags.
     */
    public final AnimationState ComboState = new AnimationState();
    public final AnimationState HitState = new AnimationState();

    /**
     * This class only sets and reads the combo cooldown, through resetComboCooldown and the
     * accessors, so any counting down happens in the callers.
     */
    private int comboCooldown = 0;
    private static final int COMBO_CD_HIGH_HP = 160;
    private static final int COMBO_CD_LOW_HP  =  90;
    private static final float COMBO_HEALTH_THRESHOLD = 0.5F;

    // ================== 构造 ==================

    public GoldGuardian(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level, 220F, -1642431435, 0.5F,
                10F,
                10F,
                5, 20, 2.0F,
                true,
                true);
    }
    // ================== AI ==================

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new GoldGuardianAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(3, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    // ================== 属性 ==================

    public static AttributeSupplier.Builder createAttributes() {
        // The first value, 220, is the same figure passed as the first float to the super
        // constructor.
        return Monster.m_21552_()
                .m_22268_(Attributes.f_22276_, 220.0)
                .m_22268_(Attributes.f_22279_, 0.2D)
                .m_22268_(Attributes.f_22277_, 72.0)
                .m_22268_(Attributes.f_22281_, 30.0D)
                .m_22268_(Attributes.f_22283_, 0.3D)
                .m_22268_(Attributes.f_22284_, 25.0D)
                .m_22268_(Attributes.f_22278_, 0.8D);
    }

    // ================== EntityData 定义 ==================

    @Override
    protected void m_8097_() {
        // super runs first so the base class defines its own synced entries before the two flags
        // are added, both starting false.
        super.m_8097_();
        this.f_19804_.m_135372_(COMBOING, false);
        this.f_19804_.m_135372_(HITTING, false);
    }

    // ================== Getter / Setter ==================

    public void setComboing(boolean value) {
        // The setters write synced data, so flags set on the server reach clients, where
        // setupAnimationStates reads them.
        this.f_19804_.m_135381_(COMBOING, value);
    }

    public void setHitting(boolean value) {
        this.f_19804_.m_135381_(HITTING, value);
    }

    public boolean isComboing() {
        return this.f_19804_.m_135370_(COMBOING);
    }

    public boolean isHitting() {
        return this.f_19804_.m_135370_(HITTING);
    }

    /**
     * True while either animation flag is set.
     */
    public boolean isAttacking() {
        return isComboing() || isHitting();
    }

    public void resetComboCooldown() {
        // Health below half of BOSSMX gives the short cooldown. With BOSSMX at 220 the cut is 110,
        // so health 100 gives 90, and health 110 or above gives 160.
        boolean lowHp = this.m_21223_() < BOSSMX * COMBO_HEALTH_THRESHOLD;
        this.comboCooldown = lowHp ? COMBO_CD_LOW_HP : COMBO_CD_HIGH_HP;
    }

    // ================== 冷却 ==================
    public int getComboCooldown() {
        return comboCooldown;
    }

    public void setComboCooldown(int v) {
        this.comboCooldown = v;
    }

    // ================== 攻击逻辑(直接瞬间扣血) ==================

    private void hitAttack(Entity target) {
            // Heavy hit: 50 damage, then health is set to what remains minus 10% of max health.
            // For a target with max 20 that is left at 12 after the hit, health becomes 10. The
            // f_19802_ counter is restored once both steps are done.
            if (target instanceof LivingEntity lt) {
                int oldInvul = lt.f_19802_;
                //忽视他的无敌
                lt.f_19802_ = 0;
                //获取生物最大生命值
                float maxDamage = lt.m_21233_();
                lt.m_6469_(this.m_9236_().m_269111_().m_269264_(), 50F);
                //额外扣除目标最大生命值的10%
                superSetHealth(lt, (float) (lt.m_21223_() - maxDamage * 0.1));
            lt.f_19802_ = oldInvul;
        }
    }

    private void comboAttack(Entity target) {
        if (target instanceof LivingEntity lt) {
            int oldInvul = lt.f_19802_;
            lt.f_19802_ = 0;

            // Missing health is read before the 12-point hit, so the extra loss uses the gap as it
            // was. Max 100 at health 60 gives 40 missing, and if the hit leaves 48, health is set
            // to 48 - 1.4 = 46.6.
            float executeDamage = lt.m_21233_() - lt.m_21223_();
            lt.m_6469_(this.m_9236_().m_269111_().m_269264_(), 12F);

            superSetHealth(lt, (float)(lt.m_21223_() - 0.035 * executeDamage));
            lt.f_19802_ = oldInvul;

            // Particles and sound are sent only from the server branch, where the level can be
            // cast to ServerLevel.
            if (!this.m_9236_().f_46443_) {
                ((ServerLevel) this.m_9236_()).m_8767_(
                        ParticleTypes.f_123808_,
                        lt.m_20185_(),
                        lt.m_20186_() + lt.m_20206_() / 2F,
                        lt.m_20189_(),
                        20,
                        0.5, 0.5, 0.5,
                        0.1
                );

                this.m_9236_().m_6263_(
                        null,
                        target.m_20185_(),
                        target.m_20186_(),
                        target.m_20189_(),
                        ModSounds.CUSTOM_SWORD2.get(),
                        SoundSource.HOSTILE,
                        1.0F, 1.0F
                );
            }
        }
    }

    /* ================= 扇形区域攻击 ================= */
    public void startAttack(int attackType) {
        // Type 1 widens the arc to 180 degrees and uses the combo, while type 2 keeps 90 degrees
        // and uses the heavy hit. Any other type still finds targets but applies nothing.
        double range = 2.5;
        float arcAngle = 90f;

        if (attackType == 1) {
            arcAngle = 180f;
        }

        // The cosine of half the arc is the minimum dot product: about 0.707 for 90 degrees and
        // about 0 for 180. A target 60 degrees off the look direction (dot 0.5) is hit by type 1
        // but not by type 2.
        float threshold = (float) Math.cos(Math.toRadians(arcAngle / 2f));

        Vec3 lookVec = this.m_20154_();
        // The box is a coarse pre-filter built from the entity's own box, the range and the look
        // vector. The exact distance and angle tests below decide the hits.
        AABB searchBox = this.m_20191_().m_82400_(range).m_82369_(lookVec.m_82490_(range));
        List<LivingEntity> potentialTargets = this.m_9236_().m_45976_(LivingEntity.class, searchBox);

        for (LivingEntity target : potentialTargets) {
            // Skips itself and any entity of exactly the same class, so other GoldGuardians are
            // spared.
            if (target == this || target.getClass() == this.getClass()) continue;

            // 计算目标相对于起点的方向
            Vec3 targetPos = target.m_20182_().m_82520_(0, target.m_20206_() / 2, 0);
            Vec3 sourcePos = this.m_20182_().m_82520_(0, this.m_20206_() / 2, 0);
            Vec3 toTargetVec = targetPos.m_82546_(sourcePos);
            // Distance is measured between mid-height points, so a target farther than 2.5 is
            // skipped even when it lies inside the box.
            double distance = toTargetVec.m_82553_();

            if (distance > range) continue;
            // With both vectors of unit length, the dot product below is the cosine of the angle
            // between them.
            toTargetVec = toTargetVec.m_82541_();

            // 向量点积判定：检查 target 处于我们的锥形角度内
            double dotProduct = lookVec.m_82526_(toTargetVec);

            // 只有当 target 方向与 lookVec 的夹角小于设定角度时成功命中
            if (dotProduct >= threshold) {
                if (attackType == 1) comboAttack(target);
                if (attackType == 2) hitAttack(target);
            }
        }
    }

    /* ================= 爪子攻击 ================= */
    @Override
    public boolean m_7327_(Entity target) {
        // Extra damage applies only when the parent attack reports a hit on a living target, and
        // the parent's result is returned unchanged.
        boolean hurt = super.m_7327_(target);

        if (hurt && target instanceof LivingEntity lt) {
            int oldInvul = lt.f_19802_;
            lt.f_19802_ = 0;
            lt.m_6469_(this.m_9236_().m_269111_().m_269425_(), MAGIC_DAMAGE);
            // The counter is zeroed again because the first extra hit may have set it, which would
            // block the second.
            lt.f_19802_ = 0;
            lt.m_6469_(this.m_9236_().m_269111_().m_269341_(), VOID_DAMAGE);
            lt.f_19802_ = oldInvul;

            if (!this.m_9236_().f_46443_) {
                ((ServerLevel) this.m_9236_()).m_8767_(
                        ModParticles.VOID_PARTICLE.get(),
                        lt.m_20185_(),
                        lt.m_20186_() + lt.m_20206_() / 2F,
                        lt.m_20189_(),
                        20, 0.5, 0.5, 0.5, 0.1
                );
            }
        }
        return hurt;
    }

    // ================== 装备 ==================

    @Override
    protected void onFirstServerTick() {
        ItemStack weapon = new ItemStack(Items.f_42430_);
        weapon.m_41663_(Enchantments.f_44986_, 10);
        this.m_8061_(EquipmentSlot.MAINHAND, weapon);
        this.m_21409_(EquipmentSlot.MAINHAND, 0.0F);
    }

    public void m_8119_() {
        super.m_8119_();
        // The client side only updates animations, and the server branch manages the bar.
        if (this.m_9236_().f_46443_) {
            setupAnimationStates();
        } else if (!this.m_213877_()) {
            // A boss removed during its own tick no longer updates or shows its bar.
            // Progress is 1 minus accumulated damage over BOSSMX. For example, 55 damage against a
            // BOSSMX of 220 gives 0.75. It reaches 0 once the accumulator equals BOSSMX.
            bossEvent.m_142711_(1 - (this.readDmgAccPlain() / BOSSMX));
            // Players who left this level are taken off the bar as well.
            for (ServerPlayer serverPlayer : List.copyOf(bossEvent.m_8324_())) {
                // Looping over a copy lets players be removed from the bar during the loop.
                if (!this.m_9236_().m_6907_().contains(serverPlayer)) bossEvent.m_6539_(serverPlayer);
            }
            // 更新已连接玩家
            for (Player player : this.m_9236_().m_6907_()) {
                if (player instanceof ServerPlayer serverPlayer) {
                    // 距离限制，例如只有 60 格以内才显示
                    double dist = player.m_20280_(this);
                    // m_20280_ gives squared distance, so 3600 means 60 blocks. A player 50 blocks
                    // away (2500) is added, and one at 70 (4900) is removed.
                    if (dist < 3600) {
                        bossEvent.m_6543_(serverPlayer);
                    } else {
                        bossEvent.m_6539_(serverPlayer);
                    }
                }
            }
        }
    }
    private void setupAnimationStates() {
        // ===== 连招动画 =====
        if (this.isComboing()) {
            // Each state starts from the current tick count while its flag is set and stops once
            // the flag clears.
            this.ComboState.m_216982_(this.f_19797_);
        } else {
            this.ComboState.m_216973_();
        }

        // ===== 重击动画 =====
        if (this.isHitting()) {
            this.HitState.m_216982_(this.f_19797_);
        } else {
            this.HitState.m_216973_();
        }
    }

    // ================== 死亡 ==================
    public void m_142687_(Entity.RemovalReason reason) {
        // Debug mode clears the bar and lets every removal through.
        if(fennedor_debug) {
            if (bossEvent != null) bossEvent.m_7706_();
            super.m_142687_(reason);
            return;
        }
        // A refused removal returns before super, so the entity stays, and the attempt is recorded
        // through markExternalAttack instead.
        if (this.readDmgAccPlain() < BOSSMX && (reason == Entity.RemovalReason.KILLED || reason == Entity.RemovalReason.DISCARDED)) {
            this.markExternalAttack();
          return;
        }
        // The bar is cleared only on an accepted removal, so it keeps showing after a refused one.
        bossEvent.m_7706_();
        super.m_142687_(reason);
    }

    /**
     * Outside debug mode killed and discarded removals are refused while the accumulated damage is
     * below BOSSMX, and recorded as external attacks; any other removal reaches the parent hook.
     */
    public void m_142467_(Entity.RemovalReason removalReason) {
        if(fennedor_debug) {super.m_142467_(removalReason); return;}
        if (this.readDmgAccPlain() < BOSSMX && (removalReason == Entity.RemovalReason.KILLED || removalReason == Entity.RemovalReason.DISCARDED)) {
            this.markExternalAttack();
            return;
        }
        super.m_142467_(removalReason);
    }

    @Override
    public void m_141960_(EntityInLevelCallback callback) {
        // A null callback or the f_156799_ constant returns without calling super, so the current
        // callback stays in place.
        if (callback == null || callback == EntityInLevelCallback.f_156799_) {
            return;
        }
        EntityInLevelCallback wrapper = new EntityInLevelCallback() {
            @Override
            public void m_142044_() {
                // Calls other than removal are passed straight to the wrapped callback.
                callback.m_142044_();
            }

            @Override
            public void m_142472_(Entity.RemovalReason reason) {
                // Only the removals that m_142467_ refuses are undone here.
                if(fennedor_debug || readDmgAccPlain() >= BOSSMX
                        || (reason != Entity.RemovalReason.KILLED && reason != Entity.RemovalReason.DISCARDED)) callback.m_142472_(reason);
                else {
                    // 清除移除原因，阻止实体被移除
                    try {
                        // The named field is set to null by reflection, and any failure is
                        // ignored. m_213877_ is checked afterwards, so revive runs only while
                        // removal is still reported.
                        Field field = Entity.class.getDeclaredField("f_146795_");
                        field.setAccessible(true);
                        field.set(GoldGuardian.this, null);
                    } catch (Exception ignored) {
                    }

                    if (m_213877_()) {
                        revive();
                    }
                }
            }
        };

        // The parent stores the wrapper, so later removal notices go through the test above.
        super.m_141960_(wrapper);
    }

    public static void superSetHealth(Entity e, float hp) {
        // Shared by both cone attacks to set a target's health directly after its damage hit.
        HealthHandler.AttackManagerDemo.setHealthInTier1(e, hp);
    }

    // ================== NBT ==================

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Bar visibility is saved under BossBarVisible and read back by m_7378_.
        tag.m_128379_("BossBarVisible", bossEvent.m_8323_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        bossEvent.m_8321_(tag.m_128471_("BossBarVisible"));
    }

    // ================== 音效 ==================

    protected SoundEvent m_7515_() { return ModSounds.CUSTOM_GUARDIANS_RAND.get(); }
    protected SoundEvent m_7975_(DamageSource damageSource) { return ModSounds.CUSTOM_HURT.get(); }
    protected void m_7355_(BlockPos pos, BlockState block) {
        // The step sound plays at a low volume of 0.15.
        this.m_5496_(SoundEvents.f_12010_, 0.15F, 1.0F);
    }
}
