/*
 * Beam projectile with zero gravity that damages entities and, when infinite, passes through them.
 * The constructor stores damage, life span and the flame and infinite flags. func_70071_h_ counts
 * age in entity data and removes the beam at the end of its span. onImpact resolves the shooter,
 * applies the same owner and villager test as EntityMissile plus extra enemy rules, and records
 * each accepted entity in AlreadyHit so it is damaged only once.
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
    private float Bdamege;
    private int LifeSpanTime;
    private int knockbackStrength;
    private Entity Caster;
	private boolean flame;
	private boolean infinite;
    /**
     * Entities already accepted, compared by identity; the list only grows.
     */
    private List<Entity> AlreadyHit=new ArrayList<Entity>();

    public EntityPriestBeamCast(World worldIn)
    {
        super(worldIn);
    }
    
    public EntityPriestBeamCast(World worldIn, EntityLivingBase throwerIn, float damege,float speed,float imprecision,int LifeTime,boolean flamming,boolean infinition) {
        super(worldIn, throwerIn);
        this.Caster=throwerIn;
        this.Bdamege=damege;
        this.LifeSpanTime=LifeTime;
        this.flame=flamming;
        this.infinite=infinition;
        this.setThrowableHeading(field_70159_w, field_70181_x, field_70179_y, speed,imprecision);
    }

    public EntityPriestBeamCast(World worldIn, double x, double y, double z)
    {
        super(worldIn, x, y, z);
    }
    
    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void func_70071_h_()
    { 
    	super.func_70071_h_();
    	
        // A LifeTime of 0 or less falls back to 100. The "LifeSpan" counter rises by one per call;
        // with LifeTime 40 the beam is removed on the call that finds the counter already at 40.
        int TimeAlive=LifeSpanTime>0?LifeSpanTime:100;
        int time = this.getEntityData().func_74762_e("LifeSpan");
        
        if(time<TimeAlive)
        {
        	time++;
        	this.getEntityData().func_74768_a("LifeSpan",time);
        }
        else
    	   func_70106_y();
     }
    
    public void func_70030_z()
    {
        // A spark spawns when "PaticlesCD" is 0 or less, and the counter is then reset to 2, so
        // sparks appear on every third call. Velocity uses the same (-0.5, 0.5] random factor as
        // the missile smoke, times 0.3 and the motion.
        int particleCD = this.getEntityData().func_74762_e("PaticlesCD");
        
        if(particleCD<=0)
        {
	        double vx = Math.random();
	        vx = vx>0.5 ? -vx/2 : vx;
	        double vy = Math.random();
	        vy = vy>0.5 ? -vy/2 : vy;
	        double vz = Math.random();
	        vz = vz>0.5 ? -vz/2 : vz;
	        this.field_70170_p.func_175688_a(EnumParticleTypes.FIREWORKS_SPARK, this.field_70165_t,this.field_70163_u, this.field_70161_v, vx*0.3*this.field_70159_w,vy*0.3*this.field_70181_x, vz*0.3*this.field_70179_y);
	        this.getEntityData().func_74768_a("PaticlesCD",2);
        }
        else
        this.getEntityData().func_74768_a("PaticlesCD",particleCD-1);
       	
    }
    
    /**
     * Returns the gravity value for this projectile.
     */
    @Override
    protected float getGravityVelocity()
    {
        return 0.0F;
    }

    @Override
    protected void onImpact(RayTraceResult result)
    {
        // Fallback order is getThrower(), then the thrower field, then Caster when it is an
        // EntityLivingBase.
        EntityLivingBase throwerOK=getThrower();
        if(throwerOK==null)
        {
        	throwerOK=this.thrower;
        	if(throwerOK==null&&this.Caster instanceof EntityLivingBase)
        	{
        		throwerOK=(EntityLivingBase)Caster;
        	}
        }
        if (result.field_72308_g != null)
        {
        	// Entities already in AlreadyHit are skipped entirely.
        	if(!this.IsEntityAlreadyHit(result.field_72308_g))
        	{
        		EntityLivingBase Masta=null;
                EntityLivingBase Maid=null;
                String MastaUuid="";
                boolean MAIDENEMY=false;
                FMLCommonHandler.instance().getMinecraftServerInstance();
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
                			if(ownerkeeper!=null)MastaUuid=ownerkeeper.func_110124_au().toString();
                			
                    	Masta=ownerkeeper;
                    	Maid=(EntityLivingBase)object;
                    	MAIDENEMY=((EntityLivingBase)object).getEntityData().func_74762_e("NEWENEMY."+result.field_72308_g.func_110124_au())>0;
                		}
                	}
                }
            }
        			EntityLivingBase TargetOwner=null;
        			if(result.field_72308_g instanceof EntityTameable)
            		{
            			TargetOwner=((EntityTameable) result.field_72308_g).func_70902_q();
            		}
        			// MaidOwner gets the text after the first colon of the last comma-separated
        			// NBT piece containing "OwnerUUID".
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
         	        	if(MaidOwner.contains(Masta.func_110124_au().toString())) samemasta=true;
         	        	// This applies when no enemy tag is set and the masters differ. MAIDENEMY
         	        	// becomes true if MaidOwner lacks the target's toString text. When
         	        	// MastaUuid is non-empty, that result is replaced by whether MastaUuid
         	        	// lacks the target's func_110124_au text.
         	        	if(!MAIDENEMY&&!samemasta)
         	        	{
         	        		if(MaidOwner!=null)MAIDENEMY=!MaidOwner.contains(result.field_72308_g.toString()) ;
         	        		if(!MastaUuid.isEmpty())MAIDENEMY=!MastaUuid.contains(result.field_72308_g.func_110124_au().toString()) ;	
         	        	}
         	        	
         	        }
         	        // Positive "NEWENEMY.<target id>" tags on the shooter, then on the matched
         	        // maid, can still mark the target as an enemy.
         	        if(throwerOK!=null&&!MAIDENEMY)
         	        {
         	        	MAIDENEMY=throwerOK.getEntityData().func_74762_e("NEWENEMY."+result.field_72308_g.func_110124_au())>0;
         	        }
         	        
         	        if(Maid!=null&&!MAIDENEMY)
         	        {
         	        	MAIDENEMY=Maid.getEntityData().func_74762_e("NEWENEMY."+result.field_72308_g.func_110124_au())>0;
         	        }
        	        // Accepted on the full chain, on MAIDENEMY or on cfg_FriendFireLMM, since &&
        	        // binds before ||. A rejected entity is not recorded and does not stop the
        	        // beam.
        	        if((TargetOwner==null||TargetOwner!=Masta||Masta==null)&&(TargetOwner==null||TargetOwner!=throwerOK||throwerOK==null)&&result.field_72308_g!=Masta&&!samemasta&&(!Main.cfg_NoHarmVillager||!(result.field_72308_g instanceof EntityVillager))||MAIDENEMY||Main.cfg_FriendFireLMM)
        		{
        	        
        			result.field_72308_g.field_70172_ad=0;
        			// Recorded before damage so later impacts with this entity are ignored.
        			AlreadyHit.add(result.field_72308_g);
        			if (this.knockbackStrength > 0)
        	        {
        	            // Knockback follows the horizontal motion, scaled by knockbackStrength*0.6
        	            // over f1, with 0.1 upward. Motion x 3, z 4 (f1 = 5) with strength 2 gives
        	            // pushes of 0.72 and 0.96. The f1 > 0 check avoids dividing by zero on
        	            // purely vertical motion.
        	            float f1 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
        	
        	            if (f1 > 0.0F)
        	            {
        	            	result.field_72308_g.func_70024_g(this.field_70159_w * (double)this.knockbackStrength*0.60000002384185791D/ (double)f1, 0.1D, this.field_70179_y * (double)this.knockbackStrength*0.60000002384185791D / (double)f1);
        	            }
        	        }
        			// Without a shooter, DamageSource.field_76377_j is used instead.
        			if (throwerOK!=null)
        			{
        				result.field_72308_g.func_70097_a(DamageSource.func_188403_a(this, (throwerOK instanceof EntityLivingBase)?throwerOK:null), Bdamege);
        			}
        			else
        			{
        				result.field_72308_g.func_70097_a(DamageSource.field_76377_j, Bdamege);
        			}
        			if(this.flame)result.field_72308_g.func_70015_d(3);
        			
    				// Non-infinite beams are removed after their first accepted hit when
    				// field_72995_K is false.
    				if (!this.field_70170_p.field_72995_K&&!this.infinite)func_70106_y();
        		}
        	}
        }
        else
        {
            // Impacts without an entity remove the beam, infinite or not.
            if (!this.field_70170_p.field_72995_K)
            {
            	func_70106_y();
            }
        }
    }
    
    public void setDamage(double damageIn)
    {
        // Narrowed to float, so getDamage returns the float widened back.
        this.Bdamege = (float)damageIn;
    }

    public double getDamage()
    {
        return (double)this.Bdamege;
    }
    
    /**
     * Linear identity scan; returns false when AlreadyHit is null or empty.
     */
    public boolean IsEntityAlreadyHit(Entity entityHit)
    {
        boolean Ok=false;
        if(this.AlreadyHit!=null)
		for (Entity Immune : this.AlreadyHit)
        {
			if(Immune==entityHit)Ok=true;
		}
        return Ok;
    }

    /**
     * The default 0 skips knockback.
     */
    public void setKnockbackStrength(int knockbackStrengthIn)
    {
        this.knockbackStrength = knockbackStrengthIn;
    }

    /**
     * Same heading maths as EntityMissile.func_70186_c, but it does not reset a ground counter.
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
    }


}
