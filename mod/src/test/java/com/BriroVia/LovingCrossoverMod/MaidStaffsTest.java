/*
 * Checks the priest and mage staffs, mostly as a maid uses them through her avatar. cast puts a
 * staff in the avatar's main hand, uses it, holds it for the given ticks and lets go; all collects
 * loaded entities of one type. Unaided healing lands on the 14th tick and then sets a 120-tick
 * cooldown tag on the healer. The tests also cover enchanted variants, players using the staffs,
 * projectiles, and the staff's damage serving as a rage meter.
 */
package com.BriroVia.LovingCrossoverMod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.BriroVia.LovingCrossoverMod.init.ModEnchantments;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityFireballCast;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityPriestBeamCast;

import net.blacklab.lmr.entity.littlemaid.EntityLittleMaid;
import net.blacklab.lmr.entity.littlemaid.EntityLittleMaidAvatarMP;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Enchantments;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/** The priest and mage staffs of the maids. */
class MaidStaffsTest {
	/** The maid's avatar draws the staff in her hand for the given ticks and lets go. */
	static void cast(WorldServer world, EntityLittleMaidAvatarMP avatar, ItemStack staff, int ticks) {
		// Every test here draws for 25 ticks, which the beam test calls a full draw.
		avatar.func_184611_a(EnumHand.MAIN_HAND, staff);
		staff.func_77973_b().func_77659_a(world, avatar, EnumHand.MAIN_HAND);
		Host.tick(world, ticks);
		avatar.func_184597_cx();
	}

	static <T extends Entity> List<T> all(World world, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// Entities are kept in the order of the world's loaded list.
		for (Entity entity : world.field_72996_f) if (type.isInstance(entity)) found.add(type.cast(entity));
		return found;
	}

