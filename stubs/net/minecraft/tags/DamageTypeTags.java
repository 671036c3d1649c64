// Stand-in for the host's DamageTypeTags: the projectile tag.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
    public static final TagKey<DamageType> f_268524_ = new TagKey<>(new ResourceLocation("is_projectile"));
}
