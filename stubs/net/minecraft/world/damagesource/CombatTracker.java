// Stand-in for the host's CombatTracker: takes the damage records; nothing reads them here.
package net.minecraft.world.damagesource;

public class CombatTracker {
    public void m_289194_(DamageSource source, float amount) {
    }
}
