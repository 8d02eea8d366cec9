/*
 * Binds eight projectile entity classes to renderer factories through Forge's RenderingRegistry.
 * RegisterEntityRender makes one registration per entity class. Each anonymous IRenderFactory
 * waits to build its renderer until Forge supplies a RenderManager, so no renderer exists at
 * registration time. With this factory form, Forge expects the call during pre-initialization,
 * before the render manager is created.
 */
package com.BriroVia.LovingCrossoverMod.util.handlers;

import com.BriroVia.LovingCrossoverMod.client.renderers.EntityRenderAlphArrow;
import com.BriroVia.LovingCrossoverMod.client.renderers.EntityRenderBoomerang;
import com.BriroVia.LovingCrossoverMod.client.renderers.EntityRenderBullet;
import com.BriroVia.LovingCrossoverMod.client.renderers.EntityRenderCastFireBall;
import com.BriroVia.LovingCrossoverMod.client.renderers.EntityRenderCastPriestBeam;
import com.BriroVia.LovingCrossoverMod.client.renderers.EntityRenderHookshotHead;
import com.BriroVia.LovingCrossoverMod.client.renderers.EntityRenderRocket;
import com.BriroVia.LovingCrossoverMod.client.renderers.EntityRenderShadowBall;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityAlphArrow;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityBoomerang;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityBullet;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityFireballCast;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityHookshotHead;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityPriestBeamCast;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityRocket;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityShadowBall;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class RenderHandler {

	/**
	 * Must run on the client only, because RenderingRegistry and the renderer classes belong to
	 * client code.
	 */
	public static void RegisterEntityRender() {
		// The factory's type argument matches the registered class, so createRenderFor may return
		// a renderer for that entity or for a supertype of it.
		RenderingRegistry.registerEntityRenderingHandler(EntityBullet.class, new IRenderFactory<EntityBullet>() {
			@Override
			public Render<? super EntityBullet> createRenderFor(RenderManager manager) {
				// Forge calls this later with the game's RenderManager, and each call builds a new
				// renderer object instead of sharing one.
				return new EntityRenderBullet(manager);
			}
		});

		// The order of these registrations does not matter, since each one targets a different
		// entity class.
		RenderingRegistry.registerEntityRenderingHandler(EntityAlphArrow.class, new IRenderFactory<EntityAlphArrow>() {
			@Override
			public Render<? super EntityAlphArrow> createRenderFor(RenderManager manager) {
				return new EntityRenderAlphArrow(manager);
			}
		});
		
		RenderingRegistry.registerEntityRenderingHandler(EntityPriestBeamCast.class, new IRenderFactory<EntityPriestBeamCast>() {
			@Override
			public Render<? super EntityPriestBeamCast> createRenderFor(RenderManager manager) {
				return new EntityRenderCastPriestBeam(manager);
			}
		});
		
		RenderingRegistry.registerEntityRenderingHandler(EntityFireballCast.class, new IRenderFactory<EntityFireballCast>() {
			@Override
			public Render<? super EntityFireballCast> createRenderFor(RenderManager manager) {
				return new EntityRenderCastFireBall(manager);
			}
		});
		
		RenderingRegistry.registerEntityRenderingHandler(EntityShadowBall.class, new IRenderFactory<EntityShadowBall>() {
			@Override
			public Render<? super EntityShadowBall> createRenderFor(RenderManager manager) {
				return new EntityRenderShadowBall(manager);
			}
		});
		
		RenderingRegistry.registerEntityRenderingHandler(EntityRocket.class, new IRenderFactory<EntityRocket>() {
			@Override
			public Render<? super EntityRocket> createRenderFor(RenderManager manager) {
				return new EntityRenderRocket(manager);
			}
		});
		
		RenderingRegistry.registerEntityRenderingHandler(EntityBoomerang.class, new IRenderFactory<EntityBoomerang>() {
			@Override
			public Render<? super EntityBoomerang> createRenderFor(RenderManager manager) {
				return new EntityRenderBoomerang(manager);
			}
		});
		
		// This is the last of the eight entries. A new projectile needs its own block here in the
		// same shape, or this handler assigns it no renderer.
		RenderingRegistry.registerEntityRenderingHandler(EntityHookshotHead.class, new IRenderFactory<EntityHookshotHead>() {
			@Override
			public Render<? super EntityHookshotHead> createRenderFor(RenderManager manager) {
				return new EntityRenderHookshotHead(manager);
			}
		});
	}

}
