/*
 * Defines a short-lived projectile that damages an entity handed to it at construction on its
 * first tick, then on impact decides whether to vanish or keep flying. On impact it resolves a
 * thrower through fallbacks and scans every entity in field_72996_f for a maid matching that
 * thrower, to learn Masta and an enemy mark. It also reads the target's OwnerUUID from its
 * serialized data, and removes itself unless the target counts as an ally. A LifeSpan value in the
 * entity data counts down from 40 each tick and removes the bullet at zero.
 */
package com.BriroVia.LovingCrossoverMod.objects.entities;

import com.BriroVia.LovingCrossoverMod.Main;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntityBullet extends EntityProjectileBase 
{
    private int xTile = -1;
    private int yTile = -1;
    private int zTile = -1;
    private Block inTile;
    protected boolean inGround;
    public int throwableShake;
	/**
	 * Entity to damage once on the next tick; cleared right after use.
	 */
	private Entity hit;
    private EntityLivingBase thrower;
    private String throwerName;
    /**
     * Extra copy of the thrower, the last fallback when getThrower() and thrower are both null.
     */
    private Entity Caster;
    private int ticksInGround;
    private int ticksInAir;
    public Entity field_184539_c;
    private int field_184540_av;
    /**
     * Float damage, dealt in the tick method to hit rather than in onImpact.
     */
    private float Bdamege;
    private float push;
    private float Bspeed;
    private float Bure;
    
    protected void func_70088_a()
    {
        if (this.field_70170_p != null)
        {
            this.field_70178_ae = !this.field_70170_p.field_72995_K;
        }
    }

	public EntityBullet(World par1World) 
	{
		super(par1World);
	}
	public EntityBullet(World par1World, EntityLivingBase par2EntityLivingBase, float damege, float bspeed, float bure, float push, @Nullable Entity HitEntity) 
	{
		super(par1World, par2EntityLivingBase);
		this.Bdamege = damege;
        this.Caster = par2EntityLivingBase;
		this.thrower = par2EntityLivingBase;
		this.hit = HitEntity;
		this.push = push;
		// Starts the countdown at 40 ticks; bullets from the other constructors read 0 and never
		// count down.
		this.getEntityData().func_74768_a("LifeSpan", 40);
		this.setThrowableHeading(this.field_70159_w, this.field_70181_x, this.field_70179_y, bspeed, bure);
	}
	public EntityBullet(World par1World, double par2, double par4, double par6) 
	{
		super(par1World, par2, par4, par6);
	}
	
	protected void onImpact(RayTraceResult result) 
    {
		// Thrower fallback order: getThrower(), then the thrower field, then Caster if it is an
		// EntityLivingBase.
		EntityLivingBase throwerOK = this.getThrower();
		if(throwerOK==null)
		{
			throwerOK = this.thrower;
			if(throwerOK==null && this.Caster instanceof EntityLivingBase)
			{
				throwerOK=(EntityLivingBase) this.Caster;
			}	
		}
        if (result.field_72308_g instanceof EntityLivingBase) 
        {
        	EntityLivingBase target = (EntityLivingBase) result.field_72308_g;
			EntityLivingBase Masta = null;
			EntityLivingBase Maid = null;
			String MastaUuid = "";
			boolean MAIDENEMY = false;
			if(throwerOK != null){
				// A maid whose func_110124_au text contains the thrower's (which includes the
				// thrower itself when it is a maid) supplies Masta from func_70902_q and
				// MAIDENEMY; a later match overwrites an earlier one.
				for (Entity TheMaid : this.field_70170_p.field_72996_f)
				{ 
					if (TheMaid instanceof EntityLivingBase)
					{
						boolean IsMaid = ((TheMaid+"").substring(0,26).contains("EntityLittleMaidAvatarMP['") 
								|| (TheMaid+"").substring(0,18).contains("EntityLittleMaid['"));
						if (TheMaid instanceof EntityTameable && IsMaid)
						{
							EntityLivingBase ownerkeeper = null;		
							if ((TheMaid.func_110124_au()+"").contains(throwerOK.func_110124_au()+""))
							{ 
								ownerkeeper = ((EntityTameable) TheMaid).func_70902_q();
								if (ownerkeeper != null)
									MastaUuid = ownerkeeper.func_110124_au().toString();
								Masta = ownerkeeper;
								Maid = (EntityLivingBase)TheMaid;
								// A positive int under "NEWENEMY." plus the target's id in the
								// maid's data makes the removal branch below taken regardless of
								// ownership.
								MAIDENEMY = TheMaid.getEntityData().func_74762_e("NEWENEMY." + target.func_110124_au()) > 0;
							}
							
						}						
					}	
				}
			}
			boolean ITHITSOMEONEELSE;
			boolean ITSTHROWERLMMER = false;
			if(throwerOK != null)
			{
				ITSTHROWERLMMER = (throwerOK+"").substring(0,26).contains("EntityLittleMaidAvatarMP['") 
					|| (throwerOK+"").substring(0,18).contains("EntityLittleMaid['");
			}
			EntityLivingBase TargetOwner = null;
			if(result.field_72308_g instanceof EntityTameable)
			{
				TargetOwner = ((EntityTameable) result.field_72308_g).func_70902_q();
			}
	        // The target is serialized to text and split on commas; for an entry containing
	        // OwnerUUID, split(":")[1] keeps the text after the first colon, so OwnerUUID:X yields
	        // X. The last such entry wins, and the contains() test below tolerates surrounding
	        // quotes.
	        NBTTagCompound nbttagcompound = target.func_189511_e(new NBTTagCompound());
			String EntData = nbttagcompound.toString();
			String [] MaidData = EntData.split(",");
			String MaidOwner = "";
			for (int k = 0; k < MaidData.length; k++)
			{
			    if (MaidData[k].contains("OwnerUUID"))
			    {
			    	String [] MaidLVL = MaidData[k].split(":");
			    	MaidOwner = MaidLVL[1];
			    }
			}
			boolean samemasta = false;
			if (!MaidOwner.isEmpty() && Masta != null)
			{
				if(MaidOwner.contains(Masta.func_110124_au() + ""))
				{
					samemasta = true;
				}
			}
            // The bullet is kept when the target is an ally: TargetOwner equals Masta or the
            // thrower, the target is Masta, it shares Masta's owner, or it is a villager with
            // cfg_NoHarmVillager set. MAIDENEMY or cfg_FriendFireLMM forces removal even then.
            // Example: a tameable whose func_70902_q is the thrower makes the second clause false,
            // so ITHITSOMEONEELSE is true and the bullet flies on.
            if(
            ((TargetOwner==null || TargetOwner != Masta || Masta == null) 
            && (TargetOwner==null || TargetOwner != throwerOK || throwerOK == null) && target != Masta && !samemasta 
            && (!Main.cfg_NoHarmVillager || !(target instanceof EntityVillager)))
            || MAIDENEMY
            || Main.cfg_FriendFireLMM)
            	ITHITSOMEONEELSE = false;
        	else
        		ITHITSOMEONEELSE = true;
            if (!ITHITSOMEONEELSE)
            {            	
            	if (!this.field_70170_p.field_72995_K)
            		this.func_70106_y();
            }
        }
        else if (!this.field_70170_p.field_72995_K)
        	this.func_70106_y();
        
    }

	
	public void func_70071_h_()
    {
		EntityLivingBase throwerCheck = this.getThrower();
		if(throwerCheck==null)
		{
			throwerCheck = this.thrower;
			if(throwerCheck==null && this.Caster instanceof EntityLivingBase)
			{
				throwerCheck=(EntityLivingBase) this.Caster;
			}	
		}
		// Damage is dealt before the base tick, using the same thrower fallbacks; nulling hit
		// limits it to one application.
		if(this.hit != null)
		{
			this.hit.field_70172_ad = 0;
			this.hit.func_70097_a(DamageSource.func_76356_a(this, throwerCheck), this.Bdamege);
			this.hit = null;		
		}
		super.func_70071_h_();
		// Example: starting at 40, the 40th tick lowers it to 0 and removes the bullet; the stored
		// 0 makes later ticks skip this block.
		int time = this.getEntityData().func_74762_e("LifeSpan");
		if (time > 0)
		{
		    if (--time <= 0)
		    	this.func_70106_y();	
		    this.getEntityData().func_74768_a("LifeSpan", time);
		}
    }
	
	/**
	 * Divides the direction by f, adds Gaussian spread times inaccuracy, scales by velocity, then
	 * stores the motion, the angles in degrees and matching previous-angle copies.
	 */
	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
    {
        float f = MathHelper.func_76133_a(x * x + y * y + z * z);
        x /= f;
        y /= f;
        z /= f;
        x += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        y += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        z += this.field_70146_Z.nextGaussian() * 0.007499999832361937D * inaccuracy;
        x *= velocity;
        y *= velocity;
        z *= velocity;
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
        float f1 = MathHelper.func_76133_a(x * x + z * z);
        this.field_70177_z = (float)(MathHelper.func_181159_b(x, z) * 57.29577951308232D);
        this.field_70125_A = (float)(MathHelper.func_181159_b(y, (double)f1) * 57.29577951308232D);
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        this.ticksInGround = 0;
    }	
}
