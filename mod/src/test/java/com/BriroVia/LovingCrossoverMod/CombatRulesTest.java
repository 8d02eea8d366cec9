/*
 * JUnit tests that deal blows between Host entities and check the mod's combat rules. The rules
 * cover maids sparing their owner and the owner's other maids, level stats scaling damage, fire
 * resistance, the VENGEANCE, CONFUSED and MOB_BLINDNESS potions, and PvP enemy marks. Most cases
 * go through hit, which zeroes field_70172_ad on the victim before each blow, so every call starts
 * from the same state. Global Main flags switched on in a test are set back to false in finally
 * blocks, so later tests see them off.
 */
package com.BriroVia.LovingCrossoverMod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.BriroVia.LovingCrossoverMod.init.ModPotions;

import net.blacklab.lmr.entity.littlemaid.EntityLittleMaid;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** The mod's rules on the host's attack, hurt, damage, target, death and item-use events. */
class CombatRulesTest {
	/**
	 * Returns what func_70097_a reports for a blow of amount from attacker. The tests read false
	 * as a refused hit.
	 */
	static boolean hit(EntityLivingBase victim, EntityLivingBase attacker, float amount) {
		victim.field_70172_ad = 0;
		return victim.func_70097_a(DamageSource.func_76358_a(attacker), amount);
	}

