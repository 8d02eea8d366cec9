// Stand-in for Minecraft 1.12.2 net.minecraft.world.storage.loot.functions.LootFunction: a change made to a looted stack, under conditions.
package net.minecraft.world.storage.loot.functions;

import net.minecraft.world.storage.loot.conditions.LootCondition;

public abstract class LootFunction {
	private final LootCondition[] conditions;

	protected LootFunction(LootCondition[] conditionsIn) {
		this.conditions = conditionsIn;
	}
}
