// Stand-in for the host's SpriteSet: the textures of one particle type, in order.
package net.minecraft.client.particle;

import net.minecraft.resources.ResourceLocation;

public interface SpriteSet {
    /** The texture for a particle of that age out of that lifetime, from the first to the last. */
    ResourceLocation m_5819_(int age, int lifetime);
}
