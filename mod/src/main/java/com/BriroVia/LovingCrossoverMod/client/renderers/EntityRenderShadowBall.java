/*
 * Draws the shadow ball as a flat textured square that turns to face the viewer and grows as the
 * entity's startup counter runs. The render method binds a texture chosen from a frame number in
 * the entity's data. It then builds one quad, scales it by the startup fraction and draws it
 * blended at full brightness. This renderer only reads the frame and the startup count, so it
 * animates only as the entity updates those values.
 */
package com.BriroVia.LovingCrossoverMod.client.renderers;

import com.BriroVia.LovingCrossoverMod.objects.entities.EntityShadowBall;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class EntityRenderShadowBall extends Render<EntityShadowBall>{
	
		private static final ResourceLocation PROJECTILETEXTURE = new ResourceLocation("lmmlcm:textures/entity/shadowball.png");
		
		public EntityRenderShadowBall(RenderManager renderManagerIn)
		{
			super(renderManagerIn);
		}

		@Override
		public void func_76986_a(EntityShadowBall entity, double x, double y, double z, float entityYaw, float partialTicks)
		{
			GL11.glPushMatrix();
			// Binds the texture returned by the texture method below, so the quad shows the frame
			// that method picks.
			this.func_180548_c(entity);
			GL11.glEnable(GL11.GL_BLEND);
			float timeTimeStartup = 0;
			
			if(entity != null) {
				timeTimeStartup = entity.getEntityData().func_74762_e("lmmlcmTimeStartup");
			}
			
			// Turns the stored count into a fraction: a count of 5 with a TimeStartup of 10 gives
			// 0.5, and with no entity the value stays 0.
			timeTimeStartup = timeTimeStartup/EntityShadowBall.TimeStartup;
		    GL11.glTranslatef((float)x, (float)y, (float)z);
		    Tessellator tessellator = Tessellator.func_178181_a();
		    GL11.glRotatef(180.0F - this.field_76990_c.field_78735_i, 0.0F, 1.0F, 0.0F);
		    GL11.glRotatef((float)(this.field_76990_c.field_78733_k.field_74320_O == 2 ? -1 : 1) * -this.field_76990_c.field_78732_j, 1.0F, 0.0F, 0.0F);
		    BufferBuilder bufferbuilder = tessellator.func_178180_c();
		    tessellator.func_178180_c().func_181668_a(7, DefaultVertexFormats.field_181710_j);
		    GL11.glColor3f(1.0F, 1.0F, 1.0F);
		    bufferbuilder.func_181662_b(-0.5D, -0.5D, 0.0D).func_187315_a(0.0D, 1.0D).func_181663_c(0.0F, 1.0F*timeTimeStartup, 0.0F).func_181675_d();
		    bufferbuilder.func_181662_b(0.5D, -0.5D, 0.0D).func_187315_a(1.0D, 1.0D).func_181663_c(0.0F, 1.0F*timeTimeStartup, 0.0F).func_181675_d();
		    bufferbuilder.func_181662_b(0.5D, 0.5D, 0.0D).func_187315_a(1.0D, 0.0D).func_181663_c(0.0F, 1.0F*timeTimeStartup, 0.0F).func_181675_d();
		    bufferbuilder.func_181662_b(-0.5D, 0.5D, 0.0D).func_187315_a(0.0D, 0.0D).func_181663_c(0.0F, 1.0F*timeTimeStartup, 0.0F).func_181675_d();
		    
		    // This scale is set before the draw call, so it still shrinks the buffered quad; a
		    // fraction of 0 collapses it.
		    GL11.glScalef(timeTimeStartup,timeTimeStartup,timeTimeStartup);
		    
			// full brightness
			OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240.0F, 240.0F);

		    tessellator.func_78381_a();
		    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		    GL11.glDisable(GL11.GL_BLEND);
		    // Popping the matrix removes this quad's translation, rotation and scale before later
		    // renders.
		    GL11.glPopMatrix();
		    super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
		}

		@Override
		protected ResourceLocation func_110775_a(EntityShadowBall entity)
		{
			ResourceLocation temp = PROJECTILETEXTURE;
			int frame;
			
			if(entity != null) {
				frame = entity.getEntityData().func_74762_e("lmmlcmframe");
				// Each frame number has its own image, so frame 3 loads shadowball_3.png.
				temp = new ResourceLocation("lmmlcm:textures/entity/shadowball/shadowball_"+frame+".png");
			}
			
			return temp;
		}
}
