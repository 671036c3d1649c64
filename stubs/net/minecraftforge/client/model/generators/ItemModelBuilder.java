// Stand-in for Forge's ItemModelBuilder: an item model's parent and textures, as JSON.
package net.minecraftforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ItemModelBuilder {
    private final ResourceLocation parent;
    private final Map<String, ResourceLocation> textures = new LinkedHashMap<>();

    ItemModelBuilder(ResourceLocation parent) {
        this.parent = parent;
    }

    /**
     * Nothing checks that the texture exists, while the host's builder throws when no known
     * resource pack has it.
     */
    public ItemModelBuilder texture(String key, ResourceLocation texture) {
        textures.put(key, texture);
        return this;
    }

    String toJson() {
        StringBuilder json = new StringBuilder("{\n  \"parent\": \"" + parent + "\"");
        if (!textures.isEmpty()) {
            json.append(",\n  \"textures\": {");
            String sep = "\n";
            for (Map.Entry<String, ResourceLocation> t : textures.entrySet()) {
                json.append(sep).append("    \"").append(t.getKey()).append("\": \"").append(t.getValue()).append('"');
                sep = ",\n";
            }
            json.append("\n  }");
        }
        return json.append("\n}\n").toString();
    }
}
