// Stand-in for the host's Keyframe: a value at a time in seconds, and how the value is reached.
package net.minecraft.client.animation;

import org.joml.Vector3f;

public record Keyframe(float time, Vector3f target, AnimationChannel.Interpolation interpolation) {
}
