// Stand-in for the host's Entity: identity, position and look, synced data, removal through the
// level callback, save and load. Named fields are the ones the mod reaches by reflection too.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityInLevelCallback;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private final Level level;
    private int id;
    private UUID uuid = UUID.randomUUID();
    public int f_19797_;
    public int f_19802_;
    protected final SynchedEntityData f_19804_;
    @Nullable
    private Entity.RemovalReason f_146795_;
    private EntityInLevelCallback levelCallback = EntityInLevelCallback.f_156799_;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private float walkDist;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // A client copy takes the number of its server entity (setId), so it draws none.
        this.id = level.f_46443_ ? -1 : ENTITY_COUNTER.incrementAndGet();
        this.f_19804_ = new SynchedEntityData(this);
        this.m_8097_();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public int getId() {
        return id;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    /** What the client copy receives. */
    public SynchedEntityData syncedData() {
        return f_19804_;
    }

    public Level m_9236_() {
        return level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    /**
     * Does nothing in this stub, unlike Minecraft, whose entity tick runs the base tick with fire,
     * air and portal handling.
     */
    public void m_8119_() {
    }

    // ---- position and look ----

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
        levelCallback.m_142044_();
    }

    public double m_20185_() {
        return position.x();
    }

    public double m_20186_() {
        return position.y();
    }

    public double m_20189_() {
        return position.z();
    }

    public Vec3 m_20182_() {
        return position;
    }

    public float m_20205_() {
        return type.m_20678_();
    }

    public float m_20206_() {
        return type.m_20679_();
    }

    public AABB m_20191_() {
        double w = m_20205_() / 2.0;
        return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + m_20206_(), m_20189_() + w);
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    /** The unit vector the entity looks along: yaw 0 faces +z, positive pitch looks down. */
    public Vec3 m_20154_() {
        double yaw = Math.toRadians(yRot);
        double pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public double m_20280_(Entity other) {
        return position.m_82546_(other.position).m_82556_();
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        this.deltaMovement = motion;
    }

    /** Moves by the offset; every block walked plays a step. */
    public void moveBy(Vec3 offset) {
        m_6034_(m_20185_() + offset.x(), m_20186_() + offset.y(), m_20189_() + offset.z());
        walkDist += (float) Math.sqrt(offset.x() * offset.x() + offset.z() * offset.z());
        if (walkDist >= 1.0f) {
            walkDist = 0;
            m_7355_(BlockPos.containing(m_20185_(), m_20186_() - 0.2, m_20189_()), BlockState.GROUND);
        }
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_6047_() {
        return false;
    }

    public boolean m_6067_() {
        return false;
    }

    public boolean m_7998_(Entity vehicle, boolean force) {
        return false;
    }

    public void m_146850_(GameEvent event) {
    }

    // ---- sounds ----

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Always uses the neutral source and ignores silence here, unlike Minecraft, which skips
        // silent entities and asks the entity for its sound source.
        level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    // ---- removal ----

    public void m_141960_(EntityInLevelCallback callback) {
        this.levelCallback = callback;
    }

    public void m_142687_(Entity.RemovalReason reason) {
        m_142467_(reason);
    }

    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    public void m_142467_(Entity.RemovalReason reason) {
        if (f_146795_ == null) f_146795_ = reason;
        levelCallback.m_142472_(reason);
    }

    public boolean m_213877_() {
        return f_146795_ != null;
    }

    @Nullable
    public Entity.RemovalReason m_146911_() {
        return f_146795_;
    }

    /** Forge: takes back a removal. */
    public void revive() {
        f_146795_ = null;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    /** Forge asks the bus first; a travel that goes ahead moves a copy into the destination. */
    @Nullable
    public Entity changeDimension(ServerLevel destination) {
        if (MinecraftForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(this))) return null;
        // The copy keeps the old coordinates in this stub, unlike Minecraft, which places it from
        // the teleporter's portal info and returns null when there is none.
        Entity copy = type.m_20615_(destination);
        if (copy == null) return null;
        CompoundTag tag = new CompoundTag();
        m_20240_(tag);
        copy.m_20258_(tag);
        m_142467_(RemovalReason.CHANGED_DIMENSION);
        destination.m_7967_(copy);
        return copy;
    }

    // ---- save and load ----

    public CompoundTag m_20240_(CompoundTag tag) {
        // Writes plain X, Y and Z keys and no motion or rotation here, unlike Minecraft, which
        // saves a Pos list along with Motion and Rotation.
        tag.putUUID("UUID", uuid);
        tag.putDouble("X", m_20185_());
        tag.putDouble("Y", m_20186_());
        tag.putDouble("Z", m_20189_());
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        if (tag.m_128441_("UUID")) uuid = tag.getUUID("UUID");
        position = new Vec3(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
        m_7378_(tag);
    }

    /** The host gives a loaded copy the number of what it replaces. */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Plain constants in this stub, unlike Minecraft, where each reason also says whether the
     * entity is destroyed and whether it is saved.
     */
    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
    }
}
