/*
 * Hooks into the mod event bus instead of the Forge bus. It registers attribute sets for nine
 * entity types from ModEntities, each built from its guardian class's createAttributes() and
 * finished with m_22265_(). It also receives the creative tab content event and checks which tab
 * is being built.
 */
package Fennedor.fennedor_01.event;

import Fennedor.fennedor_01.ModEntities;
import Fennedor.fennedor_01.entity.Guardians.BedrockGuardian;
import Fennedor.fennedor_01.entity.Guardians.DiamondGuardian;
import Fennedor.fennedor_01.entity.Guardians.GoldGuardian;
import Fennedor.fennedor_01.entity.Guardians.GuardianEntity;
import Fennedor.fennedor_01.entity.Guardians.HackerGuardian;
import Fennedor.fennedor_01.entity.Guardians.IronGuardian;
import Fennedor.fennedor_01.entity.Guardians.NetheriteGuardian;
import Fennedor.fennedor_01.entity.Guardians.StoneGuardian;
import Fennedor.fennedor_01.entity.Guardians.WoodGuardian;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Bus Mod - Attributs & Creative Tab
 */
@Mod.EventBusSubscriber(modid = "fennedor_01", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModBusEvents {

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Each entry pairs one registered entity type with the finished attribute set from its
        // class's createAttributes(). The same createAttributes() call feeds each type once.
        event.put(ModEntities.GUARDIAN.get(), GuardianEntity.createAttributes().m_22265_());
        event.put(ModEntities.IRON_GOLEM.get(), IronGuardian.createAttributes().m_22265_());
        event.put(ModEntities.GOLD_GOLEM.get(), GoldGuardian.createAttributes().m_22265_());
        event.put(ModEntities.DIAMOND_GOLEM.get(), DiamondGuardian.createAttributes().m_22265_());
        event.put(ModEntities.HACKER_GUARDIAN.get(), HackerGuardian.createAttributes().m_22265_());
        event.put(ModEntities.NETHERITE_GUARDIAN.get(), NetheriteGuardian.createAttributes().m_22265_());
        event.put(ModEntities.BEDROCK_GUARDIAN.get(), BedrockGuardian.createAttributes().m_22265_());
        event.put(ModEntities.WOOD_GUARDIAN.get(), WoodGuardian.createAttributes().m_22265_());
        event.put(ModEntities.STONE_GUARDIAN.get(), StoneGuardian.createAttributes().m_22265_());
    }

    /**
     * Forge fires this once for each creative tab being filled. getTabKey tells which tab the
     * current call is for, so work meant for one tab must check it.
     */
    @SubscribeEvent
    public static void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256731_) {
        }
    }
}
