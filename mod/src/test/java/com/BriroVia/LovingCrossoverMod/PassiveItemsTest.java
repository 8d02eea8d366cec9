/*
 * Exercises items that act just by sitting in an inventory: each test puts an item in a player's
 * inventory or a maid's avatar inventory, ticks the world or deals damage, then checks health,
 * fall distance, effects, wear, messages or targets. Maid items go in through give, which hands
 * back the very stack it placed so later changes to it can be read. ONLYMAIDS is static, so setUp
 * saves it and turns it off and restore puts it back after every test; a test that sets it needs
 * no cleanup of its own. The last two tests cover bond sugar, sugar tagged TEBCBB, which the
 * eternal bond keeps as a single item in slot 1 and which is taken off players and off the ground.
 */
package com.BriroVia.LovingCrossoverMod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModPotions;

import net.blacklab.lmr.entity.littlemaid.EntityLittleMaid;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

/** Passive items held by players and maids, and the eternal bond's bond sugar. */
class PassiveItemsTest {
	/**
	 * Holds the ONLYMAIDS value from before the test so restore can put it back.
	 */
	private boolean onlyMaids;
	private WorldServer world;
	private EntityPlayerMP player;

	@BeforeEach
	void setUp() {
		world = Host.world();
		player = Host.player(world, "Steve", 0, 0);
		onlyMaids = Main.cfg_ONLYMAIDS;
		Main.cfg_ONLYMAIDS = false;
	}

	@AfterEach
	void restore() {
		Main.cfg_ONLYMAIDS = onlyMaids;
	}

	/**
	 * Returns the stack it placed, so the test keeps a reference that shows later changes to its
	 * wear, count or slot.
	 */
	private static ItemStack give(EntityLittleMaid maid, int slot, ItemStack stack) {
		maid.getAvatar().field_71071_by.func_70299_a(slot, stack);
		return stack;
	}

	@Test
	void featherFeelingCapsTheFallAndWearsOut() {
		ItemStack feather = new ItemStack(ModItems.FEATHERFEELING);
		player.field_71071_by.func_70299_a(5, feather);
		// Fall distance 10 at height 90: one tick caps it at 4 and costs one point of wear.
		player.func_70107_b(0, 90, 0);
		player.field_70143_R = 10.0F;
		Host.tick(world, 1);
		assertEquals(4.0F, player.field_70143_R);
		assertEquals(1, feather.func_77952_i());
		// Falls for up to 200 ticks until grounded; wear passing 20 shows the cap is applied again
		// tick after tick on the way down.
		for (int i = 0; i < 200 && !player.field_70122_E; i++) Host.tick(world, 1);
		assertTrue(player.field_70122_E);
		assertTrue(feather.func_77952_i() > 20);
		// Landing with a fall distance of 4 costs 4 − 3 = 1 health, leaving 19.
		assertEquals(19.0F, player.func_110143_aJ(), "the capped fall hurts 1");

		// the last use breaks it, with a word to its holder
		feather.func_77964_b(1799);
		// With wear at 1799 one more capped tick breaks it, leaving an empty stack and a status
		// message as the newest one.
		player.func_70107_b(0, 90, 0);
		player.field_70143_R = 10.0F;
		Host.tick(world, 1);
		assertTrue(feather.func_190926_b());
		assertTrue(player.statusMessages.get(player.statusMessages.size() - 1).contains("Feather Feeling is no more."));
	}

	@Test
	void featherFeelingRules() {
		// a creative holder keeps its durability; under ONLY_MAID a player's feather does nothing
		ItemStack feather = new ItemStack(ModItems.FEATHERFEELING);
		player.field_71071_by.func_70299_a(5, feather);
		// Creative mode still gets the cap of 4 but takes no wear.
		player.field_71075_bZ.field_75098_d = true;
		player.func_70107_b(0, 90, 0);
		player.field_70143_R = 10.0F;
		Host.tick(world, 1);
		assertEquals(4.0F, player.field_70143_R);
		assertEquals(0, feather.func_77952_i());

		player.field_71075_bZ.field_75098_d = false;
		// Creative off and ONLYMAIDS on: the player's fall distance grows past 10 and wear stays
		// 0, so the feather does nothing for him.
		Main.cfg_ONLYMAIDS = true;
		player.field_70143_R = 10.0F;
		Host.tick(world, 1);
		assertTrue(player.field_70143_R > 10.0F);
		assertEquals(0, feather.func_77952_i());
	}

