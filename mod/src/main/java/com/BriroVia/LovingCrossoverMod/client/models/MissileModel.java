/*
 * Defines the missile's box model as a chain of nested parts rooted at bone, whose pivot sits 3
 * units along z. Only the root is rendered, and every child is drawn through it with its parent's
 * offsets added to its own.
 */
package com.BriroVia.LovingCrossoverMod.client.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class MissileModel extends ModelBase {
	private final ModelRenderer bone;
	private final ModelRenderer bone2;
	private final ModelRenderer bone3;
	private final ModelRenderer bone4;
	private final ModelRenderer bone5;

	public MissileModel() {
		// Texture sheet is 40 by 18 pixels.
		field_78090_t = 40;
		field_78089_u = 18;

		bone = new ModelRenderer(this);
		bone.func_78793_a(0.0F, 0.0F, 3.0F);
		// Main body: a 4x4x10 box spanning z from -8 to 2 around the pivot.
		bone.func_78784_a(0, 1).func_178769_a(-2.0F, -2.0F, -8.0F, 4, 4, 10, false);

		bone2 = new ModelRenderer(this);
		// Pivot is at (0, -24, -10) relative to bone, so boxes added with y 23 land at y -1 to 1
		// in bone's space, centred on the body.
		bone2.func_78793_a(0.0F, -24.0F, -10.0F);
		bone.func_78792_a(bone2);
		bone2.func_78784_a(0, 0).func_178769_a(-1.0F, 23.0F, 0.0F, 2, 2, 3, false);
		bone2.func_78784_a(26, 11).func_178769_a(-1.0F, 23.0F, 11.0F, 2, 2, 5, false);

		// bone3 and bone4 hold no boxes and only pass their zero offsets down to bone5.
		bone3 = new ModelRenderer(this);
		bone3.func_78793_a(0.0F, 0.0F, 0.0F);
		bone2.func_78792_a(bone3);
		

		bone4 = new ModelRenderer(this);
		bone4.func_78793_a(0.0F, 0.0F, 0.0F);
		bone3.func_78792_a(bone4);

		bone5 = new ModelRenderer(this);
		bone5.func_78793_a(0.0F, 0.0F, 0.0F);
		bone4.func_78792_a(bone5);
		// With every pivot between them at zero, this box sits at the same offset as bone2's
		// boxes.
		bone5.func_78784_a(18, 0).func_178769_a(-1.5F, 22.5F, 15.0F, 3, 3, 8, false);
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) { 
		this.bone.func_78785_a(scale);

	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
