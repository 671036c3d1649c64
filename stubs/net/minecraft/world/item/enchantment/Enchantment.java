// Stand-in for the host's Enchantment: a name.
package net.minecraft.world.item.enchantment;

public record Enchantment(String name) {
}
