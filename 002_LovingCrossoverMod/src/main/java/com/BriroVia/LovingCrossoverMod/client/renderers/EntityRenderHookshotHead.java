package com.BriroVia.LovingCrossoverMod.client.renderers;

import com.BriroVia.LovingCrossoverMod.objects.entities.EntityHookshotHead;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class EntityRenderHookshotHead extends Render<EntityHookshotHead>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("lmmlcm:textures/entity/hookshot_head.png");

	public EntityRenderHookshotHead(RenderManager renderManagerIn)
	{
		super(renderManagerIn);
	}

	@Override
	public void func_76986_a(EntityHookshotHead entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		GL11.glPushMatrix();
		this.func_180548_c(entity);
		GL11.glTranslatef((float)x, (float)y, (float)z);
		GL11.glRotatef(180.0F - this.field_76990_c.field_78735_i, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef((float)(this.field_76990_c.field_78733_k.field_74320_O == 2 ? -1 : 1) * this.field_76990_c.field_78732_j, 1.0F, 0.0F, 0.0F);
		GL11.glScalef(0.5F, 0.5F, 0.5F);
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder bufferbuilder = tessellator.func_178180_c();
		bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181710_j);
		bufferbuilder.func_181662_b(-0.5D, -0.5D, 0.0D).func_187315_a(0.0D, 1.0D).func_181663_c(0.0F, 1.0F, 0.0F).func_181675_d();
		bufferbuilder.func_181662_b(0.5D, -0.5D, 0.0D).func_187315_a(1.0D, 1.0D).func_181663_c(0.0F, 1.0F, 0.0F).func_181675_d();
		bufferbuilder.func_181662_b(0.5D, 0.5D, 0.0D).func_187315_a(1.0D, 0.0D).func_181663_c(0.0F, 1.0F, 0.0F).func_181675_d();
		bufferbuilder.func_181662_b(-0.5D, 0.5D, 0.0D).func_187315_a(0.0D, 0.0D).func_181663_c(0.0F, 1.0F, 0.0F).func_181675_d();
		tessellator.func_78381_a();
		GL11.glPopMatrix();
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityHookshotHead entity)
	{
		return TEXTURE;
	}
}
