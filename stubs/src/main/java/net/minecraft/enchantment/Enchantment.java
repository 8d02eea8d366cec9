// Stand-in for Minecraft 1.12.2 net.minecraft.enchantment.Enchantment: an enchantment kind, a registry entry.
package net.minecraft.enchantment;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class Enchantment extends IForgeRegistryEntry.Impl<Enchantment> {
	private final EntityEquipmentSlot[] applicableEquipmentTypes;
	public EnumEnchantmentType field_77351_y;
	protected String field_77350_z;

	/**
	 * The rarity is dropped; the game keeps it.
	 */
	protected Enchantment(Enchantment.Rarity rarityIn, EnumEnchantmentType typeIn, EntityEquipmentSlot[] slots) {
		this.field_77351_y = typeIn;
		this.applicableEquipmentTypes = slots;
	}

	public List<ItemStack> func_185260_a(EntityLivingBase entity) {
		List<ItemStack> list = new ArrayList<ItemStack>();
		// Empty stacks are listed too; the game skips them.
		for (EntityEquipmentSlot slot : this.applicableEquipmentTypes) list.add(entity.func_184582_a(slot));
		return list;
	}

	public int func_77325_b() {
		return 1;
	}

	public int func_77321_a(int level) {
		return 1 + level * 10;
	}

	public int func_77317_b(int level) {
		return func_77321_a(level) + 5;
	}

	protected boolean func_77326_a(Enchantment ench) {
		return this != ench;
	}

	public Enchantment func_77322_b(String enchName) {
		this.field_77350_z = enchName;
		return this;
	}

	/**
	 * Returns the raw key and a numeric level; the game translates both.
	 */
	public String func_77316_c(int level) {
		String name = "enchantment." + this.field_77350_z;
		return func_77325_b() == 1 ? name : name + " " + level;
	}

	public boolean func_92089_a(ItemStack stack) {
		return this.field_77351_y.func_77557_a(stack.func_77973_b());
	}

	public boolean func_185261_e() {
		return false;
	}

	public boolean canApplyAtEnchantingTable(ItemStack stack) {
		return stack.func_77973_b().canApplyAtEnchantingTable(stack, this);
	}

	public static enum Rarity {
		COMMON, UNCOMMON, RARE, VERY_RARE;
	}
}
