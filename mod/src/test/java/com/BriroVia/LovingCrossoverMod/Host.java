/*
 * Sets up what a test needs: it loads the mod through Forge's Loader as the client side, builds
 * server worlds with a stone floor, and places players, maids and mobs at y 64, just above that
 * floor. world() calls load() itself, so any test that starts from a world also loads the mod
 * first. tick advances a world one tick per call of its tick method.
 */
package com.BriroVia.LovingCrossoverMod;

import java.io.File;

import net.blacklab.lmr.entity.littlemaid.EntityLittleMaid;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** What the game would have around a job: the loaded mod, a server world, players, maids and mobs. */
public final class Host {
	/**
	 * Used both for the floors and as the wall in HookshotTest.
	 */
	public static final Block STONE = new Block(Material.field_151576_e);

	public static void load() {
		load(new File("target/test-config"));
	}

	public static void load(File configDir) {
		try {
			// A loading failure is rethrown unchecked, so tests and helpers need not declare
			// checked exceptions.
			Loader.load(configDir, Side.CLIENT);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** A fresh server world with a stone floor under y = 64 around the origin. */
	public static WorldServer world() {
		load();
		WorldServer world = new WorldServer(new MinecraftServer(), "world");
		// The floor is 41 × 41 blocks at y 63, from -20 to 20 on both axes.
		for (int x = -20; x <= 20; x++) {
			for (int z = -20; z <= 20; z++) world.func_175656_a(new BlockPos(x, 63, z), STONE.func_176223_P());
		}
		return world;
	}

	public static EntityPlayerMP player(WorldServer world, String name, double x, double z) {
		EntityPlayerMP player = new EntityPlayerMP(world.func_73046_m(), world, name);
		player.func_70012_b(x, 64, z, 0, 0);
		world.func_72838_d(player);
		return player;
	}

	public static EntityLittleMaid maid(WorldServer world, EntityPlayerMP owner, double x, double z) {
		EntityLittleMaid maid = new EntityLittleMaid(world);
		maid.func_70012_b(x, 64, z, 0, 0);
		// With a null owner the maid is left without an owner.
		if (owner != null) maid.func_184754_b(owner.func_110124_au());
		world.func_72838_d(maid);
		// The avatar is placed where the maid stands, since her held staff and her casts go
		// through it.
		maid.getAvatar().func_70012_b(x, 64, z, 0, 0);
		return maid;
	}

	public static Mob mob(World world, double x, double z) {
		Mob mob = new Mob(world);
		mob.func_70012_b(x, 64, z, 0, 0);
		world.func_72838_d(mob);
		return mob;
	}

	public static void tick(World world, int ticks) {
		for (int i = 0; i < ticks; i++) world.tick();
	}

	/** A plain hostile mob. */
	public static class Mob extends EntityCreature {
		public Mob(World world) {
			super(world);
		}
	}
}
