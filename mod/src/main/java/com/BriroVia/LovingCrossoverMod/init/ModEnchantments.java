/*
 * Keeps the mod's enchantment list and creates the mod's two enchantments, which are added to that
 * list from their constructors.
 */
package com.BriroVia.LovingCrossoverMod.init;

import com.BriroVia.LovingCrossoverMod.enchantments.EnchantmentMaidTactics;
import com.BriroVia.LovingCrossoverMod.enchantments.EnchantmentRapidCaster;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ModEnchantments 
{
	/**
	 * This list must stay above MAIDTACTICS and RAPIDCASTER because static fields initialize in
	 * order. If it came after them, it would still be null when their constructors add to it.
	 */
	public static final List<Enchantment> ENCHANTMENTS = new ArrayList<Enchantment>();
	
	public static final Enchantment MAIDTACTICS = new EnchantmentMaidTactics();
	public static final Enchantment RAPIDCASTER = new EnchantmentRapidCaster();
	
	
	@SubscribeEvent
	public static void maidTacticsFunctions(LivingEvent.LivingUpdateEvent event)
	{
		EntityLivingBase living = event.getEntityLiving();
		EnchantmentHelper.func_185284_a(ModEnchantments.MAIDTACTICS, living);
		living.func_180425_c();
		World world = event.getEntity().field_70170_p;
	}
	
}
