/*
 * Implements a healing staff for maid entities, run mostly from the per-tick item update, with a
 * charged beam on release and a targeted heal that a player can trigger. Each tick, a maid holding
 * it counts down a heal cooldown stored in its entity data. It then builds a list of allies,
 * either by an area scan or by picking the lowest-HP ally, and heals them after a short startup
 * count. With the field_185307_s enchantment, the stack's damage value becomes a rage meter: casts
 * drain it, and field_185296_A refills it while the staff is idle. When the meter reaches zero, a
 * cast sets lmmlcmRAGE to 40, which counts down to a single mass heal and a CustomExplosion. State
 * is split between the stack NBT (rage keys) and the holder's entity data (cooldown and startup
 * keys).
 */
package com.BriroVia.LovingCrossoverMod.objects.bows;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModEnchantments;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModPotions;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.objects.CustomExplosion;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityPriestBeamCast;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

public class PriestSepter extends MaidSepter 
{

	/**
	 * The name is used both as the func_77655_b key and as the registry name, and every
	 * construction adds one more entry to ModItems.ITEMS, so the constructor must run once per
	 * staff.
	 */
	public PriestSepter(String name) 
	{
		super();
		this.field_77777_bU = 1;
		this.func_77656_e(800);
		this.func_77655_b(name);
		this.setRegistryName(name);
		this.func_77637_a(CreativeTabs.field_78037_j);
		
		//Registers this item
		ModItems.ITEMS.add(this);
	}
	
	/**
	 * The lines shown depend on which enchantments are present. The short form only shows the
	 * SHIFT hint, and the inherited tooltip lines are appended after all of this method's lines.
	 */
	@Override
	@SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    {		
		if(EnchantmentHelper.func_77506_a(ModEnchantments.MAIDTACTICS, stack)<=0)
		{
			tooltip.add(TextFormatting.RED + "[ Usable by Maid Only ]");
			if(EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack)<=0)
			{
				tooltip.add(TextFormatting.DARK_GRAY + "Apply (" + ModEnchantments.MAIDTACTICS.func_77316_c(1) + ") enchantment if you wish to use it.");
			}
		}
		
