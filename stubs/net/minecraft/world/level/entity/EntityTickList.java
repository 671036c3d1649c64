// Stand-in for the host's EntityTickList: the entities a server level ticks.
package net.minecraft.world.level.entity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.world.entity.Entity;

public class EntityTickList {
    private final Set<Entity> entities = new LinkedHashSet<>();

    /**
     * Keyed by the entity itself here, not by its id as in the host.
     */
    public void m_156908_(Entity entity) {
        entities.add(entity);
    }

    public void m_156912_(Entity entity) {
        entities.remove(entity);
    }

    public boolean m_156914_(Entity entity) {
        return entities.contains(entity);
    }

    public List<Entity> snapshot() {
        return new ArrayList<>(entities);
    }
}
