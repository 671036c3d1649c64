package Fennedor.fennedor_01.entity.AttackMethods;
import net.minecraft.world.entity.Entity;
public class HealthHandler { public static class AttackManagerDemo { public static final Holds healthRelease = new Holds(); public static void setHealthInTier1(Entity e, float h){} public static void debug(Entity e, String k){} }
 public static class Holds { public void serverSweep(){} public void releaseByEntity(Entity e){} } }
