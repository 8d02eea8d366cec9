/*
 * Defines a villager profession with its own skin and zombie skin, and builds its single career of
 * food trades while it is being constructed. Each trade sells one mod item for a random number of
 * emeralds. The trades are grouped into tiers 1 to 6, and prices mostly rise with the tier. A
 * nested trade type pairs two input stacks, the second sized by its own random roll, against one
 * output stack.
 */
package com.BriroVia.LovingCrossoverMod.objects.entities;

import com.BriroVia.LovingCrossoverMod.init.ModItems;

import java.util.Random;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class VillagerProfessionNipponCook extends VillagerRegistry.VillagerProfession
{
	
	public VillagerProfessionNipponCook()
	{
		super("lmmlcm:nippon_cook", "lmmlcm:textures/entity/villager_nipponcook.png", "minecraft:textures/entity/zombie_villager/zombie_villager.png");
		// init runs inside the constructor, so the career and all its trades exist as soon as the
		// profession object does.
		init();
	}
	
	private void init()
	{
		// The career is tied to this profession by passing this to its constructor.
		VillagerCareerNipponCook career = new VillagerCareerNipponCook(this);
		
		// The first argument is the tier. ListItemForEmeralds asks that many emeralds for one item
		// when its roll is positive. PriceInfo(1, 3) rolls 1, 2 or 3, bounds included.
		career.addTrade( 1, new EntityVillager.ITradeList[] {
				new EntityVillager.ListItemForEmeralds(ModItems.GINSENG, new EntityVillager.PriceInfo(1, 3))});
		career.addTrade( 1, new EntityVillager.ITradeList[] {
				new EntityVillager.ListItemForEmeralds(ModItems.J_APPLE, new EntityVillager.PriceInfo(1, 3))});
		career.addTrade( 1, new EntityVillager.ITradeList[] {
				new EntityVillager.ListItemForEmeralds(ModItems.J_ORANGE, new EntityVillager.PriceInfo(1, 3))});
		career.addTrade( 1, new EntityVillager.ITradeList[] {
				new EntityVillager.ListItemForEmeralds(ModItems.J_PEACH, new EntityVillager.PriceInfo(1, 3))});
		career.addTrade( 1, new EntityVillager.ITradeList[] {
				new EntityVillager.ListItemForEmeralds(ModItems.J_POTATO, new EntityVillager.PriceInfo(1, 3))});
		career.addTrade( 1, new EntityVillager.ITradeList[] {
				new EntityVillager.ListItemForEmeralds(ModItems.J_RADISH, new EntityVillager.PriceInfo(1, 3))});
		career.addTrade( 1, new EntityVillager.ITradeList[] {
				new EntityVillager.ListItemForEmeralds(ModItems.SASA_RICE, new EntityVillager.PriceInfo(1, 3))});
		// Sasa fruit is the tier-1 outlier, at 18 to 24 emeralds against 1 to 3 for the other
		// seven crops.
		career.addTrade( 1, new EntityVillager.ITradeList[] {
				new EntityVillager.ListItemForEmeralds(ModItems.SASA_FRUIT, new EntityVillager.PriceInfo(18, 24))});
		career.addTrade( 2, new EntityVillager.ITradeList[] {
				new EntityVillager.ListItemForEmeralds(ModItems.SASA_FISH, new EntityVillager.PriceInfo(5, 8))});
		career.addTrade( 2, new EntityVillager.ITradeList[] {
				new EntityVillager.ListItemForEmeralds(ModItems.SASA_EGGROLLS, new EntityVillager.PriceInfo(5, 8))});
		career.addTrade( 3, new EntityVillager.ITradeList[] {
				new EntityVillager.ListItemForEmeralds(ModItems.GRILLED_FISH, new EntityVillager.PriceInfo(14, 17))});
		// Grilled salmon, at 3 to 5, costs less than either tier-2 food.
		career.addTrade( 3, new EntityVillager.ITradeList[] {
				new EntityVillager.ListItemForEmeralds(ModItems.GRILLED_SALMON, new EntityVillager.PriceInfo(3, 5))});
		career.addTrade( 4, new EntityVillager.ITradeList[] {
				new EntityVillager.ListItemForEmeralds(ModItems.RICEBALLS, new EntityVillager.PriceInfo(19, 25))});
		career.addTrade( 5, new EntityVillager.ITradeList[] {
				new EntityVillager.ListItemForEmeralds(ModItems.ROASTEDMEAT, new EntityVillager.PriceInfo(40, 48))});
		career.addTrade( 5, new EntityVillager.ITradeList[] {
				new EntityVillager.ListItemForEmeralds(ModItems.SASHIMI, new EntityVillager.PriceInfo(42, 50))});
		// The top tier holds a single item with the widest range, 36 to 55.
		career.addTrade( 6, new EntityVillager.ITradeList[] {
				new EntityVillager.ListItemForEmeralds(ModItems.GOLDEN_PEACH, new EntityVillager.PriceInfo(36, 55))});
	}
	
	/**
	 * A trade of two input stacks for one output stack, where each count is rolled from its own
	 * PriceInfo.
	 */
	private static class ItemAndEmeraldsToItem extends EntityVillager.ItemAndEmeraldToItem {
		private EntityVillager.PriceInfo emeraldPrice;

		public ItemAndEmeraldsToItem(Item itemA, EntityVillager.PriceInfo priceA, Item itemB, EntityVillager.PriceInfo priceB, EntityVillager.PriceInfo emeraldPrice) {
			super(itemA, priceA, itemB, priceB);
			this.emeraldPrice = emeraldPrice;
		}

		/**
		 * Example: rolls of i = 4, e = 2 and j = 1 give a recipe of 4 of the first item plus a
		 * second-slot stack of 2 for 1 of the output item. Each stack is rebuilt from the parent's
		 * stored stacks with the new count.
		 */
		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random)
		{
			int i = this.field_179409_b.func_179412_a(random);
			int j = this.field_179408_d.func_179412_a(random);
			int e = this.emeraldPrice.func_179412_a(random);
			recipeList.add(new MerchantRecipe(new ItemStack(this.field_179411_a.func_77973_b(), i, this.field_179411_a.func_77960_j()), new ItemStack(Items.field_151166_bC, e), new ItemStack(this.field_179410_c.func_77973_b(), j, this.field_179410_c.func_77960_j())));
		}
	}
	
}
