/*
 * JUnit tests that fire the Alphyna bow from maids' avatars in a Host world. They check the arrows
 * spawned, the fire on arrows and targets, the ammunition used and the rage meter. Shots go
 * through MaidStaffsTest.cast with 25 as its last argument. MaidStaffsTest.all then gathers the
 * EntityAlphArrow entities that exist afterwards.
 */
package com.BriroVia.LovingCrossoverMod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityAlphArrow;

import net.blacklab.lmr.entity.littlemaid.EntityLittleMaid;
import net.blacklab.lmr.entity.littlemaid.EntityLittleMaidAvatarMP;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

/** The Alphyna bow of the maids and its burning arrows. */
class AlphynaBowTest {
	@Test
	void firesABurningArrowThatHurtsTheEnemyAndUsesOneArrow() {
		WorldServer world = Host.world();
		EntityLittleMaid maid = Host.maid(world, Host.player(world, "Steve", -3, 0), 0, 0);
		Host.Mob mob = Host.mob(world, 0, 8);
		mob.func_70624_b(maid);
		// The stack is kept so that its count can be read after the shot. One arrow used turns 5
		// into 4.
		ItemStack arrows = new ItemStack(Items.field_151032_g, 5);
		maid.getAvatar().field_71071_by.func_70299_a(5, arrows);
		MaidStaffsTest.cast(world, maid.getAvatar(), new ItemStack(ModItems.ALPHYNABOW), 25);

		List<EntityAlphArrow> shot = MaidStaffsTest.all(world, EntityAlphArrow.class);
		assertEquals(1, shot.size());
		assertTrue(shot.get(0).func_70027_ad());
		assertEquals(4, arrows.func_190916_E());
		Host.tick(world, 5);
		assertTrue(shot.get(0).field_70128_L);
		// 14 or less left means at least 6 damage from a mob that starts at 20, the 3 x 2 of the
		// message.
		assertTrue(mob.func_110143_aJ() <= 14.0F, "3 x 2, critical");
		assertTrue(mob.func_70027_ad());
	}

	@Test
	void maidShootsOnceAtATargetHighAboveHer() {
		WorldServer world = Host.world();
		EntityLittleMaid maid = Host.maid(world, Host.player(world, "Steve", -3, 0), 0, 0);
		Host.Mob mob = Host.mob(world, 0, 2);
		// The stone block holds the mob on a ledge above the maid. The check is that a high target
		// still costs one arrow, not one arrow a tick.
		world.func_175656_a(new BlockPos(0, 71, 2), Host.STONE.func_176223_P());
		mob.func_70107_b(0.5, 72, 1.9);                                    // on a ledge, in her sight
		maid.func_70624_b(mob);
		ItemStack arrows = new ItemStack(Items.field_151032_g, 5);
		maid.getAvatar().field_71071_by.func_70299_a(5, arrows);
		MaidStaffsTest.cast(world, maid.getAvatar(), new ItemStack(ModItems.ALPHYNABOW), 25);
		assertEquals(4, arrows.func_190916_E(), "one arrow, not one a tick");
	}

	@Test
	void withoutArrowsTheBowNeitherDrawsNorShoots() {
		WorldServer world = Host.world();
		EntityLittleMaidAvatarMP avatar = Host.maid(world, Host.player(world, "Steve", -3, 0), 0, 0).getAvatar();
		ItemStack bow = new ItemStack(ModItems.ALPHYNABOW);
		// With no arrows in the inventory, using the bow must leave func_184587_cr false.
		avatar.func_184611_a(EnumHand.MAIN_HAND, bow);
		bow.func_77973_b().func_77659_a(world, avatar, EnumHand.MAIN_HAND);
		assertFalse(avatar.func_184587_cr());

		// A single arrow lets the draw start. It is removed before func_184597_cx releases, so the
		// release finds nothing to shoot and no arrow entity appears.
		ItemStack arrow = new ItemStack(Items.field_151032_g);
		avatar.field_71071_by.func_70299_a(5, arrow);
		bow.func_77973_b().func_77659_a(world, avatar, EnumHand.MAIN_HAND);
		Host.tick(world, 25);
		avatar.field_71071_by.func_70299_a(5, ItemStack.field_190927_a);
		avatar.func_184597_cx();
		assertTrue(MaidStaffsTest.all(world, EntityAlphArrow.class).isEmpty());
	}

	@Test
	void rageRapidFiresUntilTheMeterIsSpent() {
		WorldServer world = Host.world();
		EntityLittleMaidAvatarMP avatar = Host.maid(world, Host.player(world, "Steve", -3, 0), 0, 0).getAvatar();
		ItemStack bow = new ItemStack(ModItems.ALPHYNABOW);
		// Enchantment level 1. By the message below, each shot refills 50 + 10 x 1 = 60 points.
		bow.func_77966_a(Enchantments.field_185307_s, 1);
		ItemStack arrows = new ItemStack(Items.field_151032_g, 64);
		avatar.field_71071_by.func_70299_a(5, arrows);
		avatar.func_184611_a(EnumHand.MAIN_HAND, bow);
		Host.tick(world, 1);
		// Damage 800 is the empty meter. Thirteen shots bring it to 20, and the fourteenth clamps
		// it to 0, a full meter.
		assertEquals(800, bow.func_77952_i(), "an empty meter");
		for (int i = 0; i < 14; i++) MaidStaffsTest.cast(world, avatar, bow, 25);
		assertEquals(0, bow.func_77952_i(), "each shot fills 50 + 10 x Unbreaking");
		// A shot at full meter starts rage with lmmlcmRAGE at 40. This shot still costs an arrow:
		// 64 - 15 casts = 49.
		MaidStaffsTest.cast(world, avatar, bow, 25);
		assertEquals(40, bow.func_77978_p().func_74762_e("lmmlcmRAGE"));
		assertEquals(49, arrows.func_190916_E());

		// A set, because the same arrows are seen again on later ticks. Only arrows that were not
		// there before the loop are counted.
		Set<EntityAlphArrow> rapid = new HashSet<EntityAlphArrow>(MaidStaffsTest.all(world, EntityAlphArrow.class));
		int before = rapid.size();
		for (int i = 0; i < 80; i++) {
			Host.tick(world, 1);
			rapid.addAll(MaidStaffsTest.all(world, EntityAlphArrow.class));
		}
		// The meter of 800 spent at 12 a shot gives 800 / 12 = 66.7, so 67 rage shots before
		// lmmlcmRAGE reaches 0.
		assertEquals(67, rapid.size() - before, "12 durability points a shot");
		assertEquals(0, bow.func_77978_p().func_74762_e("lmmlcmRAGE"));
		assertEquals(49, arrows.func_190916_E(), "rage shots are free");
	}
}
