/*
 * Defines one animation, one second long, that moves only "rightArm", taking its first component
 * from 0 to -85 and back.
 */
package Fennedor.fennedor_01.entity.Animations;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

public class HandsupAnimation {
	/**
	 * The timing splits into 0.5 to reach -85, 0.375 holding it until 0.875, then 0.125 to return
	 * to 0. The first and last keys use f_232230_, while the middle two use f_232229_.
	 */
	public static final AnimationDefinition handsup = AnimationDefinition.Builder.m_232275_(1f)
				.m_232279_("rightArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
						new Keyframe(0f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_),
						new Keyframe(0.5f, KeyframeAnimations.m_253186_(-85f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
						new Keyframe(0.875f, KeyframeAnimations.m_253186_(-85f, 0f, 0f), AnimationChannel.Interpolations.f_232229_),
						new Keyframe(1f, KeyframeAnimations.m_253186_(0f, 0f, 0f), AnimationChannel.Interpolations.f_232230_)
				))
				.m_232282_();
}
