// Stand-in for Minecraft 1.12.2 net.minecraft.village.MerchantRecipe: one trade, one or two stacks bought for one sold.
package net.minecraft.village;

import net.minecraft.item.ItemStack;

public class MerchantRecipe {
	private final ItemStack itemToBuy;
	private final ItemStack itemToSell;

	public MerchantRecipe(ItemStack buy1, ItemStack buy2, ItemStack sell) {
		this.itemToBuy = buy1;
		this.itemToSell = sell;
	}

	public MerchantRecipe(ItemStack buy1, ItemStack sell) {
		this(buy1, ItemStack.field_190927_a, sell);
	}

	public ItemStack func_77394_a() {
		return this.itemToBuy;
	}

	public ItemStack func_77397_d() {
		return this.itemToSell;
	}
}
