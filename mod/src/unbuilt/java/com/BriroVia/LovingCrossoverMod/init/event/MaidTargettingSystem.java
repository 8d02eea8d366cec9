/*
 * Picks and drops attack targets for a living entity by scanning the world's entity list once per
 * call. For a tameable entity, each living entity within 18 goes through ordered rules. First it
 * defends the owner from its attackers, then fights back against its own attackers and keeps a
 * close current target; only when it has no live target does it help allies or pets of the same
 * owner. The NOcheck and Ok flags stop later rules once an earlier one has acted, and every switch
 * to a new target goes through Helper.ApplyEnemy. After the scan, targets that are invalid or out
 * of range are dropped, and a mount named like a dragon is left.
 */
package com.BriroVia.LovingCrossoverMod.init.event;

import com.BriroVia.LovingCrossoverMod.util.Helper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.world.World;

public class MaidTargettingSystem
{
	
  
	/**
	 * Does nothing unless entityHere is an EntityLiving. The owner-based rules also need
	 * EntityTameable, while the team, distance and mount checks after the loop apply to any living
	 * entity.
	 */
	public static void MaidTargetChecker(Entity entityHere, World world)
	{
		if (entityHere instanceof EntityLiving)
		{
				EntityLiving entityHereL = (EntityLiving) entityHere;
				
				for (Entity test : world.field_72996_f)
				{
					
					
					if (test instanceof EntityLiving)
					{
						EntityLiving testL =(EntityLiving) test;
						
						if (entityHere instanceof EntityTameable)
						{
							EntityTameable TAMED = (EntityTameable) entityHere;
							
							EntityLivingBase MasterofPet = TAMED.func_70902_q();
							
							// Uses the same 18 radius as the distance drop after the loop, so a
							// target picked here is not dropped straight away for range.
							if (test.func_70032_d(entityHere) < 18F)
							{
								// checking is true when there is no target, or the target is dead
								// or at zero health, meaning the entity is free for a new one.
								// NOcheck marks that a rule has already acted on this candidate.
								boolean checking = false;
								boolean NOcheck = false;
								boolean EntLAlly = entityHereL.func_184191_r(testL);
								
								if (entityHereL.func_70638_az() != null)
								{
									checking = entityHereL.func_70638_az().field_70128_L || entityHereL.func_70638_az().func_110143_aJ() <= 0;
								} else checking = true;
																
								
								
								// Only this entity's own team decides here. A candidate on the
								// same team passes the team-guarded rules only when that team
								// allows friendly fire.
								boolean friendlyfire = false;
								if (entityHereL.func_96124_cp() != null)
								{
									friendlyfire = entityHereL.func_96124_cp().func_96665_g();
								}
											
									// defend the master against mobs attacking it
									if ( entityHereL.func_70638_az() != testL && testL.func_70638_az() == MasterofPet && MasterofPet != null && (!EntLAlly || friendlyfire))
									{
										// A current target that is alive and is itself targeting
										// the owner keeps priority, so the entity does not swap
										// between two attackers of the owner.
										boolean Priority = false; 											
										
										if (!checking && entityHereL.func_70638_az() instanceof EntityLiving)
										{
											EntityLiving EntHereLAttTar = (EntityLiving) entityHereL.func_70638_az();
											Priority = (EntHereLAttTar.func_70638_az() != null && EntHereLAttTar.func_70638_az() == MasterofPet && MasterofPet != null);
										}
										if (!Priority) Helper.ApplyEnemy(entityHereL, testL);
										NOcheck = true;
									}
								
								
								// With no target, the distance is 1000, so any candidate counts as
								// closer.
								float distanceOGtarget = entityHereL.func_70638_az() != null ? entityHereL.func_70638_az().func_70032_d(entityHereL) : 1000F;
								float distanceNEWtarget = testL.func_70032_d(entityHereL);
								
								// fight back against mobs attacking this maid, switching only to a closer one while the current target is alive
								if (testL.func_70638_az() == entityHereL && (!EntLAlly || friendlyfire) && !NOcheck)
								{
									// When the current target and the attacker are both alive, the
									// switch happens only if the attacker is closer. For example,
									// a target at 10 and an attacker at 6 swaps, but an attacker
									// at 12 does not.
									if (!checking && testL.func_110143_aJ() > 0.0F && !testL.field_70128_L)
									{
										if (distanceOGtarget > distanceNEWtarget) Helper.ApplyEnemy(entityHereL, testL);
									} else Helper.ApplyEnemy(entityHereL, testL);
									NOcheck = true;
								}
								
								// keep the current target if it is closer, alive and attacking this maid
								if (entityHereL.func_70638_az() instanceof EntityLiving && !NOcheck)
								{									
									// Setting NOcheck here blocks the ally-help rules for this
									// candidate.
									NOcheck = (distanceOGtarget < distanceNEWtarget && ((EntityLiving) entityHereL.func_70638_az()).func_70638_az() == entityHereL && entityHereL.func_70638_az().func_110143_aJ() > 0.0F && !entityHereL.func_70638_az().field_70128_L );
								}
								
								
								if (testL.func_70638_az() != null && checking && !NOcheck) //checks if other entity also have a target
								{
									// The reach is 100 when there is no target; otherwise, since
									// checking is true, it is the distance to the dead or
									// zero-health target. Every help action below needs a
									// candidate closer than this.
									float distEntHereLATKtarg = 100F;
									if (entityHereL.func_70638_az() != null && checking) { distEntHereLATKtarg = entityHereL.func_70032_d(entityHereL.func_70638_az());}
									EntityLivingBase testtarget = testL.func_70638_az();
									// The first ally rule whose relation test matches clears Ok,
									// even if its distance or health check then stops the attack,
									// so the later rules are skipped.
									boolean Ok = true;
									
									if (Ok)
									{
										EntityTameable PotencialAlly = null;
										EntityLivingBase PotencialAllyMaster = null;
										if (testtarget instanceof EntityTameable)
										{
											PotencialAlly = (EntityTameable) testtarget;
											PotencialAllyMaster = PotencialAlly.func_70902_q();
										}
										
										// Matches when the candidate's target is a pet of the same
										// owner or is on this entity's team.
										if ((PotencialAllyMaster != null && PotencialAllyMaster == MasterofPet && MasterofPet != null ) || entityHereL.func_184191_r(testtarget))
										{
											// the other mob attacks an ally: attack it
											if (testL.func_110143_aJ() > 0.0F && distEntHereLATKtarg > entityHereL.func_70032_d(testL))
											{
												Helper.ApplyEnemy(entityHereL, testL);
											}
											Ok = false;
										}
									}
									
									if (Ok)
									{
										EntityTameable PotentialMaid = null;
										EntityLivingBase PotentialMaidMaster = null;
										if (testL instanceof EntityTameable)
										{
											PotentialMaid = (EntityTameable) testL;
											PotentialMaidMaster = PotentialMaid.func_70902_q();
										}
										// The candidate is itself a pet of the same owner or a
										// teammate, so its target is taken over. Only EntityLiving
										// targets can be passed on.
										if ((PotentialMaidMaster != null && PotentialMaidMaster == MasterofPet && MasterofPet != null ) || EntLAlly)
										{
											// the other mob is an ally: attack its target
											if (testtarget.func_110143_aJ() > 0.0F && distEntHereLATKtarg > entityHereL.func_70032_d(testtarget))
											{
												if (testtarget instanceof EntityLiving) Helper.ApplyEnemy(entityHereL, (EntityLiving) testtarget);
											}
											Ok = false;
										}
									}
									
									
									if (MasterofPet != null && Ok)
									{
										// This last rule needs an owner; Helper.CheckForAllyHelp
										// decides it from the candidate, this entity and the
										// owner.
										if ( Helper.CheckForAllyHelp (testL, entityHereL, MasterofPet, entityHereL))
										{
											
											if (distEntHereLATKtarg > entityHereL.func_70032_d(testL) && testL.func_110143_aJ() > 0.0F)
											{
												Helper.ApplyEnemy(entityHereL, testL);
											}
											Ok = false;
										}
									}
									
									
								}
								
								
							}
						}

					}
				}
				
				// drop targets that are the master, pets of the same master, teammates or too far away
				EntityLivingBase Targeted = entityHereL.func_70638_az();
				// Each check below tests the same Targeted reference, so clearing the target in
				// one check does not skip the rest.
				if (Targeted != null)
				{
					if (entityHere instanceof EntityTameable)
					{
						EntityTameable TAMED = (EntityTameable) entityHere;
						
						EntityLivingBase MasterofPet = TAMED.func_70902_q();
						if (Targeted == MasterofPet && MasterofPet != null)
						{
							entityHereL.func_70624_b(null);
						}
						
						if (Targeted instanceof EntityTameable)
						{
							EntityTameable TargetPetMaid = (EntityTameable) Targeted;
							EntityLivingBase TargetMasterofPet = TargetPetMaid.func_70902_q();
							if (TargetMasterofPet != null)
							{
								if ( MasterofPet == TargetMasterofPet && MasterofPet != null)
								{
									entityHereL.func_70624_b(null);
								}
							}
						}
					}
					// Here the target's own team decides, and a teammate target is dropped unless
					// that team allows friendly fire.
					if (Targeted.func_96124_cp() != null)
					{
						boolean friendlyfire = Targeted.func_96124_cp().func_96665_g();
					
						if (Targeted.func_184191_r(entityHereL) && !friendlyfire)
						{
							entityHereL.func_70624_b(null);
						}
					}
					
					// A target beyond 18 is dropped, matching the scan radius.
					if (Targeted.func_70032_d(entityHereL) > 18F)
					{
						entityHereL.func_70624_b(null);
					}
				}
				
				
				// never stay mounted on a dragon
				if (entityHereL.func_184218_aH())
				{
					Entity MountedEntity = entityHereL.func_184187_bx();
					if (MountedEntity != null)
					{
						// The mount is matched only by its toString text, in lower-case or
						// capitalised form.
						if (MountedEntity.toString().contains("dragon") || MountedEntity.toString().contains("Dragon"))
						{
							entityHereL.func_184210_p();
						}
					}
				}
				
		}
		
	}
	
}
