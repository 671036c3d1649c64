// Stand-in for the host's ServerBossEvent: the players a boss bar is shown to.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();

    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(name, color, overlay);
    }

    public void m_6543_(ServerPlayer player) {
        players.add(player);
        player.bossBars().add(this);
    }

    public void m_6539_(ServerPlayer player) {
        players.remove(player);
        player.bossBars().remove(this);
    }

    public Collection<ServerPlayer> m_8324_() {
        // This is the live set, open to change; the game returns a read-only view.
        return players;
    }

    public void m_7706_() {
        for (ServerPlayer p : new ArrayList<>(players)) m_6539_(p);
    }
}