	@Test
	void maidHealsTheLowestHurtAllyAfterTheWindUpNeverAnEnemy() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, 2);
		EntityLittleMaid healer = Host.maid(world, owner, 0, 0);
		EntityLittleMaid sister = Host.maid(world, owner, 2, 0);
		Host.Mob mob = Host.mob(world, -2, 0);
		// The mob targets the healer, making it an enemy; it is hurt more than anyone else but
		// must never be healed.
		mob.func_70624_b(healer);
		owner.func_70606_j(8);
		sister.func_70606_j(10);
		mob.func_70606_j(2);
		healer.getAvatar().func_184611_a(EnumHand.MAIN_HAND, new ItemStack(ModItems.PRIEST_STAFF));

		Host.tick(world, 13);
		assertEquals(8.0F, owner.func_110143_aJ(), "still winding up");
		Host.tick(world, 1);
		// The heal is 2 plus SPATK 1 × 5 / 50 = 2.1, and it lands on the owner at 8, who has lower
		// health than the sister at 10.
		assertEquals(10.1F, owner.func_110143_aJ(), 1.0E-4F, "2 + SPATK 1 x healing scale 5 / 50");
		assertEquals(120, healer.getEntityData().func_74762_e("lmmlcmHEALCOOLDOWN"));
		assertEquals(10.0F, sister.func_110143_aJ());

		// 120 ticks of cooldown plus 14 of wind-up bring the next heal, which goes to the sister:
		// 10 → 12.1.
		Host.tick(world, 120 + 14);
		assertEquals(12.1F, sister.func_110143_aJ(), 1.0E-4F, "the next lowest ally after the cooldown");
		assertEquals(10.1F, owner.func_110143_aJ(), 1.0E-4F);
		assertEquals(2.0F, mob.func_110143_aJ());
	}

	@Test
	void mendingStaffHealsEveryHurtAllyAroundAtOnce() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, 2);
		EntityLittleMaid healer = Host.maid(world, owner, 0, 0);
		EntityLittleMaid sister = Host.maid(world, owner, 2, 0);
		Host.Mob mob = Host.mob(world, -2, 0);
		owner.func_70606_j(8);
		sister.func_70606_j(10);
		mob.func_70606_j(2);
		ItemStack staff = new ItemStack(ModItems.PRIEST_STAFF);
		// With this enchantment the 2.1 heal is shared by every hurt ally in range; split between
		// two, that is 1.05 each.
		staff.func_77966_a(Enchantments.field_185296_A, 1);
		healer.getAvatar().func_184611_a(EnumHand.MAIN_HAND, staff);
		Host.tick(world, 14);
		assertEquals(9.05F, owner.func_110143_aJ(), 1.0E-4F, "2.1 shared by two");
		assertEquals(11.05F, sister.func_110143_aJ(), 1.0E-4F);
		assertEquals(2.0F, mob.func_110143_aJ());
	}

	@Test
	void onlyMaidsStillLetsTheMaidDrawHerStaff() {
		WorldServer world = Host.world();
		EntityLittleMaidAvatarMP avatar = Host.maid(world, Host.player(world, "Steve", 0, 2), 0, 0).getAvatar();
		ItemStack staff = new ItemStack(ModItems.PRIEST_STAFF);
		avatar.func_184611_a(EnumHand.MAIN_HAND, staff);
		boolean was = Main.cfg_ONLYMAIDS;
		// The flag is restored in finally because it is a static shared across tests.
		Main.cfg_ONLYMAIDS = true;
		try {
			staff.func_77973_b().func_77659_a(world, avatar, EnumHand.MAIN_HAND);
			assertTrue(avatar.func_184587_cr());
		} finally {
			Main.cfg_ONLYMAIDS = was;
		}
	}

	@Test
	void playersNeedMaidTacticsThenHealTheAlliesTheyAimAt() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0, 0);
		EntityLittleMaid maid = Host.maid(world, player, 0, 3);
		maid.func_70606_j(10);
		// A pitch of 15 aims the player down toward the maid standing at z 3.
		player.field_70125_A = 15;
		ItemStack staff = new ItemStack(ModItems.PRIEST_STAFF);
		player.func_184611_a(EnumHand.MAIN_HAND, staff);

		staff.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		// Without MaidTactics the use is turned down with one status message, and no cooldown is
		// written.
		assertEquals(1, player.statusMessages.size(), "the funny message");
		assertFalse(player.func_184587_cr());
		assertFalse(player.getEntityData().func_74764_b("lmmlcmHEALCOOLDOWN"));

		staff.func_77966_a(ModEnchantments.MAIDTACTICS, 1);
		staff.func_77966_a(ModEnchantments.RAPIDCASTER, 2);
		staff.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		assertTrue(player.func_184587_cr());
		assertEquals(1, player.statusMessages.size());
		// Two levels of RAPIDCASTER cut the cooldown to 120 × 0.8² = 76.8, stored as 76.
		assertEquals(76, player.getEntityData().func_74762_e("lmmlcmHEALCOOLDOWN"), "120 x 0.8^2");
		Host.tick(world, 12);
		assertEquals(10.0F, maid.func_110143_aJ());
		Host.tick(world, 1);
		// The player's heal lands on the 13th tick and adds exactly 2, taking the maid from 10 to
		// 12.
		assertEquals(12.0F, maid.func_110143_aJ());

		EntityPlayerMP creative = Host.player(world, "Alex", 5, 0);
		// A creative player draws the mage staff without MaidTactics and gets no message.
		creative.field_71075_bZ.field_75098_d = true;
		ItemStack mage = new ItemStack(ModItems.MAGE_STAFF);
		creative.func_184611_a(EnumHand.MAIN_HAND, mage);
		mage.func_77973_b().func_77659_a(world, creative, EnumHand.MAIN_HAND);
		assertTrue(creative.func_184587_cr());
		assertTrue(creative.statusMessages.isEmpty());
	}

	@Test
	void priestBeamAndMageFireballHitEnemiesAndSpareTheOwner() {
		WorldServer world = Host.world();
		// The owner at z 3 stands between the maid at 0 and the mob at 6, so the beam has to pass
		// through her.
		EntityPlayerMP owner = Host.player(world, "Steve", 0, 3);
		EntityLittleMaid maid = Host.maid(world, owner, 0, 0);
		Host.Mob mob = Host.mob(world, 0, 6);
		mob.func_70624_b(maid);

		cast(world, maid.getAvatar(), new ItemStack(ModItems.PRIEST_STAFF), 25);
		EntityPriestBeamCast beam = all(world, EntityPriestBeamCast.class).get(0);
		double z = beam.field_70161_v;
		Host.tick(world, 2);
		assertTrue(beam.field_70161_v > z + 1.5D, "flies through the owner");
		Host.tick(world, 5);
		assertEquals(18.0F, mob.func_110143_aJ(), "full draw: 2");
		assertTrue(beam.field_70128_L);

		// The first mob is moved to z 8 and its motion cleared, and a second mob is placed at (1,
		// 9) for the explosion to reach.
		mob.func_70012_b(0, 64, 8, 0, 0);
		mob.func_70016_h(0, 0, 0);
		Host.Mob second = Host.mob(world, 1, 9);
		second.func_70624_b(maid);
		cast(world, maid.getAvatar(), new ItemStack(ModItems.MAGE_STAFF), 25);
		EntityFireballCast fireball = all(world, EntityFireballCast.class).get(0);
		Host.tick(world, 5);
		assertTrue(fireball.field_70161_v > 2.5D);
		Host.tick(world, 10);
		assertTrue(fireball.field_70128_L);
		// The mob goes from 18 to 6, a direct hit of 12; the owner and the maid keep all 20.
		assertEquals(6.0F, mob.func_110143_aJ(), "the hit: 12");
		assertTrue(second.func_110143_aJ() < 20.0F, "the explosion");
		assertEquals(20.0F, owner.func_110143_aJ());
		assertEquals(20.0F, maid.func_110143_aJ());
	}

	@Test
	void fireballPrimesTheTntItMeets() {
		WorldServer world = Host.world();
		EntityLittleMaid maid = Host.maid(world, Host.player(world, "Steve", -3, 0), 0, 0);
		// The fireball meets this block at z 5 on its way toward +z.
		world.func_175656_a(new BlockPos(0, 65, 5), new Block(Material.field_151590_u).func_176223_P());
		cast(world, maid.getAvatar(), new ItemStack(ModItems.MAGE_STAFF), 25);
		Host.tick(world, 10);
		assertEquals(1, all(world, EntityTNTPrimed.class).size());
		assertTrue(world.func_175623_d(new BlockPos(0, 65, 5)));
	}

	@Test
	void unbreakingStaffFillsItsRageMeterThenBlessesAllies() {
		WorldServer world = Host.world();
		EntityPlayerMP owner = Host.player(world, "Steve", 0, 2);
		EntityLittleMaid maid = Host.maid(world, owner, 0, 0);
		EntityLittleMaidAvatarMP avatar = maid.getAvatar();
		ItemStack staff = new ItemStack(ModItems.PRIEST_STAFF);
		// Unbreaking level 1 is applied, and the staff is put in slot 1 without being selected.
		staff.func_77966_a(Enchantments.field_185307_s, 1);
		avatar.field_71071_by.func_70299_a(1, staff);
		Host.tick(world, 1);
		// After one tick the staff reads 800 damage: the meter is empty.
		assertEquals(800, staff.func_77952_i(), "an empty meter");
		avatar.field_71071_by.field_70461_c = 1;
		for (int i = 0; i < 13; i++) cast(world, avatar, staff, 25);
		// Each cast lowers the damage by 50 + 10 × 1 = 60, so 800 − 13 × 60 = 20.
		assertEquals(20, staff.func_77952_i(), "each cast fills 50 + 10 x Unbreaking");
		cast(world, avatar, staff, 25);
		Host.tick(world, 1);
		// The 14th cast takes it below 0, so it stops at 0, and after a tick the maximum tag is
		// set.
		assertEquals(0, staff.func_77952_i());
		assertTrue(staff.func_77978_p().func_74767_n("lmmlcmRAGEmax"));

		cast(world, avatar, staff, 25);
		// A cast with a full meter writes 40 to the rage tag.
		assertEquals(40, staff.func_77978_p().func_74762_e("lmmlcmRAGE"));
		owner.func_70606_j(4);
		Host.tick(world, 1);
		assertEquals(255, maid.func_70660_b(MobEffects.field_76429_m).func_76458_c(), "the raging maid");
		// For 51 ticks the owner stays at 4. The heal lands on the tick after, adding half her max
		// of 20: 4 → 14.
		Host.tick(world, 51);
		assertEquals(4.0F, owner.func_110143_aJ());
		Host.tick(world, 1);
		assertEquals(14.0F, owner.func_110143_aJ(), "half the max health");
		assertEquals(3, owner.func_70660_b(MobEffects.field_76444_x).func_76458_c());
		assertEquals(0, staff.func_77978_p().func_74762_e("lmmlcmRAGE"));
		// The blessing spends the rage: the tag goes back to 0 and the damage to 799.
		assertEquals(799, staff.func_77952_i());
	}
}
