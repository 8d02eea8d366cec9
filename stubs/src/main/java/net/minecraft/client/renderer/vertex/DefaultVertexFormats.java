// Stand-in for Minecraft 1.12.2 net.minecraft.client.renderer.vertex.DefaultVertexFormats: the vertex layouts the mod uses.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
	public static final VertexFormat field_181710_j = new VertexFormat();
}
