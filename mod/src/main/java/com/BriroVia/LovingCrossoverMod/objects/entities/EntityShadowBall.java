/*
 * Drives a charged, homing magic projectile from its startup to its explosion. Each tick,
 * func_70071_h_ first resolves the caster and keeps counters in the entity's custom data compound.
 * For the first TimeStartup ticks the ball is held in front of the caster and spawns charging
 * particles. After that it flies with its saved motion, homes on or searches for a target, and
 * explodes when its lifespan runs out. onImpact uses CheckForDestruction and the in-memory
 * AlreadyHit list to decide whether a hit entity is damaged. The infinite and mending flags then
 * decide whether the ball explodes and whether it is removed.
 */
package com.BriroVia.LovingCrossoverMod.objects.entities;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.Network.Handlers.MessageCorrectCaster;
import com.BriroVia.LovingCrossoverMod.Network.Handlers.MessageUpdateMotion;
import com.BriroVia.LovingCrossoverMod.Network.Handlers.MessageUpdatePosition;
import com.BriroVia.LovingCrossoverMod.init.ModPotions;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.objects.CustomExplosion;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class EntityShadowBall extends EntityProjectileBase {

	/**
	 * Used both as the direct hit damage in onImpact and as the explosion damage in
	 * ExplosionInHere.
	 */
	private float Bdamege;
	private int LifeSpanTime;
	private int knockbackStrength;
	private EntityLivingBase Caster;
	/**
	 * Written only through SetCasterTo, together with Caster, so the two fields always point at
	 * the same entity after that call.
	 */
	private EntityLivingBase CasterBackup;
	private boolean flame;
	/**
	 * These two flags together decide what happens after a hit: whether the ball explodes and
	 * whether it survives. The cases are traced in onImpact.
	 */
	private boolean infinite;
	private boolean mending;

	// Motion saved during the startup phase
	private double keepMotionX;
	private double keepMotionY;
	private double keepMotionZ;
	// rotation and speed stuff
	private float Speed;
	// Target
	private EntityLivingBase target;
	// Time for startup
	public static int TimeStartup = 35;
	// Entities already hit
	private List<EntityLivingBase> AlreadyHit = new ArrayList<EntityLivingBase>();

	/**
	 * Leaves damage, flags and LifeSpanTime at their defaults; a lifespan of 0 makes the flying
	 * phase fall back to 100 ticks.
	 */
	public EntityShadowBall(World worldIn) {
		super(worldIn);
	}

	/** Constructor **/
	public EntityShadowBall(World worldIn, EntityLivingBase throwerIn, float damege, float speed, float imprecision,
			int LifeTime, boolean flamming, boolean infinition, boolean mend, EntityLivingBase theTarget) {
		super(worldIn, throwerIn);
		this.Caster = throwerIn;
		this.Bdamege = damege;
		this.LifeSpanTime = LifeTime;
		this.flame = flamming;
		this.infinite = infinition;
		this.mending = mend;
		this.target = theTarget;
		this.Speed = speed;
		// Builds a cube reaching GetExpandHitbox() (0.2) in every direction from the current
		// position, so the box is 0.4 blocks wide.
		this.func_174826_a(
				new AxisAlignedBB(this.field_70165_t - GetExpandHitbox(), this.field_70163_u - GetExpandHitbox(),
						this.field_70161_v - GetExpandHitbox(), this.field_70165_t + GetExpandHitbox(), this.field_70163_u + GetExpandHitbox(),
						this.field_70161_v + GetExpandHitbox()));
		this.field_70130_N = (float) GetExpandHitbox();
		this.field_70131_O = (float) GetExpandHitbox();
		// Aims the current motion with the given speed and imprecision; during startup this motion
		// is saved and replaced.
		this.setThrowableHeading(this.field_70159_w, this.field_70181_x, this.field_70179_y, speed, imprecision);
	}

	/**
	 * Returns the minimum corner of the same ±0.2 cube built in the constructor; Vec3dEnd returns
	 * the matching maximum corner.
	 */
	@Override
	public Vec3d Vec3dBegin() {
		Vec3d vec3d = new Vec3d(this.field_70165_t - GetExpandHitbox(), this.field_70163_u - GetExpandHitbox(), this.field_70161_v - GetExpandHitbox());
		return vec3d;
	}

	@Override
	public Vec3d Vec3dEnd() {
		Vec3d vec3d1 = new Vec3d(this.field_70165_t + GetExpandHitbox(), this.field_70163_u + GetExpandHitbox(), this.field_70161_v + GetExpandHitbox());
		return vec3d1;
	}

	/**
	 * Positions the entity but sets no caster, damage or lifespan, so those keep their defaults.
	 */
	public EntityShadowBall(World worldIn, double x, double y, double z) {
		super(worldIn, x, y, z);
	}

	/** Set the casters **/
	public void SetCasterTo(EntityLivingBase newcast) {
		// Keeps two copies of the caster so the fallback chains in the tick, impact and explosion
		// code have a second reference to try.
		this.Caster = newcast;
		this.CasterBackup = newcast;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Prefers getThrower(), then the raw thrower field, then Caster; the same chain is
		// repeated in onImpact and ExplosionInHere.
		EntityLivingBase throwerOK = this.getThrower();
		// to make sure!
		if (throwerOK == null) {
			throwerOK = this.thrower;
			if (throwerOK == null && this.Caster != null) {
				throwerOK = this.Caster;
				if (throwerOK == null && this.CasterBackup != null) {
					throwerOK = this.CasterBackup;
				}
			}
		}
		// Refresh the player reference from the world
		if (throwerOK instanceof EntityPlayer) {
			// Looks the player up again by entity id in this world and stores whatever instance
			// the world returns into thrower, Caster and CasterBackup.
			int id = throwerOK.func_145782_y();
			Entity playa = this.field_70170_p.func_73045_a(id);
			if (playa instanceof EntityLivingBase) {
				throwerOK = (EntityLivingBase) playa;
				this.thrower = throwerOK;
				this.SetCasterTo(throwerOK);
			}
		}
		// Frame counter
		int frame = this.getEntityData().func_74762_e("lmmlcmframe");
		int framehalt = this.getEntityData().func_74762_e("lmmlcmframehalt");
		// framehalt toggles between 0 and 1, so frame only advances on every second tick; it
		// counts 0..40 and is then reset to 0 on its next advance.
		if (framehalt < 1) {
			framehalt++;
			this.getEntityData().func_74768_a("lmmlcmframehalt", framehalt);
		}
		// frame
		else {
			if (frame < 40) {
				frame++;
				this.getEntityData().func_74768_a("lmmlcmframe", frame);
			} else {
				this.getEntityData().func_74768_a("lmmlcmframe", 0);
			}
			this.getEntityData().func_74768_a("lmmlcmframehalt", 0);
		}
		int timeTimeStartup = this.getEntityData().func_74762_e("lmmlcmTimeStartup");
		// While there is no target or startup is unfinished, stores a rotation from
		// Helper.FindAllAngles. It uses the saved keepMotion when the live motion is all zero, as
		// it is while held during startup.
		if (this.target == null || timeTimeStartup < TimeStartup) {
			double xm = 0d;
			double ym = 0d;
			double zm = 0d;
			if (this.field_70159_w == 0d && this.field_70181_x == 0d && this.field_70179_y == 0d) {
				double[] AXYZ = Helper.FindAllAngles(keepMotionX, keepMotionY, keepMotionZ);
				xm = AXYZ[0];
				ym = AXYZ[1];
				zm = AXYZ[2];
			} else {
				double[] AXYZ = Helper.FindAllAngles(this.field_70159_w, this.field_70181_x, this.field_70179_y);
				xm = AXYZ[0];
				ym = AXYZ[1];
				zm = AXYZ[2];
			}
			this.getEntityData().func_74780_a("lmmlcmHomingRotX", xm);
			this.getEntityData().func_74780_a("lmmlcmHomingRotY", ym);
			this.getEntityData().func_74780_a("lmmlcmHomingRotZ", zm);
		}

		// Starting
		if (timeTimeStartup < TimeStartup) {
			// Runs once, on the first startup tick: plays the charge sound, saves the launch
			// motion and advances the position one motion step.
			if (timeTimeStartup == 0) {
				this.field_70170_p.func_184148_a((EntityPlayer) null, this.field_70165_t, this.field_70163_u, this.field_70161_v,
						ModSounds.PKMN_SHADOWBALL_STARTUP, SoundCategory.NEUTRAL, 1F, 1F);
				this.keepMotionX = this.field_70159_w;
				this.keepMotionY = this.field_70181_x;
				this.keepMotionZ = this.field_70179_y;
				// since we are keeping
				this.field_70165_t += this.keepMotionX;
				this.field_70163_u += this.keepMotionY;
				this.field_70161_v += this.keepMotionZ;
			}
			// Hold still during startup, only on server
			if (!this.field_70170_p.field_72995_K) {
				// Keeps the ball still while it charges; the real motion lives in keepMotionX/Y/Z
				// until the flying phase restores it.
				this.field_70159_w = 0d;
				this.field_70181_x = 0d;
				this.field_70179_y = 0d;
				if (throwerOK instanceof EntityPlayer || Helper.IsEntityMaid(throwerOK)) {
					float yawENT = throwerOK.field_70177_z;
					float pitchENT = throwerOK.field_70125_A;
					// Converts the caster's yaw and pitch (degrees times 0.017453292 gives
					// radians) into a look-direction vector.
					float x = -MathHelper.func_76126_a(yawENT * 0.017453292F) * MathHelper.func_76134_b(pitchENT * 0.017453292F);
					float y = -MathHelper.func_76126_a(pitchENT * 0.017453292F);
					float z = MathHelper.func_76134_b(yawENT * 0.017453292F) * MathHelper.func_76134_b(pitchENT * 0.017453292F);
					// The trigonometric vector is already close to unit length; dividing by f
					// removes rounding, so the ball sits one block from the caster.
					float f = MathHelper.func_76129_c(x * x + y * y + z * z);
					x = x / f;
					y = y / f;
					z = z / f;
					// Places the ball one block along the look direction, measured from the
					// caster's eye height.
					this.field_70165_t = throwerOK.field_70165_t + x;
					this.field_70163_u = throwerOK.field_70163_u + (y + throwerOK.func_70047_e());
					this.field_70161_v = throwerOK.field_70161_v + z;
					// The unit look vector becomes the launch motion, so after startup the ball
					// leaves along wherever the caster was last facing.
					this.keepMotionX = x;
					this.keepMotionY = y;
					this.keepMotionZ = z;
					// we need a network update!
					if (throwerOK instanceof EntityPlayerMP) {
						EntityPlayerMP User = (EntityPlayerMP) throwerOK;
						MinecraftServer minecraftServer = User.field_71133_b;
						int dimension = User.field_71093_bK;
						// send it to all players in the same dimension
						for (EntityPlayerMP player : minecraftServer.func_184103_al().func_181057_v()) {
							MessageCorrectCaster CorrectUser = new MessageCorrectCaster(throwerOK.func_145782_y(), this.func_145782_y());
							MessageUpdateMotion CorrectMotionProj = new MessageUpdateMotion(this.func_145782_y(), this.field_70159_w, this.field_70181_x, this.field_70179_y);
							MessageUpdatePosition CorrectPosProj = new MessageUpdatePosition(this.func_145782_y(), this.field_70165_t, this.field_70163_u, this.field_70161_v);
							// Every online player in the caster's dimension gets the caster
							// correction, the zeroed motion and the new position for this
							// projectile.
							if (dimension == player.field_71093_bK) {
								Helper.sendtocorrectclient(CorrectUser, player.func_145782_y(), player.field_70170_p);
								Helper.sendtocorrectclient(CorrectMotionProj, player.func_145782_y(), player.field_70170_p);
								Helper.sendtocorrectclient(CorrectPosProj, player.func_145782_y(), player.field_70170_p);
							}
						}
					}
				}
			}
			// We are charging so...
			this.DoStartUpParticles();
			// add
			timeTimeStartup++;
			// Startup ends once this counter reaches TimeStartup (35 by default), about 1.75
			// seconds at 20 ticks per second.
			this.getEntityData().func_74768_a("lmmlcmTimeStartup", timeTimeStartup);
		}
		// Flying phase
		else {
			// How long the projectile will last (in ticks)
			int TimeAlive = this.LifeSpanTime > 0 ? this.LifeSpanTime : 100;
			// Counts ticks of the flying phase; it is stored in the entity data so it continues
			// across ticks.
			int time = this.getEntityData().func_74762_e("lmmlcmLifeSpan");
			if (time < TimeAlive) {
				if (time == 0) {
					if (!this.field_70170_p.field_72995_K) {
						// On the first flying tick the server restores the saved motion, which on
						// player or maid casters is the unit look vector.
						this.field_70159_w = this.keepMotionX;
						this.field_70181_x = this.keepMotionY;
						this.field_70179_y = this.keepMotionZ;
					}
				}
				// check for dead or missing target
				boolean shouldCheck = true;
				if (this.target != null) {
					// shouldCheck is true when there is no target or the target is dead or has no
					// health left, meaning a new one must be searched for.
					shouldCheck = this.target.field_70128_L || this.target.func_110143_aJ() <= 0.0F;
				}
				// find and lock on!
				if (!shouldCheck) {
					if (!this.target.field_70128_L && this.target.func_110143_aJ() > 0.0F && time > 5) {
						// The ternary binds looser than the multiplication, so tick 6 gives 100.
						// Other ticks give time/TimeAlive*60, e.g. time 50 of 100 gives 30. Adding
						// 20 passes 120 and 50 to the homing helper.
						float Variation = time == 6 ? 100f : ((time != 0) ? ((float) time / (float) TimeAlive) : 0f) * 60.0f;
						// Homing mode
						Helper.VariableHoming(Variation + 20.0f, this, this.target, this.Speed);
					}
				}
				// looking for a new target nearby
				else {
					if (throwerOK != null) {
						// Scans every loaded entity in the world and keeps only living ones closer
						// than 5 blocks.
						for (Entity potencialtarget : this.field_70170_p.field_72996_f) {
							// Now to verify
							if (potencialtarget instanceof EntityLivingBase) {
								// within 5 blocks
								if (potencialtarget.func_70032_d(this) < 5.0f) {
									EntityLivingBase MaybeTarget = (EntityLivingBase) potencialtarget;
									float OGdistance = this.target!=null ? this.func_70032_d(this.target) : 100.0f, NEWdistance = this.func_70032_d(MaybeTarget);
									// Inside this branch shouldCheck is always true, so every
									// candidate that passes the ally check replaces the target.
									// The last qualifying entity in list order is kept.
									if (Helper.CheckForAllyHelp(MaybeTarget, throwerOK, null, this.CasterBackup)
											&& this.target != throwerOK
											&& (shouldCheck || (!shouldCheck && (OGdistance > NEWdistance)))) {
										this.target = MaybeTarget;
									}
								}
							}
						}
					}
				}
				// update
				time++;
				this.getEntityData().func_74768_a("lmmlcmLifeSpan", time);
				// boom!
				if (time >= TimeAlive) {
					// When the lifespan runs out the ball explodes with no specific targets (null)
					// and is then removed.
					this.ExplosionInHere(null);
					this.func_70106_y();
				}
			}
		}
	}

	@Override
	protected float getSpeedAdd() {
		// Adds a fixed 1.0 to the base class speed handling.
		return 1.0f;
	}

	protected void DoStartUpParticles() {
		int smoke = 0, witch = 0;
		// chance grows linearly from 0 at the first startup tick to just under 0.5 on the last
		// one.
		float chance = 0.5f * (float) this.getEntityData().func_74762_e("lmmlcmTimeStartup") / TimeStartup;
		// smoke
		boolean sp = false;
		// Always yields at least one particle; each extra one needs another roll at or below
		// chance. The expected count is 1/(1-chance): 1 at the start, about 2 near the end.
		while (!sp) {
			smoke++;
			sp = Math.random() > (double) chance;
		}
		// concentration rings
		sp = false;
		while (!sp) {
			witch++;
			sp = Math.random() > (double) chance;
		}
		// Only on server
		if (this.field_70170_p instanceof WorldServer) {
			WorldServer Server = (WorldServer) this.field_70170_p;
			for (int act = 0; act < witch; act++) {
				double vx = Math.random();
				// Values above 0.5 are flipped and halved, so each offset lands in [0, 0.5] or
				// (-0.5, -0.25].
				vx = vx > 0.5d ? -vx / 2d : vx;
				double vy = Math.random();
				vy = vy > 0.5d ? -vy / 2d : vy;
				double vz = Math.random();
				vz = vz > 0.5d ? -vz / 2d : vz;
				// scale the offset with the startup progress
				double multiplier = 0.05d * (float) this.getEntityData().func_74762_e("lmmlcmTimeStartup") / TimeStartup;
				vx = vx * multiplier;
				vy = vy * multiplier;
				vz = vz * multiplier;
				// velocity
				double result = Math.sqrt(
						Math.pow(vx, 2d) + Math.pow(vy, 2d) + Math.pow(vz, 2d));
				// The particle starts at the offset and moves back toward the centre (negated
				// offset), with speed equal to the offset's length, giving a converging look.
				Server.func_180505_a(EnumParticleTypes.SMOKE_NORMAL, true, this.field_70165_t + vx, this.field_70163_u + vy, this.field_70161_v + vz, 1, -vx, -vy, -vz, result, new int[0]);
			}
			for (int act = 0; act < smoke; act++) {
				double vx = Math.random();
				vx = vx > 0.5d ? -vx / 2d : vx;
				double vy = Math.random();
				vy = vy > 0.5d ? -vy / 2d : vy;
				double vz = Math.random();
				vz = vz > 0.5d ? -vz / 2d : vz;
				// scale the offset with the startup progress
				double multiplier = 0.2d * (float) this.getEntityData().func_74762_e("lmmlcmTimeStartup") / TimeStartup;
				vx = vx * multiplier;
				vy = vy * multiplier;
				vz = vz * multiplier;
				// velocity
				double result = Math.sqrt(
						Math.pow(vx, 2d) + Math.pow(vy, 2d) + Math.pow(vz, 2d));
				Server.func_180505_a(EnumParticleTypes.SPELL_WITCH, true, this.field_70165_t + vx, this.field_70163_u + vy, this.field_70161_v + vz, 1, -vx, -vy, -vz, result, new int[0]);
			}
		}

	}

	@Override
	protected float getGravityVelocity() {
		// No gravity, so the ball only changes course through its motion and the homing helper.
		return 0.0F;
	}

	/** Impact handling **/
	@Override
	protected void onImpact(RayTraceResult result) {
		EntityLivingBase throwerOK = this.getThrower();
		// to make sure!
		if (throwerOK == null) {
			throwerOK = this.thrower;
			if (throwerOK == null && this.Caster != null) {
				throwerOK = this.Caster;
				if (throwerOK == null && this.CasterBackup != null) {
					throwerOK = this.CasterBackup;
				}
			}
		}
		int timeTimeStartup = this.getEntityData().func_74762_e("lmmlcmTimeStartup");
		// only after startup
		if (timeTimeStartup >= TimeStartup) {
			// CHECK
			if (!this.field_70170_p.field_72995_K && result.field_72308_g != null && result.field_72308_g instanceof EntityLivingBase) {
				// Only server-side hits on living entities count, and only once startup has
				// finished, so the ball cannot hit anything while it charges.
				EntityLivingBase target = (EntityLivingBase) result.field_72308_g;
				// not already hit
				if (!this.IsEntityAlreadyHit(target)
						// check for destruction!
						&& CheckForDestruction(target, throwerOK)) {
					// setting up
					int Exploded = 0;
					// Counts successful hits across ticks; the mending rule below relies on it.
					Exploded = this.getEntityData().func_74762_e("lmmlcmExploded");
					// This attack ignores invincibility frames
					target.field_70172_ad = 0;
					// Special for enderman
					if (target instanceof EntityEnderman) {
						// Endermen receive a source built by DamageSource from the caster alone;
						// every other entity receives an indirect source naming this ball and the
						// caster.
						target.func_70097_a(DamageSource.func_188405_b(throwerOK), this.Bdamege);
					} else {
						target.func_70097_a(new EntityDamageSourceIndirect("ExplosiveMagic", this, throwerOK)
								.func_76348_h().func_76349_b(), this.Bdamege);
					}
					// stop the target
					target.field_70159_w = 0d;
					target.field_70181_x = 0d;
					target.field_70179_y = 0d;
					// 20% chance for effect
					boolean special = Math.random() < 0.2d;
					// now curse!
					if (special) {
						// 1200 ticks is 60 seconds at amplifier 0; both boolean arguments are
						// false.
						target.func_70690_d(new PotionEffect(ModPotions.SPC_DEF_DECREASE, 1200, 0, false, false));
					}

					// recording
					Exploded++;
					this.getEntityData().func_74768_a("lmmlcmExploded", Exploded);
					// Remembered so the same entity is never damaged twice by this ball.
					this.AlreadyHit.add(target);
					// No Infinite check
					if (!this.infinite || this.mending) {
						// Outcomes: neither flag means explode and remove. Mending only means
						// explode and remove on the second hit. Infinite only means no explosion
						// and no removal. Both flags mean explode on every hit without removal.
						Entity[] targets = { result.field_72308_g };
						this.ExplosionInHere(targets);
						// not mend, or mend without infinite after more than one explosion
						if (((Exploded > 1 && !this.infinite && this.mending) || !this.mending)) {
							this.func_70106_y();
						}
					}
				}
			}
		}
	}

	/** Check for destruction, true if YES! **/
	protected boolean CheckForDestruction(EntityLivingBase target, @Nullable EntityLivingBase throwerOK) {
		// Masta stays null unless a maid owned by the caster is found, and is then passed to the
		// ally check.
		EntityLivingBase Masta = null;
		boolean shouldExplode = false;
		// No frienly firing!
		if (throwerOK != null) {
			// Recognises maid entities by the start of their string form, and only considers
			// tameable ones.
			for (Entity TheMaid : this.field_70170_p.field_72996_f) {
				if (TheMaid instanceof EntityLivingBase) {
					EntityLivingBase Maidis = (EntityLivingBase) TheMaid;
					// check for maid
					boolean IsMaid = (TheMaid+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['")
							|| (TheMaid+"").substring(0, 18).contains("EntityLittleMaid['");
					if (TheMaid instanceof EntityTameable && IsMaid) {
						EntityLivingBase ownerkeeper = null;
						ownerkeeper = ((EntityTameable) TheMaid).func_70902_q();
						// Set!
						if ((TheMaid.func_110124_au()+"").contains(throwerOK.func_110124_au()+"")) {
							throwerOK = Maidis;
							Masta = ownerkeeper;
						}
					}
				}
			}
			// explode if not allies or friendly fire is enabled
			if (target instanceof EntityLiving) {
				// Maid check for allies
				if (Helper.CheckForAllyHelp((EntityLiving) target, throwerOK, Masta, this.getThrower())
						|| Main.cfg_FriendFireLMM) {
					// Only EntityLiving targets can pass here, so other living entities, players
					// included, are hit only when they are the locked target.
					shouldExplode = true;
				}
			}
		}
		// always explode on the locked target
		if (target == this.target) {
			// Overrides any ally or config result, so the homing target is always damaged.
			shouldExplode = true;
		}
		// result
		return shouldExplode;
	}

	@Override
	public double GetExpandHitbox() {
		return 0.2D;
	}

	/** Create a explossion here! **/
	protected void ExplosionInHere(@Nullable Entity[] targets) {
		// targets is null when the lifespan ends and holds the single hit entity when called from
		// onImpact.
		float damage = this.Bdamege;
		EntityLivingBase throwerOK = this.getThrower();
		// to make sure!
		if (throwerOK == null) {
			throwerOK = this.thrower;
			if (throwerOK == null && this.Caster != null) {
				throwerOK = this.Caster;
				if (throwerOK == null && this.CasterBackup != null) {
					throwerOK = this.CasterBackup;
				}
			}
		}
		// ONLY SERVER!
		if (!this.field_70170_p.field_72995_K) {
			// failsafe
			if (throwerOK == null) {
				// get new
				String Uuid = this.getEntityData().func_74779_i("lmmlcm:UserIs");
				// see if we got something
				if (!Uuid.isEmpty()) {
					// converts to UUID
					UUID Useruuid = UUID.fromString(Uuid);
					// Last resort when every reference is null: reads a caster UUID string from
					// the entity data and looks that entity up in the world.
					throwerOK = Helper.FindEntityWithUUID(Useruuid, this.field_70170_p);
				}
			
			}
			if (throwerOK != null) {
				// check for maid
				boolean IsMaid = (throwerOK + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")
						|| (throwerOK + "").substring(0, 18).contains("EntityLittleMaid['");
				// replace with real one
				if (IsMaid) {
					// Swaps a maid caster for the entity Helper.TheOGMaid returns, keeping the
					// original when that returns null.
					throwerOK = Helper.TheOGMaid(throwerOK) != null
							? Helper.TheOGMaid(throwerOK)
							: throwerOK;
				}
			}
			// Explosion strength 1 at the ball's position, carrying Bdamege as its damage and the
			// caster as its source entity.
			CustomExplosion kaboom = new CustomExplosion(this.field_70170_p, throwerOK, this,
					this.field_70165_t, this.field_70163_u, this.field_70161_v, 1F, damage, false, false, true, false, false, false, targets);
			// The explosion runs in two calls, A then B; both use the "Magic" type.
			kaboom.ExplosionPartA("Magic");
			kaboom.ExplosionPartB(true, "Magic");
		}
	}

	/** Set Damage of Explossion **/
	public void setDamage(float damageIn) {
		// Changes both the direct hit damage and the explosion damage, since both read Bdamege.
		this.Bdamege = damageIn;
	}

	/** Damage of explossion **/
	public float getDamage() {
		return this.Bdamege;
	}

	/** see if hit check **/
	public boolean IsEntityAlreadyHit(EntityLivingBase target) {
		// Compares by reference and scans the whole list; the list lives only on this instance.
		boolean Ok = false;
		if (this.AlreadyHit != null) {
			for (EntityLivingBase Immune : this.AlreadyHit) {
				if (Immune == target) {
					Ok = true;
				}
			}
		}
		return Ok;
	}

	public void setKnockbackStrength(int knockbackStrengthIn) {
		this.knockbackStrength = knockbackStrengthIn;
	}

	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
	}

}
