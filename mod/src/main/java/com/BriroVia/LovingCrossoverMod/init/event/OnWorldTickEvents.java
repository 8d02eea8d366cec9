/*
 * Runs per-entity bookkeeping at the end of every world tick. For each loaded entity it ages or
 * removes some kinds of entities, counts down and clears timers kept as string keys in each
 * entity's custom data, applies delayed heals, and steers maid entities' targets and positions
 * relative to their owners. onThisWorldTick is the entry point. It hands every living entity to
 * TimedNonEffect and DoHealingProcedures, and hands entities whose string form marks them as maids
 * to MaidOnWorldTick. State carries from tick to tick only through those data keys and the Main
 * config values they read. The instance methods at the end are separate inventory and recoil
 * helpers.
 */
package com.BriroVia.LovingCrossoverMod.init.event;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModPotions;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityHookshotHead;
import com.BriroVia.LovingCrossoverMod.objects.items.MaidShieldEvent;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import net.minecraft.block.BlockLadder;
import net.minecraft.block.BlockVine;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * The class has no fields. The static methods are called with the tick event, and the instance
 * methods need an instance but read nothing from it.
 */
public class OnWorldTickEvents
{
	
	/**
	 * Entry point for a world tick event. Within one tick, each entity can pass through several of
	 * the independent checks below.
	 */
	public static void onThisWorldTick(TickEvent.WorldTickEvent event) {
		
		// The tick event arrives once for each phase, so limiting the work to END processes each
		// entity once per tick, after the world has updated it.
		if (event.phase == TickEvent.Phase.END) {
			
	        
	        World world = event.world;
            
            if (world != null)
        	{
        	
	            
	            
	        	// The world's own loaded-entity list is walked directly, and every entity in it is
	        	// tested against each block in turn.
	        	for (Entity entityHere : world.field_72996_f)
	        	{
	        		
			        
			        
					// The runtime class's toString, for example "class some.pkg.Name", is matched
					// by substring, so the check never needs the class as a type.
					String unlocalizedname = entityHere.getClass().toString();
		        	
		        	
		            // Only applies when the config switch is on and the class name contains both
		            // fragments.
		            if (unlocalizedname.contains("kemonocraft.") && Main.cfg_CellienSpawnManager && unlocalizedname.contains("Cellien"))
		        	{
		                
		                int CellienTimeLeft = entityHere.getEntityData().func_74762_e("lmmlcmCellienTimeAlive");
		                // An absent counter reads as 0, so the first visit stores 1. A counter
		                // read as n means n earlier visits, so the entity is removed on the visit
		                // that reads 2401, which is the 2402nd tick it is seen.
		                if (CellienTimeLeft > 2400)
		                {
		                	event.world.func_72900_e(entityHere);
		                	
		                }
		                else
		                {
		                    entityHere.getEntityData().func_74768_a("lmmlcmCellienTimeAlive", CellienTimeLeft + 1);
		                	
		                }
		        	}
		            
		            // Uses the same item and TEBCBB test as UniqueSugar. A dropped flagged stack
		            // is removed in the tick it is seen, so it does not stay as an item entity.
		            if (entityHere instanceof EntityItem)
		            {
		            	ItemStack checkitem = ((EntityItem)entityHere).func_92059_d();
		        		if (checkitem.func_77973_b() == Items.field_151102_aT && checkitem.func_77942_o())
		            	{
		        			NBTTagCompound nbt = checkitem.func_77978_p();
		        			boolean Bond = nbt.func_74767_n("TEBCBB");
		                	if (Bond)
		        			{
		                		entityHere.func_70106_y();
		                		
		        			}
		            	}
		            }
		            
		            
		            // A hookshot head lives only while its thrower is still in this world's entity
		            // list.
		            if (entityHere instanceof EntityHookshotHead)
		            {
		            	EntityHookshotHead LostHead = (EntityHookshotHead) entityHere;
		            	// With no thrower recorded, nothing can own the head, so it is removed at
		            	// once.
		            	if (LostHead.thrower == null)
		            	{
		            		LostHead.func_70106_y();
		            	}
		            	else
		            	{
		            		boolean ok = false;
		            		// Matching is by entity id. Because the whole list is scanned for
		            		// every head, the cost grows with the entity count.
		            		for (Entity anEntity : entityHere.field_70170_p.field_72996_f)
		            		{
		            			if (anEntity.func_145782_y() == LostHead.thrower.func_145782_y())
		            			{
		            				ok = true;
		            			}
		            		}
		            		if (!ok)
		            		{
		            			LostHead.func_70106_y();
		            		}
		            	}
		            }
		            
		            // Players are recognised by the opening characters of their string form rather
		            // than by type, so client and server player classes both match.
		            if ((entityHere + "").substring(0,26).contains("EntityPlayerSP['") || (entityHere + "").substring(0,26).contains("EntityPlayerMP['"))
		        	{
		            	// The heal cooldown drops by one per tick. Once it reads 0, or is absent,
		            	// the key is deleted instead of being stored as 0.
		            	int cooldown = entityHere.getEntityData().func_74762_e("lmmlcmHEALCOOLDOWN");
		            	
		            	if (cooldown > 0)
		            	{
		            		cooldown--;
		            		entityHere.getEntityData().func_74768_a("lmmlcmHEALCOOLDOWN", cooldown);
		            		
		            	}
		            	else
		            	{
		            		entityHere.getEntityData().func_82580_o("lmmlcmHEALCOOLDOWN");
		            		
		            	}
		            	
		            	// A pending enemy mark on a player is passed on once to every tamed maid
		            	// the player owns, and then the mark is cleared.
		            	if (entityHere.getEntityData().func_74764_b("lmmlcmPlayerENEMY"))
			        	{
			        		
			        		for (Entity Maid : world.field_72996_f)
			        		{
			        			// "EntityLittleMaid['" is exactly 18 characters and
			        			// "EntityLittleMaidAvatarMP['" exactly 26, so each window is just
			        			// wide enough for its prefix.
			        			boolean IsMaid = (Maid + "").substring(0,26).contains("EntityLittleMaidAvatarMP['") || (Maid + "").substring(0,18).contains("EntityLittleMaid['");
			        			
			        			
			        			if (Maid instanceof EntityTameable && IsMaid && Main.cfg_PVPMODE)
			        			{
			        				EntityTameable Pet = (EntityTameable) Maid;
			        				EntityLivingBase Master = Pet.func_70902_q();
			        				
			                		
			                		// Compared by reference, so only maids whose owner object is
			                		// this very player entity receive the mark.
			                		if (Master == entityHere)
			                		{
			                			
			                			String EnemyName = entityHere.getEntityData().func_74779_i("lmmlcmPlayerENEMY");
			                			
			                			
			                			// 30 * 20 = 600 ticks, which is 30 seconds at 20 ticks per
			                			// second. MaidOnWorldTick finds this key by its NEWENEMY.
			                			// prefix and counts it down.
			                			Maid.getEntityData().func_74768_a("NEWENEMY." + EnemyName, 30 * 20);
			                			
			                			
			                			
			                		}
			        				
			        			}
			        			
			        		
			        		}
			        		
			        		
			        		// Removed after the loop, so each mark is handed out in one tick only,
			        		// and a maid gets a fresh 600 only when the player is marked again.
			        		entityHere.getEntityData().func_82580_o("lmmlcmPlayerENEMY");
			        		
			        	}		            	
		            	
                	
		        	}
		            
			        
		            // Same string test as in the owner loop, applied to the current entity.
		            // MaidOnWorldTick casts to a living entity, so both conditions must hold.
		            boolean IsMaid = (entityHere + "").substring(0,26).contains("EntityLittleMaidAvatarMP['") || (entityHere + "").substring(0,18).contains("EntityLittleMaid['");
			        
			        if (entityHere instanceof EntityLivingBase && IsMaid)
		        	{
			        	/*============================================================
			             * MAID STUFF
			             ===============================================================*/
			        
                		MaidOnWorldTick(entityHere, world, event);
      
			        	
		        	}
			        
			        if (entityHere instanceof EntityLivingBase)
		        	{
			        	
			        	EntityLivingBase entityconcerned = (EntityLivingBase)entityHere; 
        				
			        	// Runs for every living entity, maid or not, so the generic timer keys
			        	// expire on any entity that carries them.
			        	TimedNonEffect(entityHere, world, event);
			        	
			        	
			        	// While a server player has or carries the given vanilla effect,
			        	// MOB_BLINDNESS is renewed every tick for 60 ticks at amplifier 100 with
			        	// both flags off. It therefore runs out up to 3 seconds after the source
			        	// effect ends.
			        	if ((entityconcerned.func_70644_a(MobEffects.field_76440_q) ||  entityconcerned.func_70660_b(MobEffects.field_76440_q) != null))
			        	{
				        		// "EntityPlayerMP['" is 16 characters long, so this is an exact
				        		// prefix test.
				        		if ((entityconcerned.toString().substring(0,16)).contains("EntityPlayerMP['"))
				        		{
				        			entityconcerned.func_70690_d(new PotionEffect(ModPotions.MOB_BLINDNESS, 3 * 20, 100, false, false));
				        			
				        		}
			        	}
			        	
			        	
			        	//Delayed healing//
						DoHealingProcedures(entityHere,entityconcerned);
						
						// For each of the eight mod effects, the "<registry name>-OK" marker is
						// deleted once the effect is no longer active, so the marker exists only
						// while its effect runs.
						if (!entityconcerned.func_70644_a(ModPotions.ATK_BOOST))
						{
							
							String potionName = ModPotions.ATK_BOOST.getRegistryName() + "-OK";
					    	if (entityconcerned.getEntityData().func_74764_b(potionName))
					    		entityconcerned.getEntityData().func_82580_o(potionName);
							
						}
						if (!entityconcerned.func_70644_a(ModPotions.DEF_BOOST))
						{
							
							String potionName = ModPotions.DEF_BOOST.getRegistryName() + "-OK";
					    	if (entityconcerned.getEntityData().func_74764_b(potionName))
					    		entityconcerned.getEntityData().func_82580_o(potionName);
							
						}
						if (!entityconcerned.func_70644_a(ModPotions.SPC_ATK_BOOST))
						{
							
							String potionName = ModPotions.SPC_ATK_BOOST.getRegistryName() + "-OK";
					    	if (entityconcerned.getEntityData().func_74764_b(potionName))
					    		entityconcerned.getEntityData().func_82580_o(potionName);
							
						}
						if (!entityconcerned.func_70644_a(ModPotions.SPC_DEF_BOOST))
						{
							
							String potionName = ModPotions.SPC_DEF_BOOST.getRegistryName() + "-OK";
					    	if (entityconcerned.getEntityData().func_74764_b(potionName))
					    		entityconcerned.getEntityData().func_82580_o(potionName);
							
						}
						if (!entityconcerned.func_70644_a(ModPotions.ATK_DECREASE))
						{
							
							String potionName = ModPotions.ATK_DECREASE.getRegistryName() + "-OK";
					    	if (entityconcerned.getEntityData().func_74764_b(potionName))
					    		entityconcerned.getEntityData().func_82580_o(potionName);
							
						}
						if (!entityconcerned.func_70644_a(ModPotions.DEF_DECREASE))
						{
							
							String potionName = ModPotions.DEF_DECREASE.getRegistryName() + "-OK";
					    	if (entityconcerned.getEntityData().func_74764_b(potionName))
					    		entityconcerned.getEntityData().func_82580_o(potionName);
							
						}
						if (!entityconcerned.func_70644_a(ModPotions.SPC_ATK_DECREASE))
						{
							
							String potionName = ModPotions.SPC_ATK_DECREASE.getRegistryName() + "-OK";
					    	if (entityconcerned.getEntityData().func_74764_b(potionName))
					    		entityconcerned.getEntityData().func_82580_o(potionName);
							
						}
						if (!entityconcerned.func_70644_a(ModPotions.SPC_DEF_DECREASE))
						{
							
							String potionName = ModPotions.SPC_DEF_DECREASE.getRegistryName() + "-OK";
					    	if (entityconcerned.getEntityData().func_74764_b(potionName))
					    		entityconcerned.getEntityData().func_82580_o(potionName);
							
						}
						
						//Fall distance gathered while riding is applied as fall damage//
						if (entityconcerned.func_184218_aH())
						{
							// The whole distance above 3 is applied as damage of the same size.
							// For example, 5.5 blocks of fall distance while riding deals 5.5 fall
							// damage.
							if (entityconcerned.field_70143_R > 3.0F)
							{
								entityconcerned.field_70737_aN = 0;
								entityconcerned.func_70097_a(DamageSource.field_76379_h, entityconcerned.field_70143_R);
							}
							// Zeroed every riding tick, whether or not damage was dealt, so
							// distances up to 3 are dropped and no distance is applied twice.
							if (entityconcerned.field_70143_R != 0.0F)
							{
								entityconcerned.field_70143_R = 0.0F;
							}
						}
					}
	        		
			        
			        // A taken-item flag lasts until Helper.TimedKey reports false. Then the flag
			        // is removed and the item's motion is zeroed.
			        if (entityHere instanceof EntityItem)
		        	{
		            if (entityHere.getEntityData().func_74764_b("lmmlcmItemIsTaken") 
		            		&& !Helper.TimedKey(entityHere, "lmmlcmItemIsTaken", 1))
		        	{
		            	EntityItem item = (EntityItem)entityHere;
		            	if (item != null)
		            	{
		            		item.getEntityData().func_82580_o("lmmlcmItemIsTaken");
		            		item.field_70159_w = 0.0D;
		            		item.field_70181_x = 0.0D;
		            		item.field_70179_y = 0.0D;
		            		item.func_174867_a(0);
		            	}
		        	} 		            	
		        	}
		            
	        	} 
	        	
        	} 
	        
		}
	}
	
	
	/*==============================================================================
	 * Timed flag expiry for every living entity
	 *===============================================================================*/
	
	
	
