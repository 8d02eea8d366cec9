/*
 * Tests consumable items in a Host-built server world. Each test puts a stack in a hand or an
 * avatar inventory slot and triggers it by right click, by interaction with a maid, or by ticking.
 * It then checks potion effects, the lmmlcmGODHOOD counter, chat and status messages, and what
 * remains of the stack. Static flags on Main are changed inside try/finally and put back, so other
 * tests see their earlier values.
 */
package com.BriroVia.LovingCrossoverMod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModPotions;

import net.blacklab.lmr.entity.littlemaid.EntityLittleMaid;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.WorldServer;

/** Slips, charms and sake used by players, given to maids, and used by maids themselves. */
class ConsumablesTest {
	/**
	 * Hands the player a fresh one-item stack, right-clicks it and lets 16 ticks pass; callers
	 * read the returned stack to tell spent (empty) from refused (count 1).
	 */
	static ItemStack use(WorldServer world, EntityPlayerMP player, Item item) {
		ItemStack stack = new ItemStack(item);
		player.func_184611_a(EnumHand.MAIN_HAND, stack);
		item.func_77659_a(world, player, EnumHand.MAIN_HAND);
		Host.tick(world, 16);
		return stack;
	}

	@Test
	void playerUsesSlipsCharmAndSake() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0, 0);

		assertTrue(use(world, player, ModItems.VENGEANCE_SLIP).func_190926_b());
		assertNotNull(player.func_70660_b(ModPotions.VENGEANCE));
		use(world, player, ModItems.EXORCISM_M_SLIP);
		assertEquals(1, player.func_70660_b(ModPotions.EXORCISM).func_76458_c());
		use(world, player, ModItems.CHARM_SMALL);
		assertEquals(1, player.getEntityData().func_74762_e("lmmlcmGODHOOD"));
		assertTrue(player.chatMessages.contains("§cYour God Hood is now : 1"));
		use(world, player, ModItems.STEEL_FIST_SAKE);
		assertNotNull(player.func_70660_b(ModPotions.STEEL_FIST_SAKE));

		// Saved first so the finally block restores the static flag even when an assertion fails.
		boolean onlyMaids = Main.cfg_ONLYMAIDS;
		try {
			Main.cfg_ONLYMAIDS = true;
			assertEquals(1, use(world, player, ModItems.CHARM_SMALL).func_190916_E(), "maids only: the player's charm stays unused");
			assertEquals(1, player.getEntityData().func_74762_e("lmmlcmGODHOOD"));
		} finally {
			Main.cfg_ONLYMAIDS = onlyMaids;
		}
	}

	@Test
	void charmAtMaximumGodHoodIsRefused() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0, 0);
		// 3 is the cap: the maximum charm leaves both the counter and the stack untouched and only
		// sends a chat line.
		player.getEntityData().func_74768_a("lmmlcmGODHOOD", 3);
		ItemStack charm = use(world, player, ModItems.CHARM_MAX);
		assertEquals(1, charm.func_190916_E());
		assertEquals(3, player.getEntityData().func_74762_e("lmmlcmGODHOOD"));
		assertTrue(player.chatMessages.contains("§aYour God Hood is already at maximum"));
	}

	@Test
	void ownerGivesHisMaidACharmAndASlip() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, 0);
		EntityPlayerMP other = Host.player(world, "Alex", 3, 0);
		EntityLittleMaid maid = Host.maid(world, owner, 2, 0);
		ItemStack charms = new ItemStack(ModItems.CHARM_SMALL, 5);
		boolean feedOthers = Main.cfg_AbleToFeedOthersMaid;
		try {
			Main.cfg_AbleToFeedOthersMaid = false;
			// With feeding others' maids disabled, a stranger's interaction still returns true but
			// consumes nothing and only sends a status message.
			assertTrue(charms.func_77973_b().func_111207_a(charms, other, maid, EnumHand.MAIN_HAND));
			assertEquals("This is not your maid...", other.statusMessages.get(0));
			assertEquals(5, charms.func_190916_E());
		} finally {
			Main.cfg_AbleToFeedOthersMaid = feedOthers;
		}

		// The owner's use spends one charm (5 to 4) and raises the maid's counter to 1.
		assertTrue(charms.func_77973_b().func_111207_a(charms, owner, maid, EnumHand.MAIN_HAND));
		assertEquals(1, maid.getEntityData().func_74762_e("lmmlcmGODHOOD"));
		assertEquals("§cYour Maid §dLittleMaid§c has now 1 of GodHood.", owner.statusMessages.get(0));
		assertEquals(4, charms.func_190916_E());
		assertFalse(charms.func_77973_b().func_111207_a(charms, owner, maid, EnumHand.MAIN_HAND), "one use per click until released");
		assertEquals(1, maid.getEntityData().func_74762_e("lmmlcmGODHOOD"));
		ItemStack slip = new ItemStack(ModItems.VENGEANCE_SLIP);
		slip.func_77973_b().func_111207_a(slip, owner, maid, EnumHand.MAIN_HAND);
		assertNotNull(maid.func_70660_b(ModPotions.VENGEANCE));

		Host.Mob mob = Host.mob(world, 3, 1);
		// A 5-point hit leaves her at 20 health and spends her single God Hood point, which
		// absorbs the whole hit.
		maid.func_70097_a(DamageSource.func_76358_a(mob), 5);
		assertEquals(20, maid.func_110143_aJ(), 0.001, "God Hood takes the hit");
		assertEquals(0, maid.getEntityData().func_74762_e("lmmlcmGODHOOD"));

		// At 3 the owner's charm is refused with a chat message and the stack keeps its one item.
		maid.getEntityData().func_74768_a("lmmlcmGODHOOD", 3);
		ItemStack charm = new ItemStack(ModItems.CHARM_SMALL);
		charm.func_77973_b().func_111207_a(charm, owner, maid, EnumHand.MAIN_HAND);
		assertTrue(owner.chatMessages.contains("§aYour partner cannot have a higher GodHood."));
		assertEquals(1, charm.func_190916_E());
	}

	@Test
	void maidUsesASlipWithThreeEnemiesNearAndACharmWithOne() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, 0);
		EntityLittleMaid maid = Host.maid(world, owner, 10, 10);
		ItemStack slip = new ItemStack(ModItems.VENGEANCE_SLIP), charm = new ItemStack(ModItems.CHARM_SMALL);
		// Slot 0 holds the slip and slot 1 the charm; which one she uses depends on how many mobs
		// target her, added one per tick below.
		maid.getAvatar().field_71071_by.func_70299_a(0, slip);
		maid.getAvatar().field_71071_by.func_70299_a(1, charm);
		Host.Mob[] mobs = {Host.mob(world, 12, 10), Host.mob(world, 10, 12), Host.mob(world, 8, 10)};
		// One attacker spends the charm, two still keep the slip, and three spend the slip and
		// apply VENGEANCE.
		mobs[0].func_70624_b(maid);
		Host.tick(world, 1);
		assertEquals(1, maid.getEntityData().func_74762_e("lmmlcmGODHOOD"), "one enemy: the charm");
		assertTrue(charm.func_190926_b());
		mobs[1].func_70624_b(maid);
		Host.tick(world, 1);
		assertFalse(slip.func_190926_b(), "two enemies: the slip is kept");

		mobs[2].func_70624_b(maid);
		Host.tick(world, 1);
		assertTrue(slip.func_190926_b());
		assertNotNull(maid.func_70660_b(ModPotions.VENGEANCE));

		// A second maid of the same owner stands diagonally one block away; calling the charm's
		// func_77663_a with the avatar must raise only the avatar's maid, from 1 to 2.
		EntityLittleMaid other = Host.maid(world, owner, 11, 11);
		charm = new ItemStack(ModItems.CHARM_SMALL);
		charm.func_77973_b().func_77663_a(charm, world, maid.getAvatar(), 1, false);
		assertEquals(2, maid.getEntityData().func_74762_e("lmmlcmGODHOOD"), "ticked on her avatar: her charm, not the maid's beside her");
		assertEquals(0, other.getEntityData().func_74762_e("lmmlcmGODHOOD"));
	}
}
