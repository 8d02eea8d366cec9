// Stand-in for Minecraft 1.12.2 net.minecraft.advancements.AdvancementManager: the server's advancements by id.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class AdvancementManager {
	private final Map<ResourceLocation, Advancement> advancements = new HashMap<ResourceLocation, Advancement>();

	public AdvancementManager() {
	}

	// vanilla loads them from data files; here tests add them
	public void add(Advancement advancement) {
		this.advancements.put(advancement.func_192067_g(), advancement);
	}

	public Advancement func_192778_a(ResourceLocation id) {
		return this.advancements.get(id);
	}
}
