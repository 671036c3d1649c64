// Stand-in for the host's KeyframeAnimations: keyframe values from degrees, pixels and scale
// factors, and the sampling that puts a clip at an elapsed time onto a model's parts.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.HierarchicalModel;

import org.joml.Vector3f;

public class KeyframeAnimations {

    /**
     * Adds every channel's value at the elapsed time to the part it names; a channel naming a part
     * the model lacks is skipped. Past its length a clip holds its pose at its length.
     */
    public static void animate(HierarchicalModel<?> model, AnimationDefinition definition, long elapsedMillis) {
        float seconds = Math.min(elapsedMillis / 1000.0F, definition.lengthInSeconds());
        for (Map.Entry<String, List<AnimationChannel>> bone : definition.boneAnimations().entrySet()) {
            model.m_233393_(bone.getKey()).ifPresent(part -> {
                for (AnimationChannel channel : bone.getValue()) {
                    channel.target().apply(part, sample(channel.keyframes(), seconds));
                }
            });
        }
    }

    /**
     * Before the first keyframe its value holds, after the last the last one's; between two, the
     * later keyframe's interpolation runs.
     */
    private static Vector3f sample(Keyframe[] frames, float seconds) {
        int to = 0;
        while (to < frames.length && frames[to].time() <= seconds) to++;
        if (to == 0 || to == frames.length) return new Vector3f(frames[Math.max(0, to - 1)].target());
        int from = to - 1;
        float t = (seconds - frames[from].time()) / (frames[to].time() - frames[from].time());
        return frames[to].interpolation().at(frames, from, to, t);
    }

    /** Degrees to radians. */
    public static Vector3f m_253186_(float x, float y, float z) {
        return new Vector3f(x, y, z).mul((float) Math.PI / 180F);
    }

    /** A position offset in pixels; y is flipped, since a part's y grows downwards. */
    public static Vector3f m_253126_(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    /** A scale factor, kept as its difference from 1 so that it adds onto the part's scale. */
    public static Vector3f m_253004_(double x, double y, double z) {
        return new Vector3f((float) (x - 1.0), (float) (y - 1.0), (float) (z - 1.0));
    }
}
