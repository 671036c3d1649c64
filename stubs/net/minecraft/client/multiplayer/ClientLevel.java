// Stand-in for the host's ClientLevel: keeps a client copy of every entity the server tracks,
// gives it the server entity's synced values and position, and ticks it on the client side.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final Map<Integer, Entity> copies = new LinkedHashMap<>();

    public ClientLevel() {
        super(true);
    }

    @Override
    public List<Player> m_6907_() {
        return List.of();
    }

    @Override
    public Iterable<Entity> entities() {
        return new ArrayList<>(copies.values());
    }

    @Override
    public boolean m_7967_(Entity entity) {
        return false;
    }

    @Nullable
    public Entity m_6815_(int id) {
        return copies.get(id);
    }

    /** Mirrors what the server level tracks, then ticks every copy once. */
    public void syncAndTick(ServerLevel server) {
        Map<Integer, Entity> seen = new LinkedHashMap<>();
        for (Entity source : server.m_7726_().tracked()) {
            Entity copy = copies.get(source.getId());
            if (copy == null && !(source instanceof Player)) {
                copy = source.m_6095_().m_20615_(this);
                if (copy != null) copy.setId(source.getId());
            }
            if (copy == null) continue;
            copy.m_6034_(source.m_20185_(), source.m_20186_(), source.m_20189_());
            copy.m_146922_(source.m_146908_());
            copy.m_146926_(source.m_146909_());
            copy.m_20256_(source.m_20184_());
            copy.syncedData().assignValues(source.syncedData());
            seen.put(source.getId(), copy);
        }
        copies.clear();
        copies.putAll(seen);
        for (Entity copy : seen.values()) {
            copy.f_19797_++;
            copy.m_8119_();
        }
    }
}
