package Fennedor.fennedor_01.entity.Animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Guard, counter and dash moves; times are in seconds, rotation values in degrees per axis and
 * position values in pixels. Every clip lasts 0.5 s: the guardians time their moves by these
 * lengths, so a length changed here changes how long the move runs.
 */
public class ParryAnimation {
    /**
     * The guard goes up within 0.1667 s and holds to the end: the right arm is raised forward and
     * swung 40 degrees across the body, the left arm braces it, the body turns 20 degrees into the
     * guard and the feet part. The head is left alone, since the hat would not follow it.
     */
    public static final AnimationDefinition parry = AnimationDefinition.Builder.m_232275_(0.5f)
        .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.1667f, KeyframeAnimations.m_253186_(0.0f, 20.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
        ))
        .m_232279_("rightArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.1667f, KeyframeAnimations.m_253186_(-85.0f, -40.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.5f, KeyframeAnimations.m_253186_(-85.0f, -40.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
        ))
        .m_232279_("leftArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.1667f, KeyframeAnimations.m_253186_(-60.0f, 30.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.5f, KeyframeAnimations.m_253186_(-60.0f, 30.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
        ))
        .m_232279_("rightLeg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.1667f, KeyframeAnimations.m_253186_(12.5f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
        ))
        .m_232279_("leftLeg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.1667f, KeyframeAnimations.m_253186_(-12.5f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
        ))
        .m_232282_();

    /**
     * Starts in the guard pose of parry and cuts from it: the right arm rises to -150 degrees by
     * 0.125 s, strikes down and outward by 0.25 s while the body unwinds from 20 to -25 degrees of
     * yaw, and everything is back at rest at 0.5 s.
     */
    public static final AnimationDefinition counterAttack = AnimationDefinition.Builder.m_232275_(0.5f)
        .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 20.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.125f, KeyframeAnimations.m_253186_(0.0f, 25.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.25f, KeyframeAnimations.m_253186_(5.0f, -25.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.5f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
        ))
        .m_232279_("rightArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(-85.0f, -40.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.125f, KeyframeAnimations.m_253186_(-150.0f, -20.0f, 10.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.25f, KeyframeAnimations.m_253186_(-30.0f, 30.0f, -20.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.5f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
        ))
        .m_232279_("leftArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(-60.0f, 30.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.25f, KeyframeAnimations.m_253186_(20.0f, 0.0f, -10.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.5f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
        ))
        .m_232279_("rightLeg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(12.5f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.25f, KeyframeAnimations.m_253186_(-20.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.5f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
        ))
        .m_232279_("leftLeg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(-12.5f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.25f, KeyframeAnimations.m_253186_(15.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.5f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
        ))
        .m_232282_();

    /**
     * Leaning run: the body tips 25 degrees forward by 0.0833 s and stays there, both arms sweep back
     * and out, and the legs make one full stride, crossing at 0.125 s and 0.375 s and back where
     * they began at 0.5 s, so a dash that runs on restarts in step.
     */
    public static final AnimationDefinition Dash = AnimationDefinition.Builder.m_232275_(0.5f)
        .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.0833f, KeyframeAnimations.m_253186_(25.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
        ))
        .m_232279_("rightArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.0833f, KeyframeAnimations.m_253186_(50.0f, 0.0f, 15.0f), AnimationChannel.Interpolations.f_232230_)
        ))
        .m_232279_("leftArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.0833f, KeyframeAnimations.m_253186_(50.0f, 0.0f, -15.0f), AnimationChannel.Interpolations.f_232230_)
        ))
        .m_232279_("rightLeg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(-45.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.25f, KeyframeAnimations.m_253186_(35.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.5f, KeyframeAnimations.m_253186_(-45.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
        ))
        .m_232279_("leftLeg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(35.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.25f, KeyframeAnimations.m_253186_(-45.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
                new Keyframe(0.5f, KeyframeAnimations.m_253186_(35.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
        ))
        .m_232282_();

    /**
     * Crouched wind-up before a dash: by 0.25 s the upper body has dropped 2 pixels and tipped 30
     * degrees forward, the arms are drawn back and the right leg is set forward; the pose is held
     * to 0.5 s, where Dash takes over.
     */
    public static final AnimationDefinition dashReady = AnimationDefinition.Builder.m_232275_(0.5f)
        .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.25f, KeyframeAnimations.m_253186_(30.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
        ))
        // The upper parts drop together so they stay joined; y is up here. The models copy the hat
        // from the head before any clip runs, so the hat needs its own channel.
        .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                new Keyframe(0.0f, KeyframeAnimations.m_253126_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.25f, KeyframeAnimations.m_253126_(0.0f, -2.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
        ))
        .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                new Keyframe(0.0f, KeyframeAnimations.m_253126_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.25f, KeyframeAnimations.m_253126_(0.0f, -2.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
        ))
        .m_232279_("hat", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                new Keyframe(0.0f, KeyframeAnimations.m_253126_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.25f, KeyframeAnimations.m_253126_(0.0f, -2.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
        ))
        .m_232279_("rightArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.25f, KeyframeAnimations.m_253186_(35.0f, 0.0f, 20.0f), AnimationChannel.Interpolations.f_232230_)
        ))
        .m_232279_("rightArm", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                new Keyframe(0.0f, KeyframeAnimations.m_253126_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.25f, KeyframeAnimations.m_253126_(0.0f, -2.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
        ))
        .m_232279_("leftArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.25f, KeyframeAnimations.m_253186_(35.0f, 0.0f, -20.0f), AnimationChannel.Interpolations.f_232230_)
        ))
        .m_232279_("leftArm", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                new Keyframe(0.0f, KeyframeAnimations.m_253126_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.25f, KeyframeAnimations.m_253126_(0.0f, -2.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
        ))
        .m_232279_("rightLeg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.25f, KeyframeAnimations.m_253186_(-30.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
        ))
        .m_232279_("leftLeg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(0.25f, KeyframeAnimations.m_253186_(20.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
        ))
        .m_232282_();
}
