/*
 * Tests the mod's guns as used by players, by maids through their avatar player, and by mobs.
 * Three helpers support the tests: one draws a gun into the main hand, one collects spawned
 * entities of a class from the world, and one counts an item in the inventory. A gun keeps its
 * state in its stack: damage counts rounds spent, and NBT tags hold the fire rate, pump and
 * cocking flags, reload time and loaded grenades. Recoil and aiming penalty live in the user's
 * entity data. Static config on Main is changed only inside try/finally blocks.
 */
package com.BriroVia.LovingCrossoverMod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityBullet;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityGrenadeAmmo;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityMissile;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityRocket;

import net.blacklab.lmr.entity.littlemaid.EntityLittleMaid;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/** Guns fire, reload and explode for players and maids. */
class GunsTest {
	/** The gun in the main hand, after the inventory ticks gave it its tags, is right-clicked. */
	static ItemStack draw(World world, EntityPlayer user, Item gun) {
		ItemStack stack = new ItemStack(gun);
		user.func_184611_a(EnumHand.MAIN_HAND, stack);
		// Two ticks run first so the inventory tick can write the gun's tags before the
		// right-click reads them.
		Host.tick(world, 2);
		gun.func_77659_a(world, user, EnumHand.MAIN_HAND);
		return stack;
	}

	static <T extends Entity> List<T> all(World world, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// Scans the world's loaded entity list and keeps each entity that is an instance of the
		// class, subclasses included.
		for (Entity e : world.field_72996_f) if (type.isInstance(e)) found.add(type.cast(e));
		return found;
	}

	static int count(EntityPlayer player, Item item) {
		int n = 0;
		// Adds up stack sizes for every stack of that item in field_70462_a.
		for (ItemStack s : player.field_71071_by.field_70462_a) if (s.func_77973_b() == item) n += s.func_190916_E();
		return n;
	}

