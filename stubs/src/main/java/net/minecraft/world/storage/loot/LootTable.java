// Stand-in for Minecraft 1.12.2 net.minecraft.world.storage.loot.LootTable: a list of named pools.
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LootTable {
	private final List<LootPool> pools;

	public LootTable(LootPool[] poolsIn) {
		this.pools = new ArrayList<LootPool>(Arrays.asList(poolsIn));
	}

	public LootPool getPool(String name) {
		for (LootPool pool : this.pools) {
			if (name.equals(pool.getName())) return pool;
		}
		return null;
	}
}
