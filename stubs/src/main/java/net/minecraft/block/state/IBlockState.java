// Stand-in for Minecraft 1.12.2 net.minecraft.block.state.IBlockState: a block's (only) state.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class IBlockState {
	private final Block block;

	public IBlockState(Block block) {
		this.block = block;
	}

	public Block func_177230_c() {
		return this.block;
	}

	public Material func_185904_a() {
		return this.block.func_149688_o(this);
	}

	public boolean func_185913_b() {
		return func_185904_a().func_76220_a();
	}

	public boolean func_189884_a(Entity entity) {
		return func_185913_b();
	}

	/**
	 * The game's base block gives SOLID for every face.
	 */
	public BlockFaceShape func_193401_d(World world, BlockPos pos, EnumFacing facing) {
		return func_185913_b() ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
	}
}
