/*
 * Runs a rocket projectile with near-zero gravity that ends with a world func_72876_a call of
 * strength 1.5 at its position. The superclass tick runs first, then a LifeSpan counter in the
 * entity's data triggers that call and removes the rocket when it reaches 160. On an entity hit it
 * applies the same owner and enemy checks as the beam. Damage is zeroed for maid-tagged targets
 * unless PvP or friendly fire is enabled, and the hit is followed by the same func_72876_a call. A
 * block hit goes straight to func_72876_a. func_70030_z leaves smoke behind it.
 */
package com.BriroVia.LovingCrossoverMod.objects.entities;

import com.BriroVia.LovingCrossoverMod.Main;

import java.util.List;

import net.minecraft.block.Block;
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

public class EntityRocket extends EntityProjectileBase
{
    private int xTile =-1;
    private int yTile = -1;
    private int zTile = -1;
    private Block inTile;
    protected boolean inGround;
    public int throwableShake;
    @SuppressWarnings("unused")
	private EntityLivingBase thrower;
    @SuppressWarnings("unused")
	private String throwerName;
    private Entity Caster;
    private int ticksInGround;
    private int ticksInAir;
    public Entity field_184539_c;
    private int field_184540_av;
    private float Bdamege;
    private float Bspeed;
    private float Bure;

    @Override
    protected void func_70088_a()
    {
    	// The world can be null here, in which case nothing is set. Otherwise field_70178_ae
    	// becomes true only on the side where field_72995_K is false.
    	if(field_70170_p != null)
    	{
    		this.field_70178_ae = !this.field_70170_p.field_72995_K;
    	}
    }
	
    public EntityRocket(World worldIn)
    {
        super(worldIn);
    }
    
    /**
     * Caster is stored as a fallback for when the thrower lookups return null.
     */
    public EntityRocket(World worldIn, EntityLivingBase throwerIn, float damege, float bspeed, float bure)
    {
        super(worldIn, throwerIn);
        this.Bdamege = damege;
        this.Caster = throwerIn;
        this.setThrowableHeading(this.field_70159_w, this.field_70181_x, this.field_70179_y, bspeed, bure);
    }

    public EntityRocket(World worldIn, double x, double y, double z)
    {
        super(worldIn, x, y, z);
    }
    
    public void func_70071_h_(){
    	super.func_70071_h_();
    	 
        // The shooter is resolved every tick because the func_72876_a call at end of life is
        // credited to it.
        EntityLivingBase throwerOK = this.getThrower();
   	 	if(throwerOK == null){
     		throwerOK = this.thrower;
     		if(throwerOK == null && Caster != null)
     			throwerOK = (EntityLivingBase) Caster;
   	 	}
   	 	
        // The counter reaches 160 on the 160th call, and that same call runs func_72876_a and
        // removes the rocket on the server side.
        int TimeAlive = 160;
        int time = getEntityData().func_74762_e("LifeSpan");
    	if(time < TimeAlive){
    		++time;
    		getEntityData().func_74768_a("LifeSpan", time);
           	if(time >= TimeAlive && ! field_70170_p.field_72995_K)
        	{
            	field_70170_p.func_72876_a(throwerOK, this.field_70165_t, this.field_70163_u, this.field_70161_v, 1.5F, true);
            	this.func_70106_y();
        	}
    	}
   }
    
