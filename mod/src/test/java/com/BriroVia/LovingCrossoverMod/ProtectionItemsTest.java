/*
 * Tests protective items that act from a maid's avatar inventory or hands. Rescue nets and the
 * hero totem move a maid to her owner, the alarm button messages the owner, a counter charm
 * freezes an attacker and the shield event blocks hits. Each test builds a Host world, triggers a
 * danger (a lava block, a high drop, a heavy hit, the void) and checks health, position, item
 * damage, NBT flags and chat lines. Several tests end by ticking the item on one maid's avatar
 * with a second maid nearby, to show it affects only its own maid.
 */
package com.BriroVia.LovingCrossoverMod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModPotions;

import net.blacklab.lmr.entity.littlemaid.EntityLittleMaid;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

/** Safety nets, hero totem, alarm button, counter charms and the maid's shield. */
class ProtectionItemsTest {
	/**
	 * Block used as lava in the safety-net test.
	 */
	static final Block LAVA = new Block(Material.field_151587_i);

	@Test
	void safetyNetTakesTheMaidOutOfLavaToHerOwner() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, 0);
		EntityLittleMaid maid = Host.maid(world, owner, 10, 10);
		ItemStack net = new ItemStack(ModItems.MAIDSAFETYNET_A);
		maid.getAvatar().field_71071_by.func_70299_a(2, net);
		Host.tick(world, 1); // her owner settles on the floor
		// Placed at the maid's own position; on the next tick she is hurt, moved to within 1 block
		// of her owner, and the net takes 1 damage.
		world.func_175656_a(new BlockPos(10, 64, 10), LAVA.func_176223_P());

		Host.tick(world, 1);
		assertTrue(maid.func_110143_aJ() < 20, "lava hurt her");
		assertTrue(maid.func_70032_d(owner) < 1, "at her owner's feet");
		assertFalse(maid.func_70027_ad());
		assertEquals(1, net.func_77952_i());
		assertTrue(owner.chatMessages.contains("LittleMaid has been saved !"));
	}

	@Test
	void onlyNetsBAndFullCatchFalls() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, 0);
		EntityLittleMaid maidA = Host.maid(world, owner, 10, 10);
		EntityLittleMaid maidB = Host.maid(world, owner, -10, 10);
		ItemStack netA = new ItemStack(ModItems.MAIDSAFETYNET_A), netB = new ItemStack(ModItems.MAIDSAFETYNET_B);
		maidA.getAvatar().field_71071_by.func_70299_a(0, netA);
		maidB.getAvatar().field_71071_by.func_70299_a(0, netB);
		Host.tick(world, 1);
		for (EntityLittleMaid maid : new EntityLittleMaid[] {maidA, maidB}) {
			// Both maids are lifted to y = 90 with a fall distance of 12; only net B catches the
			// fall, resetting the distance and taking 1 damage, while net A's maid stays above 80.
			maid.func_70107_b(maid.field_70165_t, 90, maid.field_70161_v);
			maid.field_70143_R = 12;
		}
		Host.tick(world, 1);
		assertTrue(maidA.field_70163_u > 80, "net A is for lava only");
		assertEquals(0, netA.func_77952_i());
		assertTrue(maidB.func_70032_d(owner) < 1);
		assertEquals(0, maidB.field_70143_R, 0.001);
		assertEquals(1, netB.func_77952_i());
	}

	@Test
	void fullNetRescuesFromAFatalHitOnTheMaidsAvatar() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, 0);
		EntityLittleMaid maid = Host.maid(world, owner, 10, 10);
		Host.Mob mob = Host.mob(world, 11, 10);
		ItemStack net = new ItemStack(ModItems.MAIDSAFETYNET);
		maid.getAvatar().field_71071_by.func_70299_a(5, net);
		maid.getAvatar().field_71071_by.func_70299_a(6, new ItemStack(ModItems.MAIDSAFETYNET_B));
		Host.tick(world, 1);

		// A 30-point hit on the avatar is cancelled at once and only sets SAVE in the net's tag.
		// The move to the owner and the 1 damage come on the next tick, which also clears the
		// flag; the net B in slot 6 changes nothing here.
		maid.getAvatar().func_70097_a(DamageSource.func_76358_a(mob), 30);
		assertEquals(20, maid.getAvatar().func_110143_aJ(), 0.001, "the fatal hit is cancelled, a net B beside it or not");
		assertTrue(net.func_77978_p().func_74767_n("SAVE"));
		Host.tick(world, 1);
		assertTrue(maid.func_70032_d(owner) < 1);
		assertEquals(1, net.func_77952_i());
		assertFalse(net.func_77978_p().func_74767_n("SAVE"));
	}

	@Test
	void heroTotemKeepsOneHealthPointAndSavesFromTheVoid() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, 0);
		EntityLittleMaid maid = Host.maid(world, owner, 10, 10);
		Host.Mob mob = Host.mob(world, 11, 10);
		maid.getAvatar().field_71071_by.func_70299_a(0, new ItemStack(ModItems.HEROTOTEM));
		// The totem in slot 0 holds her at 1 health against a 30-point hit; once she is put at y =
		// -55, the next tick brings her back to her owner.
		maid.getAvatar().func_70097_a(DamageSource.func_76358_a(mob), 30);
		assertEquals(1, maid.getAvatar().func_110143_aJ(), 0.001);
		maid.func_70107_b(10, -55, 10);
		Host.tick(world, 1);
		assertTrue(maid.func_70032_d(owner) < 1, "and takes her out of the void");
		assertTrue(owner.chatMessages.contains("LittleMaid has come out of the void !"));

		// The player case depends on Main.cfg_AllowPlayerToUseMaidStuff: with it on, the owner is
		// held at 1; with it off, the same hit brings him to 0.
		boolean allow = Main.cfg_AllowPlayerToUseMaidStuff;
		try {
			owner.field_71071_by.func_70299_a(3, new ItemStack(ModItems.HEROTOTEM));
			Main.cfg_AllowPlayerToUseMaidStuff = true;
			owner.func_70097_a(DamageSource.func_76358_a(mob), 30);
			assertEquals(1, owner.func_110143_aJ(), 0.001, "a player may use it when the config allows");
			Main.cfg_AllowPlayerToUseMaidStuff = false;
			owner.field_70172_ad = 0;
			owner.func_70097_a(DamageSource.func_76358_a(mob), 30);
			assertEquals(0, owner.func_110143_aJ(), 0.001);
		} finally {
			Main.cfg_AllowPlayerToUseMaidStuff = allow;
		}
	}

	@Test
	void alarmButtonTellsTheOwnerWhereHisFarMaidIsAttacked() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, 0);
		EntityLittleMaid maid = Host.maid(world, owner, 15, 0);
		Host.Mob mob = Host.mob(world, 16, 0);
		// The same stack object sits in the avatar's slot 1 and in the owner's hand, so the
		// owner's right clicks switch the very button the maid carries.
		ItemStack button = new ItemStack(ModItems.ALARMBUTTON);
		maid.getAvatar().field_71071_by.func_70299_a(1, button);
		owner.func_184611_a(EnumHand.MAIN_HAND, button);
		// The first right click reports OFF, and while it is off a hit on the maid sends no chat.
		button.func_77973_b().func_77659_a(world, owner, EnumHand.MAIN_HAND);
		assertEquals("§cOFF", owner.statusMessages.get(0));
		Host.tick(world, 1);
		maid.func_70097_a(DamageSource.func_76358_a(mob), 1);
		Host.tick(world, 1);
		assertTrue(owner.chatMessages.isEmpty(), "switched off: no alarm");

		button.func_77973_b().func_77659_a(world, owner, EnumHand.MAIN_HAND);
		assertEquals("§cON", owner.statusMessages.get(1));
		// After the second click reports ON, the hand is emptied. A hit 5 blocks from the owner
		// sends nothing, while one at 15 blocks sends the warning and her rounded position, costs
		// 1 damage and gives the maid an effect.
		owner.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
		maid.func_70107_b(5, 64, 0);
		mob.func_70107_b(6, 64, 0);
		Host.tick(world, 1);
		maid.func_70097_a(DamageSource.func_76358_a(mob), 1);
		Host.tick(world, 1);
		assertTrue(owner.chatMessages.isEmpty(), "near her owner: no alarm");

		maid.func_70107_b(15, 64, 0);
		mob.func_70107_b(16, 64, 0);
		Host.tick(world, 1);
		maid.func_70097_a(DamageSource.func_76358_a(mob), 1);
		Host.tick(world, 1);
		assertEquals("§cYour Maid §dLittleMaid§c is being attacked !", owner.chatMessages.get(0));
		assertEquals("§cGo the position : X=" + Math.round(maid.field_70165_t) + " Y=64 Z=0", owner.chatMessages.get(1));
		assertEquals(1, button.func_77952_i());
		assertTrue(maid.func_70644_a(MobEffects.field_188423_x));

		EntityLittleMaid other = Host.maid(world, owner, 14, 1);
		// Ticking the button on this maid's avatar with another maid one block away must leave the
		// other maid without an lmmlcmALARM key.
		button.func_77973_b().func_77663_a(button, world, maid.getAvatar(), 1, false);
		assertFalse(other.getEntityData().func_74764_b("lmmlcmALARM"), "ticked on her avatar: her alarm, not the maid's beside her");
	}

	@Test
	void counterCharmBurstsWhenTheMaidIsAttacked() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, 0);
		// Placed 1.5 blocks from the maid and aimed at her; three ticks alone must not set off the
		// charm, only an actual hit does.
		Host.Mob mob = Host.mob(world, 11.5, 10);
		EntityLittleMaid maid = Host.maid(world, owner, 10, 10);
		mob.func_70624_b(maid);
		ItemStack charm = new ItemStack(ModItems.PROTECT_CHILL);
		maid.getAvatar().field_71071_by.func_70299_a(0, charm);
		Host.tick(world, 3);
		assertNull(mob.func_70660_b(ModPotions.FROZEN), "no burst before an attack");

		// A 1-point hit sets off the burst: after one tick the mob carries FROZEN, the charm has 1
		// damage, and the flag keyed by lmmlcm, the charm's func_77658_a value and OK is false
		// again.
		maid.func_70097_a(DamageSource.func_76358_a(mob), 1);
		Host.tick(world, 1);
		assertNotNull(mob.func_70660_b(ModPotions.FROZEN), "the mob ticks before the maid: no chance to thaw yet");
		assertEquals(1, charm.func_77952_i());
		assertFalse(maid.getEntityData().func_74767_n("lmmlcm" + ModItems.PROTECT_CHILL.func_77658_a() + "OK"));
	}

	@Test
	void maidBlocksWithHerShieldOnlyWhenAnEnemyIsNear() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, 0);
		EntityLittleMaid maid = Host.maid(world, owner, 10, 10);
		Host.Mob mob = Host.mob(world, 11.5, 10);
		ItemStack shield = new ItemStack(Items.field_185159_cQ);
		// Shield in the maid's off hand and the SHIELDEVENT item in her avatar's slot 0; with no
		// mob targeting her, the 2-point hit lands (20 to 18).
		maid.func_184611_a(EnumHand.OFF_HAND, shield);
		maid.getAvatar().field_71071_by.func_70299_a(0, new ItemStack(ModItems.SHIELDEVENT));
		Host.tick(world, 1);
		maid.func_70097_a(DamageSource.func_76358_a(mob), 2);
		assertEquals(18, maid.func_110143_aJ(), 0.001, "no enemy near: no block");

		mob.func_70624_b(maid);
		// After the mob targets her and 30 ticks pass, a 5-point hit is fully blocked: health
		// stays 18, the shield takes 5 damage, and the mob's checked velocity is about 0.38.
		Host.tick(world, 30);
		maid.func_70097_a(DamageSource.func_76358_a(mob), 5);
		assertEquals(18, maid.func_110143_aJ(), 0.001, "blocked");
		assertEquals(5, shield.func_77952_i());
		assertEquals(0.38, mob.field_70179_y, 0.01, "the attacker is pushed back along her look");

		// A second maid one block away must get no lmmlcmSHIELDED key when the event item ticks on
		// the first maid's avatar.
		EntityLittleMaid other = Host.maid(world, owner, 10, 9);
		ItemStack event = maid.getAvatar().field_71071_by.func_70301_a(0);
		event.func_77973_b().func_77663_a(event, world, maid.getAvatar(), 0, false);
		assertFalse(other.getEntityData().func_74764_b("lmmlcmSHIELDED"), "ticked on her avatar: her shield, not the maid's beside her");
	}
}
