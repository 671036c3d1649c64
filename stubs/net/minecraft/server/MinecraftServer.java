// Stand-in for the host's integrated server: an overworld and a nether, a server tick between the
// START and END ServerTickEvents, and the client level that mirrors the overworld and shows its particles.
package net.minecraft.server;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final ClientLevel clientLevel = new ClientLevel();
    private final ServerLevel overworld = new ServerLevel(clientLevel);
    private final ServerLevel nether = new ServerLevel(null);

    public ServerLevel overworld() {
        return overworld;
    }

    public ServerLevel nether() {
        return nether;
    }

    public ClientLevel clientLevel() {
        return clientLevel;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        overworld.tick();
        nether.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        clientLevel.syncAndTick(overworld);
    }
}
