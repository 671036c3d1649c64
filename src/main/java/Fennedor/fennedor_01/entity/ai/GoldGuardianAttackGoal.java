package Fennedor.fennedor_01.entity.ai;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
public class GoldGuardianAttackGoal extends MeleeAttackGoal { public GoldGuardianAttackGoal(PathfinderMob m, double s, boolean b) { super(m, s, b);} }
