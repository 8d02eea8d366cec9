/*
 * Unbreakable sword that stores its swipe energy as item damage. Each swing spends 30 points and
 * plays the beam sound, and each inventory update gives one point back. Damage therefore works as
 * a gauge running from 0 up to the max damage, and at the max a swing does nothing. The tooltip
 * depends on Main.cfg_ONLYMAIDS. With that flag set, a server player holding the sword in the main
 * hand gets a short hidden potion effect on each update.
 */
package com.BriroVia.LovingCrossoverMod.objects.tools;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class FierceDeitySword extends ToolSword
{
	
	public FierceDeitySword(String name, Item.ToolMaterial material) 
	{
		super(name, material);
		}	
	
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn){
		// Under the maids-only flag the first line is a red restriction notice; otherwise it is a
		// green note.
		if(Main.cfg_ONLYMAIDS ==  true)
      {
 		tooltip.add(TextFormatting.RED + "[ Usable by Maid Only ]");
      }else{
 		tooltip.add(TextFormatting.GREEN + "[ Also usable by Maids ]");
      }
		tooltip.add("UNBREAKABLE");
 		tooltip.add(TextFormatting.DARK_GRAY + "Maid can swipe with this sword.");
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
	  public boolean func_77645_m()
	  {
	    return false;
	  }
	
	  public boolean isRepairable() {
		    return false;
		  }
	  
	  public void func_77663_a(ItemStack itemstack, World world, Entity entity,
				int i, boolean flag) {

		  // slowly recharges the swipe energy stored as item damage
		  if(itemstack.func_77952_i() > 0){
			  itemstack.func_77964_b(itemstack.func_77952_i() - 1);
			      	}
		  // A holder counts as a server player when its text form starts with EntityPlayerMP[',
		  // which is 16 characters long. The effect lasts 10 ticks at amplifier 0, is non-ambient
		  // and shows no particles. It is refreshed on every update, so it fades shortly after the
		  // sword stops being held.
		  if((entity + "").substring(0, 16).contains("EntityPlayerMP['") && Main.cfg_ONLYMAIDS == true && entity instanceof EntityPlayer){
			  EntityPlayer entityplayer = (EntityPlayer) entity;
	      	// This is an identity check: only the exact stack object returned by func_184614_ca
	      	// qualifies, not an equal copy.
	      	if (itemstack == entityplayer.func_184614_ca()) {
	      		    entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 10, 0, false, false));
	      	}
		  }
	  }

	  public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack)
	  {
		 
		  // A full gauge (damage equal to max) blocks both the sound and the cost. Example with
		  // max 100: damage 0 becomes 30. Damage 90 becomes 120 and is clamped back to 100 below,
		  // after which swings do nothing until updates bring the value down.
		  if(stack.func_77952_i() != stack.func_77958_k()){
				entityLiving.field_70170_p.func_184148_a((EntityPlayer)null,  entityLiving.field_70165_t,  entityLiving.field_70163_u,  entityLiving.field_70161_v, ModSounds.FIERCEDEITYBEAM, SoundCategory.NEUTRAL, 1.0F, 1.0F);
		        stack.func_77964_b(stack.func_77952_i() + 30);
		  }	
		  
		  if(stack.func_77952_i() > stack.func_77958_k()){
			    stack.func_77964_b(stack.func_77958_k());
	
		  }
			  return false;

	  }

	  @Override
		public void registerModels() 
		{
			Main.proxy.registerItemRenderer(this, 0, "inventory");
		}

}
