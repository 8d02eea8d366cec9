package com.BriroVia.LovingCrossoverMod.enchantments;

import com.BriroVia.LovingCrossoverMod.init.ModEnchantments;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.init.Enchantments;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ResourceLocation;

public class EchantmentMaidTactics extends Enchantment
{
	public EchantmentMaidTactics()
	{
		super(Rarity.RARE, EnumEnchantmentType.BOW, new EntityEquipmentSlot[] { EntityEquipmentSlot.MAINHAND, EntityEquipmentSlot.OFFHAND });
		this.func_77322_b("maidtactics");
		this.setRegistryName(new ResourceLocation("lmmlcm:maidtactics"));
		// Each construction appends to the shared list, so only one instance should ever be
		// created.
		ModEnchantments.ENCHANTMENTS.add(this);
	}
	
	/**
     * Returns the minimal value of enchantability needed on the enchantment level passed.
     */
	@Override
    public int func_77321_a(int enchantmentlevel)
    {
        return 20 * enchantmentlevel;
    }
	
	/**
     * Returns the maximum value of enchantability needed on the enchantment level passed.
     */
	@Override
    public int func_77317_b(int enchantmentlevel)
    {
        // With the level capped at 1, the enchantability window is 20 to 30.
        return this.func_77321_a(enchantmentlevel) + 10;
    }
	
	/**
     * Returns the maximum level that the enchantment can have.
     */
	@Override
    public int func_77325_b() {
        return 1;
    }
	
	/**
     * Marks this as a treasure enchantment.
     */
	@Override
	public boolean func_185261_e() {
		return true;
	}
	
	/**
     * Cannot be combined with the excluded vanilla enchantment.
     */
	@Override
    protected boolean func_77326_a(Enchantment ench)
    {
        // Both checks must pass; the super call keeps the base rules and the second rules out the
        // excluded enchantment.
        return super.func_77326_a(ench) && ench != Enchantments.field_185307_s;
    }
}
