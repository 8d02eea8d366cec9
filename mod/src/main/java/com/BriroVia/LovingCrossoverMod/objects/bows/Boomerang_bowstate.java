/*
 * A boomerang item built on ItemBow that hands its use action, tooltip, use duration, right-click,
 * tick and release handling to static methods of Boomerang_OriginalCode. It passes itself to those
 * methods where the helper needs the item. It also sets a stack size of 1, puts itself on the
 * combat creative tab, adds itself to ModItems.ITEMS and registers its inventory model.
 */
package com.BriroVia.LovingCrossoverMod.objects.bows;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.objects.items.Boomerang_OriginalCode;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class Boomerang_bowstate extends ItemBow implements IHasModel 
{
	  public Boomerang_bowstate(String name)
	  {
		    this.field_77777_bU = 1;
			this.func_77655_b(name);
			this.setRegistryName(name);
			this.func_77637_a(CreativeTabs.field_78037_j);
		  
			ModItems.ITEMS.add(this);
	
	  }
	  
	  public EnumAction func_77661_b(ItemStack stack)
	  {
		  return Boomerang_OriginalCode.getItemUseAction(stack);
	  }
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		Boomerang_OriginalCode.addInformation(stack, worldIn, tooltip, flagIn, this);
		// The boomerang lines are added before whatever ItemBow appends.
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}

	@Override
	public int func_77626_a(ItemStack stack)
	{
		return Boomerang_OriginalCode.getMaxItemUseDuration(stack);
	}

	
	   public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	    {
	        ItemStack itemstack = playerIn.func_184586_b(handIn);
	        
	        // The helper's boolean picks the result: SUCCESS when it is true and PASS when it is
	        // false.
	        boolean canUse = Boomerang_OriginalCode.onItemRightClick(worldIn, playerIn, handIn);
	        
	        if(!canUse)
	        {
	        	    return new ActionResult(EnumActionResult.PASS, itemstack);
	        }
	        
	            return new ActionResult(EnumActionResult.SUCCESS, itemstack);
	        
	    }

	   public void func_77663_a(ItemStack itemhere, World world, Entity entity, int intelligence, boolean freakingflag)
	   {
		   // super is not called, so only the helper's tick logic runs for this stack.
		   Boomerang_OriginalCode.onUpdate(itemhere,world,entity,intelligence,freakingflag);
	   }
	   
	   
	    @Override
	    public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft)
	    {
	    	// Replaces ItemBow's arrow release; the item itself is passed along to the helper.
	    	Boomerang_OriginalCode.onPlayerStoppedUsing(stack, worldIn, entityLiving, timeLeft, this);
	    }
	   
	   @Override
		public void registerModels() //registerRenders
		{  
			Main.proxy.registerItemRenderer(this, 0, "inventory");
		}	  
}
