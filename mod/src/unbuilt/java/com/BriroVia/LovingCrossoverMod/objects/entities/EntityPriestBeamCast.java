/*
 * Runs a gravity-free projectile that damages each entity it touches, can set it burning, and
 * either stops at its first hit or keeps flying when infinite is set. Each tick the superclass
 * update runs first, then a LifeSpan counter in the entity's data ends the projectile after
 * LifeSpanTime ticks. onImpact works out the shooter, scans the world for a matching tameable to
 * learn its owner, and compares that with the target's owner. It skips friendly targets unless an
 * enemy flag or the friendly-fire setting overrides. AlreadyHit keeps a flying-through beam from
 * hitting one entity twice.
 */
package com.BriroVia.LovingCrossoverMod.objects.entities;

import com.BriroVia.LovingCrossoverMod.Main;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class EntityPriestBeamCast extends EntityProjectileBase
{
    /**
     * Damage for each hit, taken from the constructor or setDamage and passed unchanged to the
     * damage call.
     */
    private float Bdamege;
    private int LifeSpanTime;
    private int knockbackStrength;
    private Entity Caster;
	private boolean flame;
	private boolean infinite;
	/**
	 * Entities already damaged, compared by reference. Nothing is ever removed, so an entity stays
	 * immune for the projectile's whole life.
	 */
	private List<Entity> AlreadyHit = new ArrayList();

    public EntityPriestBeamCast(World worldIn)
    {
        super(worldIn);
    }
    
    public EntityPriestBeamCast(World worldIn, EntityLivingBase throwerIn, float damege, float speed, float imprecision, int LifeTime, boolean flamming, boolean infinition)
    {
        super(worldIn, throwerIn);
        // Kept apart from the superclass thrower so onImpact can fall back to it when both thrower
        // lookups return null.
        this.Caster = throwerIn;
        this.Bdamege = damege;
        this.LifeSpanTime = LifeTime;
        this.flame = flamming;
    	this.infinite=infinition;

        this.setThrowableHeading(this.field_70159_w, this.field_70181_x, this.field_70179_y, speed, imprecision);
    }

    public EntityPriestBeamCast(World worldIn, double x, double y, double z)
    {
        super(worldIn, x, y, z);
    }
    
    public void func_70071_h_()
    {   
    	super.func_70071_h_();

        // A non-positive LifeTime falls back to 100 ticks; for example 0 gives 100 and 40 gives
        // 40.
        int TimeAlive = (LifeSpanTime > 0) ? LifeSpanTime : 100;
        int time = getEntityData().func_74762_e("LifeSpan");
    	// The counter climbs to TimeAlive, and only the call after that reaches the else branch,
    	// so the projectile lives one tick longer than TimeAlive.
    	if(time < TimeAlive) {
    		++time;
    		getEntityData().func_74768_a("LifeSpan", time);
    	}
    	else
    	{
    		this.func_70106_y();
    	}
    	
    }
    
    public void func_70030_z(){
    	// The key "PaticlesCD" must stay spelled exactly as written, since both the write and the
    	// reset use it. Resetting it to 2 means a spark spawns on every third call.
    	int particleCD = (int) getEntityData().func_74762_e("PaticlesCD");
    	if(particleCD <= 0) {
    		  // A random value above 0.5 becomes a negative half, so each factor lies in [0, 0.5]
    		  // or (-0.5, -0.25). For example 0.8 gives -0.4, while 0.3 stays 0.3.
    		  double vx = Math.random();
  		    	vx = (vx > 0.5D) ? (-vx/2D) : vx;
  		    	double vy = Math.random();
  		    	vy = (vy > 0.5D) ? (-vy/2D) : vy;
  		    	double vz = Math.random();
  		    	vz = (vz > 0.5D) ? (-vz/2D) : vz;
  		    	// Each particle velocity is 0.3 times the random factor times the projectile's own
  		    	// motion on that axis, so an axis with no motion gives no drift.
  		    	this.field_70170_p.func_175688_a(EnumParticleTypes.FIREWORKS_SPARK, this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.3D*vx*field_70159_w, 0.3D*vy*field_70181_x, 0.3D*vz*field_70179_y, new int[0]);
  		    	getEntityData().func_74768_a("PaticlesCD", 2);
    	}
    	else {
    		getEntityData().func_74768_a("PaticlesCD", particleCD-1);
    	}
    }

    /**
     * Zero gravity keeps the beam on a straight line.
     */
    protected float getGravityVelocity()
    {
        return 0F;
    }

    protected void onImpact(RayTraceResult ray)
    {
   	 // The shooter is resolved in order: getThrower, then the thrower field, then Caster if it is
   	 // living. It can still end up null.
   	 EntityLivingBase throwerOK = this.getThrower();
    	 if(throwerOK == null)
    	 {
    		throwerOK = this.thrower;
    		if(throwerOK == null)
    		{
    			if(Caster instanceof EntityLivingBase)
    			{
    				throwerOK = (EntityLivingBase) Caster;
    			}
    		}
    	 }
        if (ray.field_72308_g != null)
        {
        	// An entity already in AlreadyHit is ignored, and the projectile carries on.
        	if(IsEntityAlreadyHit(ray.field_72308_g) == false)
        	{
        		
            	EntityLivingBase Masta = null;
            	EntityLivingBase Maid = null;
            	String MastaUuid = "";
            	boolean MAIDENEMY = false;
            	
            	FMLCommonHandler.instance().getMinecraftServerInstance();
            	
				if(throwerOK != null)
				{
					// Walks every entity in the world list. Only a living tameable whose text form
					// starts with one of the two tags and whose UUID string contains the shooter's
					// UUID counts. Its owner becomes Masta, the entity becomes Maid, and its
					// NEWENEMY flag for the target becomes MAIDENEMY. A later match overwrites an
					// earlier one.
					List mobs = this.field_70170_p.field_72996_f;
					for (int ai = 0; ai < mobs.size(); ai++)
					{ 
						Entity TheMaid = (Entity)mobs.get(ai);
						
						if (TheMaid instanceof EntityLivingBase)
						{
							boolean IsMaid = false; 
							
							// 26 and 18 are the lengths of the two class tags, so each check looks
							// only at the start of the entity's text form.
							IsMaid = 
									((TheMaid+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || 
									 (TheMaid+"").substring(0, 18).contains("EntityLittleMaid['"));
							
						if(TheMaid instanceof EntityTameable && IsMaid)
						{
							EntityLivingBase ownerkeeper = null;
							if((TheMaid.func_110124_au()+"").contains(throwerOK.func_110124_au()+""))
							{
								ownerkeeper =  ((EntityTameable)TheMaid).func_70902_q();	
								if(ownerkeeper != null) MastaUuid = ownerkeeper.func_110124_au().toString();
								Masta = ownerkeeper;
								Maid = (EntityLivingBase) TheMaid;
								MAIDENEMY = (TheMaid.getEntityData().func_74762_e("NEWENEMY."+ray.field_72308_g.func_110124_au()) > 0);
							}
						}
						}
				     }
				 }
                
                EntityLivingBase TargetOwner = null;
                if(ray.field_72308_g instanceof EntityTameable)
                	TargetOwner = ((EntityTameable)ray.field_72308_g).func_70902_q();
                
                // Read the target's owner UUID from its serialized NBT
                NBTTagCompound nbttagcompound = ray.field_72308_g.func_189511_e(new NBTTagCompound());
                String EntData = nbttagcompound.toString();
                                
                // Splits the NBT text on commas and keeps whatever follows the first colon in the
                // last piece naming OwnerUUID. That value may still carry quotes, so later checks
                // use contains rather than equals.
                String[] MaidData =  EntData.split(",");
                
                String MaidOwner  = "";
                
                for(int k = 0; k < MaidData.length; k++)
                {
                	if(MaidData[k].contains("OwnerUUID"))
                	{
                		String[] MaidLVL = MaidData[k].split(":");
                		MaidOwner = MaidLVL[1];
                	}
                }
                
                boolean samemasta = false;

                // Requires both a parsed owner and a known Masta. When MAIDENEMY is still false,
                // the MastaUuid assignment runs last and overrides the earlier one, which makes
                // any target whose UUID is not in MastaUuid an enemy.
                if(!MaidOwner.isEmpty() && Masta != null)
                {
                	if(MaidOwner.contains(Masta.func_110124_au().toString()))
                		samemasta = true;
                	
                	if(MAIDENEMY == false)
                	{
                    	if(MaidOwner != null)
                    		MAIDENEMY = !(MaidOwner.contains(ray.field_72308_g.toString()));
                    	
                    	if(!MastaUuid.isEmpty())
                    		MAIDENEMY = !(MastaUuid.contains(ray.field_72308_g.func_110124_au().toString()));
                	}
                	
                }
                
                // If no enemy has been found yet, a positive NEWENEMY entry for the target on the
                // shooter, and then on Maid, marks it as an enemy.
                if(throwerOK != null && MAIDENEMY == false)
                	MAIDENEMY = (throwerOK.getEntityData().func_74762_e("NEWENEMY."+ray.field_72308_g.func_110124_au()) > 0);
		
                if(Maid != null && MAIDENEMY == false)
                	MAIDENEMY = (Maid.getEntityData().func_74762_e("NEWENEMY."+ray.field_72308_g.func_110124_au()) > 0);
                
                // Friendly means one of five cases: owned by Masta, owned by the shooter, being
                // Masta, sharing Masta's owner, or a villager while cfg_NoHarmVillager is set. An
                // enemy flag or cfg_FriendFireLMM cancels the skip. The return comes before
                // AlreadyHit.add, so a skipped target is checked again on any later contact.
                if(((TargetOwner != null && TargetOwner == Masta && Masta != null) || 
                   (TargetOwner != null && TargetOwner == throwerOK && throwerOK != null) || 
                   (ray.field_72308_g == Masta) ||  samemasta ||
                  (Main.cfg_NoHarmVillager && ray.field_72308_g instanceof EntityVillager)) && !MAIDENEMY && !Main.cfg_FriendFireLMM)
                {
                	return; 
                }
                
            	ray.field_72308_g.field_70172_ad = 0;
            
            	// The target is recorded before damage is applied.
            	this.AlreadyHit.add(ray.field_72308_g);
            	
                if (this.knockbackStrength > 0 )
  			    {
  			       // Knockback follows only the horizontal motion, scaled to unit length. For
  			       // motion x 3 and z 4 with strength 1, f is 5 and the push is (0.36, 0.1, 0.48).
  			       float f = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);

  			                // Skipping when f is 0 avoids dividing by zero for purely vertical
  			                // motion.
  			                if (f > 0.0F)
  			                {
  			                    ray.field_72308_g.func_70024_g(this.field_70159_w * (double)this.knockbackStrength * 0.6000000238418579D / (double)f, 0.1D, this.field_70179_y * (double)this.knockbackStrength * 0.6000000238418579D / (double)f);
  			                }
  			    }
            	
                // The damage source credits the shooter when one was found; otherwise a
                // shooter-less source is used.
                if(throwerOK != null)
                {
                	ray.field_72308_g.func_70097_a(DamageSource.func_188403_a(this, throwerOK), this.Bdamege);
                }
                else
                {
               	    ray.field_72308_g.func_70097_a(DamageSource.field_76377_j, this.Bdamege);
                }
                
                if(flame)
                	ray.field_72308_g.func_70015_d(3); // Sets the target on fire for 3 seconds
                
                // Removal happens only when field_72995_K is false. An infinite beam is never
                // removed here and lasts until its LifeSpan runs out.
                if(! field_70170_p.field_72995_K )
                {
                	if(!infinite) {
                    	this.func_70106_y(); //Remove the Projectile
                	}
                }
        	}
        }
        else
        {
            // Any impact with no entity, such as a block, ends the projectile.
            if (!this.field_70170_p.field_72995_K)
            {
            	this.func_70106_y();
            }
            return; 
        }
    }
    
    public void setDamage(double damageIn)
    {
        this.Bdamege = (float)damageIn;
    }

	public double getDamage() {
		return this.Bdamege;
	}
	
	/**
	 * Linear scan by reference; a null list counts as not hit.
	 */
	public boolean IsEntityAlreadyHit(Entity entityHit)
	{
		boolean Ok = false;
		
		if(this.AlreadyHit != null)
		{
			for(Entity Immune : this.AlreadyHit)
			{
				if(Immune == entityHit)
					Ok = true;
			}
		}
		return Ok;
	}
	
    public void setKnockbackStrength(int knockbackStrengthIn)
    {
        this.knockbackStrength = knockbackStrengthIn;
    }
	
    /**
     * Scales the direction to unit length, adds Gaussian jitter of 0.0075 times inaccuracy on each
     * axis, then multiplies by velocity. For example (0,0,2) at velocity 1.5 with no inaccuracy
     * gives motion (0,0,1.5).
     */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy){
        float length = MathHelper.func_76133_a(x * x + y * y + z * z);
        x /= length;
        y /= length;
        z /= length;
        x += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        y += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        z += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        x *= velocity;
        y *= velocity;
        z *= velocity;
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
        float horizontal = MathHelper.func_76133_a(x * x + z * z);
        // Yaw and pitch are taken from the final motion and turned from radians into degrees.
        this.field_70177_z = (float)(MathHelper.func_181159_b(x, z) * (180D / Math.PI));
        this.field_70125_A = (float)(MathHelper.func_181159_b(y, horizontal) * (180D / Math.PI));
        // The previous-tick angles are copied from the new ones, so both ticks agree.
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
	}
	
}
