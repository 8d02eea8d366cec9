/*
 * Checks that the mod's level and stat tags in a maid's entity data follow her experience, and
 * that her choice of target follows her owner. The tags change on the tick after the experience
 * changes, which is why every test ticks before it reads them. statSum adds up the five stat tags
 * and asserts that each one is at least a given floor. The targeting tests set who attacks whom,
 * tick, and read the maid's attack target.
 */
package com.BriroVia.LovingCrossoverMod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.blacklab.lmr.entity.littlemaid.EntityLittleMaid;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;

/** Maid levels from her LittleMaidMob experience, and her targeting, run on world ticks. */
class MaidLevelsTargetingTest {
	private static final String[] STATS = { "LMMLCM_ATK", "LMMLCM_DEF", "LMMLCM_SPATK", "LMMLCM_SPDEF", "LMMLCM_SPD" };

	private static int statSum(EntityLittleMaid maid, int min) {
		int sum = 0;
		for (String stat : STATS) {
			int value = maid.getEntityData().func_74762_e(stat);
			assertTrue(value >= min, stat + " = " + value);
			sum += value;
		}
		return sum;
	}

	@Test
	void experienceGivesLevelsAndStats() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, 0);
		EntityLittleMaid maid = Host.maid(world, owner, 2, 0);
		Host.tick(world, 1);
		// After the first tick each stat starts at 1.
		assertEquals(1, maid.getEntityData().func_74762_e("LMMLCM_ATK"));

		maid.addMaidExperience(100.0F);
		Host.tick(world, 1);
		NBTTagCompound data = maid.getEntityData();
		assertEquals(10, data.func_74762_e("LMMLCM_LV"));
		assertEquals(100.0F, data.func_74760_g("LMMLCM_XP"));
		// 9 levels gained: each adds 1 to every stat and at least one bonus point
		int sum = statSum(maid, 10);
		// Going from level 1 to 10 is 9 levels. At the lowest the sum is 5 base + 9 × 5 + 9 bonus
		// = 59; the upper bound of 95 allows up to 5 bonus points per level.
		assertTrue(sum >= 59 && sum <= 95, "sum " + sum);

		Host.tick(world, 3);
		assertEquals(sum, statSum(maid, 10), "no change while the experience stays");

		// 100 − 60 leaves 40 experience, which maps to level 4.
		maid.addMaidExperience(-60.0F);
		Host.tick(world, 1);
		assertEquals(4, data.func_74762_e("LMMLCM_LV"));
		int lower = statSum(maid, 1);
		// Losing six levels must take at least 6 points off the sum.
		assertTrue(lower <= sum - 6, "lower " + lower);

		// Down to 0 experience: level 1, and the sum falls to its floor of 5 × 1.
		maid.addMaidExperience(-40.0F);
		Host.tick(world, 1);
		assertEquals(1, data.func_74762_e("LMMLCM_LV"));
		assertEquals(5, statSum(maid, 1), "all stats back to 1");
	}

	@Test
	void maidDefendsHerOwner() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, 0);
		EntityLittleMaid maid = Host.maid(world, owner, 2, 0);
		maid.setMode("Fencer");
		Host.Mob attacker = Host.mob(world, 2, 12);
		// The attacker starts out far away at z 12, which shows that retaliation does not depend
		// on distance.
		attacker.func_70624_b(maid);
		Host.tick(world, 1);
		assertSame(attacker, maid.func_70638_az(), "she retaliates");

		Host.Mob mob = Host.mob(world, 0, 6);
		// A second mob, closer at z 6, now targets her owner; two ticks later it replaces the one
		// that attacked her.
		mob.func_70624_b(owner);
		Host.tick(world, 2);
		assertSame(mob, maid.func_70638_az(), "her owner's attacker comes first");
	}

	@Test
	void maidDropsFriendlyOrFarTargetsAndOnlyFightsInCombatModes() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, 0);
		EntityLittleMaid maid = Host.maid(world, owner, 2, 0);
		EntityLittleMaid sister = Host.maid(world, owner, -2, 0);
		maid.setMode("Archer");

		// Mode Archer is a combat mode, so the two null targets after this come from who the
		// target is, not from the mode.
		maid.func_70624_b(owner);
		Host.tick(world, 1);
		assertNull(maid.func_70638_az(), "her owner");
		maid.func_70624_b(sister);
		Host.tick(world, 1);
		assertNull(maid.func_70638_az(), "a pet of her owner");

		// At z 19 from an owner at the origin, the mob is beyond the range within which she
		// defends.
		Host.Mob far = Host.mob(world, 0, 19);
		far.func_70624_b(owner);
		Host.tick(world, 1);
		assertNull(maid.func_70638_az(), "out of range");

		Host.Mob near = Host.mob(world, 0, 8);
		near.func_70624_b(owner);
		// The near mob is in range, but switching to Escorter before the tick leaves her with no
		// target.
		maid.setMode("Escorter");
		Host.tick(world, 1);
		assertNull(maid.func_70638_az(), "not a combat mode");
	}
}
