package Fennedor.fennedor_01.entity.AttackMethods;

import Fennedor.fennedor_01.entity.Guardians.GuardianHealthBase;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Health writes that go past an entity's own setHealth, the short holds that keep such a write in
 * place, and the debug line of the sword's removal.
 */
public class HealthHandler {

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

    static SynchedEntityData entityData(Entity e) throws IllegalAccessException {
        return (SynchedEntityData) ENTITY_DATA.get(e);
    }

    /** The value in the synced health item, which a guardian's own getHealth does not return. */
    public static float syncedHealth(LivingEntity e) {
        try {
            return entityData(e).m_135370_(HEALTH);
        } catch (Throwable t) {
            return Float.NaN;
        }
    }

    public static class AttackManagerDemo {
        /** A written health is held for one second of server ticks. */
        private static final int HOLD_TICKS = 20;

        public static final HealthRelease healthRelease = new HealthRelease();

        /**
         * Writes the health straight into the synced item, clamped to 0..max, then holds it so
         * that regeneration or a setHealth override cannot raise it again at once.
         */
        public static void setHealthInTier1(Entity e, float hp) {
            if (!(e instanceof LivingEntity le)) return;
            float value = Mth.m_14036_(hp, 0F, le.m_21233_());
            GuardianHealthBase.selfSetHealth(le, value);
            healthRelease.hold(le, value, HOLD_TICKS);
        }

        /** Sends the level's players one line: key, type id, health and whether it is removed. */
        public static void debug(Entity e, String key) {
            String health = e instanceof LivingEntity le ? String.valueOf(le.m_21223_()) : "-";
            String line = "[" + key + "] " + ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_())
                    + " health=" + health + " removed=" + e.m_213877_();
            e.m_9236_().m_6907_().forEach(p -> p.m_213846_(Component.m_237113_(line)));
        }
    }

    /** The holds, one per entity; a newer hold replaces the older one. */
    public static class HealthRelease {
        private record Hold(float value, long until) {}

        private final Map<LivingEntity, Hold> holds = new ConcurrentHashMap<>();
        private long sweeps = 0;

        void hold(LivingEntity e, float value, int ticks) {
            holds.put(e, new Hold(value, sweeps + ticks));
        }

        public void releaseByEntity(Entity e) {
            holds.remove(e);
        }

        /**
         * Runs once a server tick. Drops holds that ran out or whose entity is removed; for the
         * rest, a synced health that rose above the held value (or is not a number) is put back.
         * A health that fell below it is left alone.
         */
        public void serverSweep() {
            sweeps++;
            holds.entrySet().removeIf(entry -> {
                LivingEntity e = entry.getKey();
                Hold hold = entry.getValue();
                if (e.m_213877_() || sweeps > hold.until()) return true;
                float now = syncedHealth(e);
                if (!Float.isFinite(now) || now > hold.value()) {
                    GuardianHealthBase.selfSetHealth(e, hold.value());
                }
                return false;
            });
        }
    }
}