	@Test
	void maidsSpareTheirMasterAndHisPetsUnlessFriendlyFireIsOn() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, 0);
		EntityLittleMaid maid = Host.maid(world, owner, 1, 0), fellow = Host.maid(world, owner, 2, 0);
		Host.Mob mob = Host.mob(world, 0, 2);

		// Without friendly fire, the owner (hit through the maid's avatar), a fellow maid and a
		// mob she does not target all refuse the hit. Once she targets the mob, her hit lands.
		assertFalse(hit(owner, maid.getAvatar(), 4));
		assertFalse(hit(fellow, maid, 4));
		assertFalse(hit(mob, maid, 4), "a mob that is no threat is spared too");
		maid.func_70624_b(mob);
		assertTrue(hit(mob, maid, 4));
		assertTrue(mob.func_110143_aJ() < 20);
		assertEquals(20, owner.func_110143_aJ());
		assertEquals(20, fellow.func_110143_aJ());

		// Friendly fire lets the maid hurt her owner, but a maid of the same owner is still
		// spared. The flag is reset to false, not to its earlier value.
		Main.cfg_FriendFireLMM = true;
		try {
			assertTrue(hit(owner, maid.getAvatar(), 4));
			assertTrue(owner.func_110143_aJ() < 20);
			assertFalse(hit(fellow, maid, 4), "pets of the same master stay spared");
		} finally {
			Main.cfg_FriendFireLMM = false;
		}
	}

	@Test
	void maidLevelsScaleHitsBothWays() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, 0);
		EntityLittleMaid maid = Host.maid(world, owner, 1, 0);
		Host.Mob mob = Host.mob(world, 0, 2);
		// All four stats at 3. ATK raises 10 to 10 x (1 + 2 x 0.02) = 10.4. DEF lowers 10 by 2 x
		// 0.02 x 4 = 0.16, to 9.84.
		for (String stat : new String[] {"LMMLCM_ATK", "LMMLCM_SPATK", "LMMLCM_DEF", "LMMLCM_SPDEF"}) maid.getEntityData().func_74768_a(stat, 3);
		maid.func_70624_b(mob);
		hit(mob, maid, 10);
		assertEquals(20 - 10 * (1 + 2 * 0.02F), mob.func_110143_aJ(), 1e-4, "(ATK - 1) x 2% more");
		hit(maid, mob, 10);
		assertEquals(20 - (10 - 2 * 0.02F * 4), maid.func_110143_aJ(), 1e-4, "(DEF - 1) x 8% of a point less");
		// A maid without stats takes the full 10, neither reduced nor raised.
		EntityLittleMaid fresh = Host.maid(world, owner, -1, 0);
		hit(fresh, mob, 10);
		assertEquals(10, fresh.func_110143_aJ(), 1e-4, "no stats yet: no defence, and no more damage either");
	}

	@Test
	void fireResistanceCancelsFireDamage() {
		WorldServer world = Host.world();
		Host.Mob mob = Host.mob(world, 0, 0);
		mob.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 100));
		// the host's damage step posts this event; its own fire check comes first in attackEntityFrom
		LivingHurtEvent hurt = new LivingHurtEvent(mob, DamageSource.field_76372_a, 5);
		// post returns true when the event is cancelled. The fire hit is cancelled with its amount
		// set to 0, while the magic hit of 5 passes unchanged.
		assertTrue(MinecraftForge.EVENT_BUS.post(hurt));
		assertEquals(0, hurt.getAmount());
		LivingHurtEvent magic = new LivingHurtEvent(mob, DamageSource.field_76376_m, 5);
		assertFalse(MinecraftForge.EVENT_BUS.post(magic));
		assertEquals(5, magic.getAmount());
	}

	@Test
	void vengeanceReflectsDamage() {
		WorldServer world = Host.world();
		Host.Mob avenger = Host.mob(world, 0, 0), brute = Host.mob(world, 0, 2), rival = Host.mob(world, 2, 0);
		avenger.func_70690_d(new PotionEffect(ModPotions.VENGEANCE, 100));
		rival.func_70690_d(new PotionEffect(ModPotions.VENGEANCE, 100));
		// The avenger takes 10, and 80% of it, 8, comes back to the brute, leaving 12.
		hit(avenger, brute, 10);
		assertEquals(10, avenger.func_110143_aJ(), 1e-4);
		assertEquals(12, brute.func_110143_aJ(), 1e-4, "80% comes back");
		// With the avenger back at 20, the rival, also under VENGEANCE, takes the reflected 8. It
		// does not send it back, so the avenger ends at 10.
		avenger.func_70606_j(20);
		hit(avenger, rival, 10);
		assertEquals(12, rival.func_110143_aJ(), 1e-4);
		assertEquals(10, avenger.func_110143_aJ(), 1e-4, "vengeance on both sides reflects once");
	}

	@Test
	void confusedAttackersHitThemselves() {
		WorldServer world = Host.world();
		Host.Mob attacker = Host.mob(world, 0, 0), target = Host.mob(world, 0, 2);
		attacker.func_70690_d(new PotionEffect(ModPotions.CONFUSED, 1000));
		// Confusion strikes only sometimes, so up to 200 blows are tried until the attacker is
		// hurt. The target is reset each time. One self-hit costs 60% of 5, which is 3, leaving
		// 17.
		for (int i = 0; i < 200 && attacker.func_110143_aJ() == 20; i++) {
			target.func_70606_j(20);
			hit(target, attacker, 5);
		}
		assertEquals(17, attacker.func_110143_aJ(), 1e-4, "60% of the blow");
		assertEquals(20, target.func_110143_aJ(), 1e-4);

		// The archer, under CONFUSED, starts using a bow. Within 400 ticks it hurts itself once
		// for 6 and gets the confusion message first.
		EntityPlayerMP archer = Host.player(world, "Robin", 3, 0);
		archer.func_70690_d(new PotionEffect(ModPotions.CONFUSED, 1000));
		archer.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151031_f));
		archer.func_184598_c(EnumHand.MAIN_HAND);
		for (int i = 0; i < 400 && archer.func_110143_aJ() == 20; i++) Host.tick(world, 1);
		assertEquals(14, archer.func_110143_aJ(), 1e-4);
		assertTrue(archer.statusMessages.get(0).contains("You've hurt yourself in your confusion."));
	}

	@Test
	void blindMobsDropFarTargets() {
		WorldServer world = Host.world();
		Host.Mob mob = Host.mob(world, 0, 0);
		// Under MOB_BLINDNESS, the target at 10 blocks is refused and the one at 1.5 blocks is
		// taken.
		EntityPlayerMP far = Host.player(world, "Far", 0, 10), near = Host.player(world, "Near", 0, 1.5);
		mob.func_70690_d(new PotionEffect(ModPotions.MOB_BLINDNESS, 100));
		mob.func_70624_b(far);
		assertNull(mob.func_70638_az());
		mob.func_70624_b(near);
		assertSame(near, mob.func_70638_az());
	}

	@Test
	void pvpMarksEnemiesAndForgetsThemWhenTheyDie() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, 0), foe = Host.player(world, "Alex", 0, 2);
		EntityLittleMaid maid = Host.maid(world, owner, 1, 0);
		Main.cfg_PVPMODE = true;
		try {
			// With PvP on, the foe's hit stores NEWENEMY.<uuid> = 600 in the maid's data. The
			// owner's hit stores the owner's UUID under lmmlcmPlayerENEMY on the foe.
			hit(maid, foe, 1);
			assertEquals(600, maid.getEntityData().func_74762_e("NEWENEMY." + foe.func_110124_au()));
			hit(foe, owner, 1);
			assertEquals(owner.func_110124_au().toString(), foe.getEntityData().func_74779_i("lmmlcmPlayerENEMY"));
			maid.func_70624_b(foe);
			// The foe's death from 100 of field_76377_j removes the maid's NEWENEMY entry and
			// clears her target.
			foe.func_70097_a(DamageSource.field_76377_j, 100);
			assertFalse(maid.getEntityData().func_74764_b("NEWENEMY." + foe.func_110124_au()));
			assertNull(maid.func_70638_az());
		} finally {
			Main.cfg_PVPMODE = false;
		}
	}
}
