// Stand-in for Forge's ItemModelProvider: writes each model registerModels builds to assets/<modid>/models/item/<name>.json.
package net.minecraftforge.client.model.generators;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final Map<String, ItemModelBuilder> models = new LinkedHashMap<>();

    protected ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void registerModels();

    public ItemModelBuilder withExistingParent(String name, ResourceLocation parent) {
        // A repeated name replaces the earlier builder and no parent is checked, while the host's
        // provider reuses the builder and throws on a missing parent.
        ItemModelBuilder builder = new ItemModelBuilder(parent);
        models.put(name, builder);
        return builder;
    }

    @Override
    public void run(CachedOutput cache) throws IOException {
        models.clear();
        registerModels();
        Path dir = output.root().resolve("assets").resolve(modid).resolve("models").resolve("item");
        for (Map.Entry<String, ItemModelBuilder> m : models.entrySet()) {
            cache.write(dir.resolve(m.getKey() + ".json"), m.getValue().toJson().getBytes(StandardCharsets.UTF_8));
        }
    }
}
