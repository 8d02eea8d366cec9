// Stand-in for Minecraft 1.12.2 net.minecraft.enchantment.EnchantmentHelper: reads enchantment levels from a stack's "ench" list.
package net.minecraft.enchantment;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
	public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
		if (stack.func_190926_b() || stack.func_77978_p() == null) return 0;
		NBTTagList list = stack.func_77978_p().func_150295_c("ench");
		String id = String.valueOf(enchantment.getRegistryName());
		for (int i = 0; i < list.func_74745_c(); i++) {
			NBTTagCompound entry = list.func_150305_b(i);
			// Matches the id as a registry name; the game stores numeric ids.
			if (id.equals(entry.func_74779_i("id"))) return entry.func_74765_d("lvl");
		}
		return 0;
	}

	public static int func_185284_a(Enchantment enchantment, EntityLivingBase entity) {
		int level = 0;
		for (ItemStack stack : enchantment.func_185260_a(entity)) level = Math.max(level, func_77506_a(enchantment, stack));
		return level;
	}

	public static float func_191527_a(EntityLivingBase entity) {
		int level = func_185284_a(Enchantments.field_191530_r, entity);
		return level > 0 ? level / (level + 1.0F) : 0.0F;
	}
}
