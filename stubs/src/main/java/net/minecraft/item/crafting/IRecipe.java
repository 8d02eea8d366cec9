// Stand-in for Minecraft 1.12.2 net.minecraft.item.crafting.IRecipe: a crafting recipe.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;

public interface IRecipe {
	ItemStack func_77572_b(InventoryCrafting inv);
}