	public static void TimedNonEffect(Entity entityHere, World world, TickEvent.WorldTickEvent event)
	{
		/*====================
         * AIMING PENALTY
         *===================*/
		
		boolean UnprecisionPenaltytime = Helper.TimedKey(entityHere, "lmmlcmunprecisiontime", 1);
		// The penalty itself only decays after its hold timer, lmmlcmunprecisiontime, has run out.
		// From then on it uses the configured reduce speed as its step.
		if (!UnprecisionPenaltytime)
		{
			
			if (entityHere.getEntityData().func_74764_b("lmmlcmunprecisiontime"))
			{
				entityHere.getEntityData().func_82580_o("lmmlcmunprecisiontime");
				
			}
			boolean UnprecisionPenalty = Helper.TimedKey(entityHere, "lmmlcmunprecision", Main.cfg_AimingPenaltyReduceSpeed);
	        if (!UnprecisionPenalty)
	        {
	        	if (entityHere.getEntityData().func_74764_b("lmmlcmunprecision"))
	        	{
	        		entityHere.getEntityData().func_82580_o("lmmlcmunprecision");
	        		
	        	}
	        	
	        }
		}
		
		/*====================
         * CLASSIC RAGE
         *===================*/
		
		boolean RageSkill = Helper.TimedKey(entityHere, "lmmlcmRageIsEnabled", 1);
        // When rage ends, the stored damage tally is removed with it, but only if the rage key was
        // present.
        if (!RageSkill)
        {
       	 	if (entityHere.getEntityData().func_74764_b("lmmlcmRageIsEnabled"))
       	 	{
       	 		entityHere.getEntityData().func_82580_o("lmmlcmRageIsEnabled");
       	 		
       	 		if (entityHere.getEntityData().func_74764_b("lmmlcmDamageRecieved"))
       	 		{
       	 			entityHere.getEntityData().func_82580_o("lmmlcmDamageRecieved");
       	 		}
       	 	}
        }
        
        /*=========================
         * LOCK TARGET CONTROL
         *========================*/
		
		
		boolean Shiny = Helper.TimedKey(entityHere, "lmmlcm" + ModItems.SHINY_TARGET.func_77658_a(), 1);
        // The three lock keys are named after item unlocalized names. Each one expires on its own.
        if (!Shiny)
        {
       	 	if (entityHere.getEntityData().func_74764_b("lmmlcm" + ModItems.SHINY_TARGET.func_77658_a()))
       	 	{
       	 		entityHere.getEntityData().func_82580_o("lmmlcm" + ModItems.SHINY_TARGET.func_77658_a());
       	 	}
        }
        
        boolean shield = Helper.TimedKey(entityHere, "lmmlcm" + ModItems.SHIELD_TARGET.func_77658_a(), 1);
        if (!shield)
        {
       	 	if (entityHere.getEntityData().func_74764_b("lmmlcm" + ModItems.SHIELD_TARGET.func_77658_a()))
       	 	{
       	 		entityHere.getEntityData().func_82580_o("lmmlcm" + ModItems.SHIELD_TARGET.func_77658_a());
       	 	}
        }
        
        boolean self = Helper.TimedKey(entityHere, "lmmlcm" + ModItems.SELF_TARGET.func_77658_a(), 1);
        if (!self)
        {
       	 	if (entityHere.getEntityData().func_74764_b("lmmlcm" + ModItems.SELF_TARGET.func_77658_a()))
       	 	{
       	 		entityHere.getEntityData().func_82580_o("lmmlcm" + ModItems.SELF_TARGET.func_77658_a());
       	 	}
        }
        
        
        // The locked target is kept while any one of the three lock keys is still running.
        if (!Shiny && !shield && !self)
        {
	       	if (entityHere.getEntityData().func_74764_b("lmmlcmLockedTarget"))
	       	{
	       		entityHere.getEntityData().func_82580_o("lmmlcmLockedTarget");
	       	}
        }
        
        /*=========================
         * GATHERING BULLET
         *========================*/
        boolean BulletNearCooldown = Helper.TimedKey(entityHere, "lmmlcmBulletNearCooldown", 1);
        // The existence check before removal repeats the pattern used throughout: Helper.TimedKey
        // is called every tick even when the key is absent.
        if (!BulletNearCooldown)
        {
       	 	
       	 	if (entityHere.getEntityData().func_74764_b("lmmlcmBulletNearCooldown"))
       	 	{
       	 		entityHere.getEntityData().func_82580_o("lmmlcmBulletNearCooldown");
       	 		
       	 	}
        }
        
	}
	
	
	/**
	 * Per-tick upkeep for a maid. It runs the timer keys first, then PVP enemies, targeting,
	 * shields, levelling and owner-following movement. The caller passes only living entities, so
	 * the cast below holds on that path.
	 */
	public static void MaidOnWorldTick(Entity entityHere, World world, TickEvent.WorldTickEvent event)
	{
		EntityLivingBase ent = (EntityLivingBase)entityHere;
		
		/*=========================
         * SWIPE COOLDOWN
         *========================*/
        
        boolean Swiping = Helper.TimedKey(entityHere, "SwipeCooldown", 1);
        // Swipe cooldown expiry, same pattern as the timers in TimedNonEffect.
        if (!Swiping)
        {
       	 	if (entityHere.getEntityData().func_74764_b("SwipeCooldown"))
       	 	{
       	 		entityHere.getEntityData().func_82580_o("SwipeCooldown");
       	 		
       	 	}
        }
        
        
        /*===================================================
         * DEBUFF PROTECTION TIMERS
         *==================================================*/
        //CHILL PROTECTION//
        boolean FrozActivity = Helper.TimedKey(entityHere, "lmmlcm" + ModItems.PROTECT_CHILL.func_77658_a(), 1);
        // Unlike the other blocks, the key is removed without a presence check. Its "OK" companion
        // is cleared along with it.
        if (!FrozActivity)
    	{
        	entityHere.getEntityData().func_82580_o("lmmlcm" + ModItems.PROTECT_CHILL.func_77658_a());
        	
	        if (entityHere.getEntityData().func_74764_b("lmmlcm" + ModItems.PROTECT_CHILL.func_77658_a() + "OK"))
	    	{
	    		entityHere.getEntityData().func_82580_o("lmmlcm" + ModItems.PROTECT_CHILL.func_77658_a() + "OK");
	    	}
	        
    	}
        //BURN PROTECTION//
        boolean FireActivity = Helper.TimedKey(entityHere, "lmmlcm" + ModItems.PROTECT_BURN.func_77658_a(), 1);
        if (!FireActivity)
    	{
        	entityHere.getEntityData().func_82580_o("lmmlcm" + ModItems.PROTECT_BURN.func_77658_a());
        	
	        if (entityHere.getEntityData().func_74764_b("lmmlcm" + ModItems.PROTECT_BURN.func_77658_a() + "OK"))
	    	{
	    		entityHere.getEntityData().func_82580_o("lmmlcm" + ModItems.PROTECT_BURN.func_77658_a() + "OK");
	    	}
        }
        
        
        /*====================================================
         * SHELL BELL
         *====================================================*/
        
        if (entityHere.getEntityData().func_74764_b("lmmlcmshellbell"))
        {
            // The shell bell timers are stepped only while their key exists.
            boolean shellbag = Helper.TimedKey(entityHere, "lmmlcmshellbell", 1);
            
            if (!shellbag)
            {
            	entityHere.getEntityData().func_82580_o("lmmlcmshellbell");   	  	
            }	
        }
        if (entityHere.getEntityData().func_74764_b("lmmlcmshellbellCL"))
        {
            boolean shellbag = Helper.TimedKey(entityHere, "lmmlcmshellbellCL", 1);
            
            if (!shellbag)
            {
            	entityHere.getEntityData().func_82580_o("lmmlcmshellbellCL");   	  	
            }	
        }
        
        /*====================================================
         * LEFTOVERS
         *====================================================*/
        
        if (entityHere.getEntityData().func_74764_b("lmmlcmhasleftovers"))
        {
            // The leftovers effect lasts as long as lmmlcmhasleftovers does. Once that flag is
            // removed, the branch at the bottom drops any pending countdown.
            boolean shellbag = Helper.TimedKey(entityHere, "lmmlcmhasleftovers", 1);
            if (!shellbag)
            {
            	entityHere.getEntityData().func_82580_o("lmmlcmhasleftovers");   	  	
            }
            // A countdown starts only when none is running and the maid is below max health.
            if (!entityHere.getEntityData().func_74764_b("lmmlcmleftovers") && ent.func_110143_aJ() < ent.func_110138_aP())
            {
            	// Trace with a timer of 3: the start tick sets 3 and counts to 2, then 1, then 0
            	// with a heal, and the counter is removed. The next hurt tick starts again, so
            	// heals come every 3 ticks. A timer of 0 or less never heals.
            	entityHere.getEntityData().func_74768_a("lmmlcmleftovers", Main.cfg_SetPkmnEffectTimer);
            	
            }
            int shellbagtime = entityHere.getEntityData().func_74762_e("lmmlcmleftovers");
		    if (shellbagtime > 0)
		    {
		    	shellbagtime--;
		    	entityHere.getEntityData().func_74768_a("lmmlcmleftovers", shellbagtime);
		    	
		    	// The heal fires only on the tick the counter reaches exactly 0.
		    	if (shellbagtime == 0)
			    {
		    		
		    		// A sixteenth of max health, for example 20 / 16 = 1.25.
		    		ent.func_70691_i(ent.func_110138_aP() / 16);
		    		world.func_184148_a((EntityPlayer)null, ent.field_70165_t, ent.field_70163_u, ent.field_70161_v, ModSounds.PKMN_HEAL, SoundCategory.NEUTRAL, 1.0F, 1.0F);
			  		
			  		// Particles are sent only from the server world.
			  		if (ent.field_70170_p instanceof WorldServer)
				    {
			  			WorldServer worldserver = (WorldServer)ent.field_70170_p;
				        int i = 5;
				        worldserver.func_180505_a(EnumParticleTypes.TOTEM, true, ent.field_70165_t,
			                    ent.field_70163_u + (double)ent.field_70131_O, ent.field_70161_v, i, 0.4D, 0.4D, 0.4D, 0.05D, new int[0]);
				    }
			    }
		    }
		    // Removing the counter at 0, or at full health, lets the next hurt tick restart it
		    // from the config value.
		    if ((shellbagtime <= 0) || (ent.func_110143_aJ() >= ent.func_110138_aP()))
		    {
		    	entityHere.getEntityData().func_82580_o("lmmlcmleftovers");
		    }
        }
        else
        {
        	// Without the flag, any pending countdown is discarded.
        	entityHere.getEntityData().func_82580_o("lmmlcmleftovers");
        }
        
        
        /*=========================
         * FENCER ANTI KNOCK
         *========================*/
        
        
        Helper.TimedKey(entityHere, "lmmlcmFencerForced", 1);
		
		
		/*=========================
         * UNAUTOMATIC SYSTEM
         *========================*/
        
        boolean NO = false;
        // A maid whose class name contains any blacklist entry skips the PVP enemy handling below,
        // but still gets every other step.
        for (String Unauthorized : Main.cfg_GatheringWandBlackList)
        {
        	if (entityHere.getClass().toString().contains(Unauthorized))
        		NO = true;
        }

        
        /*====================
         * MAID / MAID PVP 
         *===================*/
		
        if (!NO && Main.cfg_PVPMODE)
        {
        	String MaidEnemy = "";
        	// The entity's full saved data is written to a fresh compound and turned into text, so
        	// the NEWENEMY. keys can be found by prefix without knowing their names.
        	NBTTagCompound nbttagcompound = entityHere.func_189511_e(new NBTTagCompound());
        	String EntData = nbttagcompound.toString();
        	// Splitting on commas gives one piece per entry. Every piece that contains the marker
        	// is joined into one string.
        	String[] MaidData = EntData.split(",");
        	for (int k = 0; k < MaidData.length; k++)
        	{
        		if (MaidData[k].contains("NEWENEMY."))
        		{
	        		String enemyuuid = MaidData[k];
	        		MaidEnemy = MaidEnemy + enemyuuid;
	        		
        		}
        	}
        	

        	if (!MaidEnemy.isEmpty())
        	{
        		
        		// Trace: "NEWENEMY.abc:600" and "NEWENEMY.def:12" join to
        		// "NEWENEMY.abc:600NEWENEMY.def:12". Splitting gives "", "abc:600" and "def:12",
        		// and the text before ':' gives "abc" and "def". The empty first piece is skipped
        		// below.
        		String[] MaidEnemyBase = MaidEnemy.split("NEWENEMY.");
            	for (String NewEntry : MaidEnemyBase)
            	{
            		String[] EnemyDATA = NewEntry.split(":");
            		String EnemyUuid = EnemyDATA[0];
            		EntityPlayer EnemyPlayer = null;
            		if (!EnemyUuid.isEmpty())
            		{
	            		for (Entity check : world.field_72996_f)
	            		{
	            			// An enemy is any player in this world whose UUID string occurs inside
	            			// the entry text. When several match, the last one found wins.
	            			if (((check + "").substring(0,16).contains("EntityPlayerMP['") || (check + "").substring(0,16).contains("EntityPlayerSP['"))
	            					&& EnemyUuid.contains(check.func_110124_au().toString()))
	            				if (check instanceof EntityPlayer)
	            					EnemyPlayer = (EntityPlayer)check;
	            		}
	            		
	            		boolean Exceptions = false;
	            		// The maid ignores the mark when the enemy is its own owner, or when the
	            		// enemy player is on the maid's team.
	            		if (entityHere instanceof EntityTameable && EnemyPlayer != null)
	            		{
	            			EntityTameable petMaid = (EntityTameable)entityHere;
	            			EntityLivingBase masta = petMaid.func_70902_q();
	            			if (masta != null)
	            				if (masta == EnemyPlayer)
	            					Exceptions = true;
	            			if (EnemyPlayer.func_184191_r(entityHere))
	            				Exceptions = true;
	            		}
	            		
	            		
	            		// The key is rebuilt from the parsed name. If parsing kept any extra text,
	            		// the read gives 0 and the entry is dropped.
	            		int enemycountdown = entityHere.getEntityData().func_74762_e("NEWENEMY." + EnemyUuid);
	            		
	            		
	            		// The mark starts at 600 from onThisWorldTick and drops by one per tick.
	            		// Targets are set only when the enemy is within 10 blocks and the maid has
	            		// no target.
	            		if (enemycountdown > 0 && !Exceptions)
	            		{
	            			if (EnemyPlayer != null && entityHere instanceof EntityLiving)
	                    	{
	            				
	                    		EntityLiving MaidAim = (EntityLiving)entityHere;
	                    		if (EnemyPlayer.func_70032_d(entityHere) < 10 && MaidAim.func_70638_az() == null)
	                    		{
	                    			MaidAim.func_70624_b(EnemyPlayer);
	                    		}
	                    		
	                    	}
	            			entityHere.getEntityData().func_74768_a("NEWENEMY." + EnemyUuid, enemycountdown - 1);
	            		}
	            		else
	            		{
	            			// On expiry or exception, the maid stops targeting this player only if
	            			// it is the current target. Other targets are left alone.
	            			if (EnemyPlayer != null && entityHere instanceof EntityLiving)
	                    	{
	                    		EntityLiving MaidAim = (EntityLiving)entityHere;
	                    		if (MaidAim.func_70638_az() == EnemyPlayer)
	                    		{
	                    			MaidAim.func_70624_b(null);
	                    		}
	                    	}
	            			entityHere.getEntityData().func_82580_o("NEWENEMY." + EnemyUuid);
	            		}
	            		
            		}
            		
            	}
        		
        	}
        	
        }
        
        
        // Runs for every maid, whatever the PVP config.
        MaidTargettingSystem.MaidTargetChecker(entityHere, world);
 
        /*====================
         * SHIELD COUNTDOWN
         *===================*/
        
        int ShieldActivity = ent.getEntityData().func_74762_e("lmmlcmSHIELDED");
        // The shield counter keeps counting only while the off hand holds a shield. Otherwise it
        // is dropped at once.
        if (ShieldActivity > 0)
        {
        	
        	if (ent.func_184592_cb().func_77973_b() instanceof ItemShield)
        	{
        		
		    	ent.getEntityData().func_74768_a("lmmlcmSHIELDED", ShieldActivity - 1);
		    	
        	}
        	else
        	{
        		ent.getEntityData().func_82580_o("lmmlcmSHIELDED");
        	}
            
        }
        else
        {
        	// With no shield time left, the modifier that MaidShieldEvent's GetAttribute supplies
        	// is taken off the attribute, but only if it is currently applied.
        	if (ent.func_110148_a(SharedMonsterAttributes.field_111263_d).func_180374_a(((MaidShieldEvent) ModItems.SHIELDEVENT).GetAttribute()))
            {
        		ent.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111124_b(((MaidShieldEvent) ModItems.SHIELDEVENT).GetAttribute());
              	
            }
        }
        
        
        /*====================
         * SHIELD BREAK COUNTDOWN
         *===================*/
        int brokencooldown = ent.getEntityData().func_74762_e("lmmlcmSHIELDBROKE");
        // The shield-break and alarm counters follow the same pattern. An absent key reads as 0,
        // so the removal simply repeats each tick.
        if (brokencooldown > 0)
        {
	    	ent.getEntityData().func_74768_a("lmmlcmSHIELDBROKE", brokencooldown - 1);
        }
        else
        {
           	ent.getEntityData().func_82580_o("lmmlcmSHIELDBROKE");
        }
        
        /*====================
         * ALARM COUNTDOWN
         *===================*/
        
        int AlarmActivity = ent.getEntityData().func_74762_e("lmmlcmALARM");
        if (AlarmActivity > 0)
        {
	    	ent.getEntityData().func_74768_a("lmmlcmALARM", AlarmActivity - 1);
        }
        else
        {
           	ent.getEntityData().func_82580_o("lmmlcmALARM");
        }        
        
        
        // Level checks run after all timers for the tick have been updated.
        MaidLevelSystem.MaidLevelUpChecker(entityHere, ent, event);

        
        ent.func_180425_c();
        

        
        if (ent instanceof EntityTameable)
        {
			EntityTameable maidpet = (EntityTameable) ent;
        	
        	if (maidpet.func_70902_q() != null)
        	{
	        	// The owner is more than 3 blocks above, and the maid is on a ladder, on a vine or
	        	// climbing.
	        	if (maidpet.func_70902_q().field_70163_u > ent.field_70163_u + 3.0D)
	        	{
	        		
					IBlockState SubjectBlock = ent.field_70170_p.func_180495_p(ent.func_180425_c());
					SubjectBlock.func_185904_a();
	        		
					//Owner far above: climbing maid joins the owner//
					if ((SubjectBlock.func_177230_c() instanceof BlockLadder)
	        				|| ent.func_70617_f_()
	        				|| (SubjectBlock.func_177230_c() instanceof BlockVine))
		        	{
						
						// Fall distance is cleared and the path dropped before the move, so the
						// jump does not count as a fall and old navigation does not pull the maid
						// back.
						ent.field_70143_R = 0.0F;
	    				
		        		if (ent instanceof EntityCreature)
		        		{
		        			((EntityCreature)ent).func_70661_as().func_75499_g();
		        		}
		        		// The maid takes the owner's block position and the owner's own facing
		        		// angles.
		        		ent.func_174828_a(maidpet.func_70902_q().func_180425_c(), maidpet.func_70902_q().field_70177_z, maidpet.func_70902_q().field_70125_A);
	
						}
	        		
	        	}
	        	else if (maidpet.func_70902_q().field_70163_u < ent.field_70163_u - 3.0D)
	        	{
	    			
	    			IBlockState SubjectBlock = ent.field_70170_p.func_180495_p(ent.func_180425_c());
	        		
					//Owner far below: look for a nearby ladder or vine to climb down//
					if (!(SubjectBlock.func_177230_c() instanceof BlockLadder)
	        				&& (!(ent.func_70617_f_()))
	        				&& (!(SubjectBlock.func_177230_c() instanceof BlockVine)))
	        	{
	        		
					// Trace of the offsets: X runs 0 to 3, and calcX = X < 2 ? X : 2 - X gives 0,
					// 1, 0, -1. The search therefore covers -1 to 1 in X and Z (offset 0 twice),
					// and 0 to 3 blocks down from the maid.
					int RXZ = 2;
					
					int xl = 0;
		    		int yl = 0;
		    		int zl = 0;
		    		boolean tele = false;
		    		
	        		for (int X = 0; X < RXZ * 2; X++)
	        		{
	        			for (int Z = 0; Z < RXZ * 2; Z++)
	            		{
	            			for (int Y = 0; Y < 4; Y++)
	            			{
	            				
	            				int calcX = X < RXZ ? X : RXZ - X;
	    						int calcZ = Z < RXZ ? Z : RXZ - Z;
	            				
	            				BlockPos Pos = new BlockPos(
        								ent.func_180425_c().func_177958_n() + calcX, 
    									ent.func_180425_c().func_177956_o() - Y,
    									ent.func_180425_c().func_177952_p() + calcZ);
	            				SubjectBlock = ent.field_70170_p.func_180495_p(Pos);
								// The !tele guard keeps the first ladder or vine found in loop
								// order and ignores later ones.
								if (((SubjectBlock.func_177230_c() instanceof BlockLadder)
		    	        				|| (SubjectBlock.func_177230_c() instanceof BlockVine))
	            						&& !tele)
		    	        		{
									xl = Pos.func_177958_n();
		    						yl = Pos.func_177956_o();
		    						zl = Pos.func_177952_p();
		    						tele = true;
		    					
		            			}
	            			}
	            			
	            		}
	        			
	        		}
	        		
	        		
	        		if (tele)
	        		{
	        			
	        			ent.field_70143_R = 0.0F;
	    				
	        			// Here the maid keeps its own angles, unlike the upward jump, which copies
	        			// the owner's.
	        			ent.func_174828_a(new BlockPos(xl, yl, zl), ent.field_70177_z, ent.field_70125_A);
	        			if (ent instanceof EntityCreature)
		        		{
		        			((EntityCreature)ent).func_70661_as().func_75499_g();
		        		}
	        			
	        		}
	        		
	        		
	        	}
	        	
        	}
        		// A climbing maid whose owner is not more than 0.15 below it. A ray cast 5 blocks
        		// straight down decides whether anything solid is beneath.
        		if (maidpet.func_70902_q().field_70163_u > ent.field_70163_u - 0.15D && ent.func_70617_f_())
	        	{
	        		
	        		boolean RaytraceTEST = false;
					RayTraceResult raytraceresult = world.func_147447_a(new Vec3d(ent.field_70165_t, ent.field_70163_u, ent.field_70161_v), new Vec3d(ent.field_70165_t, ent.field_70163_u - 5.00D, ent.field_70161_v), false, true, false);
					if (raytraceresult != null && raytraceresult.field_72313_a == RayTraceResult.Type.BLOCK)
						RaytraceTEST = true;

						
						// Only when nothing is hit within 5 blocks and the maid is moving down.
						if (RaytraceTEST == false)
		        		if (ent.field_70181_x < 0)
		        		{
		        			// An owner slightly below stops the descent. An owner on the ground
		        			// pulls the maid to it. Otherwise vertical motion is zeroed.
		        			if (maidpet.func_70902_q().field_70163_u < ent.field_70163_u)
		        			{
		        				ent.field_70181_x = 0;
		        			}
		        			else if (maidpet.func_70902_q().field_70122_E)
		        			{
		        				ent.field_70143_R = 0.0F;
			    				
		        				ent.func_174828_a(maidpet.func_70902_q().func_180425_c(), ent.field_70177_z, ent.field_70125_A);
		        				if (ent instanceof EntityCreature)
				        		{
				        			((EntityCreature)ent).func_70661_as().func_75499_g();
				        		}
		        			}
		        			else
		        			ent.field_70181_x = 0;
		        		}
	        		
	        	}
        	}
	        	
}
        
    }
	
	
	
