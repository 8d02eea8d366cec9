/*
 * Adjusts or cancels the damage of a LivingHurtEvent through one static method that runs a fixed
 * chain of steps on a running value, LostHealth, seeded from the event amount. The method first
 * resolves the attacker, swapping maid avatars for their maid through Helper.TheOGMaid. It then
 * applies fall immunity, maid ATK/SPATK scaling, attacker and victim potion modifiers, player-held
 * rescue items, optional Cellien balancing and the shell bell heal on the attacker. Each step
 * reads the value left by the one before it, so reordering the steps changes the result. A step
 * that cancels the event blocks the final write-back, so a cancelled event keeps whatever amount
 * it held at that moment.
 */
package com.BriroVia.LovingCrossoverMod.init.event;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModEnchantments;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModPotions;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import java.util.ArrayList;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.WorldServer;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class EntityGetHurtEvent 
{
    /**
     * Mutates the event in place. Apart from the few branches that call setAmount directly, only
     * the final write-back stores the modified amount.
     */
    public static void DoHurtProcedures(LivingHurtEvent event) 
    {
    	// A victim carrying MobEffects.field_76426_n takes nothing from any of three fixed
    	// DamageSource constants. Cancelling here makes the !isCanceled test below skip the whole
    	// chain.
    	if((event.getEntityLiving().func_70644_a(MobEffects.field_76426_n) || event.getEntityLiving().func_70660_b(MobEffects.field_76426_n) != null) && (event.getSource() == DamageSource.field_76372_a || event.getSource() == DamageSource.field_76370_b || event.getSource() == DamageSource.field_76371_c))
    	{
    		event.setAmount(0);
    		event.setCanceled(true);
    	}
    	
    	if (event.getEntity() instanceof EntityLivingBase) 
        {
    		
    		// A zero or negative amount, or an event that is already cancelled, skips all
    		// processing.
    		if (!event.isCanceled() && !(event.getAmount() <= 0))
            {
    			Entity ent = event.getEntity();
    			EntityLivingBase entity = (EntityLivingBase) ent;
    			
    			// Stays null for sources whose func_76346_g() is not living, and every
    			// attacker-side modifier below is gated on it.
    			EntityLivingBase causer = null;
    			
    			if(event.getSource().func_76346_g() instanceof EntityLivingBase)
        		{
        			causer = (EntityLivingBase)event.getSource().func_76346_g();
        			
        			// Maid avatars are replaced by the maid they belong to, so the ATK tags,
        			// potion checks and shell bell below read the maid and not the avatar.
        			if(Helper.IsEntityMaid(causer))
        			{
        				causer = Helper.TheOGMaid(causer);
        			}
        		}
                
                float LostHealth = event.getAmount();
                // Maids are recognised by a class-name marker at the start of the entity's string
                // form, not by an instanceof test.
                boolean VictimIsMaid = (entity+"").substring(0,26).contains("EntityLittleMaidAvatarMP[\'") || (entity+"").substring(0,18).contains("EntityLittleMaid[\'");
                
               
                // Fall immunity from MUMMAJIABILITIES held in either hand. It applies only to
                // DamageSource.field_76379_h, and only when the victim is a maid or the held stack
                // carries MAIDTACTICS.
                if(entity.func_184614_ca().func_77973_b() == ModItems.MUMMAJIABILITIES || entity.func_184592_cb().func_77973_b() == ModItems.MUMMAJIABILITIES)
                {
                	if(event.getSource() == DamageSource.field_76379_h)
                	{
                		// The enchantment is read from the stack returned by func_184614_ca,
                		// falling back to func_184592_cb only when func_190926_b reports the first
                		// one.
                		ItemStack stackcheck =  entity.func_184614_ca();
                		if(stackcheck.func_190926_b())
                		{
                			stackcheck = entity.func_184592_cb();
                		}
                		
                		if(VictimIsMaid || (EnchantmentHelper.func_77506_a(ModEnchantments.MAIDTACTICS, stackcheck) > 0))
                		{
                			LostHealth = 0;
                			event.setCanceled(true);
                		}
                	}
                }
                
                // Entered unless the amount was zeroed and the event cancelled together, which
                // only the fall immunity above does.
                if(LostHealth > 0 || !event.isCanceled())
                {

                	 // Counts as direct when the immediate source entity is the same non-null
                	 // entity as the attacker and none of the three source flags is set. This
                	 // choice decides whether ATK or SPATK applies and which boost and decrease
                	 // effects count.
                	 boolean isdirectDamage = !event.getSource().func_94541_c() && !event.getSource().func_82725_o() && !event.getSource().func_76352_a() && event.getSource().func_76364_f() != null
                 			&& event.getSource().func_76364_f() == event.getSource().func_76346_g() && event.getSource().func_76346_g() != null;
                     
                    
                    if(causer != null)
                    {
                    	
                    	if(causer != null && (LostHealth > 0 && !event.isCanceled()) && !event.isCanceled() )
                        {             
                    		boolean IsAttackerMaid = (causer+"").substring(0,26).contains("EntityLittleMaidAvatarMP[\'") || (causer+"").substring(0,18).contains("EntityLittleMaid[\'");
                            // ATK GAIN !!                    		
                    		if(IsAttackerMaid)
                            {
                    			// Level tags on the maid. If either reads 0, both are taken from
                    			// the maid found by Helper.TheOGMaid instead, and that maid
                    			// becomes the causer for every step after this one.
                    			int ATK = causer.getEntityData().func_74762_e("LMMLCM_ATK");
                    			int SPATK = causer.getEntityData().func_74762_e("LMMLCM_SPATK");

                    			
                    			if(ATK == 0 || SPATK == 0)
        						{
                    				
                    				EntityLivingBase OGmaiden = Helper.TheOGMaid(causer);
                        			if(OGmaiden != null)
                        			{
                        				ATK = OGmaiden.getEntityData().func_74762_e("LMMLCM_ATK");
                            			SPATK = OGmaiden.getEntityData().func_74762_e("LMMLCM_SPATK");
                            			causer = null;
                            			causer = OGmaiden;
                        			}
                        			
        						}
                            	
                            	float Atkmult = Main.cfg_MaidLVBoostOffence;
                            	
                            	// Level scaling leaves out two fixed sources and the source built
                            	// by DamageSource.func_92087_a for this causer.
                            	if(!(event.getSource() == DamageSource.field_76370_b || event.getSource() == DamageSource.field_76371_c || event.getSource() == DamageSource.func_92087_a(causer)))
                            	{
                                    
                                	if(isdirectDamage)
                                	{
                                		// Scales damage by 1 + (ATK-1)*Atkmult. With ATK 3, an
                                		// Atkmult of 0.1 and 10 damage, the result is 10 +
                                		// 2*0.1*10 = 12. ATK 1 leaves damage unchanged, and ATK 0
                                		// lowers it to 9.
                                		LostHealth+= (ATK-1) * (Atkmult*LostHealth);
                                	}
                                	else
                                	{
                                		// Same formula with SPATK, used for indirect damage.
                                		LostHealth+= (SPATK-1) *(Atkmult*LostHealth);
                                	}
                            	}
                            }
                    		
                    	}
                    	
                    	
                    	 //RNGenerator
                        if(isdirectDamage && !(causer+"").substring(0,18).contains("EntityPlayerMP['") && !(causer+"").substring(0,18).contains("EntityLittleMaidAvatarMP[\'") && !(causer+"").substring(0,18).contains("EntityLittleMaid[\'") && (entity.func_184614_ca().func_77973_b() == ModItems.MIUABILITIES || entity.func_184592_cb().func_77973_b() == ModItems.MIUABILITIES))
                        {
                        	ItemStack stackcheck =  entity.func_184614_ca();
                     		if(stackcheck.func_190926_b())
                     		{
                     			stackcheck = entity.func_184592_cb();
                     		}
                     		
                        	if(((VictimIsMaid || (EnchantmentHelper.func_77506_a(ModEnchantments.MAIDTACTICS, stackcheck) > 0))) && Math.random() < 0.3f)
                        	{
                        		causer.func_70690_d(new PotionEffect(ModPotions.PARALISIS, 600, 0,false, false));
                        	}
                        }      
                        
                      // Attacker potion modifiers. Each one works on the running LostHealth, so
                      // they compound in the order written.
                      if(event.getSource() != DamageSource.func_92087_a(causer))
                      {
                    	//Flamm ups base damage
                          if((event.getSource() != DamageSource.field_76370_b  && event.getSource() != DamageSource.field_76371_c ) && (causer.func_70644_a(ModPotions.ATK_BOOST) || causer.func_70660_b(ModPotions.ATK_BOOST) != null) && isdirectDamage)
                          {
                         	 // Adds the result of Helper.calculatePercent, called with the running
                         	 // damage, the effect's func_76458_c()+1 and 0.2.
                         	 LostHealth += Helper.calculatePercent(LostHealth, causer.func_70660_b(ModPotions.ATK_BOOST).func_76458_c()+1, 0.2f);
                          }
                          
                          if((event.getSource() != DamageSource.field_76370_b  && event.getSource() != DamageSource.field_76371_c ) && (causer.func_70644_a(ModPotions.ATK_DECREASE) || causer.func_70660_b(ModPotions.ATK_DECREASE) != null) && isdirectDamage)
                          {
                         	// Divides by 1.023 raised to func_76458_c()+1. At a value of 1 the
                         	// divisor is 1.023^2 ≈ 1.0465, so 10 damage becomes about 9.56.
                         	LostHealth = (float) (LostHealth / Math.pow((1.023d), (causer.func_70660_b(ModPotions.ATK_DECREASE).func_76458_c()+1))); 
                          }
                          
                          // The special-attack pair mirrors the two steps above, but counts only
                          // for indirect damage.
                          if(event.getSource() != DamageSource.field_76370_b  && event.getSource() != DamageSource.field_76371_c && (causer.func_70644_a(ModPotions.SPC_ATK_BOOST) || causer.func_70660_b(ModPotions.SPC_ATK_BOOST) != null) && !isdirectDamage)
                          {
                         	 LostHealth += Helper.calculatePercent(LostHealth, causer.func_70660_b(ModPotions.SPC_ATK_BOOST).func_76458_c()+1, 0.2f);
                          }
                          
                          if(event.getSource() != DamageSource.field_76370_b  && event.getSource() != DamageSource.field_76371_c && (causer.func_70644_a(ModPotions.SPC_ATK_DECREASE) || causer.func_70660_b(ModPotions.SPC_ATK_DECREASE) != null) && !isdirectDamage)
                          {
                         	 LostHealth = (float) (LostHealth / Math.pow((1.023d), (causer.func_70660_b(ModPotions.SPC_ATK_DECREASE).func_76458_c()+1)));
                          }
                          
                         if(causer.func_70644_a(ModPotions.STEEL_FIST_SAKE) || causer.func_70660_b(ModPotions.STEEL_FIST_SAKE) != null)
                          {
                         	// The exponent is 1 plus a tenth of func_76458_c() when that is
                         	// positive. A value of 0 gives ×1.65, and 5 gives 1.65^1.5 ≈ ×2.12.
                         	float multiplier = causer.func_70660_b(ModPotions.STEEL_FIST_SAKE).func_76458_c() > 0 ? causer.func_70660_b(ModPotions.STEEL_FIST_SAKE).func_76458_c() / 10f : 0;
                         	LostHealth = LostHealth *= Math.pow(1.65f, (1+multiplier));
                          }  
                         
                        //Beads of divinity multiply the attacker's damage
     					if(causer.func_70644_a(ModPotions.BEADS_DIVINITY) || causer.func_70660_b(ModPotions.BEADS_DIVINITY) != null)
     					{
     						LostHealth *= 10f; 
     					}
                      }
                    }
                    
                    // Victim defence effects are skipped for sources with func_151517_h, for four
                    // fixed sources, and for DamageSource.field_76376_m when it has no attacker.
                    if(!event.getSource().func_151517_h() && event.getSource() != DamageSource.field_76379_h && event.getSource() != DamageSource.field_76369_e && event.getSource() != DamageSource.field_76380_i && event.getSource() != DamageSource.field_82727_n && !(event.getSource() == DamageSource.field_76376_m && event.getSource().func_76346_g() == null))
                    {
                    	//Flamm downs base damage
                         if((entity.func_70644_a(ModPotions.DEF_BOOST) || entity.func_70660_b(ModPotions.DEF_BOOST)!= null) && isdirectDamage)
                         {
                        	// Runs after the attacker modifiers, so it divides the already boosted
                        	// or reduced value by 1.023^(func_76458_c()+1).
                        	LostHealth = (float) (LostHealth / Math.pow((1.023d), (entity.func_70660_b(ModPotions.DEF_BOOST).func_76458_c()+1)));
                         }
                         
                         if((entity.func_70644_a(ModPotions.DEF_DECREASE) || entity.func_70660_b(ModPotions.DEF_DECREASE)!= null) && isdirectDamage)
                         {
                        	 // Raises the running damage by Helper.calculatePercent with the
                        	 // effect's func_76458_c()+1 and 0.2, for direct hits only.
                        	 LostHealth += Helper.calculatePercent(LostHealth, entity.func_70660_b(ModPotions.DEF_DECREASE).func_76458_c()+1, 0.2f);
                         }
                         
                         if((entity.func_70644_a(ModPotions.SPC_DEF_BOOST) || entity.func_70660_b(ModPotions.SPC_DEF_BOOST)!= null) && !isdirectDamage)
                         {
                        	// The special-defence pair mirrors the two steps above, but counts
                        	// only for indirect damage.
                        	LostHealth = (float) (LostHealth / Math.pow((1.023d), (entity.func_70660_b(ModPotions.SPC_DEF_BOOST).func_76458_c()+1)));
                         }
                         
                         if((entity.func_70644_a(ModPotions.SPC_DEF_DECREASE) || entity.func_70660_b(ModPotions.SPC_DEF_DECREASE)!= null) && !isdirectDamage)
                         {
                        	 LostHealth += Helper.calculatePercent(LostHealth, entity.func_70660_b(ModPotions.SPC_DEF_DECREASE).func_76458_c()+1, 0.2f);
                         }
                    }    
                    
                    if(entity.func_70644_a(ModPotions.STEEL_SOUL_SAKE) || entity.func_70660_b(ModPotions.STEEL_SOUL_SAKE) != null)
                    {
                   	// The exponent is 1 plus a twentieth of func_76458_c() when that is positive.
                   	// A value of 0 gives ×0.57, and 10 gives 0.57^1.5 ≈ ×0.43. Unlike the defence
                   	// effects above, it ignores the source filter.
                   	float multiplier = entity.func_70660_b(ModPotions.STEEL_SOUL_SAKE).func_76458_c() > 0 ? entity.func_70660_b(ModPotions.STEEL_SOUL_SAKE).func_76458_c() / 20f : 0;
                   	LostHealth = LostHealth *= Math.pow(0.57f, (1+multiplier));
                    } 
                   
                    
                    //Beads of divinity code
                    if((entity.func_70644_a(ModPotions.BEADS_DIVINITY) || entity.func_70660_b(ModPotions.BEADS_DIVINITY) != null) && event.getAmount() > 0 && event.getSource() != DamageSource.field_76380_i)
					{
						// Full immunity. Its condition tests the original event amount rather than
						// LostHealth, and excludes DamageSource.field_76380_i.
						LostHealth = 0;
						event.setCanceled(true);
					}
                }

                // Uses the modified LostHealth and is true when func_110143_aJ() minus it falls
                // below 1. For example, 5 minus 4.5 leaves 0.5, so it is true.
                boolean check = entity.func_110143_aJ() - LostHealth < 1;
                boolean checkup = entity instanceof EntityPlayer;
                

                // Rescue items, only for player victims. Skipped once any earlier step has
                // cancelled the event.
                if(checkup && !event.isCanceled()) 
                {
                	EntityPlayer player = (EntityPlayer) event.getEntity();
                	
                	if(!(event.getSource() == DamageSource.field_76380_i))
                	{

                    	// Safety items are only considered when the hit would leave less than 1,
                    	// and only for maid avatars unless cfg_AllowPlayerToUseMaidStuff is on.
                    	if(check && ((player+"").substring(0,26).contains("EntityLittleMaidAvatarMP[\'") || (Main.cfg_AllowPlayerToUseMaidStuff)))
                        {
                    		ItemStack stack = null;
                    		
                    		// Each lookup probes with null first and fetches the stack with a
                    		// fresh list only if the probe finds something. HEROTOTEM is looked up
                    		// last, so it overrides any safety net already found.
                    		if(Helper.FindSpecificItem(player, ModItems.MAIDSAFETYNET, null) != null)
                    		{
                    			stack = Helper.FindSpecificItem(player, ModItems.MAIDSAFETYNET, new ArrayList<ItemStack>());
                    		}
                    		
                    		if(stack == null && Helper.FindSpecificItem(player, ModItems.MAIDSAFETYNET_B, null) != null)
                    		{
                    			stack = Helper.FindSpecificItem(player, ModItems.MAIDSAFETYNET_B, new ArrayList<ItemStack>());
                    		}
                    		
                    		if(Helper.FindSpecificItem(player, ModItems.HEROTOTEM, null) != null)
                    		{
                    			stack = Helper.FindSpecificItem(player, ModItems.HEROTOTEM, new ArrayList<ItemStack>());
                    		}
                    		
                    		if(stack != null && !stack.func_190926_b())
                    		{
                    			// HEROTOTEM cancels the hit and passes 1 to func_70606_j.
                    			if(stack.func_77973_b() == ModItems.HEROTOTEM)
                        		{
                        			event.setAmount(0);
                            		entity.func_70606_j(1);
                            		event.setCanceled(true);
                        		}
                    			else if(stack.func_77973_b() == ModItems.MAIDSAFETYNET && (player+"").substring(0,26).contains("EntityLittleMaidAvatarMP[\'"))
                                {
                                	// MAIDSAFETYNET acts only for a maid avatar. It cancels the
                                	// hit, sets SAVE on the stack, calls func_70606_j with
                                	// func_110138_aP(), and applies MobEffects.field_76429_m for
                                	// 60 ticks at amplifier 255. It also zeroes field_70143_R and
                                	// calls func_70066_B when func_70027_ad is true.
                                	event.setAmount(0);
                            		event.setCanceled(true);
                            		
                                	// Helper.checkTags runs on the stack before its tag compound
                                	// is read, the same order used everywhere these files read
                                	// stack tags.
                                	Helper.checkTags(stack);
                                	NBTTagCompound nbt = stack.func_77978_p();
                                	nbt.func_74757_a("SAVE", true);
                            		player.func_70606_j(player.func_110138_aP());
                            		
                            		entity.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 60, 255, false, false));
                            		entity.field_70143_R = 0;
                            		if(entity.func_70027_ad())
                            		{
                            			entity.func_70066_B();
                            		}
                                }
                    		}
                    		
                        }	
                    	
                    	// && binds tighter than ||, so a maid avatar always enters, while a player
                    	// enters only when cfg_ONLYMAIDS is off.
                    	if((player+"").substring(0,26).contains("EntityLittleMaidAvatarMP[\'") || (player+"").substring(0,16).contains("EntityPlayerMP['") && !Main.cfg_ONLYMAIDS)
                    	{
                    		ItemStack stack = null;
                    		// GRAVITYCORE is only looked up for DamageSource.field_76379_h.
                    		if(event.getSource() == DamageSource.field_76379_h)
                    		{
                    			
                    			if(Helper.FindSpecificItem(player, ModItems.GRAVITYCORE, null) != null)
                        		{
                        			stack = Helper.FindSpecificItem(player, ModItems.GRAVITYCORE, new ArrayList<ItemStack>());
                        		}
                    		}
                    		
                    		
                    		if(stack != null && !stack .func_190926_b())
                    		{
                    			if(stack.func_77973_b() == ModItems.GRAVITYCORE)
                    			{
                    				// The rounded damage becomes wear on the core. For example,
                    				// 4.4 damage rounds to 4 and raises func_77952_i by 4.
                    				int thedamage = Math.round(LostHealth) > 0 && Math.round(LostHealth) < 0.6f ? 1 : Math.round(LostHealth);
                    				
                    				int minimalDamage = stack.func_77952_i() + thedamage;
                    				stack.func_77964_b(minimalDamage);
                    				// Once wear reaches func_77958_k the stack shrinks by one.
                    				// Either way the fall costs nothing and the event is
                    				// cancelled.
                    				if(minimalDamage >= stack.func_77958_k())
                    				{
                    					stack.func_190918_g(1);
                    					
                    					if((player+"").substring(0,16).contains("EntityPlayerMP['"))
                                    	{
                                    		// fall damage has no attacker, so the sound plays at the player
                                    		player.field_70170_p.func_184148_a((EntityPlayer)null,player.field_70165_t, player.field_70163_u, player.field_70161_v, ModSounds.PKMN_HEAL, SoundCategory.PLAYERS, 1f, 1f);
                                    		player.func_146105_b(new TextComponentString(TextFormatting.WHITE + "Gravity core has broken."), true);
                                    	}
                    				}
                    				else
                    				{
                                    	if((player+"").substring(0,16).contains("EntityPlayerMP['"))
                                    	{
                                    		player.func_146105_b(new TextComponentString(TextFormatting.WHITE + "Gravity core has received "+thedamage+" damage."), true);
                                    	}
                    				}
                    				LostHealth = 0;
                    				event.setAmount(0);
                            		event.setCanceled(true);
                    			}             
                    		}
                    	}
                	}        		
                }

                
                // Optional balancing for mobs whose class name contains erx.kemonocraft., matched
                // on class-name text rather than by type.
                if(Main.cfg_CellienBalancing)
                {
                	String unlocalizedname = event.getEntity().getClass().toString();
                    
                     
                     if(unlocalizedname.contains("erx.kemonocraft.") && event.getSource().func_76346_g() instanceof EntityLivingBase)
                     {                	 
                    	 causer = (EntityLivingBase)event.getSource().func_76346_g();
                    	 
                 		boolean IsAttackerMaid = (causer+"").substring(0,26).contains("EntityLittleMaidAvatarMP[\'") || (causer+"").substring(0,18).contains("EntityLittleMaid[\'");
                 		
                    	 // Hits by a player or maid on a Cellien are multiplied by 2.67, or by
                    	 // 5.34 when the class name also contains Big.
                    	 if (unlocalizedname.contains("Cellien") && (causer.toString().substring(0,18).contains("EntityPlayerMP['") || IsAttackerMaid))
                      	 {
                    		 float Damege = LostHealth * 2.67f;
                    		 
                    		 if(unlocalizedname.contains("Big"))
                    		 {
                    			 Damege = 2 * Damege;
                    		 }
                    		 
                          	 LostHealth = Damege;    
                      	 }
                     }
                     
                     if(event.getSource().func_76346_g() != null)
                     {
                    	 Entity Attacker = event.getSource().func_76346_g();
                    	 
                    	 String theEntitytypename = Attacker.getClass().toString();
                    	 
                    	 if(theEntitytypename.contains("erx.kemonocraft.") && event.getEntity() instanceof EntityLivingBase)
                         {
                    		 EntityLivingBase victim = (EntityLivingBase) event.getEntity();
 	                   		
                    		boolean AttackedMaid = (victim+"").substring(0,26).contains("EntityLittleMaidAvatarMP[\'") || (victim+"").substring(0,18).contains("EntityLittleMaid[\'");
 	                   		
                    		if(theEntitytypename.contains("Cellien") && (victim.toString().substring(0,18).contains("EntityPlayerMP['") || AttackedMaid))
                          	{   
                    			// Hits by a Cellien on a player or maid are halved, or cut to one
                    			// sixth when the class name contains Big.
                    			float Damege = LostHealth / 2;
   	                   		 
   	                   		 	if(theEntitytypename.contains("Big"))
   	                   		 	{
   	                   			 	Damege = Damege / 3;
   	                   		 	}
   	                   		 
   	                   		 	LostHealth = Damege; 
                          	}
                    		
                    		// When a Cellien hits a maid, the maid is resolved through
                    		// Helper.TheOGMaid, and a null result fails the instanceof test. If
                    		// that maid is tameable, has a null func_70902_q() and lacks an empty
                    		// OwnerUUID in its NBT, the branch below runs. Particles burst at the
                    		// attacker: 30, or 90 for Big, as lava for Red and otherwise water
                    		// splash. The attacker is then passed to func_72900_e and the damage
                    		// becomes 0.
                    		if(theEntitytypename.contains("Cellien") && AttackedMaid)
                    		{    
 	                   			victim = Helper.TheOGMaid(victim);
 	                   			
 	                   			if(victim instanceof EntityTameable)
 	                   			{
 	                   				if(((EntityTameable)victim).func_70902_q() == null && !Helper.DoesEntityNBTContains(victim, "OwnerUUID:\"\""))
	                       			{
 	                   					int particles = 30;
 	 	                   				
 	                   					if(theEntitytypename.contains("Big"))
	 	                   				{
	 	                   					particles *= 3;
	 	                   				}
	                   					 
	 	                   				if(theEntitytypename.contains("Red"))
	 	                   				{
	 	                   					Helper.spawnExplosionParticles(Attacker.field_70170_p, Attacker.field_70165_t, Attacker.field_70163_u, Attacker.field_70161_v, EnumParticleTypes.LAVA, particles, 2, 0.2);
	 	                   				}
	 	                   				else
	 	                   				{
	 	                   					Helper.spawnExplosionParticles(Attacker.field_70170_p, Attacker.field_70165_t, Attacker.field_70163_u, Attacker.field_70161_v, EnumParticleTypes.WATER_SPLASH, particles, 2, 2f);
	 	                   				}
	                   				
	                   					Attacker.field_70170_p.func_72900_e(Attacker);
	                   					LostHealth = 0f;
	                       			}
 	                   			}
 	                   			
                    		}	
                         }
                     }
                }
                // Shell bell: an attacker with the lmmlcmshellbell tag whose health is below
                // func_110138_aP() gets func_70691_i with 10% of the damage dealt, capped by the
                // victim's remaining health. For example, 30 damage on a victim at 8 heals 0.8.
                // This still runs for hits cancelled after the initial check.
                if(causer != null)
                {
                	if(causer.getEntityData().func_74764_b("lmmlcmshellbell") && causer.func_110143_aJ() < causer.func_110138_aP())
                    {
                    	float damagecaused = LostHealth > entity.func_110143_aJ() ? entity.func_110143_aJ() : LostHealth;
                   		causer.func_70691_i(damagecaused*0.1f);
                   		
                		// The heal sound plays only while lmmlcmshellbellCL is absent. Writing it
                		// as 20 here silences the sound on later hits for as long as the tag
                		// remains.
                		if(!causer.getEntityData().func_74764_b("lmmlcmshellbellCL"))
				        {
                			causer.field_70170_p.func_184148_a((EntityPlayer)null, causer.field_70165_t,causer.field_70163_u,causer.field_70161_v, ModSounds.PKMN_HEAL, SoundCategory.NEUTRAL, 1, 1);
                			causer.getEntityData().func_74768_a("lmmlcmshellbellCL", 20);
				        }
				           
                		
                		// Particles are spawned only through a WorldServer, so a client-side world
                		// spawns none.
                		if(causer.field_70170_p instanceof WorldServer)
 		                {
                			WorldServer worldserver = (WorldServer) causer.field_70170_p;
                			worldserver.func_180505_a(EnumParticleTypes.TOTEM, true, causer.field_70165_t, causer.field_70163_u+causer.field_70131_O, causer.field_70161_v, 5, 0.4D, 0.4D, 0.4D, 0.05D, new int[0]);
 		                }
                    }
                }
                

	            // Write-back happens only for uncancelled events, so the Cellien and shell bell
	            // steps above cannot change the stored amount of a cancelled hit.
	            if(!event.isCanceled())
	            {
	            	event.setAmount(LostHealth);
	            }
            }
        }	        	
    }
}
