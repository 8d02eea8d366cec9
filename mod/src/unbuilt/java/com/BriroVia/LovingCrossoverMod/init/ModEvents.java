/*
 * Applies Forge event handlers that change combat, targeting and per-tick state for maid entities
 * and players. Hurt, attack, world-tick and loot events go straight to helper classes. Damage
 * events are reduced by maid defence stats kept in entity NBT, and target events clear the attack
 * target of blinded mobs, of mobs facing a mask wearer, and of mobs that share an owner with their
 * target. Player ticks remove a tagged sugar stack, wind down a stored recovery value through the
 * player's pitch, and clear a timer tag on nearby matching entities. Maids are found by the start
 * of their toString text, and owners by splitting the string form of an entity's NBT on commas and
 * colons.
 */
package com.BriroVia.LovingCrossoverMod.init;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.event.EntityGetHurtEvent;
import com.BriroVia.LovingCrossoverMod.init.event.LootGenerationEvent;
import com.BriroVia.LovingCrossoverMod.init.event.OnEntityAttackEvent;
import com.BriroVia.LovingCrossoverMod.init.event.OnWorldTickEvents;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Has no fields, so the handlers share state only through entity NBT data and Main's config
 * values.
 */
public class ModEvents {
	 
       /**
        * All hurt handling happens in EntityGetHurtEvent.
        */
       @SubscribeEvent
       public void OnEntityHurt(LivingHurtEvent event) 
		{
    	 EntityGetHurtEvent.DoHurtProcedures(event);   	 
		}
       
