/*
 * Grenade projectile that falls with a gravity value of 0.045 and a speed factor of 0.96, and
 * bounces off block faces with damped reflection, playing a sound on hard impacts. On an entity
 * hit it checks ownership data to decide whether the target is friendly. It damages the target and
 * explodes at once only if the target is not friendly (or a config option overrides that) and the
 * grenade is moving fast enough. Otherwise it keeps flying, and once it has existed 60 ticks it
 * explodes on the server regardless. SetCustomExplodes builds the explosion and calls
 * func_70106_y, and func_70186_c aims the grenade with Gaussian spread.
 */
package com.BriroVia.LovingCrossoverMod.objects.entities;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.objects.CustomExplosion;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityGrenadeAmmo extends EntityProjectileBase
{
    private int xTile;
    private int yTile;
    private int zTile;
    private Block inTile;
    protected boolean inGround;
    public int throwableShake;
    /**
     * Hides the inherited thrower field within this class; onImpact and the tick read it as the
     * second fallback, and onImpact may overwrite it.
     */
    private EntityLivingBase thrower;
    private String throwerName;
    private Entity Caster;
    private int ticksInGround;
    private int ticksInAir;
    public Entity field_184539_c;
    private int field_184540_av;

    /**
     * Damage used for the direct hit and for the explosion.
     */
    private float Bdamege;
    private float Bspeed;
    private float Bure;
    private float speed;
    /**
     * Radius passed to CustomExplosion in SetCustomExplodes.
     */
    private float ExplosionRadius;
    private boolean flame;

	/**
	 * Overrides without calling super. It sets field_70178_ae to true on the server and false on
	 * the client, and does nothing while the world is not yet assigned.
	 */
	@Override
    protected void func_70088_a()
    {
        if (this.field_70170_p != null){
            this.field_70178_ae = !this.field_70170_p.field_72995_K;
        }
    }

    public EntityGrenadeAmmo(World worldIn)
    {
        super(worldIn);
        this.yTile = -1;
        this.xTile = -1;
        this.zTile = -1;
    }

    /**
     * bspeed and bure go to setThrowableHeading with the current motion values; blastradius
     * becomes the explosion radius, and flamming selects the fire element.
     */
    public EntityGrenadeAmmo(World worldIn, EntityLivingBase throwerIn, float damege, float blastradius, float bspeed, float bure, boolean flamming)
    {
        super(worldIn, throwerIn);
        this.yTile = -1;
        this.xTile = -1;
        this.zTile = -1;
        Bdamege = damege;
        Caster = throwerIn;
        speed = bspeed;
        ExplosionRadius = blastradius;
        flame = flamming;
		
		this.setThrowableHeading(this.field_70159_w, this.field_70181_x, this.field_70179_y, bspeed, bure);
    }

    public EntityGrenadeAmmo(World worldIn, double x, double y, double z)
    {
        super(worldIn, x, y, z);
        this.yTile = -1;
        this.xTile = -1;
        this.zTile = -1;
    }

    @Override
    protected void onImpact(RayTraceResult result)
    {
    	EntityLivingBase throwerOK = this.getThrower();
    	// Fallback order is getThrower, then this class's thrower field, then Caster, each
    	// accepted only if Helper.CheckUserIsExistent approves it.
    	if(!Helper.CheckUserIsExistent(throwerOK))
		{
			throwerOK = this.thrower;
			if(!Helper.CheckUserIsExistent(throwerOK) && Helper.CheckUserIsExistent(Caster))
			{
				throwerOK = (EntityLivingBase)Caster;
			}
		}
        if (result.field_72308_g != null)
        {
        	EntityLivingBase Masta = null;
    		EntityLivingBase Maid = null;
    		String MastaUuid = "";
    		
    		boolean MAIDENEMY = false;
    		if(throwerOK != null)
    		{
    			// Looks for a tameable entity whose toString starts with one of the two class
    			// prefixes and whose UUID string contains the thrower's. For that entity it
    			// records the owner as Masta, and it sets MAIDENEMY when the entity's NBT counter
    			// "NEWENEMY.<target UUID>" is above zero. The last match wins.
    			for(Entity TheMaid:this.field_70170_p.field_72996_f)
                {
                    if (TheMaid instanceof EntityLivingBase)
                    {
	                	boolean IsMaid = (TheMaid + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (TheMaid + "").substring(0, 18).contains("EntityLittleMaid['");
	                	//Get Maid's owner
	                	if( TheMaid instanceof EntityTameable && IsMaid){
	                		EntityLivingBase ownerkeeper=null;
	                		if((TheMaid.func_110124_au() + "").contains(throwerOK.func_110124_au() + "")){
	                			ownerkeeper = ((EntityTameable)TheMaid).func_70902_q();
	                			if(ownerkeeper != null){
	                				MastaUuid = ownerkeeper.func_110124_au().toString();
	                			}
        						Masta = ownerkeeper;
	                			Maid = (EntityLivingBase)TheMaid;
	                			MAIDENEMY = TheMaid.getEntityData().func_74762_e("NEWENEMY."+result.field_72308_g.func_110124_au())>0;
	                		}
	                	}
                    }
                }
    		}
    		
    		if(throwerOK != null)
        	{
				boolean IsMaid = (throwerOK + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (throwerOK + "").substring(0, 18).contains("EntityLittleMaid['");
        	}
    		
    		EntityLivingBase TargetOwner = null;
    		if( result.field_72308_g instanceof EntityTameable ) 
    		{
    			TargetOwner = ((EntityTameable)result.field_72308_g).func_70902_q();
    		}
            // Serializes the target to NBT and scans its text form for an OwnerUUID entry, keeping
            // what follows the first colon; a target without such an entry leaves MaidOwner empty.
            NBTTagCompound nbttagcompound = new NBTTagCompound();

            nbttagcompound = result.field_72308_g.func_189511_e(nbttagcompound);
			String EntData = nbttagcompound.toString();
	    	String[] MaidData = EntData.split(",");
	    	String MaidOwner = "";
	    	for(int k=0;k<MaidData.length;k++){
    			if(MaidData[k].contains("OwnerUUID")){
    				String[] MaidLVL = MaidData[k].split(":");
    				MaidOwner = MaidLVL[1];
    			}
	    	}

    		// True when the target's stored owner text contains the UUID of the master found
    		// above.
    		boolean samemasta = false;
	    	if(!MaidOwner.isEmpty()){ //is a maid and has an owner
	    		if(Masta != null){
	    			samemasta = MaidOwner.contains(Masta.func_110124_au().toString());
	    		}
	    	}
	    	
            // The grenade is dangerous when any motion component exceeds 0.5 in size. For example,
            // (0.2, -0.6, 0.1) qualifies through its vertical part, while (0.3, -0.4, 0.3) does
            // not and the hit is ignored.
            boolean IsDangerous = true;
        	double AmotionTX = this.field_70159_w;
   	    	AmotionTX = (AmotionTX > 0) ? AmotionTX : -AmotionTX;
   	    	double AmotionTY = this.field_70181_x;
   	    	AmotionTY = (AmotionTY > 0) ? AmotionTY : -AmotionTY;
   	    	double AmotionTZ = this.field_70179_y;
   	    	AmotionTZ = (AmotionTZ > 0) ? AmotionTZ : -AmotionTZ;
   	    	IsDangerous = AmotionTX > 0.5 || AmotionTY > 0.5 || AmotionTZ > 0.5;
            // The target counts as hostile unless its owner is the master or the thrower, it is
            // the master itself, it has the same master, or it is a villager while
            // Main.cfg_NoHarmVillager is set. MAIDENEMY or Main.cfg_FriendFireLMM overrides all of
            // that, but IsDangerous is required in every case.
            if((((TargetOwner==null || TargetOwner!=Masta||Masta==null) && (TargetOwner==null || TargetOwner!=throwerOK||throwerOK==null) && result.field_72308_g != Masta && !samemasta && !( Main.cfg_NoHarmVillager && result.field_72308_g instanceof EntityVillager ) ) || MAIDENEMY || Main.cfg_FriendFireLMM  ) && IsDangerous)
            {
				float damage = Bdamege;
				// Maid targets still take the hit and the explosion, but with 0 damage unless
				// friendly fire or PVP mode is on.
				if(!Main.cfg_FriendFireLMM && Helper.IsEntityMaid(result.field_72308_g) && !Main.cfg_PVPMODE ){
					damage = 0;
				}
				
		   		result.field_72308_g.field_70172_ad = 0;
				// Looks the thrower up again by entity ID and, if it is a maid, stores
				// Helper.TheOGMaid's result in this class's thrower field. throwerOK, which the
				// damage source and the explosion use, is not changed.
				if(     (throwerOK instanceof EntityPlayer || throwerOK instanceof EntityLivingBase )
						&&
						Helper.IsEntityMaid(this.field_70170_p.func_73045_a(throwerOK.func_145782_y()))
				){
					this.thrower = Helper.TheOGMaid(throwerOK);
				}
                result.field_72308_g.func_70097_a(DamageSource.func_76356_a((Entity)this, throwerOK), damage);

		   		if(!this.field_70170_p.field_72995_K){
			        Entity target[] = new Entity[]{result.field_72308_g};
		   			// Passes true for IsBlockImpact, so an entity hit explodes at the current
		   			// position rather than ahead of it.
		   			this.SetCustomExplodes(throwerOK, target, true);
		   		}
            }
        }
        else
        {
            // Bounce off the block face that was hit
            EnumFacing sideHit = result.field_178784_b;
            Vec3d eefect = new Vec3d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
            Vec3d refl;
            // The motion component along the face normal is reversed and keeps 42%, while the
            // other two keep 92%. For example, hitting a floor at (0.5, -1.0, 0.2) gives (0.46,
            // 0.42, 0.184).
            double bouncePenalty = 0.42D;
            double SidePenalty = 0.92D;
            float SoundIntensity = 0.65F;
            switch(sideHit){
              case EAST:
              case WEST:
            	  //xaxis
            	  refl = new Vec3d(-this.field_70159_w*bouncePenalty, this.field_70181_x*SidePenalty, this.field_70179_y*SidePenalty);
            	  // Sound strength is the incoming speed along the normal. A hit at 1.0 plays the
            	  // bounce sound at volume 3.0, and anything at or below 0.2 is silent.
            	  SoundIntensity = (float) this.field_70159_w;
            	  break;
              case SOUTH:
              case NORTH:
            	  //zaxis
            	  refl = new Vec3d(this.field_70159_w*SidePenalty, this.field_70181_x*SidePenalty, -this.field_70179_y*bouncePenalty);
            	  SoundIntensity = (float) this.field_70179_y;
            	  break;
              // Covers the UP and DOWN faces.
              default:
            	  //yaxis
            	  refl = new Vec3d(this.field_70159_w*SidePenalty, -this.field_70181_x*bouncePenalty, this.field_70179_y*SidePenalty);
            	  SoundIntensity = (float) this.field_70181_x;
        	      break;
            }
            
            double motionTX = refl.field_72450_a;
    	    motionTX = (motionTX > 0) ? motionTX : -motionTX;
    	    double motionTY = refl.field_72448_b;
    	    motionTY = (motionTY > 0) ? motionTY : -motionTY;
    	    double motionTZ = refl.field_72449_c;
    	    motionTZ = (motionTZ > 0) ? motionTZ : -motionTZ;
    	    
    	    SoundIntensity = (SoundIntensity<0) ? -SoundIntensity : SoundIntensity;
    
	    	if(SoundIntensity > 0.2f){
	    	 	float motionFusion = (float) Math.sqrt(motionTX * motionTX + motionTY * motionTY + motionTZ * motionTZ);
		    	
		    	this.field_70170_p.func_184148_a((EntityPlayer)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, ModSounds.GRENADE_BOUNCE, SoundCategory.MASTER, 3.0F * SoundIntensity , 1.0F);
	    	}
    	    
            // Any reflected component smaller than 0.1 is set to zero, so the grenade comes to
            // rest. None are zeroed in the floor example above, but a reflected 0.05 would become
            // 0.
            this.field_70159_w = (motionTX < 0.1D) ? 0D : refl.field_72450_a;
            this.field_70181_x = (motionTY < 0.1D) ? 0D : refl.field_72448_b;
            this.field_70179_y = (motionTZ < 0.1D) ? 0D : refl.field_72449_c;
        }
    }

    /**
     * With IsBlockImpact false, the centre moves forward by half the current motion, e.g. x 10
     * with motion 0.4 explodes at 10.2. The element is "Explosion", or "Explosionfire" when flame
     * is set.
     */
    public void SetCustomExplodes(@Nullable Entity throwerOK, @Nullable Entity[] target,boolean IsBlockImpact){
    	CustomExplosion kaboom = new CustomExplosion(this.field_70170_p, throwerOK, this, ((IsBlockImpact)?this.field_70165_t : (this.field_70165_t + this.field_70159_w * 0.5D)), ((IsBlockImpact)?this.field_70163_u : (this.field_70163_u + this.field_70181_x * 0.5D)), ((IsBlockImpact)?this.field_70161_v : (this.field_70161_v + this.field_70179_y * 0.5D)), ExplosionRadius, Bdamege, true, false, true, true, true, true, target);
    	String element = "Explosion";
		element = (flame) ? element + "fire" : element;
    	kaboom.ExplosionPartA(element);
    	kaboom.ExplosionPartB(true,"Explosion");
    	
    	this.func_70106_y();
    }
    
    @Override
    protected float getGravityVelocity()
    {
        return 0.045F;
    }
    @Override
    protected float getSpeedAdd()
    {
        return 0.96F;
    }
    
    /**
     * Empty override, so this grenade does nothing when func_70030_z is called.
     */
    public void func_70030_z()
    {
    	
    }
    @Override
    public void func_70071_h_()
    {
    	super.func_70071_h_();
    	
    	EntityLivingBase throwerOK = this.getThrower();
		if(throwerOK == null){
			throwerOK = this.thrower;
			if(throwerOK == null && Caster != null){
				throwerOK = (EntityLivingBase)Caster;
			}
		}    	
		// The 60-tick fuse is measured by field_70173_aa, and only the server triggers the
		// explosion.
		int TimeAlive = 60;
		int Lifetime = this.field_70173_aa;
     	if(Lifetime >= TimeAlive){
	    	if(!this.field_70170_p.field_72995_K){
	    		this.SetCustomExplodes(throwerOK, null, false);
	    	}
     	}
    }
    
    /**
     * Normalizes the direction, adds Gaussian spread of 0.0075 times inaccuracy on each axis,
     * scales by velocity and stores the result as motion. For example, direction (3, 0, 4) with
     * velocity 2 and no inaccuracy gives motion (1.2, 0, 1.6). The rotation fields are then set
     * from arc tangents converted to degrees and copied into their previous-tick fields, and
     * ticksInGround is reset.
     */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
    {
        float length = MathHelper.func_76133_a(x * x + y * y + z * z);
        x = x / (double)length;
        y = y / (double)length;
        z = z / (double)length;
        x = x + this.field_70146_Z.nextGaussian() * 0.0074999998323619366D * (double)inaccuracy;
        y = y + this.field_70146_Z.nextGaussian() * 0.0074999998323619366D * (double)inaccuracy;
        z = z + this.field_70146_Z.nextGaussian() * 0.0074999998323619366D * (double)inaccuracy;
        x = x * (double)velocity;
        y = y * (double)velocity;
        z = z * (double)velocity;
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
        float f = MathHelper.func_76133_a(x * x + z * z);
        this.field_70177_z = (float)(MathHelper.func_181159_b(x, z) * (180D / Math.PI));
        this.field_70125_A = (float)(MathHelper.func_181159_b(y, (double)f) * (180D / Math.PI));
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        this.ticksInGround = 0;
    }
}
