/*
 * Runs the mod's server-to-client messages end to end: a server world fires a hookshot or a shadow
 * ball, a client world holds copies of the same entities under the same ids, and running the
 * client's scheduled tasks applies what the server sent. The static world and player are shared by
 * the helpers and replaced by each call to setUp, so every test calls setUp before anything else.
 * The tests check that client copies take on the server's state, the caster link and the pull or
 * hold on the client player. They also check that a message naming an id the client world lacks
 * leaves the client as it was.
 */
package com.BriroVia.LovingCrossoverMod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityHookshotHead;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityShadowBall;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityShulker;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/** The five messages go from the server's entities through the channel to the client world. */
class NetworkTest {
	/** A player as the client sees it. */
	static class ClientPlayer extends EntityPlayer {
		ClientPlayer(World world, String name) {
			super(world, name);
		}

		/**
		 * EntityPlayer leaves these two methods abstract; answering false for both gives a
		 * concrete player that can be spawned into the client world.
		 */
		@Override
		public boolean func_175149_v() {
			return false;
		}

		@Override
		public boolean func_184812_l_() {
			return false;
		}
	}

	/**
	 * Shared by setUp and both fire helpers; each setUp replaces them, so a test works on the
	 * world it made last.
	 */
	static WorldServer world;
	static EntityPlayerMP player;

	/** A server world with an online player at the origin, and a fresh client world. */
	static WorldClient setUp() {
		world = Host.world();
		player = Host.player(world, "Steve", 0, 0);
		// The player is added to the server's own player list, not only spawned, so it counts as
		// online.
		world.func_73046_m().func_184103_al().func_181057_v().add(player);
		// Tasks still queued from an earlier test run here, before the new client world is
		// installed, so none of them reaches it.
		Minecraft.func_71410_x().runScheduledTasks();
		return Minecraft.func_71410_x().field_71441_e = new WorldClient("client");
	}

	/** The client's copy of a server entity: same id and position. */
	static <T extends Entity> T copy(WorldClient client, Entity of, T entity) {
		// The id is set before spawning so the client world files the copy under the server's id,
		// which is how the messages find it.
		entity.func_145769_d(of.func_145782_y());
		// Only position is copied, with zero angles; motion stays as built unless the test sets
		// it.
		entity.func_70012_b(of.field_70165_t, of.field_70163_u, of.field_70161_v, 0, 0);
		client.func_72838_d(entity);
		return entity;
	}