	/**
	 * Delayed heal. The caller passes the same entity twice, once typed as a living entity. The
	 * else below pairs with the inner if, so nothing happens unless the stored power is above 0.
	 */
	public static void DoHealingProcedures(Entity entityHere, EntityLivingBase entityconcerned)
	{
		// Trace: a start-up of 3 with power 8 is stored as 2, 1 and 0 on three ticks. The fourth
		// tick heals 8 with the quiet sound and 10 particles.
		int HStart = entityHere.getEntityData().func_74762_e("lmmlcmHealStartUp");
		float HStrength = entityHere.getEntityData().func_74760_g("lmmlcmHealPower");
		
		if (HStrength > 0)
		if (HStart > 0)
		{
			entityHere.getEntityData().func_74768_a("lmmlcmHealStartUp", HStart - 1);
		}
		else
		{
			int particleLV = 10;
			// Power of 12 or more switches to the strong sound at full volume and 25 particles.
			if (HStrength < 12)
			{
			entityHere.field_70170_p.func_184148_a((EntityPlayer)null, entityHere.field_70165_t, entityHere.field_70163_u, entityHere.field_70161_v, ModSounds.KH_HEAL_CASTGET, SoundCategory.PLAYERS, 0.6F, 1.0F);	
			}
			else
			{
			particleLV = particleLV + 15;
			entityHere.field_70170_p.func_184148_a((EntityPlayer)null, entityHere.field_70165_t, entityHere.field_70163_u, entityHere.field_70161_v, ModSounds.KH_HEAL_CASTGET_STRONG, SoundCategory.PLAYERS, 1.0F, 1.0F);	
			}
			if (entityHere.field_70170_p instanceof WorldServer)
		    {
			    WorldServer worldserver = (WorldServer)entityHere.field_70170_p;
		        int i = particleLV;
		        worldserver.func_180505_a(EnumParticleTypes.TOTEM, true, entityHere.field_70165_t,
	                    entityHere.field_70163_u + (double)entityHere.field_70131_O, entityHere.field_70161_v, i, 0.4D, 0.4D, 0.4D, 0.05D, new int[0]);
		    }
			entityconcerned.func_70691_i(HStrength);
			
			// Both keys are removed after the heal, so each stored heal fires once.
			entityHere.getEntityData().func_82580_o("lmmlcmHealStartUp");
			entityHere.getEntityData().func_82580_o("lmmlcmHealPower");
		}
		
	}
	
