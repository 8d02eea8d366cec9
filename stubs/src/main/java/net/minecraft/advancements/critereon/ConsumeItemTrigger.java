// Stand-in for Minecraft 1.12.2 net.minecraft.advancements.critereon.ConsumeItemTrigger: records each item a player consumed.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class ConsumeItemTrigger {
	private final Map<EntityPlayerMP, List<ItemStack>> consumed = new HashMap<EntityPlayerMP, List<ItemStack>>();

	public void func_193148_a(EntityPlayerMP player, ItemStack item) {
		if (!this.consumed.containsKey(player)) this.consumed.put(player, new ArrayList<ItemStack>());
		// a copy: the caller shrinks the stack afterwards
		this.consumed.get(player).add(item.func_77946_l());
	}

	public List<ItemStack> getConsumed(EntityPlayerMP player) {
		return this.consumed.containsKey(player) ? this.consumed.get(player) : new ArrayList<ItemStack>();
	}
}
