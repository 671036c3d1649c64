// Stand-in for Forge's ForgeHooks: the hurt hook (no listener changes the amount here) and the
// death hook that posts LivingDeathEvent.
package net.minecraftforge.common;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class ForgeHooks {
    public static float onLivingHurt(LivingEntity entity, DamageSource source, float amount) {
        return amount;
    }

    public static boolean onLivingDeath(LivingEntity entity) {
        return MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(entity));
    }
}