	/**
	 * Moves the player's field_70125_A by at most 0.85, or 0.85 × |recoverLeft| when |recoverLeft|
	 * is above 3, and never by more than recoverLeft itself. Trace: 2 → 0.85, 5 → 4.25, -0.5 →
	 * -0.5. Returns the amount applied.
	 */
	public double ResetTheRecoilEffect(float recoverLeft, EntityPlayer par3EntityPlayer)
	{
		float remove = 0.85f;
		 
		float mulitiplier = recoverLeft < 0 ? -recoverLeft : recoverLeft;  
		remove = mulitiplier > 3 ? remove * mulitiplier : remove;
		if (recoverLeft < 0)
		{
			// For negative input the larger of recoverLeft and -remove is taken. That limits the
			// magnitude while keeping the sign.
			remove = recoverLeft > -remove ? recoverLeft : -remove;
		}
		else
		{
			remove = recoverLeft < remove ? recoverLeft : remove;
		}
		
		par3EntityPlayer.field_70125_A -= remove;
		return remove;
	}
	
	//================================================
	//ITEM FINDER IN INVENTORY CODE
	//================================================
	public ItemStack FindSpecificItem(EntityPlayer player, Item SpecifiedItem)
    {
        ItemStack stack = null;
        

        if (player.func_184586_b(EnumHand.OFF_HAND).func_77973_b() == SpecifiedItem)
        {
        	stack = player.func_184586_b(EnumHand.OFF_HAND);
        	return stack;
        }
        if (player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b() == SpecifiedItem)
        {
        	stack = player.func_184586_b(EnumHand.MAIN_HAND);
        	return stack;
        }
        else
        {

	        for (ItemStack is : player.field_71071_by.field_70462_a)
	        {
	            // The stack == null test keeps the first matching stack rather than the last.
	            if (is.func_77973_b() == SpecifiedItem && stack == null)
	            {
	            	stack = is;
	            }
	        }
        }
        return stack;  
	
    }
	//================================================
	//PLAYER UNIQUE SUGAR FINDER CODE
	//================================================
	
