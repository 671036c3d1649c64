// Stand-in for the host's MobEffectInstance: an effect by name.
package net.minecraft.world.effect;

public record MobEffectInstance(String effect, int duration) {
}
