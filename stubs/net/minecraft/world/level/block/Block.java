// Stand-in for the host's Block: only the type block tags name.
package net.minecraft.world.level.block;

public class Block {
}
