// Stand-in for the host's DamageSource: a damage type and the entity that caused it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final DamageType type;
    @Nullable
    private final Entity causing;

    public DamageSource(DamageType type, @Nullable Entity causing) {
        this.type = type;
        this.causing = causing;
    }

    public boolean m_269533_(TagKey<DamageType> tag) {
        return type.tags().contains(tag);
    }

    @Nullable
    public Entity m_7639_() {
        return causing;
    }
}
