// Stand-in for the host's BlockState: the block stepped on, with nothing kept.
package net.minecraft.world.level.block.state;

public class BlockState {
    public static final BlockState GROUND = new BlockState();
}
