// Stand-in for Minecraft 1.12.2 net.minecraft.world.storage.loot.RandomValueRange: a range of counts (nothing here draws from it).
package net.minecraft.world.storage.loot;

public class RandomValueRange {
	public RandomValueRange(float minIn, float maxIn) {
	}

	public RandomValueRange(float value) {
		this(value, value);
	}
}
