/*
 * Holds three fixed keyframe animations, Attack01, Attack02 and Kick, each built once at class
 * load as a public constant with a length of 0.3333. Every channel names a model part ("body",
 * "head", "rightArm", "rightItem", "leftArm", "rightLeg") that the model using these definitions
 * must provide, pairs it with a target constant, and lists keyframes whose first argument is a
 * time in seconds. Key times fall on steps of about 0.0833, so 0.1667, 0.25 and 0.2917 are two,
 * three and three and a half steps.
 */
package Fennedor.fennedor_01.entity.Animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class BasicAttackAnimations {
    /**
     * Body and rightArm hold their first pose until 0.0833, then change by 0.25, and body's middle
     * component goes from 15 to -10, a swing of 25. Head keeps -12.5 at all three keys, so it
     * stays still for the whole clip. Only rightArm has a key at 0.3333, repeating its 0.25 value,
     * and its 0.0833 key uses f_232230_ instead of f_232229_. The two keys of rightItem differ
     * only by rounding (-1.3362 against -1.34), so it barely moves.
     */
    public static final AnimationDefinition Attack01 = AnimationDefinition.Builder.m_232275_(0.3333f)
		.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_,
				new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 15.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
				new Keyframe(0.0833f, KeyframeAnimations.m_253186_(0.0f, 15.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
				new Keyframe(0.25f, KeyframeAnimations.m_253186_(0.0f, -10.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
		))
		.m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
				new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, -12.5f, 0.0f), AnimationChannel.Interpolations.f_232229_),
				new Keyframe(0.0833f, KeyframeAnimations.m_253186_(0.0f, -12.5f, 0.0f), AnimationChannel.Interpolations.f_232229_),
				new Keyframe(0.25f, KeyframeAnimations.m_253186_(0.0f, -12.5f, 0.0f), AnimationChannel.Interpolations.f_232229_)
		))
		.m_232279_("rightArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
				new Keyframe(0.0f, KeyframeAnimations.m_253186_(-44.3129f, 8.8035f, 8.9092f), AnimationChannel.Interpolations.f_232229_),
				new Keyframe(0.0833f, KeyframeAnimations.m_253186_(-44.3129f, 8.8035f, 8.9092f), AnimationChannel.Interpolations.f_232230_),
				new Keyframe(0.25f, KeyframeAnimations.m_253186_(-26.1859f, 17.9828f, -63.4926f), AnimationChannel.Interpolations.f_232229_),
				new Keyframe(0.3333f, KeyframeAnimations.m_253186_(-26.1859f, 17.9828f, -63.4926f), AnimationChannel.Interpolations.f_232229_)
		))
		.m_232279_("rightItem", new AnimationChannel(AnimationChannel.Targets.f_232251_,
				new Keyframe(0.0f, KeyframeAnimations.m_253186_(-1.3362f, 0.5961f, -84.534f), AnimationChannel.Interpolations.f_232229_),
				new Keyframe(0.0833f, KeyframeAnimations.m_253186_(-1.34f, 0.6f, -84.53f), AnimationChannel.Interpolations.f_232229_)
		))
		.m_232282_();
	
	/**
	 * RightArm keeps its first pose until 0.1667, then only its first component changes, from
	 * -151.6232 to -39.1232, which is 112.5 within one 0.0833 step. Body's middle component runs
	 * 0, 10, -20.7156, then -2.4572 at 0.2917. LeftArm starts moving only after 0.1667, and
	 * rightItem is zero at both keys, so it adds no motion.
	 */
	public static final AnimationDefinition Attack02 = AnimationDefinition.Builder.m_232275_(0.3333f)
		.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_,
				new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
				new Keyframe(0.1667f, KeyframeAnimations.m_253186_(0.0f, 10.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
				new Keyframe(0.25f, KeyframeAnimations.m_253186_(5.344f, -20.7156f, -2.4783f), AnimationChannel.Interpolations.f_232229_),
				new Keyframe(0.2917f, KeyframeAnimations.m_253186_(7.4997f, -2.4572f, -0.6524f), AnimationChannel.Interpolations.f_232229_)
		))
		.m_232279_("rightArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
				new Keyframe(0.0f, KeyframeAnimations.m_253186_(-151.6232f, -15.345f, -19.3072f), AnimationChannel.Interpolations.f_232230_),
				new Keyframe(0.1667f, KeyframeAnimations.m_253186_(-151.6232f, -15.345f, -19.3072f), AnimationChannel.Interpolations.f_232229_),
				new Keyframe(0.25f, KeyframeAnimations.m_253186_(-39.1232f, -15.345f, -19.3072f), AnimationChannel.Interpolations.f_232229_)
		))
		.m_232279_("rightItem", new AnimationChannel(AnimationChannel.Targets.f_232251_,
				new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
				new Keyframe(0.1667f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
		))
		.m_232279_("leftArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
				new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
				new Keyframe(0.1667f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
				new Keyframe(0.2917f, KeyframeAnimations.m_253186_(16.5833f, -6.1689f, -12.2508f), AnimationChannel.Interpolations.f_232229_)
		))
		.m_232282_();
	
	/**
	 * RightLeg gets three channels under the same part name, one per target constant, each built
	 * with a different KeyframeAnimations helper. The first reaches -85 on the first component at
	 * 0.1667, the second holds zeros from a single key, and the third dips its middle value from
	 * 1.0 to 0.7 at 0.0833 and returns at 0.1667. No key lies after 0.1667, although the length is
	 * 0.3333.
	 */
	public static final AnimationDefinition Kick = AnimationDefinition.Builder.m_232275_(0.3333f)
		.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_,
				new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
				new Keyframe(0.1667f, KeyframeAnimations.m_253186_(-10.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
		))
		.m_232279_("rightArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
				new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
				new Keyframe(0.1667f, KeyframeAnimations.m_253186_(18.9962f, 1.1853f, 16.4844f), AnimationChannel.Interpolations.f_232229_)
		))
		.m_232279_("leftArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
				new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
				new Keyframe(0.1667f, KeyframeAnimations.m_253186_(15.1567f, -3.0466f, -8.6439f), AnimationChannel.Interpolations.f_232229_)
		))
		.m_232279_("rightLeg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
				new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
				new Keyframe(0.1667f, KeyframeAnimations.m_253186_(-85.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
		))
		.m_232279_("rightLeg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
				new Keyframe(0.0f, KeyframeAnimations.m_253126_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
		))
		.m_232279_("rightLeg", new AnimationChannel(AnimationChannel.Targets.f_232252_,
				new Keyframe(0.0f, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0), AnimationChannel.Interpolations.f_232229_),
				new Keyframe(0.0833f, KeyframeAnimations.m_253004_(1.0, 0.7, 1.0), AnimationChannel.Interpolations.f_232230_),
				new Keyframe(0.1667f, KeyframeAnimations.m_253004_(1.0, 1.0, 1.0), AnimationChannel.Interpolations.f_232229_)
		))
		.m_232282_();
	
}
