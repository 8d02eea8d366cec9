// Stand-in for Minecraft 1.12.2 net.minecraft.block.BlockLadder: a climbable block.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockLadder extends Block {
	public BlockLadder() {
		super(Material.field_151594_q);
	}
}
