/*
 * Sets up a villager profession that buys and sells the same mod items, and fills its one career
 * in init. The profession id and the normal and zombie texture paths go to the Forge profession
 * through super. ListItemForEmeralds sells one item for an emerald count drawn from its PriceInfo.
 * EmeraldForItems pays one emerald for a drawn number of items, so each item here has both a buy
 * price and a sell price.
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

public class VillagerProfessionPokemonSeller extends VillagerRegistry.VillagerProfession
{
	public VillagerProfessionPokemonSeller()
	{
		super("lmmlcm:pokemon_seller", "lmmlcm:textures/entity/villager_pokemonseller.png", "minecraft:textures/entity/zombie_villager/zombie_villager.png");
		init();
	}

	private void init()
	{
		    // All trades go into this one career, grouped by the level at which a villager unlocks
		    // them.
		    VillagerCareerPokemonSeller career = new VillagerCareerPokemonSeller(this);
		//Level 1
		    career.addTrade(1, new EntityVillager.ITradeList[] {new EntityVillager.ListItemForEmeralds(ModItems.PKMN_ORAN, new EntityVillager.PriceInfo(7, 13))});
		    career.addTrade(1, new EntityVillager.ITradeList[] {new EntityVillager.ListItemForEmeralds(ModItems.PKMN_SITRUS, new EntityVillager.PriceInfo(8, 18))});
		    // This buys back the item sold above. With PriceInfo(1, 5) a villager might ask 3
		    // PKMN_ORAN for one emerald, while it sells one PKMN_ORAN for 7 to 13 emeralds.
		    career.addTrade(1, new EntityVillager.ITradeList[] {new EntityVillager.EmeraldForItems(ModItems.PKMN_ORAN, new EntityVillager.PriceInfo(1, 5))});
		    career.addTrade(1, new EntityVillager.ITradeList[] {new EntityVillager.EmeraldForItems(ModItems.PKMN_SITRUS, new EntityVillager.PriceInfo(4, 7))});
		//2
		    career.addTrade(2, new EntityVillager.ITradeList[] {new EntityVillager.ListItemForEmeralds(ModItems.LEFTOVERS, new EntityVillager.PriceInfo(2, 5))});
		    career.addTrade(2, new EntityVillager.ITradeList[] {new EntityVillager.EmeraldForItems(ModItems.LEFTOVERS, new EntityVillager.PriceInfo(14, 16))});
		//3
		    career.addTrade(3, new EntityVillager.ITradeList[] {new EntityVillager.ListItemForEmeralds(ModItems.SHELLBELL, new EntityVillager.PriceInfo(18, 24))});
		    // PriceInfo(1, 1) fixes the count, so every villager pays one emerald for each single
		    // SHELLBELL.
		    career.addTrade(3, new EntityVillager.ITradeList[] {new EntityVillager.EmeraldForItems(ModItems.SHELLBELL, new EntityVillager.PriceInfo(1, 1))});
	}
	/**
	 * A two-input trade: a priced buying item plus a priced stack of a fixed second item, traded
	 * for a priced selling item.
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
	     * Draws i, j and e from the buying, selling and second-input ranges. It then adds one
	     * recipe whose item stacks keep their template metadata.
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
