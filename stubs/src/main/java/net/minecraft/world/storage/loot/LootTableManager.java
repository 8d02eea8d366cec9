// Stand-in for Minecraft 1.12.2 net.minecraft.world.storage.loot.LootTableManager: loads each loot table once, lets Forge's LootTableLoadEvent change it, and caches it.
package net.minecraft.world.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.init.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.functions.LootFunction;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;

public class LootTableManager {
	private final Map<ResourceLocation, LootTable> registeredLootTables = new HashMap<ResourceLocation, LootTable>();

	public LootTable func_186521_a(ResourceLocation location) {
		LootTable table = this.registeredLootTables.get(location);
		if (table == null) {
			if (!LootTableList.func_186374_a().contains(location)) {
				// Names outside LootTableList get an empty table and no event, whereas the game
				// reads their JSON and posts LootTableLoadEvent for them as well.
				table = new LootTable(new LootPool[0]);
			} else {
				// a vanilla table: one pool "main" with one vanilla entry
				LootEntry bone = new LootEntryItem(Items.field_151103_aS, 10, 0, new LootFunction[0], new LootCondition[0], "minecraft:bone");
				table = new LootTable(new LootPool[] { new LootPool(new LootEntry[] { bone }, new LootCondition[0], new RandomValueRange(1.0F, 3.0F), new RandomValueRange(0.0F), "main") });
				LootTableLoadEvent event = new LootTableLoadEvent(location, table, this);
				table = MinecraftForge.EVENT_BUS.post(event) ? new LootTable(new LootPool[0]) : event.getTable();
			}
			this.registeredLootTables.put(location, table);
		}
		return table;
	}
}
