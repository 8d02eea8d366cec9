/*
 * Defines a projectile that damages any entity it strikes with a fixed integer amount, crediting
 * itself and its thrower, and removes itself when it strikes anything else while field_72995_K is
 * false. An optional config switch zeroes that damage for entities whose text form marks them as
 * maids. It uses a small fixed gravity value and its own heading routine that turns a direction,
 * velocity and spread into motion and angle fields.
 */
package com.BriroVia.LovingCrossoverMod.objects.entities;

import com.BriroVia.LovingCrossoverMod.Main;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntityFearArrow extends EntityProjectileBase 
{
    private int xTile = -1;
    private int yTile = -1;
    private int zTile = -1;
    private Block inTile;
    protected boolean inGround;
    public int throwableShake;
    private EntityLivingBase thrower;
    private String throwerName;
    private int ticksInGround;
    private int ticksInAir;
    public Entity field_184539_c;
    private int field_184540_av;
    /**
     * Damage applied in onImpact; only the five-argument constructor sets it, so arrows built by
     * the other constructors deal 0.
     */
    private int Bdamege;
    private float Bspeed;
    private float Bure;
    
    protected void func_70088_a()
    {
        // The update is skipped when field_70170_p is null; otherwise field_70178_ae becomes the
        // negation of field_72995_K.
        if (this.field_70170_p != null)
        {
            this.field_70178_ae = !this.field_70170_p.field_72995_K;
        }
    }

	public EntityFearArrow(World par1World) 
	{
		super(par1World);
	}
	
	public EntityFearArrow(World par1World, EntityLivingBase par2EntityLivingBase, int damege, float bspeed, float bure) 
	{
		super(par1World, par2EntityLivingBase);
		this.Bdamege = damege;
		// The direction is whatever motion the base constructor left on the entity, with bspeed as
		// velocity and bure as spread.
		this.setThrowableHeading(this.field_70159_w, this.field_70181_x, this.field_70179_y, bspeed, bure);
	}
	
	public EntityFearArrow(World par1World, double par2, double par4, double par6) 
	{
		super(par1World, par2, par4, par6);
	}
	
	protected void onImpact(RayTraceResult result)
    {
        // An entity hit deals damage but does not remove the arrow; only the non-entity branch
        // below removes it.
        if (result.field_72308_g != null)
        {
        	int damage = Bdamege;
        	if(Main.cfg_FriendFireLMM)
        	{
        		boolean IsMaid;      
        		// Both markers need their own check because neither string contains the other: in
        		// the avatar name, "EntityLittleMaid" is followed by "A", not "['".
        		IsMaid = (result.field_72308_g+"").contains("EntityLittleMaid['");
                if(IsMaid)
                	damage = 0;
                IsMaid = (result.field_72308_g+"").contains("EntityLittleMaidAvatarMP['");
                if(IsMaid)
                	damage = 0;
        	}
            result.field_72308_g.field_70172_ad = 0;
        	// Under the maid rule the damage call still happens, just with an amount of 0.
        	result.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, this.getThrower()), damage);
        }
        else if (!this.field_70170_p.field_72995_K)
        {
            this.func_70106_y();
        }
    }
	
	protected float getGravityVelocity()
    {
        return 0.01F;
    }

	/**
	 * Divides the direction by f, adds Gaussian spread scaled by inaccuracy, then multiplies by
	 * velocity; with inaccuracy 0 the three spread terms are 0, so the motion is exactly the
	 * divided direction times velocity.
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
        // Multiplying by 57.29577951308232 converts the func_181159_b result from radians to
        // degrees; the previous-angle fields below get the same values, so old and new angles
        // match.
        this.field_70177_z = (float)(MathHelper.func_181159_b(x, z) * 57.29577951308232D);
        this.field_70125_A = (float)(MathHelper.func_181159_b(y, (double)f1) * 57.29577951308232D);
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        this.ticksInGround = 0;
    }
}
