/*
 * Draws the bullet entity and hosts drawFacingQuad, the static sprite helper. The arrow, fireball,
 * priest-beam and hookshot-head renderers also call it, each with its own scale. Each caller hands
 * its entity to func_180548_c first. The helper then pushes the matrix, moves to the entity, turns
 * the square by two angles read from the render manager, scales it, emits one four-vertex textured
 * square and pops.
 */
package com.BriroVia.LovingCrossoverMod.client.renderers;

import com.BriroVia.LovingCrossoverMod.objects.entities.EntityBullet;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class EntityRenderBullet extends Render<EntityBullet>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("lmmlcm:textures/entity/bullet.png");

	public EntityRenderBullet(RenderManager renderManagerIn)
	{
		super(renderManagerIn);
	}

	@Override
	public void func_76986_a(EntityBullet entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		this.func_180548_c(entity);
		// Scale 0.25 gives a square a quarter of a unit wide.
		drawFacingQuad(this.field_76990_c, x, y, z, 0.25F);
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityBullet entity)
	{
		return TEXTURE;
	}

	/** A textured square facing the camera, as the projectiles' sprites are drawn. */
	static void drawFacingQuad(RenderManager renderManager, double x, double y, double z, float scale)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		GL11.glRotatef(180.0F - renderManager.field_78735_i, 0.0F, 1.0F, 0.0F);
		// When field_74320_O equals 2, the second rotation's angle is negated.
		GL11.glRotatef((float)(renderManager.field_78733_k.field_74320_O == 2 ? -1 : 1) * renderManager.field_78732_j, 1.0F, 0.0F, 0.0F);
		GL11.glScalef(scale, scale, scale);
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder bufferbuilder = tessellator.func_178180_c();
		// Each vertex chain below passes three coordinates, a texture pair in 0..1 and the vector
		// (0, 1, 0). The lower corners take v = 1 and the upper ones v = 0, so the image's top row
		// lands on the square's top edge.
		bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181710_j);
		bufferbuilder.func_181662_b(-0.5D, -0.5D, 0.0D).func_187315_a(0.0D, 1.0D).func_181663_c(0.0F, 1.0F, 0.0F).func_181675_d();
		bufferbuilder.func_181662_b(0.5D, -0.5D, 0.0D).func_187315_a(1.0D, 1.0D).func_181663_c(0.0F, 1.0F, 0.0F).func_181675_d();
		bufferbuilder.func_181662_b(0.5D, 0.5D, 0.0D).func_187315_a(1.0D, 0.0D).func_181663_c(0.0F, 1.0F, 0.0F).func_181675_d();
		bufferbuilder.func_181662_b(-0.5D, 0.5D, 0.0D).func_187315_a(0.0D, 0.0D).func_181663_c(0.0F, 1.0F, 0.0F).func_181675_d();
		tessellator.func_78381_a();
		GL11.glPopMatrix();
	}
}
