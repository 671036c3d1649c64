// Stand-in for the host's Enchantments: the one the mod names, by its field name.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment f_44986_ = new Enchantment("f_44986_");
}
