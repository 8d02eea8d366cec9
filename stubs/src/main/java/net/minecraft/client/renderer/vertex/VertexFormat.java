// Stand-in for Minecraft 1.12.2 net.minecraft.client.renderer.vertex.VertexFormat: the layout of a vertex; here only a type.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
