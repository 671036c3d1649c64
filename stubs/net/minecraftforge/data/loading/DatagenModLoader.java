// Stand-in for Forge's data run: loads the mods, posts GatherDataEvent for client data on the mod bus, runs the generator.
package net.minecraftforge.data.loading;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.ModLoader;

public final class DatagenModLoader {
    private DatagenModLoader() {
    }

    /** Writes the mods' client data under output; prints and answers the files written. */
    public static List<Path> runDatagen(Path output) {
        DataGenerator generator = new DataGenerator(output);
        ModLoader.load().post(new GatherDataEvent(generator, new ExistingFileHelper(), true));
        List<Path> written = generator.run();
        for (Path file : written) System.out.println("wrote " + file);
        return written;
    }
}
