// Stand-in for Minecraft 1.12.2 net.minecraft.world.storage.loot.LootEntryItem: a loot entry giving an item.
package net.minecraft.world.storage.loot;

import net.minecraft.item.Item;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.functions.LootFunction;

public class LootEntryItem extends LootEntry {
	// protected in vanilla; public here so tests can read it
	public final Item field_186368_a;

	public LootEntryItem(Item itemIn, int weightIn, int qualityIn, LootFunction[] functionsIn, LootCondition[] conditionsIn, String entryName) {
		super(weightIn, qualityIn, conditionsIn, entryName);
		this.field_186368_a = itemIn;
	}
}
