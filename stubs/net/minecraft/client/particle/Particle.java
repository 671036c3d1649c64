// Stand-in for the host's Particle: a client-side point that ages each tick, moves by its speed and
// is removed at the end of its lifetime; its fade is kept, nothing is drawn.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;

public abstract class Particle {
    protected double x;
    protected double y;
    protected double z;
    protected double f_107215_;
    protected double f_107216_;
    protected double f_107217_;
    protected int f_107224_;
    protected int f_107225_ = 20;
    protected float f_107230_ = 1.0F;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.f_107215_ = xd;
        this.f_107216_ = yd;
        this.f_107217_ = zd;
    }

    /** Moves by the speed, then ages; a particle that has lived its lifetime is removed. */
    public void m_5989_() {
        x += f_107215_;
        y += f_107216_;
        z += f_107217_;
        if (++f_107224_ >= f_107225_) m_107274_();
    }

    public void m_107274_() {
        removed = true;
    }

    public boolean m_107276_() {
        return !removed;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }


    public abstract ParticleRenderType m_7556_();
}
