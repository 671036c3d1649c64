// Stand-in for the host's SynchedEntityData: an entity's values that its client copy receives,
// with ids numbered per class down the class chain.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();

    private final Entity entity;
    private final Map<Integer, DataItem<?>> f_135345_ = new LinkedHashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, EntityDataSerializer<T> serializer) {
        synchronized (LAST_ID) {
            int id;
            if (LAST_ID.containsKey(clazz)) {
                id = LAST_ID.get(clazz) + 1;
            } else {
                id = 0;
                for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) {
                    if (LAST_ID.containsKey(c)) {
                        id = LAST_ID.get(c) + 1;
                        break;
                    }
                }
            }
            // Ids have no upper bound here, unlike the game, which throws once a class's id passes
            // 254.
            LAST_ID.put(clazz, id);
            return new EntityDataAccessor<>(id, serializer);
        }
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (f_135345_.containsKey(key.id())) {
            throw new IllegalArgumentException("Duplicate id value for " + key.id() + " in " + entity.getClass());
        }
        f_135345_.put(key.id(), new DataItem<>(key, value));
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        DataItem<?> item = f_135345_.get(key.id());
        if (item == null) throw new IllegalArgumentException("Unknown data id " + key.id() + " in " + entity.getClass());
        return (T) item.f_135391_;
    }

    @SuppressWarnings("unchecked")
    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        DataItem<T> item = (DataItem<T>) f_135345_.get(key.id());
        if (item == null) throw new IllegalArgumentException("Unknown data id " + key.id() + " in " + entity.getClass());
        // Stores the value with no change check and no notice to the entity, unlike the game,
        // which on a changed value marks it dirty and calls the entity's synced-data hook.
        item.f_135391_ = value;
    }

    /** What the client copy receives: every value, by id. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void assignValues(SynchedEntityData from) {
        from.f_135345_.forEach((id, item) -> {
            DataItem mine = f_135345_.get(id);
            if (mine != null) mine.f_135391_ = item.f_135391_;
        });
    }

    public Map<Integer, DataItem<?>> items() {
        return f_135345_;
    }

    public static class DataItem<T> {
        final EntityDataAccessor<T> accessor;
        T f_135391_;

        DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.f_135391_ = value;
        }

        public EntityDataAccessor<T> m_135396_() {
            return accessor;
        }

        public T m_135403_() {
            return f_135391_;
        }
    }
}
