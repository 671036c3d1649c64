// Stand-in for the host's ParticleRenderType: how a particle's quads are drawn; only a name here.
package net.minecraft.client.particle;

public enum ParticleRenderType {
    f_107431_
}
