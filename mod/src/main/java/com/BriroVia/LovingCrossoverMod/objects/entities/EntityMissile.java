/*
 * Homing explosive projectile built on EntityProjectileBase. The full constructor stores damage,
 * blast radius, speed and the flame flag, and SetTarget supplies an optional target. Each call of
 * func_70071_h_ steers toward a living target for part of its life and explodes once
 * field_70173_aa reaches 100. onImpact resolves the shooter and runs an owner, enemy-tag and
 * config test on any entity hit. Accepted entity hits and all block hits go to SetCustomExplodes,
 * which builds a CustomExplosion and then calls func_70106_y.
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

public class EntityMissile extends EntityProjectileBase
{
    private int xTile = -1;
    private int yTile = -1;
    private int zTile = -1;
    private Block inTile;
    protected boolean inGround;
    public int throwableShake;
    /**
     * Fallback shooter when getThrower() fails; onImpact overwrites it with
     * Helper.TheOGMaid(throwerOK) when the shooter resolves to a maid.
     */
    private EntityLivingBase thrower;
    /**
     * Optional homing target from SetTarget; null disables steering.
     */
    private EntityLivingBase target;
    private String throwerName;
    /**
     * Shooter kept by the full constructor, the last fallback in the shooter lookup.
     */
    private Entity Caster;
    private int ticksInGround;
    private int ticksInAir;
    public Entity field_184539_c;
    private int field_184540_av;
    private float Bdamege;
    private float Bspeed;
    private float Bure;
    private float speed;
    private float ExplosionRadius;
    /**
     * When true the explosion element becomes "Explosionfire" instead of "Explosion".
     */
    private boolean flame;

    
    @Override
    protected void func_70088_a()
    {
        // Skipped while field_70170_p is null; otherwise field_70178_ae becomes the inverse of
        // field_70170_p.field_72995_K.
        if (this.field_70170_p != null)
        {
            this.field_70178_ae = !this.field_70170_p.field_72995_K;
        }
    }

    public EntityMissile(World worldIn)
    {
        super(worldIn);
    }
    
    public EntityMissile(World worldIn, EntityLivingBase throwerIn, float damege,float blastradius, float bspeed,float bure,boolean flamming) {
        super(worldIn, throwerIn);
        this.Bdamege = damege;
        this.Caster = throwerIn;
        this.speed = bspeed;
        this.flame = flamming;
        this.ExplosionRadius=blastradius;
        // The heading reuses whatever motion exists after super(worldIn, throwerIn), rescaled to
        // bspeed with spread bure.
        this.setThrowableHeading(field_70159_w, field_70181_x, field_70179_y, bspeed, bure);
    }

    public EntityMissile(World worldIn, double x, double y, double z)
    {
        super(worldIn, x, y, z);
    }

    public void SetTarget(@Nullable EntityLivingBase targethoming)
    {
    	this.target=targethoming;
    }
    
    @Override
    protected void onImpact(RayTraceResult result)
    {
        // Shooter lookup order is getThrower(), then the thrower field, then Caster, each tested
        // with Helper.CheckUserIsExistent; the result can still fail that test.
        EntityLivingBase throwerOK=getThrower();
        if(!Helper.CheckUserIsExistent(throwerOK))
        {
            throwerOK=this.thrower;
            if(!Helper.CheckUserIsExistent(throwerOK)&&Helper.CheckUserIsExistent(this.Caster))
            {
                throwerOK=(EntityLivingBase)Caster;
            }
        }
        
        if (result.field_72308_g != null)
        {
            EntityLivingBase Masta=null;
            EntityLivingBase Maid=null;
            String MastaUuid="";
            boolean MAIDENEMY=false;

        	// Finds the maid-class tameable (matched by the start of its toString) whose
        	// func_110124_au text contains the shooter's. Its func_70902_q becomes Masta, and
        	// MAIDENEMY is set from a positive "NEWENEMY.<hit entity id>" value in its entity
        	// data. When several match, the last wins.
        	if(throwerOK!=null)
        	for (Object object : field_70170_p.field_72996_f)
            {
                if (object instanceof EntityLivingBase)
                { 
                	boolean IsMaid=((object+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['")||(object+"").substring(0, 18).contains("EntityLittleMaid['"));
            		if(object instanceof EntityTameable&&IsMaid)
                	{	
    					EntityLivingBase ownerkeeper =  null;
                		if((((EntityTameable) object).func_110124_au()+"").contains(throwerOK.func_110124_au()+""))
                		{
                			ownerkeeper = ((EntityTameable) object).func_70902_q();
                			if(ownerkeeper!=null) MastaUuid=ownerkeeper.func_110124_au().toString();
                                
                    	Masta=ownerkeeper;
                    	Maid=(EntityLivingBase)object;
                    	MAIDENEMY=((EntityLivingBase)object).getEntityData().func_74762_e("NEWENEMY."+result.field_72308_g.func_110124_au())>0;
                		}
                	}
                }
            }
           boolean Himaybemaidtoo=false;
           if(throwerOK!=null)
           {
        	   boolean IsMaid=((throwerOK+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['")||(throwerOK+"").substring(0, 18).contains("EntityLittleMaid['")) ? true:false;
        	   if(IsMaid) Himaybemaidtoo=true;
           }

   			EntityLivingBase TargetOwner=null;
   			if(result.field_72308_g instanceof EntityTameable)
    		{
    			TargetOwner=((EntityTameable) result.field_72308_g).func_70902_q();
    		}
   			// MaidOwner gets the text after the first colon of the last comma-separated NBT piece
   			// that contains "OwnerUUID".
   			NBTTagCompound nbttagcompound = result.field_72308_g.func_189511_e(new NBTTagCompound());
   			String EntData = nbttagcompound.toString();
   			// Pull the owner UUID out of the target's serialized NBT
   			String[] MaidData = EntData.split(",");
   			String MaidOwner="";
   	        for (int k = 0; k < MaidData.length; k++)
   	        {

    	        if(MaidData[k].contains("OwnerUUID"))
    	        {
    	        	String[] MaidLVL = MaidData[k].split(":");
        			MaidOwner=MaidLVL[1];

    	        }
   	        }
   	        boolean samemasta=false;
   	        if(!MaidOwner.isEmpty()&&Masta!=null)
   	        {
   	        	if(MaidOwner.contains(Masta.func_110124_au().toString()))samemasta=true;
   	        }
    		// Because && binds before ||, the hit is accepted if the whole owner-and-villager
    		// chain holds, or MAIDENEMY is set, or cfg_FriendFireLMM is on. The chain rejects
    		// entities owned by Masta or the shooter, Masta itself, same-master targets, and
    		// villagers when cfg_NoHarmVillager is set. A rejected hit neither explodes nor
    		// removes the missile here.
    		if ((TargetOwner==null||TargetOwner!=Masta||Masta==null)&&(TargetOwner==null||TargetOwner!=throwerOK||throwerOK==null)&&result.field_72308_g!=Masta&&!samemasta&&(!Main.cfg_NoHarmVillager||!(result.field_72308_g instanceof EntityVillager))||MAIDENEMY||Main.cfg_FriendFireLMM)
            {
               	float damage=Bdamege;
            	// Maids take no direct damage unless friendly fire or cfg_PVPMODE is on, although
            	// the explosion still carries Bdamege.
            	if(!Main.cfg_FriendFireLMM&&Helper.IsEntityMaid(result.field_72308_g)&&!Main.cfg_PVPMODE)damage=0;
            	result.field_72308_g.field_70172_ad=0;
        	    if((throwerOK instanceof EntityPlayer||throwerOK instanceof EntityLivingBase)&&Helper.IsEntityMaid(field_70170_p.func_73045_a(throwerOK.func_145782_y())))
                {
                	this.thrower=Helper.TheOGMaid(throwerOK);
                }
        		result.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, throwerOK), damage);
        		if(!field_70170_p.field_72995_K)
                {
                	Entity[] Fu={result.field_72308_g};
                    SetCustomExplodes(throwerOK,Fu,false);
                }

            }
        }
        else
        {
        	
            if (!this.field_70170_p.field_72995_K)
            {
            	SetCustomExplodes(throwerOK,null,true);

            }
        }
    }
    
    /**
     * Entity hits centre the blast half of the motion vector ahead, so with field_70159_w at 2.0
     * the x centre lies 1.0 past field_70165_t. Block hits use the current position. func_70106_y
     * runs only after both explosion parts.
     */
    public void SetCustomExplodes(@Nullable Entity throwerOK,@Nullable Entity[] target,boolean IsBlockImpact)
    {
    	CustomExplosion kaboom=new CustomExplosion(this.field_70170_p, throwerOK, this, IsBlockImpact?this.field_70165_t:this.field_70165_t+this.field_70159_w*0.5, IsBlockImpact?this.field_70163_u:this.field_70163_u+this.field_70181_x*0.5,IsBlockImpact?this.field_70161_v:this.field_70161_v+this.field_70179_y*0.5, this.ExplosionRadius, this.Bdamege, true, false, true, true, true, true,target);
        String element="Explosion";
        element+=this.flame?"fire":"";
    	kaboom.ExplosionPartA(element);
    	kaboom.ExplosionPartB(true,"Explosion");
    	this.func_70106_y();
    }
    
    /**
     * Returns the gravity value for this projectile.
     */
    @Override
    protected float getGravityVelocity()
    {
        return 0.0001F;
    }
    
    @Override
    protected float getSpeedAdd()
    {
        return 1F;
    }
    
    /**
     * Each axis takes a random r and turns any r above 0.5 into -r/2, so 0.8 gives -0.4 and 0.3
     * stays 0.3. That keeps each factor in (-0.5, 0.5]. The factor is then multiplied by -0.1 and
     * the matching motion component.
     */
    public void func_70030_z()
    {
        double movement = 0.1;
        double vx = Math.random();
        vx = vx>0.5 ? -vx/2 : vx;
        double vy = Math.random();
        vy = vy>0.5 ? -vy/2 : vy;
        double vz = Math.random();
        vz = vz>0.5 ? -vz/2 : vz;
        this.field_70170_p.func_175688_a(EnumParticleTypes.SMOKE_LARGE, this.field_70165_t,this.field_70163_u, this.field_70161_v, vx*-movement*this.field_70159_w,vy*-movement*this.field_70181_x, vz*-movement*this.field_70179_y);
    }
    
    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void func_70071_h_()
    {
    	super.func_70071_h_();
    	 // Same shooter fallback as onImpact, using plain null checks.
    	 EntityLivingBase throwerOK=getThrower();
         if(throwerOK==null)
         {
         	throwerOK=this.thrower;
         	if(throwerOK==null&&this.Caster!=null)
         	{
         		throwerOK=(EntityLivingBase)Caster;
         	}
         }
    	 int TimeAlive=100;
    	 int Lifetime = this.field_70173_aa;
         if(target!=null)
         {
             boolean shouldCheck = true;
             if(target!=null) shouldCheck=target.field_70128_L||target.func_110143_aJ()<=0? true:false;
             // Steering needs a target without field_70128_L and with func_110143_aJ above 0, and
             // Lifetime between 6 and 89.
             if(!(shouldCheck||target.field_70128_L||target.func_110143_aJ()<=0)&&Lifetime>5&&Lifetime<(TimeAlive-10))
             {
            	// Lifetime 35 gives 35/70*50 = 25, so VariableHoming receives 45; at 89 it
            	// receives about 83.6.
            	float Variation = (float)Lifetime/(float)(TimeAlive-30)*50.0F;
            	Helper.VariableHoming(Variation+20.0F,this,target,this.speed);
             }
         }

        if (Lifetime >= TimeAlive&&!field_70170_p.field_72995_K)
        {
        	SetCustomExplodes(throwerOK,null,false);
        }
    }
    
    /**
     * Normalizes the direction, adds Gaussian jitter of 0.0075 times inaccuracy per axis, scales
     * by velocity and stores the result as motion. It then derives field_70177_z and field_70125_A
     * in degrees. For example, (3,0,4) with velocity 2 and no jitter becomes (1.2,0,1.6).
     */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
    {
        float f = MathHelper.func_76133_a(x * x + y * y + z * z);
        x = x / (double)f;
        y = y / (double)f;
        z = z / (double)f;
        x = x + this.field_70146_Z.nextGaussian() * 0.007499999832361937D * (double)inaccuracy;
        y = y + this.field_70146_Z.nextGaussian() * 0.007499999832361937D * (double)inaccuracy;
        z = z + this.field_70146_Z.nextGaussian() * 0.007499999832361937D * (double)inaccuracy;
        x = x * (double)velocity;
        y = y * (double)velocity;
        z = z * (double)velocity;
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
        float f1 = MathHelper.func_76133_a(x * x + z * z);
        this.field_70177_z = (float)(MathHelper.func_181159_b(x, z) * (180D / Math.PI));
        this.field_70125_A = (float)(MathHelper.func_181159_b(y, (double)f1) * (180D / Math.PI));
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        this.ticksInGround = 0;
    }

}
