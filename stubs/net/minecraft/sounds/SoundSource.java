// Stand-in for the host's SoundSource: the sound categories used.
package net.minecraft.sounds;

public enum SoundSource {
    HOSTILE, NEUTRAL, PLAYERS
}
