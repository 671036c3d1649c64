// Stand-in for the host's PackOutput: the folder a data run writes into.
package net.minecraft.data;

import java.nio.file.Path;

public class PackOutput {
    private final Path root;

    public PackOutput(Path root) {
        this.root = root;
    }

    public Path root() {
        return root;
    }
}
