/*
 * Keeps a tamed entity's level and its five stats (ATK, DEF, SPATK, SPDEF, SPD) in its custom
 * entity data in line with its XP, using the world from a world tick event. When the booster
 * config is on, the XP is read from the entity's serialized NBT text and turned into a level by
 * inverting an exponential curve capped at 300. That level is then compared with the stored
 * LMMLCM_LV. If the XP changed and the level moved, stat points are added or removed for each
 * level, partly fixed and partly random. If the XP changed but the level stayed the same, all
 * stats are reset to 1.
 */
package com.BriroVia.LovingCrossoverMod.init.event;

import com.BriroVia.LovingCrossoverMod.Main;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class MaidLevelSystem
{
	
	/**
	 * Only ent is type-checked; every read and write goes to entityHere, and event only supplies
	 * the world name. The defaults LV 1, oldLV 1, oldXP 1 and XP 0 are what the later comparisons
	 * see when the booster is off.
	 */
	public static void MaidLevelUpChecker(Entity entityHere, EntityLivingBase ent, TickEvent.WorldTickEvent event)
	{
					if (ent instanceof EntityTameable)
					{
						
						int LV = 1;
						int oldLV = 1;
						int oldXP = 1;
						float XP = 0;
						// When this config flag is false, all of the XP parsing, the level
						// calculation and the reading of the stored LV and XP are skipped.
						boolean AllowEXPBOOST = Main.cfg_MaidLVBooster;
					
						if (AllowEXPBOOST)
						{
							
							// the maid's XP is read from the serialized NBT of the entity
							NBTTagCompound nbttagcompound = entityHere.func_189511_e(new NBTTagCompound());
							String EntData = nbttagcompound.toString();
							
							
							String[] MaidData = EntData.split(",");
							String MaidLV = "";
							
							for (int k=0; k < MaidData.length; k++)
							{
								// The text is split on commas, and the piece holding the quoted
								// key is split on colons; index 2 is the part after the key's own
								// colon. If several pieces match, the last one wins.
								if (MaidData[k].contains("\"lmreengaged:MAID_EXP\""))
								{
									
									String[] MaidLVL = MaidData[k].split(":");
									MaidLV = MaidLVL[2]; 
								}
							}
							
							// If no piece matched, MaidLV stays empty and counts as XP 0 instead
							// of going to the parser.
							if (!MaidLV.isEmpty()) 
								{
								XP = Float.parseFloat(MaidLV);
								} else XP = 0;
							
							double K = Math.log(5000.0D)/348; // XP needed for a level follows XP(LV) = A / K * (e^(K * LV) - e^K)
							double EXP_K = Math.exp(K);
							double A = 10/ Math.exp(2*K);
						
							int EXP_FUNCTION_MAX = 300;
							// Total XP at the level cap. With K about 0.02447 and A about 9.522,
							// A/K is about 389.1 and e^(300K) about 1544, so ExpToLv comes to
							// roughly 600,000. Any XP above that is clamped to level 300.
							float ExpToLv = (float) ((A/K)*(Math.exp(K*EXP_FUNCTION_MAX)-EXP_K));
							
							// Worked case: for XP 100, K*XP/A is about 0.257, and adding e^K
							// (about 1.0248) gives 1.2818. The log of that divided by K is about
							// 10.14, so LV is 10. XP at 0 or below skips the formula and gives
							// level 1.
							if (XP <= 0) LV = 1;
							else if (XP > ExpToLv) 
							{ 
								LV = EXP_FUNCTION_MAX;  

							} else    
							{
								LV = MathHelper.func_76128_c(Math.log((K*XP)/A+EXP_K)/K); // inverse of the XP curve: level for the current XP
							}
									
							
							oldLV = entityHere.getEntityData().func_74762_e("LMMLCM_LV");
							oldXP = entityHere.getEntityData().func_74762_e("LMMLCM_XP");
							// Keeps oldLV at least 1: a missing, zero or negative stored level
							// becomes 1, so stats grow from level 1.
							if (oldLV == 1 || oldLV > 1) { } else oldLV = 1;
						
						
															
						}
						
						// Runs once per world name. The five stats are read, zeroed and then
						// written back unchanged, so in effect only the lmmlcmDataWorld marker is
						// recorded.
						if (!entityHere.getEntityData().func_74779_i("lmmlcmDataWorld").contains(event.world.toString()))
						{
							int ATK = entityHere.getEntityData().func_74762_e("LMMLCM_ATK");
							int DEF = entityHere.getEntityData().func_74762_e("LMMLCM_DEF");
							int SPATK = entityHere.getEntityData().func_74762_e("LMMLCM_SPATK");
							int SPDEF = entityHere.getEntityData().func_74762_e("LMMLCM_SPDEF");
							int SPD = entityHere.getEntityData().func_74762_e("LMMLCM_SPD");
							
							entityHere.getEntityData().func_74768_a("LMMLCM_ATK", 0);
							entityHere.getEntityData().func_74768_a("LMMLCM_DEF", 0);
							entityHere.getEntityData().func_74768_a("LMMLCM_SPATK", 0);
							entityHere.getEntityData().func_74768_a("LMMLCM_SPDEF", 0);
							entityHere.getEntityData().func_74768_a("LMMLCM_SPD", 0);
							
							entityHere.getEntityData().func_74768_a("LMMLCM_ATK", ATK);
							entityHere.getEntityData().func_74768_a("LMMLCM_DEF", DEF);
							entityHere.getEntityData().func_74768_a("LMMLCM_SPATK", SPATK);
							entityHere.getEntityData().func_74768_a("LMMLCM_SPDEF", SPDEF);
							entityHere.getEntityData().func_74768_a("LMMLCM_SPD", SPD);
							entityHere.getEntityData().func_74778_a("lmmlcmDataWorld", event.world.toString());
							
						}
						
						// A stat of 0, including a key never written, is raised to 1, so every
						// stat starts from 1 before any level arithmetic.
						if (entityHere.getEntityData().func_74762_e("LMMLCM_ATK") == 0 ) entityHere.getEntityData().func_74768_a("LMMLCM_ATK", 1);
						
						if (entityHere.getEntityData().func_74762_e("LMMLCM_DEF") == 0 ) entityHere.getEntityData().func_74768_a("LMMLCM_DEF", 1);
						
						if (entityHere.getEntityData().func_74762_e("LMMLCM_SPATK") == 0 ) entityHere.getEntityData().func_74768_a("LMMLCM_SPATK", 1);
						
						if (entityHere.getEntityData().func_74762_e("LMMLCM_SPDEF") == 0 ) entityHere.getEntityData().func_74768_a("LMMLCM_SPDEF", 1);
						
						if (entityHere.getEntityData().func_74762_e("LMMLCM_SPD") == 0 ) entityHere.getEntityData().func_74768_a("LMMLCM_SPD", 1);
						
							
						// This is the chance for each roll in the boost and drop passes; each stat
						// gets its own Math.random() draw against it.
						float BOOSTERLuck = Main.cfg_MaidLVBoostChance; 
						
						// The int oldXP is widened to float for this comparison. With the booster
						// off, 1 against 0 always differs, so this block runs on every call.
						if (oldXP != XP) // only recalculate when the XP changed
						{
							
							
							// If the level changed, points are added or removed per level. If the
							// level is the same but the XP is new, the else branch resets every
							// stat to 1; with the booster off, LV and oldLV are both 1, so the
							// stats stay pinned at 1.
							if (oldLV != LV)
							{
								
								// Both the gain loop and the loss loop sit under this test, so
								// nothing is adjusted when the new level is 1 or the booster is
								// off.
								if(LV > 1 && AllowEXPBOOST)
								{
								// every level gained adds 1 to each stat plus at least one random bonus
								for (int dif = oldLV; LV > dif; dif++)
								{	
									// One pass per level gained; going from oldLV 3 to LV 5 runs
									// twice. Stats are read fresh each pass because the previous
									// pass wrote them back.
									boolean BoostOk = true;
									
									int ATK = entityHere.getEntityData().func_74762_e("LMMLCM_ATK");
									int DEF = entityHere.getEntityData().func_74762_e("LMMLCM_DEF");
									int SPATK = entityHere.getEntityData().func_74762_e("LMMLCM_SPATK");
									int SPDEF = entityHere.getEntityData().func_74762_e("LMMLCM_SPDEF");
									int SPD = entityHere.getEntityData().func_74762_e("LMMLCM_SPD");
									
						// The five rolls repeat until at least one succeeds, so each level gives
						// at least one random point, and more when several rolls hit in the same
						// pass.
						while (BoostOk)
						{
									if (Math.random() < BOOSTERLuck)
									{
										BoostOk = false;
										ATK++;
									}
									
									if (Math.random() < BOOSTERLuck)
									{
										BoostOk = false;
										DEF++;
									}
									if (Math.random() < BOOSTERLuck)
									{
										BoostOk = false;
										SPATK++;
									}
									if (Math.random() < BOOSTERLuck)
									{
										BoostOk = false;
										SPDEF++;
									}
									if (Math.random() < BOOSTERLuck)
									{
										BoostOk = false;
										SPD++;
									}
						}
									
									
									// This is the fixed point per level, added on top of the
									// random ones.
									ATK++;
									DEF++;
									SPATK++;
									SPDEF++;
									SPD++;
									
					
									entityHere.getEntityData().func_74768_a("LMMLCM_ATK", ATK);
									entityHere.getEntityData().func_74768_a("LMMLCM_DEF", DEF);
									entityHere.getEntityData().func_74768_a("LMMLCM_SPATK", SPATK);
									entityHere.getEntityData().func_74768_a("LMMLCM_SPDEF", SPDEF);
									entityHere.getEntityData().func_74768_a("LMMLCM_SPD", SPD);
								
								}
								
								// every level lost removes stats again, never below 1
								for (int dif = oldLV; LV < dif; dif--)
								{					
											// One pass per level lost; going from oldLV 5 to LV 3
											// runs twice. Each pass mirrors a gain, but no stat
											// can drop below 1.
											int ATK = entityHere.getEntityData().func_74762_e("LMMLCM_ATK");
											int DEF = entityHere.getEntityData().func_74762_e("LMMLCM_DEF");
											int SPATK = entityHere.getEntityData().func_74762_e("LMMLCM_SPATK");
											int SPDEF = entityHere.getEntityData().func_74762_e("LMMLCM_SPDEF");
											int SPD = entityHere.getEntityData().func_74762_e("LMMLCM_SPD");
									
											boolean BoostOk = true;
											
											while (BoostOk)
											{
											// A stat already at 1 is never rolled down.
											if (Math.random() < BOOSTERLuck && ATK >1)
											{
												BoostOk = false;
												ATK--;
											}
											
											if (Math.random() < BOOSTERLuck && DEF >1)
											{
												BoostOk = false;
												DEF--;
											}
											if (Math.random() < BOOSTERLuck && SPATK >1)
											{
												BoostOk = false;
												SPATK--;
											}
											if (Math.random() < BOOSTERLuck && SPDEF >1)
											{
												BoostOk = false;
												SPDEF--;
											}
											if (Math.random() < BOOSTERLuck && SPD >1)
											{
												BoostOk = false;
												SPD--;
											}
											
											// Once all five stats are at 1, no roll could succeed,
											// so the loop is ended here.
											if (ATK == 1 && DEF == 1 && SPATK == 1 && SPDEF == 1 && SPD == 1) BoostOk = false;
										
											
											}
											
											
											
											
											// The fixed per-level point comes off last, again only
											// from stats above 1.
											if (ATK > 1) ATK--;
											if (DEF > 1) DEF--;
											if (SPATK > 1) SPATK--;
											if (SPDEF > 1) SPDEF--;
											if (SPD > 1) SPD--;
											
											entityHere.getEntityData().func_74768_a("LMMLCM_ATK", ATK);
											entityHere.getEntityData().func_74768_a("LMMLCM_DEF", DEF);
											entityHere.getEntityData().func_74768_a("LMMLCM_SPATK", SPATK);
											entityHere.getEntityData().func_74768_a("LMMLCM_SPDEF", SPDEF);
											entityHere.getEntityData().func_74768_a("LMMLCM_SPD", SPD);
											
									
								
								}
								
							} else 
								{ 
									 //reset
									entityHere.getEntityData().func_74768_a("LMMLCM_ATK", 1);
									entityHere.getEntityData().func_74768_a("LMMLCM_DEF", 1);
									entityHere.getEntityData().func_74768_a("LMMLCM_SPATK", 1);
									entityHere.getEntityData().func_74768_a("LMMLCM_SPDEF", 1);
									entityHere.getEntityData().func_74768_a("LMMLCM_SPD", 1);
								}
							
							// The new level is stored only when the XP changed, and it becomes
							// oldLV on the next call.
							entityHere.getEntityData().func_74768_a("LMMLCM_LV", (LV));
							
							}
							
	 					// Written on every call, so the next comparison with oldXP uses this
	 					// call's XP even when the level code was skipped.
	 					entityHere.getEntityData().func_74776_a("LMMLCM_XP", XP); //sets the current xp
						
						}
					}
	}
}
