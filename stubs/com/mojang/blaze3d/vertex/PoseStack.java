// Stand-in for the host's PoseStack: the transform model parts apply themselves to; nothing is drawn.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class PoseStack {
    private final Matrix4f pose = new Matrix4f();

    public Matrix4f pose() {
        return pose;
    }
}
