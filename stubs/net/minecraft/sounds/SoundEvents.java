// Stand-in for the host's SoundEvents: the one game sound the mod plays, by its field name.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12010_ = SoundEvent.m_262824_(new ResourceLocation("f_12010_"));
}