	@Test
	void fireTabletGivesFireResistanceAndBeadsTheMaidDivinity() {
		EntityLittleMaid maid = Host.maid(world, player, 2, 0);
		// The maid and the player hold the same two items in the same slots, 3 and 4, so only the
		// holder differs.
		give(maid, 3, new ItemStack(ModItems.FIRETABLET));
		give(maid, 4, new ItemStack(ModItems.STRING_BEADS));
		player.field_71071_by.func_70299_a(3, new ItemStack(ModItems.FIRETABLET));
		player.field_71071_by.func_70299_a(4, new ItemStack(ModItems.STRING_BEADS));
		Host.tick(world, 1);
		assertTrue(maid.func_70644_a(MobEffects.field_76426_n));
		assertTrue(player.func_70644_a(MobEffects.field_76426_n));
		assertTrue(maid.func_70644_a(ModPotions.BEADS_DIVINITY));
		assertFalse(player.func_70644_a(ModPotions.BEADS_DIVINITY), "beads are for maids only");
	}

	@Test
	void waterTabletWalksOnWaterAndBreathesUnderIt() {
		// A plain block built with the water material serves as the pool's water.
		Block water = new Block(Material.field_151586_h);
		// A 3 by 3 pool, two deep at y 62 and 63 on stone at y 61, centred on x 4.5, z 4.5.
		for (int x = 3; x <= 5; x++) {
			for (int z = 3; z <= 5; z++) {
				world.func_175656_a(new BlockPos(x, 63, z), water.func_176223_P());
				world.func_175656_a(new BlockPos(x, 62, z), water.func_176223_P());
				world.func_175656_a(new BlockPos(x, 61, z), Host.STONE.func_176223_P());
			}
		}
		player.field_71071_by.func_70299_a(5, new ItemStack(ModItems.WATERTABLET));
		// Placed on the surface at y 64; after 20 ticks he must still be at or above 64, out of
		// the water and without the breathing effect.
		player.func_70107_b(4.5, 64, 4.5);
		Host.tick(world, 20);
		assertTrue(player.field_70163_u >= 64.0D && !player.func_70090_H());
		assertFalse(player.func_70644_a(MobEffects.field_76427_o));

		// Sneaking lets him sink; three ticks later he is in the water and has the breathing
		// effect.
		player.func_70095_a(true);
		Host.tick(world, 3);
		assertTrue(player.func_70090_H(), "sneaking, he goes in");
		assertTrue(player.func_70644_a(MobEffects.field_76427_o));
	}

	@Test
	void leftoversHealAMaidBySixteenthOnTheTimer() {
		EntityLittleMaid maid = Host.maid(world, player, 2, 0);
		give(maid, 3, new ItemStack(ModItems.LEFTOVERS));
		// The heal lands on tick cfg_SetPkmnEffectTimer and not one tick before; a sixteenth of a
		// 20 maximum is 1.25, taking 4 to 5.25.
		maid.func_70606_j(4.0F);
		Host.tick(world, Main.cfg_SetPkmnEffectTimer - 1);
		assertEquals(4.0F, maid.func_110143_aJ());
		Host.tick(world, 1);
		assertEquals(4.0F + maid.func_110138_aP() / 16, maid.func_110143_aJ());
	}

	@Test
	void shellBellHealsTheMaidAShareOfHerDamage() {
		EntityLittleMaid maid = Host.maid(world, player, 2, 0);
		Host.Mob mob = Host.mob(world, 3, 0);
		// Health 10 leaves room to see a heal; the first hit, with no bell, must leave her at 10.
		maid.func_70606_j(10.0F);
		maid.func_70624_b(mob);
		mob.func_70097_a(DamageSource.func_76358_a(maid), 5.0F);
		assertTrue(mob.func_110143_aJ() < 20.0F);
		assertEquals(10.0F, maid.func_110143_aJ(), "no bell, no heal");

		give(maid, 3, new ItemStack(ModItems.SHELLBELL));
		// Thirty ticks pass before the second hit so the mob's hurt time from the first has run
		// out; this hit is sourced from the avatar.
		Host.tick(world, 30);
		float before = mob.func_110143_aJ();
		maid.func_70624_b(mob);
		mob.func_70097_a(DamageSource.func_76358_a(maid.getAvatar()), 8.0F);
		float dealt = before - mob.func_110143_aJ();
		assertTrue(dealt > 0);
		// She gains a tenth of what the mob actually lost: 8 dealt gives 10.8.
		assertEquals(10.0F + dealt * 0.1F, maid.func_110143_aJ(), 1e-4);
	}

