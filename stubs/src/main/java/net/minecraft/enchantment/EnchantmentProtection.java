// Stand-in for Minecraft 1.12.2 net.minecraft.enchantment.EnchantmentProtection: blast protection's share of explosion force.
package net.minecraft.enchantment;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Enchantments;
import net.minecraft.util.math.MathHelper;

public class EnchantmentProtection {
	public static double func_92092_a(EntityLivingBase entity, double damage) {
		int level = EnchantmentHelper.func_185284_a(Enchantments.field_185297_d, entity);
		return level > 0 ? damage - MathHelper.func_76128_c(damage * (level * 0.15F)) : damage;
	}
}
