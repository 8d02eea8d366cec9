// Stand-in for Minecraft 1.12.2 net.minecraft.block.BlockVine: a climbable plant.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockVine extends Block {
	public BlockVine() {
		super(Material.field_151582_l);
	}
}
