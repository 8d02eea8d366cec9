package com.BriroVia.LovingCrossoverMod.enchantments;

import com.BriroVia.LovingCrossoverMod.init.ModEnchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * A bow enchantment with up to five levels. Unlike MaidTactics, it is always added to
 * ENCHANTMENTS.
 */
public class EnchantmentRapidCaster extends Enchantment
{
	public EnchantmentRapidCaster() 
	{
		super(Rarity.RARE, EnumEnchantmentType.BOW, new EntityEquipmentSlot[] {EntityEquipmentSlot.MAINHAND, EntityEquipmentSlot.OFFHAND});
		this.func_77322_b("rapidcaster");
		this.setRegistryName(new ResourceLocation("lmmlcm:rapidcaster"));
		ModEnchantments.ENCHANTMENTS.add(this);
	}

	/**
	 * Returns the minimal value of enchantability needed on the enchantment level passed.
	 */
	@Override
	public int func_77321_a(int enchantmentlevel) 
	{
		// Level 1 needs 20 to 30, and level 5 needs 100 to 110.
		return 20 * enchantmentlevel;
	}

	/**
	 * Returns the maximum value of enchantability nedded on the enchantment level passed.
	 */
	@Override
	public int func_77317_b(int enchantmentlevel) 
	{
		return this.func_77321_a(enchantmentlevel) + 10;
	}

	/**
	 * Could be applied
	 */
	public boolean func_92089_a(ItemStack stack) 
	{
		// Uses the enchanting-table check, so both paths accept the same items.
		return this.canApplyAtEnchantingTable(stack);
	}

	/*
	 * Returns the higest level this enchantment can rank up to.
	 */
	public int func_77325_b() 
	{
		return 5;
	}
	
	public boolean func_185261_e() 
	{
	    return true;
	}
	
	@Override
	protected boolean func_77326_a(Enchantment ench) 
	{

		return super.func_77326_a(ench);
	}
}
