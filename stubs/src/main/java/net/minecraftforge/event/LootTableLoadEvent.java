// Stand-in for Forge 1.12.2 net.minecraftforge.event.LootTableLoadEvent: fired when a loot table is loaded; handlers may change or replace it.
package net.minecraftforge.event;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraft.world.storage.loot.LootTableManager;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class LootTableLoadEvent extends Event {
	private final ResourceLocation name;
	private LootTable table;

	public LootTableLoadEvent(ResourceLocation name, LootTable table, LootTableManager lootTableManager) {
		this.name = name;
		this.table = table;
	}

	public ResourceLocation getName() {
		return this.name;
	}

	public LootTable getTable() {
		return this.table;
	}
}
