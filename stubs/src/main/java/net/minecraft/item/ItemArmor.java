// Stand-in for Minecraft 1.12.2 net.minecraft.item.ItemArmor: a piece of armour for one slot, of an armour material.
package net.minecraft.item;

import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemArmor extends Item {
	private static final int[] MAX_DAMAGE_ARRAY = {13, 15, 16, 11};
	public final EntityEquipmentSlot field_77881_a;
	private final ItemArmor.ArmorMaterial material;

	public ItemArmor(ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
		this.material = material;
		this.field_77881_a = slot;
		this.field_77777_bU = 1;
		func_77656_e(MAX_DAMAGE_ARRAY[slot.func_188454_b()] * material.maxDamageFactor);
	}

	@Override
	public int func_77619_b() {
		return this.material.enchantability;
	}

	/** An armour material (Forge adds them with EnumHelper.addArmorMaterial). */
	public static class ArmorMaterial {
		private final int maxDamageFactor;
		private final int enchantability;

		public ArmorMaterial(int maxDamageFactor, int enchantability) {
			this.maxDamageFactor = maxDamageFactor;
				this.enchantability = enchantability;
		}
	}
}
