// Stand-in for the host's ModelPart: a named tree of parts, each with the pose it was baked with and
// its current pose (offset in pixels, rotation in radians, scale); it holds no boxes and draws nothing.
package net.minecraft.client.model.geom;

import java.util.Collections;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import com.mojang.blaze3d.vertex.PoseStack;

public final class ModelPart {
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;
    public float xScale = 1.0F;
    public float yScale = 1.0F;
    public float zScale = 1.0F;
    private final PartPose bakedPose;
    private final Map<String, ModelPart> children;

    public ModelPart(PartPose bakedPose, Map<String, ModelPart> children) {
        this.bakedPose = bakedPose;
        this.children = children;
        m_233569_();
    }

    /** The direct child of that name; a missing name fails, as a model built on a wrong layer does. */
    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("No part named " + name);
        return child;
    }

    /** The direct children by name, for the host to print. */
    public Map<String, ModelPart> children() {
        return Collections.unmodifiableMap(children);
    }

    /** This part and every part below it. */
    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    public void m_233569_() {
        f_104200_ = bakedPose.x();
        f_104201_ = bakedPose.y();
        f_104202_ = bakedPose.z();
        f_104203_ = 0.0F;
        f_104204_ = 0.0F;
        f_104205_ = 0.0F;
        xScale = yScale = zScale = 1.0F;
    }

    public void m_104315_(ModelPart other) {
        f_104200_ = other.f_104200_;
        f_104201_ = other.f_104201_;
        f_104202_ = other.f_104202_;
        f_104203_ = other.f_104203_;
        f_104204_ = other.f_104204_;
        f_104205_ = other.f_104205_;
        xScale = other.xScale;
        yScale = other.yScale;
        zScale = other.zScale;
    }

    /** Moves the pose to this part's pivot (16 pixels a block), then turns and scales it. */
    public void m_104299_(PoseStack poseStack) {
        poseStack.pose().translate(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F)
                .rotateZYX(f_104205_, f_104204_, f_104203_).scale(xScale, yScale, zScale);
    }
}
