// Stand-in for Minecraft 1.12.2 net.minecraft.util.FoodStats: a player's hunger.
package net.minecraft.util;

import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;

public class FoodStats {
	private int foodLevel = 20;

	public void func_151686_a(ItemFood food, ItemStack stack) {
		// Saturation, which Minecraft also raises here, is not tracked.
		this.foodLevel = Math.min(this.foodLevel + food.func_150905_g(stack), 20);
	}

	public int func_75116_a() {
		return this.foodLevel;
	}

	public void func_75114_a(int foodLevel) {
		this.foodLevel = foodLevel;
	}
}
