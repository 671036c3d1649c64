package Fennedor.fennedor_01.entity.AttackMethods;
import net.minecraft.world.entity.Entity;
public class AttackMethods { public static void delayedWork(int t, Runnable r){} public static void processDelayedWork(){} public static void exileEntity(Entity e){} public static void superRemove(Entity e){} public static void ultimateErase(Entity e){} public static void deepSearch(Entity e, float v){} public static void eliminate(Entity e){} }
