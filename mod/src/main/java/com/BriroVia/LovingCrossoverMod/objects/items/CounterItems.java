/*
 * Defines a maid-only counter item that, while it sits in a maid's inventory, turns a flag in the
 * maid's entity data into a one-time freeze or fire blast. Each inventory tick, the entity is
 * recognised as a maid by the text of its string form, and an avatar is swapped for the entity
 * that Helper.TheOGMaid returns. The maid's data is then tagged with the item's key, and the code
 * checks whether the key plus "OK" holds true. This class only reads that "OK" flag and resets it
 * to false; it never sets it to true. Right-clicking by anything other than a maid avatar fails
 * with the DepriveWarn text.
 */
package com.BriroVia.LovingCrossoverMod.objects.items;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.objects.CustomExplosion;
import com.BriroVia.LovingCrossoverMod.util.Helper;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

public class CounterItems extends MaidOnlyItem implements IHasModel
{
	
	public CounterItems(String name)
	{
		
		this.field_77777_bU = 1;
		this.func_77656_e(10);
	    this.func_77655_b(name);
	    this.setRegistryName(name);
	    this.func_77637_a(CreativeTabs.field_78040_i);
	    this.func_77656_e(30);
		

	    
	    // Each constructed instance is appended to the shared ModItems.ITEMS list, so building the
	    // same item twice would list it twice.
	    ModItems.ITEMS.add(this);
	}

	
	
	
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		tooltip.add(TextFormatting.RED + "[ Usable by Maid Only ]");
		tooltip.add(TextFormatting.DARK_GRAY + "Is used automatically by maids when it is in their inventory.");
		tooltip.add(TextFormatting.YELLOW + "This item provides a counter attack when needed.");
		
