// Stand-in for Minecraft 1.12.2 net.minecraft.client.renderer.BufferBuilder: records the vertices put in it (position, texture, normal).
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
	private final List<double[]> vertices = new ArrayList<double[]>();
	private double[] vertex = new double[8];

	/**
	 * Ignores mode and format and clears; the game throws if already building.
	 */
	public void func_181668_a(int glMode, VertexFormat format) {
		this.func_178965_a();
	}

	public BufferBuilder func_181662_b(double x, double y, double z) {
		this.vertex[0] = x;
		this.vertex[1] = y;
		this.vertex[2] = z;
		return this;
	}

	public BufferBuilder func_187315_a(double u, double v) {
		this.vertex[3] = u;
		this.vertex[4] = v;
		return this;
	}

	public BufferBuilder func_181663_c(float x, float y, float z) {
		this.vertex[5] = x;
		this.vertex[6] = y;
		this.vertex[7] = z;
		return this;
	}

	public void func_181675_d() {
		this.vertices.add(this.vertex);
		this.vertex = new double[8];
	}

	public void func_178965_a() {
		this.vertices.clear();
		this.vertex = new double[8];
	}
}
