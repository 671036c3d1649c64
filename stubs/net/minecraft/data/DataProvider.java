// Stand-in for the host's DataProvider: a named producer of files for a data run.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
    void run(CachedOutput output) throws IOException;

    String m_6055_();
}
