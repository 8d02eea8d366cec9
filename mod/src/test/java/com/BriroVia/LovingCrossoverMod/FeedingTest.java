/*
 * Tests healing foods in four cases: a hurt maid eating oran berries from her own inventory, an
 * owner feeding a holy bone by interaction, grilled fish and salmon eaten by a player and by a
 * maid, and cherry cake refreshing short beneficial effects. A heal on a maid is reported to her
 * owner in chat with the HP gain rounded down. The two static feeding flags on Main are saved and
 * restored around the test that changes them. Maid heals are checked as exact sums, and several
 * assertion messages carry the formula behind them.
 */
package com.BriroVia.LovingCrossoverMod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.BriroVia.LovingCrossoverMod.init.ModItems;

import net.blacklab.lmr.entity.littlemaid.EntityLittleMaid;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.world.WorldServer;

/** Maids eat heal items when hurt, players feed their maids, special foods and cherry cake give their effects. */
class FeedingTest {
	@Test
	void hurtMaidEatsAnOranBerryAndHerOwnerIsTold() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, 0);
		EntityLittleMaid maid = Host.maid(world, owner, 2, 0);
		ItemStack berries = new ItemStack(ModItems.PKMN_ORAN, 3);
		// The berries go into slot 4 of the maid's avatar inventory, where her ticks look for heal
		// items.
		maid.getAvatar().field_71071_by.func_70299_a(4, berries);

		// At full health three ticks eat nothing.
		Host.tick(world, 3);
		assertEquals(3, berries.func_190916_E(), "full health: no berry eaten");

		// From 11 HP, one berry heals 5 to 16. Since 16 is above 20 - 5 = 15, no second berry is
		// eaten.
		maid.func_70606_j(11);
		Host.tick(world, 3);
		assertEquals(16, maid.func_110143_aJ(), 0.001);
		assertEquals(2, berries.func_190916_E(), "one berry, then above max - 5");
		assertTrue(owner.chatMessages.contains("Your maid LittleMaid has recovered 5 HP !"), owner.chatMessages.toString());

		ItemStack held = new ItemStack(ModItems.PKMN_ORAN);
		owner.func_184611_a(EnumHand.MAIN_HAND, held);
		// Right-clicked by a player, the berry is refused with a single status message.
		held.func_77973_b().func_77659_a(world, owner, EnumHand.MAIN_HAND);
		assertEquals(1, owner.statusMessages.size(), "a player is told the berry is for maids only");
	}

	@Test
	void ownerFeedsHisHurtMaidAHolyBoneOthersAndFullMaidsAreRefused() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, 0);
		EntityPlayerMP other = Host.player(world, "Alex", 4, 0);
		EntityLittleMaid maid = Host.maid(world, owner, 2, 0);
		ItemStack bone = new ItemStack(ModItems.HOLYBONE_S, 5);
		// Both flags are static and are put back in the finally block.
		boolean feedOthers = Main.cfg_AbleToFeedOthersMaid, always = Main.cfg_AlwaysAbleToFeedMaid;
		try {
			Main.cfg_AbleToFeedOthersMaid = false;
			Main.cfg_AlwaysAbleToFeedMaid = false;
			// From 5 HP the bone heals 8 to 13, uses one of the 5 bones, and the owner is told 8
			// HP.
			maid.func_70606_j(5);
			assertTrue(bone.func_77973_b().func_111207_a(bone, owner, maid, EnumHand.MAIN_HAND));
			assertEquals(13, maid.func_110143_aJ(), 0.001);
			assertEquals(4, bone.func_190916_E());
			assertTrue(owner.chatMessages.contains("Your maid LittleMaid has recovered 8 HP !"));

			// While the feed-others flag is off, a non-owner gets a refusal message and the maid
			// stays at 13.
			assertTrue(bone.func_77973_b().func_111207_a(bone, other, maid, EnumHand.MAIN_HAND));
			assertEquals("This is not your maid...", other.statusMessages.get(0));
			assertEquals(13, maid.func_110143_aJ(), 0.001);
			Main.cfg_AbleToFeedOthersMaid = true;
			// With the flag on, the same bone heals her up to the cap of 20 and costs a bone (4 to
			// 3).
			bone.func_77973_b().func_111207_a(bone, other, maid, EnumHand.MAIN_HAND);
			assertEquals(20, maid.func_110143_aJ(), 0.001);
			assertEquals(3, bone.func_190916_E());

			// At full health with AlwaysAbleToFeedMaid off, the bone is refused and kept; once
			// that flag is on it is eaten anyway (3 to 2).
			bone.func_77973_b().func_111207_a(bone, owner, maid, EnumHand.MAIN_HAND);
			assertEquals("Your partner cannot be further healed.", owner.statusMessages.get(0));
			assertEquals(3, bone.func_190916_E());
			Main.cfg_AlwaysAbleToFeedMaid = true;
			bone.func_77973_b().func_111207_a(bone, owner, maid, EnumHand.MAIN_HAND);
			assertEquals(2, bone.func_190916_E());
		} finally {
			Main.cfg_AbleToFeedOthersMaid = feedOthers;
			Main.cfg_AlwaysAbleToFeedMaid = always;
		}
	}
	@Test
	void specialFoodsFeedAndGiveTheirEffectToPlayersAndMaids() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0, 0);
		// A food level of 10 leaves room for the fish to be eaten.
		player.func_71024_bL().func_75114_a(10);
		ItemStack fish = new ItemStack(ModItems.GRILLED_FISH, 2);
		player.func_184611_a(EnumHand.MAIN_HAND, fish);
		fish.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		// 31 ticks are not enough; the 32nd finishes eating, so food goes from 10 to 16, Speed is
		// at amplifier 1, and one of the two fish is used.
		Host.tick(world, 31);
		assertNull(player.func_70660_b(MobEffects.field_76424_c), "not eaten before its use time");
		Host.tick(world, 1);
		assertEquals(16, player.func_71024_bL().func_75116_a());
		assertEquals(1, player.func_70660_b(MobEffects.field_76424_c).func_76458_c(), "Speed II");
		assertEquals(1, fish.func_190916_E());

		ItemStack salmon = new ItemStack(ModItems.GRILLED_SALMON);
		player.func_184611_a(EnumHand.MAIN_HAND, salmon);
		salmon.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		// Salmon gives a player Saturation and no Absorption; the maid case below checks for
		// Absorption instead.
		Host.tick(world, 32);
		assertNotNull(player.func_70660_b(MobEffects.field_76443_y), "players get Saturation from salmon");
		assertNull(player.func_70660_b(MobEffects.field_76444_x));

		EntityLittleMaid maid = Host.maid(world, player, 2, 0);
		maid.getAvatar().field_71071_by.func_70299_a(0, new ItemStack(ModItems.GRILLED_SALMON));
		// At 1 HP the maid eats the salmon from slot 0 within one tick, reaching 19.3. The owner
		// is told 18, the 18.3 gain rounded down.
		maid.func_70606_j(1);
		Host.tick(world, 1);
		assertEquals(19.3, maid.func_110143_aJ(), 0.001, "1 + 0.5 * 6 + 8.5 * 1.8");
		assertEquals(1, maid.func_70660_b(MobEffects.field_76444_x).func_76458_c(), "maids get Absorption II from salmon");
		assertTrue(player.chatMessages.contains("Your maid LittleMaid has recovered 18 HP !"));
	}

	@Test
	void cherryCakeRefreshesShortGoodEffects() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0, 0);
		player.func_71024_bL().func_75114_a(10);
		// The three effects cover three cases: a short good one (Speed, 100 ticks), a harmful one
		// (100 ticks) and a long good one (3000 ticks).
		player.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 100, 1));
		player.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 100, 0));
		player.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 3000, 0));
		ItemStack cake = new ItemStack(ModItems.CHERRYCAKE);
		player.func_184611_a(EnumHand.MAIN_HAND, cake);
		cake.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		// 28 ticks finish the cake: food goes from 10 to 14 and the single cake is used up.
		Host.tick(world, 28);

		assertEquals(14, player.func_71024_bL().func_75116_a());
		// Speed keeps its amplifier of 1 while its duration is raised to 2400 ticks.
		PotionEffect speed = player.func_70660_b(MobEffects.field_76424_c);
		assertEquals(2400, speed.func_76459_b(), "a short good effect is set to 2 minutes");
		assertEquals(1, speed.func_76458_c());
		assertTrue(player.func_70660_b(MobEffects.field_76436_u).func_76459_b() < 100, "harmful effects are not refreshed");
		assertTrue(player.func_70660_b(MobEffects.field_76428_l).func_76459_b() > 2900, "long effects are left as they are");
		assertTrue(cake.func_190926_b());

		EntityLittleMaid maid = Host.maid(world, player, 2, 0);
		maid.getAvatar().field_71071_by.func_70299_a(0, new ItemStack(ModItems.CHERRYCAKE));
		maid.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 100, 0));
		maid.func_70606_j(10);
		// The maid eats the cake from slot 0 in one tick: 10 + 1.6 + 6 = 17.6. Her short Speed is
		// also raised to 2400 ticks.
		Host.tick(world, 1);
		assertEquals(17.6, maid.func_110143_aJ(), 0.001, "10 + 4 * 0.4 + 1.8 * 6 / 1.8");
		assertEquals(2400, maid.func_70660_b(MobEffects.field_76424_c).func_76459_b());
	}
}
