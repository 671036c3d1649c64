// Stand-in for the host's CreativeModeTabs: one game tab, by its field name, and the rebuild of
// every tab's contents.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256731_ =
            ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("f_256731_"));
    private static final CreativeModeTab GAME_TAB = CreativeModeTab.builder().m_257941_(Component.m_237113_("f_256731_")).m_257652_();

    /** Every tab, the game's and the registered ones, by key. */
    public static Map<ResourceKey<CreativeModeTab>, CreativeModeTab> tabs() {
        Map<ResourceKey<CreativeModeTab>, CreativeModeTab> tabs = new LinkedHashMap<>();
        tabs.put(f_256731_, GAME_TAB);
        IForgeRegistry<CreativeModeTab> registered = ForgeRegistries.byKey(Registries.f_279569_);
        for (ResourceLocation id : registered.getKeys()) {
            tabs.put(ResourceKey.m_135785_(Registries.f_279569_, id), registered.getValue(id));
        }
        return tabs;
    }

    public static void rebuild(IEventBus modBus) {
        tabs().forEach((key, tab) -> tab.buildContents(modBus, key));
    }
}
