// Stand-in for Minecraft 1.12.2 net.minecraft.advancements.PlayerAdvancements: the criteria a player has been granted.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PlayerAdvancements {
	private final Map<Advancement, Set<String>> granted = new HashMap<Advancement, Set<String>>();

	public PlayerAdvancements() {
	}

	/**
	 * Only records it; the game also checks completion and rewards.
	 */
	public boolean func_192750_a(Advancement advancement, String criterionName) {
		Set<String> criteria = this.granted.get(advancement);
		if (criteria == null) {
			criteria = new HashSet<String>();
			this.granted.put(advancement, criteria);
		}
		return criteria.add(criterionName);
	}
}
