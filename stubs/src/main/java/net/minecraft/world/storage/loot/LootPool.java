// Stand-in for Minecraft 1.12.2 net.minecraft.world.storage.loot.LootPool: a named list of entries.
package net.minecraft.world.storage.loot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.storage.loot.conditions.LootCondition;

public class LootPool {
	private final List<LootEntry> lootEntries;
	private final String name;

	public LootPool(LootEntry[] lootEntriesIn, LootCondition[] poolConditionsIn, RandomValueRange rollsIn, RandomValueRange bonusRollsIn, String name) {
		this.lootEntries = new ArrayList<LootEntry>(Arrays.asList(lootEntriesIn));
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public LootEntry getEntry(String name) {
		for (LootEntry entry : this.lootEntries) {
			if (name.equals(entry.getEntryName())) return entry;
		}
		return null;
	}

	public void addEntry(LootEntry entry) {
		// No frozen check here; Forge's pool throws when a frozen pool is changed.
		if (getEntry(entry.getEntryName()) != null) throw new RuntimeException("Attempted to add a duplicate entry to pool: " + entry.getEntryName());
		this.lootEntries.add(entry);
	}
}
