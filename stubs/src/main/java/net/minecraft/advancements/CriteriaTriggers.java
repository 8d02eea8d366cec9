// Stand-in for Minecraft 1.12.2 net.minecraft.advancements.CriteriaTriggers: the vanilla criterion triggers the mod fires.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.ConsumeItemTrigger;

public class CriteriaTriggers {
	public static final ConsumeItemTrigger field_193138_y = new ConsumeItemTrigger();
}
