// Stand-in for Minecraft 1.12.2 net.minecraft.world.storage.loot.LootEntry: a named, weighted entry of a loot pool.
package net.minecraft.world.storage.loot;

import net.minecraft.world.storage.loot.conditions.LootCondition;

public abstract class LootEntry {
	protected final String entryName;
	// protected in vanilla; public here so tests can read it
	public final int field_186364_c;

	protected LootEntry(int weightIn, int qualityIn, LootCondition[] conditionsIn, String entryName) {
		this.field_186364_c = weightIn;
		this.entryName = entryName;
	}

	public String getEntryName() {
		return this.entryName;
	}
}