	@Test
	void gravityCoreTakesAPlayersFallDamage() {
		ItemStack core = new ItemStack(ModItems.GRAVITYCORE);
		player.field_71071_by.func_70299_a(5, core);
		// The drop from y 74 is the 10-block fall named below: 10 − 3 = 7 damage, all added to the
		// core's wear while health stays 20.
		player.func_70107_b(0, 74, 0);
		for (int i = 0; i < 100 && !player.field_70122_E; i++) Host.tick(world, 1);
		assertEquals(20.0F, player.func_110143_aJ());
		assertEquals(7, core.func_77952_i(), "a 10-block fall's 7 damage goes to the core");
		assertTrue(player.statusMessages.stream().anyMatch(m -> m.contains("Gravity core has received 7 damage.")));
	}

	@Test
	void ammoAlertTellsTheOwnerAndSwapsHerWeapon() {
		EntityLittleMaid maid = Host.maid(world, player, 2, 0);
		// Named so the chat message can be checked for her name.
		maid.func_96094_a("Mia");
		ItemStack pistol = give(maid, 0, new ItemStack(ModItems.PISTOL));
		give(maid, 2, new ItemStack(ModItems.AMMO_ALERT));
		ItemStack sword = give(maid, 4, new ItemStack(Items.field_151040_l));
		Host.tick(world, 2);
		// Two ticks with a loaded pistol send nothing.
		assertTrue(player.chatMessages.isEmpty(), "her gun is loaded");

		// Wear at its maximum leaves the pistol empty.
		pistol.func_77964_b(pistol.func_77958_k());
		Host.tick(world, 1);
		assertTrue(player.chatMessages.isEmpty(), "the alert comes on her second tick with an empty gun");
		Host.tick(world, 1);
		assertEquals(1, player.chatMessages.size());
		assertTrue(player.chatMessages.get(0).contains("Mia") && player.chatMessages.get(0).contains("ran out of Ammo !"));
		// The sword from slot 4 is now in the avatar's main hand, the pistol has taken slot 4, and
		// her saved mode reads Fencer.
		assertSame(sword, maid.getAvatar().func_184614_ca());
		assertSame(pistol, maid.getAvatar().field_71071_by.func_70301_a(4));
		assertEquals("Fencer", maid.func_189511_e(new NBTTagCompound()).func_74779_i("Mode"));
		// Five more ticks with the gun still empty add no second message.
		Host.tick(world, 5);
		assertEquals(1, player.chatMessages.size(), "told once");
	}

	@Test
	void ammoAlertPrefersAnotherLoadedBow() {
		EntityLittleMaid maid = Host.maid(world, player, 2, 0);
		ItemStack pistol = give(maid, 0, new ItemStack(ModItems.PISTOL));
		give(maid, 2, new ItemStack(ModItems.AMMO_ALERT));
		// A sword in slot 3 and a bow with 16 arrows in slots 5 and 6: the loaded bow is chosen,
		// the message tells of a weapon change and the mode becomes Escorter.
		give(maid, 3, new ItemStack(Items.field_151040_l));
		ItemStack bow = give(maid, 5, new ItemStack(Items.field_151031_f));
		give(maid, 6, new ItemStack(Items.field_151032_g, 16));
		// One tick while the pistol is loaded, then two with it empty, so the alert's second-tick
		// timing is met.
		Host.tick(world, 1);
		pistol.func_77964_b(pistol.func_77958_k());
		Host.tick(world, 2);
		assertTrue(player.chatMessages.get(0).contains("changed weapons !"));
		assertSame(bow, maid.getAvatar().func_184614_ca());
		assertEquals("Escorter", maid.func_189511_e(new NBTTagCompound()).func_74779_i("Mode"));
	}

