// Stand-in for the host's PersistentEntitySectionManager: the known UUIDs and the lookup.
package net.minecraft.world.level.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.world.entity.Entity;

public class PersistentEntitySectionManager<T extends Entity> {
    public final Set<UUID> f_157491_ = new HashSet<>();
    public final EntityLookup<T> f_157494_ = new EntityLookup<>();
}
