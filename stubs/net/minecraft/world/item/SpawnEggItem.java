// Stand-in for the host's SpawnEggItem: its two colours, and the spawn of its type into a level.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class SpawnEggItem extends Item {
    private final EntityType<?> defaultType;
    private final int backgroundColor;
    private final int highlightColor;

    public SpawnEggItem(@Nullable EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.defaultType = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    public int m_43211_(int tintIndex) {
        return tintIndex == 0 ? backgroundColor : highlightColor;
    }

    public EntityType<?> m_43228_(@Nullable CompoundTag tag) {
        return defaultType;
    }

    /** What using the egg on the ground does: a new entity of its type at that place. */
    @Nullable
    public Entity spawn(ServerLevel level, double x, double y, double z) {
        Entity entity = m_43228_(null).m_20615_(level);
        if (entity == null) return null;
        entity.m_6034_(x, y, z);
        return level.m_7967_(entity) ? entity : null;
    }
}
