/*
 * Tests the gathering wand. setUp builds a fresh world with Steve holding the wand at the origin
 * and Alex at (10,-10); each test then places maids, tameable pets and an NBT-owned Sentry at
 * known spots and checks which of them land on Steve's position. A plain use brings only Steve's
 * maids, and a sneaking use brings his other owned creatures. The wand takes one point of damage
 * for each creature moved. The static blacklist on Main is saved before each test and restored
 * after it, because one test replaces it.
 */
package com.BriroVia.LovingCrossoverMod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.BriroVia.LovingCrossoverMod.init.ModItems;

import net.blacklab.lmr.entity.littlemaid.EntityLittleMaid;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/** The gathering wand brings the owner's maids (sneaking: his other pets) to him. */
class GatheringWandTest {
	/**
	 * The Main blacklist as it was before the test; restore() writes it back.
	 */
	private String[] blackList;
	private WorldServer world;
	private EntityPlayerMP steve;
	private EntityPlayerMP alex;
	private ItemStack wand;

	/** Another mod's pet. */
	static class Pet extends EntityTameable {
		Pet(World world) {
			super(world);
		}
	}

	/** Another mod's owned machine: no tameable, its owner only in its NBT. */
	static class Sentry extends EntityCreature {
		/**
		 * Set to a player's UUID string; func_70014_b writes it under OwnerUUID.
		 */
		String owner;

		Sentry(World world) {
			super(world);
		}

		@Override
		public void func_70014_b(NBTTagCompound compound) {
			super.func_70014_b(compound);
			compound.func_74778_a("OwnerUUID", this.owner);
		}
	}

	@BeforeEach
	void setUp() {
		world = Host.world();
		steve = Host.player(world, "Steve", 0, 0);
		alex = Host.player(world, "Alex", 10, -10);
		wand = new ItemStack(ModItems.GATHERWAND);
		steve.func_184611_a(EnumHand.MAIN_HAND, wand);
		blackList = Main.cfg_GatheringWandBlackList;
	}

	@AfterEach
	void restore() {
		Main.cfg_GatheringWandBlackList = blackList;
	}

	/**
	 * Sets the entity at y 64 with zero yaw and pitch, adds it to the world, and returns it with
	 * its own type.
	 */
	private static <T extends Entity> T place(World world, T entity, double x, double z) {
		entity.func_70012_b(x, 64, z, 0, 0);
		world.func_72838_d(entity);
		return entity;
	}

	private void use() {
		wand.func_77973_b().func_77659_a(world, steve, EnumHand.MAIN_HAND);
	}

	/**
	 * Exact equality: a brought entity must land on 0.5, 64, 0.5, the centre of Steve's block.
	 */
	private static boolean atPlayer(Entity entity) {
		return entity.field_70165_t == 0.5D && entity.field_70163_u == 64.0D && entity.field_70161_v == 0.5D;
	}

	@Test
	void bringsTheOwnersMaidsAndWearsPerMaid() {
		EntityLittleMaid first = Host.maid(world, steve, -12, -8);
		EntityLittleMaid second = Host.maid(world, steve, 15, -3);
		EntityLittleMaid alexs = Host.maid(world, alex, 8, -6);
		Pet pet = place(world, new Pet(world), -6, -6);
		pet.func_184754_b(steve.func_110124_au());
		// A fall distance of 5 that the teleport must reset to 0.
		first.field_70143_R = 5.0F;
		use();
		assertTrue(atPlayer(first) && atPlayer(second));
		assertEquals(0.0F, first.field_70143_R);
		// Two maids moved means two points of damage; Alex's maid and Steve's pet (he is not
		// sneaking) stay where they were placed.
		assertEquals(2, wand.func_77952_i());
		assertEquals(8.0D, alexs.field_70165_t, "another player's maid is left");
		assertEquals(-6.0D, pet.field_70165_t, "pets come only when he sneaks");
		assertTrue(steve.statusMessages.contains("Teleportation successfull !"));
	}

	@Test
	void sneakingBringsHisOtherPetsButNotTheBlackListed() {
		EntityLittleMaid alexs = Host.maid(world, alex, 8, -6);
		Pet pet = place(world, new Pet(world), -6, -6);
		pet.func_184754_b(steve.func_110124_au());
		Pet alexsPet = place(world, new Pet(world), 6, -9);
		alexsPet.func_184754_b(alex.func_110124_au());
		Sentry sentry = place(world, new Sentry(world), -9, -3);
		sentry.owner = steve.func_110124_au().toString();
		// Sneaking brings the pet and the Sentry for 2 damage; Alex's maid, Alex's pet and Alex
		// himself stay.
		steve.func_70095_a(true);
		use();
		assertTrue(atPlayer(pet) && atPlayer(sentry));
		assertEquals(2, wand.func_77952_i());
		assertEquals(8.0D, alexs.field_70165_t);
		assertEquals(6.0D, alexsPet.field_70165_t);
		assertEquals(10.0D, alex.field_70165_t, "players never come");

		// The Sentry is moved back to its spot; with its class named in the blacklist, a second
		// use leaves it there.
		Main.cfg_GatheringWandBlackList = new String[] {"Sentry"};
		sentry.func_70012_b(-9, 64, -3, 0, 0);
		use();
		assertEquals(-9.0D, sentry.field_70165_t, "a blacklisted class is left");
	}

	@Test
	void refusesWhenNoPartnerAndBreaksWhenWornOut() {
		// Only Alex's maid exists, so the wand takes no damage and reports that there is no
		// partner.
		Host.maid(world, alex, 8, -6);
		use();
		assertEquals(0, wand.func_77952_i());
		assertTrue(steve.statusMessages.contains("There is no partner to teleport to you..."));

		Host.maid(world, steve, -8, -6);
		// Damage one below max: bringing the single maid wears the wand out and the stack becomes
		// empty.
		wand.func_77964_b(wand.func_77958_k() - 1);
		use();
		assertTrue(wand.func_190926_b());
	}
}
