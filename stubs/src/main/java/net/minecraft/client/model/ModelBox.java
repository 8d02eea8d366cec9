// Stand-in for Minecraft 1.12.2 net.minecraft.client.model.ModelBox: a textured box of a model part; only kept in the part's list.
package net.minecraft.client.model;

public class ModelBox {
	public ModelBox(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta, boolean mirror) {
	}
}
