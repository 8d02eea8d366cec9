/*
 * Adjusts or cancels the damage of one LivingHurtEvent in a single static pass. A working float,
 * LostHealth, starts at the event amount. It is then changed in order: first by attacker-side
 * boosts (maid ATK/SPATK tags and the attacker's effects), then by the victim's defence effects,
 * then by rescue items that may cancel the hit. Maids and players are recognised by the start of
 * their toString() text rather than by type. The running total is written back to the event only
 * at the very end and only if no step canceled the hit.
 */
package com.BriroVia.LovingCrossoverMod.init.event;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModEnchantments;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModPotions;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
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
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityRegistry;

public class EntityGetHurtEvent {

	/**
	 * The result is carried entirely by the event's amount and canceled flag; nothing is returned.
	 */
	public static void DoHurtProcedures(LivingHurtEvent event)
	{

		// A victim that passes either check on MobEffects.field_76426_n takes nothing from the
		// three listed DamageSource fields. The hit is zeroed and canceled here, so the main block
		// below skips it.
		if((event.getEntityLiving().func_70644_a(MobEffects.field_76426_n) || event.getEntityLiving().func_70660_b(MobEffects.field_76426_n)!=null) && (event.getSource()==DamageSource.field_76372_a || event.getSource()==DamageSource.field_76370_b || event.getSource()==DamageSource.field_76371_c))
		{
			event.setAmount(0);
			event.setCanceled(true);
		}


		if(event.getEntity() instanceof EntityLivingBase)
		{
			// Canceled events and amounts of zero or less fall through untouched, including the
			// final write-back.
			if(!event.isCanceled() && !(event.getAmount() <= 0))
			{
	
				Entity ent = event.getEntity();
				EntityLivingBase entity = (EntityLivingBase) ent;
				EntityLivingBase causer = null;
	
				// causer stays null when func_76346_g is not a living entity; every attacker-side
				// step below is guarded by that null check.
				if(event.getSource().func_76346_g() instanceof EntityLivingBase)
				{
					causer = (EntityLivingBase) event.getSource().func_76346_g();
				}
	
	
				// LostHealth is the running total. event.getAmount() keeps the original value,
				// which later tests such as the victim BEADS_DIVINITY check read instead.
				float LostHealth = event.getAmount();
	
				// Maids are recognised by the class name at the start of the entity's toString()
				boolean VictimIsMaid = (entity+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (entity+"").substring(0, 18).contains("EntityLittleMaid['");
	
	
				//MUMMAJI TACTICS
				if((entity.func_184614_ca().func_77973_b() == ModItems.MUMMAJIABILITIES ||  entity.func_184592_cb().func_77973_b() == ModItems.MUMMAJIABILITIES) && event.getSource() == DamageSource.field_76379_h)
				{
					// The off-hand stack is used only when func_190926_b reports the main-hand
					// stack empty; a non-empty main-hand stack is the one whose MAIDTACTICS level
					// is read.
					ItemStack stackcheck = entity.func_184614_ca();
	
					if(stackcheck.func_190926_b())
					{
						stackcheck = entity.func_184592_cb();
					}
	
					if(VictimIsMaid || EnchantmentHelper.func_77506_a(ModEnchantments.MAIDTACTICS, stackcheck)>0)
					{
						// With LostHealth at zero, the maid combat boost (which needs LostHealth >
						// 0) is skipped and the multiplicative steps below keep the total at zero.
						LostHealth = 0;
						event.isCanceled();
					}
				}
	
	
				if(LostHealth > 0 || !event.isCanceled())
				{
	
					// True when the source has none of the func_94541_c, func_82725_o or
					// func_76352_a flags, or when func_76364_f and func_76346_g are the same
					// non-null entity. It selects the ATK/DEF branches when true and the
					// SPATK/SPDEF branches when false.
					boolean isdirectDamage = ((!event.getSource().func_94541_c() && !event.getSource().func_82725_o() && !event.getSource().func_76352_a()) || (event.getSource().func_76364_f() != null && event.getSource().func_76364_f() == event.getSource().func_76346_g() && event.getSource().func_76346_g() != null));
	
	
					if(causer != null)
					{
	
	
						//COMBAT BOOST MAIDS
						if(causer != null && LostHealth > 0 && !event.isCanceled() && !event.isCanceled())
						{
	
							boolean IsAttackerMaid = (causer+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (causer+"").substring(0, 18).contains("EntityLittleMaid['");
	
							if(IsAttackerMaid)
							{
								// When either stat reads as 0, both stats come from the entity
								// Helper.TheOGMaid returns. That entity also replaces causer for
								// every later step of this event, including the attacker effects
								// and the shell-bell heal.
								int ATK = causer.getEntityData().func_74762_e("LMMLCM_ATK");
								int SPATK = causer.getEntityData().func_74762_e("LMMLCM_SPATK");
	
								if(ATK==0||SPATK==0)
								{
	
								EntityLivingBase OGmaiden = Helper.TheOGMaid(causer);
	
								if(OGmaiden!=null)
								{
									ATK = OGmaiden.getEntityData().func_74762_e("LMMLCM_ATK");
									SPATK = OGmaiden.getEntityData().func_74762_e("LMMLCM_SPATK");
									causer = null;
									causer = OGmaiden;
								}
								}
	
								float Atkmult = Main.cfg_MaidLVBoostOffence;
	
	
								if(event.getSource() != DamageSource.field_76370_b && event.getSource() != DamageSource.field_76371_c && event.getSource() != DamageSource.func_92087_a(causer))
								{
									if(isdirectDamage)
									{
										// Each stat point above 1 adds Atkmult times the current
										// damage: with ATK 3, Atkmult 0.1 and LostHealth 4, the
										// result is 4 + 2*(0.1*4) = 4.8. A stat of 1 leaves the
										// damage unchanged, and 0 lowers it by Atkmult of itself.
										LostHealth += ((ATK-1)*(Atkmult*LostHealth));
									}
									else
									{
										LostHealth += ((SPATK-1)*(Atkmult*LostHealth));
									}
								}
	
	
							}
						}
	
	
						// Counter for a victim holding MIUABILITIES. It applies only to direct
						// hits from attackers that carry neither the player prefix nor a maid
						// prefix, and only when the victim is a maid or has MAIDTACTICS. On each
						// such hit there is a 30% chance of giving the attacker PARALISIS for 600
						// ticks.
						if(isdirectDamage && !(causer+"").substring(0, 18).contains("EntityPlayerMP['") && !(causer+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") && !(causer+"").substring(0, 18).contains("EntityLittleMaid['") && (entity.func_184614_ca().func_77973_b()==ModItems.MIUABILITIES || entity.func_184592_cb().func_77973_b()==ModItems.MIUABILITIES))
						{
							ItemStack stackcheck = entity.func_184614_ca();
							if(stackcheck.func_190926_b())
							{stackcheck = entity.func_184592_cb();}
							if(VictimIsMaid || EnchantmentHelper.func_77506_a(ModEnchantments.MAIDTACTICS, stackcheck)>0)
							{
								if(Math.random() < 0.3f)
								{
									causer.func_70690_d(new PotionEffect(ModPotions.PARALISIS, 600, 0, false, false));
								}
							}
						}
	
	
	
						// Attacker effects are skipped when the source is the value
						// DamageSource.func_92087_a(causer) returns. Boosts add
						// Helper.calculatePercent of the current total. Decreases divide by 1.1
						// raised to the func_76458_c value plus one, e.g. a value of 1 turns 10
						// into 10 / 1.21 ≈ 8.26.
						if(event.getSource() != DamageSource.func_92087_a(causer))
						{
	
						//ATK
						if(event.getSource() != DamageSource.field_76370_b && event.getSource() != DamageSource.field_76371_c)
						{
											if((causer.func_70644_a(ModPotions.ATK_BOOST) || causer.func_70660_b(ModPotions.ATK_BOOST)!=null) && isdirectDamage)
											{
												LostHealth += Helper.calculatePercent(LostHealth, causer.func_70660_b(ModPotions.ATK_BOOST).func_76458_c()+1, 0.2f);
											}
	
											if((causer.func_70644_a(ModPotions.ATK_DECREASE) || causer.func_70660_b(ModPotions.ATK_DECREASE)!=null) && isdirectDamage)
											{
												LostHealth = (float) (LostHealth / Math.pow(1.1, causer.func_70660_b(ModPotions.ATK_DECREASE).func_76458_c()+1));
											}
	
	
							//SPATK
	
	
											if((causer.func_70644_a(ModPotions.SPC_ATK_BOOST) || causer.func_70660_b(ModPotions.SPC_ATK_BOOST)!=null) && !isdirectDamage)
											{
												LostHealth += Helper.calculatePercent(LostHealth, causer.func_70660_b(ModPotions.SPC_ATK_BOOST).func_76458_c()+1, 0.2f);
											}
	
											if((causer.func_70644_a(ModPotions.SPC_ATK_DECREASE) || causer.func_70660_b(ModPotions.SPC_ATK_DECREASE)!=null) && !isdirectDamage)
											{
												LostHealth = (float) (LostHealth / Math.pow(1.1, causer.func_70660_b(ModPotions.SPC_ATK_DECREASE).func_76458_c()+1));
											}
						}
	
	
									//STEEL FIST
										if(causer.func_70644_a(ModPotions.STEEL_FIST_SAKE) || causer.func_70660_b(ModPotions.STEEL_FIST_SAKE)!=null)
										{
											// Values above 0 add a tenth each to the exponent: 0
											// gives ×1.65, and 5 gives 1.65^1.5 ≈ 2.12.
											float multiplier = (causer.func_70660_b(ModPotions.STEEL_FIST_SAKE).func_76458_c() > 0)?causer.func_70660_b(ModPotions.STEEL_FIST_SAKE).func_76458_c()/10.0f:0.0f;
											LostHealth *= (float) Math.pow(1.65f,(multiplier+1));
										}
	
	
											if(causer.func_70644_a(ModPotions.BEADS_DIVINITY) || causer.func_70660_b(ModPotions.BEADS_DIVINITY)!=null)
											{
											// Runs after every other attacker step, so the tenfold
											// applies to the already modified total.
											LostHealth *= 10.0f;
											}
	
						}
	
					}
	
	
					// Victim defences apply only to sources that fail func_151517_h and are none
					// of the listed fields. field_76376_m counts only when it has a func_76346_g
					// entity.
					if(!event.getSource().func_151517_h() && event.getSource() != DamageSource.field_76379_h && event.getSource() != DamageSource.field_76369_e && event.getSource() != DamageSource.field_76380_i && event.getSource() != DamageSource.field_82727_n && (event.getSource() != DamageSource.field_76376_m || event.getSource().func_76346_g() != null))
					{
						//DEF
						if((entity.func_70644_a(ModPotions.DEF_BOOST) || entity.func_70660_b(ModPotions.DEF_BOOST)!=null) && isdirectDamage)
						{
										// DEF and SPDEF mirror ATK and SPATK on the victim: a
										// boost divides by 1.1^(value+1) and a decrease adds
										// Helper.calculatePercent, chosen by isdirectDamage.
										LostHealth = (float) (LostHealth / Math.pow(1.1, entity.func_70660_b(ModPotions.DEF_BOOST).func_76458_c()+1));
						}
	
						if((entity.func_70644_a(ModPotions.DEF_DECREASE) || entity.func_70660_b(ModPotions.DEF_DECREASE)!=null) && isdirectDamage)
						{
							LostHealth += Helper.calculatePercent(LostHealth, entity.func_70660_b(ModPotions.DEF_DECREASE).func_76458_c()+1, 0.2f);
						}
						//SPDEF
	
	
						if((entity.func_70644_a(ModPotions.SPC_DEF_BOOST) || entity.func_70660_b(ModPotions.SPC_DEF_BOOST)!=null) && !isdirectDamage)
						{
										LostHealth = (float) (LostHealth / Math.pow(1.1, entity.func_70660_b(ModPotions.SPC_DEF_BOOST).func_76458_c()+1));
						}
	
						if((entity.func_70644_a(ModPotions.SPC_DEF_DECREASE) || entity.func_70660_b(ModPotions.SPC_DEF_DECREASE)!=null) && !isdirectDamage)
						{
							LostHealth += Helper.calculatePercent(LostHealth, entity.func_70660_b(ModPotions.SPC_DEF_DECREASE).func_76458_c()+1, 0.2f);
						}
	
					}
	
					//STEEL SOUL
						if(entity.func_70644_a(ModPotions.STEEL_SOUL_SAKE) || entity.func_70660_b(ModPotions.STEEL_SOUL_SAKE)!=null)
						{
							// Each value point adds a twentieth to the exponent: 0 gives ×0.57,
							// and 10 gives 0.57^1.5 ≈ 0.43.
							float multiplier = (entity.func_70660_b(ModPotions.STEEL_SOUL_SAKE).func_76458_c() > 0)?entity.func_70660_b(ModPotions.STEEL_SOUL_SAKE).func_76458_c()/20.0f:0.0f;
							LostHealth *= (float) Math.pow(0.57f,(multiplier+1));
						}
	
	
							// Tests the original event amount, not LostHealth, so it cancels even
							// when earlier steps already brought LostHealth to zero. Sources equal
							// to field_76380_i still get through.
							if((entity.func_70644_a(ModPotions.BEADS_DIVINITY) || entity.func_70660_b(ModPotions.BEADS_DIVINITY)!=null) && event.getAmount()>0 && event.getSource() != DamageSource.field_76380_i)
							{
							LostHealth = 0.0f;
							event.setCanceled(true);
							}
	
	
				}
	
				//KEEP DA MAID ALIVE
				boolean check = !(entity.func_110143_aJ()-LostHealth>=1);
				// check is true when the func_110143_aJ value minus LostHealth falls below 1, e.g.
				// 5 - 4.5 = 0.5. Only the safety-net items depend on it; the gravity core does
				// not.
				boolean checkup = entity instanceof EntityPlayer;
	
	
				// Only EntityPlayer victims reach the rescue and gravity-core steps, and only for
				// live events whose source is not field_76380_i.
				if(checkup && event.getSource() != DamageSource.field_76380_i && !event.isCanceled())
				{
				EntityPlayer player = (EntityPlayer) event.getEntity();
				// Maid avatars always qualify here; ordinary players qualify only when
				// Main.cfg_AllowPlayerToUseMaidStuff is set.
				if(check && ((player+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (Main.cfg_AllowPlayerToUseMaidStuff)))
				{
	
				ItemStack stack = null;
	
				// Lookup order: MAIDSAFETYNET first, then MAIDSAFETYNET_B only if nothing was
				// found. A HEROTOTEM, when found, replaces either one, so it takes priority.
				stack = Helper.FindSpecificItem(player, ModItems.MAIDSAFETYNET, null)!=null?Helper.FindSpecificItem(player, ModItems.MAIDSAFETYNET, null):stack;
	
				stack = stack==null&&Helper.FindSpecificItem(player, ModItems.MAIDSAFETYNET_B, null)!=null?Helper.FindSpecificItem(player, ModItems.MAIDSAFETYNET_B, null):stack;
	
				stack = Helper.FindSpecificItem(player, ModItems.HEROTOTEM, null)!=null?Helper.FindSpecificItem(player, ModItems.HEROTOTEM, null):stack;
	
				if(stack !=null)
				{
					if(stack.func_77973_b()==ModItems.HEROTOTEM)
					{
						// HEROTOTEM cancels the hit with amount 0 and passes 1 to func_70606_j.
						event.setAmount(0);
									entity.func_70606_j(1);
									event.setCanceled(true);
					}
					else if(stack.func_77973_b()==ModItems.MAIDSAFETYNET && (player+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['"))
					{
						// This branch runs only for maid avatars. It cancels the hit and writes
						// SAVE = true into the stack's NBT, after Helper.checkTags has run on the
						// stack.
						event.setAmount(0);
	
									event.setCanceled(true);
	
									Helper.checkTags(stack);
									NBTTagCompound nbt = stack.func_77978_p();
									nbt.func_74757_a("SAVE", true);
	
									player.func_70606_j(player.func_110138_aP());
									entity.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 60, 255, false, false));
									entity.field_70143_R=0;
									if (entity.func_70027_ad()) {
										entity.func_70066_B();
									}
					}
	
				}
	
	
				}
	
	
					//GRAVITY CORE
	
	
					if((player+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (player+"").substring(0, 16).contains("EntityPlayerMP['") && !Main.cfg_ONLYMAIDS)
					{
						// Reached by maid avatars always, and by EntityPlayerMP players only when
						// Main.cfg_ONLYMAIDS is off, because && binds tighter than || in the test
						// above.
						ItemStack stack = null;
	
						// Only field_76379_h damage is absorbed by a GRAVITYCORE found on the
						// player.
						if(event.getSource() == DamageSource.field_76379_h)
						{stack = Helper.FindSpecificItem(player, ModItems.GRAVITYCORE, null)!=null?Helper.FindSpecificItem(player, ModItems.GRAVITYCORE, null):stack;}
	
						if(stack != null && stack.func_77973_b() == ModItems.GRAVITYCORE)
						{
							// Trace: LostHealth 2.6 rounds to 3, the test 3 < 0.6 fails, so
							// thedamage is 3.
							int thedamage = Math.round(LostHealth)>0 && Math.round(LostHealth)<0.6f?1:Math.round(LostHealth);
							// The rounded damage is added to func_77952_i, e.g. 95 + 6 = 101.
							// Reaching func_77958_k shrinks the stack by one. Either way the whole
							// hit is canceled with amount 0.
							int minimalDamage = stack.func_77952_i() + thedamage;
							stack.func_77964_b(minimalDamage);
							if(minimalDamage >= stack.func_77958_k())
							{
								stack.func_190918_g(1);
	
								if((player+"").substring(0, 16).contains("EntityPlayerMP['"))
								{
									player.field_70170_p.func_184148_a((EntityPlayer)null, (player.field_70165_t), (player.field_70163_u), (player.field_70161_v), ModSounds.PKMN_HEAL, SoundCategory.PLAYERS, 1, 1);
									player.func_146105_b(new TextComponentString(TextFormatting.WHITE+"Gravity core has broken."), true);
								}
							}
							else if((player+"").substring(0, 16).contains("EntityPlayerMP['"))
							{
								player.func_146105_b(new TextComponentString(TextFormatting.WHITE+"Gravity core has received "+thedamage+" damage."), true);
							}
	
							LostHealth = 0;
							event.setAmount(0);
							event.setCanceled(true);
						}
	
					}
	
				}
	
	
				// Falls back to the class's string when the class has no EntityEntry; the text is
				// only searched for substrings.
				EntityEntry victimentry = EntityRegistry.getEntry(event.getEntity().getClass());
				String unlocalizedname = victimentry != null ? victimentry.getRegistryName()+"" : event.getEntity().getClass()+"";
	
				// Triples the event's current amount (not LostHealth) when a kemonocraft entity
				// whose name contains cellien is hit by a player or a maid.
				if((unlocalizedname).contains("kemonocraft:") && event.getSource().func_76346_g() instanceof EntityLivingBase)
				{
					causer = (EntityLivingBase) event.getSource().func_76346_g();
					boolean IsAttackerMaid = (causer+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (causer+"").substring(0, 18).contains("EntityLittleMaid['");
	
					if((unlocalizedname).contains("cellien") && ((causer.toString().substring(0, 18).contains("EntityPlayerMP['") || IsAttackerMaid)))
					{
						event.setAmount(event.getAmount()*3);
					}
				}
	
	
				// causer here is whatever earlier steps left: possibly the original maid swapped
				// in above, or the source entity reassigned just before.
				if(causer != null)
				if(causer.getEntityData().func_74764_b("lmmlcmshellbell") && causer.func_110143_aJ()<causer.func_110138_aP())
				{
	
					// damagecaused caps LostHealth at the victim's func_110143_aJ value: with
					// LostHealth 8 and a value of 5, 0.5 is passed to func_70691_i.
					float damagecaused = (LostHealth>entity.func_110143_aJ())?entity.func_110143_aJ():LostHealth;
	
					causer.func_70691_i(damagecaused*0.10f);
	
					// The sound plays only while lmmlcmshellbellCL is absent; it is then set to
					// 20, and nothing in this method removes it.
					if(!causer.getEntityData().func_74764_b("lmmlcmshellbellCL"))
					{
					causer.field_70170_p.func_184148_a((EntityPlayer)null, (causer.field_70165_t), (causer.field_70163_u), (causer.field_70161_v), ModSounds.PKMN_HEAL, SoundCategory.NEUTRAL, 1, 1);
					causer.getEntityData().func_74768_a("lmmlcmshellbellCL", 20);
						}
	
				// Particles are spawned only in a WorldServer, at the causer's y plus
				// field_70131_O.
				if(causer.field_70170_p instanceof WorldServer){
					((WorldServer)causer.field_70170_p).func_180505_a(EnumParticleTypes.TOTEM, true, causer.field_70165_t, causer.field_70163_u+causer.field_70131_O, causer.field_70161_v, 5, 0.4, 0.4, 0.4, 0.05);
					}
				}
	
				if(!event.isCanceled())
				{
					// Canceled hits keep whatever amount an earlier step set; only live hits take
					// the adjusted LostHealth.
					event.setAmount(LostHealth);
				}
	
			}

		}
	}

}
