/*
 * Builds a rocket model from five chained parts laid along the z axis. It draws the whole rocket
 * by rendering only the root, which carries the other four through the child links. The texture
 * size and all boxes are set once in the constructor.
 */
package com.BriroVia.LovingCrossoverMod.client.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class RocketModel extends ModelBase {
	private final ModelRenderer bone;
	private final ModelRenderer bone2;
	private final ModelRenderer bone3;
	private final ModelRenderer bone4;
	private final ModelRenderer bone5;

	public RocketModel() {
		field_78090_t = 40;
		field_78089_u = 30;

		bone = new ModelRenderer(this);
		bone.func_78793_a(0.0F, 0.0F, 0.0F);
		// The ModelBox arguments are texture u and v, corner, size, inflation and a mirror flag.
		// Inflation is 0 throughout.
		bone.field_78804_l.add(new ModelBox(bone, 0, 0, -2.0F, -2.0F, -17.0F, 4, 4, 10, 0.0F, false));

		bone2 = new ModelRenderer(this);
		// Boxes of this part and of every part below it are shifted by -10 on z. For example, the
		// 2x2x10 box at local z 2..12 ends up at -8..2.
		bone2.func_78793_a(0.0F, 0.0F, -10.0F);
		bone.func_78792_a(bone2);
		bone2.field_78804_l.add(new ModelBox(bone2, 8, 8, -2.5F, -2.5F, -1.0F, 5, 5, 1, 0.0F, false));
		bone2.field_78804_l.add(new ModelBox(bone2, 0, 0, -1.0F, -1.0F, -9.0F, 2, 2, 3, 0.0F, false));
		bone2.field_78804_l.add(new ModelBox(bone2, 0, 14, -1.0F, -1.0F, 2.0F, 2, 2, 10, 0.0F, false));

		bone3 = new ModelRenderer(this);
		bone3.func_78793_a(0.0F, 0.0F, 0.0F);
		// bone3 to bone5 have zero pivots, so their boxes share bone2's frame. bone5's box at
		// 27..30 therefore lands at 17..20.
		bone2.func_78792_a(bone3);
		bone3.field_78804_l.add(new ModelBox(bone3, 10, 14, -0.5F, -0.5F, 11.0F, 1, 1, 14, 0.0F, false));

		bone4 = new ModelRenderer(this);
		bone4.func_78793_a(0.0F, 0.0F, 0.0F);
		bone3.func_78792_a(bone4);
		bone4.field_78804_l.add(new ModelBox(bone4, 18, 0, -1.0F, -1.0F, 24.0F, 2, 2, 4, 0.0F, false));

		bone5 = new ModelRenderer(this);
		bone5.func_78793_a(0.0F, 0.0F, 0.0F);
		bone4.func_78792_a(bone5);
		bone5.field_78804_l.add(new ModelBox(bone5, 26, 22, -1.5F, -1.5F, 27.0F, 3, 3, 3, 0.0F, false));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scale) {
		bone.func_78785_a(scale);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
