/*
 * Draws the arrow entity as a flat textured square. It passes the entity to func_180548_c, then
 * calls the shared quad helper in EntityRenderBullet, then runs the inherited step; func_110775_a
 * supplies the one fixed texture.
 */
package com.BriroVia.LovingCrossoverMod.client.renderers;

import com.BriroVia.LovingCrossoverMod.objects.entities.EntityAlphArrow;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class EntityRenderAlphArrow extends Render<EntityAlphArrow>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("lmmlcm:textures/entity/alphyna_arrow.png");

	public EntityRenderAlphArrow(RenderManager renderManagerIn)
	{
		super(renderManagerIn);
	}

	@Override
	public void func_76986_a(EntityAlphArrow entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		this.func_180548_c(entity);
		// Scale 0.5 makes the square 0.5 units wide, because the helper's square spans -0.5 to 0.5
		// before scaling.
		EntityRenderBullet.drawFacingQuad(this.field_76990_c, x, y, z, 0.5F);
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityAlphArrow entity)
	{
		return TEXTURE;
	}
}
