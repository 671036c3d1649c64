/*
 * Declares a guardian that keeps all of GuardianEntity's goals, parry, counter and dash, and
 * changes only numbers: its 300 health goes through the inherited protected constructor, and its
 * own attribute table stands in for the base one.
 */
package Fennedor.fennedor_01.entity.Guardians;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * The diamond guardian: the toughest of the plain guardians, with the same parry, counter and
 * dash.
 */
public class DiamondGuardian extends GuardianEntity {

    /**
     * The same value reaches the superclass constructor and the health attribute below, so the two
     * agree.
     */
    private static final float MAX_HEALTH = 300F;

    // ================== 构造 ==================

    public DiamondGuardian(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level, MAX_HEALTH);
    }

    // ================== 属性 ==================

    public static AttributeSupplier.Builder createAttributes() {
        // Static, so it hides GuardianEntity's table instead of overriding it; only callers naming
        // this class get these values.
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, MAX_HEALTH)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22281_, 16.0D)
                .m_22268_(Attributes.f_22284_, 18.0D)
                .m_22268_(Attributes.f_22278_, 0.7D);
    }
}
