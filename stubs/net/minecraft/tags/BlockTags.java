// Stand-in for the host's BlockTags: Forge's create for a block tag.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static TagKey<Block> create(ResourceLocation location) {
        return new TagKey<>(location);
    }
}
