package Fennedor.fennedor_01.entity.shield;

import Fennedor.fennedor_01.entity.AttackMethods.HealthHandler;
import Fennedor.fennedor_01.entity.Guardians.GuardianHealthBase;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.LivingEntity;

/**
 * Keeps a living entity's synced health item (what clients show) at the value the mod last wrote
 * for it, by UUID. Bosses block setHealth and answer getHealth from their accumulator, so this
 * reads and writes the item itself.
 */
public class EntityDataShield {

    private static final Map<UUID, Float> SHIELDED = new ConcurrentHashMap<>();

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
        float now = HealthHandler.syncedHealth(e);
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
}