	@Test
	void pistolShotHitsSetsFireRateAndRecoilAndShotgunFiresPellets() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0, 0);
		EntityLittleMaid maid = Host.maid(world, player, 0, 3);              // the shot goes through her
		Host.Mob mob = Host.mob(world, 0, 6);
		ItemStack pistol = draw(world, player, ModItems.PISTOL);
		// Five held ticks, then the release fires one bullet: damage 1, FireRate 2, and the pitch
		// raised by the negative recoil stored in entity data.
		Host.tick(world, 5);
		player.func_184597_cx();
		assertEquals(1, all(world, EntityBullet.class).size());
		assertEquals(1, pistol.func_77952_i());
		NBTTagCompound nbt = pistol.func_77978_p();
		assertEquals(2, nbt.func_74762_e("FireRate"));
		assertFalse(nbt.func_74767_n("Recoiled"));
		float recoil = player.getEntityData().func_74760_g("lmmlcmRecoverEffect");
		assertTrue(recoil < 0);
		assertEquals(recoil, player.field_70125_A, 1e-4);
		// After five more ticks the bullet has passed the maid (still 20) and taken the mob from
		// 20 to 10. FireRate is back to 0, the pitch has recovered and the recoil key is gone.
		Host.tick(world, 5);
		assertEquals(10.0F, mob.func_110143_aJ(), 1e-4);
		assertEquals(20.0F, maid.func_110143_aJ(), 1e-4);
		assertEquals(0, nbt.func_74762_e("FireRate"));
		assertEquals(0.0F, player.field_70125_A, 1e-4);                   // the look comes back down
		assertFalse(player.getEntityData().func_74764_b("lmmlcmRecoverEffect"));

		ItemStack shotgun = draw(world, player, ModItems.SHOTGUN);
		// The shotgun spends one round for cfg_shotgun_BulletFired pellets and sets the pump flag,
		// which is cleared 15 ticks later.
		player.func_184597_cx();
		assertEquals(Main.cfg_shotgun_BulletFired, all(world, EntityBullet.class).size());
		assertEquals(1, shotgun.func_77952_i());
		assertTrue(shotgun.func_77978_p().func_74767_n("lmmlcmNeedPump"));
		Host.tick(world, 5);
		assertTrue(mob.func_110143_aJ() < 10.0F);
		Host.tick(world, 10);
		assertFalse(shotgun.func_77978_p().func_74764_b("lmmlcmNeedPump"));   // pumped
	}

	@Test
	void emptyGunReloadsFromAClipOnlyWhenThereIsOne() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0, 0);
		ItemStack pistol = new ItemStack(ModItems.PISTOL);
		// Damage at max means no rounds are left.
		pistol.func_77964_b(pistol.func_77958_k());
		player.func_184611_a(EnumHand.MAIN_HAND, pistol);
		Host.tick(world, 1);
		pistol.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		assertTrue(player.func_184607_cu().func_190926_b());                 // an empty gun is not drawn
		// Without a clip, waiting past the reload time leaves the gun empty and the reload counter
		// at 0.
		Host.tick(world, Main.cfg_pistol_reloadTime + 5);
		assertEquals(pistol.func_77958_k(), pistol.func_77952_i());
		assertEquals(0, pistol.func_77978_p().func_74762_e("RloadTime"));

		// With 3 clips the reload runs. One tick short of the reload time the gun is still empty
		// and cocking; the last tick fills it (damage 0) and uses one clip, 3 to 2.
		player.field_71071_by.func_70441_a(new ItemStack(ModItems.CLIP, 3));
		Host.tick(world, Main.cfg_pistol_reloadTime - 1);
		assertEquals(pistol.func_77958_k(), pistol.func_77952_i());
		assertTrue(pistol.func_77978_p().func_74767_n("Cocking"));
		Host.tick(world, 1);
		assertEquals(0, pistol.func_77952_i());
		assertEquals(2, count(player, ModItems.CLIP));
	}

	@Test
	void onlyMaidsRefusesAPlayerButNotAMaid() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0, 0);
		EntityLittleMaid maid = Host.maid(world, player, 2, 0);
		boolean was = Main.cfg_ONLYMAIDS;
		Main.cfg_ONLYMAIDS = true;
		try {
			// With ONLYMAIDS on, the player's draw is refused: nothing is in use and he gets
			// exactly one status line, either MAID ONLY or one of the funny messages with
			// !PlayerName replaced by Steve.
			draw(world, player, ModItems.PISTOL);
			assertTrue(player.func_184607_cu().func_190926_b());
			List<String> lines = new ArrayList<String>();
			lines.add("MAID ONLY");
			for (String line : Main.cfg_FunnyMessage) lines.add(line.replace("!PlayerName", "Steve"));
			assertEquals(1, player.statusMessages.size());
			assertTrue(lines.contains(player.statusMessages.get(0)), player.statusMessages.get(0));

			// The same gun drawn by the maid's avatar is in use with no message, and releasing it
			// fires one bullet.
			ItemStack pistol = draw(world, maid.getAvatar(), ModItems.PISTOL);
			assertSame(pistol, maid.getAvatar().func_184607_cu());
			assertTrue(maid.getAvatar().statusMessages.isEmpty());
			maid.getAvatar().func_184597_cx();
			assertEquals(1, all(world, EntityBullet.class).size());
		} finally {
			Main.cfg_ONLYMAIDS = was;
		}
	}

	@Test
	void automaticGunFiresEachTickWhileHeldAndAMaidsAtItsRate() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0, 0);
		ItemStack smg = draw(world, player, ModItems.SMG);
		int[] used = new int[6];
		// The damage, which counts rounds spent, is recorded after each of six ticks with the
		// trigger held.
		for (int i = 0; i < 6; i++) {
			Host.tick(world, 1);
			used[i] = smg.func_77952_i();
		}
		// one bullet a tick while the aim is fresh, then BulletFired a tick
		assertArrayEquals(new int[] {1, 2, 3, 5, 7, 9}, used);
		// After release, three ticks fire nothing more (still 9) and the aiming penalty is above
		// 0; it is gone after 100 / cfg_AimingPenaltyReduceSpeed ticks.
		player.func_184597_cx();
		Host.tick(world, 3);
		assertEquals(9, smg.func_77952_i());
		assertTrue(player.getEntityData().func_74762_e("lmmlcmunprecision") > 0);
		Host.tick(world, 100 / Main.cfg_AimingPenaltyReduceSpeed);          // the aiming penalty wears off
		assertFalse(player.getEntityData().func_74764_b("lmmlcmunprecision"));

		EntityLittleMaid maid = Host.maid(world, player, 10, 0);
		Host.Mob mob = Host.mob(world, 10, 12);
		// The maid targets a mob 12 blocks away and fires the AR through her avatar: six ticks
		// spend 3 rounds and the mob is hurt.
		maid.func_70624_b(mob);
		ItemStack rifle = draw(world, maid.getAvatar(), ModItems.AR);
		int before = rifle.func_77952_i();
		Host.tick(world, 6);
		assertEquals(before + 3, rifle.func_77952_i());                   // every Recoil_Time (2) ticks
		assertTrue(mob.func_110143_aJ() < 20.0F);
	}

	@Test
	void maidsRocketExplodesHurtingEnemiesAndSparingFriends() {
		WorldServer world = Host.world();
		// The owner at (3,6) and a bystander at x 1.5 are near the blast. The foe at x -1.5
		// targets the maid; the bystander targets no one.
		EntityPlayerMP owner = Host.player(world, "Steve", 3, 6);
		EntityLittleMaid maid = Host.maid(world, owner, 0, 0);
		Host.Mob target = Host.mob(world, 0, 8);
		Host.Mob foe = Host.mob(world, -1.5, 8);
		Host.Mob bystander = Host.mob(world, 1.5, 8);
		maid.func_70624_b(target);
		foe.func_70624_b(maid);
		ItemStack launcher = draw(world, maid.getAvatar(), ModItems.ROCKETLAUNCHER);
		maid.getAvatar().func_184597_cx();
		assertEquals(1, all(world, EntityRocket.class).size());
		assertEquals(1, launcher.func_77952_i());
		// Within six ticks the rocket reaches the target 8 blocks away and explodes: the target
		// and the foe are hurt, while the bystander, owner and maid all stay at 20.
		Host.tick(world, 6);
		assertTrue(all(world, EntityRocket.class).isEmpty());
		assertTrue(target.func_110143_aJ() < 20.0F);
		assertTrue(foe.func_110143_aJ() < 20.0F);
		assertEquals(20.0F, bystander.func_110143_aJ(), 1e-4);
		assertEquals(20.0F, owner.func_110143_aJ(), 1e-4);
		assertEquals(20.0F, maid.func_110143_aJ(), 1e-4);
	}

	@Test
	void aMobSwingingAGunFiresNothing() {
		WorldServer world = Host.world();
		Host.Mob mob = Host.mob(world, 0, 0);
		// A mob holding each gun in turn swings it; afterwards the world holds only the mob, so
		// nothing was fired.
		for (Item gun : new Item[] {ModItems.PISTOL, ModItems.SMG, ModItems.SHOTGUN, ModItems.MAONEGUN, ModItems.ROCKETLAUNCHER}) {
			mob.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(gun));
			mob.func_184609_a(EnumHand.MAIN_HAND);
		}
		assertTrue(all(world, Entity.class).stream().noneMatch(e -> e != mob));
	}

	@Test
	void grenadeBouncesOffTheFloorAndMissileHomes() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0, -15);
		player.field_70125_A = 40.0F;                                        // looking down at the floor
		draw(world, player, ModItems.GRENADE_LAUNCHER);
		player.func_184597_cx();
		EntityGrenadeAmmo grenade = all(world, EntityGrenadeAmmo.class).get(0);
		boolean bounced = false;
		// Ticks until the vertical motion turns from downward to upward, at most 10 times; the
		// grenade must still be alive and not below the floor at 64.
		for (int i = 0; i < 10 && !bounced; i++) {
			double falling = grenade.field_70181_x;
			Host.tick(world, 1);
			bounced = falling < 0 && grenade.field_70181_x > 0;
		}
		assertTrue(bounced);
		assertFalse(grenade.field_70128_L);
		assertTrue(grenade.field_70163_u >= 64.0D);

		player.field_70125_A = 0.0F;
		Host.Mob mob = Host.mob(world, 0, 15);
		draw(world, player, ModItems.BAZOOKA);
		player.func_184597_cx();
		mob.func_70012_b(6, 64, 15, 0, 0);                                  // steps aside after the aim
		EntityMissile missile = all(world, EntityMissile.class).get(0);
		// Eight ticks after the mob moved to x 6, the missile's x motion is above 0.5. By tick 20
		// it has hit, died and hurt the mob.
		Host.tick(world, 8);
		assertTrue(missile.field_70159_w > 0.5D);                            // turned toward it
		Host.tick(world, 12);
		assertTrue(missile.field_70128_L);
		assertTrue(mob.func_110143_aJ() < 20.0F);
	}

	@Test
	void maoneM16ReloadsAndFiresGrenadesAndShellBoxGivesShells() {
		WorldServer world = Host.world();
		EntityPlayerMP player = Host.player(world, "Steve", 0, 0);
		ItemStack m16 = draw(world, player, ModItems.MAONEGUN);
		player.field_71071_by.func_70441_a(new ItemStack(ModItems.GRENADE_AMMO, 5));
		player.func_184597_cx();
		assertEquals(0, m16.func_77978_p().func_74762_e("lmmlcmGrenadeRounds"));
		// Releasing with 5 grenade ammo in the inventory loads no round at once; three reload
		// times plus 3 ticks load 3 rounds and use 3 ammo, 5 to 2.
		Host.tick(world, 3 * Main.cfg_grenadelauncher_reloadTime + 3);
		assertEquals(3, m16.func_77978_p().func_74762_e("lmmlcmGrenadeRounds"));
		assertEquals(2, count(player, ModItems.GRENADE_AMMO));

		m16.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		player.func_184597_cx();                                               // not sneaking: no grenade
		assertTrue(all(world, EntityGrenadeAmmo.class).isEmpty());
		// A sneaking right-click and release launches one grenade, taking the rounds from 3 to 2.
		player.func_70095_a(true);
		m16.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
		player.func_184597_cx();
		assertEquals(1, all(world, EntityGrenadeAmmo.class).size());
		assertEquals(2, m16.func_77978_p().func_74762_e("lmmlcmGrenadeRounds"));

		int was = Main.cfg_shellbox_Amount;
		// With the amount set to 7, one of the 2 boxes is opened and gives 7 shells; the old
		// amount is restored in finally.
		Main.cfg_shellbox_Amount = 7;
		try {
			ItemStack box = new ItemStack(ModItems.SHELL_BOX, 2);
			player.func_184611_a(EnumHand.MAIN_HAND, box);
			box.func_77973_b().func_77659_a(world, player, EnumHand.MAIN_HAND);
			assertEquals(1, box.func_190916_E());
			assertEquals(7, count(player, ModItems.SHELL));
		} finally {
			Main.cfg_shellbox_Amount = was;
		}
	}
}
