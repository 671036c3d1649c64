// Stand-in for the host's ParticleOptions: what a particle sent to players is made of.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> m_6012_();
}
