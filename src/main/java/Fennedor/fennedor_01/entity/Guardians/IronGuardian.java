package Fennedor.fennedor_01.entity.Guardians;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
public class IronGuardian extends DamageLimitedEntity {
  public IronGuardian(EntityType<? extends PathfinderMob> t, Level l) { super(t, l, 100); }
  public static AttributeSupplier.Builder createAttributes() { return PathfinderMob.m_21552_(); }
}
