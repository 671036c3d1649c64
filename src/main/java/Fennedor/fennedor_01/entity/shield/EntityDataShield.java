package Fennedor.fennedor_01.entity.shield;

import Fennedor.fennedor_01.entity.Guardians.GuardianHealthBase;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * Keeps a living entity's synced health item (what clients show) at the value the mod last wrote
 * for it, by UUID. Bosses block setHealth and answer getHealth from their accumulator, so this
 * reads and writes the item itself.
 */
public class EntityDataShield {

    private static final Map<UUID, Float> SHIELDED = new ConcurrentHashMap<>();

    /** Entity's synced data and LivingEntity's synced health key are private; both are read once. */
    private static final Field ENTITY_DATA;
    private static final EntityDataAccessor<Float> HEALTH;

    static {
        try {
            ENTITY_DATA = Entity.class.getDeclaredField("f_19804_");
            ENTITY_DATA.setAccessible(true);
            Field health = LivingEntity.class.getDeclaredField("f_20961_");
            health.setAccessible(true);
            @SuppressWarnings("unchecked")
            EntityDataAccessor<Float> key = (EntityDataAccessor<Float>) health.get(null);
            HEALTH = key;
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Writes hp into the synced health item (past the blocked setHealth) and records it. */
    public static void healthRecitify(LivingEntity e, float hp) {
        GuardianHealthBase.selfSetHealth(e, hp);
        SHIELDED.put(e.m_20148_(), hp);
    }

    /**
     * Each watched tick: a synced health that is not a number or differs from the recorded value
     * is put back to it, and whatever it is, it never stands above cap. Without a record only the
     * cap applies.
     */
    public static void shieldTick(LivingEntity e, float cap) {
        float now = syncedHealth(e);
        Float recorded = SHIELDED.get(e.m_20148_());
        float wanted = Math.min(recorded != null ? recorded : now, cap);
        // NaN never equals itself, so a NaN health is always rewritten when a record exists.
        if (Float.isFinite(wanted) && wanted != now) {
            GuardianHealthBase.selfSetHealth(e, wanted);
        }
    }

    public static void unshield(LivingEntity e) {
        forget(e.m_20148_());
    }

    public static void forget(UUID id) {
        SHIELDED.remove(id);
    }

    private static float syncedHealth(LivingEntity e) {
        try {
            return ((SynchedEntityData) ENTITY_DATA.get(e)).m_135370_(HEALTH);
        } catch (Throwable t) {
            return Float.NaN;
        }
    }
}
