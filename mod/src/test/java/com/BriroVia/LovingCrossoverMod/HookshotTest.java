/*
 * Checks the hookshot and longshot heads in server worlds that Host builds, with the hook's reach
 * set to 7 by a config file written once before any test runs. Each test fires with shoot, ticks
 * the world, finds the live head with head, and then checks the head's position, the hook's
 * damage, and the tags saved on the hook or the player. The latching test also builds a client
 * world and links it to the server by hand, copying the client player's position back onto the
 * server player after every tick. reach records the farthest +z a head gets before it comes back.
 */
package com.BriroVia.LovingCrossoverMod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityHookshotHead;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/** Hookshot and longshot heads fly, latch, pull, drag and retract. */
class HookshotTest {
	/**
	 * The head latches on a block of this wood material, while the stone from Host sends it back.
	 */
	static final Block PLANKS = new Block(Material.field_151575_d);
	@TempDir
	static Path configDir;

	/** The hooks take their reach from the config file. */
	@BeforeAll
	static void loadWithAHookshotRangeOf7() throws Exception {
		// The file must exist before Host.load reads this directory. Its range of 7 is what the
		// reach arithmetic in longshotReachesTwiceAsFar builds on.
		Files.write(configDir.resolve("lmmlcm.cfg"), "CrossoverWeapon {\n    I:Hookshot-Range=7\n}\n".getBytes("UTF-8"));
		Host.load(configDir.toFile());
	}

	/** The client's copy of a server player (as the host's entity tracker makes it). */
	static class ClientPlayer extends EntityPlayer {
		/**
		 * Copying the server player's id, UUID and position lets the client copy of the head, and
		 * the messages from the server, find this player as the same one.
		 */
		ClientPlayer(World world, EntityPlayer server) {
			super(world, server.func_70005_c_());
			func_145769_d(server.func_145782_y());
			func_184221_a(server.func_110124_au());
			func_70012_b(server.field_70165_t, server.field_70163_u, server.field_70161_v, 0, 0);
		}

		/**
		 * EntityPlayer declares this method and the next one abstract, so a concrete client player
		 * has to answer them; the test fixes both answers at false.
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
	 * Returns the first head in the world's loaded entity list, or null once the head is gone.
	 * Each test fires only one shot per world at a time, so the first head is the only one.
	 */
	static EntityHookshotHead head(World world) {
		for (Entity e : world.field_72996_f) if (e instanceof EntityHookshotHead) return (EntityHookshotHead) e;
		return null;
	}

	/** A player at (0.5, 0.5) looking toward +z holding a fresh hook; right-click, hold 3 ticks, let go. */
	static ItemStack shoot(WorldServer world, EntityPlayerMP player, Item item) {
		ItemStack hook = new ItemStack(item);
		player.func_184611_a(EnumHand.MAIN_HAND, hook);
		hook.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		// The head already exists when shoot returns; headOfAPlayerWhoLeftIsRemoved reads it
		// straight away.
		Host.tick(world, 3);
		player.func_184597_cx();
		return hook;
	}

	@Test
	void latchesOnWoodAndTheClientPullsThePlayerToIt() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0.5, 0.5);
		// The planks sit at z 8, one block above the floor row, in the path of a shot toward +z
		// from y 64.
		world.func_175656_a(new BlockPos(0, 65, 8), PLANKS.func_176223_P());
		ItemStack hook = shoot(world, player, ModItems.HOOKSHOT);
		Host.tick(world, 6);
		EntityHookshotHead head = head(world);
		assertEquals(1, head.RetractType, "latched on the planks");
		// The head stops at 8.75, inside the planks block, which spans 8 to 9.
		assertEquals(8.75, head.field_70161_v, 0.01);
		assertEquals(1, hook.func_77952_i());
		assertEquals(0.5, player.field_70161_v, 1e-6, "the server moves no player");

