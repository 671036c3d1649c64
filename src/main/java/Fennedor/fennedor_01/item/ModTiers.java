package Fennedor.fennedor_01.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.ForgeTier;

/**
 * Custom tool tiers for this mod.
 */
public class ModTiers {
	/**
	 * Incorrect-block tag is fennedor_01:incorrect_for_nether_star_tool. Repairs are done with the
	 * ingredient returned by the supplier below.
	 */
	public static final ForgeTier NETHER_STAR =  new ForgeTier(
            4, // 挖掘等级
            2031, // 耐久
            9.0F, // 挖掘速度
            12.0F, // 攻击伤害加成
            15, // 附魔能力
            BlockTags.create(new ResourceLocation("fennedor_01", "incorrect_for_nether_star_tool")),
           
            () -> Ingredient.m_43929_(new ItemLike[]{Items.f_42686_})
);

}
