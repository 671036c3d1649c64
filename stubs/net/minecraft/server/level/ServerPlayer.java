// Stand-in for the host's ServerPlayer: keeps the chat lines, sounds and particles it received
// and the boss bars it is shown, so the host can print them.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final List<String> received = new ArrayList<>();
    private final Set<ServerBossEvent> bossBars = new LinkedHashSet<>();

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    @Override
    public void m_213846_(Component message) {
        receive("chat " + message.getString());
    }

    public void receive(String line) {
        received.add(line);
    }

    public List<String> received() {
        return received;
    }

    public Set<ServerBossEvent> bossBars() {
        return bossBars;
    }
}
