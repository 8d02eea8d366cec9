// Stand-in for Minecraft 1.12.2 net.minecraft.inventory.InventoryCrafting: a crafting grid.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryCrafting implements IInventory {
	private final NonNullList<ItemStack> stackList;

	public InventoryCrafting(int width, int height) {
		this.stackList = NonNullList.func_191197_a(width * height, ItemStack.field_190927_a);
	}

	@Override
	public int func_70302_i_() {
		return this.stackList.size();
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return index >= 0 && index < this.stackList.size() ? this.stackList.get(index) : ItemStack.field_190927_a;
	}

	/**
	 * Unlike Minecraft's, this does not tell any container that the grid changed.
	 */
	public void func_70299_a(int index, ItemStack stack) {
		this.stackList.set(index, stack);
	}
}
