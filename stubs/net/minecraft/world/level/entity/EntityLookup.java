// Stand-in for the host's EntityLookup: a level's entities by number and by UUID.
package net.minecraft.world.level.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class EntityLookup<T extends Entity> {
    private final Map<Integer, T> byId = new LinkedHashMap<>();
    private final Map<UUID, T> byUuid = new HashMap<>();

    /**
     * A repeated UUID replaces the earlier entity here, while the host keeps the first and logs a
     * warning.
     */
    public void m_156814_(T entity) {
        byId.put(entity.getId(), entity);
        byUuid.put(entity.m_20148_(), entity);
    }

    public void m_156822_(T entity) {
        byId.remove(entity.getId(), entity);
        byUuid.remove(entity.m_20148_(), entity);
    }

    @Nullable
    public T m_156812_(int id) {
        return byId.get(id);
    }

    @Nullable
    public T m_156819_(UUID uuid) {
        return byUuid.get(uuid);
    }

    public List<T> m_156811_() {
        return new ArrayList<>(byId.values());
    }
}
