/*
 * Applies the mod's potion effects to mobs and players in a server world and checks what they do
 * to damage, health, movement, speed modifiers and fire as they are applied, tick and end. Effects
 * go on through give, and world ticks drive the timed parts. The last test loads the host and
 * checks three brewing mixes through PotionHelper.
 */
package com.BriroVia.LovingCrossoverMod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.BriroVia.LovingCrossoverMod.init.ModPotions;
import com.BriroVia.LovingCrossoverMod.objects.potions.ScheduledEffect;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.PotionTypes;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionHelper;
import net.minecraft.util.DamageSource;
import net.minecraft.world.WorldServer;

/** The mod's potions act as they are applied, tick and end on the host. */
class PotionsTest {
	static void give(net.minecraft.entity.EntityLivingBase entity, Potion potion, int ticks) {
		// Builds a new effect with no amplifier given, so amplifier 0; any higher stage comes from
		// the mod's handling of a reapply.
		entity.func_70690_d(new PotionEffect(potion, ticks));
	}

	@Test
	void boostStacksOnReapplyAndScalesDamage() {
		WorldServer world = Host.world();
		Host.Mob attacker = Host.mob(world, 0, 0);
		for (int i = 0; i < 3; i++) {
			// Each reapply raises the amplifier by one: 0, 1, then 2, which is stage III.
			give(attacker, ModPotions.ATK_BOOST, 40);
			assertEquals(i, attacker.func_70660_b(ModPotions.ATK_BOOST).func_76458_c());
		}
		EntityPlayerMP player = Host.player(world, "Steve", 0, 1);
		player.func_70097_a(DamageSource.func_76358_a(attacker), 5);
		// Three stages at 20% each make a factor of 1.6, so 5 damage becomes 8 and the player ends
		// at 12.
		assertEquals(20 - 5 * 1.6F, player.func_110143_aJ(), 1e-4, "attack boost III: +20% per stage");

		Host.Mob defender = Host.mob(world, 2, 0);
		give(defender, ModPotions.DEF_BOOST, 40);
		defender.func_70097_a(DamageSource.func_76358_a(player), 10);
		// One defence stage divides the hit by 1.023: 10 becomes about 9.78, leaving about 10.22.
		assertEquals(20 - 10 / 1.023F, defender.func_110143_aJ(), 1e-4);

		Host.Mob fist = Host.mob(world, 4, 0), soul = Host.mob(world, 6, 0);
		give(fist, ModPotions.STEEL_FIST_SAKE, 40);
		give(soul, ModPotions.STEEL_SOUL_SAKE, 40);
		soul.func_70097_a(DamageSource.func_76358_a(fist), 10);
		// Attack factor 1.65 and defence factor 0.57 multiply: 10 × 1.65 × 0.57 = 9.405, leaving
		// about 10.6.
		assertEquals(20 - 10 * 1.65F * 0.57F, soul.func_110143_aJ(), 1e-3);

		// After its 40 ticks the boost is gone with its stage key, so the next give starts again
		// at amplifier 0.
		Host.tick(world, 40);
		assertFalse(attacker.func_70644_a(ModPotions.ATK_BOOST));
		assertFalse(attacker.getEntityData().func_74764_b("lmmlcm:pkmn_atk_boost-OK"), "the stage is forgotten when it ends");
		give(attacker, ModPotions.ATK_BOOST, 40);
		assertEquals(0, attacker.func_70660_b(ModPotions.ATK_BOOST).func_76458_c());
	}

	@Test
	void scheduledEffectsActOnTheirTimer() {
		WorldServer world = Host.world();
		// The timings below rest on the effect timer being 100 ticks.
		assertEquals(100, Main.cfg_SetPkmnEffectTimer);
		Host.Mob poisoned = Host.mob(world, 0, 0), hard = Host.mob(world, 3, 0);
		give(poisoned, ModPotions.POISONED, 300);
		give(hard, ModPotions.HARD_POISONED, 300);
		Host.tick(world, 1);
		// Both poisons hurt 2 on the first tick; nothing more happens for 99 ticks, then tick 101
		// hurts 2 for plain poison and 4 for hard, giving 16 and 14.
		assertEquals(18, poisoned.func_110143_aJ(), 1e-4);
		assertEquals(18, hard.func_110143_aJ(), 1e-4);
		Host.tick(world, 99);
		assertEquals(18, poisoned.func_110143_aJ(), 1e-4);
		Host.tick(world, 1);
		assertEquals(16, poisoned.func_110143_aJ(), 1e-4);
		assertEquals(14, hard.func_110143_aJ(), 1e-4, "hard poison grows by 2 each time");

		EntityPlayerMP player = Host.player(world, "Steve", 6, 0);
		give(player, ModPotions.PARALISIS, 20);
		// Paralysis brings at once a slowness at amplifier 255 lasting 50 ticks and a jump value
		// of 0; when its own 20 ticks end, the jump value is 0.02 again.
		assertEquals(255, player.func_70660_b(MobEffects.field_76421_d).func_76458_c());
		assertEquals(50, player.func_70660_b(MobEffects.field_76421_d).func_76459_b());
		assertEquals(0F, player.field_70747_aH);
		Host.tick(world, 20);
		assertNull(player.func_70660_b(ModPotions.PARALISIS));
		assertEquals(0.02F, player.field_70747_aH, "the jump comes back when it ends");

		Host.Mob frozen = Host.mob(world, -3, 0);
		give(frozen, MobEffects.field_76421_d, 100);
		// Frozen clears the slowness given just before and adds its own speed modifier; adding and
		// removing poison shows another effect's end leaves that modifier on.
		give(frozen, ModPotions.FROZEN, 300);
		assertFalse(frozen.func_70644_a(MobEffects.field_76421_d));
		IAttributeInstance speed = frozen.func_110148_a(SharedMonsterAttributes.field_111263_d);
		assertTrue(speed.func_180374_a(((ScheduledEffect) ModPotions.FROZEN).GetAttribute()), "frozen still");
		give(frozen, ModPotions.POISONED, 300);
		frozen.func_184589_d(ModPotions.POISONED);
		assertTrue(speed.func_180374_a(((ScheduledEffect) ModPotions.FROZEN).GetAttribute()), "another effect's end leaves it frozen");
		// Five seconds of fire end the freeze within one tick and take the modifier off with it.
		frozen.func_70015_d(5);
		Host.tick(world, 1);
		assertFalse(frozen.func_70644_a(ModPotions.FROZEN), "fire thaws");
		assertFalse(speed.func_180374_a(((ScheduledEffect) ModPotions.FROZEN).GetAttribute()));

		Host.Mob burned = Host.mob(world, -6, 0);
		give(burned, ModPotions.BURNED, 300);
		// One tick of burn sets the mob alight; fire resistance then removes the burn within a
		// tick.
		Host.tick(world, 1);
		assertTrue(burned.func_70027_ad());
		give(burned, MobEffects.field_76426_n, 100);
		Host.tick(world, 1);
		assertFalse(burned.func_70644_a(ModPotions.BURNED), "fire resistance puts it out");
	}

