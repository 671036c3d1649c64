// Stand-in for the host's CompoundTag: named values of a save, over a map that may be read-only.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> tags;

    CompoundTag(Map<String, Object> tags) {
        this.tags = tags;
    }

    public CompoundTag() {
        this(new HashMap<>());
    }

    public void m_128350_(String key, float value) {
        tags.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        tags.put(key, value);
    }

    public void putDouble(String key, double value) {
        tags.put(key, value);
    }

    public void putUUID(String key, UUID value) {
        tags.put(key, value);
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public float m_128457_(String key) {
        return tags.get(key) instanceof Number n ? n.floatValue() : 0f;
    }

    public double getDouble(String key) {
        return tags.get(key) instanceof Number n ? n.doubleValue() : 0d;
    }

    public boolean m_128471_(String key) {
        return tags.get(key) instanceof Boolean b && b;
    }

    public UUID getUUID(String key) {
        return (UUID) tags.get(key);
    }

    @Override
    public String toString() {
        // Prints Java's map form, {key=value}, unlike the game, which writes its tag text such as
        // {key:1.5f}.
        return tags.toString();
    }
}
