/*
 * Handles each living-attack event in fixed stages that share the event's canceled flag. Attacks
 * made by maids are cancelled against pets of the same owner, for snowballs, and for friendly-fire
 * cases. Attacked players can record PVP enemies, and attacked maids record enemies, set alarm and
 * protection flags, and let an active offhand shield absorb the blow. Confused attackers may hurt
 * themselves, vengeance reflects damage, and a God Hood counter in the target's entity data
 * absorbs hits and reports the remaining count. Maids and players are recognised by the start of
 * their toString text, and per-entity state lives in getEntityData keys that start with lmmlcm.
 * The hookshot stage runs last and reads the final canceled flag to choose between retracting the
 * hook and a hit sound.
 */
package com.BriroVia.LovingCrossoverMod.init.event;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModPotions;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityHookshotHead;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.entity.projectile.EntitySnowball;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

/**
 *  Covers the following:
 *  - maids hurting pets of their own master, or being hit by snowballs
 *  - ally helper / friendly fire checks
 *  - alarm, frost protection and fire protection flags
 *  - maid shield blocking
 *  - vengeance and confusion potions
 *  - god hood damage negation
 *  - hookshot hit and retraction
 *
 */

public class OnEntityAttackEvent
{
	/**
	 * Order matters: a cancel from the maid rules skips the whole second block, and the hookshot
	 * stage sees whatever cancel state the earlier stages left.
	 */
	public static void DoHurtProcedures(LivingAttackEvent event) //on living attack
	{
		if(event.getSource().func_76346_g() != null) //attacker check
		{
			Entity md = event.getSource().func_76346_g();
			// An avatar maid's text begins with the 26-character prefix and a plain maid's with
			// the 18-character one, so each prefix is only looked for at the start.
			boolean IsMaid = md.toString().substring(0,26).contains("EntityLittleMaidAvatarMP['") || md.toString().substring(0,18).contains("EntityLittleMaid['"); //if this is a Player Maid or EntityMaid ...:
			
			if(IsMaid)
			{
				// Masta is the attacking maid's owner and stays null when the resolved maid is not
				// tameable.
				EntityLivingBase entOK = Helper.TheOGMaid(md);
				EntityLivingBase Masta = null;
				if(entOK instanceof EntityTameable)
				{
					EntityTameable petMaid = (EntityTameable) entOK;
					Masta = petMaid.func_70902_q(); //the maid's owner
				}
				
				//uses NBT data because Maid
				NBTTagCompound nbttagcompound = event.getEntity().func_189511_e(new NBTTagCompound());
				// This reads the attacked entity, not the maid, so MaidOwner ends up as the
				// victim's owner value.
				String EntData = nbttagcompound.toString();
				String [] MaidData = EntData.split(",");
				String MaidOwner = "";
				for(int k = 0;k< MaidData.length; k++)
				{
					if(MaidData[k].contains("OwnerUUID"))
					{
						// Takes the text after the first colon, quotes included; e.g.
						// OwnerUUID:"abc" gives "abc" in quotes, which contains() below still
						// matches. If several entries contain OwnerUUID, the last one wins.
						String [] MaidLVL = MaidData[k].split(":"); //get the owner's ID -> OwnerUUID:"'theidnumberwithletters'"
						MaidOwner = MaidLVL[1];
					}
				}
				
				
				//maids don't attack pets of their own master
				if(!MaidOwner.isEmpty() && Masta !=null && MaidOwner.contains(Masta.func_110124_au().toString()))
				{
					// Cancels when the victim's stored owner contains the attacking maid's owner
					// UUID; an empty or missing OwnerUUID skips this.
					event.setCanceled(true);
				}
				if(event.getSource().func_76352_a())
				{
					// Any snowball from a maid is cancelled, whatever it hits.
					if(event.getSource().func_76364_f() instanceof EntitySnowball)
					{
						event.setCanceled(true);
					}
				}
				
				// The friendly-fire rule applies only when cfg_FriendFireLMM is off and the victim
				// is not the maid's current target. It then cancels when Helper.CheckForAllyHelp
				// returns false for the victim, or when the victim is a villager and
				// cfg_NoHarmVillager is set.
				EntityLivingBase Maid = Helper.TheOGMaid(md);
				//friendly fire rules
				if(Maid instanceof EntityLiving && !Main.cfg_FriendFireLMM)
					if(((EntityLiving)Maid).func_70638_az() != event.getEntityLiving() || ((EntityLiving)Maid).func_70638_az() == null)
						if(!Helper.CheckForAllyHelp(event.getEntity(),Maid,Masta,Maid) || event.getEntity() instanceof EntityVillager && Main.cfg_NoHarmVillager) //FF
						{
							event.setCanceled(true);
						}
				
			}
			
			
		}

		// Runs only if no maid rule cancelled the attack.
		if(event.getEntityLiving() instanceof EntityLivingBase && !event.isCanceled())
		{
			float damage = event.getAmount();
			EntityLivingBase target = event.getEntityLiving();
			Entity realatk = event.getSource().func_76346_g();//who attacked?

			//PVP mode
			if((target+"").substring(0,16).contains("EntityPlayerMP['"))
			{
				if(Main.cfg_PVPMODE && realatk != null)
				{
					if((realatk+"").substring(0,16).contains("EntityPlayerMP['") && !realatk.func_184191_r(target)) //player vs player with pvp mode on
					{
						// Stores the attacking player's UUID in the victim's entity data,
						// replacing any earlier entry; players on the same team are excluded.
						target.getEntityData().func_74778_a("lmmlcmPlayerENEMY" ,realatk.func_110124_au().toString()); //you are my enemy!
					}
				}
			}
			
			//if the target is a maid AND the attacker is valid: do stuffz
			if(((target+"").substring(0,18).contains("EntityLittleMaid['") || (target+"").substring(0,26).contains("EntityLittleMaidAvatarMP['")) && realatk != null)
			{
				if((realatk+"").substring(0,16).contains("EntityPlayerMP['") || (realatk+"").substring(0,16).contains("EntityPlayerSP['")) //attacked by a player
				{
					if(target instanceof EntityTameable)
					{
						EntityTameable petMaid = (EntityTameable) target;
						EntityLivingBase Master = petMaid.func_70902_q();
						if(Master != null && Master != realatk && Main.cfg_PVPMODE && !realatk.func_184191_r(target)) //the maid has a master who is not the attacker
						{
							String EnemyName = realatk.func_110124_au().toString();
							// Each attacking player gets its own NEWENEMY.<uuid> key set to 600,
							// so a repeated hit resets it to 600 rather than adding to it.
							target.getEntityData().func_74768_a("NEWENEMY." + EnemyName, 600);
						}
					}
				}

				//alarms
				boolean alarm = target.getEntityData().func_74762_e("lmmlcmALARM") > 0;
				boolean alarmused = target.getEntityData().func_74767_n("lmmlcmALARMUSED");
				
				boolean confirmUSE = false;
				if(target instanceof EntityTameable)
				{
					EntityTameable petMaid = (EntityTameable) target;
					EntityLivingBase Master = petMaid.func_70902_q();
					// The alarm only counts when the maid is farther from its owner than
					// cfg_MaidDistanceAlarm; e.g. with a limit of 16, an owner 20 blocks away
					// qualifies and one 10 blocks away does not.
					if(Master != null && target.func_70032_d(Master) > Main.cfg_MaidDistanceAlarm)
					{
						confirmUSE = true;
					}
				}
				
				if(alarm && !alarmused && !target.func_70644_a(MobEffects.field_188423_x) && confirmUSE)
				{
					// This method only ever sets lmmlcmALARMUSED and never clears it, so later
					// hits do nothing more with the alarm.
					target.getEntityData().func_74757_a("lmmlcmALARMUSED", true);
				}
				
				//frost protection
				boolean FrozActivity = target.getEntityData().func_74762_e("lmmlcm"+ ModItems.PROTECT_CHILL.func_77658_a()) > 0;
				// Both keys are built from the item's unlocalized name, so the counter and its OK
				// flag share a prefix; the flag is only set here.
				boolean FrozActivityOK = target.getEntityData().func_74767_n("lmmlcm"+ ModItems.PROTECT_CHILL.func_77658_a() +"OK");
				if(FrozActivity)
				{
					if(!FrozActivityOK)
					{
						target.getEntityData().func_74757_a("lmmlcm" + ModItems.PROTECT_CHILL.func_77658_a() + "OK",true);
					}
				}
				//fire protection
				boolean FireActivity = target.getEntityData().func_74762_e("lmmlcm"+ ModItems.PROTECT_BURN.func_77658_a()) > 0;
				// Same pattern as frost protection, keyed by the burn-protection item.
				boolean FireActivityOK = target.getEntityData().func_74767_n("lmmlcm"+ ModItems.PROTECT_BURN.func_77658_a() +"OK");
				if(FireActivity)
				{
					if(!FireActivityOK)
					{
						target.getEntityData().func_74757_a("lmmlcm" + ModItems.PROTECT_BURN.func_77658_a() + "OK", true);
					}
				}
				
				
				//shielding
				int shieldActivity = target.getEntityData().func_74762_e("lmmlcmSHIELDED");
				if(shieldActivity > 0)
				{
					// Blocking needs both a positive lmmlcmSHIELDED counter and a shield in the
					// offhand, and unblockable sources pass straight through.
					if(target.func_184592_cb().func_77973_b() instanceof ItemShield) //shield must be in the offhand
					{
						if(!event.getSource().func_76363_c())
						{
							ItemStack shield = null;
							if(target.func_184592_cb().func_77973_b() instanceof ItemShield)
							{
								shield = target.func_184592_cb();
								int maxDamage = shield.func_77958_k();
								int currentDamage = shield.func_77952_i();

								// Damage is rounded first, and only hits that round above 3 wear
								// the shield; e.g. 3.4 rounds to 3 and costs nothing, while 3.6
								// rounds to 4 and costs 4 durability.
								if(Math.round(damage) > 3)
								{
									shield.func_77972_a(Math.round(damage), target);
									currentDamage = currentDamage + Math.round(damage);
								}
								// The stack is shrunk by one only when the tracked damage lands
								// exactly on the maximum.
								if(maxDamage == currentDamage)
								{
									shield.func_190918_g(1);
								}
							}

							// Melee is judged by the immediate source: a projectile's immediate
							// source is not living, so it goes to the plain block sound.
							if(event.getSource().func_76364_f() instanceof EntityLivingBase && shield != null) //attacked with melee
							{
								EntityLivingBase attacker = (EntityLivingBase) event.getSource().func_76364_f();
								//disable shield?
								if(attacker.func_184614_ca().func_77973_b().canDisableShield(attacker.func_184614_ca(), shield, target, attacker))
								{
									target.field_70170_p.func_184148_a((EntityPlayer)null, target.field_70165_t, target.field_70163_u, target.field_70161_v, SoundEvents.field_187769_eM, target.func_184176_by(), 1.0F, 1.0F);
									// With SHIELDED at 0, later hits are not blocked until the
									// counter is raised again.
									target.getEntityData().func_74768_a("lmmlcmSHIELDBROKE",100); //shield broken
									target.getEntityData().func_74768_a("lmmlcmSHIELDED",0);
								}
								else
								{
									target.field_70170_p.func_184148_a((EntityPlayer)null, target.field_70165_t, target.field_70163_u, target.field_70161_v, SoundEvents.field_187767_eL, target.func_184176_by(), 1.0F, 1.0F); //SUCCESFULLY BLOCKED
								}
							}
							else
							{
								target.field_70170_p.func_184148_a((EntityPlayer)null, target.field_70165_t, target.field_70163_u, target.field_70161_v, SoundEvents.field_187767_eL, target.func_184176_by(), 1.0F, 1.0F); //SUCCESFULLY BLOCKED
							}

							//knock the melee attacker back
							if(event.getSource().func_76364_f() instanceof EntityLivingBase)
							{
								((EntityLivingBase)event.getSource().func_76364_f()).func_70653_a(target, 0.38F, MathHelper.func_76126_a(target.field_70177_z * 0.017453292F), -MathHelper.func_76134_b(target.field_70177_z * 0.017453292F));
							}
							// The cancel comes after the sound and knockback in every branch, so a
							// blocked hit deals no damage even when the shield was just disabled.
							event.setCanceled(true);
						}
					}
				}
			}
			
			if(!(realatk instanceof EntityLivingBase) && realatk instanceof EntityFireball)
			{
				// Swapping in the fireball's shooter lets confusion and vengeance below act on
				// whoever fired it.
				realatk = ((EntityFireball)realatk).field_70235_a; //sets up the real shooter
			}
			
			
			//confusion: melee attacks sometimes hit the attacker instead
			if(realatk instanceof EntityLivingBase && realatk != target)
			{
				if(!event.isCanceled())
				{
					EntityLivingBase attacker = (EntityLivingBase) realatk;
					// Math.random() < 0.35 gives a 35% chance per hit; e.g. a 10-point hit that
					// triggers deals 6 to the attacker through a mob damage source instead and is
					// cancelled.
					if((attacker.func_70644_a(ModPotions.CONFUSED) || attacker.func_70660_b(ModPotions.CONFUSED) != null) && Math.random() < 0.35f)
					{
						// Applies only when the attacker struck directly, so a confused attacker's
						// projectiles are not turned back.
						if(attacker == event.getSource().func_76364_f()) //direct attack
						{
							realatk.func_70097_a(DamageSource.func_76358_a(attacker), damage * 0.6F);
							event.setCanceled(true);
						}
					}

					//vengeance: reflect part of the damage back to the attacker
					if(target instanceof EntityLivingBase && !event.isCanceled())
					{
						if(event.getSource() != DamageSource.func_92087_a(attacker))
						{
							if(event.getSource() != DamageSource.func_92087_a(realatk))
							{
								if(event.getSource() != DamageSource.func_92087_a(null))
								{
									// Reflects 80% of the hit; e.g. 10 damage sends 8 back,
									// through a thorns source when the attacker has no vengeance
									// of its own.
									if(target.func_70644_a(ModPotions.VENGEANCE) || target.func_70660_b(ModPotions.VENGEANCE) != null)
									{
										if(attacker != null && target != null && damage > 0)
										{
											if(attacker.func_70660_b(ModPotions.VENGEANCE) == null)
											{
												attacker.func_70097_a(DamageSource.func_92087_a(target), damage*0.8f);
											}
											//both have vengeance: use a plain source so it doesn't reflect back
											else
											{
												attacker.func_70097_a(DamageSource.field_76377_j, damage*0.8f);
											}
										}
										
									}
								}
								
							}
							
						}
						
					}
				}
			}
			
			
//GOD HOOD
//#######################################################################
			
			if(!event.isCanceled() && realatk != null) { //only attacks that have an attacker
				
				// True only for a fire-resistant target hit by one of the three fire sources, so
				// such hits pass through without spending God Hood.
				boolean attackWasFire = (target.func_70644_a(MobEffects.field_76426_n) || target.func_70660_b(MobEffects.field_76426_n) != null) && (event.getSource() == DamageSource.field_76370_b || event.getSource() == DamageSource.field_76372_a || event.getSource() == DamageSource.field_76371_c);
				if(target.getEntityData().func_74762_e("lmmlcmGODHOOD") > 0 && event.getAmount() > 0 && !attackWasFire)
				{
					// Each absorbed hit costs one point; e.g. a counter of 3 becomes 2 and shows
					// yellow, a counter of 1 becomes 0 and shows gray, and once it reaches 0 it no
					// longer absorbs anything.
					int goddess = target.getEntityData().func_74762_e("lmmlcmGODHOOD") - 1; 
					target.getEntityData().func_74768_a("lmmlcmGODHOOD", goddess);
					
					if(target instanceof EntityTameable)
					{
						EntityTameable targetpet = (EntityTameable) target;
						if(targetpet.func_70902_q() != null)
						{
							EntityLivingBase targetbase = targetpet.func_70902_q();
							if(targetbase instanceof EntityPlayer)
							{
								EntityPlayer targetpl = (EntityPlayer) targetbase;
								String maidname;
								// Uses the custom name when one is set, otherwise the entity's
								// default name.
								if(target.func_145818_k_())
									maidname = target.func_95999_t();
								else
									maidname = target.func_70005_c_();
								if(goddess >= 3)
								{
									// The true flag shows the owner the message on the action bar,
									// while the player branch below passes false to send it to
									// chat.
									targetpl.func_146105_b(new TextComponentString(TextFormatting.GREEN+"Your Maid " + TextFormatting.LIGHT_PURPLE + maidname + TextFormatting.GREEN + " God Hood is now : " + (goddess)), true);
								}
								else if(goddess == 2)
								{
									targetpl.func_146105_b(new TextComponentString(TextFormatting.YELLOW+"Your Maid " + TextFormatting.LIGHT_PURPLE + maidname + TextFormatting.YELLOW + " God Hood is now : " + (goddess)), true);
								}
								else if(goddess == 1)
								{
									targetpl.func_146105_b(new TextComponentString(TextFormatting.RED+"Your Maid " + TextFormatting.LIGHT_PURPLE + maidname + TextFormatting.RED + " God Hood is now : " + (goddess)), true);
								}
								else if(goddess <= 0)
								{
									targetpl.func_146105_b(new TextComponentString(TextFormatting.GRAY+"Your Maid " + TextFormatting.LIGHT_PURPLE + maidname + TextFormatting.GRAY + " God Hood is now : " + (goddess)), true);
								}
							}
						}
					}
					else
					{
						// A target that is neither a player nor a pet with a player owner loses
						// the point without any message, and the hit is still cancelled.
						if(target instanceof EntityPlayer)
						{
							EntityPlayer targetpl = (EntityPlayer) target;
													
							String line = "Your God Hood is now : ";
							if(goddess >= 3)
							{
								targetpl.func_146105_b(new TextComponentString(TextFormatting.GREEN+line+goddess), false);
							}
							else if(goddess == 2)
							{
								targetpl.func_146105_b(new TextComponentString(TextFormatting.YELLOW+line+goddess), false);
							}
							else if(goddess == 1)
							{
								targetpl.func_146105_b(new TextComponentString(TextFormatting.RED+line+goddess), false);
							}
							else if(goddess <= 0)
							{
								targetpl.func_146105_b(new TextComponentString(TextFormatting.GRAY+line+goddess), false);
							}
						}
					}
					event.setCanceled(true); //the hit is absorbed
				}
			}
		
		}
		
//Hookshot hit or retraction
//############################################
		if (event.getSource().func_76364_f() instanceof EntityHookshotHead)
		{
			boolean IsBlocking = false;
			// Only a player can be actively blocking here; maids are handled through the shield
			// counter below.
			if(event.getEntity() instanceof EntityPlayer)
			{
				IsBlocking = ((EntityPlayer)event.getEntity()).func_184585_cz();
			}
			boolean IsMaid = ((event.getEntity()+"").substring(0,26).contains("EntityLittleMaidAvatarMP['") || (event.getEntity()+"").substring(0,18).contains("EntityLittleMaid['"));
			if(IsMaid)
			{
				int shieldActivity = event.getEntity().getEntityData().func_74762_e("lmmlcmSHIELDED");
				// A maid with lmmlcmSHIELDED above 0 counts as blocking, so a hit the shield stage
				// cancelled plays the hit sound instead of retracting the hook.
				IsBlocking = IsBlocking || shieldActivity > 0;
			}
			// A cancelled or non-positive hit on a target that is not blocking retracts the hook,
			// e.g. when God Hood absorbed the hit.
			if((event.isCanceled() || event.getAmount() <= 0) && !IsBlocking) //damage was nullified: retract the hook
			{
				
				((EntityHookshotHead)event.getSource().func_76364_f()).GetTarget = null;
				(( EntityHookshotHead )event.getSource().func_76364_f()).Retracted( ( EntityLivingBase )event.getSource().func_76346_g(), "damageNullification" );
				
				// The clank plays at the hook head's position, not the target's, at volume 3; the
				// hit sound below uses volume 5.
				event.getEntity().field_70170_p.func_184148_a((EntityPlayer)null,
						event.getSource().func_76364_f().field_70165_t, 
						event.getSource().func_76364_f().field_70163_u, 
						event.getSource().func_76364_f().field_70161_v, 
						ModSounds.METAL_CLANK,SoundCategory.NEUTRAL, 3.0F, 1.0F);
			}
			else {
				event.getEntity().field_70170_p.func_184148_a((EntityPlayer)null,
						event.getSource().func_76364_f().field_70165_t, 
						event.getSource().func_76364_f().field_70163_u, 
						event.getSource().func_76364_f().field_70161_v, 
						ModSounds.HOOKSHOT_HIT,SoundCategory.NEUTRAL, 5.0F, 1.0F);
			}
		}
	}
	
}
