/*
 * Checks maid skills from the abilities items: a shadow ball cast by a maid's avatar, fall
 * protection for a maid holding MUMMAJIABILITIES, and paralysis of those who strike a maid holding
 * MIUABILITIES in melee. Each test builds a world with an owner, a maid and mobs; the
 * chance-driven checks repeat in bounded loops until the outcomes they need have shown.
 */
package com.BriroVia.LovingCrossoverMod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModPotions;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityShadowBall;

import net.blacklab.lmr.entity.littlemaid.EntityLittleMaid;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.WorldServer;

/** The Pokémon skills of the maids (Mismagius's shadow ball and levitation, Ampharos's static). */
class PokemonSkillsTest {
	@Test
	void shadowBallChargesThenHomesOntoTheAimedEnemy() {
		WorldServer world = Host.world();
		EntityLittleMaid maid = Host.maid(world, Host.player(world, "Steve", -3, 0), 0, 0);
		Host.Mob mob = Host.mob(world, 0, 8);
		mob.func_70624_b(maid);
		// The first shadow ball found is followed; once it is cast, the mob moves to x 4, z 9, off
		// the ball's first line.
		MaidStaffsTest.cast(world, maid.getAvatar(), new ItemStack(ModItems.MUMMAJIABILITIES), 25);
		EntityShadowBall ball = MaidStaffsTest.all(world, EntityShadowBall.class).get(0);
		mob.func_70012_b(4, 64, 9, 0, 0);
		// z is read one tick after the move; for the next 33 ticks it must not change and the mob
		// keeps 20.
		Host.tick(world, 1);
		double z = ball.field_70161_v;
		Host.tick(world, 33);
		assertEquals(z, ball.field_70161_v, 1.0E-9D, "charging in front of the maid");
		assertEquals(20.0F, mob.func_110143_aJ());
		Host.tick(world, 15);
		assertTrue(ball.field_70128_L);
		// 15 ticks later the ball is dead and the mob, hit where it moved to, has lost 8, leaving
		// 12.
		assertEquals(12.0F, mob.func_110143_aJ(), "8, where the mob went");

		// the special defence falls on one hit in five (Math.random): it shows up and fails to within 100 balls
		boolean lowered = false, spared = false;
		// Stops once both outcomes have shown; at one chance in five, missing the spared outcome
		// in 100 balls has odds of about 0.8^100, near 2e-10.
		for (int i = 0; i < 100 && !(lowered && spared); i++) {
			// The old mob is removed and a new one spawned each round, so the effect check reads
			// only this round's ball.
			mob.func_70106_y();
			mob = Host.mob(world, 0.2D, 8);
			mob.func_70624_b(maid);
			MaidStaffsTest.cast(world, maid.getAvatar(), new ItemStack(ModItems.MUMMAJIABILITIES), 25);
			Host.tick(world, 45);
			assertEquals(12.0F, mob.func_110143_aJ());
			if (mob.func_70644_a(ModPotions.SPC_DEF_DECREASE)) lowered = true;
			else spared = true;
		}
		assertTrue(lowered && spared);
	}

	@Test
	void mismagiusKeepsItsMaidFromFallDamageOnly() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0, 0);
		EntityLittleMaid maid = Host.maid(world, player, 3, 0);
		maid.getAvatar().func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.MUMMAJIABILITIES));
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.MUMMAJIABILITIES));
		// Both start at y 74 and get 40 ticks to land; only the maid comes down unhurt.
		maid.func_70107_b(3, 74, 0);
		player.func_70107_b(0, 74, 0);
		Host.tick(world, 40);
		assertTrue(maid.field_70122_E && player.field_70122_E);
		assertEquals(20.0F, maid.func_110143_aJ());
		assertTrue(player.func_110143_aJ() < 20.0F, "no MaidTactics");
	}

	@Test
	void ampharosStaticParalysesMeleeAttackersOfItsMaid() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0, 0);
		EntityLittleMaid maid = Host.maid(world, player, 3, 0);
		maid.getAvatar().func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.MIUABILITIES));
		player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.MIUABILITIES));
		Host.Mob mob = Host.mob(world, 2, 2);
		EntityPlayerMP stranger = Host.player(world, "Alex", 4, 2);

		// one melee hit in three (Math.random) paralyses: a player's hits never do, nor ranged hits, nor hits on a player without MaidTactics
		for (int i = 0; i < 30; i++) {
			// hit resets the victim each call, so all 30 rounds count; the mob's ranged hit passes
			// the mob as both arguments.
			hit(maid, DamageSource.func_76358_a(stranger));
			hit(maid, DamageSource.func_76356_a(mob, mob));
			hit(player, DamageSource.func_76358_a(mob));
		}
		assertFalse(stranger.func_70644_a(ModPotions.PARALISIS));
		assertFalse(mob.func_70644_a(ModPotions.PARALISIS));
		// Up to 100 melee hits from the mob; at one in three, all of them failing has odds of
		// (2/3)^100, about 2.5e-18.
		for (int i = 0; i < 100 && !mob.func_70644_a(ModPotions.PARALISIS); i++) hit(maid, DamageSource.func_76358_a(mob));
		assertTrue(mob.func_70644_a(ModPotions.PARALISIS));
	}

	static void hit(EntityLivingBase victim, DamageSource source) {
		// Clears the victim's hurt-resistance counter and puts health back to 20 before each
		// 1-point hit, so every call lands in full and none kills.
		victim.field_70172_ad = 0;
		victim.func_70606_j(20);
		victim.func_70097_a(source, 1.0F);
	}
}
