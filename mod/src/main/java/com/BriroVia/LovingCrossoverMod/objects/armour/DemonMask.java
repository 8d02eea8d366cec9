/*
 * Defines an armour piece whose damage always reads as zero and ignores writes, and which refuses
 * every repair and book-enchant path. On each inventory tick it checks whether this exact stack is
 * among the wearer's armour. If the maid-only config flag is on and the wearer is a server player,
 * it spawns an item entity with the stack at the player's position and deletes the stack from the
 * inventory. The client tooltip follows the same flag and adds lore while shift is held.
 */
package com.BriroVia.LovingCrossoverMod.objects.armour;

import com.BriroVia.LovingCrossoverMod.Main;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

public class DemonMask extends ArmourBase
 {

	     public DemonMask(String name, ItemArmor.ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn) 
	     {
	      super(name, materialIn, renderIndexIn, equipmentSlotIn);
	      func_77637_a(CreativeTabs.field_78040_i);//Sets the creative tab
	      setNoRepair();
	     }
	     @Override
	     public boolean isRepairable() {
	    	 return false;
	     }
	     @Override
	     public boolean func_77645_m()
	     {
	         return false;
	     }
	    @Override
	    public boolean func_82789_a(ItemStack toRepair, ItemStack repair)//getIsRepairable
	    {
	        return false;
	    }
	    @Override
	    public boolean isBookEnchantable(ItemStack stack, ItemStack book)
	    {
	        return false;
	    }
	    @Override
	    public int getDamage(ItemStack stack)
	    {
	        // Together with the empty setDamage below, this means durability never drops.
	        return 0;
	    }
	    @Override
	    public void setDamage(ItemStack stack, int damage)
	    {
	      
	    }
		@Override
		public void func_77663_a(ItemStack itemhere, World world, Entity entity, int intelligence, boolean freakingflag) 
		{
			if (entity instanceof EntityLivingBase)
			{
				EntityLivingBase ent = (EntityLivingBase) entity;
				// Acts only when this same stack object is in the wearer's armour list, so a mask
				// that is merely carried in the inventory is skipped.
				if(CheckIfInHeadSlot(ent.func_184193_aE(), itemhere))
				{
					// A server player is recognised when the first sixteen characters of the
					// entity's string form contain that class prefix. Other wearers, such as
					// maids, keep the mask.
					if((entity+"").substring(0,16).contains("EntityPlayerMP['") && Main.cfg_ONLYMAIDS)
					{
						if(entity instanceof EntityPlayer)
						{
							EntityPlayer playa = (EntityPlayer) entity;
							EntityItem entityToSpawn = new EntityItem(world, playa.field_70165_t, playa.field_70163_u, playa.field_70161_v, itemhere);
							// A 10-tick pickup delay stops the player from picking the dropped
							// stack straight back up.
							entityToSpawn.func_174867_a(10);
				             world.func_72838_d(entityToSpawn);
				             playa.field_71071_by.func_184437_d(itemhere);
						}
					}
				}
			}
		}
		/**
		 * Compares by reference and returns true if any element is the given stack object; an
		 * empty iterable gives false. It visits every element even after a match.
		 */
		private boolean CheckIfInHeadSlot( Iterable<ItemStack> iterable, ItemStack helmet)
		{
			boolean IshelmetsEquiped = false;
			for(ItemStack element : iterable)
			{
				if(element==helmet)
					IshelmetsEquiped = true;
			}
			return IshelmetsEquiped;
		}
		@SideOnly(Side.CLIENT)
	    @Override
	    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	    {
			
	        if (Main.cfg_ONLYMAIDS)
	        {
	            tooltip.add(TextFormatting.RED+"[ Usable by Maid Only ]");
	        } 
	        else
	        {
	        	tooltip.add(TextFormatting.GREEN+"[ Also usable by Maids ]");
	        }
	        tooltip.add(TextFormatting.GRAY+"This will make you undetectable by any creatures unless they are close by or you hitted them.");
	        //if the user presses and holds shift
	        if(Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54)) {
	        	tooltip.add(TextFormatting.GRAY+"The Legendary shiranui has used this tactic before to infiltrate the demon's hide-out.");
	        	tooltip.add(TextFormatting.GRAY+"It is certified to work most of the time !");
	        } else {
	        	tooltip.add(TextFormatting.DARK_GREEN+"[ Press SHIFT for more info ]");
	        }
	        super.func_77624_a(stack, worldIn, tooltip, flagIn);
	    }
	
}