	@Test
	void targetItemsDrawAMobsAggroByPriority() {
		EntityLittleMaid maid = Host.maid(world, player, 2, 0);
		give(maid, 3, new ItemStack(ModItems.SHINY_TARGET));
		Host.Mob mob = Host.mob(world, 0, 5);
		mob.func_70624_b(player);
		// One tick with the shiny target on the maid turns the mob from the player to her, and
		// aiming it at the player again does not undo that.
		Host.tick(world, 1);
		assertSame(maid, mob.func_70638_az(), "the shiny target draws her master's foe");
		mob.func_70624_b(player);
		assertSame(maid, mob.func_70638_az(), "and keeps it locked on her");

		player.field_71071_by.func_70299_a(6, new ItemStack(ModItems.SELF_TARGET));
		// The self target in the player's slot 6 acts when he hits the mob: the hit takes its aim
		// back, and aiming it at the maid afterwards does not move it.
		mob.func_70097_a(DamageSource.func_76358_a(player), 1.0F);
		assertSame(player, mob.func_70638_az(), "the self target, hitting, outranks it");
		mob.func_70624_b(maid);
		assertSame(player, mob.func_70638_az());

		// Under the mod's blindness effect, aiming at the maid leaves the mob with no target at
		// all.
		mob.func_70690_d(new PotionEffect(ModPotions.MOB_BLINDNESS, 100));
		mob.func_70624_b(maid);
		assertNull(mob.func_70638_az(), "blind, it drops the far locked target once, without looping");
	}

	@Test
	void eternalBondKeepsOneBondSugarInSlotOne() {
		EntityLittleMaid maid = Host.maid(world, player, 2, 0);
		// Bond in slot 0 and a bone in slot 1: one tick makes slot 1 a single tagged sugar and
		// drops that very bone as an item entity.
		give(maid, 0, new ItemStack(ModItems.ETERNALBOND));
		ItemStack bone = give(maid, 1, new ItemStack(Items.field_151103_aS));
		Host.tick(world, 1);
		ItemStack sugar = maid.getAvatar().field_71071_by.func_70301_a(1);
		assertSame(Items.field_151102_aT, sugar.func_77973_b());
		assertEquals(1, sugar.func_190916_E());
		assertTrue(sugar.func_77978_p().func_74767_n("TEBCBB"));
		assertTrue(world.field_72996_f.stream().anyMatch(e -> e instanceof EntityItem && ((EntityItem) e).func_92059_d() == bone));

		// more bond sugar in slot 1 is cut to one, bond sugar in another slot is taken away
		sugar.func_190920_e(5);
		// A copy keeps the tag, so the stray in slot 7 is bond sugar too; one tick cuts slot 1
		// from 5 to 1 and empties slot 7.
		ItemStack stray = sugar.func_77946_l();
		give(maid, 7, stray);
		Host.tick(world, 1);
		assertEquals(1, sugar.func_190916_E());
		assertTrue(maid.getAvatar().field_71071_by.func_70301_a(7).func_190926_b());
	}

	@Test
	void droppedBondSugarIsRemovedByTheWorldTick() {
		ItemStack sugar = new ItemStack(Items.field_151102_aT);
		// A new compound with TEBCBB set true makes this bond sugar; the plain sugar beside it has
		// no tag and must survive.
		sugar.func_77982_d(new NBTTagCompound());
		sugar.func_77978_p().func_74757_a("TEBCBB", true);
		Entity bond = new EntityItem(world, 0, 64, 3, sugar);
		Entity plain = new EntityItem(world, 0, 64, 4, new ItemStack(Items.field_151102_aT));
		world.func_72838_d(bond);
		world.func_72838_d(plain);
		player.field_71071_by.func_70299_a(4, sugar.func_77946_l());
		// Two ticks kill the tagged item entity and empty the player's slot 4, while the plain
		// sugar entity stays alive.
		Host.tick(world, 2);
		assertTrue(bond.field_70128_L);
		assertFalse(plain.field_70128_L);
		assertTrue(player.field_71071_by.func_70301_a(4).func_190926_b(), "a player may not keep bond sugar");
	}
}
