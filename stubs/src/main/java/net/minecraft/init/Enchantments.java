// Stand-in for Minecraft 1.12.2 net.minecraft.init.Enchantments: the vanilla enchantments the mod and the host read.
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;

public class Enchantments {
	private static final EntityEquipmentSlot[] ARMOR = {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET};
	public static final Enchantment field_185297_d = create("blast_protection", "protect.explosion", 4, EnumEnchantmentType.ARMOR, ARMOR);
	public static final Enchantment field_185300_i = create("depth_strider", "waterWalker", 3, EnumEnchantmentType.ARMOR_FEET, EntityEquipmentSlot.FEET);
	public static final Enchantment field_191530_r = create("sweeping", "sweeping", 3, EnumEnchantmentType.WEAPON, EntityEquipmentSlot.MAINHAND);
	public static final Enchantment field_185307_s = create("unbreaking", "durability", 3, EnumEnchantmentType.BREAKABLE, EntityEquipmentSlot.values());
	public static final Enchantment field_185309_u = create("power", "arrowDamage", 5, EnumEnchantmentType.BOW, EntityEquipmentSlot.MAINHAND);
	public static final Enchantment field_185310_v = create("punch", "arrowKnockback", 2, EnumEnchantmentType.BOW, EntityEquipmentSlot.MAINHAND);
	public static final Enchantment field_185311_w = create("flame", "arrowFire", 1, EnumEnchantmentType.BOW, EntityEquipmentSlot.MAINHAND);
	public static final Enchantment field_185312_x = create("infinity", "arrowInfinite", 1, EnumEnchantmentType.BOW, EntityEquipmentSlot.MAINHAND);
	public static final Enchantment field_185296_A = create("mending", "mending", 1, EnumEnchantmentType.BREAKABLE, EntityEquipmentSlot.values());

	private static Enchantment create(String id, String name, final int maxLevel, EnumEnchantmentType type, EntityEquipmentSlot... slots) {
		// Every enchantment gets COMMON rarity here, unlike Minecraft, where for example
		// unbreaking is UNCOMMON, mending RARE and infinity VERY_RARE.
		return new Enchantment(Enchantment.Rarity.COMMON, type, slots) {
			@Override
			public int func_77325_b() {
				return maxLevel;
			}
		}.func_77322_b(name).setRegistryName("minecraft", id);
	}
}
