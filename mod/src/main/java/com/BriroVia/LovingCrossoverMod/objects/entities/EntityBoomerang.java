/*
 * Flies as a gravity-free projectile for a set number of ticks, then homes back to its thrower and
 * turns back into an item. Each tick the update method finds the thrower, catches fire from fire
 * or lava, drags nearby dropped items along, wears durability while burning, and runs the outbound
 * or return phase through the "lmmlcmIsComingBack" entity-data key. onImpact damages hostile
 * entities, collects items, or starts the return on any other hit. dmgItem counts wear against
 * MaxItemdamege and removes the entity at the limit. GetBoomerangBack and RevertToItem rebuild the
 * stack with that wear and the saved NBT, then place or drop it.
 */
package com.BriroVia.LovingCrossoverMod.objects.entities;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class EntityBoomerang extends EntityProjectileBase {
	
	// Arrow's stuff copy
	private static final DataParameter<Byte> CRITICAL = EntityDataManager.<Byte>func_187226_a(EntityArrow.class, DataSerializers.field_187191_a);
	
	/**
	 * Base damage multiplier: raw impact damage is the ceiling of current speed times this value,
	 * before the lifespan scale.
	 */
	private float Bdamege;
	/**
	 * LifeSpanTime is the number of outbound ticks, with zero or less meaning 100. Itemdamege is
	 * the wear so far and is written onto the returned stack. MaxItemdamege starts at zero, so
	 * without setMaxItemDamage the first wear removes the entity.
	 */
	private int LifeSpanTime, knockbackStrength, Itemdamege, MaxItemdamege;
	public int slot; // Inventory slot the boomerang returns to
	/**
	 * When true, RevertToItem puts the stack in the off hand instead of inventory slot `slot`.
	 */
	public boolean Offhand;
	/**
	 * Fallbacks when getThrower() and thrower are both null. Caster comes from Helper.TheOGMaid in
	 * the constructor; CasterBackup is set only by SetCasterTo.
	 */
	private EntityLivingBase Caster, CasterBackup;
	/**
	 * Stack handed back on return. It is filled only while null or empty, and RevertToItem
	 * substitutes a new boomerang stack if it is still missing.
	 */
	private ItemStack BoomerangItem;
	private NBTTagCompound NBTItem;
	/**
	 * flame comes from the constructor, and OnFIre is set on ignition in flight. Either one drives
	 * fire particles, burning targets, fire wear and the block explosion. Water clears both.
	 */
	private boolean flame, OnFIre, infinite, mending, reset;
	/**
	 * Homing speed, scaled by 1% each tick while returning.
	 */
	private double Speed;
	/**
	 * Entities damaged during the current leg, so each is hit once per leg. Cleared once, when the
	 * return starts or on the first block hit (guarded by `reset`).
	 */
	private List<Entity> AlreadyHit = new ArrayList<Entity>();
	/**
	 * Dropped items carried along. Each is tagged "lmmlcmItemIsTaken" so no other boomerang claims
	 * it, and gets a pickup delay of 99999.
	 */
	public List<EntityItem> GetItem = new ArrayList<EntityItem>();
	
	@Override
	protected void func_70088_a() {
		// CRITICAL starts as 0, so getIsCritical is false until setIsCritical(true).
		this.field_70180_af.func_187214_a(CRITICAL, Byte.valueOf((byte)0));
		if(this.field_70170_p != null) {
			// field_72995_K is the client-side flag, so this is true on the server and false on
			// the client.
			this.field_70178_ae = !this.field_70170_p.field_72995_K;
		}
	}

	/**
	 * World-only constructor: the fields keep their defaults, so BoomerangItem is null and the
	 * lifespan falls back to 100.
	 */
	public EntityBoomerang(World worldIn) 
	{
		super(worldIn);
	}

	public EntityBoomerang(World worldIn, EntityLivingBase throwerIn, float damege, float speed, float imprecision, int LifeTime ,boolean flamming, boolean infinition, boolean mend, ItemStack item) 
	{
		super(worldIn, throwerIn);
		this.Caster = Helper.TheOGMaid(throwerIn);
		this.Bdamege = damege;
		this.LifeSpanTime = LifeTime;
		this.flame = flamming;
		this.infinite = infinition;
		this.mending = mend;
		this.Speed = speed;
		// On a fresh object BoomerangItem is always null, so only an empty stack is skipped.
		if(this.BoomerangItem == null && !item.func_190926_b()) {
			this.BoomerangItem = item;
		}
		// Hitbox
		this.func_174826_a(new AxisAlignedBB(this.field_70165_t - this.GetExpandHitbox(), this.field_70163_u - this.GetExpandHitbox(), this.field_70161_v - this.GetExpandHitbox(), this.field_70165_t + this.GetExpandHitbox(), this.field_70163_u + this.GetExpandHitbox(), this.field_70161_v + this.GetExpandHitbox()));
		this.field_70130_N = (float) this.GetExpandHitbox();
		this.field_70131_O = (float) this.GetExpandHitbox();
		this.setThrowableHeading(field_70159_w, field_70181_x, field_70179_y, speed, imprecision);
	}

	/**
	 * Min corner of the same cube as the constructor's hitbox; Vec3dEnd gives the max corner.
	 */
	@Override
	public Vec3d Vec3dBegin() {
		Vec3d vec3d = new Vec3d(this.field_70165_t - this.GetExpandHitbox(), this.field_70163_u - this.GetExpandHitbox(), this.field_70161_v - this.GetExpandHitbox());
		return vec3d;
	}

	@Override
	public Vec3d Vec3dEnd() {
		Vec3d vec3d1 = new Vec3d(this.field_70165_t + this.GetExpandHitbox(), this.field_70163_u + this.GetExpandHitbox(), this.field_70161_v + this.GetExpandHitbox());
		return vec3d1;
	}

	public EntityBoomerang(World worldIn, double x, double y, double z) {
		super(worldIn, x, y, z);
	}
	
	/**
	 * Sets both fields, so CasterBackup stays as a later fallback.
	 */
	public void SetCasterTo(EntityLivingBase newcast) {
		this.Caster = newcast;
		this.CasterBackup = newcast;
	}
	
	/**
	 * A non-empty stack already held is never replaced, and an empty argument never overwrites
	 * anything.
	 */
	public void SetItemBackup(ItemStack item) {
		if(this.BoomerangItem == null) {
			if(!item.func_190926_b()) {
				this.BoomerangItem = item;
			}
		} else {
			if(this.BoomerangItem.func_190926_b() && !item.func_190926_b()) {
				this.BoomerangItem = item;
			}
		}
	}
	
	@Override
	public void func_70071_h_() {
		// Base movement runs first; everything below works on the new position.
		super.func_70071_h_();
		// Resolves the thrower in order: getThrower(), then thrower, then Caster, then
		// CasterBackup.
		EntityLivingBase throwerOK = this.getThrower();
		if(throwerOK == null) {
			throwerOK = this.thrower;
			if(throwerOK == null && this.Caster != null) {
				throwerOK = this.Caster;
				if(throwerOK == null && this.CasterBackup != null) {
					throwerOK = this.CasterBackup;
				}
			}
		}
		/* Ignite when passing through fire or lava */
		Material materia = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(this.field_70165_t)-1, MathHelper.func_76128_c(this.field_70163_u), MathHelper.func_76128_c(this.field_70161_v)-1)).func_185904_a();
		// Samples three blocks: one offset -1 in x and z, the same one a block lower, and the
		// block at the current position. Either listed material in any of them ignites the
		// boomerang.
		Material materiaSnd = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(this.field_70165_t)-1, MathHelper.func_76128_c(this.field_70163_u)-1, MathHelper.func_76128_c(this.field_70161_v)-1)).func_185904_a();
		Material materiaThd = this.field_70170_p.func_180495_p(this.func_180425_c()).func_185904_a();
		if(materia == Material.field_151581_o || materia == Material.field_151587_i || materiaSnd == Material.field_151581_o || materiaSnd == Material.field_151587_i || materiaThd == Material.field_151581_o || materiaThd == Material.field_151587_i) {
			// The burn is refreshed on every tick of contact. The sound and fire-wear timer start
			// only on the first ignition.
			this.func_70015_d(999);
			if(!this.flame && !this.OnFIre) {
				this.flame = true;
				this.OnFIre = true;
				this.getEntityData().func_74768_a("lmmlcmboomerangfiredmg", 40);
				this.field_70170_p.func_184148_a((EntityPlayer)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, ModSounds.ARROW_IGNITE, SoundCategory.NEUTRAL, 2.0F, 1.0F);
			}
		}
		// Scans every loaded entity each tick. Unclaimed items within 1 block are picked up.
		for(Entity ent : this.field_70170_p.field_72996_f) {
			if(ent instanceof EntityItem) {
				if(ent.func_70032_d(this) < 1.0D) {
					if(!ent.getEntityData().func_74764_b("lmmlcmItemIsTaken") && !this.GetItem.contains((EntityItem)ent)) {
						this.GetItem.add((EntityItem)ent);
						((EntityItem)ent).getEntityData().func_74768_a("lmmlcmItemIsTaken", 1);
						((EntityItem)ent).func_174867_a(99999);
					}
				}
			}
		}
		// Re-tags every carried item each tick so the claim persists.
		for(EntityItem base : this.GetItem) {
			base.getEntityData().func_74768_a("lmmlcmItemIsTaken", 1);
		}
		for(EntityItem item : this.GetItem) {
			// Moves each carried item 0.5 above the boomerang's block position, so the items
			// travel with it.
			item.func_174828_a(this.func_180425_c().func_177963_a(0.0D, 0.5D, 0.0D), this.field_70177_z, this.field_70125_A);
		}
		if (this.OnFIre || this.flame) {
			this.func_70015_d(5);
			double vx = Math.random();
			// A random value above 0.5 becomes negative and halved: 0.8 becomes -0.4 and 0.3 stays
			// 0.3. The result lies in (-0.5, -0.25] or [0, 0.5].
			vx = vx > 0.5D ? -vx / 2.0D : vx;
			double vy = Math.random();
			vy = vy > 0.5D ? -vy / 2.0D : vy;
			double vz = Math.random();
			vz = vz > 0.5D ? -vz / 2.0D : vz;
			if (this.field_70170_p instanceof WorldServer) {
				((WorldServer) this.field_70170_p).func_180505_a(EnumParticleTypes.FLAME, true, this.field_70165_t, this.field_70163_u + 0.1F, this.field_70161_v, 1, vx * 0.01D * -this.field_70159_w, vy * 0.01D * -this.field_70181_x, vz * 0.01D * -this.field_70179_y, 0.05D, new int[0]);
			}
			// While burning, carried items without fire immunity take 1 fire damage per tick and
			// can be destroyed.
			for(EntityItem Items : this.GetItem) {
				if(!Items.func_70045_F()) {
					Items.func_70097_a(DamageSource.field_76370_b, 1.0F);
				}
			}
		}
		// Each time the timer check returns false, the key is set back to 10 and the loop sound
		// plays again.
		boolean Sound = Helper.TimedKey(this, "lmmlcmlooping", 1);
		if(!Sound) {
			this.getEntityData().func_74768_a("lmmlcmlooping", 10);
			this.field_70170_p.func_184148_a((EntityPlayer)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, ModSounds.BOOMERANG_LOOP, SoundCategory.NEUTRAL, 2.0F, 1.0F);
		}
		// Water clears both fire flags and extinguishes the entity.
		if (this.field_70171_ac) {
			this.flame = false;
			this.OnFIre = false;
			this.func_70066_B();
		}
		boolean firedmg = Helper.TimedKey(this, "lmmlcmboomerangfiredmg", 1);
		// Each time the timer check returns false while burning, the timer is reset to 40 and 2
		// durability is lost.
		if(!firedmg && (this.flame || this.OnFIre)) {
			this.getEntityData().func_74768_a("lmmlcmboomerangfiredmg", 40);
			this.dmgItem(2);
		}
		// The key has three states. True means returning, absent means outbound, and present but
		// false (set when the thrower is dead or missing) turns the boomerang back into an item
		// with a 10-tick pickup delay.
		boolean comeback = this.getEntityData().func_74767_n("lmmlcmIsComingBack");
		if(comeback) {
			boolean shouldCheck = true;
			if(throwerOK != null) {
				shouldCheck = throwerOK.field_70128_L || throwerOK.func_110143_aJ() <= 0.0F;
			}
			if(!shouldCheck) {
				// Within 1.8 blocks speed drops 1% per tick. Farther away it grows 1% per tick
				// until it reaches 2.0, for example 1.0 to 1.01.
				if(throwerOK.func_70032_d(this) < 1.8F) {
					this.Speed *= 0.99F;
				} else if(this.Speed < 2.00D) {
					this.Speed *= 1.01F;
				}
				// Speed grows with distance: speed 1.0 at 5 blocks gives 1.0 × (1 + 5/10) = 1.5.
				Helper.HomingIntoTarget(this.Speed * (1.00D + throwerOK.func_70032_d(this) / 10.00D), (this), throwerOK);
				// Clears the hit list once per flight, so entities struck on the way out can be
				// hit again on the way back.
				if(!this.reset) {
					this.reset = true;
					this.AlreadyHit.clear();
				}
				// Catch radius while returning is 1 block; onImpact uses 0.5.
				boolean hitUser = throwerOK != null ? throwerOK.func_70032_d(this) < 1.0F : false;
				if(hitUser) {
					this.GetBoomerangBack(throwerOK);
				}
			} else {
				this.getEntityData().func_74757_a("lmmlcmIsComingBack", false);
			}
		} else if(!this.getEntityData().func_74764_b("lmmlcmIsComingBack")) {
			// Example: LifeSpanTime 0 gives 100 ticks. "lmmlcmLifeSpan" counts 1 to 100, and the
			// tick reaching 100 starts the return. After that the counter stops, since the key is
			// no longer absent.
			int TimeAlive = this.LifeSpanTime > 0 ? this.LifeSpanTime : 100, time = this.getEntityData().func_74762_e("lmmlcmLifeSpan");
			if(time < TimeAlive) {
				time++;
				this.getEntityData().func_74768_a("lmmlcmLifeSpan", time);
				if(time >= TimeAlive) {
					this.getEntityData().func_74757_a("lmmlcmIsComingBack", true);
				}
			}
		} else {
			this.RevertToItem(10);
		}
	}

	@Override
	protected float getSpeedAdd() {
		return 1.0F;
	}

	@Override
	protected float getGravityVelocity() {
		// Zero gravity keeps the flight straight.
		return 0.0F;
	}

	@Override
	protected void onImpact(RayTraceResult result) {
		EntityLivingBase throwerOK = this.getThrower();
		if(throwerOK == null) {
			throwerOK = this.thrower;
			if(throwerOK == null && this.Caster != null) {
				throwerOK = this.Caster;
				if(throwerOK == null && this.CasterBackup != null) {
					throwerOK = this.CasterBackup;
				}
			}
		}
		this.getEntityData().func_74767_n("lmmlcmIsComingBack");
		// Impacts are handled on the server only.
		if (!this.field_70170_p.field_72995_K) {
			if (result.field_72308_g != null) {
				if(!(result.field_72308_g instanceof EntityItem)) {
					// A non-hostile hit returns the boomerang only when the thrower is within 0.5
					// blocks.
					boolean hitUser = throwerOK != null ? throwerOK.func_70032_d(this) < 0.5F : false;
					if(!this.IsEntityAlreadyHit(result.field_72308_g)) {
						// CheckForDestruction returning false means the entity is not damaged.
						if (this.CheckForDestruction(result.field_72308_g, throwerOK)) {
							// Clears the target's hurt cooldown so a recent hit does not block
							// this one.
							result.field_72308_g.field_70172_ad = 0;
							// Example: speed 1.5, Bdamege 4, LifeSpanTime 100, time 40. Raw damage
							// is ceil(6.0) = 6, the scale is 60/100 + 0.25 = 0.85, and the final
							// damage is 5.1.
							double Bspeed = (double) MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
							double impactDamage = MathHelper.func_76143_f(Bspeed * this.Bdamege);
							int time = this.getEntityData().func_74762_e("lmmlcmLifeSpan");
							// Remaining share of the lifespan plus 25%: from 125% at launch down to 25% at the end
							float damageRedux = ((float)this.LifeSpanTime - (float)time) / (float)this.LifeSpanTime + 0.25F;
							// Damage
							result.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, throwerOK), (float) impactDamage * damageRedux);
							// Endermen still take the damage above. They skip the effects, the hit
							// record, the sound, the fire and the wear, so they can be hit again
							// on the same leg.
							if (!(result.field_72308_g instanceof EntityEnderman)) {
								if (result.field_72308_g instanceof EntityLivingBase) {
									((EntityLivingBase) result.field_72308_g).func_70690_d(new PotionEffect(MobEffects.field_76437_t, 100, 100, false, false));
									((EntityLivingBase) result.field_72308_g).func_70690_d(new PotionEffect(MobEffects.field_76421_d, 100, 100, false, false));
								}
								this.AlreadyHit.add(result.field_72308_g);
								this.field_70170_p.func_184148_a((EntityPlayer)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, SoundEvents.field_187767_eL, SoundCategory.NEUTRAL, 2.0F, 1.0F);
								Helper.spawnExplosionParticles(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, EnumParticleTypes.CRIT, 7, 0.5D, 0.5D);
								// A burning boomerang sets the target on fire for 4 seconds.
								if(this.flame || this.OnFIre)
									result.field_72308_g.func_70015_d(4);
								// The boomerang ignites from a burning target, from already
								// burning, or from being in lava.
								if (result.field_72308_g.func_70027_ad() || this.func_70027_ad() || this.func_180799_ab()) {
									this.func_70015_d(999);
									if(!this.flame && !this.OnFIre) {
										this.flame = true;
										this.OnFIre = true;
										this.getEntityData().func_74768_a("lmmlcmboomerangfiredmg", 40);
										this.field_70170_p.func_184148_a((EntityPlayer)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, ModSounds.ARROW_IGNITE, SoundCategory.NEUTRAL, 2.0F, 1.0F);
									}
								}
								// Each counted entity hit costs 1 durability.
								this.dmgItem(1);
							}
						} else if(hitUser) {
							this.GetBoomerangBack(throwerOK);
						}
					}
				} else {
					// Items caught on impact follow the same claim rules as the per-tick scan.
					if(!this.GetItem.contains((EntityItem)result.field_72308_g) && !result.field_72308_g.getEntityData().func_74764_b("lmmlcmItemIsTaken")) {
						this.GetItem.add((EntityItem)result.field_72308_g);
						((EntityItem)result.field_72308_g).getEntityData().func_74768_a("lmmlcmItemIsTaken", 1);
						((EntityItem)result.field_72308_g).func_174867_a(99999);
					}
				}
			} else {
				// Only the first block hit or miss costs 2 durability and plays the clank; `reset`
				// also blocks it once the return has begun.
				if(!reset) {
					this.dmgItem(2);
					this.reset = true;
					this.field_70170_p.func_184148_a((EntityPlayer)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, ModSounds.METAL_CLANK, SoundCategory.NEUTRAL, 1.0F, 1.0F);
					this.AlreadyHit.clear();
				}
				// Any non-entity impact sends the boomerang back.
				this.getEntityData().func_74757_a("lmmlcmIsComingBack", true);
				if(result.field_72313_a == RayTraceResult.Type.BLOCK) {
					// Only a burning boomerang hitting a block of this material triggers the
					// primed-entity spawn.
					if((this.flame || this.OnFIre) && this.field_70170_p.func_180495_p(result.func_178782_a()).func_185904_a() == Material.field_151590_u) {
			            IBlockState iblockstate = this.field_70170_p.func_180495_p(result.func_178782_a());
			            Block block = iblockstate.func_177230_c();
			            if (iblockstate.func_185904_a() != Material.field_151579_a) {
			                // The Explosion is built but never detonated; it only supplies the
			                // igniter given to the primed entity.
			                Explosion explosion = new Explosion(this.field_70170_p, this, result.func_178782_a().func_177958_n(), result.func_178782_a().func_177956_o(), result.func_178782_a().func_177952_p(), 4.00F, false, true);
			                if (!this.field_70170_p.field_72995_K) {
			                    EntityTNTPrimed entitytntprimed = new EntityTNTPrimed(this.field_70170_p, result.func_178782_a().func_177958_n(), result.func_178782_a().func_177956_o(), result.func_178782_a().func_177952_p(), explosion.func_94613_c());
			                    // For fuse F the new fuse lies in [F/8, F/8 + F/4). If F were 80,
			                    // that is 10 to 29 ticks.
			                    entitytntprimed.func_184534_a((short) (this.field_70170_p.field_73012_v.nextInt(entitytntprimed.func_184536_l() / 4) + entitytntprimed.func_184536_l() / 8));
			                    this.field_70170_p.func_72838_d(entitytntprimed);
			                }
			                // The block is removed only when a player threw the boomerang.
			                if(throwerOK instanceof EntityPlayer) {
			                	block.removedByPlayer(iblockstate, this.field_70170_p, result.func_178782_a(), (EntityPlayer)throwerOK, false);
			                }
			            }
					}
				}
			}
		}
	}

	// Durability loss
	public void dmgItem(int damage) {
		// Example: max 10, wear 9, dmgItem(2) gives 11. The break sound plays and the entity is
		// removed without returning a stack.
		this.Itemdamege += damage;
		if(this.Itemdamege >= this.MaxItemdamege) {
			this.field_70170_p.func_184148_a((EntityPlayer)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, SoundEvents.field_187769_eM, SoundCategory.NEUTRAL, 1.0F, 1.0F);
			if (!this.field_70170_p.field_72995_K) { 
				this.func_70106_y();
			}
		} else if((this.infinite && !this.mending) || (!this.infinite && this.mending) || (!this.mending)) {
			
		}
	}
	
	public void GetBoomerangBack(EntityLivingBase throwerOK) {
		// For a player, RevertToItem does the placing or dropping; the hand checks below pick the
		// sound. With both hands full, the stored stack is also offered to the inventory, and the
		// sound shows whether it fit.
		if(throwerOK instanceof EntityPlayer) {
			this.RevertToItem(0);
			if(throwerOK.func_184614_ca().func_190926_b()) {
				this.field_70170_p.func_184148_a((EntityPlayer)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, ModSounds.BOOMERANG_CATCH, SoundCategory.NEUTRAL, 2.0F, 1.0F);
			} else if(throwerOK.func_184592_cb().func_190926_b()) {
				this.field_70170_p.func_184148_a((EntityPlayer)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, ModSounds.BOOMERANG_CATCH, SoundCategory.NEUTRAL, 2.0F, 1.0F);
			} else {
				boolean putItem = ((EntityPlayer)throwerOK).field_71071_by.func_70441_a(this.BoomerangItem);
				if(!putItem) {
					this.field_70170_p.func_184148_a((EntityPlayer)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, SoundEvents.field_187767_eL, SoundCategory.NEUTRAL, 2.0F, 1.0F);
				} else {
					this.field_70170_p.func_184148_a((EntityPlayer)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, ModSounds.BOOMERANG_CATCH, SoundCategory.NEUTRAL, 2.0F, 1.0F);
				}
			}
		} else {
			// Non-players receive the stack in an empty main hand, else an empty off hand. With
			// both hands full, the sound plays and the stack is dropped with no pickup delay.
			if(throwerOK.func_184614_ca().func_190926_b()) {
				this.field_70170_p.func_184148_a((EntityPlayer)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, ModSounds.BOOMERANG_CATCH, SoundCategory.NEUTRAL, 2.0F, 1.0F);
				throwerOK.func_184600_cs();
				throwerOK.func_184611_a(EnumHand.MAIN_HAND, this.BoomerangItem);
				if (!this.field_70170_p.field_72995_K) { 
					this.func_70106_y();
				}
			} else if(throwerOK.func_184592_cb().func_190926_b()) {
				throwerOK.func_184600_cs();
				throwerOK.func_184611_a(EnumHand.OFF_HAND, this.BoomerangItem);
				this.field_70170_p.func_184148_a((EntityPlayer)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, ModSounds.BOOMERANG_CATCH, SoundCategory.NEUTRAL, 2.0F, 1.0F);
				if (!this.field_70170_p.field_72995_K) { 
					this.func_70106_y();
				}
			} else {
				this.field_70170_p.func_184148_a((EntityPlayer)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, SoundEvents.field_187767_eL, SoundCategory.NEUTRAL, 2.0F, 1.0F);
				this.RevertToItem(0);
			}
		}
	}
	
	protected void RevertToItem(int pickupdelay) {
		// Runs on the server only, and always removes the entity at the end.
		if (!this.field_70170_p.field_72995_K) {
			EntityLivingBase throwerOK = this.getThrower();
			if(throwerOK == null) {
				throwerOK = this.thrower;
				if(throwerOK == null && this.Caster != null) {
					throwerOK = this.Caster;
					if(throwerOK == null && this.CasterBackup != null) {
						throwerOK = this.CasterBackup;
					}
				}
			}
			/* Special Case: Maid and Empty Hand */
			boolean IsMaid = false;
			boolean EmptyHand = false;
			boolean Target = false;
			if(throwerOK != null) {
				// Detects the two maid kinds from the first 26 and 18 characters of the thrower's
				// string form.
				IsMaid = ((throwerOK+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (throwerOK+"").substring(0, 18).contains("EntityLittleMaid['"));
				EmptyHand = throwerOK.func_184614_ca().func_190926_b();
				// Target is true when the helper check with radius 2.0 and key
				// "lmmlcmBoomerangCatchIt" returns non-null.
				Target = Helper.TargetChecking(throwerOK, 2.0F, "lmmlcmBoomerangCatchIt") != null;
			}
			// Fallback stack: a maid gets the bow variant unless it has a target and an empty main
			// hand; everyone else gets the sword variant.
			if(this.BoomerangItem == null) {
				if(IsMaid && !(Target && EmptyHand)) {
					this.BoomerangItem = new ItemStack(ModItems.BOOMERANG_BOW, 1);
				} else {
					this.BoomerangItem = new ItemStack(ModItems.BOOMERANG_SWORD, 1);
				}
			} else {
				if(this.BoomerangItem.func_190926_b()) {
					if(IsMaid && !(Target && EmptyHand)) {
						this.BoomerangItem = new ItemStack(ModItems.BOOMERANG_BOW, 1);
					} else {
						this.BoomerangItem = new ItemStack(ModItems.BOOMERANG_SWORD, 1);
					}
				}
			}
			// The rebuilt stack carries the accumulated wear and the NBT saved through keepNBT.
			this.BoomerangItem.func_77964_b(this.Itemdamege);
			this.BoomerangItem.func_77982_d(this.NBTItem);
			boolean shouldBeDropped = true;
			if(throwerOK instanceof EntityPlayer) {
				EntityPlayer playerthrwer = (EntityPlayer)throwerOK;
				Helper.TheOGMaid(throwerOK);
				// A player gets the stack back only if slot `slot` is empty, and a maid with an
				// empty main hand never does. Otherwise it is dropped at the boomerang with the
				// given pickup delay.
				if((!IsMaid || !EmptyHand) && playerthrwer.field_71071_by.func_70301_a(this.slot).func_190926_b()) {
					if(this.Offhand) {
						playerthrwer.func_184611_a(EnumHand.OFF_HAND, this.BoomerangItem);
					} else {
						playerthrwer.func_174820_d(this.slot, this.BoomerangItem);
					}
					shouldBeDropped = false;
				}
			}
			if(shouldBeDropped) {
				Helper.DropItemAtEntity(this.BoomerangItem, this, pickupdelay);
			}
			this.func_70106_y();
		}
	}
	
	/**
	 * Returns true when the hit entity should be damaged. The result is false for the thrower
	 * itself and for anything riding with it; otherwise it is true when CheckForAllyHelp allows it
	 * or cfg_FriendFireLMM is set. A tameable thrower's owner is passed along as Masta.
	 */
	protected boolean CheckForDestruction(Entity entityHit, @Nullable EntityLivingBase throwerOK) {
		EntityLivingBase Masta = null;
		boolean shouldExplode = false;
		if(throwerOK == null) {
			throwerOK = this.Caster;
			if(throwerOK == null) {
				throwerOK = Helper.TheOGMaid(throwerOK);
			}
		}
		if(throwerOK != null) {
			EntityLivingBase Maidis = Helper.TheOGMaid(throwerOK);
			if((Maidis instanceof EntityTameable)) {
				EntityLivingBase ownerkeeper = ((EntityTameable)Maidis).func_70902_q();
				Masta = ((EntityTameable)Maidis).func_70902_q();
				throwerOK = Maidis;
				if (Masta != null) {
					Masta = ownerkeeper;
				}
			}
			/* Never hit what the thrower rides or is ridden by */
			if (entityHit.func_184215_y(throwerOK)) {
				shouldExplode = false;
			} else if(Helper.CheckForAllyHelp(entityHit, throwerOK, Masta, this.getThrower()) || Main.cfg_FriendFireLMM) {
				shouldExplode = true;
			}
		}
		// Compared after the thrower may have been replaced by Helper.TheOGMaid's result.
		if(throwerOK == entityHit)
		{
			shouldExplode = false;
		}
		return shouldExplode;
	};

	@Override
	public double GetExpandHitbox() 
	{
		// Half-size of the cubic hitbox and of the Vec3dBegin/Vec3dEnd corners.
		return 0.3D;
	}

	public void setDamage(float damageIn) 
	{
		this.Bdamege = damageIn;
	}
	
	public void setItemDamage(int ItDa) 
	{
		this.Itemdamege = ItDa;
	}
	
	public void setMaxItemDamage(int ItDa) 
	{
		this.MaxItemdamege = ItDa;
	}

	public float getDamage() 
	{
		return this.Bdamege;
	}

	/**
	 * Uses identity comparison, so only the same entity object counts as already hit.
	 */
	public boolean IsEntityAlreadyHit(Entity entityHit) 
	{
		boolean Ok = false;
		if(this.AlreadyHit != null) {
			for(Entity Immune : this.AlreadyHit) {
				if(Immune == entityHit) {
					Ok = true;
				}
			}
		}
		return Ok;
	}

	public void setKnockbackStrength(int knockbackStrengthIn) 
	{
		this.knockbackStrength = knockbackStrengthIn;
	}

	/**
	 * Overridden with an empty body, so this call does nothing for this entity.
	 */
	public void func_70030_z() {}

	/**
	 * Only bit 0 of the synced byte changes: setting turns 0 into 1, and clearing turns 3 into 2.
	 */
	public void setIsCritical(boolean critical) {
		byte b0 = this.field_70180_af.func_187225_a(CRITICAL).byteValue();
		if (critical) {
			this.field_70180_af.func_187227_b(CRITICAL, Byte.valueOf((byte)(b0 | 1)));
		} else {
			this.field_70180_af.func_187227_b(CRITICAL, Byte.valueOf((byte)(b0 & ~1)));
		}
	}

	public boolean getIsCritical() {
		byte b0 = this.field_70180_af.func_187225_a(CRITICAL).byteValue();
		return (b0 & 1) != 0;
	}
	// NO EXTERNAL MODIFICATION ALLOWED
	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {}
	
	// NBT Keeper
	public void keepNBT(NBTTagCompound tagCompound) {
		// Stores the given compound itself; RevertToItem applies it to the returned stack.
		this.NBTItem = tagCompound;
	}
}
