/*
 * Registers one creative tab under fennedor_01 through a DeferredRegister whose register(eventBus)
 * must be called during mod setup. The icon, title and contents are all supplied lazily, so the
 * item RegistryObjects are read only after items exist. The tab lists eight spawn eggs and then
 * the sword, in the order of the output calls; ModItems.GUARDIAN_SPAWN_EGG is not among them.
 */
package Fennedor.fennedor_01.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeModTabs {
	public static final DeferredRegister<CreativeModeTab> CREATIVE_MOD_TABS =
		    DeferredRegister.create(Registries.f_279569_, "fennedor_01"); 
	
	/**
	 * The builder lambda runs when the register fires, not at class load.
	 */
	public static final RegistryObject<CreativeModeTab> FENNEDOR_TAB =
		CREATIVE_MOD_TABS.register("fennedor_tab", () -> CreativeModeTab.builder()
		.m_257737_(()-> new ItemStack(ModItems.BEDROCK_GUARDIAN_SPAWN_EGG.get()))
		.m_257941_(Component.m_237113_("Mbt的人形怪")
		                    .m_130948_(Style.f_131099_.m_131148_(TextColor.m_131266_(0x2E8B57)))) // 绿色
				           .m_257501_((parameters, output) -> {
				        	    // Each call appends one stack; calling order is the order shown in
				        	    // the tab.
				        	    output.m_246326_(ModItems.WOOD_GUARDIAN_SPAWN_EGG.get());
				        	    output.m_246326_(ModItems.STONE_GUARDIAN_SPAWN_EGG.get());
				        	    output.m_246326_(ModItems.IRON_GOLEM_SPAWN_EGG.get());
				        	    output.m_246326_(ModItems.GOLD_GOLEM_SPAWN_EGG.get());
				        	    output.m_246326_(ModItems.DIAMOND_GOLEM_SPAWN_EGG.get());
                                output.m_246326_(ModItems.HACKER_GUARDIAN_SPAWN_EGG.get());
				        	    output.m_246326_(ModItems.NETHERITE_GUARDIAN_SPAWN_EGG.get());
				        	    output.m_246326_(ModItems.BEDROCK_GUARDIAN_SPAWN_EGG.get());
				        	   
				        	    
				        	    output.m_246326_(ModItems.CRAZY_SWORD.get());
				            })
		
		.m_257652_()); 
	/**
	 * Must receive the mod event bus; until then FENNEDOR_TAB has no value.
	 */
	public static void register(IEventBus eventBus) { 
		CREATIVE_MOD_TABS.register(eventBus); 		 
		} 
	            
}
