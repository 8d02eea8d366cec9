// Stand-in for Minecraft 1.12.2 net.minecraft.client.renderer.Tessellator: holds the one BufferBuilder; drawing clears it.
package net.minecraft.client.renderer;

public class Tessellator {
	private static final Tessellator INSTANCE = new Tessellator();
	private final BufferBuilder buffer = new BufferBuilder();

	public static Tessellator func_178181_a() {
		return INSTANCE;
	}

	public BufferBuilder func_178180_c() {
		return this.buffer;
	}

	public void func_78381_a() {
		this.buffer.func_178965_a();
	}
}
