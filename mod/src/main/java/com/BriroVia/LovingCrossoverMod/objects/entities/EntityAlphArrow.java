/*
 * Arrow projectile that, on the server, turns its speed and damage into a hit amount and applies
 * it once to each entity it meets. Whether it then stops, pierces or explodes depends on the flame
 * flag and on whether the target was burning. Flight, the collision search and saving come from
 * EntityProjectileBase; this class raises gravity.
 */
package com.BriroVia.LovingCrossoverMod.objects.entities;

import com.BriroVia.LovingCrossoverMod.objects.CustomExplosion;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public class EntityAlphArrow extends EntityProjectileBase
{
	private double damage;
	private int knockbackStrength;
	private boolean critical;
	private boolean flame; //explodes on burning targets and on blocks, pierces the others
	private List<Entity> AlreadyHit = new ArrayList<Entity>();

	public EntityAlphArrow(World worldIn)
	{
		super(worldIn);
	}

	public EntityAlphArrow(World worldIn, EntityLivingBase shooter, int damege, float velocity, float inaccuracy, boolean flamming, boolean drawn)
	{
		super(worldIn, shooter);
		this.damage = (double)damege;
		this.flame = flamming;
		// Re-aims along the look vector stored by the base constructor, adding spread from
		// inaccuracy and scaling to velocity.
		this.setThrowableHeading(this.field_70159_w, this.field_70181_x, this.field_70179_y, velocity, inaccuracy);
	}

	public void setAim(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy)
	{
		// This overload always adds the shooter's own motion.
		this.setAim(shooter, pitch, yaw, pitchOffset, velocity, inaccuracy, true);
	}

	@Override
	protected void onImpact(RayTraceResult result)
	{
		if (this.field_70170_p.field_72995_K)
		{
			return;
		}

		EntityLivingBase throwerOK = this.getThrower();
		float f = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
		int i = MathHelper.func_76143_f((double)f * this.damage);

		if (this.critical)
		{
			// A critical hit adds a random 0 to i/2+1: with i = 6, nextInt(5) adds 0 to 4.
			i += this.field_70146_Z.nextInt(i / 2 + 2);
		}

		if (result.field_72308_g != null)
		{
			Entity target = result.field_72308_g;

			// AlreadyHit keeps a piercing arrow from hitting the same entity on later ticks; a
			// false result from Helper.MyProjectileChecker makes the arrow ignore the target.
			if (this.AlreadyHit.contains(target) || (throwerOK != null && !Helper.MyProjectileChecker(throwerOK, target)))
			{
				return; //passes through allies
			}

			this.AlreadyHit.add(target);
			// Burning is read before the damage, so the explode-or-pierce choice uses the target's
			// state at impact.
			boolean burning = target.func_70027_ad();

			if (this.func_70027_ad())
			{
				target.func_70015_d(5);
			}

			target.field_70172_ad = 0;
			target.func_70097_a(DamageSource.func_76356_a(this, throwerOK), (float)i);

			if (this.knockbackStrength > 0)
			{
				float f1 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70179_y * this.field_70179_y);

				if (f1 > 0.0F)
				{
					// The push is the normalised horizontal motion times strength times 0.6, plus
					// 0.1 upward. Strength 2 gives 1.2 sideways whatever the speed; f1 > 0 skips
					// arrows moving straight up or down.
					target.func_70024_g(this.field_70159_w * (double)this.knockbackStrength * 0.6000000238418579D / (double)f1, 0.1D, this.field_70179_y * (double)this.knockbackStrength * 0.6000000238418579D / (double)f1);
				}
			}

			// Without flame the arrow stops at the first entity; with flame it explodes and stops
			// only on a burning target, and otherwise keeps flying.
			if (!this.flame)
			{
				this.func_70106_y();
			}
			else if (burning)
			{
				this.ExplosionInHere(throwerOK, new Entity[]{target}, (float)i);
				this.func_70106_y();
			}
		}
		else
		{
			// A block hit always ends the arrow, exploding first when it is flaming.
			if (this.flame)
			{
				this.ExplosionInHere(throwerOK, null, (float)i);
			}

			this.func_70106_y();
		}
	}

	protected void ExplosionInHere(@Nullable EntityLivingBase throwerOK, @Nullable Entity[] targets, float damage)
	{
		CustomExplosion kaboom = new CustomExplosion(this.field_70170_p, throwerOK, this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 1.0F, damage, true, false, true, false, false, false, targets);
		kaboom.ExplosionPartA("Explosionfire");
		kaboom.ExplosionPartB(true, "Explosion");
	}

	@Override
	protected float getGravityVelocity()
	{
		// 0.05 per tick against the base 0.03, so this arrow drops faster.
		return 0.05F;
	}

	public void setIsCritical(boolean critical)
	{
		this.critical = critical;
	}

	public void setDamage(double damageIn)
	{
		this.damage = damageIn;
	}

	public double getDamage()
	{
		return this.damage;
	}

	public void setKnockbackStrength(int knockbackStrengthIn)
	{
		this.knockbackStrength = knockbackStrengthIn;
	}
}
