/*
 * Base for the mod's projectiles. Each tick it finds the nearest block or entity along its motion
 * step, hands it to onImpact, moves, then applies drag and gravity. setAim turns pitch and yaw
 * into a direction, and setThrowableHeading normalises a direction, adds random spread and scales
 * it. The thrower is held as an object and, across saves, as a UUID that getThrower resolves on
 * demand. Subclasses supply onImpact and may change gravity, drag, hitbox growth and the tested
 * segment.
 */
package com.BriroVia.LovingCrossoverMod.objects.entities;

import com.BriroVia.LovingCrossoverMod.util.Helper;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class EntityProjectileBase extends Entity implements IProjectile
{
	public EntityLivingBase thrower;
	private UUID throwerUUID;
	public int ticksInGround;

	public EntityProjectileBase(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.25F, 0.25F);
	}

	public EntityProjectileBase(World worldIn, double x, double y, double z)
	{
		this(worldIn);
		this.func_70107_b(x, y, z);
	}

	public EntityProjectileBase(World worldIn, EntityLivingBase throwerIn)
	{
		// Starts func_70047_e minus 0.1 above the thrower's field_70163_u, moving along the
		// thrower's look vector until a heading is set.
		this(worldIn, throwerIn.field_70165_t, throwerIn.field_70163_u + (double)throwerIn.func_70047_e() - 0.10000000149011612D, throwerIn.field_70161_v);
		this.thrower = throwerIn;
		Vec3d look = throwerIn.func_70676_i(1.0F);
		this.field_70159_w = look.field_72450_a;
		this.field_70181_x = look.field_72448_b;
		this.field_70179_y = look.field_72449_c;
	}

	protected void func_70088_a()
	{
	}

	/**
	 * Called when this projectile hits a block or entity.
	 */
	protected abstract void onImpact(RayTraceResult result);

	protected float getGravityVelocity()
	{
		return 0.03F;
	}

	/**
	 * Factor applied to the motion each tick.
	 */
	protected float getSpeedAdd()
	{
		return 0.99F;
	}

	public double GetExpandHitbox()
	{
		// Each candidate's box grows by this much on every side before the segment test, so near
		// misses within 0.3 still count.
		return 0.3D;
	}

	public Vec3d Vec3dBegin()
	{
		return new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}

	public Vec3d Vec3dEnd()
	{
		// The segment tested each tick runs from the current position to the position one motion
		// step later.
		return new Vec3d(this.field_70165_t + this.field_70159_w, this.field_70163_u + this.field_70181_x, this.field_70161_v + this.field_70179_y);
	}

	@Nullable
	public EntityLivingBase getThrower()
	{
		// The thrower is searched for only while it is null and a UUID is known. The loop keeps
		// the last match, and a failed search repeats on every call.
		if (this.thrower == null && this.throwerUUID != null)
		{
			for (Entity entity : this.field_70170_p.field_72996_f)
			{
				if (entity instanceof EntityLivingBase && this.throwerUUID.equals(entity.func_110124_au()))
				{
					this.thrower = (EntityLivingBase)entity;
				}
			}
		}
		return this.thrower;
	}

	public EntityLivingBase GetBaseThrower()
	{
		return this.getThrower();
	}

	/**
	 * The maid behind a maid avatar, else the thrower.
	 */
	public EntityLivingBase GetRealThrower()
	{
		EntityLivingBase throwerOK = this.GetBaseThrower();
		EntityLivingBase maid = Helper.TheOGMaid(throwerOK);
		return maid != null ? maid : throwerOK;
	}

	public void setAim(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy, boolean addShooterMotion)
	{
		float f = -MathHelper.func_76126_a(yaw * 0.017453292F) * MathHelper.func_76134_b(pitch * 0.017453292F);
		// Angles are degrees times 0.017453292 (pi/180). Pitch 0 with yaw 0 gives (0, 0, 1), and
		// pitch 90 gives y = -1, so positive pitch aims down; pitchOffset changes only the
		// vertical part.
		float f1 = -MathHelper.func_76126_a((pitch + pitchOffset) * 0.017453292F);
		float f2 = MathHelper.func_76134_b(yaw * 0.017453292F) * MathHelper.func_76134_b(pitch * 0.017453292F);
		this.func_70186_c((double)f, (double)f1, (double)f2, velocity, inaccuracy);

		if (addShooterMotion)
		{
			this.field_70159_w += shooter.field_70159_w;
			this.field_70179_y += shooter.field_70179_y;

			// Vertical shooter motion is added only when the shooter's field_70122_E is false.
			if (!shooter.field_70122_E)
			{
				this.field_70181_x += shooter.field_70181_x;
			}
		}
	}

	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
	{
		this.setThrowableHeading(x, y, z, velocity, inaccuracy);
	}

	public void setThrowableHeading(double x, double y, double z, float velocity, float inaccuracy)
	{
		// The direction must be non-zero; a zero vector gives NaN components.
		float f = MathHelper.func_76133_a(x * x + y * y + z * z);
		x = x / (double)f;
		y = y / (double)f;
		z = z / (double)f;
		// Each axis of the unit vector gets Gaussian noise with a standard deviation of 0.0075
		// times inaccuracy, before scaling by velocity.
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
		// The previous angles are set equal to the new ones, so renderers that blend field_70127_C
		// toward field_70125_A start from the new heading.
		this.field_70126_B = this.field_70177_z;
		this.field_70127_C = this.field_70125_A;
		this.ticksInGround = 0;
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();

		Vec3d vec3d = this.Vec3dBegin();
		Vec3d vec3d1 = this.Vec3dEnd();
		RayTraceResult raytraceresult = this.field_70170_p.func_147447_a(vec3d, vec3d1, false, true, false);

		if (raytraceresult != null)
		{
			// Shortening the segment to the block hit point keeps entities behind that block out
			// of the search.
			vec3d1 = new Vec3d(raytraceresult.field_72307_f.field_72450_a, raytraceresult.field_72307_f.field_72448_b, raytraceresult.field_72307_f.field_72449_c);
		}

		// the thrower (and the maid behind an avatar) can't be hit while the projectile leaves them
		EntityLivingBase throwerOK = this.getThrower();
		EntityLivingBase maid = Helper.TheOGMaid(throwerOK);
		Entity entity = null;
		List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(this.field_70159_w, this.field_70181_x, this.field_70179_y).func_186662_g(1.0D));
		double d0 = 0.0D;

		for (Entity entity1 : list)
		{
			// Until field_70173_aa reaches 5, the thrower and the maid behind it are skipped; from
			// then on they can be hit too.
			if (entity1.func_70067_L() && (this.field_70173_aa >= 5 || entity1 != throwerOK && entity1 != maid))
			{
				RayTraceResult raytraceresult1 = entity1.func_174813_aQ().func_186662_g(this.GetExpandHitbox()).func_72327_a(vec3d, vec3d1);

				if (raytraceresult1 != null)
				{
					double d1 = vec3d.func_72436_e(raytraceresult1.field_72307_f);

					// Keeps the closest hit by squared distance from the start; d0 == 0 marks that
					// none is chosen yet.
					if (d1 < d0 || d0 == 0.0D)
					{
						entity = entity1;
						d0 = d1;
					}
				}
			}
		}

		if (entity != null)
		{
			// An entity hit replaces any block hit.
			raytraceresult = new RayTraceResult(entity);
		}

		if (raytraceresult != null)
		{
			this.onImpact(raytraceresult);
		}

		// The position advances after onImpact even when the impact ended the projectile.
		this.field_70165_t += this.field_70159_w;
		this.field_70163_u += this.field_70181_x;
		this.field_70161_v += this.field_70179_y;
		float f = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);
		this.field_70177_z = (float)(MathHelper.func_181159_b(this.field_70159_w, this.field_70179_y) * (180D / Math.PI));
		this.field_70125_A = (float)(MathHelper.func_181159_b(this.field_70181_x, (double)f) * (180D / Math.PI));

		float f1 = this.getSpeedAdd();
		this.field_70159_w *= (double)f1;
		this.field_70181_x *= (double)f1;
		this.field_70179_y *= (double)f1;

		if (!this.func_189652_ae())
		{
			// Drag comes before gravity: a vertical motion of 1.0 becomes 0.99, then 0.96 with the
			// base 0.03.
			this.field_70181_x -= (double)this.getGravityVelocity();
		}

		this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	}

	public void func_70014_b(NBTTagCompound compound)
	{
		// A live thrower's UUID is refreshed before saving; a thrower known only by UUID after
		// loading is written back unchanged.
		if (this.thrower != null)
		{
			this.throwerUUID = this.thrower.func_110124_au();
		}

		if (this.throwerUUID != null)
		{
			compound.func_74778_a("ownerUUID", this.throwerUUID.toString());
		}
	}

	public void func_70037_a(NBTTagCompound compound)
	{
		String owner = compound.func_74779_i("ownerUUID");

		// A missing or empty ownerUUID leaves throwerUUID as it was; a malformed value makes
		// UUID.fromString throw IllegalArgumentException.
		if (!owner.isEmpty())
		{
			this.throwerUUID = UUID.fromString(owner);
		}
	}
}
