/*
 * Keeps a single "Bond Sugar" stack, tagged with the boolean TEBCBB, in inventory slot 1 of a maid
 * holding this item. On each tick for a maid that passes the first-item check, Get2ndSlotItemStack
 * first removes tagged sugar from every other slot and then returns slot 1. If slot 1 already
 * holds tagged sugar, its count is cut back to 1. Otherwise whatever is in slot 1 is dropped into
 * the world, and a fresh tagged sugar is put in its place.
 */
package com.BriroVia.LovingCrossoverMod.objects.items;

import com.BriroVia.LovingCrossoverMod.util.Helper;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

public class EternalBond  extends ItemBase

{
	public EternalBond(String name) 
	{
		super(name);
		
		this.field_77777_bU = 1;
	}
	
	
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		tooltip.add(TextFormatting.RED + "[ Usable by Maid Only ]");
		tooltip.add(TextFormatting.DARK_GRAY + "Is used automatically by maids when it is in their inventory.");
		tooltip.add(TextFormatting.YELLOW + "This item gives an infinite supply of sugar in their second slot.");
		tooltip.add(TextFormatting.YELLOW + "The sugar created cannot be taken out of their inventory.");
		
        
		if(!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT))
		{
		    
			tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
		}
		else
		{
			
			tooltip.add(TextFormatting.DARK_GRAY + "Usable almost like a mariage tool,");
			tooltip.add(TextFormatting.DARK_GRAY + "This item makes your link toward the maid " + TextFormatting.GRAY + "unbreakable" + TextFormatting.DARK_GRAY + ".");
			tooltip.add(TextFormatting.DARK_GRAY + "As such, you vowed to stay bonded with each other.");
			tooltip.add(TextFormatting.LIGHT_PURPLE + "''Until death do us part.''");
		
		}
		
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
	
	
	public void func_77663_a(ItemStack itemstack, World world, Entity entity, int i, boolean flag)
    {
		EntityPlayer entityplayer = (EntityPlayer)entity;
		
		// Non-player entities skip the Helper check and keep isFirst true.
		boolean isFirst = true;
		
		if(entity instanceof EntityPlayer)
		{
			isFirst = Helper.CheckIfItemTypeIsFirst(entityplayer,itemstack);
		}
		
		
		if (entityplayer.field_71071_by.func_70301_a(1) != null && Helper.IsEntityMaid(entity) && isFirst)
		{
			
			ItemStack seconditem = Get2ndSlotItemStack(entityplayer);
			
			// Bond stays false for stacks without a tag, so untagged sugar is treated as foreign
			// and gets replaced.
			boolean Bond = false;
			if (seconditem.func_77942_o())
			{	
			 Helper.checkTags(seconditem);
			 NBTTagCompound nbt = seconditem.func_77978_p();
			 Bond = nbt.func_74767_n("TEBCBB");
			}
			
			
			// For example, a slot-1 stack of 5 tagged sugar is set back to 1; a stack of 1 is left
			// alone.
			if (seconditem.func_77973_b() == Items.field_151102_aT && Bond)
			{
				if (seconditem.func_190916_E() > 1)
				{
					seconditem.func_190920_e(1);
				}
			}else {
					
					
				if (seconditem != null)
				{
					
					// The displaced stack is spawned at the holder's position before being removed
					// from the inventory.
					EntityItem entityToSpawn = new EntityItem(world, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, seconditem);
			 	    entityToSpawn.func_174867_a(10);//pickup delay in ticks
			 	    world.func_72838_d(entityToSpawn);
			 	    
				    entityplayer.field_71071_by.func_184437_d(seconditem);
					
			    }
			 	
			 	
			 	
				// The tag is set to true so that later ticks recognise this sugar and only clamp
				// its count.
				ItemStack UniqueSugar = new ItemStack(Items.field_151102_aT, 1);
				Helper.checkTags(UniqueSugar);
				NBTTagCompound nbtsugar = UniqueSugar.func_77978_p();
				nbtsugar.func_74757_a("TEBCBB", true);
				UniqueSugar.func_151001_c("Bond Sugar");
				entityplayer.field_71071_by.func_191971_c(1, UniqueSugar);
			  
			}
		
		
		
		}
	
	
	
	}
	
	
	/**
	 * This method changes the inventory before returning: every tagged sugar outside slot 1 is
	 * removed. It returns the slot-1 stack, or null when the inventory has one slot or fewer.
	 */
	public ItemStack Get2ndSlotItemStack(EntityPlayer player)
	{
		
		//Removes bond sugar from every slot except the second one
		for (int space=0; space<player.field_71071_by.func_70302_i_(); space++)
		{
			// Skipping slot 1 lets the one real bond sugar survive while copies moved to other
			// slots disappear on the next tick.
			if (space == 1) {/* the second slot keeps its bond sugar */}
			else {
			    	
                 ItemStack itemselected = player.field_71071_by.func_70301_a(space); 
                 boolean Bond = false;
				 if (itemselected.func_77942_o())
					{
					Helper.checkTags(itemselected);
					NBTTagCompound nbt = itemselected.func_77978_p();
					Bond = nbt.func_74767_n("TEBCBB");
					}
				if (itemselected.func_77973_b() == Items.field_151102_aT && Bond && itemselected != null) {
							player.field_71071_by.func_184437_d(itemselected);
				 }
			   }
			}
		if(player.field_71071_by.func_70302_i_() > 1)
		{
			   ItemStack itemstack = player.field_71071_by.func_70301_a(1);
			   return itemstack;
		}
		return null;
	}
	
	@Override
	public EnumRarity func_77613_e(ItemStack stack)
	{
		// Every stack of this item reports EPIC rarity, whatever its contents.
		return EnumRarity.EPIC;
	}
	

}
