// Stand-in for Minecraft 1.12.2 net.minecraft.enchantment.EnumEnchantmentType: which items an enchantment fits.
package net.minecraft.enchantment;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemSword;

public enum EnumEnchantmentType {
	ALL, ARMOR, ARMOR_FEET, WEAPON, BOW, BREAKABLE;

	public boolean func_77557_a(Item item) {
		switch (this) {
			case ARMOR: return item instanceof ItemArmor;
			case ARMOR_FEET: return item instanceof ItemArmor && ((ItemArmor) item).field_77881_a == EntityEquipmentSlot.FEET;
			case WEAPON: return item instanceof ItemSword;
			case BOW: return item instanceof ItemBow;
			case BREAKABLE: return item.func_77645_m();
			// ALL takes anything; the game's ALL needs another type to accept it.
			default: return true;
		}
	}
}
