// Stand-in for the host's Ingredient: the items that match.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.level.ItemLike;

public record Ingredient(List<ItemLike> items) {
    public static Ingredient m_43929_(ItemLike... items) {
        return new Ingredient(List.of(items));
    }
}