		tooltip.add("UNBREAKABLE");
		tooltip.add(TextFormatting.YELLOW + "A Priest Weapon used to ease the soldiers pain.");
		tooltip.add(TextFormatting.RED + "Can be use for offence but its attack is very weak.");
		// Key codes 42 and 54 are the two LWJGL shift keys, and the details show while either one
		// is held. This reads the live keyboard, which is why the method is client-only.
		if(!Keyboard.isKeyDown(42) && !Keyboard.isKeyDown(54))
		{
			tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
		}
		else
		{
			tooltip.add(TextFormatting.YELLOW + "(" + Enchantments.field_185311_w.func_77316_c(1) +") grants this weapon new perks :");
			tooltip.add(TextFormatting.YELLOW + "   -Set ennemy targets on fire.");
			tooltip.add(TextFormatting.YELLOW + "   -Healed targets get fire resistance for 10 sec.");
			
			//RAGE Part
			if(EnchantmentHelper.func_77506_a(ModEnchantments.MAIDTACTICS, stack)<=0)
			{
				// The rage block is shown only when MAIDTACTICS is absent. When MAIDTACTICS is
				// present, the rage and radius lines are replaced by the single radius-heal line
				// further down, unless field_185312_x is present, in which case nothing is added.
				tooltip.add(TextFormatting.AQUA + "(" + Enchantments.field_185307_s.func_77316_c(1) + ") Grants this weapon the rage meter " + TextFormatting.RED + "[MAID ONLY]");
				tooltip.add(TextFormatting.AQUA + "   -Push all enemies that are too close.");
				tooltip.add(TextFormatting.AQUA + "   -Heal all allies of 50% of their maxHP.");
				tooltip.add(TextFormatting.AQUA + "   -Grants Resistance II to all allies.");
				tooltip.add(TextFormatting.AQUA + "   -Grants Absorbtion IV to all allies.");
				tooltip.add(TextFormatting.AQUA + "For 30 seconds.");
				
				// The radius-heal hint is offered only when neither field_185307_s nor
				// field_185312_x is present, because update() takes the radius path only when
				// field_185307_s is absent.
				if(EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack)<=0&&EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack)<=0)
				{
					tooltip.add(TextFormatting.BLUE + "(" + Enchantments.field_185296_A.func_77316_c(1) +") Grants Radius Heal if the rage meter is absent.");
				}
			}
			else if(EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack)>0)
			{
				
			}
			else
			{
				tooltip.add(TextFormatting.BLUE + "(" + Enchantments.field_185296_A.func_77316_c(1) +") Grants Radius Heal.");
			}
			
			// The piercing line is hidden once field_185296_A is present.
			if(EnchantmentHelper.func_77506_a(Enchantments.field_185296_A, stack)>0)
			{
				
			}
			else
			{
				tooltip.add(TextFormatting.DARK_BLUE + "(" + Enchantments.field_185312_x.func_77316_c(1) +") Grants projectile piercing.");
			}
			
			// The refill line is shown only for field_185307_s without field_185312_x.
			if(EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack)>0&&EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack)>0)
			{
				
			}
			else if(EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack)>0)
			{
				tooltip.add(TextFormatting.BLUE + "(" + Enchantments.field_185296_A.func_77316_c(1) +") Fills this weapon's rage meter while not using it.");
			}
			
			// Unlike the other perks, RAPIDCASTER is listed only once the stack already has it.
			if(EnchantmentHelper.func_77506_a(ModEnchantments.RAPIDCASTER, stack)>0)
			{
				tooltip.add(TextFormatting.GREEN + "(" + ModEnchantments.RAPIDCASTER.func_77316_c(1) +") this reduces the heal cooldown.");
			}
			
		}
		// The superclass lines come last, after everything above.
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
	
	/**
	 * Per-tick update, reached only when the holder is a living entity that is a maid or holds a
	 * MAIDTACTICS stack. The activation flags decide between two branches. One is the heal branch
	 * (active, maid, rage below 2), which spends the cooldown or runs the startup and heal. The
	 * other is the idle branch, which handles the rage setup, the meter refill and the rage
	 * countdown. The closing checks apply the full-meter sound, the rage effects and regeneration.
	 */
	public void func_77663_a(ItemStack itemhere, World world, Entity entity, int intelligence, boolean freakingflag)
    {
		// The tags are checked before func_77978_p() is read, so that nbt can be used without a
		// null check below.
		Helper.checkTags(itemhere);
		NBTTagCompound nbt = itemhere.func_77978_p();
		// The cooldown lives on the holder rather than the stack, so swapping staves does not
		// reset it.
		int HEALCOOLDOWN = entity.getEntityData().func_74762_e("lmmlcmHEALCOOLDOWN");
		//For healing
		int RAGEactive = nbt.func_74762_e("lmmlcmRAGE");
		// BREAKER is read once at the start of the tick, so the full-meter check near the end
		// still sees the old value on the tick when lmmlcmLIMITBREAK is first set.
		boolean BREAKER = nbt.func_74767_n("lmmlcmLIMITBREAK");
		
		boolean Unbreaking = EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, itemhere) > 0;
		// Maids are recognised by the leading characters of the entity's string form, which start
		// with the class name.
		boolean IsMaid = (entity+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['")||(entity+"").substring(0, 18).contains("EntityLittleMaid['");
		if(entity instanceof EntityLivingBase&&(IsMaid||EnchantmentHelper.func_77506_a(ModEnchantments.MAIDTACTICS, itemhere)>0))
		{
			//Healing code
			EntityLivingBase ent = ((EntityLivingBase)entity);
			boolean reset = false;
			boolean activation = false;
			// reset marks that the startup counter should be cleared whenever the heal branch is
			// not taken while the staff is held.
			if(ent.func_184614_ca()==itemhere)
			{
				activation = true;
				reset = true;
			}
			// Off hand counts only when the main-hand stack differs from func_184607_cu() or is
			// empty. A PRIEST_STAFF in the main hand cancels the off-hand activation.
			if(ent.func_184592_cb()==itemhere&&(ent.func_184607_cu()!=ent.func_184614_ca()||ent.func_184614_ca().func_190926_b()))
			{
				//Make sure Main hand and off hand are not the same, since main hand is prioritary.
				//We let the order main hand off hand so main hand override off hand if both are there.
				
				activation = true;
				
				if(ent.func_184614_ca().func_77973_b()!=ModItems.PRIEST_STAFF)
				{
					reset = true;
				}
				else
				{
					//Deactivate eventhough the itemhere is in the off hand because it IS in main hand
					//Otherwise OPstaff will not cancel Maidstuff in off hand because this would stay activated.
					activation = false;
				}
			}
			
			
			
			// This branch requires RAGEactive below 2, so during the countdown from 40 the idle
			// branch runs instead. Holders admitted only through MAIDTACTICS fail the maid test
			// here and always take the idle branch.
			if(RAGEactive<2&&activation&&((entity+"").substring(0, 18).contains("EntityLittleMaid['")||(entity+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['")))
			{
				// With a cooldown of 120, the heal branch spends 120 ticks decrementing before the
				// target search runs again.
				if(HEALCOOLDOWN<=0)
				{
					boolean mending = false;
					if(EnchantmentHelper.func_77506_a(Enchantments.field_185296_A, itemhere)>0&&EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, itemhere)<=0)
					{
						//Mending without unbreaking enables the radius heal.
						mending = true;
					}
					
					
					//Note a MaxHP Gap Check might be potentially needed to prevent usuless healing.
					List<EntityLivingBase> PotentialHealingTarget = new ArrayList<EntityLivingBase>();
					// An area scan runs for the radius heal, which needs field_185296_A without
					// field_185307_s, and also for the rage blessing when RAGEactive is 1. It
					// walks every entity in field_72996_f and keeps allies closer than 5 blocks.
					if(mending&&!Unbreaking||RAGEactive==1)
					{
						for(Entity potentialHeal:world.field_72996_f)
						{
							if(potentialHeal instanceof EntityLivingBase&&entity instanceof EntityLivingBase)
							{
								EntityLivingBase targetofHealing = (EntityLivingBase)potentialHeal;
								EntityLivingBase Healer = (EntityLivingBase)entity;
								boolean MasterIsTheSame = Helper.IsSameMaster(targetofHealing, Healer);
								EntityLivingBase Master = null;
								if(entity instanceof EntityTameable)
								{
									EntityTameable pet = (EntityTameable) entity;
									Master =  pet.func_70902_q();
								}
								else
								{
									// A non-tameable holder falls back to Helper.TheOGMaid to find
									// the owner. If that returns null, the holder itself is
									// tested.
									Entity OGMaid = Helper.TheOGMaid(entity)!=null?Helper.TheOGMaid(entity):entity;
									if(OGMaid instanceof EntityTameable)
									{
										EntityTameable pet = (EntityTameable) OGMaid;
										Master =  pet.func_70902_q();
									}
								}
								boolean IsMaidEnemey = Helper.CheckForAllyHelp(targetofHealing, Healer, Master, Helper.TheOGMaid(entity));
								
								//Only heal entities sharing the master or the team, or the master itself.
								if((MasterIsTheSame||(Healer.func_184191_r(targetofHealing)&&Healer.func_96124_cp()!=null)||(Master!=null&&Master==targetofHealing)))
								{
									// During the rage blessing, allies at full health are kept as
									// well, because the blessing also applies buffs.
									boolean needHeal = RAGEactive==1?true: (targetofHealing.func_110143_aJ()<targetofHealing.func_110138_aP());
									if(!IsMaidEnemey&&targetofHealing.func_70032_d(Healer)<5&&needHeal)
									{
										
										PotentialHealingTarget.add(targetofHealing);
									}
								}
							}
						}
					}
					
					EntityLivingBase pseudoTarget = null;
					// The single-target path is used when the radius heal is off. It adds only the
					// lowest-HP ally, and only when there is no rage, because the rage blessing
					// relies on the scan above.
					if(!mending||Unbreaking)
					{
						if(RAGEactive<1)
						{
							//This will check the lowest HP target in range.
							pseudoTarget = CheckLowestHP(ent);
							if(pseudoTarget!=null)
							{
								PotentialHealingTarget.add(pseudoTarget);
							}
						}
						else
						{
							//RAGE HEALS DON'T NEED LOWEST HP CHECK.
							//It will heal EVERYONE.
						}
					}
					
					// Sounds play at the chosen single target, or at the healer for area and rage
					// heals.
					EntityLivingBase Playsound = pseudoTarget==null?ent:pseudoTarget;
					
					if(!PotentialHealingTarget.isEmpty()&&entity instanceof EntityLivingBase)
					{
						// The startup counter is absent at first and reads 0. It is raised by one
						// per tick with targets, so the cast sound plays on the tick reading 1 and
						// the heal fires on the tick reading 13, which is the fourteenth tick.
						int HEALSTARTUP = entity.getEntityData().func_74762_e("lmmlcmHEALSTARTUP");
						if(HEALSTARTUP==1)
						{
							//1 tick only
							world.func_184148_a((EntityPlayer)null, entity.field_70165_t, entity.field_70163_u+0, entity.field_70161_v, ModSounds.KH_HEAL_CAST, SoundCategory.PLAYERS, 0.5F, 1.0F);
						}
						
						if(HEALSTARTUP>12)
						{
							// Example: with a scale of 10, LMMLCM_SPATK of 5, no boost and a
							// field_185309_u level of 2, the power is 2 + 0.2·5 = 3, then 3 + 2·1
							// = 5.
							Float userSPATK = 2.0F;
							boolean IsOKMaid = ((entity+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['")||(entity+"").substring(0, 18).contains("EntityLittleMaid['"));
							
							if(IsOKMaid)
							{
								//Stat increase
								userSPATK += (Main.cfg_MaidsHealingScale/50f) * entity.getEntityData().func_74762_e("LMMLCM_SPATK");
							}
							
							// The boost multiplies the sum so far, scaled by scale/10 times the
							// amplifier plus one. A scale below 10 can therefore lower the power.
							if(ent.func_70644_a(ModPotions.SPC_ATK_BOOST))
							{
								userSPATK *= (Main.cfg_MaidsHealingScale/10f) * (ent.func_70660_b(ModPotions.SPC_ATK_BOOST).func_76458_c()+1);
							}
							
							int j = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, itemhere);
							userSPATK += (j*(Main.cfg_MaidsHealingScale/10f));
							
							// The base cooldown is 120 ticks, and particleLV is the count passed
							// to the totem particle burst.
							int healcooldown = 120;
							
							int particleLV = 10;
							
							// The strong sound and the 25-particle burst are chosen from the
							// undivided power (12 or more) or from rage, before the power is split
							// among the targets.
							if(userSPATK<12&&RAGEactive<1)
							{
								//Weak heal sound below the cap
								world.func_184148_a((EntityPlayer)null, Playsound.field_70165_t, Playsound.field_70163_u+0, Playsound.field_70161_v, ModSounds.KH_HEAL_CASTGET, SoundCategory.PLAYERS, 0.6F, 1.0F);
							}
							else
							{
								particleLV += 15;
								world.func_184148_a((EntityPlayer)null, Playsound.field_70165_t, Playsound.field_70163_u+0, Playsound.field_70161_v, ModSounds.KH_HEAL_CASTGET_STRONG, SoundCategory.PLAYERS, 1.0F, 1.0F);
							}
							
							//MASS division
							userSPATK = userSPATK/PotentialHealingTarget.size();
							// The power is already divided by the list size. For example, 5 power
							// over 2 targets gives 2.5 each, while the rage blessing ignores the
							// power and heals half of max HP.
							for(EntityLivingBase Healed : PotentialHealingTarget)
							{
								// Healing and spawning happen only on the server. Targets that
								// died earlier in the same loop are skipped.
								if (!world.field_72995_K&&!Healed.field_70128_L&&Healed.func_110143_aJ()>0)
				                {	
									//Code used to spawn XP
				                	Entity entityToSpawn = (Entity) new EntityXPOrb(world, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 10);
				                    // One XP orb of value 10 spawns at the healer for each target
				                    // healed.
				                    if (entityToSpawn != null)
				                    {
				                    	entityToSpawn.func_70012_b(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, world.field_73012_v.nextFloat() * 360.0F, 0.0F);
				                        world.func_72838_d(entityToSpawn);
				                    }
									
					                if(entity.field_70170_p instanceof WorldServer)
					                {
					                	//Server side
					                	((WorldServer)entity.field_70170_p).func_180505_a(EnumParticleTypes.TOTEM, true, Healed.field_70165_t, Healed.field_70163_u + (double)Healed.field_70131_O, Healed.field_70161_v, particleLV, 0.4, 0.4, 0.4, 0.05, new int[0]);
					                	if(RAGEactive==1)
					                	{
					                		((WorldServer)entity.field_70170_p).func_180505_a(EnumParticleTypes.END_ROD, true, Healed.field_70165_t, Healed.field_70163_u + (double)Healed.field_70131_O, Healed.field_70161_v, particleLV, 0.4, 0.4, 0.4, 0.05, new int[0]);
					                	}
					                }
									
					                // The field_76426_n effect runs for 200 ticks, which is 10
					                // seconds, matching the tooltip.
					                if(EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, itemhere)>0)
	                        		{
	                        			Healed.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 200, 0, false, true));
	                        		}
					                
					                if(RAGEactive==1)
					                {
					                	//RAGE BLESSING heals half the max HP and grants resistance II and absorption IV for 30 sec
					                	Healed.func_70691_i(Healed.func_110138_aP()/2);
					                	Healed.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 20*30*1, 1, false, true));
					                	Healed.func_70690_d(new PotionEffect(MobEffects.field_76444_x, 20*30*1, 3, false, true));
					                }
					                else
					                {
					                	
					                	Healed.func_70691_i(userSPATK);
					                }
				                }
							}
							
							//THE FOLLOWING DO NOT NEED TO BE IN AN ARRAY.
							
							if(EnchantmentHelper.func_77506_a(ModEnchantments.RAPIDCASTER, itemhere)>1)
							{
								// The int compound assignment truncates the result. Level 2 gives
								// 120·0.64 = 76.8, stored as 76, and level 3 gives 61. Level 1 is
								// excluded by the test above and keeps 120.
								healcooldown *= (Math.pow(0.8, EnchantmentHelper.func_77506_a(ModEnchantments.RAPIDCASTER, itemhere)));
							}
							
							// The blessing ends the rage: the meter flags are cleared and the
							// stack is set to func_77958_k() − 1, so the meter starts almost empty
							// and must be charged again.
							if(RAGEactive == 1)
							{
								nbt.func_74757_a("lmmlcmRAGEmax", false);
								nbt.func_74768_a("lmmlcmRAGE", 0);
								
								//Weapon Damage
								itemhere.func_77964_b(itemhere.func_77958_k() - 1);
								
								// The explosion is centred on the healer, with the healer as both
								// the source and the exploder, and uses the PriestRAGEMagic mode
								// for both parts.
								CustomExplosion kaboom = new CustomExplosion(world, ent, ent, ent.field_70165_t, ent.field_70163_u, ent.field_70161_v, 6F, 0, true, false, true, false, false, false, null);
								kaboom.ExplosionPartA("PriestRAGEMagic");
								kaboom.ExplosionPartB(false, "PriestRAGEMagic");
							}
							
							// The cooldown is set and the startup counter removed together, so the
							// next heal waits out the cooldown and then a fresh startup.
							entity.getEntityData().func_74768_a("lmmlcmHEALCOOLDOWN", healcooldown);
							entity.getEntityData().func_82580_o("lmmlcmHEALSTARTUP");
						}
						else
						{
							// The startup counter advances only while targets exist. When there
							// are no targets, it is removed, so an interrupted startup starts over
							// from zero.
							entity.getEntityData().func_74768_a("lmmlcmHEALSTARTUP", HEALSTARTUP + 1);
						}
					}
					else
					{
						//Reset if no valid target are found.
						entity.getEntityData().func_82580_o("lmmlcmHEALSTARTUP");
					}
		
				}
				else
				{
					// The cooldown is spent only while the heal branch is active. An idle or
					// stowed staff leaves it frozen.
					entity.getEntityData().func_74768_a("lmmlcmHEALCOOLDOWN", HEALCOOLDOWN-1);
				}
			}
			else
			{
				// Clearing the counter here makes a countdown or disqualified tick cancel a heal
				// that is part-way through its startup.
				if(reset)
				{
					entity.getEntityData().func_82580_o("lmmlcmHEALSTARTUP");
				}
				
				if(Unbreaking)
				{
					// On the first tick with field_185307_s, the meter is set to func_77958_k(),
					// which is empty, and the flags are initialised. lmmlcmLIMITBREAK keeps this
					// from repeating.
					if(!BREAKER)
					{
						//This will reset EVERYTHING.
						itemhere.func_77964_b(itemhere.func_77958_k());
						nbt.func_74757_a("lmmlcmLIMITBREAK", true);
						nbt.func_74757_a("lmmlcmRAGEmax", false);
						nbt.func_74768_a("lmmlcmRAGE", 0);
					}
					
					
					
					// While the staff is not the item in use, field_185296_A refills the meter by
					// 2 per tick here. With RAGEactive at 0, the check near the end removes
					// another 2.
					if(EnchantmentHelper.func_77506_a(Enchantments.field_185296_A, itemhere) > 0&&itemhere!=ent.func_184607_cu())
					{
						//Meant to handle the heal part and not the rage part.
						//Rage part will resolve itself.
						itemhere.func_77964_b(itemhere.func_77952_i()-2);
					}
					
					// The countdown from 40 to 1 runs only while field_185307_s is present. When
					// it reaches 1, the next active tick takes the heal branch with RAGEactive
					// equal to 1.
					if(RAGEactive>1)
					{	
						nbt.func_74768_a("lmmlcmRAGE", RAGEactive-1);
					}
					
				}
			}
			

			// This check fires once per fill: the sound plays when the meter reaches zero, and
			// lmmlcmRAGEmax then blocks repeats until the blessing or a reset clears it.
			if(!nbt.func_74767_n("lmmlcmRAGEmax")&&itemhere.func_77952_i()==0&&BREAKER)
			{
                world.func_184148_a((EntityPlayer) null, ent.field_70165_t, ent.field_70163_u, ent.field_70161_v, ModSounds.TOUHOU_RAGEFULL, SoundCategory.PLAYERS, 1.0F, 1.0F);
                
                //lmmlcmLIMITBREAK is used to check if unbreaking was present
                nbt.func_74757_a("lmmlcmRAGEmax", true);
			}
			// These effects are given 10-tick durations and reapplied every tick, so they lapse
			// shortly after rage ends or the staff leaves the main hand.
			if(RAGEactive!=0&&(((entity+"").substring(0, 18).contains("EntityLittleMaid['")||(entity+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['")||Main.cfg_AllowPlayerToUseMaidStuff)&&itemhere==ent.func_184614_ca()))
			{
				ent.func_70690_d(new PotionEffect(MobEffects.field_188423_x, 10, 0, false, false));
				
				ent.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 10, 0, false, false));
				
				ent.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 10, 255, false, false));
			}
			
			// The 60-tick regeneration is refreshed every tick while the staff is in either hand,
			// so it never runs out while held.
			if(EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, itemhere)>0&&(ent.func_184614_ca()==itemhere||ent.func_184592_cb()==itemhere))
			{
				//Regeneration lv 1
				ent.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 60, 0, false, false));
			}
						
			// Example: a meter at 10 with RAGEactive at 0 and the staff idle goes to 6 in one
			// tick, with 2 removed here and 2 in the idle branch.
			if(RAGEactive==0&&itemhere.func_77952_i()!=0&&EnchantmentHelper.func_77506_a(Enchantments.field_185296_A, itemhere) > 0&&itemhere!=ent.func_184607_cu())
			{
				if(EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, itemhere) > 0)
				{
					//With unbreaking, mending fills the rage meter while the staff is not in use.
					itemhere.func_77964_b(itemhere.func_77952_i()-2);
				}
			}
			
		}
    }
	
	/**
	 * The search starts from the user when the user is hurt, then checks nearby living entities
	 * that qualify as allies. It returns the one with the lowest health percentage, or null when
	 * no candidate is below full health.
	 */
	private EntityLivingBase CheckLowestHP(EntityLivingBase User)
	{
		EntityLivingBase target = null;
		if(User.func_110143_aJ()<User.func_110138_aP())
		{
			target = User;
		}

    	float MaidCheck = 3.5f;
    	
    	//Add a check for Maid/Mob? This would be so that we don't get a false positive
    	List<Entity> Maidlist;
        float f = MaidCheck;
        // The box extends fe3 + 1 = 8 blocks in every direction and is floored to whole blocks.
        // For example, x = 10.5 gives floor(2.5) = 2 up to floor(18.5) = 18.
        float fe3 = f * 2.0f;
        AxisAlignedBB Maidbox;
        int ke2;
        int le1;
        int ie2;
        int ie1;
        int je2;
        int je1;
        ke2 = MathHelper.func_76128_c(User.field_70165_t - (double)fe3 - 1.0D);
        le1 = MathHelper.func_76128_c(User.field_70165_t + (double)fe3 + 1.0D);
        ie2 = MathHelper.func_76128_c(User.field_70163_u - (double)fe3 - 1.0D);
        ie1 = MathHelper.func_76128_c(User.field_70163_u + (double)fe3 + 1.0D);
        je2 = MathHelper.func_76128_c(User.field_70161_v - (double)fe3 - 1.0D);
        je1 = MathHelper.func_76128_c(User.field_70161_v + (double)fe3 + 1.0D);
                
        Maidbox = new AxisAlignedBB(ke2, ie2, je2, le1, ie1, je1);
        
        // The user is passed as the entity to exclude, so the user can only be chosen through the
        // initial health check.
        Maidlist = User.field_70170_p.func_72839_b(User, Maidbox);
        
        for(int ke = 0; ke < Maidlist.size(); ke++)
        {    
        	Entity targeted = Maidlist.get(ke);
        	if(targeted instanceof EntityLivingBase)
        	{
        		EntityLivingBase testent = (EntityLivingBase)targeted;
            	//Do not grant BUFF to enemies
        		
        		boolean canheal = false;
        		
            	// An ally is a pet owned by the user, or a pet sharing the user's non-null owner.
            	if(testent instanceof EntityTameable)
            	{
                	EntityTameable pet = (EntityTameable)testent;
                	if(pet.func_70902_q()==User)
                	{
                		canheal = true;
                	}
                	else if(User instanceof EntityTameable)
                	{
                		EntityTameable UserMaid = (EntityTameable)User;
                		if(pet.func_70902_q() == UserMaid.func_70902_q() && UserMaid.func_70902_q() != null)
                		{
                			canheal = true;
                		}
                	}
            	}
            	
            	if(testent.func_184191_r(User))
            	{
            		canheal = true;
            	}
            	// The owner player qualifies when the string form starts with EntityPlayerMP['.
            	if(((testent+"").substring(0, 16).contains("EntityPlayerMP['"))&&User instanceof EntityTameable)
            	{
            		//IF Maid is commanded by Owner, get their buff as well even our of vision
            		EntityTameable UserMaid = (EntityTameable)User;
                	if(testent == UserMaid.func_70902_q() && UserMaid.func_70902_q() != null)
                	{
                		canheal = true;
                	}
            	}

            	if(testent instanceof EntityVillager)
            	{
            		canheal = true;
            	}
            	
            	// Blacklisted classes skip only the NBT owner test, so they can still qualify
            	// through the rules above.
            	boolean NO = false;
            	for(String Unauthorized: Main.cfg_GatheringWandBlackList)
            	{
            		//Disabled Items for gathering wand!
                	if(testent.getClass().toString().contains(Unauthorized))
                	{
                		NO=true;
                	}
            	}
            	if(!NO)
            	{
            		// The owner is found by splitting the saved NBT text on commas and taking the
            		// part after the first colon of the element containing OwnerUUID. An empty
            		// result means the entity has no owner.
            		NBTTagCompound nbttagcompound = testent.func_189511_e(new NBTTagCompound());	
                    String EntData = nbttagcompound.toString();
                    String[] MaidData = EntData.split(",");
                    
                    String MaidOwner = "";
                    for(int k=0; k<MaidData.length;k++)
                    {
                    	if(MaidData[k].contains("OwnerUUID"))
                    	{
                    		String[] MaidLVL = MaidData[k].split(":");
                    		MaidOwner = MaidLVL[1];
                    	}
                    }
                    if(!MaidOwner.isEmpty())
                    {
                    	//Empty = wild entity.
                    	if(MaidOwner.contains(User.func_110124_au()+""))
                    	{
                    		canheal = true;
                    	}
                    	else if(User instanceof EntityTameable)
                		{
                    		EntityTameable UserMaid = (EntityTameable)User;
                    		if(!MaidOwner.isEmpty())
                    		{
                    			if(UserMaid.func_70902_q() != null&&MaidOwner.contains(UserMaid.func_70902_q().func_110124_au()+""))
                        		{
                        			canheal = true;
                        		}
                    		}
                		}
                    }
            	}

            	if(canheal)
            	{
            		//Compare health percentages
            		float hpUser = 100;
            		// The baseline is 100% when no target exists, so an ally at full health is
            		// never chosen over no target.
            		if(target!=null)
            		{
            			hpUser = 100*target.func_110143_aJ()/target.func_110138_aP();
            		}
            		float hpNEWTarget = 100*testent.func_110143_aJ()/testent.func_110138_aP();
            		// Example: with the current target at 50%, a candidate at 30% replaces it,
            		// while a candidate at 50% does not, so ties keep the earlier entity.
            		if(hpNEWTarget>=0&&(hpNEWTarget<hpUser||hpUser<=0))
            		{
            			//Security since target might die
                		target = testent;
            		}
            	}
        	}
        }
		
		return target;
	}
	
	/**
	 * Fires the charged beam on release. With field_185307_s, each shot drains the rage meter, and
	 * a release when the meter is already at zero starts the rage countdown instead.
	 */
	@Override
	public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft)
    {	
		// Entities whose string form names the MpServer world are skipped, so only the server-side
		// copy fires.
		boolean worldOk = (entityLiving+"").contains(", l='MpServer',");
		if (entityLiving instanceof EntityLivingBase&&!worldOk)
		{
			
			Helper.checkTags(stack);
			NBTTagCompound nbt = stack.func_77978_p();
			int RAGEactive = nbt.func_74762_e("lmmlcmRAGE");
			
			EntityLivingBase Masta = null;
			boolean flag = false;
			if (entityLiving instanceof EntityTameable) {
				EntityTameable DaMaid = (EntityTameable) entityLiving;
				Masta = DaMaid.func_70902_q();
			} else if (entityLiving instanceof EntityPlayer) {
				EntityPlayer PlayMaster = (EntityPlayer) entityLiving;
				flag = PlayMaster.field_71075_bZ.field_75098_d;

				//flag when the septer is used by a player in creative
			}
			
			// i is the number of ticks the staff was charged, and func_185059_b turns it into the
			// charge f. Releases with f below 0.1 do nothing.
			int i = this.func_77626_a(stack) - timeLeft;
			// This test also accepts EntityPlayerMP holders, unlike the maid tests in the update.
			boolean IsMPMaid = ((entityLiving+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['")||(entityLiving+"").substring(0, 16).contains("EntityPlayerMP['"));
			if(RAGEactive==0&&IsMPMaid)
			{
				float f = func_185059_b(i);

	            if ((double)f >= 0.1D)
	            {
	            	if(!worldIn.field_72995_K)
	            	{		
	            		boolean Flame = false;
	                    if (EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, stack) > 0)
	                    {
	                    	Flame = true;
	                    }
	                    
	            		boolean Infinity = false;
	                    if (EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) > 0)
	                    {
	                    	Infinity = true;
	                    }
	                    
	            		// Charge scales the beam. For example, f = 1 gives 2.0 as the first float
	            		// and (int)20 as the int argument.
	            		EntityPriestBeamCast beam = new EntityPriestBeamCast(worldIn, entityLiving, f * 2.0F, 1.0F, 0.01F, (int)(f * 20), Flame, Infinity);
	            		beam.setAim(entityLiving, entityLiving.field_70125_A, entityLiving.field_70177_z, 0.0F, 1.0F, 0.5F, false);
	            		
	            		// Example: a field_185309_u level of 3 adds 3·0.5 + 0.5 = 2.0 to the beam
	            		// damage.
	            		int j = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack);
	                    if (j > 0)
	                    {
	                    	beam.setDamage(beam.getDamage() + (double)j * 0.5D + 0.5D);
	                    }
	                    
	                    // k is incremented before the test, so the knockback is always the level
	                    // plus one, which is at least 1.
	                    int k = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, stack);
	                    ++k;
	                    if (k > 0)
	                    {
	                    	beam.setKnockbackStrength(k);
	                    }
	                    
	                    worldIn.func_72838_d(beam);
	                    
	                    worldIn.func_184148_a((EntityPlayer)null, entityLiving.field_70165_t, entityLiving.field_70163_u+0, entityLiving.field_70161_v, ModSounds.DB_PRIESTCAST_BASE, SoundCategory.MASTER, 0.2F, 1.0F);
		            	
	                    //Unbreaking: start the rage when the meter is full, otherwise charge it
		            	if(EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 0)
		            	{
		            		// A release with the meter at zero starts the 40-tick countdown. The
		            		// meter itself is reset later by the blessing.
		            		if(stack.func_77952_i() == 0)
		            		{
		            			worldIn.func_184148_a(null, entityLiving.field_70165_t, entityLiving.field_70163_u+0, entityLiving.field_70161_v, ModSounds.TOUHOU_SPELLCARD, SoundCategory.PLAYERS, 1.0F, 1.0F); 
		            			
		            			nbt.func_74768_a("lmmlcmRAGE", 40);
		            		}
		            		else if(stack.func_77952_i() > 0)
		            		{
		            			// Each shot removes 50 + 10·level and clamps at 0. At level 1 that
		            			// is 60 per shot, for example 130, then 70, then 10, then 0.
		            			stack.func_77964_b( stack.func_77952_i() - (50+10*EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack)));
		            			if(stack.func_77952_i() < 0)
		            			{
		            				stack.func_77964_b( 0);
		            			}
		            		}
		            	}
	            	}
	            }
			}
		}
    }
	
	/**
	 * Player-triggered heal on the entity under the crosshair, limited by the same entity-data
	 * cooldown as the update. The heal is not applied here: only the startup and power values are
	 * stored on the target. It returns true in every path.
	 */
	@Override
	public boolean SpecialAction(EntityPlayer playerIn, ItemStack itemhere)
    {
		boolean WasHealed = false;

		Helper.checkTags(itemhere);

		int HEALCOOLDOWN = playerIn.getEntityData().func_74762_e("lmmlcmHEALCOOLDOWN");
		if(HEALCOOLDOWN<=0)
		{
			RayTraceResult playerLook;
			// An 80-block pick through Helper. It proceeds only when func_178782_a() is null and
			// an entity was hit.
			playerLook = Helper.getMouseOverExtended(80F, playerIn, playerIn, 0.0D, false, (EntityLivingBase)null, false);
			if(playerLook!=null&&playerLook.func_178782_a()==null)
			{
				if(playerLook.field_72308_g!=null)
				{
					Entity target = playerLook.field_72308_g;
					boolean tpok = false;
					
					
					// The player's own maid qualifies only when the player's UUID string contains
					// the maid's func_184753_b() value and func_70093_af() holds.
					if(target instanceof EntityTameable&&(playerIn.func_110124_au()+"").contains(((EntityTameable)target).func_184753_b()+"")&&playerIn.func_70093_af())
					{
						boolean isMaid = (target+"").substring(0, 18).contains("EntityLittleMaid['")||(target+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['");
						if(isMaid)
						{
							tpok = true;
						}
					}
					
					
					// Player targets whose string forms start with EntityPlayerMP or
					// EntityPlayerSP skip the owner parsing, as do targets that already qualified.
					if(!target.toString().substring(0, 18).contains("EntityPlayerMP['")&&!target.toString().substring(0, 18).contains("EntityPlayerSP['")&&!tpok)
					{
						boolean NO = false;
						for(String Unauthorized: Main.cfg_GatheringWandBlackList)
						{
							//Disabled Items for gathering wand!
	                    	if(target.getClass().toString().contains(Unauthorized))
	                    	{
	                    		NO=true;
	                    	}
						}
						if(!NO)
						{
							// Same OwnerUUID text parsing as CheckLowestHP, matched here against
							// the player's UUID.
							NBTTagCompound nbttagcompound = target.func_189511_e(new NBTTagCompound());	
				    		String EntData = nbttagcompound.toString();
				    		String[] MaidData = EntData.split(",");
				    		
				    		String MaidOwner = "";
				    		for(int k=0; k<MaidData.length;k++)
				    		{
				    			if(MaidData[k].contains("OwnerUUID"))
				    			{
				    				String[] MaidLVL = MaidData[k].split(":");
				    				MaidOwner = MaidLVL[1];
				    				
				    			}
				    		}
				    		
				    		if(!MaidOwner.isEmpty())
				    		{
				    			//Empty = wild entity.
				    			if(MaidOwner.contains(playerIn.func_110124_au()+""))
				    			{
				    				tpok=true;
				    			}
				    		}
				    }
				}	
					// Team members and villagers qualify even when they are players.
					if(target.func_184191_r(playerIn)||target instanceof EntityVillager)
					{
						tpok=true;
					}

					
					if(tpok)
					{
						if(target instanceof EntityLivingBase)
						{
							EntityLivingBase healtarget = (EntityLivingBase)target;
							// Only a hurt living target triggers the sound, the stored values and
							// the cooldown. Otherwise the cooldown is left untouched.
							if(healtarget.func_110138_aP()>healtarget.func_110143_aJ())
							{
								playerIn.field_70170_p.func_184148_a((EntityPlayer)null, playerIn.field_70165_t, playerIn.field_70163_u+0, playerIn.field_70161_v, ModSounds.KH_HEAL_CAST, SoundCategory.PLAYERS, 0.5F, 1.0F);
								
								//Stat increase
								Float userSPATK = 2.0F;
								boolean IsOKMaid = ((playerIn+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['")||(playerIn+"").substring(0, 18).contains("EntityLittleMaid['"));
								if(IsOKMaid)
								{
									userSPATK += 0.5f * playerIn.getEntityData().func_74762_e("LMMLCM_SPATK");
								}
								
								if(playerIn.func_70644_a(ModPotions.SPC_ATK_BOOST))
								{
									// This path uses fixed factors of 0.5 and 1.15 instead of the
									// cfg_MaidsHealingScale terms used in the update.
									userSPATK *= 1.15f * (playerIn.func_70660_b(ModPotions.SPC_ATK_BOOST).func_76458_c()+1);
								}
								
								int j = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, itemhere);
								userSPATK += (j*(Main.cfg_MaidsHealingScale/10f));
								
								if(EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, itemhere) > 0)
		                        {
									healtarget.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 200, 0, false, false));
		                        } 
								
								// The keys lmmlcmHealStartUp and lmmlcmHealPower differ in case
								// from the holder keys used by the update, so they do not touch
								// the maid startup counter.
								healtarget.getEntityData().func_74768_a("lmmlcmHealStartUp", 12);
								healtarget.getEntityData().func_74776_a("lmmlcmHealPower", userSPATK);
								
								int healcooldown = 120;
								
								if (EnchantmentHelper.func_77506_a(ModEnchantments.RAPIDCASTER, itemhere )>1)
								{
									healcooldown *= (Math.pow(0.8, EnchantmentHelper.func_77506_a(ModEnchantments.RAPIDCASTER, itemhere)));
								}
								
								// The cooldown is stored on the player and follows the same
								// RAPIDCASTER reduction as the update.
								playerIn.getEntityData().func_74768_a("lmmlcmHEALCOOLDOWN", healcooldown);
							}
						}
					}
				}
			}
		}
		
		return !WasHealed;
    }	
}
