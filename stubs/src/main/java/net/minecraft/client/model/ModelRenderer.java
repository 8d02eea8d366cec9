// Stand-in for Minecraft 1.12.2 net.minecraft.client.model.ModelRenderer: a model part with its boxes, rotation and children; nothing is drawn.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
	private int textureOffsetX;
	private int textureOffsetY;
	public float field_78795_f;
	public float field_78796_g;
	public float field_78808_h;
	public List<ModelBox> field_78804_l = new ArrayList<ModelBox>();
	public List<ModelRenderer> field_78805_m = new ArrayList<ModelRenderer>();

	/**
	 * Ignores the model; the game's constructor adds the part to it.
	 */
	public ModelRenderer(ModelBase model) {
	}

	public ModelRenderer(ModelBase model, int texOffX, int texOffY) {
		this(model);
		this.func_78784_a(texOffX, texOffY);
	}

	public ModelRenderer func_78784_a(int x, int y) {
		this.textureOffsetX = x;
		this.textureOffsetY = y;
		return this;
	}

	public ModelRenderer func_178769_a(float offX, float offY, float offZ, int width, int height, int depth, boolean mirrored) {
		this.field_78804_l.add(new ModelBox(this, this.textureOffsetX, this.textureOffsetY, offX, offY, offZ, width, height, depth, 0.0F, mirrored));
		return this;
	}

	public void func_78790_a(float offX, float offY, float offZ, int width, int height, int depth, float scaleFactor) {
		this.field_78804_l.add(new ModelBox(this, this.textureOffsetX, this.textureOffsetY, offX, offY, offZ, width, height, depth, scaleFactor, false));
	}

	/**
	 * Ignores the point; the game stores it as the pivot.
	 */
	public void func_78793_a(float rotationPointXIn, float rotationPointYIn, float rotationPointZIn) {
	}

	public void func_78792_a(ModelRenderer renderer) {
		this.field_78805_m.add(renderer);
	}

	public void func_78785_a(float scale) {
	}
}
