/*
 * Block base whose constructor names the block, adds it to ModBlocks.BLOCKS and adds an ItemBlock
 * wrapper for it to ModItems.ITEMS. registerModels then registers that item's inventory model
 * through the proxy at meta 0.
 */
package com.BriroVia.LovingCrossoverMod.objects.blocks;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModBlocks;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

public class BlockBase extends Block implements IHasModel
{
	public BlockBase(String name, Material material)
	{
		super(material);
		func_149663_c(name);
		setRegistryName(name);

		ModBlocks.BLOCKS.add(this);
		// setRegistryName must come first, because the ItemBlock takes this block's registry name,
		// which is not yet set before that call.
		ModItems.ITEMS.add(new ItemBlock(this).setRegistryName(this.getRegistryName()));
	}

	@Override
	public void registerModels()
	{
		Main.proxy.registerItemRenderer(Item.func_150898_a(this), 0, "inventory");
	}
}