    protected void onImpact(RayTraceResult ray)
    {
    	 EntityLivingBase throwerOK = this.getThrower();
    	 if(throwerOK == null){
    		throwerOK = this.thrower;
  			if(throwerOK == null){
    			if(Caster instanceof EntityLivingBase)
    				throwerOK = (EntityLivingBase) Caster;
    		}
    	}

        if (ray.field_72308_g != null)
        {
            EntityLivingBase Masta = null;
            EntityLivingBase Maid = null;
            String MastaUuid = "";
            boolean MAIDENEMY = false;
			if(throwerOK != null) {
				// Same world scan as the beam: a tameable whose text form starts with a tag and
				// whose UUID contains the shooter's UUID supplies Masta, Maid and the first
				// MAIDENEMY value.
				List mobs = this.field_70170_p.field_72996_f;
				for (int ai = 0; ai < mobs.size(); ai++){ 
					Entity TheMaid = (Entity)mobs.get(ai);
					if (TheMaid instanceof EntityLivingBase){
						boolean IsMaid = ((TheMaid+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") ||
										  (TheMaid+"").substring(0, 18).contains("EntityLittleMaid['"));
						if(TheMaid instanceof EntityTameable && IsMaid){
							EntityLivingBase ownerkeeper = null;
							if((TheMaid.func_110124_au()+"").contains(throwerOK.func_110124_au()+"")){
								ownerkeeper =  ((EntityTameable)TheMaid).func_70902_q();	
								if(ownerkeeper != null)
									MastaUuid = ownerkeeper.func_110124_au().toString();
								Masta = ownerkeeper;
								Maid = (EntityLivingBase) TheMaid;
								MAIDENEMY = (TheMaid.getEntityData().func_74762_e("NEWENEMY."+ray.field_72308_g.func_110124_au()) > 0);
							}
						}
					}
				}
			}
			
			int maidType = 0;
			if(throwerOK != null){
				boolean IsMaid = ((throwerOK + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || 
				                  (throwerOK + "").substring(0, 18).contains("EntityLittleMaid['"));
				if(IsMaid)
					maidType = 1;
			}

			
            EntityLivingBase TargetOwner = null;
            if(ray.field_72308_g instanceof EntityTameable)
            	TargetOwner = ((EntityTameable)ray.field_72308_g).func_70902_q();
            
            // Read the target's owner UUID from its serialized NBT
            NBTTagCompound nbttagcompound = ray.field_72308_g.func_189511_e(new NBTTagCompound());
            String EntData = nbttagcompound.toString();
                            
            // Takes the text after the first colon of the last comma-separated NBT piece that
            // names OwnerUUID.
            String[] MaidData =  EntData.split(",");
            
            String MaidOwner  = "";
            
            for(int k = 0; k < MaidData.length; k++){
            	if(MaidData[k].contains("OwnerUUID")){
            		String[] MaidLVL = MaidData[k].split(":");
            		MaidOwner = MaidLVL[1];
            	}
            }
            
            boolean samemasta = false;
            // samemasta is set when the parsed owner text contains Masta's UUID. Unlike the beam,
            // this path has no further MAIDENEMY checks.
            if(!MaidOwner.isEmpty() && Masta != null)
            {
            	if(MaidOwner.contains(Masta.func_110124_au().toString())){
            		samemasta = true;
            	}
            }
            // Friendly targets return before any damage or func_72876_a call, unless MAIDENEMY or
            // cfg_FriendFireLMM is set. There is no AlreadyHit list, so the first accepted hit
            // removes the rocket.
            if(((TargetOwner != null && TargetOwner == Masta && Masta != null) ||
            	(TargetOwner != null && TargetOwner == throwerOK && throwerOK != null) || 
                    (ray.field_72308_g == Masta) ||  samemasta ||
                  (Main.cfg_NoHarmVillager && ray.field_72308_g instanceof EntityVillager))
                  && !MAIDENEMY
                  && !Main.cfg_FriendFireLMM)
            {
            	return;
            }
            
            float f = (float)  Bdamege;
  
            // With friendly fire off and cfg_PVPMODE off, a target whose text starts with either
            // maid tag takes 0 damage. The damage call and the func_72876_a call still follow.
            if (!Main.cfg_FriendFireLMM)
            {
                if (((ray.field_72308_g + "").substring(0, 18).contains("EntityLittleMaid['") && !Main.cfg_PVPMODE))
                	f = 0F;
                if (((ray.field_72308_g + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['") && !Main.cfg_PVPMODE))
                	f = 0F;
            }

            ray.field_72308_g.field_70172_ad = 0;

            // The shooter may be null here and is passed to the damage source as is.
            ray.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, throwerOK), f);
            
            // Only the side where field_72995_K is false runs func_72876_a and removes the rocket.
            if(! field_70170_p.field_72995_K ){
            	field_70170_p.func_72876_a(throwerOK, this.field_70165_t, this.field_70163_u, this.field_70161_v, 1.5F, true);
        		this.func_70106_y(); //Remove the Projectile
            }
        }
        else
        {
            // An impact with no entity still triggers func_72876_a at the rocket's position.
            if (!this.field_70170_p.field_72995_K)
            {
            	field_70170_p.func_72876_a(throwerOK, this.field_70165_t, this.field_70163_u, this.field_70161_v, 1.5F, true);
            	this.func_70106_y();
            }
            return; 
        }
    }
    
    @Override
    protected float getGravityVelocity(){
        // A very small gravity value, so the path curves only slightly.
        return 0.0001F;
   }
    
    protected float getSpeedAdd()
    {
        return 1.01F;
    }
	
	public void func_70030_z()
	{
        // Smoke moves against the motion: velocity is the random factor times 0.1 times the
        // negated motion. For example motion x 2 with a factor of 0.3 gives -0.06.
        double movement = 0.1D;
        
    	// Values above 0.5 are negated and halved, as in the beam's sparks, so each factor lies in
    	// [0, 0.5] or (-0.5, -0.25).
    	double vx = Math.random();
    	vx = (vx > 0.5D) ? (-vx/2D) : vx;
    	double vy = Math.random();
    	vy = (vy > 0.5D) ? (-vy/2D) : vy;
    	double vz = Math.random();
    	vz = (vz > 0.5D) ? (-vz/2D) : vz;
        this.field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_LARGE, this.field_70165_t, this.field_70163_u, this.field_70161_v, vx*movement*(-this.field_70159_w), vy*movement*(-this.field_70181_x), vz*movement*(-this.field_70179_y), new int[0]);
	}


    /**
     * Same heading math as the beam: unit direction, Gaussian jitter of 0.0075 times inaccuracy,
     * scaled by velocity, with yaw and pitch in degrees.
     */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
    {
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
        this.field_70177_z = (float)(MathHelper.func_181159_b(x, z) * (180D / Math.PI));
        this.field_70125_A = (float)(MathHelper.func_181159_b(y, horizontal) * (180D / Math.PI));
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        // Unlike the beam, this also resets the ticksInGround count.
        this.ticksInGround = 0;
    }
	
}
