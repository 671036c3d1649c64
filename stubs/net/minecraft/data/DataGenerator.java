// Stand-in for the host's DataGenerator: the providers added to run, run in order into one output.
package net.minecraft.data;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path root) {
        this.output = new PackOutput(root);
    }

    public PackOutput getPackOutput() {
        return output;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    /** Runs every added provider; answers the files written. */
    public List<Path> run() {
        CachedOutput cache = new CachedOutput();
        for (DataProvider provider : providers) {
            try {
                provider.run(cache);
            } catch (IOException e) {
                throw new UncheckedIOException(provider.m_6055_() + " failed", e);
            }
        }
        return cache.written();
    }
}
