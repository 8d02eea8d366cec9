// Stand-in for Minecraft 1.12.2 net.minecraft.entity.SharedMonsterAttributes: the common living attributes.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

/**
 * Declares five of the shared attributes; Minecraft's class also has follow range, flying speed,
 * armor, armor toughness and luck.
 */
public class SharedMonsterAttributes {
	public static final IAttribute field_111267_a = new IAttribute("generic.maxHealth", 20.0D);
	public static final IAttribute field_111266_c = new IAttribute("generic.knockbackResistance", 0.0D);
	public static final IAttribute field_111263_d = new IAttribute("generic.movementSpeed", 0.7D);
	public static final IAttribute field_111264_e = new IAttribute("generic.attackDamage", 2.0D);
	public static final IAttribute field_188790_f = new IAttribute("generic.attackSpeed", 4.0D);
}
