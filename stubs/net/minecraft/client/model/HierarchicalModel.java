// Stand-in for the host's HierarchicalModel: a model with one root part, its parts found by name,
// and keyframe clips played onto them by an entity's animation state.
package net.minecraft.client.model;

import java.util.Optional;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    public abstract ModelPart m_142109_();

    @Override
    public ModelPart rootPart() {
        return m_142109_();
    }

    /** The first part of that name anywhere below the root. */
    public Optional<ModelPart> m_233393_(String name) {
        return m_142109_().m_171331_().flatMap(part -> Optional.ofNullable(part.children().get(name)).stream())
                .findFirst();
    }

    /** Brings the state's clock up to ageInTicks and, while it runs, adds the clip at its elapsed time. */
    protected void m_233381_(AnimationState state, AnimationDefinition definition, float ageInTicks) {
        state.m_216975_(ageInTicks, 1.0F);
        if (state.m_216984_()) KeyframeAnimations.animate(this, definition, state.m_216981_());
    }
}
