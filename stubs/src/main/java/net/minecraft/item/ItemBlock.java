// Stand-in for Minecraft 1.12.2 net.minecraft.item.ItemBlock: the item form of a block.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
	public ItemBlock(Block block) {
		registerItemBlock(block, this);
	}
}
