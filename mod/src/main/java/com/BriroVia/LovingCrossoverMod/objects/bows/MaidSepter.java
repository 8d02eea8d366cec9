/*
 * Bow-derived item that decides on right-click whether the holder may start using it. Non-creative
 * holders get a PASS result when the MAIDTACTICS enchantment is missing or the config flags forbid
 * players, and a message from Helper.GetFunnyMessage is shown in the narrower case. Otherwise use
 * begins, the overridable SpecialAction hook runs for player entities, and SUCCESS is returned.
 * Repair is turned off, and the inventory model is registered through the proxy.
 */
package com.BriroVia.LovingCrossoverMod.objects.bows;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModEnchantments;
import com.BriroVia.LovingCrossoverMod.util.Helper;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

/**
 * Base class for Maid Septer items, check for any errors or Exploits here first.
 *
 */
public class MaidSepter extends ItemBow implements IHasModel
{
	
	public Item setNoRepair() {
		this.canRepair = false;
		return this;
	}
	
	@Override
	 public boolean isRepairable() { return false;}
	
	
	 /**
	  * Returns a fixed 72000; MageSepter subtracts the remaining time from this to get how many
	  * ticks the item was held.
	  */
	 public int func_77626_a(ItemStack stack)
	 {
        return 72000;
	 }

       
	 public EnumAction func_77661_b(ItemStack stack)
	 {
        return EnumAction.BOW;
	 }

	 
     public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
     {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        EntityLivingBase living = playerIn;
        String Warning = Helper.GetFunnyMessage(playerIn);
        
        Helper.checkTags(itemstack);
        
        //Refuse use unless the config or the maid enchantment allows it.
        if(!playerIn.field_71075_bZ.field_75098_d && !(playerIn+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") &&
        	((living+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || 
        	(living+"").substring(0, 18).contains("EntityLittleMaid['") || 
        	EnchantmentHelper.func_77506_a(ModEnchantments.MAIDTACTICS, itemstack)<=0 ) && (!(Main.cfg_AllowPlayerToUseMaidStuff)
           	|| Main.cfg_ONLYMAIDS))
        {
        	// The warning appears only for non-avatar users of an unenchanted stack under
        	// restrictive config, so other refused cases return PASS without a message.
        	if(!(living+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") && EnchantmentHelper.func_77506_a(ModEnchantments.MAIDTACTICS, itemstack)<=0 &&
            		(!(Main.cfg_AllowPlayerToUseMaidStuff) || Main.cfg_ONLYMAIDS))
        	{
				playerIn.func_146105_b(new TextComponentString(Warning),true);
			}
        	
        	return new ActionResult(EnumActionResult.PASS, itemstack);
        }
        else
        {
        	playerIn.func_184598_c(handIn);
        	
        	// The entity type is read from its toString prefix, so SpecialAction runs only for
        	// these two player classes.
        	if((playerIn+"").substring(0, 26).contains("EntityPlayerSP['") || (playerIn+"").substring(0, 26).contains("EntityPlayerMP['"))
        	{
        		SpecialAction(playerIn,itemstack);
        	}
        	
        	return new ActionResult(EnumActionResult.SUCCESS, itemstack);
        }
     }
	
     /**
      * Does nothing here and always returns true; the caller above ignores the return value, so
      * subclasses override it for side effects.
      */
     public boolean SpecialAction(EntityPlayer playerIn, ItemStack itemhere)
     {
    	 
    	 return true;
     }
	
	
	@Override
	public void registerModels() {
		Main.proxy.registerItemRenderer(this, 0, "inventory");
	}

}