	public ItemStack SugarCheck(EntityPlayer player)
    {
        if (UniqueSugar(player.func_184586_b(EnumHand.OFF_HAND)))
        	return player.func_184586_b(EnumHand.OFF_HAND);
        
        if (UniqueSugar(player.func_184586_b(EnumHand.MAIN_HAND)))
        	return player.func_184586_b(EnumHand.MAIN_HAND);
        
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i)
        {
            ItemStack itemstack = player.field_71071_by.func_70301_a(i);
            if (UniqueSugar(itemstack))
            	return itemstack;
        } 
        return null;
    }
	
	//=====================================================================
	//UNIQUE SUGAR DETECTION
	//VERIFIES IF BOND SUGAR HAS A VALID TAG
	//=====================================================================
	
	public boolean UniqueSugar(ItemStack stack)
	{
		if (stack.func_77973_b() == Items.field_151102_aT)
        {
			if (stack.func_77942_o())
        	{
    			NBTTagCompound nbt = stack.func_77978_p();
    			boolean Bond = nbt.func_74767_n("TEBCBB");
            	if (Bond)
    			{
            		return true;
            		
    			}
            	else
            	{
            		return false;
            	}
        	}
			else
			{
				return false;
			}
        }
		else
		{
			return false;
		}
	}
	
	
	
	//=============================================
	//TAG CHECK TOOL
	//Adds an empty tag compound when the stack has none
	//=============================================
	
	public boolean checkTags(ItemStack pitemstack)
	{
		
		if (pitemstack.func_77942_o()) {
			return true;
		}

		NBTTagCompound ltags = new NBTTagCompound();
		pitemstack.func_77982_d(ltags);
		
		return false;
	}
}
