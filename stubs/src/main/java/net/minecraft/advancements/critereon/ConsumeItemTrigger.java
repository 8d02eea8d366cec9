// Stand-in for Minecraft 1.12.2 net.minecraft.advancements.critereon.ConsumeItemTrigger: the consume-item criterion; the stand-in has no advancements listening.
package net.minecraft.advancements.critereon;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class ConsumeItemTrigger {
	public void func_193148_a(EntityPlayerMP player, ItemStack item) {
	}
}
