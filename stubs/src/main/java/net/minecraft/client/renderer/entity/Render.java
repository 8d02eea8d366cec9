// Stand-in for Minecraft 1.12.2 net.minecraft.client.renderer.entity.Render: an entity renderer; nothing is drawn.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {
	protected final RenderManager field_76990_c;

	protected Render(RenderManager renderManager) {
		this.field_76990_c = renderManager;
	}

	protected abstract ResourceLocation func_110775_a(T entity);

	/**
	 * Vanilla also binds the texture here; this stub only checks it for null.
	 */
	protected boolean func_180548_c(T entity) {
		return this.func_110775_a(entity) != null;
	}

	public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
	}
}