		// The keyboard is polled while the tooltip is built, so the extra lines appear only while
		// either shift key is held.
		if(!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT))
		{
		    
			tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
		}
		else
		{
			// Only the two ModItems constants get extra lines; any other item made from this class
			// shows nothing more under shift.
			if(stack.func_77973_b() == ModItems.PROTECT_CHILL)
			{
				tooltip.add(TextFormatting.DARK_GRAY + "This item provides a frozen counter");
				tooltip.add(TextFormatting.DARK_GRAY + "enemies gets frozen in place.");
			}
			if(stack.func_77973_b() == ModItems.PROTECT_BURN)
			{
				tooltip.add(TextFormatting.DARK_GRAY + "This item provides a burning counter");
				tooltip.add(TextFormatting.DARK_GRAY + "enemies gets pushed back and set in flames.");
			}
		}
		
		
		// The superclass call comes last, so its lines follow the ones added here.
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
	public void func_77663_a(ItemStack itemhere, World world, Entity entity, int intelligence, boolean freakingflag)
	{
		EntityPlayer Player = (EntityPlayer)entity;
		
		Helper.checkTags(itemhere);
		NBTTagCompound nbt = itemhere.func_77978_p();
		
		boolean itemused = entity.getEntityData().func_74767_n("lmmlcm" + itemhere.func_77973_b().func_77658_a() + "OK");
		
		// Avatars are matched on the first 26 characters of the string form and plain maids on the
		// first 18.
		boolean IsMaid = (entity + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (entity + "").substring(0, 18).contains("EntityLittleMaid['");
		
		// Non-player entities skip the Helper check and always proceed; players proceed only if
		// Helper.CheckIfItemTypeIsFirst approves this stack.
		boolean isFirst = true;
		
		if(entity instanceof EntityPlayer)
		{
			isFirst = Helper.CheckIfItemTypeIsFirst(Player,itemhere);
		}
		
		if(IsMaid && isFirst)
		{
			
		    // Every later step, including the tameable test and all entity data reads and writes,
		    // applies to the entity returned here rather than the avatar.
		    if((entity + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")) 
		    {
				entity = Helper.TheOGMaid(entity);
			}
			
			
			
			if(entity instanceof EntityLivingBase && entity instanceof EntityTameable)
			{
				EntityLivingBase user = (EntityLivingBase) entity;
				
				// Marks the maid as carrying this item
				user.getEntityData().func_74768_a("lmmlcm" + itemhere.func_77973_b().func_77658_a(), 10);
				// The flag is re-read from the resolved entity so that an avatar's own data is not
				// what triggers the counter.
				itemused = user.getEntityData().func_74767_n("lmmlcm" + itemhere.func_77973_b().func_77658_a() + "OK");
				
				
				
				if(itemused)
				{
					
					if(!entity.getEntityData().func_74764_b("lmmlcm" + itemhere.func_77973_b().func_77658_a())) 
				    {
						
					    	entity.getEntityData().func_82580_o("lmmlcm" + itemhere.func_77973_b().func_77658_a());
				    	
					}else {
					
					    
					    if(itemhere.func_77973_b() == ModItems.PROTECT_CHILL)
					    {
						    user.field_70170_p.func_184148_a((EntityPlayer)null, user.field_70165_t, user.field_70163_u, user.field_70161_v, ModSounds.SSBB_FREEZE, SoundCategory.NEUTRAL, 1.0F, 1.0F);
						    // The blast is centred at mid-height, for example y + 0.8 for an
						    // entity 1.6 tall, and ExplosionPartA runs before ExplosionPartB with
						    // the matching magic and effect names.
						    CustomExplosion kaboom = new CustomExplosion(user.field_70170_p, user, user, user.field_70165_t, user.field_70163_u + Double.valueOf(user.field_70131_O/2),user.field_70161_v, 3F, 0.0F, false, false, true, false, false, false, null);
							kaboom.ExplosionPartA("freezeMagic");
							kaboom.ExplosionPartB(false, "freeze");
							
					    }
					    
					    if(itemhere.func_77973_b() == ModItems.PROTECT_BURN)
					    {
						    user.field_70170_p.func_184148_a((EntityPlayer)null, user.field_70165_t, user.field_70163_u, user.field_70161_v, ModSounds.ARROW_FLAMEHIT, SoundCategory.NEUTRAL, 1.0F, 1.0F);
						    // This differs from the chill blast in its sound, its strings and the
						    // second boolean after 0.0F, which is true here.
						    CustomExplosion kaboom = new CustomExplosion(user.field_70170_p, user, user, user.field_70165_t, user.field_70163_u + Double.valueOf(user.field_70131_O/2),user.field_70161_v, 3F, 0.0F, false, true, true, false, false,false, null);
							kaboom.ExplosionPartA("fireprotectMagic");
							kaboom.ExplosionPartB(false, "fire");
								
					    }
						
					    // The item loses durability after each counter
						user.getEntityData().func_74757_a("lmmlcm" + itemhere.func_77973_b().func_77658_a() + "OK", false);
						// The flag was reset just above, so the next tick cannot fire again until
						// the flag is set true once more.
						itemhere.func_77972_a(1, user);
						
						// When the accumulated damage meets or exceeds the maximum, the stack is
						// shrunk by one.
						if(itemhere.func_77952_i() >= itemhere.func_77958_k())
						{
							itemhere.func_190918_g(1);
						}
				 
					}
				}
				// The counter persists in the item's own tag between ticks, not in the maid's
				// data.
				int particle = nbt.func_74762_e("lmmlcmparticleCoolDown");
				// Spawns the item's particles once the cooldown passes 20 ticks
				if(++particle > 20)
				{
					if(itemhere.func_77973_b() == ModItems.PROTECT_BURN)
				    {
					    Helper.spawnExplosionParticles(world, user.field_70165_t, user.field_70163_u + Double.valueOf(user.field_70131_O/2), user.field_70161_v, EnumParticleTypes.FLAME, 1, 0.4D, 0.01D);
				    }
					if(itemhere.func_77973_b() == ModItems.PROTECT_CHILL)
				    {
					    Helper.spawnExplosionParticles(world, user.field_70165_t, user.field_70163_u + Double.valueOf(user.field_70131_O/2), user.field_70161_v, EnumParticleTypes.END_ROD, 1, 0.0D, 0.01D);
				    }
					
			        particle=0;
				}
				
				
				// The count is written back on every tick; without this write it would restart
				// from the stored value and never reach the threshold.
				nbt.func_74768_a("lmmlcmparticleCoolDown", particle);
				}
        }
    }

	
		@Override
		public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
		{
			ItemStack itemstack = playerIn.func_184586_b(handIn);
			EntityLivingBase living = (EntityLivingBase)playerIn;
			String Warning = DepriveWarn(playerIn);
			// Any holder whose string form lacks the avatar prefix, such as an ordinary player,
			// gets the warning and FAIL; the stack is returned unchanged in both cases.
			if(!(living+"").contains("EntityLittleMaidAvatarMP['"))
			{
					playerIn.func_146105_b(new TextComponentString(Warning), true);
					return new ActionResult(EnumActionResult.FAIL, itemstack);
		    }
			return new ActionResult(EnumActionResult.SUCCESS, itemstack);
		}
	
	
	@Override
	public void registerModels() 
	{
		// The renderer is registered for metadata 0 under the "inventory" variant.
		Main.proxy.registerItemRenderer(this, 0, "inventory");
		
	}

	
	
	
}
