// Stand-in for Minecraft 1.12.2 net.minecraft.item.crafting.FurnaceRecipes: the smelting recipes, input stack to result.
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
	private static final FurnaceRecipes SMELTING_BASE = new FurnaceRecipes();
	/**
	 * The list starts empty, unlike Minecraft, whose constructor adds every vanilla smelting
	 * recipe.
	 */
	private final Map<ItemStack, ItemStack> smeltingList = new LinkedHashMap<ItemStack, ItemStack>();
	private final Map<ItemStack, Float> experienceList = new LinkedHashMap<ItemStack, Float>();

	public static FurnaceRecipes func_77602_a() {
		return SMELTING_BASE;
	}

	// the first recipe for an input wins
	public void func_151394_a(ItemStack input, ItemStack stack, float experience) {
		if (func_151395_a(input) != ItemStack.field_190927_a) return;
		this.smeltingList.put(input, stack);
		this.experienceList.put(stack, Float.valueOf(experience));
	}

	public ItemStack func_151395_a(ItemStack stack) {
		for (Map.Entry<ItemStack, ItemStack> entry : this.smeltingList.entrySet()) {
			if (this.compareItemStacks(stack, entry.getKey())) return entry.getValue();
		}
		return ItemStack.field_190927_a;
	}

	// metadata 32767 in the recipe matches any
	private boolean compareItemStacks(ItemStack stack1, ItemStack stack2) {
		return stack2.func_77973_b() == stack1.func_77973_b() && (stack2.func_77960_j() == 32767 || stack2.func_77960_j() == stack1.func_77960_j());
	}

	public float func_151398_b(ItemStack stack) {
		for (Map.Entry<ItemStack, Float> entry : this.experienceList.entrySet()) {
			if (this.compareItemStacks(stack, entry.getKey())) return entry.getValue().floatValue();
		}
		return 0.0F;
	}

	public Map<ItemStack, ItemStack> func_77599_b() {
		return this.smeltingList;
	}
}
