// Stand-in for Minecraft 1.12.2 net.minecraft.world.GameRules: named boolean rules (mobGriefing on by default).
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
	private final Map<String, Boolean> rules = new HashMap<String, Boolean>();

	public GameRules() {
		// Minecraft also turns on doMobLoot, doFireTick and others.
		this.rules.put("mobGriefing", true);
	}

	public boolean func_82766_b(String name) {
		return this.rules.containsKey(name) && this.rules.get(name);
	}
}
