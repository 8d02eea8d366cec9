package com.BriroVia.LovingCrossoverMod.objects.tools;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

/**
 * Knife the maid swaps from her inventory into the off hand when an enemy comes close, then puts
 * back.
 */
public class MaidsKnifeSword extends ToolSword
{	
	
	public MaidsKnifeSword(String name, Item.ToolMaterial material) 
	{
		super(name, material);

		//Rage meter property
		this.func_185043_a(new ResourceLocation("Rage"), new IItemPropertyGetter()
			{
				@SideOnly(Side.CLIENT)
				public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn)
				{
					Helper.checkTags(stack);
					NBTTagCompound nbt = stack.func_77978_p();
					float RageMeter = nbt.func_74760_g("lmmlcmRage");
					if (entityIn == null)
			        {
			            return 0.0F;
			        }
					return RageMeter;
				}
			});
		
			
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		if(Main.cfg_ONLYMAIDS)
		tooltip.add(TextFormatting.RED + "[ Usable by Maid Only ]");
		
		
		String maidinfo = "This is a defence item that will alow your maid to swipe enemies that are too close.";
		tooltip.add(TextFormatting.GOLD + maidinfo);
		tooltip.add(TextFormatting.DARK_GRAY + "Maid can swipe with this knife.");
		
		
		if(!Main.cfg_ONLYMAIDS)
		tooltip.add(TextFormatting.DARK_GRAY + "A very weak weapon.");
		
		
		//Shift menu
		if(!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT))
		tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
		//More info
		else
		{
			//Explaining how the knife works from the inventory
			tooltip.add(TextFormatting.GRAY + "When the maid has this knife in their inventory,");
			tooltip.add(TextFormatting.GRAY + "they'll slice enemies that tries to attack");
			tooltip.add(TextFormatting.GRAY + "them or their master.");
			
			
			
		}	
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}


	/**
	 * Runs every tick. A knife in the main hand, on a shielded maid, or held by a player in
	 * maid-only mode clears its switch tags, so a stale slot or countdown is never reused.
	 */
	@Override
	public void func_77663_a(ItemStack itemhere, World world, Entity entity, int intelligence, boolean freakingflag) 
	{
		EntityPlayer entityplayer = (EntityPlayer) entity;
		Helper.checkTags(itemhere);
		NBTTagCompound nbt = itemhere.func_77978_p();
		//Maid noticer
		boolean IsMaid = false;
		
		
		//This check is to reset the tags in the item since this is too a sword form.
		if((entity+"").substring(0, 16).contains("EntityPlayerMP['") && Main.cfg_ONLYMAIDS)
		{
				if(itemhere == entityplayer.func_184614_ca())
				{
					entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 10, 0, false, false));
				}	
			KnifeReset(nbt);
		}	
		else
		{
			//Checks if this is in the maid form
			IsMaid = (((entity + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")) || ((entity + "").substring(0, 18).contains("EntityLittleMaid['")));
			//If this is impossible, we stop
			if (IsMaid && entity instanceof EntityLivingBase)
			{
				EntityLivingBase user = (EntityLivingBase) entity;
				
				//Check for if the maid is shielded or not
				boolean shielduse = (user.getEntityData().func_74762_e("lmmlcmSHIELDED") > 0);
				
				//Make sure it's not the knife held in the main hand
				if (shielduse || itemhere == user.func_184614_ca())
				{
					//The knife isn't switched while it's in the main hand or the maid is shielded
					KnifeReset(nbt);
				}
				else
				{
					
					
					
					entity.getEntityData().func_74778_a("KnifeSwitcherUUID", entity.func_110124_au() + "");
					
					
					int cooldown = -1;
					EntityLivingBase OGmaid = Helper.TheOGMaid(entity);
					if(OGmaid != null)
					cooldown = OGmaid.getEntityData().func_74762_e("SwipeCooldown");
					
					
									
					//If his offhand has the knife, we get correct
					if (itemhere == user.func_184592_cb())
					{	
						// The countdown is set to 11 after a swap or a swing. From 11 the knife
						// goes back on the 11th tick after, and each swing restarts it.
						int KnifeSwitchCooldown = nbt.func_74762_e("KnifeChangeCooldown");
						
						//Count the switch cooldown down, at 1 the knife goes back to its slot
						if (KnifeSwitchCooldown > 1)
						{
							KnifeSwitchCooldown--;
							nbt.func_74768_a("KnifeChangeCooldown", KnifeSwitchCooldown);
						}
						else if (KnifeSwitchCooldown == 1)
						{
							// Swaps back into the slot recorded when the knife was pulled out, and
							// that slot's item returns to the off hand.
							int KnifeSlot = nbt.func_74762_e("KnifeSlotChange");
							ItemStack ItemFromSlot = entityplayer.field_71071_by.func_70301_a(KnifeSlot);
							
							//We switch itemstack between the Slot and offhand
							entityplayer.func_174820_d(KnifeSlot, itemhere);
							
							if(ItemFromSlot != null)
							entityplayer.func_184611_a(EnumHand.OFF_HAND, ItemFromSlot);
							
							KnifeReset(nbt);
						}
						
						//Target checking for the Maids
						if (cooldown == 0)
						{	
							EntityLivingBase targeted = TargetChecking(itemhere, entityplayer, true);
							if (targeted != null)
							{
								user.func_184609_a(EnumHand.OFF_HAND);
								Helper.DoPerformSwipe(user, OGmaid, targeted, itemhere, false, 0.75F);
								
								//Swipe delay
								if(nbt.func_74764_b("KnifeSlotChange"))
								nbt.func_74768_a("KnifeChangeCooldown", 11);
							}
						}
					}	
						
					//Make sure his offhand isn't the Maids Knife, then we check if he is in the inventory
					else if (user.func_184592_cb().func_77973_b() != ModItems.MAIDS_KNIFE)
					{
						if (cooldown == 0)
						{
							EntityLivingBase targeted = TargetChecking(itemhere, entityplayer, false);
							if (targeted != null)
							{
								// Moves the first maid's knife in the inventory, which need not be
								// the stack this update runs for.
								ItemStack Knife = CheckKnife(itemhere, entityplayer);
								Helper.checkTags(Knife);
								NBTTagCompound nbtKnife = Knife.func_77978_p();
								int KnifeSlot = nbtKnife.func_74762_e("KnifeSlotChange");;
							   
								ItemStack ItemOff = user.func_184592_cb();
								
								//We switch itemstack between the Slot and offhand.
								if(ItemOff != null)
								entityplayer.func_174820_d(KnifeSlot, ItemOff);
								entityplayer.func_184611_a(EnumHand.OFF_HAND, Knife);
								
							   //Delay before the knife goes back to its slot
							   nbtKnife.func_74768_a("KnifeChangeCooldown", 11);
							}
						}
					}	
					else
					{
						// Another maid's knife already fills the off hand, so this one keeps no
						// switch state.
						KnifeReset(nbt);
					}	
				}
			}
			else
			{
				//This resets the Maids Knife cooldown, since he isn't holding it as a weapon.
				KnifeReset(nbt);
			}	
		}	
		
		
		// Rage drains by 0.02 per tick whoever holds the knife and is clamped at 0; a full 1.0
		// empties in 50 ticks.
		float RageMeter = nbt.func_74760_g("lmmlcmRage");
		if(RageMeter > 0)
		{
			RageMeter -= 0.02F;
			nbt.func_74776_a("lmmlcmRage", RageMeter);
		}
		if(RageMeter < 0)
		{
			nbt.func_74776_a("lmmlcmRage", 0F);
		}
		
		
	}
	
	/**
	 * Clears both switch tags, so a missing tag reads back as 0.
	 */
	public void KnifeReset(NBTTagCompound nbt)
	{
		if (nbt.func_74764_b("KnifeSlotChange"))
		nbt.func_82580_o("KnifeSlotChange");
		if (nbt.func_74764_b("KnifeChangeCooldown"))
		nbt.func_82580_o("KnifeChangeCooldown");
	}
	
	/**
	 * Searches around the maid from Helper.TheOGMaid, not around the wielder, in a box from
	 * floor(x - 2.2) to floor(x + 2.2) on each axis.
	 */
	public EntityLivingBase TargetChecking(ItemStack itemhere, EntityLivingBase entity, boolean IsForATK)
	{
		EntityLivingBase Masta = null;
		 //Set OGMaid from the other class
		EntityLivingBase MaidSearch = Helper.TheOGMaid(entity);
		if(MaidSearch != null)
		{
			EntityLivingBase targeted;
			
			if (MaidSearch instanceof EntityTameable)
			{
				
				Masta = ((EntityTameable) MaidSearch).func_70902_q() != null ? ((EntityTameable) MaidSearch).func_70902_q() : Masta;	
			}	
			
			float rangeCheck = 0.6F;
			
			//Engine for passive mode Maids, find out if they want to fight back
			{
				float f = rangeCheck * 2;

				targeted = null;
				//StepX Player reach detection
                int minX = MathHelper.func_76128_c(MaidSearch.field_70165_t - (double)f - 1.0D);
                int maxX = MathHelper.func_76128_c(MaidSearch.field_70165_t + (double)f + 1.0D);
                //StepY Player reach detection
                int minY = MathHelper.func_76128_c(MaidSearch.field_70163_u - (double)f - 1.0D);
                int maxY = MathHelper.func_76128_c(MaidSearch.field_70163_u + (double)f + 1.0D);
                //StepZ Player reach detection
                int minZ = MathHelper.func_76128_c(MaidSearch.field_70161_v - (double)f - 1.0D);
                int maxZ = MathHelper.func_76128_c(MaidSearch.field_70161_v + (double)f + 1.0D);

				List<Entity> list = MaidSearch.field_70170_p.func_72839_b(MaidSearch, new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ));
				
				for (int k2 = 0; k2 < list.size(); ++k2)
				{
					Entity target = list.get(k2);
					//Only valid if nothing was found yet or this entity is closer than the current target
					boolean validTarget = targeted != null ? targeted.func_70032_d(MaidSearch) > target.func_70032_d(MaidSearch) : true;
					//PRIORITY TARGET CHECKINGS ONLY
					//Double entity filter to make sure we target the right stuff and making them judged fairly before hand.
					if(target instanceof EntityLiving && target != MaidSearch)
					{
						if(!target.toString().substring(0, 16).contains("EntityPlayerMP['") || Main.cfg_PVPMODE)
						{
					
							EntityLiving ent = (EntityLiving)target;

							EntityLivingBase checkothermasta = null;
							boolean isSameTeam = false;
							if (ent.func_70638_az() != null)
							{
								if(ent.func_70638_az() instanceof EntityTameable)
									checkothermasta = ((EntityTameable)ent.func_70638_az()).func_70902_q();
								if(ent.func_70638_az().func_184191_r(MaidSearch))
									isSameTeam = true;
							}	
							
							//Validate if the Maid itself is already targeting the entity
							boolean MaidTarget = false;
							if(MaidSearch instanceof EntityLiving) 
							{
								EntityLivingBase MaidsLivingEnemy = ((EntityLiving)MaidSearch).func_70638_az();
								if(MaidsLivingEnemy != null && MaidsLivingEnemy == ent)
								MaidTarget = true;
							}		
							
							//Validate if the entity is attacking a Maid with the same master
							boolean FellowMaid = checkothermasta == Masta && Masta != null;
							boolean MaidEnemy = (ent.func_70638_az() == MaidSearch || (ent.func_70638_az() == Masta && Masta != null) || FellowMaid || MaidTarget || isSameTeam);
							
							
							// A check only replaces the current pick with a strictly closer
							// entity, so the nearest match wins and ties keep the earlier one.
							if((MaidEnemy || Helper.CheckForAllyHelp(target, entity, Masta, MaidSearch)) && validTarget) 
							{
								targeted = ent;
								// Skips the NEWENEMY check below for this same entity.
								validTarget = false;
							}
						}	
					}
					
					//SECONDARY TARGET CHECKINGS
					//Entities marked as new enemies of the Maid
					if(validTarget && (MaidSearch.getEntityData().func_74762_e("NEWENEMY." + target.func_110124_au()) > 0 && target instanceof EntityLivingBase))
					{
						targeted = (EntityLivingBase)target;
					}	
				}
			}
			
			//BASIC ITEM TARGETING CHECKERS
			{
				if(targeted != null && targeted.func_110143_aJ() > 0)
				{
					// Only an attacking search starts the 32-tick swipe cooldown on the maid.
					if(IsForATK)
					{
						MaidSearch.getEntityData().func_74768_a("SwipeCooldown", 32);
					}
					return targeted;
				}	
				else
				{
					return null;
				}	
			}	
		}
		return null;
	}
	
	/**
	 * Scans every slot in order and writes the first knife's slot index into that knife's tags;
	 * returns null when there is none.
	 */
	public ItemStack CheckKnife(ItemStack stack, EntityPlayer player) 
	{
		ItemStack itemstack;
		
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i)
		{
			itemstack = player.field_71071_by.func_70301_a(i);
			if (ConfirmKnife(itemstack))
			{
				Helper.checkTags(itemstack);
				NBTTagCompound nbt = itemstack.func_77978_p();
				nbt.func_74768_a("KnifeSlotChange", i);
				return itemstack;
			}
		}
		
		return null;
	}
	
	public boolean ConfirmKnife(ItemStack stack) {
		if(stack == null)
		return false;
		else
		return stack.func_77973_b() == ModItems.MAIDS_KNIFE;
	}
	
	
	@Override
	 public boolean func_77645_m()
	 {
	 return false;
	 }


}
