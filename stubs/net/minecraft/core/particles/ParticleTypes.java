// Stand-in for the host's ParticleTypes: the one game particle the mod sends, by its field name.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
    public static final SimpleParticleType f_123808_ = new SimpleParticleType(false);

    static {
        ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("f_123808_"), f_123808_);
    }
}
