/*
 * JUnit tests for the boomerang. It exists as BOOMERANG_SWORD and BOOMERANG_BOW and changes
 * between them based on who holds it and how near an enemy is. The tests cover a player's throw,
 * the damage and effects of a hit, and the return to slot 0. They also cover breaking at full
 * wear, sparing the thrower's maid, refusal under cfg_ONLYMAIDS, and a maid's change of form and
 * of Mode. count and mode read world and maid state for the checks.
 */
package com.BriroVia.LovingCrossoverMod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityBoomerang;

import net.blacklab.lmr.entity.littlemaid.EntityLittleMaid;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/** The boomerang, thrown by players and switching forms in maids' hands. */
class BoomerangTest {
	/**
	 * Counts entities in the world's field_72996_f list that are instances of type, subclasses
	 * included.
	 */
	static int count(World world, Class<?> type) {
		int n = 0;
		for (Entity e : world.field_72996_f) if (type.isInstance(e)) n++;
		return n;
	}

	/** Right-click with what the player holds, draw it fully and let go. */
	static void throwHeld(WorldServer world, EntityPlayerMP player) {
		player.func_184614_ca().func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		Host.tick(world, 20);
		player.func_184597_cx();
	}

	@Test
	void playerThrowHitsTheMobAndItComesBackToItsSlot() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0, 0);
		Host.Mob mob = Host.mob(world, 0, 5);
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.BOOMERANG_BOW));
		// With no maid involved, one tick turns the bow form in the player's hand into the sword
		// form.
		Host.tick(world, 1);
		assertSame(ModItems.BOOMERANG_SWORD, player.func_184614_ca().func_77973_b(), "no maid behind a player: the sword form");

		// The throw empties the hand and leaves exactly one EntityBoomerang in flight.
		throwHeld(world, player);
		assertTrue(player.func_184614_ca().func_190926_b());
		assertEquals(1, count(world, EntityBoomerang.class));
		Host.tick(world, 5);
		// 4 x (26 / 30 + 0.25) = 4 x 1.117 = 4.47, so the mob keeps about 15.53. The message reads
		// the 4 as ceil(1.2 x 3) = ceil(3.6).
		assertEquals(20 - 4 * (26 / 30F + 0.25F), mob.func_110143_aJ(), 0.01F, "ceil(1.2 * 3), less over its 30 ticks of life");
		// Each of the two effects on the mob has func_76458_c 100.
		assertEquals(100, mob.func_70660_b(MobEffects.field_76437_t).func_76458_c());
		assertEquals(100, mob.func_70660_b(MobEffects.field_76421_d).func_76458_c());

		// After 60 more ticks no boomerang entity or dropped item is left. The sword is the held
		// stack again, with damage of at least 1.
		Host.tick(world, 60);
		assertEquals(0, count(world, EntityBoomerang.class));
		assertEquals(0, count(world, EntityItem.class));
		ItemStack back = player.func_184614_ca();
		assertSame(ModItems.BOOMERANG_SWORD, back.func_77973_b(), "caught back into slot 0");
		assertTrue(back.func_77952_i() >= 1, "worn by its hits");
	}

	@Test
	void spentBoomerangBreaksOnItsHitAndSparesTheOwnMaid() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0, 0);
		EntityLittleMaid maid = Host.maid(world, player, 0, 3);
		Host.Mob mob = Host.mob(world, 0, 6);
		// Damage 199 at the start, so the first hit adds the 200th point of wear and breaks it.
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.BOOMERANG_SWORD, 1, 199));
		throwHeld(world, player);
		Host.tick(world, 10);
		// The owner's maid stands at z 3, between the player at 0 and the mob at 6. She keeps 20
		// health and gets no effect, while the mob is hurt.
		assertEquals(20, maid.func_110143_aJ());
		assertNull(maid.func_70660_b(MobEffects.field_76437_t));
		assertTrue(mob.func_110143_aJ() < 20);
		assertEquals(0, count(world, EntityBoomerang.class), "the 200th point of wear breaks it");
		// A broken boomerang never returns: 40 ticks later the hand is still empty and nothing has
		// dropped.
		Host.tick(world, 40);
		assertTrue(player.func_184614_ca().func_190926_b());
		assertEquals(0, count(world, EntityItem.class));
	}

	@Test
	void onlyMaidRefusesPlayers() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0, 0);
		ItemStack boomerang = new ItemStack(ModItems.BOOMERANG_SWORD);
		player.func_184611_a(EnumHand.MAIN_HAND, boomerang);
		// Set only around this use and reset in finally to false, not to its earlier value.
		Main.cfg_ONLYMAIDS = true;
		try {
			boomerang.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		} finally {
			Main.cfg_ONLYMAIDS = false;
		}
		// The use is refused: there is no active hand and exactly one status message.
		assertFalse(player.func_184587_cr());
		assertEquals(1, player.statusMessages.size());
	}

	@Test
	void maidSwitchesToTheSwordWhenAnEnemyIsNearAndBack() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0, -10);
		EntityLittleMaid maid = Host.maid(world, player, 0, 0);
		maid.setMode("Archer");
		Host.Mob mob = Host.mob(world, 0, 8);
		maid.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.BOOMERANG_BOW));
		maid.func_70624_b(mob);
		Host.tick(world, 1);
		// Archer mode with the enemy 8 blocks away leaves the bow form in her hand.
		assertSame(ModItems.BOOMERANG_BOW, maid.func_184614_ca().func_77973_b(), "enemy 8 blocks away: stays a bow");

		// Moved to 3 blocks. Two ticks later the maid holds the sword and her Mode reads Fencer.
		mob.func_70012_b(0, 64, 3, 0, 0);
		Host.tick(world, 2);
		assertSame(ModItems.BOOMERANG_SWORD, maid.func_184614_ca().func_77973_b());
		assertEquals("Fencer", mode(maid), "an archer with the sword form fences");

		// Without a target the bow form comes back after one tick. Fencer holds while
		// lmmlcmFencerForced runs, and Archer returns within 20 more ticks.
		maid.func_70624_b(null);
		Host.tick(world, 1);
		assertSame(ModItems.BOOMERANG_BOW, maid.func_184614_ca().func_77973_b());
		assertEquals("Fencer", mode(maid), "kept while lmmlcmFencerForced runs");
		Host.tick(world, 20);
		assertEquals("Archer", mode(maid));
	}

	@Test
	void boomerangInTheOffHandSwitchesInPlace() {
		WorldServer world = Host.world();
		EntityLittleMaid maid = Host.maid(world, Host.player(world, "Steve", 0, -10), 0, 0);
		Host.Mob mob = Host.mob(world, 0, 3);
		// In the off hand the form changes in place, in that same hand.
		maid.func_184611_a(EnumHand.OFF_HAND, new ItemStack(ModItems.BOOMERANG_BOW));
		maid.func_70624_b(mob);
		Host.tick(world, 2);
		assertSame(ModItems.BOOMERANG_SWORD, maid.func_184592_cb().func_77973_b());
	}

	static String mode(EntityLittleMaid maid) {
		// Writes the maid's data into a new compound and reads its "Mode" string.
		return maid.func_189511_e(new NBTTagCompound()).func_74779_i("Mode");
	}
}
