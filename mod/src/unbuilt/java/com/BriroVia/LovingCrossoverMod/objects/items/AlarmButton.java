/*
 * Implements a maid-held item that, while switched on, tells the maid's owner that the maid is
 * under attack. Its on/off state is a float named OFFLINE in the stack's NBT. A real player
 * toggles it by right-clicking, the client reads it through the Offline model property, and the
 * per-tick update reads it to decide whether to act. While on, the update refreshes lmmlcmALARM on
 * the maid on every call. Each time it finds lmmlcmALARMUSED true, it sends the alert once, clears
 * the flag and wears the stack. Maid avatars are mapped back to the tameable maid they belong to
 * by a nearby UUID-string match.
 */
package com.BriroVia.LovingCrossoverMod.objects.items;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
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
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

public class AlarmButton extends Item implements IHasModel
{
	public AlarmButton(String name) 
    { 
        this.field_77777_bU = 1;  
        func_77655_b(name); 
        setRegistryName(name); 

         
        func_77637_a(CreativeTabs.field_78040_i); 
        func_77656_e(100); 

         
         // Registration is a side effect of construction: each instance built is appended to
         // ModItems.ITEMS.
         ModItems.ITEMS.add(this);

		 // The Offline property returns the raw OFFLINE float: 1 after a click turns the item off,
		 // 0 after a click turns it on.
		 this.func_185043_a(new ResourceLocation("Offline"), new IItemPropertyGetter() 
		 {
	        @SideOnly(Side.CLIENT)
	        public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn)
	        {
	        	Helper.checkTags(stack);
	        	NBTTagCompound nbt = stack.func_77978_p();
	        	float offline = nbt.func_74760_g("OFFLINE");

			 	return offline;
	        }
	     });
    }
	

	////-----------------------------------------------------------------------------------------------
	//						Tooltips					  //
	//-----------------------------------------------------------------------------------------------
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    {
		  tooltip.add(TextFormatting.RED + "[ Usable by Maid Only ]");
		  tooltip.add(TextFormatting.DARK_GRAY + "Passive Item that maids can use when damaged.");
		  tooltip.add(TextFormatting.YELLOW + "Your maid will alert you if they are attacked by a unknown source.");


		  // Holding either shift key shows the usage lines. Main.cfg_MaidDistanceAlarm is rounded
		  // for display, e.g. 15.6 shows as 16.
		  if ((!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT))&&(!Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)))
		  {
			  //Continue if shift not pressed
			  tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
		  }
		  else 
		  {
			  //Shift is pressed
			  tooltip.add(TextFormatting.GRAY + "[Right-Click]" + TextFormatting.RED + " OFF " + TextFormatting.GRAY + "/" + TextFormatting.GREEN + " ON.");
			  tooltip.add(TextFormatting.GRAY + "Maid will only start using it whenever they are " + Math.round(Main.cfg_MaidDistanceAlarm) + " blocks away from you.");
		  }
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
		
	}


	////-----------------------------------------------------------------------------------------------
	//						Main Routine				  //
	//-----------------------------------------------------------------------------------------------
	@Override
	public void func_77663_a(ItemStack itemhere, World world, Entity entity, int intelligence, boolean freakingflag)  
	{
		EntityPlayer player = (EntityPlayer)entity;
    	Helper.checkTags(itemhere);
		NBTTagCompound nbt = itemhere.func_77978_p();
		// Any positive OFFLINE value counts as off here, while the toggle uses 0.5 as its
		// threshold. The toggle only ever writes 0 or 1.
		boolean OFFLINE = nbt.func_74760_g("OFFLINE") > 0;
		boolean alarmused = entity.getEntityData().func_74767_n("lmmlcmALARMUSED");
		boolean IsMaid = Helper.IsEntityMaid(entity);

		if (IsMaid)
		{		
			// Avatars are swapped for the maid TheOGMaid finds. When none is found, entity becomes
			// null and the instanceof test below skips everything.
			if ((""+entity).substring(0,26).contains("EntityLittleMaidAvatarMP['"))
			{
				entity = TheOGMaid(entity);

			}
			if (entity instanceof EntityLivingBase  && entity instanceof EntityTameable){

				EntityLivingBase user = (EntityLivingBase) entity;

				if (!OFFLINE)
				{
					// Refreshed to 10 on every update while on, before the ALARMUSED check, so it
					// stays current even when no alert fires.
					user.getEntityData().func_74768_a("lmmlcmALARM",10);
					alarmused = user.getEntityData().func_74767_n("lmmlcmALARMUSED");
					
					// Returns early unless the flag is set, so the alert below runs once each time
					// the flag is found true.
					if (!alarmused){return;}

	                //-----------------Warn the player that their maid has been damaged-----------------
							String maidname = "";
							if (user.func_145818_k_()){maidname = user.func_95999_t();}
							else {maidname = user.func_70005_c_();}

							EntityTameable petMaid = (EntityTameable)(Object)user;
							EntityLivingBase Master = petMaid.func_70902_q();
							// The maid receives this 600-tick effect even when the owner is not an
							// EntityPlayer; only the sound and the two chat lines depend on the
							// owner.
							user.func_70690_d(new PotionEffect(MobEffects.field_188423_x, 600, 0, false, false));
							if (Master instanceof EntityPlayer )
							{
								EntityPlayer playa = (EntityPlayer)Master;
								playa.field_70170_p.func_184148_a(null, playa.field_70165_t, playa.field_70163_u, playa.field_70161_v, SoundEvents.field_187559_bL, playa.func_184176_by(), 3F, 1F);
								playa.func_146105_b(new TextComponentString(TextFormatting.RED + "Your Maid " + TextFormatting.LIGHT_PURPLE + maidname + TextFormatting.RED + ", is being attacked !"), false);
								// Coordinates are rounded to whole numbers for the chat line, e.g.
								// 12.6 becomes 13.
								playa.func_146105_b(new TextComponentString(TextFormatting.RED + "They are at : " + "X=" + Math.round(user.field_70165_t) + " Y=" + Math.round(user.field_70163_u) + " Z=" + Math.round(user.field_70161_v)), false);
							}
							// Clearing the flag makes the next updates return early until it is
							// set true again.
							user.getEntityData().func_74757_a("lmmlcmALARMUSED",false);
							// One call to func_77972_a per alert. Once func_77952_i reaches
							// func_77958_k, the stack is shrunk by one.
							itemhere.func_77972_a(1, user);
							if (itemhere.func_77952_i() >= itemhere.func_77958_k())
							{
								itemhere.func_190918_g(1);
							}
						//-----------------Warn the player that their maid has been damaged-----------------
				}
			}
		}
		
	}

	/**
	 * Scans a small box around entity for the tameable maid whose func_110124_au string is
	 * contained in entity's own. entity is first tagged with ConsummableK holding its own
	 * func_110124_au string, and that tag is removed from each match. The method returns the last
	 * match in list order, or null when nothing matches.
	 */
	public EntityLivingBase TheOGMaid(Entity entity)
	{
		
				//---------------------If FakeMaid Detected Start This-------------------
								//--------------------Scan to find the main maid----------------------
										entity.getEntityData().func_74778_a("ConsummableK", entity.func_110124_au() + "");
										EntityLivingBase MaidSearch = null;
										float MaidCheck = 0.1F;
						
									    float fe3 = MaidCheck * 2.0F;
									    // Bounds are the floored coordinates ±(fe3 + 1) = ±1.2, so
									    // at x 10.5 the box spans 9 to 11 on that axis.
									    int ke1 = MathHelper.func_76128_c(entity.field_70165_t - (double)fe3 - 1.0D);
									    int le1 = MathHelper.func_76128_c(entity.field_70165_t + (double)fe3 + 1.0D);
									    int ie2 = MathHelper.func_76128_c(entity.field_70163_u - (double)fe3 - 1.0D);
									    int ie1 = MathHelper.func_76128_c(entity.field_70163_u + (double)fe3 + 1.0D);
									    int je2 = MathHelper.func_76128_c(entity.field_70161_v - (double)fe3 - 1.0D);
									    int je1 = MathHelper.func_76128_c(entity.field_70161_v + (double)fe3 + 1.0D);
										List<Entity> Maidlist = entity.field_70170_p.func_72839_b(entity, new AxisAlignedBB((double)ke1, (double)ie2, (double)je2, (double)le1, (double)ie1, (double)je1));

										for(int ke2 = 0; ke2 < Maidlist.size(); ++ke2)
										{

											final Entity TheMaid = (Entity)Maidlist.get(ke2);

											if (TheMaid instanceof EntityLivingBase)
											{		
											boolean IsOKMaid = false;
												
											// Maid status is judged from the toString prefix, not
											// the type; the substring lengths 26 and 18 are the
											// lengths of the two prefixes tested.
											IsOKMaid = (""+TheMaid).substring(0,26).contains("EntityLittleMaidAvatarMP['") || (""+TheMaid).substring(0,18).contains("EntityLittleMaid['");
											
											if (TheMaid instanceof EntityTameable && IsOKMaid){
												
												String TheMaidUuid = TheMaid.func_110124_au() + "";
														
												if ((entity.func_110124_au() + "").contains(TheMaidUuid))
												{
													//Consider $TheMaid as the real Maid	
													MaidSearch = (EntityLivingBase) TheMaid;
													MaidSearch.getEntityData().func_82580_o("ConsummableK");

												}
											}
											}
										}
							//---------------------If FakeMaid Detected End This-------------------
		return MaidSearch;
		
	}

	////-----------------------------------------------------------------------------------------------
	//						Enable/Disable				  //
	//-----------------------------------------------------------------------------------------------
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		//The on/off state is kept in the [NBT Tag] of the held stack.

		ItemStack itemstack = playerIn.func_184586_b(handIn);
		Helper.checkTags(itemstack);
		NBTTagCompound nbt = itemstack.func_77978_p();
	 	EntityLivingBase living = (EntityLivingBase) playerIn;

	 	// A maid avatar using the item gets PASS and the state is left unchanged; only real
	 	// players toggle it.
	 	if ((""+ living).contains("EntityLittleMaidAvatarMP['")){ 
	 		return new ActionResult(EnumActionResult.PASS, itemstack);
	 	}



	 	if (living instanceof EntityPlayer)
	 	{
	 		EntityPlayer player = (EntityPlayer) living;

			
			float offline = nbt.func_74760_g("OFFLINE");
			// Values above 0.5 count as off, so a click on an off item stores 0 (on) and any other
			// click stores 1 (off). The action-bar message shows the new state.
			if (offline > 0.5F)
			{
				nbt.func_74776_a("OFFLINE", 0F);
				player.func_146105_b(new TextComponentString(TextFormatting.RED + "ON"), true);
			}
			else
			{
				nbt.func_74776_a("OFFLINE", 1F);
				player.func_146105_b(new TextComponentString(TextFormatting.RED + "OFF"), true);
			}
    		return new ActionResult(EnumActionResult.SUCCESS, itemstack);
	 	}

        return new ActionResult(EnumActionResult.PASS, itemstack);
	}
	
	
	
	
	
	
		
	
	
    //----------------------------------Register Information----------------------------------

	
	
	////-----------------------------------------------------------------------------------------------
	//					Render in 3D Model				  //
	//-----------------------------------------------------------------------------------------------
    @Override 
    public void registerModels()  
    { 
        // Registers the model for metadata 0 under the inventory variant through the proxy.
        Main.proxy.registerItemRenderer(this, 0, "inventory");

    }
       
}
