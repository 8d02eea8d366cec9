/*
 * Draws the missile entity with a MissileModel aligned to its flight. The entity is handed to
 * func_180548_c inside a pushed matrix. The matrix is moved to the render offset, turned by yaw
 * minus 180 and tilted by a partial-tick pitch, and the model is drawn at 1/16 scale before the
 * matrix is popped.
 */
package com.BriroVia.LovingCrossoverMod.client.renderers;

import com.BriroVia.LovingCrossoverMod.client.models.MissileModel;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityMissile;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class EntityRenderMissile extends Render<EntityMissile>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("lmmlcm:textures/entity/missile.png");
	private final MissileModel model = new MissileModel();

	public EntityRenderMissile(RenderManager renderManagerIn)
	{
		super(renderManagerIn);
	}

	@Override
	public void func_76986_a(EntityMissile entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		GL11.glPushMatrix();
		this.func_180548_c(entity);
		GL11.glTranslatef((float)x, (float)y, (float)z);
		// the model points to -Z: turn it along the flight direction
		GL11.glRotatef(entityYaw - 180.0F, 0.0F, 1.0F, 0.0F);
		// The tilt is field_70127_C plus the change toward field_70125_A times partialTicks; from
		// 0 to 30 at partialTicks 0.25 this gives 7.5.
		GL11.glRotatef(entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks, 1.0F, 0.0F, 0.0F);
		this.model.func_78088_a(entity, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
		// The pop comes before super.func_76986_a so the inherited step is not affected by the
		// missile's turn.
		GL11.glPopMatrix();
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityMissile entity)
	{
		return TEXTURE;
	}
}
