// Stand-in for Minecraft 1.12.2 net.minecraft.client.renderer.OpenGlHelper: GL helpers; nothing is drawn.
package net.minecraft.client.renderer;

public class OpenGlHelper {
	// GL_TEXTURE1
	public static int field_77476_b = 33985;

	public static void func_77475_a(int target, float x, float y) {
	}
}
