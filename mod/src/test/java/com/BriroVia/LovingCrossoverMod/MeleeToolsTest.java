/*
 * Tests melee items in a Host world: a maid with mobs placed nearby, items put in her hands or in
 * her avatar's inventory. Each test checks health, NBT rage and cooldowns, item damage and slot
 * contents after a set number of ticks.
 */
package com.BriroVia.LovingCrossoverMod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.BriroVia.LovingCrossoverMod.init.ModItems;

import net.blacklab.lmr.entity.littlemaid.EntityLittleMaid;
import net.blacklab.lmr.entity.littlemaid.EntityLittleMaidAvatarMP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.WorldServer;

/** The maid's knife, the frying pan, the Fierce Deity sword and the avatar's swipe. */
class MeleeToolsTest {
	/**
	 * Reads the float rage from the stack's tag; the stack must already have one.
	 */
	static float rage(ItemStack stack) {
		return stack.func_77978_p().func_74760_g("lmmlcmRage");
	}

	@Test
	void maidsKnifeGoesToTheOffHandAndSwipesAnEnemyInReach() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, -10);
		EntityLittleMaid maid = Host.maid(world, owner, 0, 0);
		Host.Mob mob = Host.mob(world, 0, 1.5);
		ItemStack knife = new ItemStack(ModItems.MAIDS_KNIFE);
		maid.getAvatar().field_71071_by.func_70299_a(5, knife);
		Host.tick(world, 2);
		assertSame(knife, maid.getAvatar().field_71071_by.func_70301_a(5), "a mob that is no enemy is left alone");
		assertEquals(20, mob.func_110143_aJ());

		// Once the mob targets the maid, the knife moves to her off hand and swipes for 1; rage
		// ends at 0.4 - 0.02 = 0.38 and the stack wears by 1.
		mob.func_70624_b(maid);
		Host.tick(world, 1);
		assertSame(knife, maid.func_184592_cb());
		assertEquals(19, mob.func_110143_aJ(), 1e-6, "a swipe of 1");
		assertEquals(31, maid.getEntityData().func_74762_e("SwipeCooldown"), "32, counted down at the tick's end");
		assertEquals(0.4F - 0.02F, rage(knife), 1e-6);
		assertEquals(1, knife.func_77952_i());

		Host.tick(world, 11);
		assertSame(knife, maid.getAvatar().field_71071_by.func_70301_a(5), "back in its slot 11 ticks later");
		assertTrue(maid.func_184592_cb().func_190926_b());
	}

	@Test
	void avatarHitWithTheKnifeFillsItsRageAndSwipesTheOthers() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, -10);
		EntityLittleMaid maid = Host.maid(world, owner, 0, 0);
		EntityLittleMaidAvatarMP avatar = maid.getAvatar();
		Host.Mob hit = Host.mob(world, 0, 1.5);
		Host.Mob beside = Host.mob(world, 1, 1.5);
		beside.func_70624_b(maid);
		ItemStack knife = new ItemStack(ModItems.MAIDS_KNIFE);
		avatar.func_184611_a(EnumHand.MAIN_HAND, knife);
		Host.tick(world, 2);
		// A direct left click adds 0.4 to the knife's rage (0.5 to 0.9) and swipes the mob beside
		// the struck one for 1 plus a 0.25 rage bonus; the struck mob's own damage is not part of
		// this call.
		knife.func_77973_b().onLeftClickEntity(knife, avatar, hit);
		assertEquals(0.5F + 0.4F, rage(knife), 1e-6);
		assertEquals(20, hit.func_110143_aJ(), "the struck one is left to the blow itself");
		assertEquals(20 - (1 + 0.25F), beside.func_110143_aJ(), 1e-6, "the swipe grows with the rage it had");

		ItemStack playerKnife = new ItemStack(ModItems.MAIDS_KNIFE);
		owner.func_184611_a(EnumHand.MAIN_HAND, playerKnife);
		playerKnife.func_77973_b().onLeftClickEntity(playerKnife, owner, hit);
		assertFalse(playerKnife.func_77942_o(), "no rage nor swipe for players");
	}

	@Test
	void fryingPanInTheAvatarsHandAutoSwipes() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, -10);
		EntityLittleMaid maid = Host.maid(world, owner, 0, 0);
		Host.Mob mob = Host.mob(world, 0, 1.5);
		// A second maid of the same owner one block away; the UUID match in TargetChecking must
		// keep the pan tied to its own maid.
		Host.maid(world, owner, -1, 0);
		ItemStack pan = new ItemStack(ModItems.FRYINGPAN);
		maid.func_184611_a(EnumHand.MAIN_HAND, pan);
		Host.tick(world, 2);
		// Aiming the maid at the mob makes it her enemy for TargetChecking, and the mob at z = 1.5
		// lies inside the attack box from -3 to 2.
		maid.func_70624_b(mob);
		Host.tick(world, 1);
		assertEquals(19, mob.func_110143_aJ(), 1e-6);
		assertEquals(32, pan.func_77978_p().func_74762_e("lmmlcmHitCooldown"));
		assertEquals(1, maid.func_184614_ca().func_190916_E(), "the pan outlasts its swipe");
		assertEquals(0, pan.func_77952_i(), "its one point of wear comes back in the same tick");

		// HitCooldown goes from 32 down to 1 over these 31 ticks, so no swipe yet; the next tick
		// takes it to 0 and swings again, 19 to 18.
		Host.tick(world, 31);
		mob.func_70012_b(0, 64, 1.5, 0, 0);
		assertEquals(19, mob.func_110143_aJ(), 1e-6, "cooling down");
		Host.tick(world, 1);
		assertEquals(18, mob.func_110143_aJ(), 1e-6);
	}

	@Test
	void fierceDeitySwordSpendsEnergyOnSwingsAndRegainsIt() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0, 0);
		ItemStack sword = new ItemStack(ModItems.FIERCEDEITY_SWORD);
		player.func_184611_a(EnumHand.MAIN_HAND, sword);
		// Each swing costs 30 damage: 30, 60, 90, then 100 at the cap. The fifth swing, starting
		// at 100, plays no sound, which leaves 4.
		player.func_184609_a(EnumHand.MAIN_HAND);
		assertEquals(30, sword.func_77952_i());
		for (int i = 0; i < 4; i++) player.func_184609_a(EnumHand.MAIN_HAND);
		assertEquals(100, sword.func_77952_i(), "capped at the maximum");
		assertEquals(4, world.sounds.size(), "no beam once it is spent");
		// Regains one point per tick: 100 to 90 over 10 ticks.
		Host.tick(world, 10);
		assertEquals(90, sword.func_77952_i());
		assertSame(sword, player.func_184614_ca());

		// Set for a single tick and reset to false afterwards.
		Main.cfg_ONLYMAIDS = true;
		try {
			Host.tick(world, 1);
		} finally {
			Main.cfg_ONLYMAIDS = false;
		}
		assertNotNull(player.func_70660_b(MobEffects.field_76437_t), "maid-only: weakness for a player wielding it");
	}
}
