// Stand-in for the host's TextureSheetParticle: a particle showing one texture of its sprite set.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;

public abstract class TextureSheetParticle extends Particle {
    private ResourceLocation sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    /** The texture of the set for how far the particle is through its life. */
    protected void m_108339_(SpriteSet sprites) {
        this.sprite = sprites.m_5819_(f_107224_, f_107225_);
    }

    public ResourceLocation sprite() {
        return sprite;
    }
}
