package Fennedor.fennedor_01.entity.AttackMethods;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The steps of a nether star sword hit, from the mildest (out of sight) to the last (death), and
 * the queue that runs the later steps a few server ticks after the hit.
 */
public class AttackMethods {

    private static final Logger LOGGER = LoggerFactory.getLogger("Fennedor.AttackMethods");

    /** Far below the lowest block of any level. */
    private static final double EXILE_Y = -4096.0D;

    private static final Field REMOVAL_REASON;
    private static final Field ITEMS_BY_ID;
    /** Entity's own m_142467_, called non-virtually so no subclass override can refuse it. */
    private static final MethodHandle ENTITY_SET_REMOVED;

    static {
        try {
            REMOVAL_REASON = Entity.class.getDeclaredField("f_146795_");
            REMOVAL_REASON.setAccessible(true);
            ITEMS_BY_ID = SynchedEntityData.class.getDeclaredField("f_135345_");
            ITEMS_BY_ID.setAccessible(true);
            ENTITY_SET_REMOVED = MethodHandles.privateLookupIn(Entity.class, MethodHandles.lookup())
                    .findSpecial(Entity.class, "m_142467_",
                            MethodType.methodType(void.class, Entity.RemovalReason.class), Entity.class);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    // ================== 延迟任务 ==================

    private record Delayed(long due, Runnable work) {}

    private static final List<Delayed> QUEUE = new ArrayList<>();
    /** Counts the ends of server ticks seen by processDelayedWork. */
    private static long serverTicks = 0;

    /**
     * Queues work for the end of a later server tick: ticks 2 means the second tick end from now,
     * ticks 0 (or less) the end of the current one.
     */
    public static synchronized void delayedWork(int ticks, Runnable work) {
        QUEUE.add(new Delayed(serverTicks + Math.max(ticks, 0), work));
    }

    /**
     * Called at the END of every server tick. Runs the work that is due, in the order it was
     * queued; a failing piece is logged and the rest still run. Work queued meanwhile waits.
     */
    public static void processDelayedWork() {
        List<Runnable> due = new ArrayList<>();
        synchronized (AttackMethods.class) {
            serverTicks++;
            for (Iterator<Delayed> it = QUEUE.iterator(); it.hasNext(); ) {
                Delayed d = it.next();
                if (d.due() <= serverTicks) {
                    due.add(d.work());
                    it.remove();
                }
            }
        }
        for (Runnable work : due) {
            try {
                work.run();
            } catch (Throwable t) {
                LOGGER.warn("delayed work failed: {}", String.valueOf(t));
            }
        }
    }

    // ================== 移除步骤 ==================

    /** Moves the entity, stopped, far below the level, out of every player's sight at once. */
    public static void exileEntity(Entity e) {
        e.m_20256_(Vec3.f_82478_);
        e.m_6034_(e.m_20185_(), EXILE_Y, e.m_20189_());
    }

    /**
     * Takes the entity out of every list of its server level: chunk tracking, the tick list and
     * the entity manager's known UUIDs and lookup. This undoes MbtTicks.reRegister. Players are
     * never taken out.
     */
    public static void superRemove(Entity e) {
        if (e instanceof Player || !(e.m_9236_() instanceof ServerLevel sl)) return;
        sl.m_7726_().m_8443_(e);
        sl.f_143243_.m_156912_(e);
        PersistentEntitySectionManager<Entity> mgr = sl.f_143244_;
        mgr.f_157491_.remove(e.m_20148_());
        mgr.f_157494_.m_156822_(e);
    }

    /**
     * Marks the entity removed as KILLED through Entity's own method, past any override that
     * refuses removal; that also tells the level callback, so the level lets go of it. If a
     * callback took the removal back, the reason is set again directly. Players are never erased.
     */
    public static void ultimateErase(Entity e) {
        if (e instanceof Player) return;
        try {
            ENTITY_SET_REMOVED.invokeExact(e, Entity.RemovalReason.KILLED);
        } catch (Throwable t) {
            LOGGER.warn("ultimateErase: removal failed: {}", String.valueOf(t));
        }
        if (!e.m_213877_()) {
            try {
                REMOVAL_REASON.set(e, Entity.RemovalReason.KILLED);
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    /**
     * Writes value into every float that holds the entity's current health: its own non-final
     * instance fields, down the class chain to Entity, and its synced data items. Current health
     * is what getHealth says and what the synced health item holds (they differ for guardians).
     * A health of 0 or less is not searched for, since many unrelated floats are 0.
     */
    @SuppressWarnings("unchecked")
    public static void deepSearch(Entity e, float value) {
        if (!(e instanceof LivingEntity le)) return;
        float health = le.m_21223_();
        float synced = HealthHandler.syncedHealth(le);

        for (Class<?> c = e.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (f.getType() != float.class || Modifier.isStatic(mod) || Modifier.isFinal(mod)) continue;
                try {
                    f.setAccessible(true);
                    if (holdsHealth(f.getFloat(e), health, synced)) f.setFloat(e, value);
                } catch (Throwable ignored) {
                }
            }
        }

        try {
            SynchedEntityData data = HealthHandler.entityData(e);
            for (Object o : ((Map<?, ?>) ITEMS_BY_ID.get(data)).values()) {
                SynchedEntityData.DataItem<?> item = (SynchedEntityData.DataItem<?>) o;
                if (item.m_135403_() instanceof Float v && holdsHealth(v, health, synced)) {
                    data.m_135381_((EntityDataAccessor<Float>) item.m_135396_(), value);
                }
            }
        } catch (Throwable t) {
            LOGGER.warn("deepSearch: synced data not searched: {}", String.valueOf(t));
        }
    }

    private static boolean holdsHealth(float v, float health, float synced) {
        return v > 0F && (v == health || v == synced);
    }

    /**
     * The last step for whatever is still there: health 0 straight into the synced item, then its
     * death, which posts the death event (out-of-world damage).
     */
    public static void eliminate(Entity e) {
        if (!(e instanceof LivingEntity le)) return;
        HealthHandler.AttackManagerDemo.setHealthInTier1(le, 0F);
        le.m_6667_(le.m_9236_().m_269111_().m_269341_());
    }
}