       @SubscribeEvent
       public void OnAppliedDamage(LivingDamageEvent event)
       {
    	   float damage = event.getAmount();
    	   // Counts as physical when all three source flags are false, or when the source's two
    	   // entity getters return the same non-null entity; anything else uses special defence.
    	   boolean isdirectDamage = (!event.getSource().func_94541_c() 
					   && !event.getSource().func_82725_o() 
					   && !event.getSource().func_76352_a()) 
					  || (event.getSource().func_76364_f() != null 
					   && event.getSource().func_76364_f() == event.getSource().func_76346_g() 
					   && event.getSource().func_76346_g() != null);
    	   EntityLivingBase entityL = event.getEntityLiving();
           // The maid test looks only at the start of the toString text, and either of the two
           // class prefixes is accepted.
           boolean IsMaid = ((entityL+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (entityL+"").substring(0, 18).contains("EntityLittleMaid['"));
           if(IsMaid)
           {
        	   //********************Defence and Special Defence*****************************
        	   int DEF = entityL.getEntityData().func_74762_e("LMMLCM_DEF");	
        	   // Both stats read as 0 when the key is missing.
        	   int SPDEF = entityL.getEntityData().func_74762_e("LMMLCM_SPDEF");	
        	   EntityLivingBase OGMaid = Helper.TheOGMaid(entityL);
        	   // If either stat is zero here, both are read again from the entity Helper returns,
        	   // so the pair always comes from one entity.
        	   if((DEF == 0 || SPDEF == 0) && OGMaid != null)
        	   {            		   
        		   DEF = OGMaid.getEntityData().func_74762_e("LMMLCM_DEF");	
            	   SPDEF = OGMaid.getEntityData().func_74762_e("LMMLCM_SPDEF");	
           	   }
        	   // Config multiplier applied to each defence point above the first.
        	   float Defmult = Main.cfg_MaidLVBoostDefence;
        	   // Defence is skipped for sources with the flag set, for the listed constant
        	   // sources, and for the last constant source when it has no entity behind it; any
        	   // other damage is reduced below.
        	   if(!event.getSource().func_151517_h() && event.getSource() != DamageSource.field_76379_h && event.getSource() != DamageSource.field_76369_e && event.getSource() != DamageSource.field_76380_i && event.getSource() != DamageSource.field_82727_n && !(event.getSource() == DamageSource.field_76376_m && event.getSource().func_76346_g() == null))
        	   {
        		   if(isdirectDamage)
        		   {//physical
        			   // Example: DEF 3, Defmult 1 gives damageres 8; damage 10 exceeds it and
        			   // becomes 10-8=2, damage 6 does not and becomes 6/8=0.75. DEF of 0 or 1
        			   // gives 0, which leaves damage unchanged and avoids dividing by zero.
        			   float damageres = Math.max(DEF-1, 0)*Defmult*4;
        			   damage = !(damageres < damage) && damageres != 0 ? damage/damageres : damage-damageres;  
        		   }
        		   else
        		   {//magical
        			   // Same formula as the physical branch, using SPDEF.
        			   float damageres = Math.max(SPDEF-1, 0)*Defmult*4;
        			   damage = !(damageres < damage) && damageres != 0 ? damage/damageres : damage-damageres;  
        		   }
           	   }
        	   // The ownership test uses the Helper-found entity, not the hurt one; when none is
        	   // found the instanceof test fails and no sound plays.
        	   Object t = OGMaid;
        	   // Predicts a kill from current health minus the already reduced damage.
        	   boolean check = entityL.func_110143_aJ() - damage <= 0;
        	   if(check && !event.isCanceled() && entityL.func_184592_cb().func_77973_b() != Items.field_190929_cY && t instanceof EntityTameable)
        	   {       		   
	        	   EntityLivingBase masta = ((EntityTameable)t).func_70902_q();
	        	   // The sound needs an owner or the second flag; it plays once at volume 4 with
	        	   // no player, then again at volume 100 with the owner passed when the owner is a
	        	   // player.
	        	   if(masta != null || entityL.func_145818_k_())
	        	   {
		        	   entityL.func_130014_f_().func_184148_a((EntityPlayer)null, entityL.field_70165_t, entityL.field_70163_u, entityL.field_70161_v, ModSounds.KH_ALLYDEATH, SoundCategory.NEUTRAL, 4, 1);
		        	   
		        	   if(masta instanceof EntityPlayer)
		        	   {
		        		   EntityPlayer himual = (EntityPlayer)masta;
		        		   entityL.func_130014_f_().func_184148_a(himual, entityL.field_70165_t, entityL.field_70163_u, entityL.field_70161_v, ModSounds.KH_ALLYDEATH, SoundCategory.NEUTRAL, 100, 1);
		        	   }
	        	   }
        	   }  
           }
           // Runs for every entity, so only maids ever get a changed amount.
           event.setAmount(damage);
       }
       
       @SubscribeEvent
       public void OnEntityAttack(LivingAttackEvent event) 
		{	
		// All attack handling happens in OnEntityAttackEvent.
		OnEntityAttackEvent.DoHurtProcedures(event);
		}
       
       /**
        * Writes the entity's own UUID into its data under MAIDUUID, serialises the entity, then
        * scans nearby maids. For each candidate the compared value is first read from the
        * candidate's data and then replaced by the MAIDUUID field parsed from the searched
        * entity's serialised NBT. Returns the last matching candidate, or null.
        */
       public EntityLivingBase TheOGMaid(Entity entity)
       {
   		entity.getEntityData().func_74778_a("MAIDUUID", entity.func_110124_au()+"");
		NBTTagCompound nbttagcompound = entity.func_189511_e(new NBTTagCompound());
   		EntityLivingBase MaidSearch = null;
   		float MaidCheck = 0.1F;
       	Entity TheMaid;
           // fe3 is 0.2, so the box runs from floor(pos-1.2) to floor(pos+1.2) on each axis; x=5.5
           // gives 4 to 6.
           float fe3 = MaidCheck*2.0F;
           int ke1 = MathHelper.func_76128_c(entity.field_70165_t - (double)fe3 - 1.0D);
           int le1 = MathHelper.func_76128_c(entity.field_70165_t + (double)fe3 + 1.0D);
           int ie2 = MathHelper.func_76128_c(entity.field_70163_u - (double)fe3 - 1.0D);
           int ie1 = MathHelper.func_76128_c(entity.field_70163_u + (double)fe3 + 1.0D);
           int je2 = MathHelper.func_76128_c(entity.field_70161_v - (double)fe3 - 1.0D);
           int je1 = MathHelper.func_76128_c(entity.field_70161_v + (double)fe3 + 1.0D);
          
         List<Entity> Maidlist = entity.field_70170_p.func_72839_b(entity, new AxisAlignedBB((double)ke1, (double)ie2, (double)je2, (double)le1, (double)ie1, (double)je1));
        for (int ke2 = 0; ke2 < Maidlist.size(); ++ke2)
        {
            TheMaid = (Entity)Maidlist.get(ke2);
            if(TheMaid instanceof EntityLivingBase)
            {
	            boolean IsOKMaid = ((TheMaid+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (TheMaid+"").substring(0, 18).contains("EntityLittleMaid['"));
	            
	            if(IsOKMaid)
	            {
	            	String TheMaidUuid = TheMaid.getEntityData().func_74779_i("MAIDUUID");
		       		String EntDataMAID = nbttagcompound.toString();
		       		String [] MaidDataMAID = EntDataMAID.split(",");
		       		
		       		// Each comma piece holding MAIDUUID is split on colons. When the key sits
		       		// inside the ForgeData compound the first part names that compound, so the
		       		// value is at index 2: ForgeData:{MAIDUUID:"abc" splits to ForgeData,
		       		// {MAIDUUID, "abc".
		       		for(int k = 0; k < MaidDataMAID.length; ++k){
	        		    if(MaidDataMAID[k].contains("MAIDUUID")) 
	        	    	{
	        		    	String [] MaidUUID = MaidDataMAID[k].split(":");
	        		    	TheMaidUuid = MaidUUID[1];
	        		    	if(MaidUUID[0].contains("ForgeData"))
			        		    	TheMaidUuid = MaidUUID[2];
	        	    	}
	        	    }
		       		
	        		// Uses contains, so the quote marks kept from the NBT string do not block a
	        		// match.
	        		if(TheMaidUuid.contains(entity.func_110124_au().toString()))
	        		{		            			
	        			MaidSearch = (EntityLivingBase)TheMaid;
	        			MaidSearch.getEntityData().func_82580_o("MAIDUUID");
	        		}
	            }
            }
        }
   		return MaidSearch;
       }
       
       @SubscribeEvent
       public void onWorldTick(TickEvent.WorldTickEvent event) 
		{
       // All world-tick handling happens in OnWorldTickEvents.
       OnWorldTickEvents.onThisWorldTick(event);
		}
       
       /**
        * Overloads the world-tick name for player ticks; work runs only in the END phase.
        */
       @SubscribeEvent
       public void onWorldTick(TickEvent.PlayerTickEvent event) 
		{	    	   	   
    	   if(event.phase == TickEvent.Phase.END) 
			{
    		   EntityPlayer playa = event.player;

   			//************************************************ Sugar Activation  *********************************************************************************
   			   ItemStack checksuga = SugarCheck(playa);
   			   if(checksuga != null)
   			   {
   				   playa.field_71071_by.func_184437_d(checksuga);
   			   }
   			   //************************************************ Sugar Activation  *********************************************************************************
   			
    		   if(playa instanceof EntityPlayer)
    		   {
    			   // Reads 0 when the key is absent, so players without the effect skip this
    			   // block.
    			   float Recovery = playa.getEntityData().func_74760_g("lmmlcmRecoverEffect");
    			   
    			   if(Recovery != 0)
    			   {    				   
    				   // The returned step has the same sign as Recovery and never exceeds it, so
    				   // Recovery moves toward zero and hits exactly 0, which removes the key.
    				   Recovery -= ResetTheRecoilEffect(Recovery, playa);
    				   playa.getEntityData().func_74776_a("lmmlcmRecoverEffect", Recovery);
    				   if(Recovery == 0)
    				   playa.getEntityData().func_82580_o("lmmlcmRecoverEffect");	    				   
    			   }	 
    		   }		   	   	   
    		    //Removal of timer for nearby celliens
    			float MaidCheck = 10;
		       	Entity targeted;
		           float fe3 = MaidCheck*2.0F;
		           int ke1 = MathHelper.func_76128_c(playa.field_70165_t - (double)fe3 - 1.0D);
		           int le1 = MathHelper.func_76128_c(playa.field_70165_t + (double)fe3 + 1.0D);
		           int ie2 = MathHelper.func_76128_c(playa.field_70163_u - (double)fe3 - 1.0D);
		           int ie1 = MathHelper.func_76128_c(playa.field_70163_u + (double)fe3 + 1.0D);
		           int je2 = MathHelper.func_76128_c(playa.field_70161_v - (double)fe3 - 1.0D);
		           int je1 = MathHelper.func_76128_c(playa.field_70161_v + (double)fe3 + 1.0D);
		          
		         List<Entity> Maidlist = playa.field_70170_p.func_72839_b(playa, new AxisAlignedBB((double)ke1, (double)ie2, (double)je2, (double)le1, (double)ie1, (double)je1));
		        for (int ke2 = 0; ke2 < Maidlist.size(); ++ke2)
		        {
		            targeted = (Entity)Maidlist.get(ke2);
		            EntityEntry targetedentry = EntityRegistry.getEntry(targeted.getClass());
		            // Uses the registry name when there is one, otherwise the class string.
		            String unlocalizedname = targetedentry != null && targetedentry.getRegistryName() != null ? targetedentry.getRegistryName().toString() : targeted.getClass().toString();
		            // Both substrings must be present before the timer tag is cleared.
		            if(unlocalizedname.contains("kemonocraft:") && unlocalizedname.contains("cellien"))
		            {
		            	targeted.getEntityData().func_82580_o("lmmlcmCellienTimeAlive");
		            }
		        }  
    		}
		}
       
       @SubscribeEvent
       public void onLivingSetAttackTargetEvent(LivingSetAttackTargetEvent event)
       {
           EntityLivingBase target = event.getTarget();    		   
		   EntityLivingBase TheMob = event.getEntityLiving();
           boolean IsMaid = ((TheMob+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (TheMob+"").substring(0, 18).contains("EntityLittleMaid['"));
           boolean IsBlind = false;
		   // A mob counts as blind if either potion check finds the effect, except when its
		   // toString marks a server player.
		   if(TheMob.func_70644_a(ModPotions.MOB_BLINDNESS) || TheMob.func_70660_b(ModPotions.MOB_BLINDNESS) != null)
			   if(!(TheMob.toString().substring(0, 16).contains("EntityPlayerMP['")))
			   {
				   IsBlind = true;
			   }
		   // Only non-maid, non-Enderman EntityLiving mobs are handled here.
		   if(target instanceof EntityLivingBase && !IsMaid && TheMob instanceof EntityLiving && !(TheMob instanceof EntityEnderman))
		   {
			    EntityLiving TheActualMob = (EntityLiving) TheMob;
			   	float DistanceFromEnemy = target.func_70032_d(TheMob);
			    // Blind mobs drop any target farther than 2 blocks.
			    if(IsBlind && DistanceFromEnemy > 2)
				{
					TheActualMob.func_70624_b(((EntityLivingBase)null));
				}
			    else if(Helper.CheckIfInAmmorSlot(target.func_184193_aE(), ModItems.DEMON_MASK))
			    {
			    	// Against a mask wearer the mob drops targets beyond 1.5 blocks unless either
			    	// getter returns the target or the Undesguised flag for the target's UUID is
			    	// set. Otherwise the flag is cleared past 20 blocks and set when closer.
			    	// Example: at distance 25 with the flag set, the first branch fails and the
			    	// flag is cleared.
			    	if((DistanceFromEnemy > 1.5F && TheMob.func_70643_av() != target && TheMob.func_110144_aD() != target) && !(TheMob.getEntityData().func_74767_n("Undesguised"+target.func_110124_au())))
			    		TheActualMob.func_70624_b(null);
			    	else if(DistanceFromEnemy > 20)
			    		TheMob.getEntityData().func_82580_o("Undesguised"+target.func_110124_au());
			    	else
			    		TheMob.getEntityData().func_74757_a("Undesguised"+target.func_110124_au(), true);
			    }

			   // The blacklist is matched against class strings, and NO is reused for the mob, so
			   // a match on either side skips the owner comparison.
			   boolean NO = false;
	           for(String Unauthorized : Main.cfg_GatheringWandBlackList)
	           {
	        	   if(target.getClass().toString().contains(Unauthorized))
	        	   {
	        		   NO = true;
	        	   }
	           }
	           if(!NO)
	           {
	           NBTTagCompound nbttagcompound = target.func_189511_e(new NBTTagCompound());
	   		   String EntData = nbttagcompound.toString();
	   		   // The last comma piece holding OwnerUUID wins; its value keeps any quote marks,
	   		   // which both sides share when compared.
	   		   String [] MaidData = EntData.split(",");
	   		   String MaidOwner = "";
	   		   for(int k = 0; k < MaidData.length; ++k){
		        		    if(MaidData[k].contains("OwnerUUID")) 
		        	    	{
		        		    	String [] MaidLVL = MaidData[k].split(":");
		        		    	MaidOwner = MaidLVL[1];
		        	    	}
		        	    }
	   		   
	   		   if(!MaidOwner.isEmpty() && MaidOwner != null)
	   		   {
				    for(String Unauthorized : Main.cfg_GatheringWandBlackList)
			           {
			        	   if(TheMob.getClass().toString().contains(Unauthorized))
			        	   {
			        		   NO = true;
			        	   }
			           }
				    if(!NO)
				    {
				        NBTTagCompound nbttagcompoundMob = TheMob.func_189511_e(new NBTTagCompound());
				   		   String EntDataMob = nbttagcompoundMob.toString();
				   		   String [] MaidDataMob = EntDataMob.split(",");
				   		   String MaidOwnerMob = "";
				   		   for(int k = 0; k < MaidDataMob.length; ++k){
					        		    if(MaidDataMob[k].contains("OwnerUUID")) 
					        	    	{
					        		    	String [] MaidLVL = MaidDataMob[k].split(":");
					        		    	MaidOwnerMob = MaidLVL[1];
					        	    	}
					        	    }
			        		   // Clears the target when both have owners and the target's owner
			        		   // text contains the mob's.
			        		   if(!MaidOwnerMob.isEmpty() && MaidOwnerMob != null && MaidOwner.contains(MaidOwnerMob))
			        		   {		
			        			   TheActualMob.func_70624_b(((EntityLivingBase)null));
			        		   }
		        		   }
				    }
	   		   }
	           
			    // Tameable pairs with the same non-null owner also lose the target.
			    if (TheActualMob instanceof EntityTameable && target instanceof EntityTameable && ((EntityTameable) target).func_70902_q()!= null && ((EntityTameable) target).func_70902_q() == ((EntityTameable) TheActualMob).func_70902_q()) 
				{
					if(((EntityTameable) TheActualMob).func_70902_q() != null)
						TheActualMob.func_70624_b(((EntityLivingBase)null));
				}
		   }
       }
       
       @SubscribeEvent
       public void onEntityDeath(LivingDeathEvent event)
       {
    	   EntityLivingBase entityconcerned = event.getEntityLiving();
    	   // Runs only in PVP mode, for deaths whose toString marks a server or client player.
    	   if((((entityconcerned+"").substring(0, 16).contains("EntityPlayerMP['")) || (entityconcerned+"").substring(0, 16).contains("EntityPlayerSP['")) && Main.cfg_PVPMODE)
           {
    		    // Goes through every loaded entity; each maid loses its NEWENEMY key for the dead
    		    // player and drops that player if it was its target.
    		    for(Entity Maid : entityconcerned.field_70170_p.field_72996_f) 
        	   {
        		    boolean IsMaid = ((Maid+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (Maid+"").substring(0, 18).contains("EntityLittleMaid['"));
            		if(Maid instanceof EntityLivingBase && IsMaid)
            		{  
            			Maid.getEntityData().func_82580_o("NEWENEMY."+entityconcerned.func_110124_au());
            			if(entityconcerned != null && Maid instanceof EntityLiving)
            			{
            				EntityLiving MaidAim = (EntityLiving) Maid;
            				if(MaidAim.func_70638_az() == entityconcerned)
            				{
            					MaidAim.func_70624_b(((EntityLivingBase)null));
            				}
            					
            			}
            		}
        	   }
           }
       }
       
       @SubscribeEvent
       public void OnEntityUseItemEvent(LivingEntityUseItemEvent event) 
       {
    	   EntityLivingBase attacker = event.getEntityLiving();
    	   // Forge sends this event for each use phase, including every tick a bow is drawn, so
    	   // the 10% roll repeats while a confused entity holds the bow back.
    	   if(attacker.func_70644_a(ModPotions.CONFUSED) && (attacker.func_184607_cu().func_77973_b() instanceof ItemBow) && Math.random() < 0.1F)
    	   {
    		  if(attacker instanceof EntityPlayer)
    		  {
    			  EntityPlayer plaear = (EntityPlayer)attacker;
    			  plaear.func_146105_b(new TextComponentString(TextFormatting.GRAY + "You've hurt yourself in your confusion."), true);
    		  }
    		  // Deals 6 damage to the user with itself as the source.
    		  attacker.func_70097_a(DamageSource.func_76358_a(attacker), 6);
    	   }
       }
       
        @SubscribeEvent
	    public void onLootTableLoad(LootTableLoadEvent event) {
	    	// All loot table edits happen in LootGenerationEvent.
	    	LootGenerationEvent.GenerateEveryLoot(event);
	    }

        /**
         * Step size is 0.85, scaled by the remaining amount when its size is above 3, and clamped
         * so it never overshoots zero. Example: 10 gives a step of 8.5 leaving 1.5, then 0.85
         * leaving 0.65, then 0.65 leaving 0. The step is taken off pitch, so negative values raise
         * it.
         */
        public double ResetTheRecoilEffect(float recoverLeft, EntityPlayer par3EntityPlayer)
        {
    		float remove = 0.85F;
    		float mulitiplier = recoverLeft < 0 ? -recoverLeft : recoverLeft;
    		
    		remove = mulitiplier > 3 ? remove*mulitiplier : remove;
    		
    		if(recoverLeft < 0)
    		remove = recoverLeft > -remove ? recoverLeft : -remove;
    		else
    		remove = recoverLeft < remove ? recoverLeft : remove;
    		
    		par3EntityPlayer.field_70125_A -= remove;
   		
    		return remove;
    	}
        
        /**
         * Checks the off hand, then the main hand, then each inventory slot in index order;
         * returns the first tagged stack or null.
         */
        public ItemStack SugarCheck(EntityPlayer player)
        {
        	ItemStack itemstack;
            if(UniqueSugar(player.func_184586_b(EnumHand.OFF_HAND)))
    		{
            	return player.func_184586_b(EnumHand.OFF_HAND);
    		}
    		else if(UniqueSugar(player.func_184586_b(EnumHand.MAIN_HAND)))
    		{
    			return player.func_184586_b(EnumHand.MAIN_HAND);
    		}
    		else
    		{
    			for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i)
    	        {	
    	        	
    	        	itemstack = player.field_71071_by.func_70301_a(i);
		        	if(UniqueSugar(itemstack))
		        	{
		        		return itemstack;
		        	}
    	        }
    		}
    		return null;
        }
        
        /**
         * True only for the one item type checked whose tag has TEBCBB set; a missing tag or key
         * gives false.
         */
        public boolean UniqueSugar(ItemStack stack)
        {
        	if(stack.func_77973_b() == Items.field_151102_aT)
    		{
    			if (stack.func_77942_o()) 
    			{
    		    NBTTagCompound nbt = stack.func_77978_p();
    		    boolean Bond = nbt.func_74767_n("TEBCBB");
    		    if(Bond)
    		    {
    		    	return true;
    		    }
    			else
    				return false;
    			}
    			else
    			return false;
    		}
        	else
        	return false;
        }
}
