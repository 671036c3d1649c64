/*
 * Generates the crazy sword's item model during data generation: a model named after the item's
 * registry id, parented to "item/handheld", whose single texture layer points at
 * "fennedor_01:item/nether_star_sword".
 */
package Fennedor.fennedor_01.datagen;

import Fennedor.fennedor_01.item.ModItems;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

@SuppressWarnings("removal")
public class ModItemModelProvider extends ItemModelProvider{
	public ModItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
		super(output, "fennedor_01", existingFileHelper);
	}
	
	@Override
	protected void registerModels() {
		// The texture path is given outright, so it does not follow the item's own name.
		withExistingParent(ModItems.CRAZY_SWORD.getId().m_135815_(),
				new ResourceLocation("item/handheld")).texture("layer0",
						new ResourceLocation("fennedor_01", "item/nether_star_sword"));
	}
	
	@Override
	public String m_6055_() {
		return "Item Models: fennedor_01";
	}

}
