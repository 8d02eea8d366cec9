/*
 * Re-evaluates the attack target of an owned maid in a combat mode by scanning every loaded entity
 * in its world and ranking them by priority. Anything attacking the maid's owner comes first, then
 * anything attacking the maid, then a close current target that fights back. Only when the maid
 * has no live target does it look at the attackers or targets of allies. Choices go through
 * Helper.ApplyEnemy, and the maid's target is re-read on every step, so a change made for one
 * entity shapes the comparisons for the next. After the scan the target is cleared if it is the
 * owner, a pet of the same owner, a teammate without friendly fire, or more than 18 blocks away,
 * and a maid riding a dragon is dismounted.
 */
package com.BriroVia.LovingCrossoverMod.init.event;

import com.BriroVia.LovingCrossoverMod.util.Helper;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Holds no fields; its single static method works only on the entity and world passed in.
 */
public class MaidTargettingSystem
{
    /**
     * Each call makes one full pass over the world's loaded entity list, so its cost grows with
     * the number of loaded entities.
     */
    public static void MaidTargetChecker(Entity entityHere, World world)
    {
        entityHere = Helper.TheOGMaid(entityHere); //resolve the real maid behind this entity
        // All later checks use the resolved entity, not the one passed in; if it is not an
        // EntityLiving the call does nothing.
        if(entityHere instanceof EntityLiving)
        {
            EntityLiving entityHereL = (EntityLiving) entityHere; //cast as a living entity so we can work with it
            // Skips maids whose saved NBT text contains an empty OwnerUUID entry, so only maids
            // with an owner value are handled.
            if(!Helper.DoesEntityNBTContains(entityHereL, "OwnerUUID:\"\""))
            {
                // Writes the maid's full state into a fresh compound so Mode can be read; a
                // missing Mode key gives an empty string, which matches none of the modes below.
                NBTTagCompound nbttagcompound = entityHereL.func_189511_e(new NBTTagCompound());
                String mode = nbttagcompound.func_74779_i("Mode");
                // contains() is a substring test, so any mode name that includes one of these
                // words also qualifies.
                if(mode.contains("Fencer")||mode.contains("Archer")||mode.contains("Bloodsucker")) //only these combat modes get this targeting logic
                {
                        // The maid itself is also visited by this loop and goes through the same
                        // tests as any other entity.
                        for(Entity test : world.field_72996_f)
                        {
                            if(test instanceof EntityLiving)
                            {
                                EntityLiving testL = (EntityLiving) test; //L means living
                                // This check sits inside the loop, so a maid that is not an
                                // EntityTameable still scans every entity but never changes its
                                // target here.
                                if(entityHere instanceof EntityTameable)
                                {
                                    EntityTameable PetMaid = (EntityTameable) entityHere;

                                    // The owner may be null; each owner rule below tests
                                    // MasterofPet != null, so an ownerless maid skips those rules
                                    // but still reacts to entities attacking it.
                                    EntityLivingBase MasterofPet = PetMaid.func_70902_q(); //the owner of the maid
                                    // Distance is measured from the scanned entity to the maid;
                                    // entities 18 blocks or farther away are ignored for this
                                    // pass.
                                    if(test.func_70032_d(entityHere) < 18.0F) //only consider entities within 18 blocks
                                    {
                                        boolean checking = false; //true when the current target is missing or dead
                                        boolean NOcheck = false; //set once this entity has been handled

                                        // EntLAlly needs both a shared team and a non-null team on
                                        // the maid, so a maid without a team treats no one as an
                                        // ally here.
                                        boolean EntLAlly = entityHereL.func_184191_r(testL) && entityHereL.func_96124_cp()!= null; //same team as the maid
                                        if(entityHereL.func_70638_az()!= null) //null pointer anti crash check
                                        {

                                            checking =entityHereL.func_70638_az().field_70128_L || entityHereL.func_70638_az().func_110143_aJ() <= 0.0F; //0 hp checking
                                        }
                                        else
                                        {
                                            checking = true; //no target, free to pick a new one
                                        }

                                        // Stays false for a maid without a team; since EntLAlly is
                                        // then false too, the (!EntLAlly || friendlyfire) tests
                                        // below always pass for such a maid.
                                        boolean friendlyfire = false;
                                        if(entityHereL.func_96124_cp() != null)
                                        {
                                            friendlyfire = entityHereL.func_96124_cp().func_96665_g(); //team friendly fire setting
                                        }

                                        //priority target: anything attacking the master
                                        if(entityHereL.func_70638_az()!= testL && testL.func_70638_az() == MasterofPet && MasterofPet != null && (!EntLAlly || friendlyfire))
                                        {
                                            // Keeps one owner attacker from being swapped for
                                            // another; it stays false when the current target is
                                            // dead, missing or not an EntityLiving.
                                            boolean Priority = false; //is the current target already attacking the master?

                                            if(!checking)
                                            {
                                                if(entityHereL.func_70638_az() instanceof EntityLiving)
                                                {
                                                    EntityLiving EntHereLAttTar = (EntityLiving) entityHereL.func_70638_az();
                                                    Priority = EntHereLAttTar.func_70638_az() != null && EntHereLAttTar.func_70638_az() == MasterofPet && MasterofPet != null;
                                                }
                                            }
                                            
                                            
                                            if(!Priority) //if the current target is not attacking the master...
                                            {
                                            	Helper.ApplyEnemy(entityHereL,testL);  //...switch to this one
                                            }
                                            // Setting NOcheck here stops the lower rules from
                                            // judging this entity again, even when the current
                                            // target was kept.
                                            NOcheck = true;
                                        }
                                        
                                        
                                        // A missing target gets distance 1000 so any newcomer
                                        // counts as closer; e.g. a target at 10 blocks and an
                                        // attacker at 6 gives 10 > 6, which leads to a switch
                                        // below.
                                        float distanceOGtarget = entityHereL.func_70638_az() != null ? entityHereL.func_70638_az().func_70032_d(entityHereL) : 1000;
                                        float distanceNEWtarget = testL.func_70032_d(entityHereL);
                                       
                                        //second priority: entities targeting the maid
                                        if(testL.func_70638_az() == entityHereL && (!EntLAlly || friendlyfire) && !NOcheck)
                                        {
                                        //priority for stuff targeting me, but only if the attacker is not a team mate (unless ff is on)
                                            if(checking || testL.func_110143_aJ() <= 0.0F || testL.field_70128_L)
                                            {
                                            	Helper.ApplyEnemy(entityHereL,testL);
                                            }
                                            else if(distanceOGtarget > distanceNEWtarget) //switch if the new attacker is closer
                                            {
                                            	Helper.ApplyEnemy(entityHereL,testL);
                                            }
                                            NOcheck = true;
                                        }
                                        
                                        
                                        if(entityHereL.func_70638_az() instanceof EntityLiving && !NOcheck)
                                        {
                                            // Only sets NOcheck and never changes the target; its
                                            // effect is to keep the ally-help rules below from
                                            // running for this entity.
                                            NOcheck = (distanceOGtarget < distanceNEWtarget && ((EntityLiving)entityHereL.func_70638_az()).func_70638_az() == entityHereL && entityHereL.func_70638_az().func_110143_aJ() > 0.0F && !entityHereL.func_70638_az().field_70128_L); //keep the current target if it is closer, alive and attacking the maid
                                           
                                        }

                                        // checking was computed before any switch made for this
                                        // entity, so this branch runs only when the maid began
                                        // this step with a dead or missing target and the scanned
                                        // entity has a target of its own.
                                        if(testL.func_70638_az() != null && checking && !NOcheck) //no live target: help allies in combat
                                        {
                                            // Since checking is true here, this is the distance to
                                            // a dead or zero-health target if one is still set,
                                            // else 100; with no target, any entity within the
                                            // 18-block scan is closer than 100 and qualifies.
                                            float distEntHereLATKtarg = entityHereL.func_70638_az() != null && checking ? entityHereL.func_70032_d(entityHereL.func_70638_az()) : 100.0F; //high value indicates that we are far from the target
                                            EntityLivingBase testtarget = testL.func_70638_az();
                                            boolean Ok = true;
                                            if(Ok) //first: protect an ally
                                            {
                                                EntityTameable PotencialAlly = null;
                                                EntityLivingBase PotencialAllyMaster = null;
                                                // Rule one protects an ally: testtarget is what the
                                                // scanned entity is attacking, and it counts as an
                                                // ally if it is a pet of the same owner or a
                                                // teammate.
                                                if(testtarget instanceof EntityTameable) //it is tamed
                                                {
                                                    PotencialAlly = (EntityTameable) testtarget;
                                                    PotencialAllyMaster = PotencialAlly.func_70902_q();
                                                }
                                                // By operator precedence this reads (same non-null
                                                // owner) || same team as testtarget.
                                                if(PotencialAllyMaster != null && PotencialAllyMaster == MasterofPet && MasterofPet != null || entityHereL.func_184191_r(testtarget)) //if it is a pet of the same owner, or IS in the same team
                                                {
                                                    if(testL.func_110143_aJ() > 0.0F && distEntHereLATKtarg > entityHereL.func_70032_d(testL) )
                                                    {
                                                    	Helper.ApplyEnemy(entityHereL,testL); //target whoever attacks the ally
                                                    }
                                                    // Ok is cleared whenever the ally condition matched,
                                                    // even if the health or distance test failed, so the
                                                    // later rules skip this entity; the same holds for
                                                    // the other two rules.
                                                    Ok = false;
                                                }
                                            }
                                            
                                            if(Ok) //second: the attacker is an ally, so help it against its target
                                            {
                                                EntityTameable PotentialMaid = null;
                                                EntityLivingBase PotentialMaidMaster = null;
                                                if(testL instanceof EntityTameable)
                                                {
                                                    PotentialMaid = (EntityTameable) testL;
                                                    PotentialMaidMaster = PotentialMaid.func_70902_q();
                                                }
                                                
                                                // Rule two: the scanned entity itself is a pet of
                                                // the same owner or a teammate, so the maid joins
                                                // its fight against testtarget.
                                                if(PotentialMaidMaster != null && PotentialMaidMaster == MasterofPet && MasterofPet != null || EntLAlly)
                                                {
                                                    // testtarget is non-null because the branch entry
                                                    // required it, and the instanceof test guards the
                                                    // cast in the call below.
                                                    if(testtarget.func_110143_aJ() > 0.0F && distEntHereLATKtarg > entityHereL.func_70032_d(testtarget) && testtarget instanceof EntityLiving)
                                                    {
                                                    	Helper.ApplyEnemy(entityHereL,(EntityLiving) testtarget);
           
                                                    }
                                                    Ok = false;
                                                }
                                            }
                                            
                                            // The last resort leaves the ally decision to
                                            // Helper.CheckForAllyHelp and only runs for a maid
                                            // with an owner.
                                            if(MasterofPet != null && Ok)
                                            {
                                                if(Helper.CheckForAllyHelp(testL, entityHereL, MasterofPet, entityHereL))
                                                {
                                                    if(distEntHereLATKtarg > entityHereL.func_70032_d(testL) && testL.func_110143_aJ() > 0.0F)
                                                    {
                                                    	Helper.ApplyEnemy(entityHereL, testL); //go help your friend
                                                    }
                                                    Ok = false;
                                                }
                                            }
                                            
                                        }
                                    }
                                    
                                }
                            }
                        }
                        // Targeted is read once after the scan, so each check below tests this
                        // saved reference and several of them may clear the target in turn.
                        EntityLivingBase Targeted = entityHereL.func_70638_az();
                        if(Targeted != null)
                        {
                            if(entityHere instanceof EntityTameable) //never target the master or the master's pets
                            {
                                EntityTameable PetMaid = (EntityTameable) entityHere;
                                EntityLivingBase MasterofPet = PetMaid.func_70902_q();
                                if(Targeted == MasterofPet && MasterofPet !=null)
                                {
                                    entityHereL.func_70624_b(null);
                                }
                                if(Targeted instanceof EntityTameable)
                                {

                                    EntityTameable TargetPetMaid = (EntityTameable) Targeted;
                                    EntityLivingBase TargetMasterofPet = TargetPetMaid.func_70902_q();
                                    // Matches any pet that shares the maid's non-null owner.
                                    if(TargetMasterofPet != null && MasterofPet == TargetMasterofPet && MasterofPet !=null)
                                    {
                                        entityHereL.func_70624_b(null);
                                    }
                                }

                            }
                            if(Targeted.func_96124_cp() != null) //drop team mates unless friendly fire is on
                            {
                                boolean friendlyfire = Targeted.func_96124_cp().func_96665_g(); //team friendly fire setting
                                // The team test is made from the target's side and only when the
                                // target has a team.
                                if(Targeted.func_184191_r(entityHereL) && !friendlyfire)
                                {
                                    entityHereL.func_70624_b(null);
                                }
                            }

                            // Uses more than 18 while the scan used less than 18, so a target at
                            // exactly 18 blocks is kept but would not have been picked.
                            if(Targeted.func_70032_d(entityHereL) > 18.0F) //drop targets too far away
                            {
                                entityHereL.func_70624_b(null);
                            }
                        }

                        if(entityHereL.func_184218_aH())
                        {
                            Entity MountedEntity = entityHereL.func_184187_bx();
                            // Matches on the mount's toString text, so any mount whose description
                            // contains "dragon" or "Dragon" counts.
                            if(MountedEntity != null && (MountedEntity.toString().contains("dragon")||MountedEntity.toString().contains("Dragon"))) //maids don't ride dragons
                            {
                                entityHereL.func_184210_p(); //dismount
                            }
                        }
                }

            }
        }

    }
}
