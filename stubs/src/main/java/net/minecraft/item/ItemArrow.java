// Stand-in for Minecraft 1.12.2 net.minecraft.item.ItemArrow: arrows; infinite from an Infinity bow (Forge).
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;

/**
 * Has no createArrow here, unlike Minecraft's ItemArrow, which makes the arrow entity.
 */
public class ItemArrow extends Item {
	public ItemArrow() {
		func_77637_a(CreativeTabs.field_78037_j);
	}

	public boolean isInfinite(ItemStack stack, ItemStack bow, EntityPlayer player) {
		return EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, bow) > 0 && getClass() == ItemArrow.class;
	}
}
