// Stand-in for Minecraft 1.12.2 net.minecraft.stats.StatList: the "used" statistic of each item, made on first ask.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class StatList {
	private static final Map<Item, StatBase> OBJECT_USE_STATS = new HashMap<Item, StatBase>();

	public static StatBase func_188057_b(Item item) {
		if (!OBJECT_USE_STATS.containsKey(item)) OBJECT_USE_STATS.put(item, new StatBase());
		return OBJECT_USE_STATS.get(item);
	}
}
