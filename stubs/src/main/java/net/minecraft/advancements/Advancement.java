// Stand-in for Minecraft 1.12.2 net.minecraft.advancements.Advancement: an advancement known by its id.
package net.minecraft.advancements;

import net.minecraft.util.ResourceLocation;

public class Advancement {
	private final ResourceLocation id;

	public Advancement(ResourceLocation id) {
		this.id = id;
	}

	public ResourceLocation func_192067_g() {
		return this.id;
	}
}
