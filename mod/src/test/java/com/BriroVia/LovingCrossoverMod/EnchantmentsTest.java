/*
 * Tests the mod's two enchantments: a priest staff carrying MaidTactics 1 and RapidCaster 2, used
 * by a survival player on a maid he aims at, and which items each enchantment accepts.
 */
package com.BriroVia.LovingCrossoverMod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.BriroVia.LovingCrossoverMod.init.ModEnchantments;
import com.BriroVia.LovingCrossoverMod.init.ModItems;

import net.blacklab.lmr.entity.littlemaid.EntityLittleMaid;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.WorldServer;

/** MaidTactics opens maid items to players, RapidCaster shortens the staff's cooldown. */
class EnchantmentsTest {
	@Test
	void maidTacticsLetsAPlayerUseTheStaffAndRapidCasterShortensItsCooldown() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0, 0);
		EntityLittleMaid maid = Host.maid(world, player, 0, 3);
		// Hurt to 10 so the staff's heal has something to restore; she stands at (0,3), in front
		// of the player.
		maid.func_70606_j(10);
		player.field_70125_A = 15; // looks down at her
		ItemStack staff = new ItemStack(ModItems.PRIEST_STAFF);
		staff.func_77966_a(ModEnchantments.MAIDTACTICS, 1);
		staff.func_77966_a(ModEnchantments.RAPIDCASTER, 2);
		player.func_184611_a(EnumHand.MAIN_HAND, staff);

		staff.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);

		// The use is accepted and no refusal status message is shown.
		assertTrue(player.func_184587_cr(), "a survival player may use it");
		assertTrue(player.statusMessages.isEmpty());
		assertEquals(12, maid.getEntityData().func_74762_e("lmmlcmHealStartUp"), "the aimed maid is healed");
		// The cooldown is 120 scaled by 0.8 per RapidCaster level; 120 x 0.64 = 76.8, stored as
		// the int 76.
		assertEquals(76, player.getEntityData().func_74762_e("lmmlcmHEALCOOLDOWN"), "120 x 0.8^2");
	}

	@Test
	void enchantmentsFitTheirItems() {
		// No world is built here, so Host.load() is called before the mod's items and enchantments
		// are used.
		Host.load();
		// MaidTactics accepts the mod's bow but not the vanilla Items entry, and RapidCaster
		// accepts the priest staff but not the other vanilla item.
		assertTrue(ModEnchantments.MAIDTACTICS.func_92089_a(new ItemStack(ModItems.ALPHYNABOW)));
		assertFalse(ModEnchantments.MAIDTACTICS.func_92089_a(new ItemStack(Items.field_151031_f)));
		assertTrue(ModEnchantments.RAPIDCASTER.func_92089_a(new ItemStack(ModItems.PRIEST_STAFF)));
		assertFalse(ModEnchantments.RAPIDCASTER.func_92089_a(new ItemStack(Items.field_151040_l)));
	}
}