	@Test
	void exorcismBurstsOnApplyAtWhatTargetsTheHolder() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0, 0);
		Host.Mob foe = Host.mob(world, 0, 2), bystander = Host.mob(world, 2, 0);
		// From the player at the origin, the foe is 2 away, the farther foe 4.5 and the last past
		// the burst's reach; the bystander at 2 does not aim at the player.
		Host.Mob fartherFoe = Host.mob(world, 0, -4.5), foePastReach = Host.mob(world, -6.8, 0);
		foe.func_70624_b(player);
		fartherFoe.func_70624_b(player);
		foePastReach.func_70624_b(player);
		// The burst happens as the effect is added, with no tick: each foe in reach is hurt, the
		// nearer more, while the holder and the bystander stay at 20.
		give(player, ModPotions.EXORCISM, 100);
		assertTrue(foe.func_110143_aJ() < fartherFoe.func_110143_aJ(), "the nearer foe is hurt more");
		assertTrue(fartherFoe.func_110143_aJ() < 20);
		assertEquals(20, foePastReach.func_110143_aJ(), 1e-4, "6.5 blocks off, past the burst's reach of 6");
		assertEquals(20, bystander.func_110143_aJ(), 1e-4);
		assertEquals(20, player.func_110143_aJ(), 1e-4);
	}

	@Test
	void wishHealsWhenItEnds() {
		WorldServer world = Host.world();
		Host.Mob mob = Host.mob(world, 0, 0);
		mob.func_70606_j(2);
		give(mob, ModPotions.WISH, 20);
		Host.tick(world, 10);
		// Given again at tick 10 for 10 ticks, wish does not heal then; the heal comes when the
		// renewed effect ends, taking 2 to 2 + 20 × 0.8 = 18.
		give(mob, ModPotions.WISH, 10);
		assertEquals(2, mob.func_110143_aJ(), 1e-4, "given again, it does not heal yet");
		Host.tick(world, 9);
		assertEquals(2, mob.func_110143_aJ(), 1e-4);
		Host.tick(world, 1);
		assertEquals(2 + 20 * 0.8F, mob.func_110143_aJ(), 1e-4);
	}

	@Test
	void beadsOfDivinityMakeTheHolderIgnoreDamage() {
		WorldServer world = Host.world();
		Host.Mob holder = Host.mob(world, 0, 0), other = Host.mob(world, 2, 0);
		give(holder, ModPotions.BEADS_DIVINITY, 20);
		// The first hit is cancelled at once; only after a tick does the holder also read as
		// invulnerable.
		holder.func_70097_a(DamageSource.func_76358_a(other), 5);
		assertEquals(20, holder.func_110143_aJ(), 1e-4, "the hurt event cancels the hit");
		Host.tick(world, 1);
		assertTrue(holder.func_190530_aW());
		// A 1-point hit by the holder deals 10.
		other.func_70097_a(DamageSource.func_76358_a(holder), 1);
		assertEquals(10, 20 - other.func_110143_aJ(), 1e-4, "the holder's hits are ten times stronger");
		// After 20 ticks in all the effect and the invulnerability end, and a 5-point hit lands in
		// full: 20 − 5 = 15.
		Host.tick(world, 19);
		assertFalse(holder.func_190530_aW(), "invulnerability goes with the effect");
		holder.func_70097_a(DamageSource.func_76358_a(other), 5);
		assertEquals(15, holder.func_110143_aJ(), 1e-4);
	}

	@Test
	void brewingMixes() {
		// Host.load() runs before the lookups; each assertion gives an ingredient and a base
		// potion type and expects the mod's registered result.
		Host.load();
		assertSame(ModPotions.ATK_BOOST_POTION, PotionHelper.func_185212_d(new ItemStack(Items.field_151040_l), PotionTypes.field_185223_F));
		assertSame(ModPotions.LONG_ATK_BOOST_POTION, PotionHelper.func_185212_d(new ItemStack(Items.field_151137_ax), ModPotions.ATK_BOOST_POTION));
		assertSame(ModPotions.SPC_DEF_DECREASE_POTION, PotionHelper.func_185212_d(new ItemStack(Items.field_151071_bq), ModPotions.SPC_DEF_BOOST_POTION));
	}
}
