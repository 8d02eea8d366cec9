/*
 * A homing projectile that first charges in place, then flies, seeks a target and explodes. Each
 * tick resolves the thrower through a fallback chain, advances an animation counter and records
 * heading angles. It then runs either the startup phase, which holds the entity still for
 * TimeStartup ticks while emitting particles, or the flight phase, which restores the saved
 * velocity, homes on or picks a target and counts down the lifespan. Counters live in the entity's
 * NBT data under lmmlcm keys, while the hit list lives only in this object. Impacts damage each
 * living entity once, filtered by CheckForDestruction, and then explode through ExplosionInHere.
 */
package com.BriroVia.LovingCrossoverMod.objects.entities;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModPotions;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.objects.CustomExplosion;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class EntityShadowBall extends EntityProjectileBase
{
	/**
	 * Damage used both for direct hits and for the explosion; it stays zero when the ball is built
	 * with a constructor that does not set it.
	 */
	private float Bdamege;
	/**
	 * Flight duration in ticks after startup; zero or less falls back to 100.
	 */
	private int LifeSpanTime;
	private int knockbackStrength;
	private EntityLivingBase Caster;
	/**
	 * Written only by SetCasterTo, and also passed to the ally check when a new target is picked.
	 */
	private EntityLivingBase CasterBackup;
	private boolean flame;
	private boolean infinite;
	private boolean mending;
	/**
	 * Velocity captured on the first startup tick and restored on the first flight tick, because
	 * motion is zeroed in between.
	 */
	private double keepMotionX, keepMotionY, keepMotionZ;
	/**
	 * Passed to Helper.VariableHoming as the homing speed.
	 */
	private double Speed;
	private EntityLivingBase target;
	
	/**
	 * Startup length in ticks. It is public and static, so a change affects every shadow ball,
	 * including ones already in the world.
	 */
	public static int TimeStartup = 35;
	/**
	 * Entities hit so far, compared by reference and checked before any damage, so each entity is
	 * struck once.
	 */
	private List<EntityLivingBase> AlreadyHit = new ArrayList<EntityLivingBase>();
	
    public EntityShadowBall(World worldIn)
    {
        super(worldIn);
    }
    
    public EntityShadowBall(World worldIn, EntityLivingBase throwerIn, float damege, float speed, float imprecision, int LifeTime, boolean flamming, boolean infinition, boolean mend, EntityLivingBase theTarget)
    {
        super(worldIn, throwerIn);
        this.Caster = throwerIn;
        this.Bdamege = damege;
        this.LifeSpanTime = LifeTime;
        this.flame = flamming;
        this.infinite = infinition;
        this.mending = mend;
        this.target = theTarget;
        this.Speed = speed;
        // Centres a cube of half-width GetExpandHitbox on the spawn point, 0.4 blocks across with
        // the 0.2 returned below, and sets both size fields to that half-width.
        this.func_174826_a(new AxisAlignedBB(this.field_70165_t - this.GetExpandHitbox(), this.field_70163_u - this.GetExpandHitbox(), this.field_70161_v - this.GetExpandHitbox(), this.field_70165_t + this.GetExpandHitbox(), this.field_70163_u + this.GetExpandHitbox(), this.field_70161_v + this.GetExpandHitbox()));
        this.field_70130_N = (float) this.GetExpandHitbox();
        this.field_70131_O = (float) this.GetExpandHitbox();
        // Aims along the current motion through setThrowableHeading; the five-argument
        // func_70186_c at the end of this class does nothing, so it cannot be used for this.
        this.setThrowableHeading(this.field_70159_w, this.field_70181_x, this.field_70179_y, speed, imprecision);
    }
    
    @Override
    public Vec3d Vec3dBegin()
    {
   	 // Lower corner of the hitbox cube; at x = 10 this gives 9.8, and Vec3dEnd gives 10.2.
   	 Vec3d vec3d = new Vec3d(this.field_70165_t - this.GetExpandHitbox(), this.field_70163_u - this.GetExpandHitbox(), this.field_70161_v - this.GetExpandHitbox());
   	return vec3d;
    }
    
    @Override
    public Vec3d Vec3dEnd()
    {
   	 Vec3d vec3d1 = new Vec3d(this.field_70165_t + this.GetExpandHitbox(), this.field_70163_u + this.GetExpandHitbox(), this.field_70161_v + this.GetExpandHitbox());
   	return vec3d1; 
    }
    
    /**
     * Position-only constructor: damage stays 0, and the lifespan falls back to the 100-tick
     * default.
     */
    public EntityShadowBall(World worldIn, double x, double y, double z)
    {
        super(worldIn, x, y, z);
    }

    /**
     * Stores the new caster in both fields; CasterBackup is written nowhere else.
     */
    public void SetCasterTo(EntityLivingBase newcast)
    {
   	  this.Caster = newcast;
   	  this.CasterBackup = newcast;
    }
    
    @Override
    public void func_70071_h_()
    {
   	 super.func_70071_h_();
   	 
   	 // Thrower lookup for targeting: getThrower first, then the thrower field, then Caster. The
   	 // same chain is repeated in onImpact and ExplosionInHere.
   	 EntityLivingBase throwerOK = this.getThrower();
   	 
   	 if ( throwerOK == null)
   	 {
   	  throwerOK = this.thrower;
   	  
   	  if ( throwerOK == null && this.Caster != null)
   	  {
   		  throwerOK = this.Caster;
   	   
   	   if ( throwerOK == null && this.CasterBackup != null)
   	   {
   		   throwerOK = this.CasterBackup;
   	   }
   	  }
   	 }
   	 
   	 //animation frame counter
   	 int frame = this.getEntityData().func_74762_e("lmmlcmframe");
   	 // The frame advances once every two ticks. framehalt goes from 0 to 1, and on the next tick
   	 // frame increments and framehalt resets, so frame runs 0 to 40 and wraps in an 82-tick cycle.
   	 int framehalt = this.getEntityData().func_74762_e("lmmlcmframehalt");
   	 if ( framehalt < 1 )
   	 {
   	  framehalt++;
   	  this.getEntityData().func_74768_a("lmmlcmframehalt", framehalt);
   	 }
   	 else
   	 {
   	  if ( frame < 40)
   	  {
   	   frame++;
   	   this.getEntityData().func_74768_a("lmmlcmframe", frame);
   	  }
   	  else
   	  {
   	   this.getEntityData().func_74768_a("lmmlcmframe", 0);
   	  }
   	  this.getEntityData().func_74768_a("lmmlcmframehalt", 0);
   	 }
   	 
   	 //store the heading angles while there is no target or the startup is still running
   	 int timeTimeStartup = this.getEntityData().func_74762_e("lmmlcmTimeStartup");
   	 if ( this.target == null || timeTimeStartup < TimeStartup )
   	 {
   		 double xm = 0D;
   		 double ym = 0D;
   		 double zm = 0D;
   		 // Motion is zeroed on every startup tick, so the saved keepMotion keeps the stored angles
   		 // pointing along the launch direction.
   		 if ( this.field_70159_w == 0D && this.field_70181_x == 0D && this.field_70179_y == 0D )
   		 {
   			 double AXYZ[] = Helper.FindAllAngles( keepMotionX, keepMotionY, keepMotionZ );
   			 xm = AXYZ[0];
   			 ym = AXYZ[1];
   			 zm = AXYZ[2];
   		 }
   		 else
   		 {
   			 double AXYZ[] = Helper.FindAllAngles( this.field_70159_w, this.field_70181_x, this.field_70179_y );
   			 xm = AXYZ[0];
   			 ym = AXYZ[1];
   			 zm = AXYZ[2];
   		 }
   		 this.getEntityData().func_74780_a("lmmlcmHomingRotX", xm);
   		 this.getEntityData().func_74780_a("lmmlcmHomingRotY", ym);
   		 this.getEntityData().func_74780_a("lmmlcmHomingRotZ", zm);
   	 }
   	 
   	 if ( timeTimeStartup < TimeStartup )
   	 {
   		 // First startup tick only: play the charge sound, save the launch velocity and shift the
   		 // entity back by one step of that velocity.
   		 if ( timeTimeStartup == 0 )
   		 {
			this.field_70170_p.func_184148_a((EntityPlayer)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, ModSounds.PKMN_SHADOWBALL_STARTUP, SoundCategory.NEUTRAL, 1.0F, 1.0F);

   			 keepMotionX = this.field_70159_w;
   			 keepMotionY = this.field_70181_x;
   			 keepMotionZ = this.field_70179_y;
   			 this.func_70091_d(MoverType.SELF, -keepMotionX, -keepMotionY, -keepMotionZ);
   		 }
    	  // Zeroed on every startup tick, so the ball hovers; with TimeStartup at 35, ticks 0 to
    	  // 34 are startup.
    	  this.field_70159_w = 0D;
    	  this.field_70181_x = 0D;
    	  this.field_70179_y = 0D;
   		 
   		 this.DoStartUpParticles();
   		 ++timeTimeStartup;
   		 this.getEntityData().func_74768_a("lmmlcmTimeStartup", timeTimeStartup);
   	 }
   	 else
   	 {
   		 // Flight phase. Example: a LifeSpanTime of 0 gives 100 ticks, so the ball lasts 35 + 100
   		 // ticks unless a hit removes it earlier.
   		 int TimeAlive = LifeSpanTime > 0 ? LifeSpanTime : 100;
   		int time = this.getEntityData().func_74762_e("lmmlcmLifeSpan");
   		if (time < TimeAlive)
    	 {
   			if ( time == 0 )
   			{
   				// The saved velocity is put back on the server only.
   				if ( !this.field_70170_p.field_72995_K )
   				{
   					this.field_70159_w = keepMotionX;
   					this.field_70181_x = keepMotionY;
   					this.field_70179_y = keepMotionZ;
   				}
   			}
   			
   			boolean shouldCheck = true;
   			if ( this.target != null )
   			{
   				// shouldCheck is true when there is no target, or when the target is dead or at
   				// zero health; in that case a new target is searched for.
   				shouldCheck = this.target.field_70128_L || this.target.func_110143_aJ() <= 0.0F;
   			}
   			// A living target is chased on the server with Helper.VariableHoming, scaled by
   			// TimeAlive/100, which is 1.0 at the default 100 ticks.
   			if ( !shouldCheck )
   			{
   				if ( !this.target.field_70128_L && this.target.func_110143_aJ() > 0.0F )
   					if( !this.field_70170_p.field_72995_K )
   						Helper.VariableHoming(this.Speed, TimeAlive/100D, this, this.target);
   			}
   			else if ( throwerOK != null )
   			{
   				// Scans every loaded entity for living ones within 5 blocks. In this branch
   				// shouldCheck is true, so only Helper.CheckForAllyHelp and the thrower comparison
   				// decide, and a later match in the same scan replaces an earlier one.
   				for ( Entity potencialtarget : this.field_70170_p.field_72996_f )
   				{
   					 if( potencialtarget instanceof EntityLivingBase )
   					 {
   						 if ( potencialtarget.func_70032_d(this) < 5F )
   						 {
   							 EntityLivingBase MaybeTarget = (EntityLivingBase) potencialtarget;
   							 // With no current target the reference distance is 100.
   							 float OGdistance = this.target != null ? this.func_70032_d(this.target) : 100F;
   							 float NEWdistance = this.func_70032_d(MaybeTarget);
   							 if ( Helper.CheckForAllyHelp(MaybeTarget, throwerOK, null, this.CasterBackup) &&
   									 this.target != throwerOK && 
   									 ( shouldCheck || !shouldCheck && ( OGdistance > NEWdistance ) ) )
   							 {
   								 this.target = MaybeTarget;
   							 }
   						 }
   					 }
   				 }
   			}
    		++time;
    		this.getEntityData().func_74768_a("lmmlcmLifeSpan", time);

    		// Reaching the lifespan explodes and removes the ball, whether or not it ever found a
    		// target.
    		if(time >= TimeAlive)
    		{
    			this.ExplosionInHere();
    			this.func_70106_y();
    		}
    	 }
   	 }
    }
    
    @Override
    protected float getSpeedAdd()
    {
   	 return 1.0F;
    }
    
    protected void DoStartUpParticles()
    {
   	 int smoke = 0;
   	 int witch = 0;
   	 
	 // The chance rises linearly with startup progress, from 0 at tick 0 to 0.5 × 34/35 ≈ 0.486 on
	 // the last startup tick.
	 float chance = 0.50F * this.getEntityData().func_74762_e("lmmlcmTimeStartup") / TimeStartup;
   	 
   	 // The loop runs at least once and keeps counting while a random draw is at most chance. Each
   	 // count is therefore 1 at chance 0 and averages about 2 near the end of startup.
   	 for ( int sp = 0; sp == 0;  sp = Math.random() > chance ? 1 : 0 )
     ++smoke;
	 
   	 for ( int sp = 0; sp == 0;  sp = Math.random() > chance ? 1 : 0 )
     ++witch;

		// Particles are spawned only on a server world; on a client this method does nothing.
		if ((this.field_70170_p instanceof WorldServer))
		{
			// The witch count sizes the SMOKE_NORMAL burst, and the smoke count sizes the
			// SPELL_WITCH burst.
			for (int act = 0; act < witch; ++act) 
			{
				double vx = Math.random();
				// Folds each axis into [0, 0.5] or (-0.5, -0.25], so offsets lean positive.
				vx = vx > 0.5 ? -vx/2D : vx;
				double vy = Math.random();
				vy = vy > 0.5 ? -vy/2D : vy;
				double vz = Math.random();
				vz = vz > 0.5 ? -vz/2D : vz;
			      
				// Offsets grow with startup progress: smoke uses 0.05 of full size and witch
				// particles 0.20, so the witch ring is four times wider.
				double multiplier = 0.05D * (float)this.getEntityData().func_74762_e("lmmlcmTimeStartup") / TimeStartup;
				vx *= multiplier;
				vy *= multiplier;
				vz *= multiplier;
				// The offset's length is passed as the speed argument, with the negated offset as
				// the three direction arguments.
				double result = Math.sqrt(Math.pow(vx,2)+Math.pow(vy,2)+Math.pow(vz,2));
				
				((WorldServer)this.field_70170_p).func_180505_a(EnumParticleTypes.SMOKE_NORMAL, true, this.field_70165_t+vx, this.field_70163_u+vy, this.field_70161_v+vz, 1, -vx, -vy, -vz, result, new int[0]);

			}

			for (int act = 0; act < smoke; ++act) 
			{
		        double vx = Math.random();
		        vx = vx > 0.5 ? -vx/2D : vx;
		        double vy = Math.random();
		        vy = vy > 0.5 ? -vy/2D : vy;
		        double vz = Math.random();
		        vz = vz > 0.5 ? -vz/2D : vz;
			      
		        double multiplier = 0.20D * (float)this.getEntityData().func_74762_e("lmmlcmTimeStartup") / TimeStartup;
		        vx *= multiplier;
		        vy *= multiplier;
		        vz *= multiplier;
		        double result = Math.sqrt(Math.pow(vx,2)+Math.pow(vy,2)+Math.pow(vz,2));
				
				((WorldServer)this.field_70170_p).func_180505_a(EnumParticleTypes.SPELL_WITCH, true, this.field_70165_t+vx, this.field_70163_u+vy, this.field_70161_v+vz, 1, -vx, -vy, -vz, result, new int[0]);
		    }
			
		}
    }
    
    @Override
    protected float getGravityVelocity()
    {
   	 return 0F;
    }
    @Override
    protected void onImpact(RayTraceResult result)
    {
   	 EntityLivingBase throwerOK = this.getThrower();
   		 
   		 if ( throwerOK == null)
   		 {
   		  throwerOK = this.thrower;
   		  
   		  if ( throwerOK == null && this.Caster != null)
   		  {
   			  throwerOK = this.Caster;
   		   
   		   if ( throwerOK == null && this.CasterBackup != null)
   		   {
   			   throwerOK = this.CasterBackup;
   		   }
   		  }
   		 }
   	 boolean special;
   	int timeTimeStartup = this.getEntityData().func_74762_e("lmmlcmTimeStartup");
   	 // Hits during startup are ignored entirely; afterwards, only the server handles living
   	 // entities that were hit.
   	 if (timeTimeStartup >= TimeStartup)
   	 {
   	  if (!this.field_70170_p.field_72995_K)
   	  {
   		  if (result.field_72308_g != null && result.field_72308_g instanceof EntityLivingBase)
   		  {
   			   EntityLivingBase target = (EntityLivingBase) result.field_72308_g;
   	 
   		   // Skips entities already struck and any that the CheckForDestruction filter rejects.
   		   if ( this.IsEntityAlreadyHit(target) || !CheckForDestruction( target, throwerOK ) )
   		   {return;}
   	 
   		   int Exploded = 0;
   		   Exploded = this.getEntityData().func_74762_e("lmmlcmExploded");
   		   
   		   target.field_70172_ad = 0;
   			  // Endermen are damaged with a source built from the thrower, not the indirect
   			  // ExplosiveMagic source used for everything else.
   			  if (target instanceof EntityEnderman)
   			  {
   				  target.func_70097_a(DamageSource.func_188405_b(throwerOK), Bdamege);
   			  }
   			  else
   			  {
   				  target.func_70097_a((new EntityDamageSourceIndirect("ExplosiveMagic", this, throwerOK)).func_76348_h(), Bdamege);
   			  }
   			  
   			 // The target's velocity is zeroed after the hit.
   			 target.field_70159_w = 0D;
   			 target.field_70181_x = 0D;
   			 target.field_70179_y = 0D;
   			 special = Math.random() < (0.20D);//20 percent chance to proc
   			 if (special == true)
   			 {
   				 // 1200 ticks is one minute at 20 ticks per second, applied at amplifier 0.
   				 target.func_70690_d(new PotionEffect(ModPotions.SPC_DEF_DECREASE, 1200, 0, false, false));
   			 }
   			 // Hit count kept in NBT and read by the mending rule below.
   			 ++Exploded;
   			 this.getEntityData().func_74768_a("lmmlcmExploded", Exploded);
			 //remember the target so it is only hit once
			 this.AlreadyHit.add(target);
  	  
   			 // With neither flag set, the ball explodes and dies on the first hit. With infinite
   			 // alone, it neither explodes nor dies, and passes through striking each entity once.
   			 // With mending alone, it explodes on every hit and dies on the second. With both, it
   			 // explodes on every hit and never dies from hits.
   			 if (!this.infinite || this.mending)
   			 {
   				this.ExplosionInHere();
   				if (Exploded > 1 && !this.infinite && this.mending || !this.mending)
   				{
   			  	this.func_70106_y();
   				}
   			 }
   			 
   		  }
   	  }
   	 }
    }
   	 /**
   	  * Returns true when the target may be struck. Without a thrower only the current homing
   	  * target qualifies. Players extend EntityLivingBase rather than EntityLiving, so they pass
   	  * only as the homing target.
   	  */
   	 protected boolean CheckForDestruction(EntityLivingBase target, @Nullable EntityLivingBase throwerOK)
   	 {
   		 EntityLivingBase Masta = null;
   		 boolean shouldExplode = false;
   		 //look for loaded little maids and take the owner of each
   		 if ( throwerOK != null )
   		 {
   			 // Finds a little maid whose UUID string contains the thrower's UUID, then swaps it in
   			 // as the thrower and takes its owner as Masta for the ally check.
   			 for ( Entity TheMaid : this.field_70170_p.field_72996_f )
   			 {
   				 if( TheMaid instanceof EntityLivingBase )
   				 {
   					 EntityLivingBase Maidis = (EntityLivingBase) TheMaid;
                     //checks if this entity is a maid
   					boolean IsMaid = (TheMaid+"").substring(0,26).contains("EntityLittleMaidAvatarMP['") || (TheMaid+"").substring(0,18).contains("EntityLittleMaid['");
   					if ( TheMaid instanceof EntityTameable && IsMaid )
   					{
   						EntityLivingBase ownerkeeper = null;

   						ownerkeeper = ((EntityTameable) TheMaid).func_70902_q();
   						
   						//the maid itself is the thrower
   						if ( (TheMaid.func_110124_au()+"").contains(throwerOK.func_110124_au()+"") )
   						{
   							throwerOK = Maidis;
   							Masta = ownerkeeper;
   						}
   					}
   				 }
   			 }
   			 
   			 if ( target instanceof EntityLiving )
   			 {
                    // Accepted when the ally check passes, or in every case when
                    // Main.cfg_FriendFireLMM is on.
                    if (Helper.CheckForAllyHelp((EntityLiving)target, (EntityLivingBase)throwerOK, Masta, this.getThrower()) || Main.cfg_FriendFireLMM == true)
                    {
                    	shouldExplode = true;
                    }
   			 }
   		 }
   		 
   		 // The homing target is always accepted, even when the ally check rejected it.
   		 if (target == this.target )
   		 {
   			shouldExplode = true;
   		 }
   		 return shouldExplode;
   	 }

    @Override
    public double GetExpandHitbox()
    {
   	 // Half-size of the hitbox cube, also used for the entity's size fields.
   	 return 0.2D;
    }
    protected void ExplosionInHere() 
    {
   	 float damage = this.Bdamege;
   	 
   	 EntityLivingBase throwerOK = this.getThrower();
   		 
   		 if ( throwerOK == null)
   		 {
   		  throwerOK = this.thrower;
   		  
   		  if ( throwerOK == null && this.Caster != null)
   		  {
   			  throwerOK = this.Caster;
   		   
   		   if ( throwerOK == null && this.CasterBackup != null)
   		   {
   			   throwerOK = this.CasterBackup;
   		   }
   		  }
   		 }
   		 
   	 // The explosion runs on the server only.
   	 if (!this.field_70170_p.field_72995_K)
   	 {
   	  if (throwerOK == null)
   	  {
   		  // With no live thrower, the user is looked up from a UUID string stored under
   		  // lmmlcm:UserIs; UUID.fromString throws on a malformed non-empty value.
   		  String Uuid = this.getEntityData().func_74779_i("lmmlcm:UserIs");
   		  if ( !Uuid.isEmpty() )
   		  {
   			  UUID Useruuid = UUID.fromString(Uuid);
   			  throwerOK = Helper.FindEntityWithUUID(Useruuid, this.field_70170_p);
   		  }
   	  }
   	  if ( throwerOK != null)
   	  {
   	  //checks if this entity is a maid
   	  boolean IsMaid = (throwerOK+"").substring(0,26).contains("EntityLittleMaidAvatarMP['") || (throwerOK+"").substring(0,18).contains("EntityLittleMaid['");
   		  if ( IsMaid )
   		  {
   			  // A maid thrower is replaced by the result of Helper.TheOGMaid when that result is
   			  // non-null.
   			  throwerOK = Helper.TheOGMaid(throwerOK) != null ? Helper.TheOGMaid(throwerOK) : throwerOK;
   		  }
   	  }
   	  
   	  // Strength is 1.0 with the ball's damage, and the two explosion phases then run in order
   	  // with "magic" passed to each.
   	  CustomExplosion kaboom = new CustomExplosion(this.field_70170_p, throwerOK, this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 1.0F, damage, false, false, true, false);
   	  kaboom.ExplosionPartA("magic");
   	  kaboom.ExplosionPartB(true, "magic");
   	 }
    }
    public void setDamage(float damageIn)
    {
   	 this.Bdamege = damageIn;
    }
    public float getDamage()
    {
   	 return this.Bdamege;
    }

    /**
     * Compares by reference, so a different object standing for the same entity would not match.
     */
    public boolean IsEntityAlreadyHit( EntityLivingBase target )
    {
    	boolean Ok = false;
    	if ( this.AlreadyHit != null )
    	{
    		for ( EntityLivingBase Immune : this.AlreadyHit )
    		{
    			if ( Immune == target)
    			{
    				Ok = true;
    			}
    		}
    	}
    	
    	return Ok;
    }
    
    public void setKnockbackStrength(int knockbackStrengthIn)
    {
   	 this.knockbackStrength = knockbackStrengthIn;
    }
    
    //intentionally does nothing
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
    {}
}
