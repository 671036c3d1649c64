package Fennedor.fennedor_01.client.Particals;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A mote of the void: it drifts on the speed it was spawned with, slowing as it goes, and fades out
 * over its lifetime while stepping through the sprites of its set.
 */
public class VoidParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected VoidParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd);
        this.sprites = sprites;
        // 30 ticks, one and a half seconds.
        this.f_107225_ = 30;
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // The drift loses a tenth of its speed every tick, so the particle comes nearly to rest.
        this.f_107215_ *= 0.9D;
        this.f_107216_ *= 0.9D;
        this.f_107217_ *= 0.9D;
        // Fully opaque when spawned and invisible at the end of its life, e.g. 0.5 at age 15.
        this.f_107230_ = 1.0F - (float) this.f_107224_ / this.f_107225_;
        this.m_108339_(this.sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    /**
     * Built by registerSpriteSet with the sprites of void_particle; every particle it makes shares
     * that set.
     */
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                       double xd, double yd, double zd) {
            // The particle starts where it is asked to and with the speed it is given.
            return new VoidParticle(level, x, y, z, xd, yd, zd, this.sprites);
        }
    }
}
