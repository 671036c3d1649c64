/*
 * Declares every item of this mod on one DeferredRegister: nine spawn eggs and one sword. Each egg
 * is a ForgeSpawnEggItem tied to a ModEntities entry plus two colours. Every entry is a supplier
 * run only when the register fires after register(eventBus), so ModEntities values need not be
 * resolved when this class loads. Registration order follows the field order. The creative tab
 * sets its own display order separately.
 */
package Fennedor.fennedor_01.item;

import Fennedor.fennedor_01.ModEntities;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All items are registered under the "fennedor_01" namespace. The first value of each spawn egg is
 * the outer (background) colour, and the second is the inner (spot) colour.
 */
public class ModItems {
	/**
	 * Entries become real items only after register() attaches this to the bus; calling
	 * RegistryObject.get() earlier throws.
	 */
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "fennedor_01");

	/**
	 * The entity is passed as a registry supplier, not a resolved EntityType, so the egg can be
	 * built before entity types are looked up.
	 */
	public static final RegistryObject<Item> GUARDIAN_SPAWN_EGG = ITEMS.register("guardian_spawn_egg", () -> new ForgeSpawnEggItem(
	        ModEntities.GUARDIAN,        
	        0x4A444A,             // 外圈（背景）颜色
	        0xEE5EEE,             // 内圈（花纹）颜色
	        new Item.Properties()
	));
	
	public static final RegistryObject<Item> IRON_GOLEM_SPAWN_EGG = ITEMS.register("iron_golem_spawn_egg", () -> new ForgeSpawnEggItem(
	        ModEntities.IRON_GOLEM,        
	        0xD2D2D2,             // 外圈（背景）颜色
	        0xA0A0A0,             // 内圈（花纹）颜色
	        new Item.Properties()
	));
	
	public static final RegistryObject<Item> GOLD_GOLEM_SPAWN_EGG = ITEMS.register("gold_golem_spawn_egg", () -> new ForgeSpawnEggItem(
	        ModEntities.GOLD_GOLEM,        
	        0xFFD700,             // 外圈（背景）颜色 金色
	        0xE6A817,             // 内圈（花纹）颜色
	        new Item.Properties()
	));
	
	public static final RegistryObject<Item> DIAMOND_GOLEM_SPAWN_EGG = ITEMS.register("diamond_golem_spawn_egg", () -> new ForgeSpawnEggItem(
	        ModEntities.DIAMOND_GOLEM,        
	        0x5CD6E0,             // 外圈（背景）颜色
	        0x3388AA,             // 内圈（花纹）颜色
	        new Item.Properties()
	));
	
	/**
	 * Colour pair follows the same outer/inner rule as the other eggs.
	 */
	public static final RegistryObject<Item> HACKER_GUARDIAN_SPAWN_EGG = ITEMS.register("hacker_guardian_spawn_egg", () -> new ForgeSpawnEggItem(
	        ModEntities.HACKER_GUARDIAN,        
	        0xF0FFFF,             // 外圈（背景）颜色
	        0x114514,             // 内圈（花纹）颜色
	        new Item.Properties()
	));
	public static final RegistryObject<Item> NETHERITE_GUARDIAN_SPAWN_EGG = ITEMS.register("netherite_guardian_spawn_egg", () -> new ForgeSpawnEggItem(
	        ModEntities.NETHERITE_GUARDIAN,        
	        0x333333,             // 外圈（背景）颜色
	        0xEEEEE3,             // 内圈（花纹）颜色
	        new Item.Properties()
	));
	/**
	 * Registry id is nether_star_sword although the field is CRAZY_SWORD; the world and resources
	 * see only the id string.
	 */
	public static final RegistryObject<Item> CRAZY_SWORD = ITEMS.register("nether_star_sword", () ->
    new CrazySwordItem(new Item.Properties()
    		.m_41487_(1)  // 最大堆叠数 1
            .m_41503_(1666) // 耐久
            .m_41486_() // 防火
            .m_41497_(Rarity.RARE))
    );
	/**
	 * The wood guardian egg registration starts on this same line, right after the bedrock egg's
	 * closing.
	 */
	public static final RegistryObject<Item> BEDROCK_GUARDIAN_SPAWN_EGG = ITEMS.register("bedrock_guardian_spawn_egg", () -> new ForgeSpawnEggItem(
	        ModEntities.BEDROCK_GUARDIAN,        
	        0xFFFFFF,             // 外圈（背景）颜色
	        0x000000,             // 内圈（花纹）颜色
	        new Item.Properties()
	));public static final RegistryObject<Item> WOOD_GUARDIAN_SPAWN_EGG = ITEMS.register("wood_guardian_spawn_egg", () -> new ForgeSpawnEggItem(
	        ModEntities.WOOD_GUARDIAN,        
	        0x9E5D2C,             // 外圈（背景）颜色
	        0x543017,             // 内圈（花纹）颜色
	        new Item.Properties()
	));
	/**
	 * Each id must be unique within the register; a duplicate name fails at registration.
	 */
	public static final RegistryObject<Item> STONE_GUARDIAN_SPAWN_EGG = ITEMS.register("stone_guardian_spawn_egg", () -> new ForgeSpawnEggItem(
	        ModEntities.STONE_GUARDIAN,        
	        0x696969,             // 外圈（背景）颜色
	        0x2B2B2B,             // 内圈（花纹）颜色
	        new Item.Properties()
	));


	/**
	 * Call once with the mod event bus; attaching the same register twice is rejected.
	 */
	public static void register(IEventBus eventBus) {
			ITEMS.register(eventBus);
}
}
