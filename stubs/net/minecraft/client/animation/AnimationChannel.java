// Stand-in for the host's AnimationChannel: the keyframes of one part property (position, rotation
// or scale), the ways a value moves between two keyframes, and how a sampled value is put on a part.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;

public record AnimationChannel(Target target, Keyframe... keyframes) {

    /** Adds a sampled value onto a part's current pose. */
    @FunctionalInterface
    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    /** The value a fraction t of the way from frames[from] to frames[to]. */
    @FunctionalInterface
    public interface Interpolation {
        Vector3f at(Keyframe[] frames, int from, int to, float t);
    }

    public static class Targets {
        public static final Target f_232250_ = (part, v) -> {
            part.f_104200_ += v.x;
            part.f_104201_ += v.y;
            part.f_104202_ += v.z;
        };
        public static final Target f_232251_ = (part, v) -> {
            part.f_104203_ += v.x;
            part.f_104204_ += v.y;
            part.f_104205_ += v.z;
        };
        public static final Target f_232252_ = (part, v) -> {
            part.xScale += v.x;
            part.yScale += v.y;
            part.zScale += v.z;
        };
    }

    public static class Interpolations {
        public static final Interpolation f_232229_ = (frames, from, to, t) ->
                new Vector3f(frames[from].target()).lerp(frames[to].target(), t);

        /** Catmull-Rom through the two keyframes, shaped by their neighbours (or themselves at an end). */
        public static final Interpolation f_232230_ = (frames, from, to, t) -> {
            Vector3f p0 = frames[Math.max(0, from - 1)].target();
            Vector3f p1 = frames[from].target();
            Vector3f p2 = frames[to].target();
            Vector3f p3 = frames[Math.min(frames.length - 1, to + 1)].target();
            return new Vector3f(spline(p0.x, p1.x, p2.x, p3.x, t), spline(p0.y, p1.y, p2.y, p3.y, t),
                    spline(p0.z, p1.z, p2.z, p3.z, t));
        };

        private static float spline(float p0, float p1, float p2, float p3, float t) {
            return 0.5F * (2 * p1 + (p2 - p0) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t * t
                    + (3 * p1 - p0 - 3 * p2 + p3) * t * t * t);
        }
    }
}
