/*
 * Fireball projectile with no gravity whose hitbox is a cube reaching 0.5 blocks out from its
 * position. Each tick advances a lifetime counter kept in the entity's NBT data and detonates
 * through ExplosionInHere when it runs out. onImpact damages entities that pass
 * CheckForDestruction, records them in AlreadyHit, and uses the infinite, mending and rage flags
 * to decide whether to explode and whether to keep flying. Block hits always detonate, and a hit
 * on a block of Material.field_151590_u also turns that block into a primed TNT entity. With rage
 * set, ExplosionInHere only marks the NBT key "lmmlcmRAGE", and the next tick answers that mark by
 * broadcasting a message and stopping the entity.
 */
package com.BriroVia.LovingCrossoverMod.objects.entities;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.objects.CustomExplosion;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class EntityFireballCast extends EntityProjectileBase
{
    /**
     * Damage dealt both by the direct hit and by the explosion, also accessed through setDamage
     * and getDamage.
     */
    private float Bdamege;

    /**
     * Ticks until the timed detonation; zero or a negative value means the default of 100.
     */
    private int LifeSpanTime;
    private int knockbackStrength;
    /**
     * Third fallback for the caster, used when getThrower and thrower are both null; SetCasterTo
     * writes both this field and CasterBackup.
     */
    private EntityLivingBase Caster;
    private EntityLivingBase CasterBackup;
    private boolean flame;
    private boolean infinite;
    private boolean mending;
    private boolean rage;
    /**
     * Entities already damaged by this projectile, compared by identity in IsEntityAlreadyHit so
     * that each target is hit at most once.
     */
    private List<Entity> AlreadyHit = new ArrayList<Entity>();

    public EntityFireballCast(World worldIn)
    {
        super(worldIn);
    }

    /**
     * flamming, infinition, mend and TheRage fill flame, infinite, mending and rage; speed and
     * imprecision go to setThrowableHeading together with the current motion values.
     */
    public EntityFireballCast(World worldIn, EntityLivingBase throwerIn, float damege, float speed,float imprecision, int LifeTime, boolean flamming, boolean infinition, boolean mend, boolean TheRage)
    {
        super(worldIn, throwerIn);
		Caster = throwerIn;
		Bdamege = damege;
		LifeSpanTime = LifeTime;
		flame = flamming;
		infinite = infinition;
		mending = mend;
		rage = TheRage;
		// Centres a box of half-size GetExpandHitbox on the spawn position, e.g. a position of
		// (10, 64, 10) gives corners (9.5, 63.5, 9.5) and (10.5, 64.5, 10.5).
		this.func_174826_a(new AxisAlignedBB(this.field_70165_t - this.GetExpandHitbox(), this.field_70163_u - this.GetExpandHitbox(), this.field_70161_v - this.GetExpandHitbox(), this.field_70165_t + this.GetExpandHitbox(), this.field_70163_u + this.GetExpandHitbox(), this.field_70161_v + this.GetExpandHitbox()));
		this.field_70130_N = (float) this.GetExpandHitbox();
		this.field_70131_O = (float) this.GetExpandHitbox();
		this.setThrowableHeading(this.field_70159_w, this.field_70181_x, this.field_70179_y, speed, imprecision);
    }
    @Override
    public Vec3d Vec3dBegin(){
    	Vec3d vec3d = new Vec3d(this.field_70165_t - this.GetExpandHitbox(), this.field_70163_u - this.GetExpandHitbox(), this.field_70161_v - this.GetExpandHitbox());
    	return vec3d;
    }
    @Override
    public Vec3d Vec3dEnd(){
    	Vec3d vec3d1 = new Vec3d(this.field_70165_t + this.GetExpandHitbox(), this.field_70163_u + this.GetExpandHitbox(), this.field_70161_v + this.GetExpandHitbox());
    	return vec3d1;
    }
    @Override
    public double GetExpandHitbox(){
    	// Half-size of the hitbox cube; changing it moves both corners and the width and height
    	// set in the constructor.
    	double ExpandHit = 0.50D;
    	return ExpandHit;
    }

    public EntityFireballCast(World worldIn, double x, double y, double z)
    {
        super(worldIn, x, y, z);
    }
    /**
     * Sets both caster fields, so the fallback chain in the tick, onImpact and ExplosionInHere
     * finds this entity.
     */
    public void SetCasterTo(EntityLivingBase newcast)
    {
    	Caster = newcast;
    	CasterBackup = newcast;
    }
    
	@Override
    public void func_70071_h_()
    {
		super.func_70071_h_();
		
		// Caster resolution order is getThrower, then thrower, then Caster; the result is not used
		// further in this method.
		EntityLivingBase throwerOK = this.getThrower();
		if(throwerOK == null){
			throwerOK = this.thrower;
			if(throwerOK == null && Caster != null){
				throwerOK = Caster;
				if(throwerOK == null  && CasterBackup != null){
					throwerOK = CasterBackup;
				}
			}
		}
		
		// ExplosionInHere sets this mark when rage is on; on the following tick this branch sends
		// the chat message to the server's player list, calls func_82142_c(true), zeroes the
		// motion and calls func_70106_y.
		boolean RAGE = this.getEntityData().func_74767_n("lmmlcmRAGE");
    	if (RAGE)
    	{
    		MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
    		mcserv.func_184103_al().func_148539_a(new TextComponentString("Dissapointement !"));
   			func_82142_c(true);
    		this.field_70159_w = 0;
            this.field_70181_x = 0;
            this.field_70179_y = 0;
            this.func_70106_y();
    	}
    	else
    	{
			// Example: LifeSpanTime 0 gives 100, so the stored counter runs 1 to 100, and on the
			// tick it reaches 100 the fireball explodes with no preferred targets and calls
			// func_70106_y.
			int TimeAlive = (LifeSpanTime > 0) ? LifeSpanTime : 100;
	    	
	    	// A missing "LifeSpan" key reads as 0, so a new fireball starts counting from zero.
	    	int time = getEntityData().func_74762_e("LifeSpan");

	        if (time < TimeAlive)
	        {
	            time++;
	            this.getEntityData().func_74768_a("LifeSpan", time);
	            if(time >= TimeAlive){
		    		this.ExplosionInHere(null);
		    		this.func_70106_y();
	            }
	        }
    	}
    }

    @Override
    protected float getSpeedAdd()
    {
        return 1.1F;
    }

    @Override
    protected float getGravityVelocity()
    {
        return 0;
    }

    /**
     * Called when this EntityThrowable hits a block or entity.
     */
    @Override
    protected void onImpact(RayTraceResult result)
    {
    	EntityLivingBase throwerOK = this.getThrower();
		boolean RAGE = this.getEntityData().func_74767_n("lmmlcmRAGE");
		if(throwerOK == null){
			throwerOK = this.thrower;
			if(throwerOK == null && Caster != null){
				throwerOK = Caster;
				if(throwerOK == null  && CasterBackup != null){
					throwerOK = CasterBackup;
				}
			}
		}
    	// While the RAGE mark is set, impacts are ignored entirely until the next tick handles the
    	// mark.
    	if(!RAGE)
    	{
	        if (result.field_72308_g != null)
	        {
            	// Each entity is damaged at most once; a repeat contact or a failed ally check
            	// leaves the fireball untouched.
            	boolean alreadyhit = this.IsEntityAlreadyHit(result.field_72308_g);
            	if(!alreadyhit && this.CheckForDestruction(result.field_72308_g, throwerOK))
            	{
	        		int Exploded = 0;
	        		// With rage, the direct damage is skipped and Exploded stays 0, so the hit
	        		// only goes through ExplosionInHere, which sets the RAGE mark.
	        		if(!rage)
	        		{
		        		Exploded = this.getEntityData().func_74762_e("lmmlcmExploded");
		            	result.field_72308_g.field_70172_ad = 0;
		            	
		            	// Endermen get DamageSource.func_188405_b with the caster. All other
		            	// targets get an indirect "ExplosiveMagic" source naming this fireball and
		            	// the caster, with func_76348_h and func_76349_b applied.
		            	if(result.field_72308_g instanceof EntityEnderman)
				    	{
		            		result.field_72308_g.func_70097_a(DamageSource.func_188405_b(throwerOK), Bdamege);
				    	} else {
				    		result.field_72308_g.func_70097_a((new EntityDamageSourceIndirect("ExplosiveMagic", this, throwerOK)).func_76348_h().func_76349_b(), Bdamege);
				    	}
		            	
		            	// The hit count is stored in NBT under "lmmlcmExploded" and is read back
		            	// by the mending rule below.
		            	Exploded++;
		            	this.getEntityData().func_74768_a("lmmlcmExploded", Exploded);
		            	AlreadyHit.add(result.field_72308_g);
	        		}
	    			// The explosion is skipped only when infinite is set and neither mending nor
	    			// rage is; such a fireball just damages the target and flies on.
	    			if(!this.infinite || this.mending || this.rage)
	    			{
	    				Entity target[] = new Entity[]{result.field_72308_g};
	    				this.ExplosionInHere(target);
	    	            
	    				// Without mending, the fireball calls func_70106_y after its first
	    				// explosion. With mending and no infinite, it survives the first hit
	    				// (Exploded 1) and ends on the second (Exploded 2). With both mending and
	    				// infinite it never ends here, and rage keeps it alive in every case.
	    				if((Exploded > 1 && !this.infinite && this.mending) || !this.mending)
	    	            {
		    				if(!this.rage)
		    				{
		    		            this.func_70106_y();
		    				}
	    	            }
	    			}
            	}
	        }
	        else
	        {
	        	// Block hit, or a result with no entity: detonate first, then call func_70106_y
	        	// unless rage is set.
	        	this.ExplosionInHere(null);
	        	if(!rage)
				{
		            this.func_70106_y();
				}
                if (result.field_72313_a == RayTraceResult.Type.BLOCK && this.field_70170_p.func_180495_p(result.func_178782_a()).func_185904_a() == Material.field_151590_u)
                {
                    IBlockState iblockstate = this.field_70170_p.func_180495_p(result.func_178782_a());
                    Block block = iblockstate.func_177230_c();

                    if (iblockstate.func_185904_a() != Material.field_151579_a)
                    {
                        // This explosion object is built only to supply func_94613_c to the TNT
                        // entity; it is not detonated here.
                        Explosion explosion = new Explosion(this.field_70170_p, this, (double)result.func_178782_a().func_177958_n(), (double)result.func_178782_a().func_177956_o(), (double)result.func_178782_a().func_177952_p(), 4.0F, false, true);

                        if (!this.field_70170_p.field_72995_K)
                        {
                            EntityTNTPrimed entitytntprimed = new EntityTNTPrimed(this.field_70170_p, (double)result.func_178782_a().func_177958_n(), (double)result.func_178782_a().func_177956_o(), (double)result.func_178782_a().func_177952_p(), explosion.func_94613_c());
                            // The fuse is drawn at random from the entity's own value: if
                            // func_184536_l returned 80, the fuse would become nextInt(20) + 10,
                            // that is 10 to 29.
                            entitytntprimed.func_184534_a((short)(this.field_70170_p.field_73012_v.nextInt(entitytntprimed.func_184536_l() / 4) + entitytntprimed.func_184536_l() / 8));
                            this.field_70170_p.func_72838_d(entitytntprimed);
                        }

                        // The hit block goes through removedByPlayer only when the caster is a
                        // player.
                        if (throwerOK instanceof EntityPlayer)
                        {
                            block.removedByPlayer(iblockstate, this.field_70170_p, result.func_178782_a(), (EntityPlayer)throwerOK, false);
                        }
                    }
                }

	        }
    	}
    }

    /**
     * Returns false whenever throwerOK is null. Otherwise, if a tameable living entity whose
     * toString starts with one of the two class prefixes has a UUID string containing the caster's
     * UUID, that entity acts as the caster and its owner becomes Masta. Helper.CheckForAllyHelp
     * then decides, and Main.cfg_FriendFireLMM forces the result to true.
     */
    protected boolean CheckForDestruction(Entity entityHit, @Nullable EntityLivingBase throwerOK)
    {
    	EntityLivingBase Masta = null;
		boolean shouldExplode = false;
		if(throwerOK != null)
		{
			// Scans every loaded entity in the world; if several qualify, the last match wins.
			for(Entity TheMaid:this.field_70170_p.field_72996_f)
            {
                if (TheMaid instanceof EntityLivingBase)
                {
                	EntityLivingBase Maidis = (EntityLivingBase)TheMaid;
                	boolean IsMaid = (TheMaid + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (TheMaid + "").substring(0, 18).contains("EntityLittleMaid['");
                	//Get Maid's owner
                	if( TheMaid instanceof EntityTameable && IsMaid){
                		EntityLivingBase ownerkeeper=null;
                		ownerkeeper = ((EntityTameable)TheMaid).func_70902_q();
                		if((TheMaid.func_110124_au() + "").contains(throwerOK.func_110124_au() + ""))
                		{
                			throwerOK = Maidis;
                			Masta = ownerkeeper;
                		}
                	}
                }
            }
			
			boolean CheckForHelping = Helper.CheckForAllyHelp(entityHit, throwerOK, Masta, this.getThrower());
			if(CheckForHelping || Main.cfg_FriendFireLMM ){
				shouldExplode = true;
			}
		}
		return shouldExplode;
    }
    
    
    /**
     * A non-null targets array is handed to CustomExplosion; the timed path and the block-impact
     * path pass null.
     */
    protected void ExplosionInHere(@Nullable Entity[] targets)
    {
    	float damage = Bdamege;
    	EntityLivingBase throwerOK = this.getThrower();
		if(throwerOK == null){
			throwerOK = this.thrower;
			if(throwerOK == null && Caster != null){
				throwerOK = Caster;
				if(throwerOK == null  && CasterBackup != null){
					throwerOK = CasterBackup;
				}
			}
		}
    	// Acts only when field_72995_K is false; otherwise nothing happens.
    	if (!this.field_70170_p.field_72995_K)
    	{
        	if (throwerOK == null){
            	// Last fallback is a UUID string stored under "lmmlcm:UserIs"; UUID.fromString
            	// throws IllegalArgumentException if the stored text is not a valid UUID.
            	String Uuid = getEntityData().func_74779_i("lmmlcm:UserIs");
            	if(!((Uuid + "")).isEmpty()){
            		UUID Useruuid = UUID.fromString(Uuid);
            		throwerOK = Helper.FindEntityWithUUID(Useruuid, this.field_70170_p);
            	}
        	}
    		if (throwerOK != null){
    			boolean IsMaid = (throwerOK + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (throwerOK + "").substring(0, 18).contains("EntityLittleMaid['");
    			//Get Master
    			if( IsMaid ) throwerOK = (Helper.TheOGMaid(throwerOK) != null) ? Helper.TheOGMaid(throwerOK) : throwerOK;
    		}
	        if(this.rage){
	        	this.getEntityData().func_74757_a("lmmlcmRAGE", true);
	        } else {
	        	// Strength is 0.85 plus half the knockback strength, e.g. knockback 2 gives 1.85;
	        	// flame changes the element to "MagicExplosionfire".
	        	CustomExplosion kaboom = new CustomExplosion(this.field_70170_p, throwerOK, this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.85f+((float)knockbackStrength * 0.5f), damage, false, false, true, true, false, false, targets);
	        	String element = "MagicExplosion";
	        	element += (flame) ? "fire" : "";
	    		kaboom.ExplosionPartA(element);
	    		kaboom.ExplosionPartB(true,"MagicExplosion");
	        }
    	}
    }
    
    /**
     * Empty override, so calls to func_70186_c leave this fireball's motion unchanged; the
     * constructor aims it through setThrowableHeading instead.
     */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
    {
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
     * Linear scan that compares references, so a different object with the same UUID still counts
     * as a new target.
     */
    public boolean IsEntityAlreadyHit(Entity target)
    {
    	boolean Ok = false;
    	if(this.AlreadyHit != null)
    	{
        	for(Entity Immune : this.AlreadyHit)
        	{
        		if(Immune == target)
        		{
        			Ok = true;
        		}
        	}
    	}
    	return Ok;
    }

    /**
     * Feeds the explosion strength in ExplosionInHere; the default of 0 gives a strength of 0.85.
     */
    public void setKnockbackStrength(int knockbackStrengthIn)
    {
        this.knockbackStrength = knockbackStrengthIn;
    }
}
