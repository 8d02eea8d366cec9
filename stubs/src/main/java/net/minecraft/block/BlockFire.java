// Stand-in for Minecraft 1.12.2 net.minecraft.block.BlockFire.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/**
 * This stub has no ticking, so unlike vanilla fire it never spreads or burns out.
 */
public class BlockFire extends Block {
	public BlockFire() {
		super(Material.field_151581_o);
	}
}
