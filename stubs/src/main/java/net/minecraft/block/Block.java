// Stand-in for Minecraft 1.12.2 net.minecraft.block.Block: a block kind with its material, a registry entry.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
	protected final Material field_149764_J;
	private final IBlockState defaultState = new IBlockState(this);
	private String unlocalizedName;

	public Block(Material material) {
		this.field_149764_J = material;
	}

	public Material func_149688_o(IBlockState state) {
		return this.field_149764_J;
	}

	public Block func_149663_c(String name) {
		this.unlocalizedName = name;
		return this;
	}

	public final IBlockState func_176223_P() {
		return this.defaultState;
	}

	public boolean func_149659_a(Explosion explosion) {
		return true;
	}

	/**
	 * Drops nothing; the game spawns the block's drops.
	 */
	public void func_180653_a(World world, BlockPos pos, IBlockState state, float chance, int fortune) {
	}

	/**
	 * Always 0; the game returns the block's resistance divided by five.
	 */
	public float getExplosionResistance(World world, BlockPos pos, Entity exploder, Explosion explosion) {
		return 0.0F;
	}

	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
		return world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
	}

	public void onBlockExploded(World world, BlockPos pos, Explosion explosion) {
		world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
	}
}
