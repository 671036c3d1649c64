package Fennedor.fennedor_01.client.entity;

import Fennedor.fennedor_01.entity.Guardians.StoneGuardian;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Plain humanoid model of StoneGuardian; HumanoidModel looks up and poses its parts.
 */
public class StoneGolemModel extends HumanoidModel<StoneGuardian> {

    public StoneGolemModel(ModelPart root) {
        super(root);
    }

    /**
     * The humanoid mesh with no deformation and no offset, on a 64x64 texture.
     */
    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64);
    }
}
