// Stand-in for Minecraft 1.12.2 net.minecraft.world.storage.loot.RandomValueRange: a float range to draw from.
package net.minecraft.world.storage.loot;

import java.util.Random;

public class RandomValueRange {
	private final float min;
	private final float max;

	public RandomValueRange(float minIn, float maxIn) {
		this.min = minIn;
		this.max = maxIn;
	}

	public RandomValueRange(float value) {
		this(value, value);
	}

	public float func_186509_a() {
		return this.min;
	}

	public float func_186512_b() {
		return this.max;
	}

	// uniform in [floor(min), floor(max)]
	public int func_186511_a(Random rand) {
		int lo = (int) Math.floor(this.min);
		int hi = (int) Math.floor(this.max);
		return lo >= hi ? lo : lo + rand.nextInt(hi - lo + 1);
	}
}
