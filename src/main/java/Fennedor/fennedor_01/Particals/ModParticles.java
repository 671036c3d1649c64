/*
 * Declares a deferred particle-type registry for fennedor_01 holding one simple particle type,
 * void_particle, which the client later binds to a sprite-based provider.
 */
package Fennedor.fennedor_01.Particals;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the particle types of the mod under the "fennedor_01" namespace.
 */
public class ModParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "fennedor_01");


    /**
     * Its id is fennedor_01:void_particle. ModBusClientEvents registers VoidParticle.Provider
     * against it through a sprite set.
     */
    public static final RegistryObject<SimpleParticleType> VOID_PARTICLE =
            PARTICLE_TYPES.register("void_particle", () -> new SimpleParticleType(true));



    /**
     * Entries exist only after this links PARTICLE_TYPES to a bus that fires registry events.
     */
    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);

    }
}
