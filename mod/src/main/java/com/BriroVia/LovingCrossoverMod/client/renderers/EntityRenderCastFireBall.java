/*
 * Draws the cast fireball entity as a textured square through EntityRenderBullet.drawFacingQuad at
 * scale 1.0, one full unit wide. The entity goes to func_180548_c first, and the inherited step
 * runs last; func_110775_a always returns the same texture.
 */
package com.BriroVia.LovingCrossoverMod.client.renderers;

import com.BriroVia.LovingCrossoverMod.objects.entities.EntityFireballCast;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

public class EntityRenderCastFireBall extends Render<EntityFireballCast>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("lmmlcm:textures/entity/mage_fire_ball.png");

	public EntityRenderCastFireBall(RenderManager renderManagerIn)
	{
		super(renderManagerIn);
	}

	@Override
	public void func_76986_a(EntityFireballCast entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		this.func_180548_c(entity);
		EntityRenderBullet.drawFacingQuad(this.field_76990_c, x, y, z, 1.0F);
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityFireballCast entity)
	{
		return TEXTURE;
	}
}
