package Fennedor.fennedor_01.entity.shield;
import java.util.UUID;
import net.minecraft.world.entity.LivingEntity;
public class EntityDataShield { public static void healthRecitify(LivingEntity e, float h){} public static void shieldTick(LivingEntity e, float c){} public static void unshield(LivingEntity e){} public static void forget(UUID u){} }