	/** A hookshot fired toward a shulker 5 blocks ahead (a target bigger than the player: it is pulled there). */
	static EntityHookshotHead fireHookshot() {
		// The shulker stands 5 blocks along +z, so a pull toward it shows up as positive z motion
		// on the player.
		EntityShulker shulker = new EntityShulker(world);
		shulker.func_70012_b(0, 64, 5, 0, 0);
		world.func_72838_d(shulker);
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.HOOKSHOT));
		ModItems.HOOKSHOT.func_77659_a(world, player, EnumHand.MAIN_HAND);
		Host.tick(world, 2);
		player.func_184597_cx();
		// Returns the first head among the world's loaded entities after two ticks, and fails the
		// test if there is none.
		for (Entity e : world.field_72996_f) if (e instanceof EntityHookshotHead) return (EntityHookshotHead) e;
		throw new AssertionError("no hookshot head");
	}

	static EntityShadowBall fireShadowBall() {
		// Turns on the creative flag of the player's capabilities, then uses the abilities item
		// and waits 20 ticks before searching for the ball.
		player.field_71075_bZ.field_75098_d = true;
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.MUMMAJIABILITIES));
		ModItems.MUMMAJIABILITIES.func_77659_a(world, player, EnumHand.MAIN_HAND);
		Host.tick(world, 20);
		player.func_184597_cx();
		for (Entity e : world.field_72996_f) if (e instanceof EntityShadowBall) return (EntityShadowBall) e;
		throw new AssertionError("no shadow ball");
	}

	@Test
	void hookshotHeadSendsItsStateAndPullsThePlayerOnTheClient() {
		WorldClient client = setUp();
		EntityHookshotHead head = fireHookshot();
		ClientPlayer clientPlayer = copy(client, player, new ClientPlayer(client, "Steve"));
		EntityHookshotHead clientHead = copy(client, head, new EntityHookshotHead(client));

		// Ticks one at a time, at most five, and stops as soon as the head has latched.
		for (int i = 0; i < 5 && !head.ComeBack; i++) Host.tick(world, 1);
		assertTrue(head.ComeBack, "the head latched on the shulker");
		// The client head does not follow the server one, so it is placed by hand at the server
		// head's position before the messages run.
		clientHead.func_70012_b(head.field_70165_t, head.field_70163_u, head.field_70161_v, 0, 0);
		Minecraft.func_71410_x().runScheduledTasks();
		assertEquals(2, head.RetractType);
		assertEquals(2, clientHead.getEntityData().func_74762_e("lmmlcmRetractionType"));
		assertTrue(clientHead.getEntityData().func_74767_n("lmmlcmIsComingBack"));
		// MessageServerActToClient: the client's player is the head's caster and is pulled toward it (+z)
		assertSame(clientPlayer, clientHead.thrower);
		// The pull gives the client player about 0.75 motion along z, toward the shulker, and none
		// along x.
		assertEquals(0.75, clientPlayer.field_70179_y, 0.05);
		assertEquals(0, clientPlayer.field_70159_w, 1e-6);
	}

	@Test
	void chargingShadowBallCorrectsCasterMotionAndPositionOnTheClient() {
		WorldClient client = setUp();
		EntityShadowBall ball = fireShadowBall();
		ClientPlayer clientPlayer = copy(client, player, new ClientPlayer(client, "Steve"));
		EntityShadowBall clientBall = copy(client, ball, new EntityShadowBall(client));
		// A nonzero z motion is set first so the 0 asserted later proves the message cleared it.
		clientBall.field_70179_y = 0.5;

		Host.tick(world, 1);
		Minecraft.func_71410_x().runScheduledTasks();
		assertSame(clientPlayer, clientBall.thrower);
		assertEquals(player.func_145782_y(), clientBall.getEntityData().func_74762_e("UserID"));
		assertEquals(0, clientBall.field_70179_y, 0, "held still while charging");
		// The thrower stands at z 0, so one block before it is z 1.0, and the client ball must
		// match all three server coordinates exactly.
		assertEquals(1.0, ball.field_70161_v, 1e-6, "one block before the thrower");
		assertEquals(ball.field_70165_t, clientBall.field_70165_t, 0);
		assertEquals(ball.field_70163_u, clientBall.field_70163_u, 0);
		assertEquals(ball.field_70161_v, clientBall.field_70161_v, 0);
	}

	@Test
	void messagesNamingEntitiesTheClientLacksChangeNothing() {
		// the client lacks the thrower: no caster, but the ball is still placed
		WorldClient client = setUp();
		EntityShadowBall ball = fireShadowBall();
		EntityShadowBall clientBall = copy(client, ball, new EntityShadowBall(client));
		Host.tick(world, 1);
		Minecraft.func_71410_x().runScheduledTasks();
		// With no client copy of the player the thrower stays null and no UserID key is written,
		// yet the ball is still moved to the server's position.
		assertNull(clientBall.thrower);
		assertFalse(clientBall.getEntityData().func_74764_b("UserID"));
		assertEquals(ball.field_70161_v, clientBall.field_70161_v, 0);

		// the client lacks the hookshot head: its player is not pulled
		client = setUp();
		EntityHookshotHead head = fireHookshot();
		ClientPlayer clientPlayer = copy(client, player, new ClientPlayer(client, "Steve"));
		// Four ticks bring the head to retraction type 2; with no client head to act on, the
		// client player's z motion stays 0.
		Host.tick(world, 4);
		assertEquals(2, head.RetractType);
		Minecraft.func_71410_x().runScheduledTasks();
		assertEquals(0, clientPlayer.field_70179_y, 0);
	}
}
