/*
 * Runs server-side game logic for the mod's guardians and its sword. A hit from a player holding a
 * CrazySwordItem on a non-player living entity removes that target in two passes: some calls run
 * at once and the rest run two ticks later, drained by onServerTick. Guardians whose
 * isFennedorDebug() is false have dimension travel and death canceled and despawning denied. The
 * nested MbtTicks keeps a UUID-keyed map of watched guardians. That map is filled when an entity
 * joins a level and cleared when it leaves or is struck by the sword. On every level tick it may
 * revive and re-register each guardian and rewrites one float field through a per-class strategy.
 */
package Fennedor.fennedor_01.event;

import Fennedor.fennedor_01.entity.AttackMethods.AttackMethods;
import Fennedor.fennedor_01.entity.AttackMethods.HealthHandler;
import Fennedor.fennedor_01.entity.Guardians.BedrockGuardian;
import Fennedor.fennedor_01.entity.Guardians.GuardianHealthBase;
import Fennedor.fennedor_01.entity.Guardians.HackerGuardian;
import Fennedor.fennedor_01.entity.Guardians.NetheriteGuardian;
import Fennedor.fennedor_01.entity.shield.EntityDataShield;
import Fennedor.fennedor_01.item.CrazySwordItem;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod.EventBusSubscriber(modid = "fennedor_01", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeEventHandlers {

    /**
     * Used only by onEntityLeaveLevel to report a swallowed error.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("Fennedor.ForgeEventHandlers");

    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        Player player = event.getEntity();
        // Nothing happens when the level's f_46443_ flag is set. The same check guards
        // onLivingDeath and onEntityJoinLevel.
        if (player.m_9236_().f_46443_) return;

        ItemStack weapon = player.m_21205_();
        if (!(weapon.m_41720_() instanceof CrazySwordItem)) return;

        Entity target = event.getTarget();
        // Players and non-living targets fall through without canceling, so the normal attack goes
        // ahead for them.
        if (target instanceof LivingEntity targetEntity && !(target instanceof Player)) {
            // Unwatching comes first. Otherwise the next onLevelTick would pass the target to
            // guardOne, which can revive and re-register it while it is being removed.
            MbtTicks.unwatch(targetEntity);
            EntityDataShield.unshield(targetEntity);
            CrazySwordItem.fennedorDebugger(targetEntity);

            targetEntity.m_146870_();

            AttackMethods.exileEntity(targetEntity);

            // This batch is queued with a delay of 2 through AttackMethods.delayedWork. It runs
            // from processDelayedWork, which onServerTick calls at the end of every server tick.
            AttackMethods.delayedWork(2, () -> {
                AttackMethods.superRemove(targetEntity);
                AttackMethods.ultimateErase(targetEntity);
                AttackMethods.deepSearch(targetEntity, -1000.0f);
                AttackMethods.eliminate(targetEntity);
                HealthHandler.AttackManagerDemo.debug(targetEntity, "test");
            });

            weapon.m_41622_(1, player,
                    p -> p.m_21166_(EquipmentSlot.MAINHAND));

            // Canceling drops the normal attack for this hit, so the removal chain above and the
            // durability cost of 1 are the only effects.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Server ticks fire in both START and END phases, so without this check the queued work
        // would be processed twice per tick.
        if (event.phase != TickEvent.Phase.END) return;
        AttackMethods.processDelayedWork();
        // Failures in the health sweep are discarded so that they cannot escape the tick handler.
        // processDelayedWork sits outside this guard.
        try {
            HealthHandler.AttackManagerDemo.healthRelease.serverSweep();
        } catch (Throwable ignored) {
        }
    }

    @SubscribeEvent
    public static void onTravelToDimension(EntityTravelToDimensionEvent event) {
        // Each of the four checks can cancel on its own. Canceling more than once has the same
        // effect as once, so an entity matching several types is simply canceled.
        if (event.getEntity() instanceof BedrockGuardian bedrockGuardianEntity && !bedrockGuardianEntity.isFennedorDebug()) {
            event.setCanceled(true);
        }
        if (event.getEntity() instanceof NetheriteGuardian netheriteGuardianEntity && !netheriteGuardianEntity.isFennedorDebug()) {
            event.setCanceled(true);
        }
        if (event.getEntity() instanceof HackerGuardian hackerGuardianEntity && !hackerGuardianEntity.isFennedorDebug()) {
            event.setCanceled(true);
        }
        if (event.getEntity() instanceof GuardianHealthBase baseGuardianEntity && !baseGuardianEntity.isFennedorDebug()) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent()
    public static void onLivingDeath(LivingDeathEvent event) {
        // The same four-type rule as dimension travel, applied to death. The release step below
        // still runs when the death has been canceled.
        if (event.getEntity() instanceof BedrockGuardian bedrockGuardianEntity && !bedrockGuardianEntity.isFennedorDebug()) {
            event.setCanceled(true);
        }
        if (event.getEntity() instanceof NetheriteGuardian netheriteGuardianEntity && !netheriteGuardianEntity.isFennedorDebug()) {
            event.setCanceled(true);
        }
        if (event.getEntity() instanceof HackerGuardian hackerGuardianEntity && !hackerGuardianEntity.isFennedorDebug()) {
            event.setCanceled(true);
        }
        if (event.getEntity() instanceof GuardianHealthBase baseGuardianEntity && !baseGuardianEntity.isFennedorDebug()) {
            event.setCanceled(true);
        }


        // Errors from releasing the entity's health record are swallowed so the death handler
        // itself never throws.
        try {
            if (!event.getEntity().m_9236_().f_46443_) {
                HealthHandler.AttackManagerDemo.healthRelease.releaseByEntity(event.getEntity());
            }
        } catch (Throwable ignored) {
        }


    }

    @SubscribeEvent
    public static void onAllowDespawn(MobSpawnEvent.AllowDespawn event) {
        if (event.getEntity() instanceof BedrockGuardian bedrockGuardianEntity && !bedrockGuardianEntity.isFennedorDebug()) {
            // DENY keeps the matching guardian from despawning. Entities that match none of the
            // four checks keep whatever result they already had.
            event.setResult(Event.Result.DENY);
        }
        if (event.getEntity() instanceof NetheriteGuardian netheriteGuardianEntity && !netheriteGuardianEntity.isFennedorDebug()) {
            event.setResult(Event.Result.DENY);
        }
        if (event.getEntity() instanceof HackerGuardian hackerGuardianEntity && !hackerGuardianEntity.isFennedorDebug()) {
            event.setResult(Event.Result.DENY);
        }
        if (event.getEntity() instanceof GuardianHealthBase baseGuardianEntity && !baseGuardianEntity.isFennedorDebug()) {
            event.setResult(Event.Result.DENY);
        }
    }

    // =================================================================
    // Reflection utils
    // =================================================================
    @Mod.EventBusSubscriber
    public static class MbtTicks {
        /**
         * Fetched through the static field theUnsafe. Any failure becomes
         * ExceptionInInitializerError, so MbtTicks cannot load at all and none of its handlers
         * run.
         */
        private static final sun.misc.Unsafe UNSAFE;
        private static long fieldOffset(java.lang.reflect.Field f) { return UNSAFE.objectFieldOffset(f); }

        static {
            try {
                java.lang.reflect.Field uf = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
                uf.setAccessible(true);
                UNSAFE = (sun.misc.Unsafe) uf.get(null);
            } catch (Throwable t) { throw new ExceptionInInitializerError(t); }
        }

        // =================================================================
        // CompensateStrategy
        // =================================================================
        @FunctionalInterface
        public interface CompensateStrategy {
            /**
             * Returns the new plain log value, or NaN to leave the stored field alone. The
             * descramble and scramble methods default to no change.
             */
            float apply(float dmgLog, float hp, float max);
            default float descramble(float raw) { return raw; }
            default float scramble(float plain) { return plain; }
        }

        /** HP == dmgLog */
        public static final class StrictEquality implements CompensateStrategy {
            public static final StrictEquality INSTANCE = new StrictEquality();
            @Override
            public float apply(float dmgLog, float hp, float max) {
                // NaN HP -> Reset
                if (!Float.isFinite(hp)) return max;
                // HP au-dessus du log + jitter -> Reset
                if (hp > dmgLog + 1.0f) return max;
                // pas de degats -> pas la peine de toucher
                float delta = dmgLog - hp;
                // Example: with dmgLog 10 and hp 4, hp is not above 11. The delta is 6, v becomes
                // 16, which is not above max*20, so 15 is returned. With hp 12 the value max is
                // returned instead.
                if (delta < 1.0f) return Float.NaN;
                // vider les degats du log
                float v = dmgLog + delta;
                if (v > max * 20.0f) return max;
                return v - 1.0f;
            }
        }

        /** Si le dmgLog bouge d'avantage que l'epsilon alors Reset a maxHealth */
        public static final class RawReset implements CompensateStrategy {
            public static final RawReset INSTANCE = new RawReset();
            @Override
            public float apply(float dmgLog, float hp, float max) {
                // NaN dmgLog ? Reset direct
                if (!Float.isFinite(dmgLog)) return max;
                // Example with max 100: dmgLog 100.005 gives NaN, so there is no write. dmgLog 50
                // returns 100.
                if (Math.abs(dmgLog - max) < 0.01f) return Float.NaN;
                return max;   // Reset au plafond
            }
        }

        public static final class TolerantLower implements CompensateStrategy {
            final float maxJitter;
            public TolerantLower(float maxJitter) { this.maxJitter = maxJitter; }
            @Override
            public float apply(float dmgLog, float hp, float max) {
                // NaN HP -> Reset
                if (!Float.isFinite(hp)) return max;
                // A drop of more than 0.01 below the log mirrors the gap upward. Example: dmgLog
                // 10 and hp 7 return 13. An hp in the range [dmgLog-0.01, dmgLog+maxJitter]
                // returns NaN, and anything higher returns max.
                if (hp < dmgLog - 0.01f) {
                    float delta = dmgLog - hp;
                    float v = dmgLog + delta;
                    if (v > max * 20.0f) return max;
                    return v;
                }
                if (hp > dmgLog + maxJitter) return max;
                return Float.NaN;
            }
        }

        /**
         * Le log est XOR-chiffré avec key, la HP est inferée depuis bossMax
         */
        public static final class InverseStrategy implements CompensateStrategy {
            final float bossMax;
            final int key;
            public InverseStrategy(float bossMax) {
                this.bossMax = bossMax;
                this.key = 0x5A3C71F0; // default key
            }
            public InverseStrategy(float bossMax, int key) {
                this.bossMax = bossMax;
                this.key = key;
            }
            @Override
            public float descramble(float raw) {
                // XOR with the same key is its own inverse, so scramble(descramble(x)) restores x
                // bit for bit.
                return Float.intBitsToFloat(Float.floatToRawIntBits(raw) ^ key);
            }
            @Override
            public float scramble(float plain) {
                return Float.intBitsToFloat(Float.floatToRawIntBits(plain) ^ key);
            }

            @Override
            public float apply(float dmgLog, float hp, float max) {
                // NaN HP -> Reset
                if (!Float.isFinite(hp)) return max;
                float hpLog = bossMax - hp;  // calcul dans l'autre sens
                // bossMax - hp non fini -> Reset
                if (!Float.isFinite(hpLog)) return max;
                // log inferé sous la baseline -> Reset
                if (hpLog < dmgLog - 1.0f) return max;
                float delta = hpLog - dmgLog;
                // Example with bossMax 1000 and dmgLog 50. hp 900 gives hpLog 100 and delta 50, so
                // newDmg is 0 and -1 is returned. hp 951 gives delta -1, which returns NaN. hp 960
                // gives hpLog 40, which is below 49 and returns max.
                if (delta < 1.0f) return Float.NaN;
                float newDmg = dmgLog - delta;  // retire les degats en trop
                // hors de [-bossMax, bossMax] -> Reset
                if (newDmg < -bossMax) return max;
                if (newDmg > bossMax) return max;
                return newDmg - 1.0f;
            }
        }

        // =================================================================
        // GuardianSpec
        // =================================================================
        public static final class GuardianSpec {
            /**
             * guardHealth passes this value to apply as max, so it is what a "reset" writes.
             */
            final float expectedHealth;       // HP cible
            final String dmgLogFieldName;     // nom du field du log
            final CompensateStrategy strategy; // comment réparé le flux

            public GuardianSpec(float expectedHealth, String dmgLogFieldName,
                                CompensateStrategy strategy) {
                this.expectedHealth = expectedHealth;
                this.dmgLogFieldName = dmgLogFieldName;
                this.strategy = strategy;
            }
        }

        /**
         * The key is the exact runtime class, and lookups use getClass(), so a subclass of a
         * registered type is not watched unless it is registered itself.
         */
        static final Map<Class<?>, GuardianSpec> SPEC_REGISTRY = new ConcurrentHashMap<>();

        static {
            // All three use expectedHealth 0f and the field encAcc, so every reset path in
            // InverseStrategy.apply stores a scrambled 0 in that field.
            register(BedrockGuardian.class, 0f, "encAcc", new InverseStrategy(BedrockGuardian.MAX_HEALTH));
            register(HackerGuardian.class, 0f, "encAcc", new InverseStrategy(HackerGuardian.MAX_HEALTH, HackerGuardian.KEY));
            register(NetheriteGuardian.class, 0f, "encAcc", new InverseStrategy(NetheriteGuardian.MAX_HEALTH, NetheriteGuardian.KEY));
        }

        // une entrée par entité surveillée
        static final ConcurrentHashMap<UUID, WatchEntry> WATCHED = new ConcurrentHashMap<>();

        public static void register(Class<?> clazz, float expectedHealth, String dmgLogFieldName,
                                    CompensateStrategy strategy) {
            // Registering the same class again replaces its spec. Entries already in WATCHED keep
            // the spec they were created with.
            SPEC_REGISTRY.put(clazz, new GuardianSpec(expectedHealth, dmgLogFieldName, strategy));
        }

        @SubscribeEvent
        public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
            if (event.getLevel().f_46443_) return;
            if (event.getEntity() instanceof LivingEntity living) {
                // Debug-mode guardians are skipped here and again inside watch.
                if (living instanceof GuardianHealthBase gb && gb.isFennedorDebug()) return;
                GuardianSpec spec = SPEC_REGISTRY.get(living.getClass());
                if (spec == null) return;
                watch(living);
            }
        }

        @SubscribeEvent
        public static void onEntityLeaveLevel(EntityLeaveLevelEvent event) {
            // Any error is logged rather than thrown, so leaving the level is never interrupted.
            try {
                if (!(event.getEntity() instanceof LivingEntity living)) return;
                unwatch(living);
                HealthHandler.AttackManagerDemo.healthRelease.releaseByEntity(living);
            } catch (Throwable t) {
                LOGGER.warn("[MbtTicks] onEntityLeaveLevel error: {}", String.valueOf(t));
            }
        }

        /**
         * Surveille g si sa classe est enregistrée dans SPEC_REGISTRY
         */
        public static void watch(LivingEntity g) {
            GuardianSpec spec = SPEC_REGISTRY.get(g.getClass());
            if (spec == null) return;
            // Ne pas surveiller une entité en mode debug
            if (g instanceof GuardianHealthBase gb && gb.isFennedorDebug()) return;
            long off = resolveDmgLogOffset(g.getClass(), spec.dmgLogFieldName);
            UUID uuid = g.m_20148_();
            if (uuid == null) return;
            // A second watch of the same UUID replaces the earlier entry, which keeps one entry
            // per entity.
            WATCHED.put(uuid, new WatchEntry(g, spec, off));
        }

        /**
         * Returns -1 when no field can be resolved. guardHealth then skips the entity on every
         * tick.
         */
        private static long resolveDmgLogOffset(Class<?> clazz, String fieldName) {
            java.lang.reflect.Field f = findFieldUp(clazz, fieldName);
            if (f != null) {
                try { f.setAccessible(true); return fieldOffset(f); } catch (Throwable t) { return -1; }
            }
            // field introuvable : premier float privé non statique
            for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
                for (java.lang.reflect.Field fl : c.getDeclaredFields()) {
                    int mod = fl.getModifiers();
                    if (fl.getType() == float.class
                            && java.lang.reflect.Modifier.isPrivate(mod)
                            && !java.lang.reflect.Modifier.isStatic(mod)) {
                        try { fl.setAccessible(true); return fieldOffset(fl); }
                        catch (Throwable ignored) {}
                    }
                }
            }
            return -1;
        }

        private static java.lang.reflect.Field findFieldUp(Class<?> clazz, String name) {
            Class<?> c = clazz;
            // The search stops before Object and climbs one superclass for each
            // NoSuchFieldException. It returns null when no class in the chain declares the name.
            while (c != null && c != Object.class) {
                try { return c.getDeclaredField(name); }
                catch (NoSuchFieldException e) { c = c.getSuperclass(); }
            }
            return null;
        }

        public static void unwatch(LivingEntity guardian) {
            if (guardian == null) return;
            UUID uuid = null;
            // Entries are matched by object identity, not by UUID. The cached UUID found this way
            // also clears the entity's record in EntityDataShield.
            for (WatchEntry we : WATCHED.values()) {
                if (we.entity == guardian) { uuid = we.cachedUuid; break; }
            }
            if (uuid != null) { WATCHED.remove(uuid); EntityDataShield.forget(uuid); }
            else WATCHED.values().removeIf(we -> we.entity == guardian);
        }

        @SubscribeEvent
        public static void onLevelTick(TickEvent.LevelTickEvent event) {
            if (event.phase != TickEvent.Phase.END) return;
            if (!(event.level instanceof ServerLevel sl)) return;
            if (WATCHED.isEmpty()) return;

            // Only entries whose entity is in this ServerLevel are handled. Each entry has its own
            // catch, so one failing guardian does not stop the others.
            for (WatchEntry we : WATCHED.values()) {
                if (we.entity.m_9236_() != sl) continue;
                try {
                    guardOne(sl, we.entity);
                    // guardOne runs first because it may revive the entity. Health guarding and
                    // shield capping happen only if m_21224_() is still true afterwards.
                    if (we.entity.m_21224_()) continue;
                    guardHealth(we);
                    // DefenseShield : caps HP
                    EntityDataShield.shieldTick(we.entity, authoritativeMaxHealth(we));
                } catch (Throwable ignored) {}
            }
        }

        /**
         * HP кап вне death-window.
         * InverseStrategy → берём bossMax из спеки; прочее → getMaxHealth().
         */
        private static float authoritativeMaxHealth(WatchEntry we) {
            // InverseStrategy carries its own bossMax as the cap. For other strategies the cap
            // comes from the entity's m_21233_().
            if (we.spec.strategy instanceof InverseStrategy inv) return inv.bossMax;
            return we.entity.m_21233_();
        }

        private static void guardHealth(WatchEntry we) {
            LivingEntity g = we.entity;
            if (g.m_213877_()) return;
            if (we.dmgLogOffset < 0) return;
            // The raw bits are read straight from the resolved offset and then descrambled. The
            // observed health is then compared against that decoded baseline.
            float raw = UNSAFE.getFloat(g, we.dmgLogOffset);
            float baseline = we.spec.strategy.descramble(raw);
            float observed = g.m_21223_();
            float newPlain = we.spec.strategy.apply(baseline, observed, we.spec.expectedHealth);
            if (Float.isNaN(newPlain)) return;
            // Results less than 1 away from the baseline are not written, which avoids rewriting
            // the field over small float differences.
            if (Math.abs(newPlain - baseline) < 1.0f) return;
            float newCipher = we.spec.strategy.scramble(newPlain);
            UNSAFE.putFloat(g, we.dmgLogOffset, newCipher);
        }

        static final class WatchEntry {
            final LivingEntity entity;
            final UUID cachedUuid;
            final GuardianSpec spec;
            final long dmgLogOffset;
            WatchEntry(LivingEntity e, GuardianSpec s, long off) {
                entity = e;
                // The UUID is captured once at creation, so unwatch and the WATCHED key stay
                // consistent with each other.
                cachedUuid = e.m_20148_();
                spec = s;
                dmgLogOffset = off;
            }
        }

        // Annule la mort et réenregistre l'entité si elle n'est plus dans le niveau
        private static void guardOne(ServerLevel sl, LivingEntity g) {
            if (g.m_9236_() != sl) return;
            // legitDeath holds only for a GuardianHealthBase whose m_21224_() is true. In that
            // case every reset and re-registration below is skipped.
            boolean legitDeath = g instanceof GuardianHealthBase gb && gb.m_21224_();
            if (g.m_213877_() && !legitDeath) g.revive();

            if (!legitDeath) {
                // Positive values of f_20919_ are zeroed, and f_20916_ is zeroed once it goes
                // above 20.
                if (g.f_20919_ > 0) g.f_20919_ = 0;
                if (g.f_20916_ > 20) g.f_20916_ = 0;
                if (g.m_21224_()) g.revive();
            }

            // Re-registration happens only when f_143243_ no longer reports the entity as present.
            if (!legitDeath && !sl.f_143243_.m_156914_(g)) {
                reRegister(sl, g);
            }

            if (g.m_21223_() <= 0 && !legitDeath) {
            }
        }

        private static void reRegister(ServerLevel sl, LivingEntity g) {
            try {
                PersistentEntitySectionManager<Entity> mgr = sl.f_143244_;
                // The UUID is added only if it is absent, so repeated re-registration does not
                // duplicate it. Any error is swallowed.
                if (!mgr.f_157491_.contains(g.m_20148_())) mgr.f_157491_.add(g.m_20148_());
                mgr.f_157494_.m_156814_(g);
                sl.f_143243_.m_156908_(g);
            } catch (Throwable ignored) {}
        }
    }
}
