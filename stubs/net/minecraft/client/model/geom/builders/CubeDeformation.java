// Stand-in for the host's CubeDeformation: how much a box grows; no boxes are kept, so neither is the size.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public static final CubeDeformation f_171458_ = new CubeDeformation();

    public CubeDeformation m_171469_(float grow) {
        return this;
    }
}
