/*
 * Defines the grenade's box model: a flat 8x8x2 plate with a child part made of two smaller boxes.
 * Every part pivots at the origin, and all of them are drawn through the plate.
 */
package com.BriroVia.LovingCrossoverMod.client.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class GrenadeModel extends ModelBase {
	private final ModelRenderer bone6;
	private final ModelRenderer bone7;

	public GrenadeModel() {
		// Texture sheet is 43 by 23 pixels, and each box's texture offset below must fit inside
		// it.
		field_78090_t = 43;
		field_78089_u = 23;

		bone6 = new ModelRenderer(this);
		bone6.func_78793_a(0.0F, 0.0F, 0.0F);
		bone6.func_78784_a(0, 0).func_178769_a(-4.0F, -4.0F, 4.0F, 8, 8, 2, false);

		bone7 = new ModelRenderer(this);
		bone7.func_78793_a(0.0F, 0.0F, 0.0F);
		// As a child of bone6, bone7 is drawn whenever bone6 renders.
		bone6.func_78792_a(bone7);
		bone7.func_78784_a(0, 9).func_178769_a(-3.5F, -3.5F, -7.0F, 7, 7, 7, false);
		bone7.func_78784_a(21, 0).func_178769_a(-3.0F, -3.0F, -0.5F, 6, 6, 5, false);
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) { 
		this.bone6.func_78785_a(scale);

	}

	/**
	 * Sets a part's rotation angles, in radians, about its pivot.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
