package com.BriroVia.LovingCrossoverMod.objects.items;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

/**
 * Player-held item that moves maids, or any entity the player owns while sneaking, to the player's
 * position.
 */
public class GatheringWand extends ItemBase

{

	public GatheringWand(String name) 
	{
		super(name);
		this.field_77777_bU = 1; 
    	this.func_77656_e(500);
    	this.func_77637_a(CreativeTabs.field_78040_i);
    	}
	
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		tooltip.add(TextFormatting.DARK_AQUA + "[Usable only by Players]");
		tooltip.add(TextFormatting.AQUA + "Teleports only maids to you !");
		tooltip.add(TextFormatting.GREEN + "(Sneak)" + TextFormatting.AQUA +  " Bring all your tamed partners to you !");
        
		if(!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT))
		{
		    
			tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
		}
		else
		{
			tooltip.add(TextFormatting.GRAY + "If you look at one of your maids or tamed partner");
			tooltip.add(TextFormatting.GRAY + "It will only teleport them to you.");
			tooltip.add(TextFormatting.GRAY + "Please understand that this item will teleport");
			tooltip.add(TextFormatting.GRAY + "ONLY ALL the creatures prescribed in the loaded range.");
			tooltip.add(TextFormatting.GRAY + "This means if the creature is out of your loaded vision");
			tooltip.add(TextFormatting.GRAY + "they will not be teleported to you.");
		}
		
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
	
		@Override
		public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
		{
			ItemStack itemstack = playerIn.func_184586_b(handIn);
			Boolean Ok = false;
			
			//First try the entity the player is looking at
			RayTraceResult playerLook = Helper.getMouseOverExtended(200.0F, playerIn, playerIn, 0.0D, false, null, false);
			// The hit counts only when it reports no block position and does name an entity.
			if(playerLook != null && playerLook.func_178782_a() == null && playerLook.field_72308_g != null)
			{
				Entity target = playerLook.field_72308_g;
				boolean tpok = false;
				EntityLivingBase master = null;
				
				if (target instanceof EntityTameable)
				{
					master = ((EntityTameable)target).func_70902_q();
					// UUID strings hold only hex digits and dashes. An owner id that is null
					// becomes "null", which can never match.
					if((playerIn.func_110124_au()+"").contains((((EntityTameable)target).func_184753_b()) + ""))
						{
						    // Maids are recognised by the start of their toString text. Without
						    // sneaking, only maids pass.
						    boolean isMaid = ((target+"").substring(0, 18).contains("EntityLittleMaid['") || (target + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['"));
						    if(isMaid)
						    {
						        tpok = true;
						    }
						}
				}
				// Sneaking widens the choice to other owned entities. Players are never moved by
				// this branch.
				if(!target.toString().substring(0, 18).contains("EntityPlayerMP['") && !target.toString().substring(0, 18).contains("EntityPlayerSP['") && !tpok && playerIn.func_70093_af())
				{
					boolean NO = false;
					// An entity is skipped if any blacklist entry is a substring of its class
					// name. This only gates the tag-text owner check below.
					for(String Unauthorized : Main.cfg_GatheringWandBlackList) {if (target.getClass().toString().contains(Unauthorized)){NO=true;}};
					
					
					
					if(!NO)
					{
						// The owner is found by serialising the entity and splitting the text on
						// commas. For a piece like OwnerUUID:"ab-12", the part after the first
						// colon is "ab-12" with its quotes, so contains is used instead of equals.
						// If several pieces match, the last one wins.
						NBTTagCompound nbttagcompound = target.func_189511_e(new NBTTagCompound());
						String EntData = nbttagcompound.toString();
						String[] MaidData = EntData.split(",");
						String MaidOwner ="";
						for(int k=0; k< MaidData.length;k++)
						{
							if(MaidData[k].contains("OwnerUUID"))
							{
								String[] MaidLVL = MaidData[k].split(":");
								MaidOwner = MaidLVL[1];
							}
						}
							
						if(!MaidOwner.isEmpty() && MaidOwner.contains((playerIn.func_110124_au().toString())))
						{
							tpok = true;
						}
					}
					//Tamed entities owned by the player are accepted too
					if(master != null)
					{
						if(master == playerIn)
						{
							tpok = true;
						}
					}
				}
				
				if (tpok)
				{
					
					// Uses the player's block position and the target's own two rotation values.
					target.func_174828_a(playerIn.func_180425_c(), target.field_70177_z, target.field_70125_A);
					target.field_70143_R = 0.0F;
			        target.field_70181_x = 0.0D;
			        Ok = true;
						}
					}
			// The sweep runs only when no aimed entity was moved. It covers the world's loaded
			// entity list, so unloaded partners are never reached.
			if (!Ok) //if nothing was targeted, let's find through all people in the loaded entities
			{ 
				List<Entity> LoadedEntities = playerIn.field_70170_p.field_72996_f;
				for (Entity entityHere : LoadedEntities)
				{
				
					boolean tpok = false;
					EntityLivingBase master = null;
					
				if (entityHere instanceof EntityTameable)
					{
						master = ((EntityTameable)entityHere).func_70902_q();
						if((playerIn.func_110124_au()+"").contains((((EntityTameable)entityHere).func_184753_b()) + ""))
						{
							boolean isMaid = ((entityHere + "").substring(0, 18).contains("EntityLittleMaid['") || (entityHere + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['"));
							if(isMaid)
							{
								tpok = true;
							}
						}
					}
				if(!entityHere.toString().substring(0, 18).contains("EntityPlayerMP['") && !entityHere.toString().substring(0, 18).contains("EntityPlayerSP['") && !tpok && playerIn.func_70093_af())
				{
					
					                        boolean NO = false;
											for(String Unauthorized : Main.cfg_GatheringWandBlackList) {if (entityHere.getClass().toString().contains(Unauthorized)){NO=true;}};
											if(!NO && entityHere != null)
											{
												
												
												NBTTagCompound nbttagcompound = entityHere.func_189511_e(new NBTTagCompound());
												String EntData = nbttagcompound.toString();
												String[] MaidData = EntData.split(",");
												String MaidOwner ="";
												for(int k=0; k< MaidData.length;k++)
												{
													if(MaidData[k].contains("OwnerUUID"))
													{
														String[] MaidLVL = MaidData[k].split(":");
														MaidOwner = MaidLVL[1];
													}
												}
													
												if(!MaidOwner.isEmpty() && MaidOwner.contains((playerIn.func_110124_au().toString())))
												{
													tpok = true;
												}
											}
											
											//Tamed entities owned by the player are accepted too
											if(master != null && playerIn != null)
											{
												if(master == playerIn)
												{
													tpok = true;
												}
											}
					}
					if (tpok)
					{
					    
					    // One is added per entity moved by the sweep. An aimed teleport adds
					    // nothing.
					    itemstack.func_77964_b(itemstack.func_77952_i() + 1);
						
					 
					    
						entityHere.func_174828_a(playerIn.func_180425_c(), entityHere.field_70177_z, entityHere.field_70125_A);
						entityHere.field_70143_R = 0.0F;
				        entityHere.field_70181_x = 0.0D;
				        Ok = true;
					}
				}
			}
			
			if(Ok)
			{
				playerIn.func_146105_b(new TextComponentString("Teleportation successfull !"), true);
				playerIn.field_70170_p.func_184134_a(playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, SoundEvents.field_193807_ew , SoundCategory.NEUTRAL, 1.0F, 1.0F, false);
				// Checked once after all moves. When the counter reaches the limit, the stack
				// shrinks by one.
				if(itemstack.func_77952_i() >= itemstack.func_77958_k())
				{
					itemstack.func_190918_g(1);
				}
				
			}
			else
			{
				playerIn.func_146105_b(new TextComponentString("There is no partner to teleport to you..."), true);
				playerIn.field_70170_p.func_184134_a(playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, SoundEvents.field_187676_dE , SoundCategory.NEUTRAL, 1.0F, 1.0F, false);
				
			}
			playerIn.func_184609_a(handIn);
			// Reports success even when nothing was moved.
			return new ActionResult(EnumActionResult.SUCCESS, itemstack);
			
			
		}
		
	@Override
	public void registerModels() 
	{
		Main.proxy.registerItemRenderer(this, 0, "inventory");
		
	}

}
