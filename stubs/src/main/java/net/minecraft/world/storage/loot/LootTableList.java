// Stand-in for Minecraft 1.12.2 net.minecraft.world.storage.loot.LootTableList: the names of the vanilla loot tables.
package net.minecraft.world.storage.loot;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class LootTableList {
	private static final Set<ResourceLocation> LOOT_TABLES = new LinkedHashSet<ResourceLocation>();
	/**
	 * Only chest tables are registered; vanilla also lists "empty", entity and gameplay tables, so
	 * func_186374_a returns fewer names.
	 */
	public static final ResourceLocation field_186420_b = register("chests/spawn_bonus_chest");
	public static final ResourceLocation field_186421_c = register("chests/end_city_treasure");
	public static final ResourceLocation field_186422_d = register("chests/simple_dungeon");
	public static final ResourceLocation field_186423_e = register("chests/village_blacksmith");
	public static final ResourceLocation field_186424_f = register("chests/abandoned_mineshaft");
	public static final ResourceLocation field_186425_g = register("chests/nether_bridge");
	public static final ResourceLocation field_186426_h = register("chests/stronghold_library");
	public static final ResourceLocation field_186427_i = register("chests/stronghold_crossing");
	public static final ResourceLocation field_186428_j = register("chests/stronghold_corridor");
	public static final ResourceLocation field_186429_k = register("chests/desert_pyramid");
	public static final ResourceLocation field_186430_l = register("chests/jungle_temple");
	public static final ResourceLocation field_186431_m = register("chests/igloo_chest");
	public static final ResourceLocation field_191192_o = register("chests/woodland_mansion");

	private static ResourceLocation register(String id) {
		ResourceLocation location = new ResourceLocation("minecraft", id);
		// A repeated name is silently kept once; vanilla throws.
		LOOT_TABLES.add(location);
		return location;
	}

	public static Set<ResourceLocation> func_186374_a() {
		return Collections.unmodifiableSet(LOOT_TABLES);
	}
}
