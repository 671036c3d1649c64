package Fennedor.fennedor_01.datagen;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Bus Mod - Data generation. Only a data run posts GatherDataEvent; its output goes to
 * src/generated/resources, which ships with the mod.
 */
@Mod.EventBusSubscriber(modid = "fennedor_01", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {

    /**
     * Item models are client data, so the provider only runs when the run includes client data.
     */
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();

        generator.addProvider(event.includeClient(), new ModItemModelProvider(packOutput, existingFileHelper));
    }
}
