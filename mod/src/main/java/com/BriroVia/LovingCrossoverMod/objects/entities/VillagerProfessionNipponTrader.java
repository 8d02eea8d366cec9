/*
 * Sets up a villager profession whose constructor passes its id and its normal and zombie texture
 * paths to the Forge profession, then fills one career with trades in init. Each addTrade call
 * pairs a career level with one vanilla trade. ListItemForEmeralds sells one mod item for an
 * emerald price drawn from its PriceInfo range. EmeraldForItems pays one emerald for a drawn
 * number of the given item. A nested trade type that asks for an extra priced second input is also
 * declared.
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

public class VillagerProfessionNipponTrader extends VillagerRegistry.VillagerProfession
{
	public VillagerProfessionNipponTrader()
	{
		super("lmmlcm:nippon_trader", "lmmlcm:textures/entity/villager_nippontrader.png", "minecraft:textures/entity/zombie_villager/zombie_villager.png");
		init();
	}

	private void init()
	{
		    // Every trade below goes into this single career, keyed by level, so a villager is
		    // offered the level 6 trades only after it has reached that career level.
		    VillagerCareerNipponTrader career = new VillagerCareerNipponTrader(this);
		//Level 1
		    career.addTrade(1, new EntityVillager.ITradeList[] {new EntityVillager.ListItemForEmeralds(ModItems.CHERRYCAKE, new EntityVillager.PriceInfo(1, 3))});
		//2
		    career.addTrade(2, new EntityVillager.ITradeList[] {new EntityVillager.EmeraldForItems(Items.field_151103_aS, new EntityVillager.PriceInfo(18, 24))});
		    // EmeraldForItems runs the other way: PriceInfo(5, 8) is how many of the item the
		    // villager asks for one emerald, drawn once per villager.
		    career.addTrade(2, new EntityVillager.ITradeList[] {new EntityVillager.EmeraldForItems(Items.field_151061_bv, new EntityVillager.PriceInfo(5, 8))});
		//3
		    career.addTrade(3, new EntityVillager.ITradeList[] {new EntityVillager.ListItemForEmeralds(ModItems.EXORCISM_S_SLIP, new EntityVillager.PriceInfo(14, 17))});
		    career.addTrade(3, new EntityVillager.ITradeList[] {new EntityVillager.ListItemForEmeralds(ModItems.CHARM_SMALL, new EntityVillager.PriceInfo(3, 5))});
		//4
		    career.addTrade(4, new EntityVillager.ITradeList[] {new EntityVillager.ListItemForEmeralds(ModItems.EXORCISM_M_SLIP, new EntityVillager.PriceInfo(19, 25))});
		//5
		    career.addTrade(5, new EntityVillager.ITradeList[] {new EntityVillager.ListItemForEmeralds(ModItems.STEEL_FIST_SAKE, new EntityVillager.PriceInfo(40, 48))});
		    career.addTrade(5, new EntityVillager.ITradeList[] {new EntityVillager.ListItemForEmeralds(ModItems.STEEL_SOUL_SAKE, new EntityVillager.PriceInfo(42, 50))});
		//6
		    career.addTrade(6, new EntityVillager.ITradeList[] {new EntityVillager.ListItemForEmeralds(ModItems.VENGEANCE_SLIP, new EntityVillager.PriceInfo(36, 55))});
		    career.addTrade(6, new EntityVillager.ITradeList[] {new EntityVillager.ListItemForEmeralds(ModItems.EXORCISM_L_SLIP, new EntityVillager.PriceInfo(35, 42))});
		    career.addTrade(6, new EntityVillager.ITradeList[] {new EntityVillager.ListItemForEmeralds(ModItems.CHARM_MAX, new EntityVillager.PriceInfo(10, 22))});
		    career.addTrade(6, new EntityVillager.ITradeList[] {new EntityVillager.ListItemForEmeralds(ModItems.FIRETABLET, new EntityVillager.PriceInfo(55, 64))});
		    career.addTrade(6, new EntityVillager.ITradeList[] {new EntityVillager.ListItemForEmeralds(ModItems.WATERTABLET, new EntityVillager.PriceInfo(55, 64))});
	}
	/**
	 * A trade with two inputs, a priced buying item and a second stack of a fixed item with its
	 * own PriceInfo, for a priced selling item. The inherited fields hold the stacks and ranges
	 * given to super.
	 */
	private static class ItemAndEmeraldsToItem extends EntityVillager.ItemAndEmeraldToItem
	{
	    private EntityVillager.PriceInfo emeraldPrice;
	    public ItemAndEmeraldsToItem(Item buyingItem, EntityVillager.PriceInfo buyingPrice, Item sellingItem, EntityVillager.PriceInfo sellingPrice, EntityVillager.PriceInfo emeraldPrice)
	    {
	        super(buyingItem, buyingPrice, sellingItem, sellingPrice);
	        this.emeraldPrice = emeraldPrice;

	    }

	    /**
	     * Draws three counts, one from each range, then builds a single recipe: i of the buying
	     * item, e of the second-input item, and j of the selling item. Both item stacks keep the
	     * metadata of their template stacks. For example, with ranges (2,4), (5,5) and (1,1), one
	     * draw might give 3 buying items plus 5 second inputs for 1 selling item.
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
