// Stand-in for Forge 1.12.2 net.minecraftforge.oredict.ShapedOreRecipe: a shaped recipe; its crafting result is a fresh copy of the output.
package net.minecraftforge.oredict;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;

public class ShapedOreRecipe implements IRecipe {
	protected ItemStack output;

	public ShapedOreRecipe(ResourceLocation group, ItemStack result, Object... recipe) {
		this.output = result.func_77946_l();
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting inv) {
		return this.output.func_77946_l();
	}
}
