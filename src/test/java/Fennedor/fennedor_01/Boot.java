package Fennedor.fennedor_01;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.RegistryObject;

/**
 * Boots the mod through its @Mod class on the stand-in, as the example host does, and gives each
 * test a fresh world with one player at 0 0 0 looking south (+z).
 */
public class Boot {
    public final IEventBus modBus = ModLoader.load();
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.overworld();
    public final ServerPlayer player = new ServerPlayer(level, "Steve");

    public Boot() {
        level.m_7967_(player);
    }

    /** Uses the egg two blocks in front of the player, as the host's spawn command does. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> T spawn(RegistryObject<?> egg) {
        return (T) ((SpawnEggItem) egg.get()).spawn(level, 0, 0, 2);
    }

    public void tick(int count) {
        for (int i = 0; i < count; i++) server.tick();
    }
}
