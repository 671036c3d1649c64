/*
 * A sword item on the NETHER_STAR tier whose static setup uses reflection to get the
 * sun.misc.Unsafe singleton, method handles for its getObject, putObject and putInt, and raw
 * offsets of three game fields. Each field is looked up first by its development name and then by
 * its alternate name. A second static block builds one CompoundTag over an empty map. Static
 * helpers find and call a fennedorDebugger(String) method up an entity's class chain, send any
 * failure text as chat to the players reached through the entity, and remove an entity with reason
 * CHANGED_DIMENSION.
 */
package Fennedor.fennedor_01.item;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class CrazySwordItem extends SwordItem {
    /**
     * Lookup owned by this class; every Unsafe method below is turned into a MethodHandle through
     * it.
     */
    private static final MethodHandles.Lookup  LOOKUP = MethodHandles.lookup();
    /**
     * Handle for putInt(Object, long, int), assigned in the static block below together with the
     * other handles.
     */
    private static final MethodHandle PUT_INT;

    // ============ 引用缓存 ============
private static final Object    UNSAFE;                 // Unsafe 单例
private static final MethodHandle GET_OBJECT;          // Unsafe.getObject
private static final MethodHandle PUT_OBJECT; // Unsafe.putObject

/* ---------- 字段偏移 ---------- */
private static final long ENTITY_DATA_OFFSET;          // Entity.entityData 偏移
/**
 * Raw offsets are only meaningful against an instance of the class the field was read from, here
 * SynchedEntityData.
 */
private static final long ITEMS_BY_ID_OFFSET;          // SynchedEntityData.itemsById 偏移
private static final long DATA_ITEM_VALUE_OFFSET;

/**
 * Returns whichever of the two names exists on clazz; getName() just echoes the name that was
 * found. If neither field exists the second NoSuchFieldException escapes, and the static block
 * turns it into a failed class load.
 */
private static String devOrSrg(Class<?> clazz, String devName, String srgName)
        throws NoSuchFieldException {
    try {
        return clazz.getDeclaredField(devName).getName(); // Dev 环境
    } catch (NoSuchFieldException e) {
        return clazz.getDeclaredField(srgName).getName(); // SRG 环境
    }
}

static {
    // Any Throwable here, including a field missing under both names, becomes
    // ExceptionInInitializerError, so the class fails to load and later uses of it throw
    // NoClassDefFoundError.
    try {
        /* 1. 初始化 Unsafe 及 MethodHandle */
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        // theUnsafe is a private static field, so access must be opened before reading it with a
        // null receiver.
        unsafeField.setAccessible(true);
        UNSAFE = unsafeField.get(null);

        Class<?> unsafeClass = UNSAFE.getClass();
        GET_OBJECT = LOOKUP.unreflect(
                unsafeClass.getDeclaredMethod("getObject", Object.class, long.class));
                PUT_OBJECT=LOOKUP.unreflect(
                        unsafeClass.getDeclaredMethod("putObject", Object.class, long.class,  Object.class));
        PUT_INT=LOOKUP.unreflect(unsafeClass.getDeclaredMethod("putInt", Object.class, long.class,  int.class));


        /* 2. 取字段偏移工具 */
        MethodHandle objectFieldOffset = LOOKUP.unreflect(
                unsafeClass.getDeclaredMethod("objectFieldOffset", Field.class));

        /* 3. 三个偏移——全部用 devOrSrg，保证开发 / 运行环境都能命中 */
        // Entity#entityData
        ENTITY_DATA_OFFSET = (long) objectFieldOffset.invoke(
                UNSAFE, Entity.class.getDeclaredField(devOrSrg(Entity.class, "entityData", "f_19804_")));
        // SynchedEntityData#itemsById
        ITEMS_BY_ID_OFFSET = (long) objectFieldOffset.invoke(
                UNSAFE, SynchedEntityData.class.getDeclaredField(devOrSrg(SynchedEntityData.class,
                        "itemsById", "f_135345_")));
        // DataItem#value （绕开 private）
        DATA_ITEM_VALUE_OFFSET = (long) objectFieldOffset.invoke(
                UNSAFE, SynchedEntityData.DataItem.class.getDeclaredField(devOrSrg(SynchedEntityData.DataItem.class,
                        "value", "f_135391_")));
    } catch (Throwable t) {
        throw new ExceptionInInitializerError(t);
    }
}
/**
 * Rebuilds the objectFieldOffset handle on every call instead of caching it, and wraps any
 * Throwable from lookup or invoke in an unchecked RuntimeException.
 */
private static long offset(Field f) {
    try {
        return (long) LOOKUP
                .unreflect(UNSAFE.getClass().getDeclaredMethod("objectFieldOffset", Field.class))
                .invoke(UNSAFE, f);
    } catch (Throwable t) { throw new RuntimeException(t); }
}
    /**
     * Built once in the static block below and shared by every reader, since the field is static
     * and final.
     */
    public static final CompoundTag COMPOUND_EMPTY;
    static {
        try {
        	Constructor<CompoundTag> ctor =
        		CompoundTag.class.getDeclaredConstructor(Map.class);
        	ctor.setAccessible(true);
        	COMPOUND_EMPTY = ctor.newInstance(Collections.emptyMap());   // ← 同一个实例
        	} catch (Exception e) {
        	    throw new RuntimeException("Failed to construct empty CompoundTag", e);
        	}
    }

    /**
     * Returns true for every stack, whatever its contents or tag.
     */
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    



    /**
     * Damage modifier 3 is added to the tier's 12.0F bonus, giving 15.0; -2.4F is the attack speed
     * modifier.
     */
    public CrazySwordItem(Item.Properties properties) {
        super(ModTiers.NETHER_STAR, 3, -2.4F, properties);
    }

    /**
     * Appends the same two literal lines, both coloured 0xFF69B4, and ignores level and flag, so
     * they appear on every stack in every context.
     */
    public void m_7373_(ItemStack stack, @Nullable Level level,
                        List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("“现在，收声。”")
                .m_130948_(Style.f_131099_.m_131148_(
                        TextColor.m_131266_(0xFF69B4))));
        tooltip.add(Component.m_237113_("如遇到模型清理不掉，请手动重载存档。")
                .m_130948_(Style.f_131099_.m_131148_(
                        TextColor.m_131266_(0xFF69B4))));
    }

    // 反射调用实体自身（或父类）的 fennedorDebugger(String)，失败时把异常发给所有玩家
    public static void fennedorDebugger(Entity entity) {
        try {
            // m is null when no class below Object declares the method; then nothing is called and
            // nothing is reported.
            Method m = findMethodUp(entity.getClass(), "fennedorDebugger", String.class);
            if (m != null) {
                m.setAccessible(true);
                // The argument is always the fixed string "fennedor".
                m.invoke(entity, "fennedor");
            }
        } catch (Exception e) {
            // A failure thrown inside the target method arrives wrapped as
            // InvocationTargetException, so that wrapper's toString() is what gets sent. Errors
            // are not caught and still propagate.
            shuoHua(e,entity);
        }
    }
    public static void shuoHua(Exception e,Entity entity) {
    	// Each element gets the exception text as one literal chat component, with no styling.
    	entity.m_9236_().m_6907_().forEach(p -> 
          p.m_213846_(Component.m_237113_(e.toString())));
    }
    /**
     * Checks declared methods only, so private ones match too, climbing superclasses until Object.
     * Example: for C extends B extends Entity with the method on B, C fails, B returns, and Object
     * is never checked.
     */
    private static Method findMethodUp(Class<?> clazz, String name, Class<?>... params) {
        Class<?> c = clazz;
        while (c != null && c != Object.class) {
            try { return c.getDeclaredMethod(name, params); }
            catch (NoSuchMethodException ignored) { c = c.getSuperclass(); }
        }
        return null;
    }
    
    /**
     * Only the removal reason is passed; no damage, drops or death handling run here.
     */
    public static void weakRemove(Entity target) {
        // 最弱移除：仅从世界中移除
        target.m_142467_(Entity.RemovalReason.CHANGED_DIMENSION);
    }

	

}
