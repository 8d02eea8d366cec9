/*
 * Drinkable item whose effect depends on which registered instance it is. The STEEL_FIST_SAKE item
 * grants the STEEL_FIST_SAKE potion and STEEL_SOUL_SAKE grants its own, each for 6000 ticks at
 * amplifier 0 with particles hidden. Other instances of the class apply nothing.
 */
package com.BriroVia.LovingCrossoverMod.objects.items.food;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModPotions;
import com.BriroVia.LovingCrossoverMod.objects.items.ConsummableItem;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class Sake extends ConsummableItem implements IHasModel{
	
	  public Sake(String name) {
			super(name);

			func_77637_a(CreativeTabs.field_78039_h);
			
		}
		
		  @Override
		  public EnumAction func_77661_b(ItemStack par1ItemStack)
		    {
		        return EnumAction.DRINK;
		    }
		  

			@Override
			public boolean ConsummableActions(EntityLivingBase entityLiving, boolean checkforapplied) {
				// With checkforapplied false, the matching effect is applied whatever is active.
				// With it true, the effect is applied only when the entity lacks it, and ok
				// records whether it was.
				boolean ok=false;
				if(this==ModItems.STEEL_FIST_SAKE) {
					if( !checkforapplied || (!entityLiving.func_70644_a(ModPotions.STEEL_FIST_SAKE) && checkforapplied )  ) {
						entityLiving.func_70690_d(new PotionEffect(ModPotions.STEEL_FIST_SAKE, 6000, 0, false, false));
						ok=true;
					}
				}
				if(this==ModItems.STEEL_SOUL_SAKE ) {
					if( !checkforapplied || (!entityLiving.func_70644_a(ModPotions.STEEL_SOUL_SAKE) && checkforapplied )  ) {
						entityLiving.func_70690_d(new PotionEffect(ModPotions.STEEL_SOUL_SAKE, 6000, 0, false, false));
						ok=true;
					}
				}
				// Returns false only when checking and nothing was applied, for example when the
				// effect is already active. Without the check it returns true, even for an
				// instance that applied nothing.
				if(checkforapplied && !(checkforapplied && ok==true) )return false;
				else return true;
			}
			
			
			
			  
			  @Override
			    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving)
			    {
				  
			        // Only players get the effect on finishing the drink, but the stack loses one
			        // item for any entity.
			        if (entityLiving instanceof EntityPlayer)
			        {
			            
			            if(this==ModItems.STEEL_FIST_SAKE ) {entityLiving.func_70690_d(new PotionEffect(ModPotions.STEEL_FIST_SAKE, 6000, 0, false, false));}
			            if(this==ModItems.STEEL_SOUL_SAKE ) {entityLiving.func_70690_d(new PotionEffect(ModPotions.STEEL_SOUL_SAKE, 6000, 0, false, false));}
			            
			        }

			        stack.func_190918_g(1);
			        return stack;
			    }

		@Override
		public void registerModels() {
			Main.proxy.registerItemRenderer(this, 0, "inventory");
			
		}

}
