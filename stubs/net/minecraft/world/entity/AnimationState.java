// Stand-in for the host's AnimationState: whether an animation runs, and for how long it has run.
package net.minecraft.world.entity;

public class AnimationState {
    private static final long STOPPED = Long.MAX_VALUE;
    private long lastTime = STOPPED;
    private long accumulatedTime;

    public void m_216977_(int tick) {
        lastTime = tick * 50L;
        accumulatedTime = 0;
    }

    public void m_216982_(int tick) {
        if (!m_216984_()) m_216977_(tick);
    }

    public void m_216973_() {
        lastTime = STOPPED;
    }

    public boolean m_216984_() {
        return lastTime != STOPPED;
    }

    /** Adds the time since the last update, in milliseconds, scaled by the speed. */
    public void m_216975_(float ageInTicks, float speed) {
        if (!m_216984_()) return;
        long now = (long) (ageInTicks * 50f);
        accumulatedTime += (long) ((now - lastTime) * speed);
        lastTime = now;
    }

    public long m_216981_() {
        return accumulatedTime;
    }
}
