/*
 * Draws the boomerang entity with its own BoomerangModel instance and a fixed texture. The model
 * is only moved to the render offset and never rotated, so it looks the same whatever the entity's
 * heading.
 */
package com.BriroVia.LovingCrossoverMod.client.renderers;

import com.BriroVia.LovingCrossoverMod.client.models.BoomerangModel;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityBoomerang;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class EntityRenderBoomerang extends Render<EntityBoomerang>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("lmmlcm:textures/entity/boomerang.png");
	private final BoomerangModel model = new BoomerangModel();

	public EntityRenderBoomerang(RenderManager renderManagerIn)
	{
		super(renderManagerIn);
	}

	@Override
	public void func_76986_a(EntityBoomerang entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		// The push/pop pair keeps the translation local; super.func_76986_a runs after the pop, so
		// it sees the matrix exactly as it was on entry.
		GL11.glPushMatrix();
		this.func_180548_c(entity);
		GL11.glTranslatef((float)x, (float)y, (float)z);
		// 0.0625 is 1/16, the scale handed to the model; every other argument is zero.
		this.model.func_78088_a(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
		GL11.glPopMatrix();
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityBoomerang entity)
	{
		return TEXTURE;
	}
}
