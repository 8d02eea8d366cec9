/*
 * Shared routines for the maids' combat items and projectiles: deciding who counts as an enemy,
 * finding the maid linked to an entity, ray tracing what an entity looks at, steering homing
 * entities, and small item and inventory chores. Maids and players are recognised by the prefix of
 * their toString text, and a linked maid is found by searching a small box around an entity and
 * comparing UUID text, often after writing the entity's UUID into its own entity data.
 * CheckForAllyHelp is the common enemy test; ProjectileCheck falls back on it, and
 * getMouseOverExtended uses ProjectileCheck to filter hits. Homing works in degrees: FindAllAngles
 * turns an offset into three plane angles, TurnDegreesTo eases stored angles toward them, and
 * FusionEachVectorXYZ turns angles back into motion.
 */
package com.BriroVia.LovingCrossoverMod.util;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.objects.bows.Hookshot;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityHookshotHead;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class Helper {
	
    //================================================
    // Universal check
    //================================================
public static boolean CheckForAllyHelp(Entity target, EntityLivingBase entity, @Nullable EntityLivingBase Masta, @Nullable EntityLivingBase Backupentity) 
{
	
	
	//Check for maid
	if(entity instanceof EntityLivingBase) {
		// Decides whether target is an enemy that entity should help against. A maid holder that
		// is not tameable itself is first resolved to its linked maid through TheOGMaid, falling
		// back to Backupentity, and a missing Masta is filled in from that maid's owner.
		boolean IsMaid = (entity+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['")  || (entity+"").substring(0, 18).contains("EntityLittleMaid['");
		if(IsMaid) {
			if(!(entity instanceof EntityTameable)) {
				// TheOGMaid runs twice here, and each call writes MAIDUUID into the entity's data
				// before searching.
				entity = TheOGMaid(entity)!=null?TheOGMaid(entity):entity;
				if(entity instanceof EntityTameable) {
					Masta = (Masta==null)?((EntityTameable) entity).func_70902_q():Masta;
					
				}else if(Backupentity!=null) {
					entity = TheOGMaid(Backupentity)!=null?TheOGMaid(Backupentity):(Backupentity!=null?Backupentity:entity);
					if(entity instanceof EntityTameable) {
						Masta = (Masta==null)?((EntityTameable) entity).func_70902_q():Masta;
					}
					
				}
			}else {
				Masta = (Masta==null)?((EntityTameable) entity).func_70902_q():Masta;
			}
			
		}
	}
	//Check if the target is an enemy to this maid or anything else
	boolean MaidEnemy = false;
	// Only EntityLiving targets can become enemies in this block; other targets go straight to the
	// custom-enemy and player rules below.
	if(target instanceof EntityLiving) {
		EntityLiving ent = (EntityLiving)target;
		EntityLivingBase checkothermasta = null;
		boolean isSameTeam = false;
	
		if(ent.func_70638_az()!=null) {
			if(ent.func_70638_az() instanceof EntityTameable) {
				checkothermasta = ((EntityTameable)ent.func_70638_az()).func_70902_q();
			}
			if(ent.func_70638_az().func_184191_r(entity)) {
				isSameTeam = true;
			}
		}
		boolean MaidTarget = false;
		if(entity instanceof EntityLiving) {
			EntityLivingBase MaidsLivingEnemy = ((EntityLiving) entity).func_70638_az();
			if(MaidsLivingEnemy != null) {
				if(MaidsLivingEnemy==ent) {
					MaidTarget = true;
				}
			}
		}
		// The backup entity's attack target counts too, so a target chosen by either entity is
		// treated as the maid's target.
		if(Backupentity instanceof EntityLiving && !MaidTarget) {
			EntityLivingBase MaidsLivingEnemy = ((EntityLiving) Backupentity).func_70638_az();
			if(MaidsLivingEnemy != null) {
				if(MaidsLivingEnemy==ent) {
					MaidTarget = true;
				}
			}
		}
		
		boolean FellowMaid= (checkothermasta==Masta)&&Masta!=null;
		// backupCheck holds when the target has the backup entity as its attack target or its
		// revenge target.
		boolean backupCheck = (ent.func_70638_az() == Backupentity||ent.func_70643_av() == Backupentity)&&Backupentity!=null;
		// Dead targets, and living ones at zero health, never become enemies in this block.
		boolean IsAlive = !(target.field_70128_L);
		if(target instanceof EntityLivingBase) {
			IsAlive = IsAlive&&(((EntityLivingBase) target).func_110143_aJ()>0);
		}
		MaidEnemy= (ent.func_70638_az()== entity ||ent.func_70643_av() == entity||backupCheck || ent.func_70638_az() == Masta&&Masta!=null ||FellowMaid||MaidTarget||isSameTeam)&&IsAlive;
		// With cfg_NoHarmVillager on, a villager stays an enemy only when it is the maid's own
		// target or is targeting or retaliating against the entity; any other reason is dropped
		// for villagers.
		if(MaidEnemy) {
			//No harm villager, controlled by the config
			MaidEnemy = (MaidTarget||ent.func_70638_az()==entity||ent.func_70643_av()==entity)?MaidEnemy:(
					((Main.cfg_NoHarmVillager)&&(target instanceof EntityVillager))?
							false:MaidEnemy);
		}
	}
	
	if(entity!=null) {
	// Fallback: a positive NEWENEMY.<uuid> value in entity's data marks target as a custom enemy.
	MaidEnemy = !MaidEnemy?entity.getEntityData().func_74762_e("NEWENEMY."+target.func_110124_au())>0:MaidEnemy;
	// For a server player the earlier result is replaced outright: any target off the player's
	// team, not tamed by the player and not the player itself counts as an enemy.
	if((entity+"").substring(0, 16).contains("EntityPlayerMP['")) {
		boolean isTamed = false;
		if(target instanceof EntityTameable) {
			isTamed = entity==((EntityTameable)target).func_70902_q();
		}
		//not in the same team, isnt been tamed and player isnt the self
		MaidEnemy = !target.func_184191_r(entity) && !isTamed && entity!=target;
	}
	}
	return MaidEnemy;
}

	//If the Projectile can hit the Entity
	public static Boolean ProjectileCheck(Entity HitEnt, EntityLivingBase Attacker, boolean isHitScan)
	{
		// Returns whether a projectile from Attacker may hit HitEnt, starting from true; when
		// either is null the checks are skipped and only the Enderman rule applies.
		boolean ok = true;
		if(HitEnt!=null&&Attacker!=null) {
			if(HitEnt!=null&&Attacker!=null) {
				// Unless friendly fire or PvP is enabled, a maid's shots pass through players and
				// maids, and anyone else's pass through maids.
				if(Attacker!=null&&(!Main.cfg_FriendFireLMM&&!Main.cfg_PVPMODE))
				{
					if((((Attacker+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['")||(Attacker+"").substring(0, 18).contains("EntityLittleMaid['"))))
					{
						 ok = (((HitEnt+"").substring(0, 16).contains("EntityPlayerMP['")||(HitEnt+"").substring(0, 18).contains("EntityLittleMaid['")))?false:true;
						
					}else{
						 ok = (((HitEnt+"").substring(0, 18).contains("EntityLittleMaid['")))?false:true;
					}
					
				}
				// Sharing the same team object, or HitEnt being owned by the attacker's UUID, also
				// blocks the hit.
				if(Attacker.func_96124_cp()!=null&&HitEnt.func_96124_cp()!=null &&Attacker.func_96124_cp()==HitEnt.func_96124_cp())
				{
					ok = false;
				}
				if(HitEnt instanceof EntityTameable)
				{
					EntityTameable target2 = ((EntityTameable)HitEnt);
					if(((target2.func_184753_b()+"")).contains((Attacker.func_110124_au()+"")))
					{
						ok = false;
					}
				}
			}
			// A blocked target can still be hit when CheckForAllyHelp, run with the attacker's
			// owner as master, says it is an enemy.
			if(!ok) {
				if(HitEnt instanceof EntityLivingBase) {
					EntityLivingBase master = null;
					if(Attacker instanceof EntityTameable) {
					master = ((EntityTameable)Attacker).func_70902_q();
					}
					ok = CheckForAllyHelp((EntityLivingBase) HitEnt, Attacker, master,null);
				}
			}
			
			
			// When both sides have teams this check has the last word: the same team blocks the
			// hit, otherwise PvP mode allows it.
			if((Attacker.func_96124_cp()!=null&&HitEnt.func_96124_cp()!=null ))
			{
				if(Attacker.func_184191_r(HitEnt)){
					ok = false;
				}else if(Main.cfg_PVPMODE) {
					ok = true;
				}
			}
		}
		
		// A hit-scan shot that may hit an Enderman deals 1 damage directly, with the attacker as
		// both damage sources, and then reports false.
		if(HitEnt instanceof EntityEnderman && ok) {
			if(isHitScan) {
			HitEnt.func_70097_a(DamageSource.func_76356_a(Attacker, Attacker), 1);
			ok = false;
			}
		}
		return ok;
	}
    //================================================
    // Maid checkers and scanning
    //================================================
    public static RayTraceResult CheckCanBeenSeen(EntityLiving Maid, EntityLiving Enemy) 
    {
		// Traces blocks between the two entities' feet positions; the result describes the first
		// block in the way, or is null when nothing is hit.
		Vec3d vec3d = new Vec3d(Maid.field_70165_t, Maid.field_70163_u, Maid.field_70161_v);
		Vec3d vec3d1 = new Vec3d(Enemy.field_70165_t, Enemy.field_70163_u, Enemy.field_70161_v);
    	RayTraceResult raytraceresult = Maid.field_70170_p.func_147447_a(vec3d, vec3d1, false, true, false);
    	return raytraceresult;
    }
    
	public static void ApplyEnemy(EntityLiving Maid, EntityLiving Enemy) 
	{
		RayTraceResult MaidCheck = CheckCanBeenSeen(Maid, Enemy);
	    // The enemy becomes the maid's attack target only when the trace result is non-null, its
	    // block position is null, and the enemy is alive.
	    if(MaidCheck!=null && Enemy.func_110143_aJ()>0 && !(Enemy.field_70128_L)) 
	    {
	    	if(MaidCheck.func_178782_a()==null) 
	    	{
	    		Maid.func_70624_b(Enemy);
	    		
	    	}
	    }
	}
    /**
     * Finds what Player looks at within dist: a block ray trace first, then any entity whose box
     * the shifted look line crosses nearer than that block. unprecision scatters the end point,
     * ignoresallies filters hits through ProjectileCheck, and a given SpecificTarget is the only
     * entity that can be picked.
     */
    public static RayTraceResult getMouseOverExtended(float dist, EntityLivingBase Player, double unprecision, boolean ignoresallies, @Nullable EntityLivingBase SpecificTarget, boolean isHitScan)
    {
        Entity theRenderViewEntity = Player;
        AxisAlignedBB theViewBoundingBox = new AxisAlignedBB(
        		theRenderViewEntity.field_70165_t - 0.5D, 
        		theRenderViewEntity.field_70163_u, 
        		theRenderViewEntity.field_70161_v - 0.5D, 
        		theRenderViewEntity.field_70165_t + 0.5D, 
        		theRenderViewEntity.field_70163_u + 1.5D, 
        		theRenderViewEntity.field_70161_v + 0.5D);

        RayTraceResult returnMOP = null;
        if (Player.field_70170_p != null)
        {
            double range = dist;
            // Each offset starts as a random r in [0, 1): above 0.5 it becomes -r, otherwise 2r,
            // so it falls in (-1, -0.5) or [0, 1). It is then scaled by unprecision * 1.75; for r
            // = 0.3 and unprecision 0.2 the offset is 0.6 * 0.35 = 0.21.
            double x = Math.random();
            x = x>0.5?-x:x*2;
            double y = Math.random();
            y = y>0.5?-y:y*2;
            double z = Math.random();
            z = z>0.5?-z:z*2;
            
            x *= unprecision*1.75;
            y *= unprecision*1.75;
            z *= unprecision*1.75;

            Vec3d vec3d = Player.func_174824_e(0.0f);
            Vec3d vec3d1 = Player.func_70676_i(0.0f);
            Vec3d vec3d2 = vec3d.func_72441_c(vec3d1.field_72450_a * range + x, vec3d1.field_72448_b * range + y, vec3d1.field_72449_c * range + z);
            returnMOP = Player.field_70170_p.func_147447_a(vec3d, vec3d2, false, true, false);
            // d2 ends up as the distance to the block hit, or the full range when no block was
            // hit; an entity must be closer than it to win.
            double d2 = range;
            Vec3d pos=   theRenderViewEntity.func_174824_e(0.0f);
            range = d2;
            if (returnMOP != null)
            {
                d2 = returnMOP.field_72307_f.func_72438_d(pos);
            }
        
            Vec3d lookvec = theRenderViewEntity.func_70676_i(0.0f);
            // The entity line reuses the same random offsets, so it ends where the block trace was
            // aimed.
            Vec3d end =  pos.func_72441_c(lookvec.field_72450_a * range + x, lookvec.field_72448_b * range + y, lookvec.field_72449_c * range + z);
            Entity pointedEntity = null;
            float expand = 1.0f;
            // Candidates come from the player's box stretched along the look vector times range
            // and then by 1 on each axis.
            List<Entity> list = Player.field_70170_p.func_72839_b(theRenderViewEntity, theViewBoundingBox.func_72321_a(lookvec.field_72450_a * range, lookvec.field_72448_b * range, lookvec.field_72449_c * range).func_72321_a((double)expand, (double)expand, (double)expand));
            double d = d2;
            for (Entity entity : list)
            {
            	//Entity can be collide with
            	boolean IsValdi = true;
            	
            	// Living entities at zero health are skipped.
            	if(entity instanceof EntityLivingBase) {
            		IsValdi = ((EntityLivingBase) entity).func_110143_aJ()>0;
            	}
                if (entity.func_70067_L()&&IsValdi)
                {
                	Boolean Specifity = SpecificTarget==null||(SpecificTarget== entity);
                	if(Specifity) {
                    float bordersize = entity.func_70111_Y();
                    // Each candidate's box is rebuilt from its position, width and height.
                    AxisAlignedBB aabb = new AxisAlignedBB(
                    		entity.field_70165_t - (double)(entity.field_70130_N / 2.0f), 
                    		entity.field_70163_u, 
                    		entity.field_70161_v - (double)(entity.field_70130_N / 2.0f), 
                    		entity.field_70165_t + (double)(entity.field_70130_N / 2.0f), 
                    		entity.field_70163_u + (double)entity.field_70131_O,
                    		entity.field_70161_v + (double)(entity.field_70130_N / 2.0f));
                    aabb.func_72321_a((double)bordersize, (double)bordersize, (double)bordersize);
                    RayTraceResult mop0 = aabb.func_72327_a(pos, end);

                    // A candidate whose box already contains the eye point is picked at distance
                    // 0; since d is then 0, any later candidate that passes the checks replaces
                    // it.
                    if (aabb.func_72318_a(pos))
                    {
                        if (0 < d || d == 0.0D)
                        {
                        	// With ignoresallies false every candidate passes; otherwise
                        	// ProjectileCheck must allow the hit.
                        	Boolean ok = ProjectileCheck(entity, Player, isHitScan)||!ignoresallies;
                        	if(ok) {
                            pointedEntity = entity;
                            d = 0.0D;
                        	}
                        }
                    }
                    else if (mop0 != null)
                    {
                        double d1 = pos.func_72438_d(mop0.field_72307_f);
                        if (d1 < d || d == 0.0D)
                        {
                        	Boolean ok = ProjectileCheck(entity, Player, isHitScan)||!ignoresallies;
                        	if(ok) {
                            pointedEntity = entity;
                            d = d1;
                        	}
                        }
                    }
                	}
                }
            }
            // The entity replaces the block result only when it is nearer than the block or no
            // block was hit.
            if (pointedEntity != null && (d < d2 || returnMOP == null))
            {
                returnMOP = new RayTraceResult(pointedEntity);
            }
        }
        return returnMOP;
    }
	
    
    //================================================
    // Universal Damage and chance functions
    //================================================

	public static float calculatePercent(float Base, int power, float percent) 
	{
		// Returns power * percent * Base; Base 10, power 3 and percent 0.1 give about 3.0.
		float pointpow = (percent*Base);
		return (power*pointpow);
	}
	
	

	/**
	 * Finds a maid near entity that is linked to it through MAIDUUID and returns the last one
	 * found, or null. The entity's UUID is written into its own data and the entity is then
	 * serialized, so the compound text carries that key.
	 */
	public static EntityLivingBase TheOGMaid(Entity entity) {
		
	     entity.getEntityData().func_74778_a("MAIDUUID", entity.func_110124_au()+"");
		 NBTTagCompound nbttagcompound = entity.func_189511_e(new NBTTagCompound());
		 
		 EntityLivingBase MaidSearch = null;
		  float MaidCheck = 0.1f;
		  float fe3 = MaidCheck * 2.0F;
		  int ke1 = MathHelper.func_76128_c(entity.field_70165_t - (double)fe3 - 1.0D);
		  int le1 = MathHelper.func_76128_c(entity.field_70165_t + (double)fe3 + 1.0D);
		  int ie2 = MathHelper.func_76128_c(entity.field_70163_u - (double)fe3 - 1.0D);
		  int ie1 = MathHelper.func_76128_c(entity.field_70163_u + (double)fe3 + 1.0D);
		  int je2 = MathHelper.func_76128_c(entity.field_70161_v - (double)fe3 - 1.0D);
		  int je1 = MathHelper.func_76128_c(entity.field_70161_v + (double)fe3 + 1.0D);
		  // Same box as the other searches: 0.2 plus 1 each way, floored, so x = 10.5 gives 9 to
		  // 11.
		  List<Entity> Maidlist = entity.field_70170_p.func_72839_b(entity, new AxisAlignedBB(ke1, ie2, je2, le1, ie1, je1));
		  for(int ke2 = 0; ke2 < Maidlist.size(); ++ke2)
		  {
			Entity TheMaid = (Entity)Maidlist.get(ke2);
			  if(TheMaid instanceof EntityLivingBase){
				  boolean IsOKMaid = (TheMaid+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['")||(TheMaid+"").substring(0, 18).contains("EntityLittleMaid['");
				  if (IsOKMaid)
				  {	 
				      // A candidate's own MAIDUUID is the starting value, but any MAIDUUID piece
				      // found in the serialized text of entity replaces it.
				      String TheMaidUuid = TheMaid.getEntityData().func_74779_i("MAIDUUID");
				      
				      String EntDataMAID = nbttagcompound.toString();
				      // The text is split on commas and a matching piece on colons; in a piece
				      // that also holds the ForgeData key name, such as ForgeData:{MAIDUUID:"…",
				      // the value is the third part, otherwise the second.
				      String[] MaidDataMAID = EntDataMAID.split(",");
				      for(int k = 0; k < MaidDataMAID.length; k++) {
				    	  if(MaidDataMAID[k].contains("MAIDUUID")) {
				    		 String[] MaidUUID = MaidDataMAID[k].split(":");
				    		 TheMaidUuid = MaidUUID[1];
				    		 if(MaidUUID[0].contains("ForgeData")) {
				    			 TheMaidUuid = MaidUUID[2];
				    		 }
				    	  }
				      }
				      // The match is a substring test against entity's UUID text, and the found
				      // maid's MAIDUUID key is removed.
				      if((TheMaidUuid).contains((entity.func_110124_au()).toString()))
				      {
				    	  MaidSearch = ((EntityLivingBase)TheMaid);
					      MaidSearch.getEntityData().func_82580_o("MAIDUUID");
				      }
				  }
			  }
		  }
		  return MaidSearch;
	  }
	
	
	public static String GetFunnyMessage(Entity User) 
	{
		// Picks uniformly from a fixed MAID ONLY message plus the configured messages and puts the
		// user's name in place of the first !PlayerName; the result is the text before that
		// marker, the name, and the text up to a second marker if there is one.
		List<String> FunMessagelist = new ArrayList();
		FunMessagelist.add("MAID ONLY");
		for(String messageOK : Main.cfg_FunnyMessage) 
		{
			FunMessagelist.add(messageOK);
		}
		Random rand = new Random();
		String mes=FunMessagelist.get(rand.nextInt(FunMessagelist.size()));
		if(mes.contains("!PlayerName")&&User!=null) {
			String[] ok = mes.split("!PlayerName", -1);
			mes = (ok[0] + User.func_70005_c_() + ok[1]);
		}
		return mes;
	}
	//Find a loaded entity by its UUID
	public static EntityLivingBase FindEntityWithUUID(UUID theuuid, World world)
	{
		// Scans every loaded entity and keeps the last living one whose UUID is the same object or
		// whose UUID text contains the given one; returns null for a null UUID or no match.
		EntityLivingBase culprit = null;
		if(theuuid!=null)
	    {
			for (Entity check : world.field_72996_f) 
			{
				if(check instanceof EntityLivingBase && check.func_110124_au()==(theuuid)) 
				{
					culprit = (EntityLivingBase)check;
				}
				if(check instanceof EntityLivingBase && check.func_110124_au().toString().contains(theuuid.toString())) 
				{
					culprit = (EntityLivingBase)check;
				}
			}
	    }
		return culprit;
	}
	
	
	public static boolean IsSameMaster(EntityLivingBase target, EntityLivingBase entity)
	{
		// Each side is resolved to its owner, going through TheOGMaid for entities that are not
		// tameable; true only when both owners exist and are the same entity.
		EntityLivingBase MasterOfTarget = null;
		EntityLivingBase Master = null;
		if(target instanceof EntityTameable) {
			MasterOfTarget = ((EntityTameable)target).func_70902_q();
		}else {
			
			target = TheOGMaid(target)!=null?TheOGMaid(target):target;
			if(target instanceof EntityTameable) {
				MasterOfTarget = ((EntityTameable)target).func_70902_q();
			}
		}
		
		if(entity instanceof EntityTameable) {
			Master = ((EntityTameable)entity).func_70902_q();
		}else {
			
			entity = TheOGMaid(entity)!=null?TheOGMaid(entity):entity;
			if(entity instanceof EntityTameable) {
				Master = ((EntityTameable)entity).func_70902_q();
			}
		}
		return (Master!=null&&Master==MasterOfTarget&&MasterOfTarget!=null);
	}
	
	/**
	 * Works only on the server, since the world is cast to WorldServer; spawns amount particles at
	 * the point with a spread of half of spreadsize on each axis, a speed value of 0.2 and the
	 * long-distance flag set.
	 */
	public static void spawnExplosionParticles(World world, double x, double y, double z,  EnumParticleTypes particle, int amount, double spreadsize)
	{

		((WorldServer) world).func_180505_a(particle, true, x,y,z,amount,0.5*spreadsize,0.5*spreadsize,0.5*spreadsize, 0.2, new int[0]);
	}
	
	/**
	 * Sets the entity's motion toward the point at Speed * 0.5 times the direction from
	 * PerfectTrackingCode; a point straight along +x gives angles 0, 0, 0 and a direction of (1,
	 * 0, 0), so Speed 2 sets the x motion to 1.0.
	 */
	public static void HomingIntoPos(double Speed, Entity TheItem, double xt, double yt, double zt) {
		  double base = Speed * 0.50D;
		  double x = TheItem.field_70165_t;
		  double y = TheItem.field_70163_u;
		  double z = TheItem.field_70161_v;

		  double xd = xt - x;
		  double yd = yt - y;
		  double zd = zt - z;
		  double[] valueXYZ = PerfectTrackingCode(xd, yd ,zd);
		  TheItem.field_70159_w = (valueXYZ[0] * base);
		  TheItem.field_70181_x = (valueXYZ[1] * base);
		  TheItem.field_70179_y = ( valueXYZ[2] * base);
		  
	}
	public static void HomingIntoTarget(double Speed, Entity TheItem, Entity entityHookshotHead) {
		  //Target
		  double xt = entityHookshotHead.field_70165_t;
		  // Aims at half the target's height rather than at its feet.
		  double yt = entityHookshotHead.field_70163_u+(entityHookshotHead.field_70131_O/2f);
		  double zt = entityHookshotHead.field_70161_v;
		  HomingIntoPos(Speed, TheItem, xt, yt, zt);
	}
	public static double[] PerfectTrackingCode(double x, double y, double z)
	{
		  // Gets a direction by a round trip through the three plane angles.
		  double[] AXYZ = FindAllAngles(x, y ,z);
		  
		  double[] MXYZ = FusionEachVectorXYZ(AXYZ[0], AXYZ[1], AXYZ[2]);
		  return MXYZ;
	}

	/**
	 * Returns three angles in degrees, each in [0, 360): xz from x and z, xy from x and y, zy from
	 * z and y. A zero denominator gives 90 or -90 by the numerator's sign, or 0 when both are
	 * zero, and a negative denominator adds 180; for x = -1, z = 1 the xz angle is -45 + 180 =
	 * 135.
	 */
	public static double[] FindAllAngles(double x, double y, double z)
	{
		//Dividing by 0.017453292 turns radians into degrees
		 double xz = x!=0? (Math.atan(z/x))/0.017453292:(z==0?0:(z<0?-(90):(90)));
		 xz = x<0?(z<0?180+xz:180+xz):xz;
		 xz = xz<0?360+xz:xz;
		 
		 double xy = x!=0? (Math.atan(y/x))/0.017453292:(y==0?0:(y<0?-(90):(90)));
		 xy = x<0?(y<0?180+xy:180+xy):xy;
		 xy = xy<0?360+xy:xy;
		 
		 double zy = z!=0? (Math.atan(y/z))/0.017453292:(y==0?0:(y<0?-(90):(90)));
		 zy = z<0?(y<0?180+zy:180+zy):zy;
		 zy = zy<0?360+zy:zy;
		 
		 double[] AXYZ = {xz,xy,zy};
		 return AXYZ;
	}
	//Turns the three angles (degrees) back into a direction vector
	public static double[] FusionEachVectorXYZ(double xz, double xy, double zy)
	{
		// MX multiplies two cosines and is negated when both are negative, so a direction along -x
		// (angles 180, 180, 0) gives -1 rather than (-1)(-1) = 1.
		double MX = (Math.cos(xz*0.017453292)*Math.cos(xy*0.017453292));
		MX = (Math.cos(xz*0.017453292)<0&&Math.cos(xy*0.017453292)<0)?-MX:MX;
		// MY is negated whenever sin(xy) is negative; MZ is negated when sin(xz) and cos(zy) are
		// both negative.
		double MY = (Math.sin(xy*0.017453292)*Math.sin(zy*0.017453292));
		MY = (Math.sin(xy*0.017453292)<0&&Math.sin(xy*0.017453292)<0)?-MY:MY;
		double MZ = (Math.sin(xz*0.017453292)*Math.cos(zy*0.017453292));
		MZ = (Math.sin(xz*0.017453292)<0&&Math.cos(zy*0.017453292)<0)?-MZ:MZ;
		
		double[] MXYZ = {MX, MY, MZ};
		return MXYZ;
	}
	//Turns rotBase a step towards rotTarget, scaled by speed
	public static double TurnDegreesTo(double rotBase, double rotTarget, double speed)
	{
		  
	  // Moves rotBase toward rotTarget by speed * 40% of the gap, or by the whole gap when that
	  // step would reach or pass it. Base 10, target 50, speed 1: the gap is 40 and the step 16,
	  // giving 26; with speed 3 the step of 48 passes the gap, so the result is 50.
	  double AXYZeigtyTake = rotBase > rotTarget ? rotTarget+360:rotTarget;
	  // A target below the base is first raised by 360; when the target is then more than 180
	  // above the base, the base turns downward by the mirrored gap instead. Base 350, target 10:
	  // the target becomes 370, the gap 20, and speed 1 gives 358; results are not wrapped back
	  // into [0, 360).
	  double AXYZeigty = rotBase+180 < AXYZeigtyTake ? 360-(AXYZeigtyTake)+rotBase:(AXYZeigtyTake-rotBase);
	  AXYZeigty = AXYZeigty<0 ? -AXYZeigty : AXYZeigty;
	  double xscale = AXYZeigty*0.4;
	  rotBase = rotBase - ((rotBase+180 < AXYZeigtyTake)?(AXYZeigty-speed*xscale<=0?AXYZeigty:(speed*xscale)):((AXYZeigty-speed*xscale<=0)?-AXYZeigty:-(speed*xscale)));
	  return rotBase;
	}
	public static void VariableHoming(double Speed, double rotationSpeed, Entity TheItem ,EntityLivingBase Target)
	{
		  
		  // The current heading is kept as three angles in the entity's data, so each call turns
		  // them only part of the way toward the target and the path bends over several calls;
		  // rotationSpeed sets that fraction through TurnDegreesTo.
		  double rotX = TheItem.getEntityData().func_74769_h("lmmlcmHomingRotX");
		  double rotY = TheItem.getEntityData().func_74769_h("lmmlcmHomingRotY");
		  double rotZ = TheItem.getEntityData().func_74769_h("lmmlcmHomingRotZ");
		  double base = Speed * 0.50D;
		  double x = TheItem.field_70165_t;
		  double y = TheItem.field_70163_u;
		  double z = TheItem.field_70161_v;

		  double xd = Target.field_70165_t-x;
		  // Aims at the target's mid-height.
		  double yd = (Target.field_70163_u+(Target.field_70131_O/2f)) - y;
		  double zd = Target.field_70161_v-z;
		  double[] AXYZ = FindAllAngles(xd, yd ,zd);
		  
		  rotX=TurnDegreesTo(rotX, AXYZ[0], rotationSpeed);
		  rotY=TurnDegreesTo(rotY, AXYZ[1], rotationSpeed);
		  rotZ=TurnDegreesTo(rotZ, AXYZ[2], rotationSpeed);
		  double[] MotionXYZ = FusionEachVectorXYZ(rotX,rotY,rotZ);
		  
		  TheItem.getEntityData().func_74780_a("lmmlcmHomingRotX", rotX);
		  TheItem.getEntityData().func_74780_a("lmmlcmHomingRotY", rotY);
		  TheItem.getEntityData().func_74780_a("lmmlcmHomingRotZ", rotZ);

		  TheItem.field_70159_w = (MotionXYZ[0] * base);
		  TheItem.field_70181_x = (MotionXYZ[1] * base);
		  TheItem.field_70179_y = ( MotionXYZ[2] * base);
		  
	}

	public static boolean CheckIfInAmmorSlot(Iterable<ItemStack> iterable, Item armor) 
	{
		boolean IsHelmetHere = false;
		// True when any stack in the iterable holds the given item; the loop still visits every
		// stack after a match.
		for (ItemStack element: iterable)
		{
			if(element.func_77973_b()==armor) 
			{
				IsHelmetHere = true;
			}
		}
		
		return IsHelmetHere ;
	}
	
    public static void sendtocorrectclient(IMessage message, int playerid, World w){
        // Looks the id up in the given world and sends only to a server-side player; in every
        // other case an error is printed and nothing is sent.
        Entity entity = w.func_73045_a(playerid);
        if(entity instanceof EntityPlayerMP) {
        	Reference.PACKET_HANDLER.sendTo(message, (EntityPlayerMP) entity);
        }else {
        	System.out.println("ERROR! couldn't find player");
        }

    }

	public static ItemStack FindSpecificItem(EntityPlayer  player, Item SpecifiedItem, @Nullable ItemStack Exception) 
	{
			ItemStack stack = null;
			
			// Search order is off hand, main hand, then the main inventory from its first slot;
			// the stack passed as Exception is skipped by identity, and null comes back when
			// nothing matches.
			if(player.func_184586_b(EnumHand.OFF_HAND).func_77973_b()==SpecifiedItem&&Exception != player.func_184586_b(EnumHand.OFF_HAND) )
			{
				stack = player.func_184586_b(EnumHand.OFF_HAND);
			}
			else if(player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b()==SpecifiedItem&& Exception != player.func_184586_b(EnumHand.MAIN_HAND))
			{
				stack = player.func_184586_b(EnumHand.MAIN_HAND);
			}
			else 
			{
				for(ItemStack is: player.field_71071_by.field_70462_a)
				{
					if(is.func_77973_b()==SpecifiedItem&&stack==null&& Exception != is)
					{
						stack = is;
					}
				}
			}
		return stack;
	}
	
	public static boolean checkTags(ItemStack pitemstack)
	{
		// Gives a stack without a tag compound an empty one, so callers can read and write its
		// tags right after; returns whether a compound was already there.
		boolean hasTag;
		if(pitemstack.func_77942_o())
		{
			hasTag = true;
		}
		else
		{
		    NBTTagCompound ltags = new NBTTagCompound();
        	pitemstack.func_77982_d(ltags);
			hasTag = false;
		}
		return hasTag;
	}
	public static void DropItemAtEntity(ItemStack seconditem, Entity base, int pickupdelay)
	{
        EntityItem entityToSpawn = new EntityItem(base.field_70170_p, base.field_70165_t,
        		base.field_70163_u, base.field_70161_v, seconditem);
        entityToSpawn.func_174867_a(pickupdelay);
        base.field_70170_p.func_72838_d(entityToSpawn);
	}
	
	public static boolean TimedKey(Entity ent, String Key, int HowFast) 
	{
		// Lowers the integer under Key by HowFast and returns true while it is above 0; once it is
		// 0 or below it is left alone and false comes back. Starting at 5 with HowFast 2, calls
		// leave 3, 1 and -1 and return true, and the next call returns false.
		boolean KeyIsNull = true;
		int cooldown = ent.getEntityData().func_74762_e(Key);
		if(cooldown>0) 
		{
			cooldown -= HowFast;
			ent.getEntityData().func_74768_a(Key, cooldown);
		}else {
			KeyIsNull = false;
		}
		return KeyIsNull;
	}
	/**
	 * Same enemy scan as the knife's version, with a caller-chosen range and link key and no swipe
	 * cooldown. It writes entity's UUID under key in its own data and looks for a tameable maid
	 * whose value under that key is non-empty and contained in entity's UUID; failing that it
	 * falls back to TheOGMaid, and then no owner is known, so the owner-based rules cannot match.
	 */
	public static EntityLivingBase TargetChecking(EntityLivingBase entity, float rangeCheck,String key) {
		entity.getEntityData().func_74778_a(key, entity.func_110124_au()+"");
		EntityLivingBase Masta = null;
		EntityLivingBase MaidSearch = null;
		  float MaidCheck = 0.1f;
		     //Look for a nearby maid linked to this entity
			  float fe3 = MaidCheck * 2.0F;
			  int ke1 = MathHelper.func_76128_c(entity.field_70165_t - (double)fe3 - 1.0D);
			  int le1 = MathHelper.func_76128_c(entity.field_70165_t + (double)fe3 + 1.0D);
			  int ie2 = MathHelper.func_76128_c(entity.field_70163_u - (double)fe3 - 1.0D);
			  int ie1 = MathHelper.func_76128_c(entity.field_70163_u + (double)fe3 + 1.0D);
			  int je2 = MathHelper.func_76128_c(entity.field_70161_v - (double)fe3 - 1.0D);
			  int je1 = MathHelper.func_76128_c(entity.field_70161_v + (double)fe3 + 1.0D);
			  List<Entity> Maidlist = entity.field_70170_p.func_72839_b(entity, new AxisAlignedBB(ke1, ie2, je2, le1, ie1, je1));
			  for(int ke2 = 0; ke2 < Maidlist.size(); ++ke2)
			  {
				Entity TheMaid = (Entity)Maidlist.get(ke2);
				  if(TheMaid instanceof EntityLivingBase){
					  boolean IsOKMaid = (TheMaid+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['")||(TheMaid+"").substring(0, 18).contains("EntityLittleMaid['");
					  if (TheMaid instanceof EntityTameable&&IsOKMaid)
					  {	
				    	  EntityLivingBase ownerkeeper  = null;
				    	  ownerkeeper = ((EntityTameable) TheMaid).func_70902_q();
					      String TheMaidUuid = TheMaid.getEntityData().func_74779_i(key);
					      if(!TheMaidUuid.isEmpty()&&((entity.func_110124_au()+"")).contains(TheMaidUuid))
					      {
					    	  MaidSearch = ((EntityLivingBase)TheMaid);
					    	  Masta = ownerkeeper;
					      }
					  }
				  }
			  }
		
		
		if(MaidSearch==null) 
		{
			MaidSearch = TheOGMaid(entity);
		}
		if (MaidSearch != null)
		{
		     // rangeCheck 0.6 gives a box from floor(x - 2.2) to floor(x + 2.2).
		     float f3 = rangeCheck * 2.0F;
		     EntityLivingBase targeted = null;
		     int k1 = MathHelper.func_76128_c(entity.field_70165_t - (double)f3 - 1.0D);
		     int l1 = MathHelper.func_76128_c(entity.field_70165_t + (double)f3 + 1.0D);
		     int i2 = MathHelper.func_76128_c(entity.field_70163_u - (double)f3 - 1.0D);
		     int i1 = MathHelper.func_76128_c(entity.field_70163_u + (double)f3 + 1.0D);
		     int j2 = MathHelper.func_76128_c(entity.field_70161_v - (double)f3 - 1.0D);
		     int j1 = MathHelper.func_76128_c(entity.field_70161_v + (double)f3 + 1.0D);
		     List<Entity> list = entity.field_70170_p.func_72839_b(entity, new AxisAlignedBB(k1, i2, j2, l1, i1, j1));
		     for (int k2 = 0; k2 < list.size(); ++k2)
		     {
		         Entity target = (Entity)list.get(k2);
		         if(target instanceof EntityLiving && target != entity && (!target.toString().substring(0, 16).contains("EntityPlayerMP['")||Main.cfg_PVPMODE)) {
	    			 EntityLiving ent = (EntityLiving)target;
	    			 EntityLivingBase checkothermasta = null;
	    			 boolean isSameTeam = false;
	    		
	    		     if(ent.func_70638_az()!=null) {
	    		        if(ent.func_70638_az() instanceof EntityTameable) {
	    		        	checkothermasta = ((EntityTameable)ent.func_70638_az()).func_70902_q();
	    		        }
	    		        if(ent.func_70638_az().func_184191_r(entity)) {
	    		        	isSameTeam = true;
	    		        }
	    		     }
	    		     
	    		     boolean MaidTarget = false;
	    			 if(MaidSearch instanceof EntityLiving) {
	    				 EntityLivingBase MaidsLivingEnemy = ((EntityLiving) MaidSearch).func_70638_az();
	    				 if(MaidsLivingEnemy != null) {
	    					 if(MaidsLivingEnemy==ent) {
	    						 MaidTarget = true;
	    					 }
	    				 }
	    			 }
	    			 boolean FellowMaid= (checkothermasta==Masta)&&Masta!=null;
	    			 boolean MaidEnemy = ((ent.func_70638_az() == entity || ent.func_70638_az() == Masta&&Masta!=null)||FellowMaid||MaidTarget||isSameTeam);
	    			 boolean TargetIsMaid = (ent+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['")||(ent+"").substring(0, 18).contains("EntityLittleMaid['");
	    				// Each later match overwrites targeted, so the last enemy in the list
	    				// wins.
	    				if(MaidEnemy&& !TargetIsMaid) {
	    					 targeted = ent;
	    				}
		         }
    			// Custom enemies flagged NEWENEMY.<uuid> on the maid count only while no other
    			// target has been picked.
    			if(targeted==null &&MaidSearch.getEntityData().func_74762_e("NEWENEMY."+target.func_110124_au())>0 && target instanceof EntityLivingBase) 
    			{
    				targeted = (EntityLivingBase)target;
    			}
		      }
		      if(targeted!=null&&targeted.func_110143_aJ()>0) 
		      {
		    	return targeted;
		      }
		      return null;
	    	}
		return null;
	}
	public static void ResetMaidViaDrop(EntityPlayer entity)
	{
		// Picks the first non-empty stack in inventory slot order, spawns it as an item at the
		// player with no pickup delay, then removes it from the inventory; nothing happens when
		// every slot is empty.
		ItemStack itemstack = null;
		for(int i = 0; i< entity.field_71071_by.func_70302_i_(); i++)
		{
			
			if(itemstack==null) 
			{
				if(!entity.field_71071_by.func_70301_a(i).func_190926_b()) 
				{
					itemstack = entity.field_71071_by.func_70301_a(i);
				}
			}else 
			{
				if(itemstack.func_190926_b()&&!entity.field_71071_by.func_70301_a(i).func_190926_b()) 
				{
					itemstack = entity.field_71071_by.func_70301_a(i);
				}
			}
		}
		if(itemstack!=null&&!itemstack.func_190926_b()) 
		{
			DropItemAtEntity(itemstack, entity, 0);
			entity.field_71071_by.func_184437_d(itemstack);
		}
	}
	public static void GetBackHookHead(EntityLivingBase User,  Entity HookHead)
	{

		// For a living user and a hookshot head, checks the stack in the hand the head records
		// and, when it is a Hookshot, clears its lmmlcmHookshot flag.
		if(User !=null && !User.field_70128_L && (User.func_110143_aJ() > 0))
		{
			if(HookHead instanceof EntityHookshotHead) {
				ItemStack stack = null;
				if(((EntityHookshotHead) HookHead).getHand() == EnumHand.MAIN_HAND) {
					stack =  User.func_184614_ca();
				}else if(((EntityHookshotHead) HookHead).getHand() == EnumHand.OFF_HAND){
					stack =  User.func_184592_cb();
				}
				
				if((stack!=null)&&(stack.func_77973_b() instanceof Hookshot)) {
					Helper.checkTags(stack);
					NBTTagCompound 	nbt = stack.func_77978_p();
					boolean Shot = nbt.func_74767_n("lmmlcmHookshot");
					if(Shot) {
						nbt.func_82580_o("lmmlcmHookshot");
					}
				}
			}
		}

	}
}
