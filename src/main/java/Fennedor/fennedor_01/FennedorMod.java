package Fennedor.fennedor_01;

import Fennedor.fennedor_01.Particals.ModParticles;
import Fennedor.fennedor_01.client.sounds.ModSounds;
import Fennedor.fennedor_01.item.ModCreativeModTabs;
import Fennedor.fennedor_01.item.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's start: Forge constructs it and every deferred register joins the mod event bus here.
 */
@Mod("fennedor_01")
public class FennedorMod {
    public FennedorMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ModSounds.register(modEventBus);
        ModParticles.register(modEventBus);
        ModCreativeModTabs.register(modEventBus);
    }
}
