package com.BriroVia.LovingCrossoverMod.objects.entities;

import com.BriroVia.LovingCrossoverMod.Main;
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
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class EntityBullet extends EntityProjectileBase {
	private int xTile = -1;
	private int yTile = -1;
	private int zTile = -1;
	private Block inTile;
	protected boolean inGround;
	public int throwableShake;

	private EntityLivingBase thrower;
	private String throwerName;
	/**
	 * Last fallback for the shooter; the full constructor sets it to the same entity as thrower.
	 */
	private Entity Caster;
	private int ticksInGround;
	private int ticksInAir;
	public Entity field_184539_c;
	private int field_184540_av;
	
	/**
	 * Damage given to each entity left in AlreadyHit by the single hitscan pass.
	 */
	private float Bdamege;
	private float push;
	private float Bspeed;
	private float Bure;

	private boolean IsPierce; //atraviesa y daña a todas las entidades en la trayectoria
	private boolean PlaySound;

	private List<Entity> AlreadyHit = new ArrayList<Entity>();  //entidades que reciben el daño del disparo
	private List<EntityPlayer> SoundPlayers = new ArrayList<EntityPlayer>(); //a esto tambien para no duplicar el ServerSide play sound

	@Override
	    protected void func_70088_a()
	    {
	        // Runs only when a world is set; the flag ends up true on the server and false on the
	        // client.
	        if (this.field_70170_p != null)
	        {
	            this.field_70178_ae = !this.field_70170_p.field_72995_K;
	        }
	        
	    }

	public EntityBullet(World par1World)
	{
		super(par1World);

	}
	
	/**
	 * Only constructor that sets damage, pierce and sound flags and LifeSpan; bullets built by the
	 * others keep LifeSpan unset (read as 0), so the countdown in func_70071_h_ never removes
	 * them.
	 */
	public EntityBullet(World par1World, EntityLivingBase par2EntityLivingBase, float damege,  float bspeed, float bure, float push, @Nullable Entity HitEntity, boolean Penetration, boolean IsSounded)
	{
		super(par1World, par2EntityLivingBase);
				
		this.Bdamege = damege;
		this.Caster = par2EntityLivingBase;
		this.thrower = par2EntityLivingBase;
		this.push = push;
		this.IsPierce = Penetration;
		this.PlaySound = IsSounded;

		// Counted down by one per tick, so a bullet built here is removed on its sixth tick.
		this.getEntityData().func_74768_a("LifeSpan", 6); //tiempo para que desaparezcan

      	// Aims along the current motion, with bspeed as velocity and bure as inaccuracy.
      	this.setThrowableHeading(this.field_70159_w, this.field_70181_x, this.field_70179_y, bspeed, bure);
			
	}
	
	public EntityBullet(World par1World, double par2, double par4, double par6)
	{
		super(par1World, par2, par4, par6);
	}

	/**
	 * Called when this EntityThrowable hits a block or entity.
	 */
	@Override
	protected void onImpact(RayTraceResult rayTraceResult)
    {
		// Falls back to the thrower field, then to Caster if it is living.
		EntityLivingBase throwerOK = this.getThrower();
		
		if(throwerOK == null)
		{
			throwerOK = this.thrower;
			
			if(throwerOK == null)
			{
				if ((Caster instanceof EntityLivingBase))		
				throwerOK = (EntityLivingBase)Caster;
				
			}
			
		}


        if (rayTraceResult.field_72308_g instanceof EntityLivingBase)
        {

			EntityLivingBase target = (EntityLivingBase) rayTraceResult.field_72308_g;
			EntityLivingBase Masta = null;
			EntityLivingBase Maid = null;
			String MastaUuid = "";
			boolean MAIDENEMY = false;

	        if (throwerOK != null)
	        {
				// Scans every entity in the world to find the maid that fired this bullet.
				for ( Entity TheMaid : this.field_70170_p.field_72996_f ) 
				{
					if (TheMaid instanceof EntityLivingBase)
					{
						// Maids are recognised by the start of their text form.
						boolean IsMaid = (TheMaid+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (TheMaid+"").substring(0, 18).contains("EntityLittleMaid['");
	
						if ( ( TheMaid instanceof EntityTameable ) && IsMaid )
						{
							EntityLivingBase ownerkeeper = null;
							// UUID match means this maid is the shooter; the owner of
							// Helper.TheOGMaid of it becomes Masta.
							if((TheMaid.func_110124_au()+"").contains(throwerOK.func_110124_au()+"")) //si la maid es quien disparo
							{
								ownerkeeper = ((EntityTameable) Helper.TheOGMaid(TheMaid)).func_70902_q();
								if(ownerkeeper != null) {MastaUuid = ownerkeeper.func_110124_au().toString();}
								Masta = ownerkeeper;
								
								// A positive NEWENEMY value for this target in the maid's data
								// lets the shot hit even a friendly target.
								MAIDENEMY = TheMaid.getEntityData().func_74762_e("NEWENEMY."+target.func_110124_au()) > 0;
							}
						}
					}								
				}
			}
			
			boolean Islittlemaid = false;
			
            if(throwerOK != null)
            {
				Islittlemaid = (throwerOK+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (throwerOK+"").substring(0, 18).contains("EntityLittleMaid['");
			}

            EntityLivingBase TargetOwner = null; //si el target es un tameable
            if (rayTraceResult.field_72308_g instanceof EntityTameable)
			{
                TargetOwner = ((EntityTameable)rayTraceResult.field_72308_g).func_70902_q(); //a quien sigue
            }
            // Reads the target's saved NBT as text and takes what follows the first colon in the
            // comma-separated piece holding OwnerUUID; samemasta is true when that text contains
            // Masta's UUID.
            NBTTagCompound nbttagcompound = target.func_189511_e(new NBTTagCompound());
			String EntData = nbttagcompound.toString();
			String[] MaidData = EntData.split(",");
			String MaidOwner = "";

			for (int k = 0; k<MaidData.length; k++)
			{
				if(MaidData[k].contains("OwnerUUID"))
				{
					String[] MaidLVL = MaidData[k].split(":");
					MaidOwner = MaidLVL[1];
				}
			}

			boolean samemasta = false;
			if (!MaidOwner.isEmpty()) {if (Masta != null) {if(MaidOwner.contains(Masta.func_110124_au().toString())) {samemasta = true;}}}

			// Since && binds tighter than ||, the client always returns here; on the server a
			// friendly target lets the bullet pass only when it is not NEWENEMY and
			// cfg_FriendFireLMM is off.
			if ((((TargetOwner != null && TargetOwner == Masta && Masta != null) || (TargetOwner != null && TargetOwner == throwerOK && throwerOK != null) || target == Masta || samemasta ||
			(Main.cfg_NoHarmVillager && target instanceof EntityVillager)) && !MAIDENEMY) && 
			!Main.cfg_FriendFireLMM || this.field_70170_p.field_72995_K) {return;} //acá la bala sigue de largo si ambos tienen el mismo dueño

			// Damage was already dealt by the hitscan in func_70071_h_; this only ends the bullet.
			this.func_70106_y();
        }
        else
        {
            // Blocks and non-living entities: the server plays the impact sound if enabled and
            // removes the bullet.
            if (!this.field_70170_p.field_72995_K)
            {
				if (this.PlaySound==true) this.field_70170_p.func_184148_a((EntityPlayer)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, ModSounds.BULLET_IMPACT, SoundCategory.NEUTRAL, 1.0F, 1.0F);
				this.func_70106_y();
            }
        }
    }

    /**
     * Gets the amount of gravity to apply to the thrown entity with each tick.
     */
    @Override
    protected float getGravityVelocity()
    {
        // Near zero, so the path stays almost straight during the short lifetime.
        return 0.0001F;
    }

    @Override
    protected float getSpeedAdd()
    {
        return 1.0F;
    }

    @Override
    public void func_70071_h_() {

		// Same shooter fallback as onImpact, but each candidate must pass
		// Helper.CheckUserIsExistent.
		EntityLivingBase throwerCheck = getThrower();

		if(!Helper.CheckUserIsExistent(throwerCheck)) {
			throwerCheck = thrower;

			if(!Helper.CheckUserIsExistent(throwerCheck) && Helper.CheckUserIsExistent(Caster)) {

				throwerCheck = (EntityLivingBase)Caster;
			}

		}
		// Set at the end of the pass, so the hitscan and its damage happen once per bullet.
		boolean shootDONE = getEntityData().func_74767_n("lmmlcmShoot");

		if (!shootDONE && Helper.CheckUserIsExistent(throwerCheck)) {

			Vec3d vec3d = Vec3dBegin();
			Vec3d vec3d1 = Vec3dEnd(); //cantidad final de la look

			// The start is always the current position, whatever Vec3dBegin returned.
			vec3d = new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v); //posicion inicial

			// With motion 3 per tick on one axis, the line reaches 1500 blocks along it.
			double distance = 500;

			double MotionX = this.field_70159_w * distance;
			double MotionY = this.field_70181_x * distance;
			double MotionZ = this.field_70179_y * distance;

			vec3d1 = new Vec3d(this.field_70165_t + (MotionX), this.field_70163_u + (MotionY), this.field_70161_v + (MotionZ));
			
			RayTraceResult raytraceresult = this.field_70170_p.func_147447_a(vec3d, vec3d1, false, true, false);

			// Shortening the line to the block hit keeps entities behind a wall out of the
			// results.
			if (raytraceresult != null) {

				vec3d1 = new Vec3d(raytraceresult.field_72307_f.field_72450_a, raytraceresult.field_72307_f.field_72448_b, raytraceresult.field_72307_f.field_72449_c);

			} //bloque

			Entity entity = null; //entidad
			// Candidates lie in this bullet's box stretched along the whole line and grown by
			// GetExpandHitbox on each side.
			List<Entity> list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(MotionX, MotionY, MotionZ).func_186662_g(GetExpandHitbox()));
			double closestDistance = 0.0D;
			boolean flag = false;

			for (int i = 0; i < list.size(); ++i) {

				Entity entity1 = list.get(i);
				// True means dead: isDead in general, zero or less health for living entities, so
				// only live ones go on.
				boolean isNotDead = entity1.field_70128_L;

				if(entity1 instanceof EntityLivingBase) 
				{
						isNotDead = ((EntityLivingBase)entity1).func_110143_aJ() <= 0;
				}
	
				// The shooter and the maid Helper.TheOGMaid returns for it are never hit.
				if (entity1.func_70067_L() && entity1 != this.thrower && entity1 != Helper.TheOGMaid(this.thrower) && !isNotDead) {

					AxisAlignedBB axisalignedbb = entity1.func_174813_aQ().func_186662_g((double)0.3F);
					RayTraceResult raytraceresult1 = axisalignedbb.func_72327_a(vec3d, vec3d1);

					// Every crossed entity that Helper.MyProjectileChecker allows is kept, in list
					// order.
					if (raytraceresult1 != null && Helper.MyProjectileChecker(this.thrower, entity1)) {

						this.AlreadyHit.add(entity1);

						double hitDistance = vec3d.func_72436_e(raytraceresult1.field_72307_f);

						// 0.0 doubles as "nothing found yet"; distances are squared, which keeps
						// the order.
						if (hitDistance < closestDistance || closestDistance == 0.0D) {

							entity = entity1;
							closestDistance = hitDistance;

						}

					}

				}

			}

			if (entity != null) {

				raytraceresult = new RayTraceResult(entity);

				// Without piercing only the nearest entity is damaged.
				if (this.IsPierce == false) 
				{
					this.AlreadyHit.clear(); //limpiar
					this.AlreadyHit.add(entity);
				}
			}
			
			// An entity hit replaces the block result, so TNT only reacts when no entity stands in
			// the line.
			if (raytraceresult != null && raytraceresult.field_72313_a == RayTraceResult.Type.BLOCK && (this.field_70170_p.func_180495_p(raytraceresult.func_178782_a()).func_185904_a() == Material.field_151590_u)) //si el bloque es de TNT
			{ 

				IBlockState iblockstate = this.field_70170_p.func_180495_p(raytraceresult.func_178782_a());
				Block block = iblockstate.func_177230_c();

				if (iblockstate.func_185904_a() != Material.field_151579_a) 
				{

					// This explosion is never detonated; it only supplies func_94613_c as the
					// placer of the primed TNT.
					Explosion explosion = new Explosion(this.field_70170_p, this, raytraceresult.func_178782_a().func_177958_n(), raytraceresult.func_178782_a().func_177956_o(), raytraceresult.func_178782_a().func_177952_p(), 4.0F, false, true);
					
					if (!this.field_70170_p.field_72995_K) 
					{
						EntityTNTPrimed entitytntprimed = new EntityTNTPrimed(this.field_70170_p, 
						raytraceresult.func_178782_a().func_177958_n(), 
						raytraceresult.func_178782_a().func_177956_o(), 
						raytraceresult.func_178782_a().func_177952_p(), explosion.func_94613_c());
						// Fuse is a random value in [fuse/8, fuse/8 + fuse/4); with a fuse of 80
						// that is 10 to 29 ticks.
						entitytntprimed.func_184534_a((short)(this.field_70170_p.field_73012_v.nextInt(entitytntprimed.func_184536_l() / 4) + entitytntprimed.func_184536_l() / 8));
						this.field_70170_p.func_72838_d(entitytntprimed);
					}

					// Only a player shooter removes the TNT block itself.
					if (throwerCheck instanceof EntityPlayer) { block.removedByPlayer(iblockstate, this.field_70170_p, raytraceresult.func_178782_a(), (EntityPlayer)throwerCheck, false); }
					
				}

			}

			for (Entity Testtarget : this.AlreadyHit) {

				// Clearing hurt resistance stops a recent hit from cancelling this damage.
				Testtarget.field_70172_ad = 0;
				Testtarget.func_70097_a(DamageSource.func_76356_a(this, throwerCheck), this.Bdamege);

			} 

			getEntityData().func_74757_a("lmmlcmShoot", true);

		}

        // Normal movement and collision follow the hitscan, so onImpact sees the bullet
        // afterwards.
        super.func_70071_h_();

		if (this.PlaySound==true) 
		{
			for(Entity Entities : Helper.GetEntitiesFromThisRadius(5, this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70170_p, this))
			{
				if (Entities != throwerCheck && Entities instanceof EntityPlayer) 
				{
					EntityPlayer playa = (EntityPlayer) Entities;
				
					// Each player hears the fly-by once per bullet, and not while a cooldown key
					// is stored in their data.
					if(!SoundPlayers.contains(playa) && !playa.getEntityData().func_74764_b("lmmlcmBulletNearCooldown")) 
					{
						this.field_70170_p.func_184148_a((EntityPlayer)null, this.field_70165_t, this.field_70163_u, this.field_70161_v, ModSounds.BULLET_NEAR, SoundCategory.NEUTRAL, 1.0F, 1.0F);
						// Only the key's presence blocks the sound here; this code never lowers
						// the 10.
						playa.getEntityData().func_74768_a("lmmlcmBulletNearCooldown", 10);
						SoundPlayers.add(playa);
					}
				}
			}
		} //PlaySound

		/****************TIEMPO DE LA BALA QUE DESAPARECE******************/

		int time = this.getEntityData().func_74762_e("LifeSpan");

		// Zero or missing LifeSpan skips the countdown entirely.
		if(time > 0)
		{
			time -= 1;

			if (time <= 0) {

				this.func_70106_y();
			}
			
			getEntityData().func_74768_a("LifeSpan", time);
		}
		
	} //tick

	
	@Override
	public double GetExpandHitbox() {return 0.1;}

	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
	{
		// x, y and z must not all be zero, since each is divided by this length.
		float f = MathHelper.func_76133_a(x * x + y * y + z * z);
		x = x / (double)f;
		y = y / (double)f;
		z = z / (double)f;
		// Gaussian noise on the unit vector with a spread of 0.0075 per unit of inaccuracy, before
		// scaling by velocity.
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
		// Yaw and pitch come from the final motion and are copied to the previous values so the
		// first frame renders without turning.
		this.field_70177_z = (float)(MathHelper.func_181159_b(x, z) * (180D / Math.PI));
		this.field_70125_A = (float)(MathHelper.func_181159_b(y, (double)f1) * (180D / Math.PI));
		this.field_70126_B = this.field_70177_z;
		this.field_70127_C = this.field_70125_A;
		this.ticksInGround = 0;
	}
}