		// The client: its world shows the head (same id and UUID), the server's messages arrive at the start of each client
		// tick, its player's hookshot tick pulls it, and its moves go back to the server.
		WorldClient client = new WorldClient("client");
		// Installing the client world as the game's current world lets client-side code that looks
		// up the current world find it.
		Minecraft.func_71410_x().field_71441_e = client;
		// The client world gets its own floor along the path from z -2 to 10, so the pulled player
		// has ground under it the whole way.
		for (int z = -2; z <= 10; z++) client.func_175656_a(new BlockPos(0, 63, z), Host.STONE.func_176223_P());
		client.func_175656_a(new BlockPos(0, 65, 8), PLANKS.func_176223_P());
		ClientPlayer me = new ClientPlayer(client, player);
		me.func_184611_a(EnumHand.MAIN_HAND, hook.func_77946_l());
		client.func_72838_d(me);
		// The client head copies the server head's id, UUID and position, just as the entity
		// tracker would, so the server's messages reach it.
		EntityHookshotHead seen = new EntityHookshotHead(client);
		seen.func_145769_d(head.func_145782_y());
		seen.func_184221_a(head.func_110124_au());
		seen.func_70107_b(head.field_70165_t, head.field_70163_u, head.field_70161_v);
		client.func_72838_d(seen);
		// The order of steps matters: the server ticks, then its queued messages run, then the
		// client ticks. The server player then takes the client player's place; without that copy
		// the server never sees the player come within 2.5 blocks, and its head stays out.
		for (int t = 0; t < 10; t++) {
			Host.tick(world, 1);
			Minecraft.func_71410_x().runScheduledTasks();
			client.tick();
			player.func_70107_b(me.field_70165_t, me.field_70163_u, me.field_70161_v);
		}
		assertEquals(7.7, me.field_70161_v, 0.05, "pulled up against the planks");
		assertNull(head(world), "the server head retracts once the player is within 2.5");
		// Clearing the hook's tag takes one more server tick after the head retracts.
		Host.tick(world, 1);
		assertFalse(hook.func_77978_p().func_74764_b("lmmlcmHookshot"), "ready to shoot again");
	}

	@Test
	void stoneSendsItBackWithoutLatchingAndNoSecondShotMeanwhile() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0.5, 0.5);
		world.func_175656_a(new BlockPos(0, 65, 8), Host.STONE.func_176223_P());
		ItemStack hook = shoot(world, player, ModItems.HOOKSHOT);
		// One tick after the shot the head is still out, so this second use must be turned down.
		Host.tick(world, 1);
		hook.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		assertFalse(player.func_184587_cr(), "refused while the head is out");
		Host.tick(world, 5);
		assertNull(head(world));
		// A stone wall costs 3 damage, while a latch costs 1 and a mob hit costs 2.
		assertEquals(3, hook.func_77952_i(), "a wall costs 3");
		assertFalse(player.getEntityData().func_74764_b("lmmlcmHookshot_Grappled"));
		// After one more tick the hook takes a new use.
		Host.tick(world, 1);
		hook.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		assertTrue(player.func_184587_cr());
	}

	@Test
	void smallMobIsStunnedAndDraggedBackUnlessTheHitIsNullified() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0.5, 0.5);
		// The mob stands at z 5, straight in the head's path.
		Host.Mob mob = Host.mob(world, 0.5, 5);
		ItemStack hook = shoot(world, player, ModItems.HOOKSHOT);
		Host.tick(world, 4);
		assertSame(mob, head(world).GetTarget);
		// A mob at 20 health that ends at 17 has lost ceil(1.5 × 2) = 3.
		assertEquals(17, mob.func_110143_aJ(), 1e-6, "ceil(1.5 * 2)");
		assertEquals(100, mob.func_70660_b(MobEffects.field_76421_d).func_76458_c());
		assertEquals(100, mob.func_70660_b(MobEffects.field_76437_t).func_76458_c());
		assertEquals(2, hook.func_77952_i());
		Host.tick(world, 6);
		assertTrue(mob.field_70161_v < 2, "dragged to the player");

		WorldServer world2 = Host.world();
		EntityPlayerMP player2 = Host.player(world2, "Alex", 0.5, 0.5);
		Host.Mob god = Host.mob(world2, 0.5, 5);
		// A lmmlcmGODHOOD value of 3 on the mob makes it absorb the hit.
		god.getEntityData().func_74768_a("lmmlcmGODHOOD", 3);
		shoot(world2, player2, ModItems.HOOKSHOT);
		// The head is taken before the ticks, because once the hit is absorbed it is dead and
		// head(world) can no longer find it.
		EntityHookshotHead head = head(world2);
		Host.tick(world2, 4);
		assertTrue(head.field_70128_L, "an absorbed hit retracts the hook");
		assertEquals(20, god.func_110143_aJ());
		Host.tick(world2, 6);
		assertTrue(god.field_70161_v >= 5, "not dragged back");
	}

	@Test
	void longshotReachesTwiceAsFar() {
		// With a step of 1.5 per tick from z 0.5, the hookshot reaches 0.5 + 1.5 × 8 = 12.5. The
		// longshot's doubled life gives 0.5 + 1.5 × 15 = 23.
		assertEquals(0.5 + 1.5 * (7 + 1), reach(ModItems.HOOKSHOT), 1e-6, "7 ticks of life, then one step as it turns");
		assertEquals(0.5 + 1.5 * (2 * 7 + 1), reach(ModItems.LONGSHOT), 1e-6);
	}

	/** How far toward +z the head of a shot into the open goes. */
	static double reach(Item item) {
		// Host gives each call a fresh world, so the two hooks measured in the longshot test never
		// meet.
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0.5, 0.5);
		shoot(world, player, item);
		EntityHookshotHead head = head(world);
		double far = 0;
		// Sixty ticks cover the longshot's way out and back. The maximum is taken on every tick
		// because the head reverses at the far end.
		for (int t = 0; t < 60; t++) {
			Host.tick(world, 1);
			far = Math.max(far, head.field_70161_v);
		}
		assertTrue(head.field_70161_v < 2, "back at the player");
		return far;
	}

	@Test
	void headOfAPlayerWhoLeftIsRemoved() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0.5, 0.5);
		shoot(world, player, ModItems.HOOKSHOT);
		EntityHookshotHead head = head(world);
		Host.tick(world, 1);
		assertFalse(head.field_70128_L);
		// The player is taken out of the loaded entity list directly. The head sees its owner gone
		// on the very next tick.
		world.field_72996_f.remove(player);
		Host.tick(world, 1);
		assertTrue(head.field_70128_L);
	}
}
