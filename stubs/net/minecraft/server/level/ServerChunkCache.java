// Stand-in for the host's ServerChunkCache: which entities are tracked, that is, have a copy on
// the client. No chunks are kept.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.world.entity.Entity;

public class ServerChunkCache {
    private final Set<Entity> tracked = new LinkedHashSet<>();

    public void m_8463_(Entity entity) {
        tracked.add(entity);
    }

    public void m_8443_(Entity entity) {
        tracked.remove(entity);
    }

    public List<Entity> tracked() {
        return new ArrayList<>(tracked);
    }
}
