/*
 * Holds the mod's block list and declares the zechyra block, built with BlockBase and a fixed
 * material.
 */
package com.BriroVia.LovingCrossoverMod.init;

import com.BriroVia.LovingCrossoverMod.objects.blocks.BlockBase;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class ModBlocks 
{	
	public static final List<Block> BLOCKS = new ArrayList<Block>();
	
	public static final Block ZECHYRA = new BlockBase("zechyra", Material.field_151598_x);

}
