/*
 * Walks every entity type, item and sound event registered under the fennedor_01 namespace and
 * checks that their textures, item models, sound files and lang keys are on the test classpath.
 * Every absent path or key is appended to missing rather than failing at once, so the single final
 * assertion reports all of them together.
 */
package Fennedor.fennedor_01;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

/** Every resource the mod names is on the classpath. */
class ResourcesTest {
    /**
     * A quoted namespace:path id, where the path may also hold slashes, such as
     * "fennedor_01:item/x".
     */
    static final Pattern ID = Pattern.compile("\"([a-z0-9_.-]+):([a-z0-9_./-]+)\"");
    final List<String> missing = new ArrayList<>();

    static String read(String path) throws IOException {
        try (InputStream in = ResourcesTest.class.getResourceAsStream("/" + path)) {
            // An absent resource reads as "", so later key searches in it find nothing and record
            // the key as missing instead of throwing.
            return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    void need(String path) {
        if (ResourcesTest.class.getResource("/" + path) == null) missing.add(path);
    }

    /** Each namespaced id listed in the first [...] or {...} after the key, as a file under dir. */
    void needListed(String json, String key, String dir, String ext) {
        // The optional brace lets backtracking handle both shapes: for "textures": {"layer0":
        // "fennedor_01:item/x"} the group is the object's body, and for "s": {"sounds":
        // ["fennedor_01:x"]} it is the list; with dir textures/ and .png the first id needs
        // assets/fennedor_01/textures/item/x.png.
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\\{?[^\\[{]*[\\[{]([^\\]}]*)").matcher(json);
        if (!m.find()) {
            missing.add(key);
            return;
        }
        for (Matcher id = ID.matcher(m.group(1)); id.find(); ) need("assets/" + id.group(1) + "/" + dir + id.group(2) + ext);
    }

    static List<ResourceLocation> ours(IForgeRegistry<?> r) {
        // Keys whose m_135827_ is fennedor_01, so vanilla and other mods' entries are not checked.
        return r.getKeys().stream().filter(k -> k.m_135827_().equals("fennedor_01")).toList();
    }

    @Test
    void everyNamedTextureSoundAndLangKeyExists() throws IOException {
        Boot b = new Boot();
        need("META-INF/mods.toml");
        need("pack.mcmeta");
        String lang = read("assets/fennedor_01/lang/en_us.json");
        for (ResourceLocation id : ours(ForgeRegistries.ENTITY_TYPES)) {
            Entity e = ForgeRegistries.ENTITY_TYPES.getValue(id).m_20615_(b.level);
            // The texture is asked of the renderer for a real instance made in b.level, so it is
            // the path that renderer would actually load.
            ResourceLocation t = Minecraft.getInstance().getRenderer(e).m_5478_(e);
            need("assets/" + t.m_135827_() + "/" + t.m_135815_());
            if (!lang.contains("\"entity.fennedor_01." + id.m_135815_() + "\"")) missing.add("lang entity " + id);
        }
        for (ResourceLocation id : ours(ForgeRegistries.ITEMS)) {
            String model = "assets/fennedor_01/models/item/" + id.m_135815_() + ".json";
            need(model);
            String json = read(model);
            // Models without a textures key are not searched, which would otherwise record
            // "textures" as missing.
            if (json.contains("\"textures\"")) needListed(json, "textures", "textures/", ".png");
            if (!lang.contains("\"item.fennedor_01." + id.m_135815_() + "\"")) missing.add("lang item " + id);
        }
        needListed(read("assets/fennedor_01/particles/void_particle.json"), "textures", "textures/particle/", ".png");
        String sounds = read("assets/fennedor_01/sounds.json");
        List<ResourceLocation> events = ours(ForgeRegistries.SOUND_EVENTS);
        for (ResourceLocation id : events) needListed(sounds, id.m_135815_(), "sounds/", ".ogg");
        // The count is fixed, so adding or removing a sound event fails here until the number
        // changes.
        assertEquals(13, events.size());
        // Comparing with an empty list prints every missing path and key in the failure message.
        assertEquals(List.of(), missing);
    }
}
