package Fennedor.fennedor_01.entity.Guardians;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;
public class HackerGuardian extends GuardianHealthBase {
  public HackerGuardian(EntityType<? extends Monster> t, Level l) { super(t, l, 1000, 1, 1,1,1,1,1,1,true,true); }
  public static AttributeSupplier.Builder createAttributes() { return Monster.m_21552_(); }
}
