/*
 * Builds a boomerang model from a jewel and two two-segment arms, all hung under a root part that
 * has no box. The constructor fixes the texture size, boxes, pivots and parent-child tree once.
 * Each render only sets the root's yaw from the entity's age and draws the root, which draws all
 * its children with it.
 */
package com.BriroVia.LovingCrossoverMod.client.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class BoomerangModel extends ModelBase {
	public ModelRenderer Main;
	public ModelRenderer Rarm1;
	public ModelRenderer Larm1;
	public ModelRenderer Jewel;
	public ModelRenderer Rarm2;
	public ModelRenderer Larm2;
	
	public BoomerangModel() {
		this.field_78090_t = 32;
		this.field_78089_u = 16;
		
		Main = new ModelRenderer(this, 0, 0);
		Main.func_78793_a(0.0F, 0.0F, 0.0F);
		Main.field_78795_f = 0.0000F;
		Main.field_78796_g = 0.0000F;
		Main.field_78808_h = 0.0000F;
		// This is the inflation passed to each box. The jewel grows 1.0 on every side, so its
		// 3x2x3 box draws as 5x4x5, while the arms use 0.95.
		float randombigscale = 1.0F;
		
		Jewel = new ModelRenderer(this, 18, 0);
		Jewel.func_78793_a(0.0F, 0.0F, 0.0F);
		Jewel.func_78790_a(-1.5F, -1.0F, -1.5F, 3, 2, 3, randombigscale);
		this.setRotateAngle(Jewel, 0.0000F, (float) (Math.PI/4), 0.0000F);
		
		randombigscale *= 0.95F;
		Larm1 = new ModelRenderer(this, 0, 0);
		Larm1.func_78793_a(0.0F, 0.0F, 0.0F);
		Larm1.func_78790_a(0.0F, -1.0F, -1.5F, 6, 2, 3, randombigscale);
		this.setRotateAngle(Larm1, 0.0000F, (float) -(Math.PI/4), 0.0000F);
		
		Rarm1 = new ModelRenderer(this, 0, 5);
		Rarm1.func_78793_a(0.0F, 0.0F, 0.0F);
		Rarm1.func_78790_a(0.0F, -1.0F, -1.5F, 6, 2, 3, randombigscale);
		this.setRotateAngle(Rarm1, 0.0000F, (float) -(Math.PI*3/4), 0.0000F);
		
		Rarm2 = new ModelRenderer(this, 0, 10);
		// The pivot sits 5 units along the parent arm's own x axis, inside the 6-long first
		// segment. So the second segment continues from near the tip of the first and turns with
		// it.
		Rarm2.func_78793_a(5.0F, 0.0F, 0.0F);
		Rarm2.func_78790_a(0.0F, -0.5F, -1.3F, 5, 1, 2, randombigscale);
		
		Larm2 = new ModelRenderer(this, 15, 5);
		Larm2.func_78793_a(5.0F, 0.0F, 0.0F);
		Larm2.func_78790_a(0.0F, -0.5F, -0.7F, 5, 1, 2, randombigscale);
		
		Main.func_78792_a(Larm1);
		Main.func_78792_a(Jewel);
		Main.func_78792_a(Rarm1);
		Rarm1.func_78792_a(Rarm2);
		Larm1.func_78792_a(Larm2);
	}	
	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scale) {
		// ticksExisted is an int, so the division truncates. At tick 7 the yaw is 3 radians, and
		// the value steps up once every two ticks.
		Main.field_78796_g = (entity.field_70173_aa/2);
		Main.func_78785_a(scale);
	}
	public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
    	modelRenderer.field_78795_f = x;
    	modelRenderer.field_78796_g = y;
    	modelRenderer.field_78808_h = z;
    }
}
