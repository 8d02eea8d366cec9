/*
 * Defines a bow-style item that launches a hook entity toward the player's aim when the draw is
 * released, then follows that hook until it comes back. A boolean tag on the stack marks a hook as
 * out. func_77615_a sets it on release, the "Fired" property reads it to switch the model, and
 * func_77659_a reads it to refuse a new draw. func_77663_a clears it once no matching hook is
 * found. The player's entity data holds the hook's UUID and several flags shared with the hook
 * entity. Each tick, func_77663_a reads these to pull the player toward the hook and to retract
 * the hook on arrival.
 */
package com.BriroVia.LovingCrossoverMod.objects.bows;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityHookshotHead;
import com.BriroVia.LovingCrossoverMod.util.Helper;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.EnumAction;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

public class Hookshot extends ItemBow implements IHasModel
	{

		/**
		 * Range handed to every hook head this item launches; it comes from the constructor's
		 * second argument.
		 */
		int distance;
		public Hookshot(String name, int lenght)
		{
			super();

			// One per stack, so each hookshot carries its own fired tag.
			this.field_77777_bU = 1;
			this.distance = lenght;
			func_77655_b(name);
			setRegistryName(name);
			func_77637_a(CreativeTabs.field_78040_i);

			ModItems.ITEMS.add(this);
			
			//This is the special property, its used for changing the animation properly.
			this.func_185043_a(new ResourceLocation("Fired"), new IItemPropertyGetter()
			{
				@SideOnly(Side.CLIENT)
				public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn)
				{
					Helper.checkTags(stack);
					NBTTagCompound nbt = stack.func_77978_p();
					boolean Shot = nbt.func_74767_n("lmmlcmHookshot");
					// Returns 1.0 while this stack's hook is out and 0.0 otherwise, and the model
					// picks its variant from that value.
					float IsActive = 0.0F;
					if(Shot)
					{
						IsActive = 1.0F;
					}
					return IsActive;
				}
			});
		}
		
		@Override
		@SideOnly(Side.CLIENT)
		 public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	    {
			if(Main.cfg_ONLYMAIDS)
			{
				tooltip.add(TextFormatting.RED + "[ Usable by Maid Only ]");
	    	}
			else
			{
				tooltip.add(TextFormatting.GREEN + "[ Also usable by Maids ]");
			}
			
	        tooltip.add(TextFormatting.GRAY + "Use it to pull yourself to certain objects or stun and move around enemies.");
	        
	        // This is an identity check against the registered LONGSHOT instance, so only that one
	        // item shows the extra line.
	        if(this ==  ModItems.LONGSHOT)
	        {
		        tooltip.add(TextFormatting.DARK_GRAY + "It's an upgraded Hookshot that extends twice as far.");
	        	
	        }
	        
	        // Shift is read straight from the keyboard, which is possible because this method runs
	        // only on the client.
	        if (!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT))
	        {
	        	tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
	        }
	        else
	        {
		        tooltip.add(TextFormatting.DARK_AQUA + "Depending on weight you'll either");
		        tooltip.add(TextFormatting.DARK_AQUA + "be pulled or you'll pull your targets.");
		        tooltip.add(TextFormatting.RED + "This Item may have some issues.");
	        }
	        
	        super.func_77624_a(stack, worldIn, tooltip, flagIn);
	    }
		
		/**
		 * Runs when the draw is released. It acts only for players and only while this stack has
		 * no hook out. How long the draw was held is ignored, because timeLeft is never read.
		 */
		@Override
		public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft)
		{

	        Helper.checkTags(stack);
			NBTTagCompound nbt = stack.func_77978_p();
			
			boolean Shot = nbt.func_74767_n("lmmlcmHookshot");
			
            if (entityLiving instanceof EntityPlayer && !Shot)
            {
            	EntityPlayer entityplayer = (EntityPlayer)entityLiving;
            	// This name-based UUID is built from a prefix plus the player's UUID, so the same
            	// player always gets the same value. It becomes the hook's own UUID and is also
            	// stored on the hook, which lets func_77663_a recompute it to recognise the
            	// owner's hook.
            	UUID playaCustom = UUID.nameUUIDFromBytes(("lmmlcm:" + entityplayer.func_110124_au().toString()).getBytes());
            	boolean infinity = false;
                 
                if (EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) > 0)
                {
                	infinity = true;
                }
                 
                // The final argument is true when the released stack is the one in the main hand.
                final EntityHookshotHead HookHead = new EntityHookshotHead(worldIn, entityLiving, 2.0F, 1.5F, 0.0F, distance, infinity, stack == entityplayer.func_184614_ca());
                 
                HookHead.setAim(entityLiving, entityLiving.field_70125_A, entityLiving.field_70177_z, 0.0F, 1.5F,(float)0.00, true);
                HookHead.getEntityData().func_74768_a("lmmlcmlooping", 9);
                HookHead.field_70125_A = entityplayer.field_70125_A;
				HookHead.field_70177_z = entityplayer.field_70177_z;
				HookHead.field_70177_z = entityplayer.field_70177_z;
				HookHead.UUIDOwner = entityplayer.func_110124_au().toString();
				HookHead.SetCasterTo(entityplayer);
				HookHead.func_184221_a(playaCustom);
	                 
                // Power adds 0.5 per level plus 0.5; for example, level 3 adds 3 × 0.5 + 0.5 = 2.0
                // to the hook's damage.
                int j = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack);
	                 
                if (j > 0)
                {
                	HookHead.setDamage(HookHead.getDamage() + (float)j * 0.5F + 0.5F);
                }
                 
                // Punch level is passed on unchanged as the hook's knockback.
                int k = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, stack);
                 
                if (k > 0)
                {
                    HookHead.setKnockbackStrength(k);
                }
                 
 				// The flag is set on whichever side runs this, so func_77659_a blocks another draw
 				// until func_77663_a clears it.
 				nbt.func_74757_a("lmmlcmHookshot", true);
                 
                // Only the server spawns the hook and plays the sound. The link tags below are
                // written on every side this runs on.
                if (!worldIn.field_72995_K)
                {
					worldIn.func_72838_d(HookHead);
					worldIn.func_184148_a((EntityPlayer)null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSounds.HOOKSHOT_SHOT, SoundCategory.NEUTRAL, 1.0F, 1.0F);

                }
				// These tags link player and hook both ways. The player stores the hook's UUID,
				// and the hook stores the owner's UUID and the derived UUID. func_77663_a accepts
				// a hook if any of these match.
				entityplayer.getEntityData().func_74778_a("lmmlcmHookHead", HookHead.func_110124_au().toString());
				HookHead.getEntityData().func_74778_a("lmmlcmOwnerByDefault", entityplayer.func_110124_au().toString());
				HookHead.getEntityData().func_74778_a("lmmlcmEntUUID", playaCustom.toString());

            }
           
		}
		
		 /**
		  * Plays the "set" sound once per draw, using a player flag. func_77663_a clears that flag
		  * when the player's active item is no longer a Hookshot, so the next draw plays the sound
		  * again.
		  */
		 public void onUsingTick(ItemStack stack, EntityLivingBase player, int count)
		    {

			 boolean set = player.getEntityData().func_74767_n("lmmlcmHookshot_Set");
				 
			 if(!set) 
			 {
				 player.field_70170_p.func_184148_a((EntityPlayer)null, player.field_70165_t, player.field_70163_u, player.field_70161_v, ModSounds.HOOKSHOT_SET, SoundCategory.NEUTRAL, 1.0F, 1.0F);
				 player.getEntityData().func_74757_a("lmmlcmHookshot_Set", true);
			 }
		    }
		 
	    @Override
	    public void func_77663_a(ItemStack itemhere, World world, Entity entity, int itemSlot, boolean isSelected) 
	    {
			final EntityPlayer entityplayer = (EntityPlayer)entity;
        	UUID playaCustom = UUID.nameUUIDFromBytes(("lmmlcm:" + entityplayer.func_110124_au().toString()).getBytes());
	        
	        Helper.checkTags(itemhere);
			
			NBTTagCompound nbt = itemhere.func_77978_p();
			 
			boolean Shot = nbt.func_74767_n("lmmlcmHookshot");
			
			String HookHeadUUID = entityplayer.getEntityData().func_74779_i("lmmlcmHookHead");
			
			boolean Comeback = entityplayer.getEntityData().func_74767_n("lmmlcmHookshot_Comeback");
			boolean DoesHeadExist = false;
			
			// Work happens only while this stack has a hook out. DoesHeadExist decides whether
			// that state survives this tick.
			if(Shot)
			{
				
				if(!world.field_72995_K)
		        {
				
			        // On the server, a hook counts as existing if its real thrower is this very
			        // player object.
			        for(Entity ent : world.field_72996_f)
			        {
			        	if(ent instanceof EntityHookshotHead && ((EntityHookshotHead) ent).GetRealThrower() == entityplayer)
			        	{
			        		DoesHeadExist = true;
			        	}
			        }
				}
					
			
				if(world.field_72995_K)
		        {
					// On the client, every hook entity is checked for ownership, and owned hooks
					// are steered and retracted here.
					for(Entity ent : world.field_72996_f)
					{

						if(ent instanceof EntityHookshotHead)
						{
							
							EntityHookshotHead Head = (EntityHookshotHead) ent;
							
					    	String SupposedOwner = ent.getEntityData().func_74779_i("lmmlcmOwnerByDefault");;
							String SupposedUUID = ent.getEntityData().func_74779_i("lmmlcmEntUUID") != null ?ent.getEntityData().func_74779_i("lmmlcmEntUUID") :  "";
							
					    	// A hook is accepted first when its UUID contains the one the player
					    	// recorded. Failing that, any of three fallbacks sets validate: the
					    	// stored owner string, the stored derived UUID, or the hook's own UUID
					    	// matching the derived one.
					    	boolean validate = (HookHeadUUID != null ? (!HookHeadUUID.isEmpty() ?  Head.func_110124_au().toString().contains(HookHeadUUID): false) : false);
					    	
					    	
					    	if(!validate)
					    	{ 
						    	validate = SupposedOwner.contains(entityplayer.func_110124_au().toString()) ? true:  validate;
								validate = SupposedUUID.contains(playaCustom.toString()) ? true : validate;
						        validate = playaCustom.toString().contains(ent.func_110124_au().toString()) ? true : validate;
					    	}
					    	
					    	// The hook counts as returning if its own tag or field says so, or if
					    	// the player's Comeback flag is set.
					    	boolean active = Head.getEntityData().func_74767_n("lmmlcmIsComingBack") || Head.ComeBack;
					    	active = (!active ? entityplayer.getEntityData().func_74767_n("lmmlcmHookshot_Comeback") : true);
							
							
							if(validate)
							{
								Head.HasItem = true;
								boolean isImmobile = (Head.RetractType != 0 || (entityplayer.getEntityData().func_74767_n("lmmlcmHookshot_Retract")) || active);
							
								// A hook with zero motion on all three axes is forced into the
								// returning state.
								if(ent.field_70159_w == 0 && ent.field_70181_x == 0 && ent.field_70179_y == 0)
								{
									Head.ComeBack = true;
									isImmobile = true;
								}
							
								// The player and hook go to Helper.HomingIntoTarget with 2.0 only
								// when the hook is immobile and has a nonzero retraction type.
								// Otherwise the only change is clearing the player's Grappled
								// flag.
								if(isImmobile && Head.getEntityData().func_74762_e("lmmlcmRetractionType") != 0)
								{
									 Helper.HomingIntoTarget(2.0D, entityplayer, ent);
									 entityplayer.getEntityData().func_82580_o("lmmlcmHookshot_Retract");
								}
								else
								{	
									boolean Grappled = entityplayer.getEntityData().func_74767_n("lmmlcmHookshot_Grappled");
									 
									if(Grappled)
									{
										 entityplayer.getEntityData().func_82580_o("lmmlcmHookshot_Grappled");

									}
									 
								}
								
							    // Within 1.2 blocks of an immobile hook, the hook is retracted and
							    // the player's link tags are cleared. Horizontal speed is cut to a
							    // fifth, so motionX 1.0 becomes 0.2. Vertical speed is cut only
							    // when falling, so an upward pull keeps its speed.
							    if(ent.func_70032_d(entityplayer) < 1.2F && isImmobile)
		            			{	
							    	Head.Retracted(entityplayer, "BackHookshot");

		    						 entityplayer.getEntityData().func_82580_o("lmmlcmHookshot_Comeback");
		    						 entityplayer.getEntityData().func_82580_o("lmmlcmHookHead");
									 
									 entityplayer.field_70159_w *= 0.2D;
									 if (entityplayer.field_70181_x < 0D) 
									 {
										 entityplayer.field_70181_x *= 0.2D;
									 }
									 entityplayer.field_70179_y *= 0.2D;
		            			}
							    else
							    {
							    	// A hook still in flight or out of reach keeps the stack
							    	// marked as fired.
							    	DoesHeadExist = true;
							    }
							}
						}
					}
		        }
				 
				// If neither side found a matching hook, the fired flag and the player's link tags
				// are cleared, freeing the item for a new shot.
				if(!DoesHeadExist)
				{
					nbt.func_82580_o("lmmlcmHookshot");
					entityplayer.getEntityData().func_82580_o("lmmlcmHookHead");
					entityplayer.getEntityData().func_82580_o("lmmlcmHookshot_Comeback");

				}
			}
			
			boolean set = entityplayer.getEntityData().func_74767_n("lmmlcmHookshot_Set");
			
			// Resetting Set once the active item stops being a hookshot lets onUsingTick play its
			// sound on the next draw.
			if(set)
			{
				if(!(entityplayer.func_184607_cu().func_77973_b() instanceof Hookshot))
				{
					entityplayer.getEntityData().func_82580_o("lmmlcmHookshot_Set");

				}
				
			}
	    }
		
	    @Override
		public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	    {
	        ItemStack itemstack = playerIn.func_184586_b(handIn);
			 
			 Helper.checkTags(itemstack);
			 
			 NBTTagCompound nbt = itemstack.func_77978_p();
			 
			 boolean Shot = nbt.func_74767_n("lmmlcmHookshot");
			 
				// Another stack of the same item with a hook out also blocks use. Both hands and
				// the main inventory are checked, and this exact stack is skipped by reference.
				if(!Shot)
				{
					if(playerIn.func_184586_b(EnumHand.OFF_HAND).func_77973_b() == itemstack.func_77973_b() && itemstack != playerIn.func_184586_b(EnumHand.OFF_HAND))
					{
				        Helper.checkTags(playerIn.func_184586_b(EnumHand.OFF_HAND));
						 
						NBTTagCompound nbtis = playerIn.func_184586_b(EnumHand.OFF_HAND).func_77978_p();
						Shot = nbtis.func_74767_n("lmmlcmHookshot") ?  true : Shot;
					}
					if(playerIn.func_184586_b(EnumHand.MAIN_HAND).func_77973_b() == itemstack.func_77973_b() && itemstack != playerIn.func_184586_b(EnumHand.MAIN_HAND))
					{
				        Helper.checkTags(playerIn.func_184586_b(EnumHand.MAIN_HAND));
						 
						NBTTagCompound nbtis = playerIn.func_184586_b(EnumHand.MAIN_HAND).func_77978_p();
						Shot = nbtis.func_74767_n("lmmlcmHookshot") ? true: Shot;
					}
					for(ItemStack is : playerIn.field_71071_by.field_70462_a)
					{
						if(is.func_77973_b() == itemstack.func_77973_b() && itemstack != is)
						{
					        Helper.checkTags(is);
							 
							NBTTagCompound nbtis = is.func_77978_p();
							Shot = nbtis.func_74767_n("lmmlcmHookshot") ? true: Shot;
						}
					}
				}

			 
			 EntityLivingBase living = playerIn;

			 String Warning = Helper.GetFunnyMessage(playerIn);
			 
			 // Maid avatars are recognised by the class name at the start of their toString()
			 if((!playerIn.field_71075_bZ.field_75098_d && !(playerIn + "").substring(0,26).contains("EntityLittleMaidAvatarMP['") && Main.cfg_ONLYMAIDS) || Shot)
			 { 
				 // The warning appears only in maids-only mode for non-creative players. That
				 // includes cases where the refusal came from a hook being out.
				 if(Main.cfg_ONLYMAIDS && !playerIn.field_71075_bZ.field_75098_d)
				 {
					 playerIn.func_146105_b(new TextComponentString(Warning), true);

				 }
				 // PASS leaves the hand inactive, so no draw starts. The SUCCESS path below starts
				 // the draw that func_77615_a later releases.
				 return new ActionResult(EnumActionResult.PASS, itemstack);
			 }
			 playerIn.func_184598_c(handIn);
			 return new ActionResult(EnumActionResult.SUCCESS, itemstack);
	    }

	    public EnumAction func_77661_b(ItemStack stack)
	    {
	        return EnumAction.BOW;
	    }

	    /**
	     * 72000 ticks is one hour at 20 ticks per second, so in practice the draw never ends by
	     * itself.
	     */
	    @Override
	    public int func_77626_a(ItemStack stack)
	    {
	        return 72000;
	    }
	    
		/**
		 * Registers metadata 0 with the "inventory" variant through the proxy.
		 */
		@Override
		public void registerModels() 
		{
			Main.proxy.registerItemRenderer(this, 0, "inventory");
			
		}

	}
