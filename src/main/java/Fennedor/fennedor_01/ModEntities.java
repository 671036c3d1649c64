/*
 * Declares a deferred entity-type registry for the fennedor_01 namespace and queues nine guardian
 * types in it, each made from its entity class constructor in the CREATURE category. Nothing is
 * built when the class loads: each supplier lambda runs only after register(eventBus) has handed
 * ENTITY_TYPES to an event bus and that bus fires the registry event. The client class
 * ModBusClientEvents reads these fields with get() to bind a renderer to each type, so it depends
 * on that registration having already run.
 */
package Fennedor.fennedor_01;

import Fennedor.fennedor_01.entity.Guardians.BedrockGuardian;
import Fennedor.fennedor_01.entity.Guardians.DiamondGuardian;
import Fennedor.fennedor_01.entity.Guardians.GoldGuardian;
import Fennedor.fennedor_01.entity.Guardians.GuardianEntity;
import Fennedor.fennedor_01.entity.Guardians.HackerGuardian;
import Fennedor.fennedor_01.entity.Guardians.IronGuardian;
import Fennedor.fennedor_01.entity.Guardians.NetheriteGuardian;
import Fennedor.fennedor_01.entity.Guardians.StoneGuardian;
import Fennedor.fennedor_01.entity.Guardians.WoodGuardian;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds every entity type of the mod under the "fennedor_01" namespace. Entries are only created
 * when Forge fires its registry event, so the RegistryObject fields below stay empty until then.
 */
public class ModEntities {

    /**
     * Every entry below is keyed by this namespace plus its own path. Register each entry on this
     * one instance, because only entries on an instance whose register(eventBus) ran ever get
     * created.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "fennedor_01");

    /**
     * The string passed to register becomes the registry path ("fennedor_01:guardian"). Renaming
     * it changes the saved id, so entities stored under the old name no longer load as this type.
     * All nine types share the same builder values.
     */
    public static final RegistryObject<EntityType<GuardianEntity>> GUARDIAN =
            ENTITY_TYPES.register("guardian", () ->
                    EntityType.Builder.m_20704_(GuardianEntity::new, MobCategory.CREATURE)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(8)
                            .m_20712_("guardian")
            );
    /**
     * Registry path iron_golem. The type is bound to IronGuardian's constructor; the
     * golem/guardian wording differs between the id and the class.
     */
    public static final RegistryObject<EntityType<IronGuardian>> IRON_GOLEM =
            ENTITY_TYPES.register("iron_golem", () ->
                    EntityType.Builder.m_20704_(IronGuardian::new, MobCategory.CREATURE)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(8)
                            .m_20712_("iron_golem")
            );


    /**
     * Registry path gold_golem, built with GoldGuardian::new, with the same builder calls as the
     * other entries.
     */
    public static final RegistryObject<EntityType<GoldGuardian>> GOLD_GOLEM =
            ENTITY_TYPES.register("gold_golem", () ->
                    EntityType.Builder.m_20704_(GoldGuardian::new, MobCategory.CREATURE)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(8)
                            .m_20712_("gold_golem")
            );

    /**
     * Registry path diamond_golem, built with DiamondGuardian::new.
     */
    public static final RegistryObject<EntityType<DiamondGuardian>> DIAMOND_GOLEM =
            ENTITY_TYPES.register("diamond_golem", () ->
                    EntityType.Builder.m_20704_(DiamondGuardian::new, MobCategory.CREATURE)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(8)
                            .m_20712_("diamond_golem")
            );

    /**
     * Registered under the path hacker_golem, not hacker_guardian as the field name suggests, so
     * commands, spawn data and saved entities refer to fennedor_01:hacker_golem.
     */
    public static final RegistryObject<EntityType<HackerGuardian>> HACKER_GUARDIAN =
            ENTITY_TYPES.register("hacker_golem", () ->
                    EntityType.Builder.m_20704_(HackerGuardian::new, MobCategory.CREATURE)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(8)
                            .m_20712_("hacker_golem")
            );

    /**
     * Registry path netherite_guardian, built with NetheriteGuardian::new.
     */
    public static final RegistryObject<EntityType<NetheriteGuardian>> NETHERITE_GUARDIAN =
            ENTITY_TYPES.register("netherite_guardian", () ->
                    EntityType.Builder.m_20704_(NetheriteGuardian::new, MobCategory.CREATURE)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(8)
                            .m_20712_("netherite_guardian")
            );

    /**
     * Registry path bedrock_guardian, built with BedrockGuardian::new.
     */
    public static final RegistryObject<EntityType<BedrockGuardian>> BEDROCK_GUARDIAN =
            ENTITY_TYPES.register("bedrock_guardian", () ->
                    EntityType.Builder.m_20704_(BedrockGuardian::new, MobCategory.CREATURE)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(8)
                            .m_20712_("bedrock_guardian")
            );

    /**
     * Registry path stone_guardian; on the client it pairs with the StoneGolem model and renderer
     * classes.
     */
    public static final RegistryObject<EntityType<StoneGuardian>> STONE_GUARDIAN =
            ENTITY_TYPES.register("stone_guardian", () ->
                    EntityType.Builder.m_20704_(StoneGuardian::new, MobCategory.CREATURE)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(8)
                            .m_20712_("stone_guardian")
            );

    /**
     * Registry path wood_guardian; on the client it pairs with the WoodGolem model and renderer
     * classes.
     */
    public static final RegistryObject<EntityType<WoodGuardian>> WOOD_GUARDIAN =
            ENTITY_TYPES.register("wood_guardian", () ->
                    EntityType.Builder.m_20704_(WoodGuardian::new, MobCategory.CREATURE)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(8)
                            .m_20712_("wood_guardian")
            );


    /**
     * Attaches the registry to the given bus. If this call is skipped, every RegistryObject above
     * stays empty and any get() on it fails.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
