// Stand-in for Minecraft 1.12.2 net.minecraft.entity.player.InventoryPlayer: main slots (0-35, hotbar 0-8), armour (36-39), off hand (40).
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements IInventory {
	public final NonNullList<ItemStack> field_70462_a;
	public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
	public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
	private final List<NonNullList<ItemStack>> allInventories;
	public int field_70461_c;
	public EntityPlayer field_70458_d;

	public InventoryPlayer(EntityPlayer player) {
		this(player, 36);
	}

	public InventoryPlayer(EntityPlayer player, int mainSize) {
		this.field_70458_d = player;
		this.field_70462_a = NonNullList.func_191197_a(mainSize, ItemStack.field_190927_a);
		this.allInventories = Arrays.asList(this.field_70462_a, this.field_70460_b, this.field_184439_c);
	}

	public ItemStack func_70448_g() {
		return this.field_70461_c >= 0 && this.field_70461_c < this.field_70462_a.size() ? this.field_70462_a.get(this.field_70461_c) : ItemStack.field_190927_a;
	}

	@Override
	public int func_70302_i_() {
		return this.field_70462_a.size() + 5;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		for (NonNullList<ItemStack> list : this.allInventories) {
			if (index < list.size()) return list.get(index);
			index -= list.size();
		}
		return ItemStack.field_190927_a;
	}

	public void func_70299_a(int index, ItemStack stack) {
		for (NonNullList<ItemStack> list : this.allInventories) {
			if (index < list.size()) {
				list.set(index, stack);
				return;
			}
			index -= list.size();
		}
	}

	public boolean func_70441_a(ItemStack stack) {
		return func_191971_c(-1, stack);
	}

	/** Stores the stack in the given slot (-1: merges into equal stacks, then the first empty main slot); shrinks it by what was stored. */
	public boolean func_191971_c(int slot, ItemStack stack) {
		if (stack.func_190926_b()) return false;
		int before = stack.func_190916_E();
		if (slot >= 0) {
			// A filled slot is refused here; Minecraft merges into it when the items match.
			if (!func_70301_a(slot).func_190926_b()) return false;
			func_70299_a(slot, stack.func_77946_l());
			stack.func_190920_e(0);
			return true;
		}
		// Merges only into main slots here; Minecraft tries the selected hotbar slot and the off
		// hand first.
		for (ItemStack other : this.field_70462_a) {
			if (stack.func_190926_b()) break;
			if (!other.func_190926_b() && other.func_77973_b() == stack.func_77973_b() && other.func_77960_j() == stack.func_77960_j()
					&& other.func_77976_d() > 1 && sameTag(other, stack)) {
				int moved = Math.min(stack.func_190916_E(), other.func_77976_d() - other.func_190916_E());
				other.func_190917_f(moved);
				stack.func_190918_g(moved);
			}
		}
		for (int i = 0; i < this.field_70462_a.size() && !stack.func_190926_b(); i++) {
			if (this.field_70462_a.get(i).func_190926_b()) {
				// The whole count goes into one slot here, even past the item's stack limit;
				// Minecraft splits it.
				this.field_70462_a.set(i, stack.func_77946_l());
				stack.func_190920_e(0);
			}
		}
		// A creative player's stack is not used up when there is no room; Minecraft empties it and
		// returns true.
		return stack.func_190916_E() < before;
	}

	private static boolean sameTag(ItemStack a, ItemStack b) {
		return a.func_77978_p() == null ? b.func_77978_p() == null : a.func_77978_p().equals(b.func_77978_p());
	}

	public void func_184437_d(ItemStack stack) {
		for (NonNullList<ItemStack> list : this.allInventories) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i) == stack) {
					list.set(i, ItemStack.field_190927_a);
					return;
				}
			}
		}
	}

	public boolean func_70431_c(ItemStack stack) {
		for (NonNullList<ItemStack> list : this.allInventories) {
			for (ItemStack other : list) {
				if (!other.func_190926_b() && other.func_77973_b() == stack.func_77973_b() && other.func_77952_i() == stack.func_77952_i()) return true;
			}
		}
		return false;
	}

	/** The host's per-tick update: each stack's Item.onUpdate with its index within its part and whether it is the selected hotbar slot. */
	public void func_70429_k() {
		for (NonNullList<ItemStack> list : this.allInventories) {
			for (int i = 0; i < list.size(); i++) {
				ItemStack stack = list.get(i);
				if (!stack.func_190926_b()) stack.func_77973_b().func_77663_a(stack, this.field_70458_d.field_70170_p, this.field_70458_d, i, this.field_70461_c == i);
			}
		}
	}
}
