// Stand-in for the host's CombatTracker: counts the damage an entity took.
package net.minecraft.world.damagesource;

public class CombatTracker {
    private float recorded;

    public void m_289194_(DamageSource source, float amount) {
        recorded += amount;
    }

    public float recorded() {
        return recorded;
    }
}
