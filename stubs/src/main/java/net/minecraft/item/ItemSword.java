// Stand-in for Minecraft 1.12.2 net.minecraft.item.ItemSword: a weapon of a tool material with its attack modifiers.
package net.minecraft.item;

import com.google.common.collect.Multimap;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;

/**
 * No hit or block-break hook is overridden, so attacking and mining take no durability here;
 * Minecraft's sword loses one point per hit and two per block.
 */
public class ItemSword extends Item {
	private final float attackDamage;
	private final Item.ToolMaterial material;

	public ItemSword(Item.ToolMaterial material) {
		this.material = material;
		this.field_77777_bU = 1;
		func_77656_e(material.func_77997_a());
		func_77637_a(CreativeTabs.field_78037_j);
		this.attackDamage = 3.0F + material.func_78000_c();
	}

	public float func_150931_i() {
		return this.material.func_78000_c();
	}

	@Override
	public int func_77619_b() {
		return this.material.func_77995_e();
	}

	@Override
	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
		Multimap<String, AttributeModifier> map = super.func_111205_h(slot);
		if (slot == EntityEquipmentSlot.MAINHAND) {
			map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", this.attackDamage, 0));
			map.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.4000000953674316D, 0));
		}
		return map;
	}
}
