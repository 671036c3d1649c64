// Stand-in for Forge's MobSpawnEvent and its AllowDespawn.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraftforge.event.entity.EntityEvent;

/**
 * Carries only the mob, while Forge's event also gives the level and position.
 */
public class MobSpawnEvent extends EntityEvent {
    protected MobSpawnEvent(Mob mob) {
        super(mob);
    }

    @Override
    public Mob getEntity() {
        return (Mob) super.getEntity();
    }

    public static class AllowDespawn extends MobSpawnEvent {
        public AllowDespawn(Mob mob) {
            super(mob);
        }
    }
}
