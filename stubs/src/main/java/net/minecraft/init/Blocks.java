// Stand-in for Minecraft 1.12.2 net.minecraft.init.Blocks: the vanilla blocks the mod and the host use.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFire;
import net.minecraft.block.material.Material;

public class Blocks {
	public static final Block field_150350_a = new Block(Material.field_151579_a).setRegistryName("minecraft", "air");
	public static final BlockFire field_150480_ab = (BlockFire) new BlockFire().setRegistryName("minecraft", "fire");
}
