/*
 * Defines a rocket projectile that flies almost straight, trails smoke, and ends in a
 * CustomExplosion built from its damage, radius and flame settings. When it hits an entity,
 * onImpact first works out who fired it, then checks owner links. These come from Little Maid
 * owners, tamed owners and an OwnerUUID entry in the target's NBT, plus config flags, and decide
 * whether the target is damaged and the explosion triggered. A hit with no entity explodes at
 * once. If nothing is hit, func_70071_h_ detonates the rocket after 160 ticks. All detonation
 * paths go through SetCustomExplodes and skip it where field_72995_K is true.
 */
package com.BriroVia.LovingCrossoverMod.objects.entities;

import com.BriroVia.LovingCrossoverMod.Main;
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
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntityRocket extends EntityProjectileBase {
	private int xTile;
	private int yTile;
	private int zTile;
	private Block inTile;
	protected boolean inGround;
	public int throwableShake;
	private EntityLivingBase thrower;
	private EntityLivingBase target;
	private String throwerName;
    /**
     * Last fallback for the shooter, used when neither getThrower() nor the thrower field yields
     * one.
     */
    private Entity Caster;
	private int ticksInGround;
	private int ticksInAir;
	public Entity field_184539_c;
	private int field_184540_av;
	/**
	 * Damage dealt to a directly hit entity, also passed to the explosion as its damage value.
	 */
	private float Bdamege;
	private float Bspeed;
	private float Bure;
	private float speed;
	private float ExplosionRadius;
	/**
	 * When true, the explosion element name becomes "Explosionfire" instead of "Explosion".
	 */
	private boolean flame;
    protected void func_70088_a()
    {
        if (this.field_70170_p != null)
        {
            this.field_70178_ae = !this.field_70170_p.field_72995_K;
        }
    }
	public EntityRocket(World world) {
		super(world);
		 this.xTile = -1;
	     this.yTile = -1;
	     this.zTile = -1;
	}
	/**
	 * Only this constructor sets damage, radius and flame. The other two leave them at zero and
	 * false, so rockets built with them explode with radius 0.
	 */
	public EntityRocket(World world, EntityLivingBase shooter, float damege, float blastradius, float bspeed, float bure, boolean flamming) {
		super(world, shooter);
		 this.xTile = -1;
	     this.yTile = -1;
	     this.zTile = -1;
	     this.Bdamege = damege;
	     this.Caster = shooter;
	     this.speed = bspeed;
	     this.flame = flamming;
	     this.ExplosionRadius = blastradius;
	     // bspeed and bure go only into the heading call as velocity and inaccuracy. Of the two,
	     // only bspeed is also kept, in speed.
	     this.setThrowableHeading(this.field_70159_w, this.field_70181_x, this.field_70179_y, bspeed, bure);
	}
	public EntityRocket(World world, double x, double y, double z) {
		super(world, x, y, z);
		 this.xTile = -1;
	     this.yTile = -1;
	     this.zTile = -1;
	}	
	
    public void SetTarget(@Nullable EntityLivingBase targethoming)
    {
     this.target = targethoming;
    }	
	@Override
	protected void onImpact(RayTraceResult hit) {
		// The shooter is resolved in order: getThrower(), then the thrower field, then Caster.
		// Each step runs only if Helper rejects the previous candidate.
		EntityLivingBase throwerOK = this.getThrower();
		if(!Helper.CheckUserIsExistent(throwerOK))
		{
			throwerOK = this.thrower;
			if(!Helper.CheckUserIsExistent(throwerOK) && Helper.CheckUserIsExistent(this.Caster))
			{
				throwerOK = (EntityLivingBase) this.Caster;
			}
		}
        if (hit.field_72308_g != null)
        {	
        	EntityLivingBase Masta = null;
        	EntityLivingBase Maid = null;
        	String MastaUuid = "";
        	boolean MAIDENEMY = false;
        	if(throwerOK != null)
        	{
        		// Scans every entity for a tameable Little Maid whose UUID text contains the
        		// shooter's UUID. For such a maid it records the maid, its owner (Masta), and
        		// whether its entity data holds a positive "NEWENEMY.<hit uuid>" entry.
        		for ( Entity TheMaid : this.field_70170_p.field_72996_f ) { 
        			if ( TheMaid instanceof EntityLivingBase ) {
        				// Little Maid entities are recognised by the prefix of their toString()
        				boolean IsMaid = ((TheMaid + "").substring(0,26).contains("EntityLittleMaidAvatarMP['") || (TheMaid + "").substring(0,18).contains("EntityLittleMaid['"));
        				if(TheMaid instanceof EntityTameable && IsMaid)
        				{
        					EntityLivingBase ownerkeeper = null;
        		              if(((TheMaid.func_110124_au() + "").contains(throwerOK.func_110124_au() + "")))
        		              {
        			     		 ownerkeeper = ((EntityTameable) TheMaid).func_70902_q();
        			     		 if(ownerkeeper != null) MastaUuid = ownerkeeper.func_110124_au().toString();
        			     		 Masta = ownerkeeper;
        			     		 Maid = (EntityLivingBase) TheMaid;
        			     		 MAIDENEMY = TheMaid.getEntityData().func_74762_e("NEWENEMY." + hit.field_72308_g.func_110124_au()) > 0;
        		              }
        				}
        			}
        		}
        	}
        	boolean ShooterMaid = false;
        	if(throwerOK != null)
        	{
        		ShooterMaid = (throwerOK + "").substring(0,26).contains("EntityLittleMaidAvatarMP['") || (throwerOK + "").substring(0,18).contains("EntityLittleMaid['");
        	}
        	EntityLivingBase TargetOwner = null;
        	if(hit.field_72308_g instanceof EntityTameable)
        	{
        		TargetOwner = ((EntityTameable)hit.field_72308_g).func_70902_q();
        	}
        	// Writes the hit entity to NBT, splits the text on commas, and takes the part after
        	// the first colon of any "OwnerUUID" piece. If several pieces match, the last one
        	// wins.
        	NBTTagCompound nbttagcompound = hit.field_72308_g.func_189511_e(new NBTTagCompound());
           	String EntData = nbttagcompound.toString();
           	String[] MaidData = EntData.split(",");
           	String MaidOwner = "";
           	for(int i =0;i<MaidData.length;i++)
           	{
           		if(MaidData[i].contains("OwnerUUID"))
           		{
           			String[] MaidLVL = MaidData[i].split(":");
           			MaidOwner = MaidLVL[1];
           		}
           	}
           	boolean samemasta = false;
           	if(!MaidOwner.isEmpty() && Masta != null)
           	{
           		if(MaidOwner.contains(Masta.func_110124_au().toString()))
           			samemasta = true;
           	}
        	// Damage applies when the target's owner is neither Masta nor the shooter, the target
        	// is not Masta, it does not share Masta's UUID, and it is not a villager protected by
        	// cfg_NoHarmVillager. MAIDENEMY or cfg_FriendFireLMM overrides all of this. Example: a
        	// maid owned by player P hits P's tamed wolf; TargetOwner equals Masta, so nothing
        	// happens unless one of the overrides is set.
        	if(((TargetOwner == null || TargetOwner != Masta || Masta == null) && (TargetOwner == null || TargetOwner != throwerOK || throwerOK == null) && 
        		(hit.field_72308_g != Masta && samemasta == false)
            		        		&& (Main.cfg_NoHarmVillager == false || (hit.field_72308_g instanceof EntityVillager) == false))
            		        		|| MAIDENEMY == true || Main.cfg_FriendFireLMM == true)
        	{
        		float damage = this.Bdamege;
                // Maids still pass the check above but take 0 damage unless friendly fire or PVP
                // mode is on.
                if((Main.cfg_FriendFireLMM == false && Helper.IsEntityMaid(hit.field_72308_g) && Main.cfg_PVPMODE == false))
                	damage = 0;
                hit.field_72308_g.field_70172_ad = 0;
                if(throwerOK instanceof EntityPlayer || throwerOK instanceof EntityLivingBase)
                {
     				// If the shooter resolves to a maid, the thrower field is replaced with
     				// Helper.TheOGMaid's result. The damage source below still uses throwerOK.
     				if(Helper.IsEntityMaid(this.field_70170_p.func_73045_a(throwerOK.func_145782_y())))
    	            	{
    	            	  this.thrower = Helper.TheOGMaid(throwerOK);
    	            	} 
                }
                hit.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, throwerOK), damage);
                
                if (this.field_70170_p.field_72995_K == false) 
                {
                	// The hit entity goes to the explosion as its target list, with IsBlockImpact
                	// true, so the blast is centred on the rocket's current position.
                	Entity[] targets = {hit.field_72308_g};
                	this.SetCustomExplodes(throwerOK, targets, true);
                }	
        	}

        }
        else if (this.field_70170_p.field_72995_K == false) {
        	this.SetCustomExplodes(throwerOK, null, false);
        }

	}
	public void SetCustomExplodes(@Nullable Entity throwerOK, @Nullable Entity[] target, boolean IsBlockImpact)
	{
                // With IsBlockImpact false, each coordinate is pushed forward by half of
                // field_70159_w, field_70181_x or field_70179_y respectively.
                CustomExplosion kaboom = new CustomExplosion(this.field_70170_p, throwerOK, this, IsBlockImpact ? this.field_70165_t : this.field_70165_t + this.field_70159_w*0.5D, IsBlockImpact ? this.field_70163_u : this.field_70163_u + this.field_70181_x*0.5D, IsBlockImpact ? this.field_70161_v : this.field_70161_v + this.field_70179_y*0.5D, this.ExplosionRadius, this.Bdamege, true,  false, true, true, true, true, target);
                String element = "Explosion";
                element += this.flame ? "fire" : "";
            	kaboom.ExplosionPartA(element);
            	kaboom.ExplosionPartB(true, "Explosion");	 
            	
                this.func_70106_y();
	}
	@Override
	protected float getGravityVelocity() {
		// A very small value, so the trajectory barely drops over the rocket's lifetime.
		return 0.0001F;
	}
	@Override
	protected float getSpeedAdd() {
		return 1F;
	}
	
	@Override
    public void func_70030_z()
    {
		// Each random r in [0,1) above 0.5 becomes -r/2. For example, 0.8 becomes -0.4, so every
		// factor lies in [-0.5,-0.25) or [0,0.5]. Factors are then multiplied by 0.1 and by the
		// negated motion, so smoke drifts against the direction of travel.
		double movement = 0.1D;
		double vx = Math.random();
		vx = vx > 0.5D ? -vx/2D : vx;
		double vy = Math.random();
		vy = vy > 0.5D ? -vy/2D : vy;
		double vz = Math.random();
		vz = vz > 0.5D ? -vz/2D : vz;
		this.field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_LARGE, this.field_70165_t, this.field_70163_u, this.field_70161_v, vx*movement*-this.field_70159_w,vy*movement*-this.field_70181_x,vz*movement*-this.field_70179_y, new int[0]);
    }
	
    public void func_70071_h_()
    {
        super.func_70071_h_();
    	// This fallback checks only for null, unlike onImpact, which asks Helper whether each
    	// candidate exists.
    	EntityLivingBase throwerOK = this.getThrower();
    	if(throwerOK ==  null)
    	{
    		throwerOK = this.thrower;
    		if(throwerOK == null && this.Caster != null)
    		{
    			throwerOK = (EntityLivingBase) this.Caster;
    		}
    	}
    	
    	int TimeAlive = 160;
    	int Lifetime = this.field_70173_aa;
    	
    	// Once field_70173_aa reaches 160, the rocket detonates with no target. It explodes a half
    	// step ahead, just like a hit without an entity.
    	if(Lifetime >= TimeAlive && this.field_70170_p.field_72995_K == false)
    	{
             this.SetCustomExplodes(throwerOK, null, false);
    	}
    }
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
    {
        // Normalises the direction, adds Gaussian jitter scaled by 0.0075 × inaccuracy, then
        // scales by velocity. Example: (3,0,4) with velocity 2 and inaccuracy 0 becomes
        // (0.6,0,0.8), then (1.2,0,1.6).
        float f = MathHelper.func_76133_a(x * x + y * y + z * z);
        x = x / (double)f;
        y = y / (double)f;
        z = z / (double)f;
        x = x + (this.field_70146_Z.nextGaussian() * 0.0074999998323619366D) * (double)inaccuracy;
        y = y + (this.field_70146_Z.nextGaussian() * 0.0074999998323619366D) * (double)inaccuracy;
        z = z + (this.field_70146_Z.nextGaussian() * 0.0074999998323619366D) * (double)inaccuracy;
        x = x * (double)velocity;
        y = y * (double)velocity;
        z = z * (double)velocity;
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
        // f1 is the horizontal length. The two angles come from x against z and from y against f1,
        // converted to degrees, and both are copied into the previous-angle fields.
        float f1 = MathHelper.func_76133_a(x * x + z * z);
        this.field_70177_z = (float)(MathHelper.func_181159_b(x, z) * (180D / Math.PI));
        this.field_70125_A = (float)(MathHelper.func_181159_b(y, (double)f1) * (180D / Math.PI));
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        this.ticksInGround = 0;
    }
}
