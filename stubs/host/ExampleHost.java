// The example host: plays the part of the game around the mod, through the stand-in. It loads
// the mod, puts one player into a fresh world and reads the player's commands from standard input,
// one a line, printing what the player gets. See the README for the commands.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.data.loading.DatagenModLoader;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class ExampleHost {
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = server.overworld();
    private final ServerPlayer player = new ServerPlayer(level, "Steve");
    private int seen;

    public static void main(String[] args) throws Exception {
        ModLoader.load();
        ExampleHost host = new ExampleHost();
        host.level.m_7967_(host.player);
        System.out.println("Loaded " + ModLoader.mods() + "; you are entity " + host.player.getId()
                + " at 0 0 0, looking south. Commands: spawn EGG, hold ITEM, attack N, hurt N AMOUNT"
                + " [projectile|magic], tick [COUNT], travel N, despawn N, list, reload N, tab,"
                + " tooltip ITEM, render N, datagen DIR");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) continue;
            try {
                host.run(words);
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
            host.printReceived();
        }
    }

    private void run(String[] w) throws Exception {
        switch (w[0]) {
            case "spawn" -> {
                if (!(item(w[1]) instanceof SpawnEggItem egg)) throw new IllegalArgumentException(w[1] + " is no spawn egg");
                Entity e = egg.spawn(level, 0, 0, 2);
                System.out.println(e == null ? "nothing spawned" : "spawned " + e.m_6095_() + " as " + e.getId());
            }
            case "hold" -> {
                player.m_8061_(EquipmentSlot.MAINHAND, w[1].equals("nothing") ? ItemStack.f_41583_ : new ItemStack(item(w[1])));
                System.out.println("holding " + player.m_21205_());
            }
            case "attack" -> {
                player.m_5706_(entity(w[1]));
                System.out.println("holding " + player.m_21205_());
            }
            case "hurt" -> {
                String kind = w.length > 3 ? w[3] : "generic";
                DamageSource source = switch (kind) {
                    case "projectile" -> level.m_269111_().projectile();
                    case "magic" -> level.m_269111_().m_269425_();
                    default -> level.m_269111_().m_269264_();
                };
                System.out.println(entity(w[1]).m_6469_(source, Float.parseFloat(w[2])) ? "hurt" : "no damage taken");
            }
            case "tick" -> {
                for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) server.tick();
                for (ServerBossEvent bar : player.bossBars()) {
                    if (bar.m_8323_()) System.out.printf("boss bar %s %.0f%%%n", bar.m_18861_().getString(), bar.m_142717_() * 100);
                }
                printReceived();
                server.clientLevel().particles().stream().collect(Collectors.groupingBy(p -> p.getClass().getSimpleName(),
                        TreeMap::new, Collectors.counting())).forEach((kind, n) -> System.out.println("particles " + kind + " x" + n));
            }
            case "travel" -> {
                Entity moved = entity(w[1]).changeDimension(server.nether());
                System.out.println(moved == null ? "the dimension change was cancelled" : "moved to the_nether");
            }
            case "despawn" -> {
                Entity e = entity(w[1]);
                if (e instanceof Mob mob) mob.m_6043_();
                System.out.println(e.m_213877_() ? "despawned" : "stays");
            }
            case "list" -> {
                for (Entity e : level.entities()) System.out.println(describe(e));
            }
            case "reload" -> {
                Entity old = entity(w[1]);
                CompoundTag tag = old.m_20240_(new CompoundTag());
                old.m_142687_(Entity.RemovalReason.UNLOADED_TO_CHUNK);
                Entity fresh = old.m_6095_().m_20615_(level);
                fresh.m_20258_(tag);
                fresh.setId(old.getId());
                level.m_7967_(fresh);
                System.out.println("saved " + tag + "\nloaded " + describe(fresh));
            }
            case "tab" -> {
                for (Map.Entry<?, CreativeModeTab> tab : CreativeModeTabs.tabs().entrySet()) {
                    System.out.println(tab.getKey() + ": " + tab.getValue().m_40786_() + ", icon " + tab.getValue().m_40787_()
                            + ", items " + tab.getValue().getDisplayItems());
                }
            }
            case "tooltip" -> {
                ItemStack stack = new ItemStack(item(w[1]));
                List<Component> lines = new ArrayList<>();
                stack.m_41720_().m_7373_(stack, level, lines, TooltipFlag.NORMAL);
                System.out.println(stack + (stack.m_41720_().m_5812_(stack) ? " (foil)" : "") + " " + lines);
            }
            case "render" -> {
                Entity copy = server.clientLevel().m_6815_(Integer.parseInt(w[1]));
                if (copy == null) throw new IllegalArgumentException("the client has no entity " + w[1]);
                EntityRenderer<? super Entity> renderer = Minecraft.getInstance().getRenderer(copy);
                ResourceLocation texture = renderer.m_5478_(copy);
                boolean found = ExampleHost.class.getResource("/assets/" + texture.m_135827_() + "/" + texture.m_135815_()) != null;
                System.out.println(renderer.getClass().getSimpleName() + " texture " + texture + (found ? "" : " (missing)"));
                if (renderer instanceof LivingEntityRenderer<?, ?> living) {
                    ModelPart root = poseOf(living, copy).rootPart();
                    root.children().forEach((name, part) -> System.out.printf("  %s rot %.2f %.2f %.2f%n",
                            name, part.f_104203_, part.f_104204_, part.f_104205_));
                }
            }
            case "datagen" -> DatagenModLoader.runDatagen(Path.of(w[1]));
            default -> throw new IllegalArgumentException("unknown command " + w[0]);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends LivingEntity> EntityModel<T> poseOf(LivingEntityRenderer<?, ?> renderer, Entity copy) {
        return ((LivingEntityRenderer<T, EntityModel<T>>) renderer).pose((T) copy, 0.0F);
    }

    private Item item(String name) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name.contains(":") ? name : "fennedor_01:" + name));
        if (item == null) throw new IllegalArgumentException("no item " + name);
        return item;
    }

    private Entity entity(String number) {
        Entity e = level.f_143244_.f_157494_.m_156812_(Integer.parseInt(number));
        if (e == null) throw new IllegalArgumentException("no entity " + number);
        return e;
    }

    /** Number, type, health, state, and the synced flags that are set. */
    private static String describe(Entity e) {
        StringBuilder out = new StringBuilder(e.getId() + " " + e.m_6095_());
        if (e instanceof LivingEntity living) {
            out.append(String.format(" health %.1f/%.0f", living.m_21223_(), living.m_21233_()));
        }
        out.append(e.m_213877_() ? " removed" : e.m_6084_() ? " alive" : " dead");
        for (Class<?> c = e.getClass(); c != Entity.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getType() != EntityDataAccessor.class || !java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                try {
                    f.setAccessible(true);
                    EntityDataAccessor<?> key = (EntityDataAccessor<?>) f.get(null);
                    if (key != null && Boolean.TRUE.equals(e.syncedData().m_135370_(key))) out.append(" ").append(f.getName());
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return out.toString();
    }

    /** What reached the player since the last command, equal lines counted together. */
    private void printReceived() {
        List<String> all = player.received();
        for (int i = seen; i < all.size(); ) {
            int j = i;
            while (j < all.size() && all.get(j).equals(all.get(i))) j++;
            System.out.println("> " + all.get(i) + (j - i > 1 ? " x" + (j - i) : ""));
            i = j;
        }
        seen = all.size();
    }
}
