/*
 * Drives a thrown hookshot head that flies straight without gravity and then does one of four
 * things: latches onto an accepted block (RetractType 1), anchors on a large or special entity
 * (RetractType 2), grabs a dropped item, or flies back to its thrower (RetractType 0). onImpact
 * and the update override func_70071_h_ choose the mode. SetToComeBack switches the head into its
 * return phase, and Retracted removes it. The return state is kept in three places that the update
 * merges on every call: the ComeBack field, the head's 'lmmlcmIsComingBack' entity-data flag and
 * the thrower's 'lmmlcmHookshot_Comeback' flag. The thrower is resolved through a fallback chain
 * that ends in a UUID search, and the mode, flags and anchor data are saved to NBT and restored
 * from it.
 */
package com.BriroVia.LovingCrossoverMod.objects.entities;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.Network.Handlers.MessageApplyDATADouble;
import com.BriroVia.LovingCrossoverMod.Network.Handlers.MessageServerActToClient;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockLadder;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.entity.item.EntityBoat;
import net.minecraft.entity.item.EntityEnderCrystal;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.item.EntityMinecart;
import net.minecraft.entity.item.EntityMinecartEmpty;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityShulker;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Overrides the EntityProjectileBase hooks GetExpandHitbox, Vec3dBegin, Vec3dEnd, getSpeedAdd,
 * getGravityVelocity and onImpact, and layers the hook's state machine on top of the base update.
 */
public class EntityHookshotHead extends EntityProjectileBase
{
	/**
	 * Damage multiplier; onImpact multiplies it by the magnitude of the current motion.
	 */
	private float Bdamege;
	/**
	 * Outbound lifetime counted in update calls; zero or a negative value falls back to 30
	 * (20*1+10), and SetToComeBack writes this value into 'lmmlcmLifeSpan'.
	 */
	private int LifeSpanTime;
	private int knockbackStrength;
	/**
	 * Fallback throwers consulted by GetBaseThrower when getThrower() is not a player; SetCasterTo
	 * writes both of them together.
	 */
	private EntityLivingBase Caster;
	private EntityLivingBase CasterBackup;
	/**
	 * When true, onImpact still damages living targets but never anchors on them or records them
	 * as GetTarget.
	 */
	private boolean infinite;
	/**
	 * true selects the main hand and false the off hand; every lookup of the held stack goes
	 * through getHand with this value.
	 */
	private boolean Hand;
	/**
	 * Guards the wall-clank branch of onImpact so the clank sound and the three points of item
	 * damage happen at most once.
	 */
	private boolean reset;
	/**
	 * Thrower UUID string, filled the first time a player thrower is seen and saved as
	 * 'ThrowerUUID'; GetRealThrower and func_70037_a match players by checking whether their UUID
	 * string occurs in it.
	 */
	public String UUIDOwner;
	/**
	 * Rotation captured by SetToComeBack; the update reapplies it on every return-phase call so
	 * the head keeps its outbound facing.
	 */
	private float registeredPicth = 0;
	private float registeredYaw = 0;
	public Entity MaidUser;
	/**
	 * Launch speed; the return homing speed in RetractType 0 is scaled from it.
	 */
	private double Speed;
	/**
	 * Entities already struck, compared by identity, so each entity is handled by onImpact at most
	 * once per head.
	 */
	private List<Entity> AlreadyHit = new ArrayList<Entity>();
	/**
	 * Entity hooked by onImpact; in RetractType 0 it is moved to the head's block position each
	 * update, and in RetractType 2 the head is pinned to it.
	 */
	public Entity GetTarget;
	public EntityItem GetItem;
	/**
	 * Block the head is latched onto; the return phase rechecks its material on every update and
	 * drops back to RetractType 0 once it no longer matches.
	 */
	public BlockPos WoodCatch;
	/**
	 * Mode read throughout the file: 0 means the head flies back, 1 means latched on a block, 2
	 * means anchored on an entity.
	 */
	public int RetractType;
	public boolean ComeBack;
	public boolean HasItem;
	/**
	 * Anchor point: in RetractType 1 it is the estimated hit point, and while a target exists in
	 * any nonzero mode it is refreshed from the target's position.
	 */
	private double LockedPosX;
	private double LockedPosY;
	private double LockedPosZ;
	/**
	 * Launch motion saved by setThrowableHeading and restored on each outbound update, so the
	 * speed stays constant until the lifespan runs out.
	 */
	private double keepMotionX;
	private double keepMotionY;
	private double keepMotionZ;
	
	// Block materials the hook can latch onto (ladders are accepted separately)
	public static Material[] AcceptedMaterial = {Material.field_151575_d,Material.field_151582_l,Material.field_151583_m,Material.field_151580_n};
    
	public EnumHand getHand()
    {
    	EnumHand hands = EnumHand.MAIN_HAND;
    	if(Hand == false)
    	{
    		hands = EnumHand.OFF_HAND;
    	}
    	return hands;
    }
    
    public EntityHookshotHead(World worldIn)
    {
        super(worldIn);
    }
    
    /**
     * setThrowableHeading is applied to the motion fields as they stand after the base
     * constructor, so the direction comes from them while the magnitude comes from speed and the
     * jitter from imprecision.
     */
    public EntityHookshotHead(World worldIn, EntityLivingBase throwerIn, float damege, float speed, float imprecision, int LifeTime, boolean infinition, boolean hand)
    {
        super(worldIn, throwerIn);
        Caster = throwerIn;
        Bdamege = damege;
        LifeSpanTime = LifeTime;
        infinite = infinition;
        Speed = speed;
        Hand = hand;
        this.setThrowableHeading(this.field_70159_w, this.field_70181_x, this.field_70179_y, speed, imprecision);
    }
    
    @Override
    @SideOnly(Side.CLIENT)
    public void func_70016_h(double x, double y, double z)
    {
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
        boolean active = this.getEntityData().func_74767_n("lmmlcmIsComingBack") || ComeBack;
        if(GetRealThrower() != null)
        {
        	// Caches the owner UUID on first resolution so later lookups can find the player again
        	// by UUID.
        	if(UUIDOwner == null)
        	{
        		UUIDOwner = GetRealThrower().func_110124_au().toString();
        	}
        	if(active == false)
        	{
        		active = GetRealThrower().getEntityData().func_74767_n("lmmlcmHookshot_Comeback");
        	}
        	else
        	{
        		active = false;
        	}
        }
        if (this.field_70127_C == 0.0F && this.field_70126_B == 0.0F && active == false)
        {
            // Worked example: motion (3,4,0) gives f = 3, yaw = atan2(3,0) = 90 degrees and pitch
            // = atan2(4,3), about 53.1 degrees.
            float f = MathHelper.func_76133_a(x * x + z * z);
            this.field_70177_z = (float)(MathHelper.func_181159_b(x, z) * (180D / Math.PI));
            this.field_70125_A = (float)(MathHelper.func_181159_b(y, (double)f) * (180D / Math.PI));
            this.field_70126_B = this.field_70177_z;
            this.field_70127_C = this.field_70125_A;
        }
    }
    
    @Override
    public void setThrowableHeading(double x, double y, double z, float velocity, float inaccuracy)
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
        // Saved copy that the outbound branch of the update writes back each call, undoing any
        // change the base update makes to the motion.
        keepMotionX = this.field_70159_w;
        keepMotionY = this.field_70181_x;
        keepMotionZ = this.field_70179_y;
        float f1 = MathHelper.func_76133_a(x * x + z * z);
        boolean active = this.getEntityData().func_74767_n("lmmlcmIsComingBack") || ComeBack;
        if(GetRealThrower() != null)
        {
        	if(UUIDOwner == null)
        	{
        		UUIDOwner = GetRealThrower().func_110124_au().toString();
        	}
        	if(active == false)
        	{
        		active = GetRealThrower().getEntityData().func_74767_n("lmmlcmHookshot_Comeback");
        	}
        	else
        	{
        		active = false;
        	}
        }
        if(active == false)
        {
        this.field_70177_z = (float)(MathHelper.func_181159_b(x, z) * (180D / Math.PI));
        this.field_70125_A = (float)(MathHelper.func_181159_b(y, (double)f1) * (180D / Math.PI));
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        }
        this.ticksInGround = 0;
    }
    
    /**
     * Makes the given entity both caster and thrower, then hands it and this head to
     * Helper.HomingIntoTarget at speed 1.5, in the same argument order the return phase uses for
     * the maid pull.
     */
    public void MovePlayerTo(Entity player)
    {
    	if(player instanceof EntityLivingBase)
    	{
    		SetCasterTo((EntityLivingBase) player);
    		thrower = (EntityLivingBase) player;
    	}
    	Helper.HomingIntoTarget(1.5F, player, this);
    }
    
	@Override
	public double GetExpandHitbox()
	{
		// Half-size of the cube that Vec3dBegin and Vec3dEnd build around the head's position: 0.2
		// on each side, giving a box 0.4 wide.
		double value = 0.2D;
		return value;
	}
	
    @Override
    public Vec3d Vec3dBegin()
    {
		Vec3d vec3d = new Vec3d(this.field_70165_t-GetExpandHitbox(), this.field_70163_u-GetExpandHitbox(), this.field_70161_v-GetExpandHitbox());
		return vec3d;
    }
    
    @Override
    public Vec3d Vec3dEnd()
    {
		Vec3d vec3d1 = new Vec3d(this.field_70165_t+GetExpandHitbox(), this.field_70163_u+GetExpandHitbox(), this.field_70161_v+GetExpandHitbox());
		return vec3d1;
    }
    
    @Override
    protected float getSpeedAdd()
    {
        return 1.0F;
    }

    public EntityHookshotHead(World worldIn, double x, double y, double z)
    {
        super(worldIn, x, y, z);
    }
    
    public void SetCasterTo(EntityLivingBase newcast)
    {
    	// Both fallback fields are set together so GetBaseThrower's last two steps see the same
    	// entity.
    	Caster = newcast;
		CasterBackup = newcast;
    }
    
    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        boolean comeback = false;
        // Prefers getThrower() when it is a player and otherwise falls back to the UUID-aware
        // GetRealThrower.
        EntityLivingBase throwerOK = this.getThrower();
    	if(!(throwerOK instanceof EntityPlayer))
        {
        	throwerOK = GetRealThrower();
        }
    	// Only when field_72995_K is false: stores RetractType in entity data and sends this
    	// entity's id, RetractType and ComeBack to every online player whose dimension value
    	// matches the thrower's.
    	if(this.field_70170_p.field_72995_K == false)
    	{
    		this.getEntityData().func_74768_a("lmmlcmRetractionType", RetractType);
    		if(throwerOK instanceof EntityPlayerMP)
    		{
                EntityPlayerMP User=(EntityPlayerMP)throwerOK;
    		    MinecraftServer minecraftServer=User.field_71133_b;
    		    int dimension= User.field_71093_bK;
    		    for(EntityPlayerMP player:minecraftServer.func_184103_al().func_181057_v())
    		    {
    		    	MessageApplyDATADouble msg = new MessageApplyDATADouble(this.func_145782_y(), RetractType, ComeBack);
    		    	if(dimension == player.field_71093_bK)
    		    	{
    					Helper.sendtocorrectclient(msg, player.func_145782_y(),player.field_70170_p);
    		    	}
    		    }
    		}
    	}
    	// Re-marks the held item on every update; the item scan and onImpact skip any item that
    	// carries 'lmmlcmItemIsTaken'.
    	if(GetItem != null)
    	{
    		GetItem.getEntityData().func_74768_a("lmmlcmItemIsTaken", 1);
    	}
		// Merges the return flags: if the head or a player thrower is flagged, the head flag,
		// ComeBack and the player's flag all end up true. Nothing here ever clears them.
		comeback = this.getEntityData().func_74767_n("lmmlcmIsComingBack") || ComeBack;
        if(throwerOK instanceof EntityPlayer)
        {
        	if(UUIDOwner == null)
        	{
        		UUIDOwner = throwerOK.func_110124_au().toString();
        	}
        	if(comeback == false)
        	{
        		comeback = throwerOK.getEntityData().func_74767_n("lmmlcmHookshot_Comeback");
        	}
        	else
        	{
        		comeback = true;
        	}
        	if(comeback == true)
        	{
        		this.getEntityData().func_74757_a("lmmlcmIsComingBack", true);
        		ComeBack = true;
        	}
        	if(ComeBack == true)
        	{
        		throwerOK.getEntityData().func_74757_a("lmmlcmHookshot_Comeback", true);
        	}
        	if(this.getEntityData().func_74767_n("lmmlcmIsComingBack"))
        	{
        		throwerOK.getEntityData().func_74757_a("lmmlcmHookshot_Comeback", true);
        	}
        }
        if(ComeBack == true)
		{
			this.getEntityData().func_74757_a("lmmlcmIsComingBack", true);
		}
        if(this.getEntityData().func_74767_n("lmmlcmIsComingBack"))
        {
        	ComeBack = true;
        }
        // Latch test on the block at the head's own position: any of the four AcceptedMaterial
        // entries, or any BlockLadder, counts.
        boolean IsCorrectMaterial = false;
        IBlockState SubjectBlock = this.field_70170_p.func_180495_p(this.func_180425_c());
        Material Subject = SubjectBlock.func_185904_a();
        for(Material materia : AcceptedMaterial)
        {
		IsCorrectMaterial = IsCorrectMaterial || Subject == materia;
        }
		if(SubjectBlock.func_177230_c() instanceof BlockLadder)
		{
			IsCorrectMaterial = true;
		}
        // Only an outbound head latches this way; it stops, costs one point of item damage and
        // starts the return with RetractType 1.
        if((IsCorrectMaterial == true) && comeback == false)
        {
        	RetractType = 1;
        	WoodCatch = this.func_180425_c();
        	LockedPosX = this.field_70165_t-1D;
        	LockedPosY = this.field_70163_u;
        	LockedPosZ = this.field_70161_v;
        	field_70159_w = field_70181_x = field_70179_y = 0D;
        	DamageItem(throwerOK, 1);
            SetToComeBack();
            comeback = true;
        }
        // RetractType 0 drags the hooked entity to the head's block position each update; any
        // other mode only refreshes the anchor from the target.
        if(GetTarget != null)
        {
        	if(RetractType == 0)
        	{
        		this.GetTarget.func_174828_a(this.func_180425_c(), this.GetTarget.field_70177_z, this.GetTarget.field_70125_A);
        	}
        	else
        	{
        		LockedPosX = GetTarget.field_70165_t;
        		LockedPosY = GetTarget.field_70163_u;
        		LockedPosZ = GetTarget.field_70161_v;
        	}
        }
        if(GetItem != null)
        {
        	// The grabbed item is placed 0.5 above the head's block position on every update.
        	GetItem.func_174828_a(this.func_180425_c().func_177963_a(0, 0.5F, 0), this.field_70177_z, this.field_70125_A);
        }
        // When Helper.TimedKey returns false for 'lmmlcmlooping', the key is set back to 14 and
        // HOOKSHOT_LOOP plays at the thrower's position; this happens for player throwers only.
        boolean Sound = Helper.TimedKey(this, "lmmlcmlooping",  1);
        if(!Sound)
        {
        	if(throwerOK instanceof EntityPlayer)
        	{
            	this.getEntityData().func_74768_a("lmmlcmlooping", 14);
        		this.field_70170_p.func_184148_a(
                		(EntityPlayer)null, throwerOK.field_70165_t, throwerOK.field_70163_u, throwerOK.field_70161_v, 
                		ModSounds.HOOKSHOT_LOOP, 
                		SoundCategory.NEUTRAL, 2.0F, 1.0F);
        	}
        }
        // Scans all loaded entities for an EntityItem closer than 1.0; an outbound head with no
        // item takes the first untaken one and starts its return.
        for(Entity ent : this.field_70170_p.field_72996_f)
        {
        	if(ent instanceof EntityItem)
        	{
        		if(ent.func_70032_d(this) < 1F)
        		{
        			if(comeback == false && this.GetItem == null && !ent.getEntityData().func_74764_b("lmmlcmItemIsTaken"))
        			{
        				this.GetItem = (EntityItem) ent;
        				SetToComeBack();
        	            comeback = true;
        			}
        		}
        	}
        }
        // Outbound phase: runs only while neither the local comeback value nor ComeBack is set.
        if(comeback == false && this.ComeBack == false)
        {
        	boolean IsMaid = false;
        	if(throwerOK instanceof EntityPlayer)
        	{
        		// The maid test compares the start of the thrower's toString with two fixed
        		// class-name prefixes; the same test is repeated in several places below.
        		String compareC = "EntityLittleMaidAvatarMP['";
        		String compare = throwerOK+"";
        		boolean Wordmatch = compare.substring(0, 26).contains(compareC) || compare.substring(0, 18).contains("EntityLittleMaid['");
        		IsMaid = Wordmatch;
        	}
    		// The countdown runs only while the 'lmmlcmIsComingBack' key is absent, which
    		// SetToComeBack ends by writing it. With LifeSpanTime 0, TimeAlive is 30: the counter
    		// climbs 1 to 30, every earlier update restores the launch motion, and the 30th update
    		// turns the head back.
    		if(!this.getEntityData().func_74764_b("lmmlcmIsComingBack"))
        	{
    			int TimeAlive = LifeSpanTime > 0 ? LifeSpanTime : 20*1+10;
        		int time = this.getEntityData().func_74762_e("lmmlcmLifeSpan");
				if(time < TimeAlive)
        		{
					time++;
					this.getEntityData().func_74768_a("lmmlcmLifeSpan", time);
					if(time >= TimeAlive)
					{
						SetToComeBack();
					}
					else
					{
						this.field_70159_w = keepMotionX;
						this.field_70181_x = keepMotionY;
						this.field_70179_y = keepMotionZ;
					}
        		}
        	}
        	else if(this.getEntityData().func_74767_n("lmmlcmIsComingBack") == false && ComeBack == false && IsMaid)
        	{
        		Retracted(throwerOK, "ComingBackIsMissing");
        	}
        }
        else
        {
        	// Return phase: rotation is held at the values SetToComeBack captured.
        	this.field_70125_A = registeredPicth;
        	this.field_70177_z = registeredYaw;
        	// For a player thrower, return handling runs only while field_70128_L is false and
        	// func_110143_aJ is above 0. Otherwise, and for every non-player thrower,
        	// SetToComeBack is simply called again.
        	boolean shouldCheck = true;
            if(throwerOK instanceof EntityPlayer)
            {
            	shouldCheck = (throwerOK.field_70128_L || throwerOK.func_110143_aJ() <= 0.0F);
            }
            if(shouldCheck == false)
            {
    			if(RetractType == 0)
    			{
	            	// The return speed grows with distance: with Speed 1.5 and the thrower 20 away
	            	// it is 1.5*2*(1+20/20) = 6.0, and at distance 0 it is 3.0.
	            	Helper.HomingIntoTarget(Speed*2.0D*(1.0D+(this.func_70032_d(throwerOK)/20.0D)), this, throwerOK);
	    			boolean IsOKMaid = false;
	            	if(throwerOK instanceof EntityPlayer)
	            	{
	            		String compareC = "EntityLittleMaidAvatarMP['";
	            		String compare = throwerOK+"";
	            		boolean Wordmatch = compare.substring(0, 26).contains(compareC) || compare.substring(0, 18).contains("EntityLittleMaid['");
	            		IsOKMaid = Wordmatch;
	            	}
	            	if(IsOKMaid)
	            	{
	                	// For a maid thrower, the head is removed once it is within 2.5 of the
	                	// entity that Helper.TheOGMaid returns.
	                	MaidUser = Helper.TheOGMaid(throwerOK);
	                	if(this.func_70032_d(MaidUser) < 2.5F)
	                	{
			                this.func_70106_y();
	                	}
	            	}
			    }
	    		else
	    		{
	    		if(RetractType == 1)
			    {
	    			// WoodCatch can be null here, for example after loading from NBT, because
	    			// func_70037_a restores only entity-data coordinates and those are read later
	    			// in this update. In that case the rounded anchor decides: (10.4, 64.6, -3.5)
	    			// rounds to block (10, 65, -3) because Math.round rounds halves upward. If
	    			// that block is not accepted material, the head returns in RetractType 0.
	    			if(WoodCatch == null)
	    			{
		    			boolean Cancel = true;
		    			boolean CorrectMaterial = false;
		    	        IBlockState SubjectBlockB = this.field_70170_p.func_180495_p(new BlockPos((int)Math.round(LockedPosX), (int)Math.round(LockedPosY), (int)Math.round(LockedPosZ)));
		    	        Material SubjectB = SubjectBlockB.func_185904_a();
		    	        for(Material materia : AcceptedMaterial)
		    	        {
		    			CorrectMaterial = CorrectMaterial || SubjectB == materia;
		    	        }
		    			if(SubjectBlockB.func_177230_c() instanceof BlockLadder)
		    			{
		    				CorrectMaterial = true;
		    			}
		    			if(CorrectMaterial)
		    			{
                    		WoodCatch = new BlockPos((int)Math.round(LockedPosX), (int)Math.round(LockedPosY), (int)Math.round(LockedPosZ));
                    		Cancel = false;
		    			}
		    			if(Cancel)
		    			{
		    				RetractType = 0;
		    			}
	    			}
	    			else
	    			{
		    			// The latched block is rechecked on every update; once it stops matching,
		    			// RetractType drops to 0 and the head flies back.
		    			boolean CorrectMaterial = false;
		    	        IBlockState SubjectBlockB = this.field_70170_p.func_180495_p(WoodCatch);
		    	        Material SubjectB = SubjectBlockB.func_185904_a();
		    	        for(Material materia : AcceptedMaterial)
		    	        {
		    			CorrectMaterial = CorrectMaterial || SubjectB == materia;
		    	        }
		    			if(SubjectBlockB.func_177230_c() instanceof BlockLadder)
		    			{
		    				CorrectMaterial = true;
		    			}
		    			if(CorrectMaterial)
		    			{
                    		boolean IsOKMaid = false;
	    	            	if(throwerOK instanceof EntityPlayer)
	    	            	{
	    	            		String compareC = "EntityLittleMaidAvatarMP['";
	    	            		String compare = throwerOK+"";
	    	            		boolean Wordmatch = compare.substring(0, 26).contains(compareC) || compare.substring(0, 18).contains("EntityLittleMaid['");
	    	            		IsOKMaid = Wordmatch;
	    	            	}
	                    	if(IsOKMaid)
	                    	{
	                        	MaidUser = Helper.TheOGMaid(throwerOK);
		    					Helper.HomingIntoTarget(1.5, MaidUser, this);
	                    	}
		    				// While the latch holds, a riding thrower gets func_184210_p, and
		    				// field_70143_R on the thrower is zeroed on every update.
		    				if(throwerOK.func_184218_aH())
		    				{
		    					throwerOK.func_184210_p();
		    				}
							throwerOK.field_70143_R = 0;
	    				}
	    				else
	    				{
	    					RetractType = 0;
	    				}
	    			}
			    }
			    if(RetractType == 2)
			    {
            		boolean HasHealth = true;
            		if(GetTarget instanceof EntityLivingBase)
            		{
            			HasHealth = ((EntityLivingBase) GetTarget).func_110143_aJ() > 0F;
            		}
            		// A null GetTarget gives verification false; otherwise it is true when
            		// field_70128_L is false or the health check passes. A false result drops the
            		// head back to RetractType 0.
            		boolean verification = GetTarget == null ? false : GetTarget.field_70128_L == false || HasHealth;
					if(!verification)
			    	{
			    		RetractType = 0;
			    	}
					else
					{
                        // For a server-side player thrower, MessageServerActToClient carries the
                        // thrower's id and the head's id to every player in the same dimension, on
                        // each anchored update.
                        if(throwerOK instanceof EntityPlayerMP)
                        {
                            if(throwerOK.func_184218_aH())
                            {
                            	throwerOK.func_184210_p();
                            }
    	                    EntityPlayerMP User=(EntityPlayerMP)throwerOK;
    	    		    	MinecraftServer minecraftServer=User.field_71133_b;
    	    		    	int dimension= User.field_71093_bK;
    	    			    for(EntityPlayerMP player:minecraftServer.func_184103_al().func_181057_v())
    			    		{
    	    			    	MessageServerActToClient msg = new MessageServerActToClient(User.func_145782_y(), this.func_145782_y());
    	    			    	if(dimension == player.field_71093_bK)
    	    			    	{
		                           	Helper.sendtocorrectclient(msg, player.func_145782_y(),player.field_70170_p);
    	    			    	}
    			    		}
    	    		    }
                    	boolean IsOKMaid = false;
                    	if(throwerOK instanceof EntityPlayer)
		            	{
		            		String compareC = "EntityLittleMaidAvatarMP['";
		            		String compare = throwerOK+"";
		            		boolean Wordmatch = compare.substring(0, 26).contains(compareC) || compare.substring(0, 18).contains("EntityLittleMaid['");
		            		IsOKMaid = Wordmatch;
		            	}
		            	if(IsOKMaid)
		            	{
		                	MaidUser = Helper.TheOGMaid(throwerOK);
		                	Helper.HomingIntoTarget(1.5, MaidUser, this);
		            	}
						// The head itself stays still; the block at the end of the update places
						// it on the target.
						this.field_70159_w = this.field_70181_x = this.field_70179_y = 0D;
						throwerOK.field_70143_R = 0;
					}
			    }
			    // These thrower-side keys are written on every return update, whether the head is
			    // latched, anchored or just flying home.
			    throwerOK.getEntityData().func_74757_a("lmmlcmHookshot_Retract", true);
			    throwerOK.getEntityData().func_74778_a("lmmlcmHookHead", this.func_110124_au().toString());
			    // The coordinates come from the 'lmmlcmWood*' entity data that func_70037_a fills
			    // when a nonzero RetractType was loaded; WoodCatch changes only if that block is
			    // accepted material.
			    int x = this.getEntityData().func_74762_e("lmmlcmWoodValueX"); int y = this.getEntityData().func_74762_e("lmmlcmWoodValueY"); int z = this.getEntityData().func_74762_e("lmmlcmWoodValueZ");
			    BlockPos blocktest = new BlockPos(x, y, z);
			    if(blocktest != null && this.field_70170_p != null && this.field_70170_p.func_180495_p(blocktest) != null)
			    {
			    	boolean CorrectMaterial = false;
			        IBlockState SubjectBlockA = this.field_70170_p.func_180495_p(blocktest);
			        Material SubjectA = SubjectBlockA.func_185904_a();
			        for(Material materia : AcceptedMaterial)
			        {
					CorrectMaterial = CorrectMaterial || SubjectA == materia;
			        }
					if(SubjectBlockA.func_177230_c() instanceof BlockLadder)
					{
						CorrectMaterial = true;
					}
					if(CorrectMaterial)
					{
						WoodCatch = new BlockPos(x, y, z);
					}
			    }
			    // The thrower's 'lmmlcmHookshot_Grappled' flag lets HOOKSHOT_HIT play once per
			    // grapple; Retracted removes the flag so a later grapple plays it again.
			    boolean Grappled = throwerOK.getEntityData().func_74767_n("lmmlcmHookshot_Grappled");
			    if(Grappled == false)
			    {
				    throwerOK.getEntityData().func_74757_a("lmmlcmHookshot_Grappled", true);
	        		this.field_70170_p.func_184148_a(
	                		(EntityPlayer)null, this.field_70165_t, this.field_70163_u, this.field_70161_v , 
	                		ModSounds.HOOKSHOT_HIT, 
	                		SoundCategory.NEUTRAL, 5.0F, 1.0F);
			    }
	    		}
			    // The stack in the throwing hand must still carry the 'lmmlcmHookshot' tag. On the
			    // side where field_72995_K is true this also sets HasItem, which is never reset
			    // afterwards.
			    boolean retractedHookshot = false;
			    ItemStack stack = throwerOK.func_184586_b(getHand());
		        if(stack.func_190926_b() == false)
		        {
		        	Helper.checkTags(stack);
	                NBTTagCompound nbt = stack.func_77978_p();
	                boolean Shot = nbt.func_74767_n("lmmlcmHookshot");
	                if(Shot == true)
	                {
	                	retractedHookshot = true;
	                	if(this.field_70170_p.field_72995_K)
	                	{
		        			HasItem = true;
	                	}
	                }
		        }
		        // Catch radius is 1.0 for a plain return and 2.5 when latched or anchored; a
		        // player 2.0 away ends a latched pull but not a plain return.
		        float radius = RetractType == 0 ? 1F : 2.5F;
		        // A player thrower also ends the hook when the tag is gone and HasItem was never
		        // set; a non-player thrower never triggers this.
		        boolean hitUser = throwerOK instanceof EntityPlayer ? (throwerOK.func_70032_d(this) < radius || (retractedHookshot == false && HasItem == false)) : false;
		        if(hitUser)
		        {
		        	// Removal and the freeing of target and item happen only where field_72995_K
		        	// is false. Passing 0 to the item's func_174867_a undoes the 99999 that
		        	// SetToComeBack set.
		        	if(!this.field_70170_p.field_72995_K)
		        	{
		        		Retracted(throwerOK, "UserIssues");
	                    if(GetTarget != null)
			        	{
			            	GetTarget.field_70159_w = 0;
					        GetTarget.field_70181_x = 0;
					        GetTarget.field_70179_y = 0;
			        	}
			        	if(GetItem != null)
			        	{
			            	GetItem.field_70159_w = 0;
			            	GetItem.field_70181_x = 0;
			            	GetItem.field_70179_y = 0;
			            	GetItem.func_174867_a(0);
			        	}
		        	}
		        }
        	}
        	else
        	{
        		SetToComeBack();
        	}
        }
        // Runs last so nothing above can move the head afterwards: a latched head sits on the
        // anchor and an anchored head on its target, both with zero motion.
        if(RetractType != 0)
        {
        	if(comeback == true)
        	{
        		if(RetractType == 1)
        		{
        			this.field_70165_t = LockedPosX;
        			this.field_70163_u = LockedPosY;
        			this.field_70161_v = LockedPosZ;
        		}
        		if(RetractType == 2)
        		{
    				if(GetTarget != null)
    				{
            			this.field_70165_t = GetTarget.field_70165_t;
            			this.field_70163_u = GetTarget.field_70163_u;
            			this.field_70161_v = GetTarget.field_70161_v;
    				}
        		}
        		this.field_70159_w = field_70181_x = field_70179_y = 0D;
        	}
        }
    }

	/**
	 * Falls back from getThrower() to the thrower field, then Caster, then CasterBackup, and may
	 * still return null or a non-player.
	 */
	@Override
	public EntityLivingBase GetBaseThrower()
	{
		EntityLivingBase throwerOK = this.getThrower();
		if(!(throwerOK instanceof EntityPlayer))
        {
        	throwerOK = thrower;
        	if(!(throwerOK instanceof EntityPlayer) && !(Caster instanceof EntityPlayer))
        	{
        	    throwerOK = Caster;
            	if(!(throwerOK instanceof EntityPlayer) && !(CasterBackup instanceof EntityPlayer))
            	{
            		throwerOK = CasterBackup;
            	}
        	}
        }
        return throwerOK;
	}
	
    @Override
    public EntityLivingBase GetRealThrower()
    {
        EntityLivingBase throwerOK = this.getThrower();
        if(!(throwerOK instanceof EntityPlayer))
        {
        	throwerOK = GetBaseThrower();
        }
		if(!(throwerOK instanceof EntityPlayer))
        {
			boolean UUIDnotNULL = UUIDOwner != null;
			if(UUIDnotNULL)
			{
				UUIDnotNULL = !UUIDOwner.isEmpty();
			}
	        for(Entity en : this.field_70170_p.field_72996_f)
	    	{
	        	if(en instanceof EntityPlayer && en instanceof EntityLivingBase && !(throwerOK instanceof EntityPlayer))
	        	{
        			boolean UUIDisSame = false;
        			if(UUIDnotNULL)
        			{
		            	UUIDisSame = UUIDOwner.contains(en.func_110124_au().toString());
        			}
        			if(this.getEntityData().func_74779_i("lmmlcmOwnerByDefault").contains(en.func_110124_au().toString()) || UUIDisSame)
        			{
		            	throwerOK = (EntityLivingBase) en;
        			}
	        	}
	    	}
        }
        return throwerOK;
    }

    @Override
    protected float getGravityVelocity()
    {
        return 0.0F;
    }

    @Override
    protected void onImpact(RayTraceResult result)
    {
        EntityLivingBase throwerOK = this.getThrower();
    	if(!(throwerOK instanceof EntityPlayer))
        {
        	throwerOK = GetRealThrower();
        }
    	boolean comeback = this.getEntityData().func_74767_n("lmmlcmIsComingBack") || ComeBack;
        if(throwerOK instanceof EntityPlayer)
        {
        	if(UUIDOwner == null)
        	{
        		UUIDOwner = GetRealThrower().func_110124_au().toString();
        	}
        	if(comeback == false)
        	{
        		comeback = GetRealThrower().getEntityData().func_74767_n("lmmlcmHookshot_Comeback");
        	}
        	else
        	{
        		comeback = true;
        	}
        }
        if (result.field_72308_g != null)
        {
            if(comeback == false)
            {
            	if(!(result.field_72308_g instanceof EntityItem))
                {
            	// Handles each entity at most once, and only if CheckForDestruction allows it; the
            	// entity is added to AlreadyHit at the end of this branch.
            	if(IsEntityAlreadyHit(result.field_72308_g) == false && CheckForDestruction(result.field_72308_g, throwerOK))
	            {
	        	    result.field_72308_g.field_70172_ad = 0;
	                // Damage scales with speed: motion (1.2, 0, 1.6) has magnitude 2.0, so with
	                // Bdamege 3 the value passed to func_76143_f is 6.0.
	                double Bspeed = (double)MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
	                double damageAmount = MathHelper.func_76143_f(Bspeed * Bdamege);
	        		boolean UserMaid = false;
	            	String compareC = "EntityLittleMaidAvatarMP['";
	            	String compare = throwerOK+"";
	            	boolean Wordmatch = compare.substring(0, 26).contains(compareC) || compare.substring(0, 18).contains("EntityLittleMaid['");
	        		UserMaid = Wordmatch;
	            	// Every accepted entity hit costs two points of item damage, before the branch
	            	// on the target's type.
	            	DamageItem(throwerOK, 2);
	                // Living targets other than EntityEnderman take the damage plus two MobEffects
	                // lasting 60 ticks at amplifier 100.
	                if((result.field_72308_g instanceof EntityLivingBase) && !(result.field_72308_g instanceof EntityEnderman))
	            	{
			            result.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, throwerOK), (float)damageAmount);
	    				((EntityLivingBase)result.field_72308_g).func_70690_d(new PotionEffect(MobEffects.field_76437_t,60,100, false, false));
		    	        ((EntityLivingBase)result.field_72308_g).func_70690_d(new PotionEffect(MobEffects.field_76421_d,60,100, false, false));
		    	        if(!infinite)
				        {
		    	        	// The target counts as bigger when its field_70131_O times
		    	        	// field_70130_N exceeds the thrower's, for example 2.0*1.0 = 2.0
		    	        	// against 1.8*0.6 = 1.08. A player with func_184585_cz true, a maid
		    	        	// with a positive 'lmmlcmSHIELDED' value, or any EntityShulker also
		    	        	// counts. HIRON_BOOTS in the thrower's armour slots cancel it, and a
		    	        	// bigger target stops the head in RetractType 2.
		    	        	boolean IsBigger = result.field_72308_g.field_70131_O*result.field_72308_g.field_70130_N > throwerOK.field_70131_O*throwerOK.field_70130_N;
			        		if(result.field_72308_g instanceof EntityPlayer)
			        		{
			        			IsBigger = IsBigger || ((EntityPlayer)result.field_72308_g).func_184585_cz();
			        		}
			            	String compareC3 = "EntityLittleMaidAvatarMP['";
			            	String compare3 = result.field_72308_g+"";
			            	boolean Wordmatch3 = compare3.substring(0, 26).contains(compareC3) || compare3.substring(0, 18).contains("EntityLittleMaid['");
			        		boolean IsMaid = Wordmatch3;
			        		if(IsMaid)
			        		{
			        			int shieldActivity = result.field_72308_g.getEntityData().func_74762_e("lmmlcmSHIELDED");
			        			IsBigger = IsBigger || shieldActivity > 0;
			        		}
			        		if(result.field_72308_g instanceof EntityShulker)
			        		{
			        			IsBigger = true;
			        		}
			        		if(IsBigger && throwerOK instanceof EntityLivingBase)
			        		{
			        			IsBigger = !Helper.CheckIfInAmmorSlot(throwerOK.func_184193_aE(),ModItems.HIRON_BOOTS);
			        		}
			        		if(IsBigger == true)
			        		{
						    	RetractType = 2;
			        			this.field_70159_w = field_70181_x = field_70179_y = 0D;
			        		}
			        		if(result.field_72308_g instanceof EntityLivingBase)
				        	{
				                // A maid thrower hitting an EntityCreeper removes the head; any
				                // other living target becomes GetTarget, which is dragged in
				                // RetractType 0 or anchored in RetractType 2.
				                if(UserMaid == true && result.field_72308_g instanceof EntityCreeper)
						        {
						    		Retracted(throwerOK, "creeperException");
						        }
				                else
						        {
							        GetTarget = result.field_72308_g;
						        }
				        	}
				        }
						// Crit particles and the return start for every handled living hit,
						// including hits from infinite heads.
						Helper.spawnExplosionParticles(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, EnumParticleTypes.CRIT, 7, 0.5D, 0.5D); 
			    		SetToComeBack();
	            	}
	                else
	                {
			    	    // Non-living hits: item frames, boats and minecarts anchor in RetractType
			    	    // 2 (not for maids); armour stands, and primed TNT when the thrower is not
			    	    // a maid, become GetTarget and are pulled back. Ender crystals are damaged
			    	    // and the head is removed. An EntityEnderman is damaged but the head keeps
			    	    // flying, and anything else is damaged before the head returns.
			    	    if((result.field_72308_g instanceof EntityItemFrame || result.field_72308_g instanceof EntityBoat || result.field_72308_g instanceof EntityMinecart) && !UserMaid)
			    	    {
		    		    	GetTarget = result.field_72308_g;
			            	RetractType = 2;
			            	this.field_70159_w = field_70181_x = field_70179_y = 0D;
	        				SetToComeBack();
			    	    }
			    	    else if(result.field_72308_g instanceof EntityArmorStand || (result.field_72308_g instanceof EntityTNTPrimed && !UserMaid))
			    	    {
			    	    	GetTarget = result.field_72308_g;
		    				SetToComeBack();
				        }
			    	    else if(result.field_72308_g instanceof EntityEnderCrystal)
			    	    {
			    	    	 result.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, throwerOK), (float)damageAmount);
			    	    	 SetToComeBack();
		    	    		 Retracted(throwerOK, "BREAKA");
			    	    }
			    	    else if(result.field_72308_g instanceof EntityEnderman)
		            	{
		            		result.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, throwerOK), (float)damageAmount);
		            	}
	            		else
		            	{
		            		result.field_72308_g.func_70097_a(DamageSource.func_76356_a(this, throwerOK), (float)damageAmount);
		        			SetToComeBack();
		            	}
		            }
		            AlreadyHit.add(result.field_72308_g);
	            }
                }
                else if(GetItem == null && !result.field_72308_g.getEntityData().func_74764_b("lmmlcmItemIsTaken"))
                {
                	GetItem = (EntityItem) result.field_72308_g;
                	SetToComeBack();
                }
            }
        }
        else
        {
        	boolean blockIsWood = false;
            if(result.field_72313_a == RayTraceResult.Type.BLOCK && comeback == false)
            {
    			boolean CorrectMaterial = false;
    	        IBlockState SubjectBlock = this.field_70170_p.func_180495_p(result.func_178782_a());
    	        Material Subject = SubjectBlock.func_185904_a();
                for(Material materia : AcceptedMaterial)
                {
				CorrectMaterial = CorrectMaterial || Subject == materia;
                }
                if(SubjectBlock.func_177230_c() instanceof BlockLadder)
    			{
    				CorrectMaterial = true;
    			}
    			if(CorrectMaterial == true)
    			{
    	            // Example of the halfway estimate: position x 10.0 with x motion 1.0 gives
    	            // LockedPosX 10.5.
    	            RetractType = 1;
                	WoodCatch = result.func_178782_a();
                	LockedPosX = this.field_70165_t+this.field_70159_w/2; //Approximate where it hit
                	LockedPosY = this.field_70163_u+this.field_70181_x/2; //Approximate where it hit
                	LockedPosZ = this.field_70161_v+this.field_70179_y/2; //Approximate where it hit
                	field_70159_w = field_70181_x = field_70179_y = 0D;
                	DamageItem(throwerOK, 1);
                    SetToComeBack();
    				blockIsWood = true;
    			}
            }
            boolean IsMaid = false;
        	if(throwerOK instanceof EntityPlayer)
        	{
        		String compareC = "EntityLittleMaidAvatarMP['";
        		String compare = throwerOK+"";
        		boolean Wordmatch = compare.substring(0, 26).contains(compareC) || compare.substring(0, 18).contains("EntityLittleMaid['");
        		IsMaid = Wordmatch;
        	}
            // Any other block hit on an outbound head, not yet handled by reset and with the head
            // flag false, plays METAL_CLANK, costs three points of item damage and removes the
            // head.
            if(blockIsWood == false && (reset == false && !this.getEntityData().func_74767_n("lmmlcmIsComingBack") && comeback == false))
            {
            	reset = true;
        		this.field_70170_p.func_184148_a(
                		(EntityPlayer)null, this.field_70165_t, this.field_70163_u, this.field_70161_v , 
                		ModSounds.METAL_CLANK, 
                		SoundCategory.NEUTRAL, 5.0F, 1.0F);
            	DamageItem(throwerOK, 3);
            	Retracted(throwerOK, "Wall");
            }
        }
    }
    
    /**
     * Item damage is 1 for a latch, 2 for an entity hit and 3 for a wall. Only a player's held
     * stack carrying the 'lmmlcmHookshot' tag is damaged, and once func_77952_i reaches
     * func_77958_k the stack shrinks by one. A non-player or null thrower removes the head
     * instead.
     */
    public void DamageItem(EntityLivingBase throwerOK, int damage)
    {
        if(throwerOK instanceof EntityPlayer)
        {
	        ItemStack stack = throwerOK.func_184586_b(getHand());
	        if(stack.func_190926_b() == false)
	        {
	        	Helper.checkTags(stack);
                NBTTagCompound nbt = stack.func_77978_p();
                boolean Shot = nbt.func_74767_n("lmmlcmHookshot");
                if(Shot == true)
                {
	                stack.func_77972_a(damage, throwerOK);
	            	if(stack.func_77958_k() <= stack.func_77952_i())
	         	    {
	            	    stack.func_190918_g(1);
	      	        }
                }
	        }
        }
        else
        {
        	Retracted(throwerOK, "ERROR");
        }
    }
    
    /**
     * Starts the return: writes LifeSpanTime into 'lmmlcmLifeSpan' and sets the head flag,
     * ComeBack and the thrower's flag. It locks a held item with func_174867_a(99999) and records
     * the current pitch and yaw for the update to hold. The return phase calls it again for dead
     * or non-player throwers, which rewrites the same state.
     */
    private void SetToComeBack()
    {
    	EntityLivingBase throwerOK = this.getThrower();
    	if(throwerOK == null)
    	{
    		throwerOK = GetRealThrower();
    	}
    	this.getEntityData().func_74768_a("lmmlcmLifeSpan", LifeSpanTime);
        this.getEntityData().func_74757_a("lmmlcmIsComingBack", true);
        ComeBack = true;
        if(throwerOK != null)
        {
        	throwerOK.getEntityData().func_74757_a("lmmlcmHookshot_Comeback", true);
        }
    	if(GetItem != null)
    	{
    		GetItem.getEntityData().func_74768_a("lmmlcmItemIsTaken", 1);
    		GetItem.func_174867_a(99999);
    	}
    	registeredPicth = this.field_70125_A;
    	registeredYaw = this.field_70177_z;
    }
    
    /**
     * Ends the hook. For a player thrower it clears 'lmmlcmHookshot_Grappled' so the next grapple
     * replays the hit sound, and for an EntityBoat or EntityMinecartEmpty target whose
     * func_184207_aI is false it calls func_184220_m on the thrower. It then calls func_70106_y.
     */
    public void Retracted(@Nullable EntityLivingBase throwerOK, String reason)
    {
        if(throwerOK instanceof EntityPlayer)
        {
        	if(throwerOK.getEntityData().func_74767_n("lmmlcmHookshot_Grappled"))
        	{
        		throwerOK.getEntityData().func_82580_o("lmmlcmHookshot_Grappled");
        	}
        	if(GetTarget instanceof EntityBoat || GetTarget instanceof EntityMinecartEmpty)
        	{
        		if(!GetTarget.func_184207_aI())
        		{
        			throwerOK.func_184220_m(GetTarget);
        		}
        		SetToComeBack();
        	}
        }
        this.func_70106_y();
    }
    
    /**
     * Decides whether a hit may affect entityHit. It first rescans the loaded entities: a tameable
     * entity with the maid toString prefix whose UUID string contains the thrower's UUID replaces
     * throwerOK, and its func_70902_q result becomes Masta. A true result from
     * Helper.CheckForAllyHelp, or a true Main.cfg_FriendFireLMM, allows the hit; a null thrower
     * always returns false.
     */
    protected boolean CheckForDestruction(Entity entityHit, @Nullable EntityLivingBase throwerOK)
    {
    	EntityLivingBase Maidis = null;
    	EntityLivingBase Masta = null;
    	EntityLivingBase ownerkeeper = null;
    	boolean shouldExplode = false;
    	if(throwerOK != null)
    	{
        	for(Entity TheMaid : this.field_70170_p.field_72996_f)
        	{
        		if(TheMaid instanceof EntityLivingBase)
        		{
        			Maidis = (EntityLivingBase) TheMaid;
        			boolean IsMaid = false;
        	    	String compareC = "EntityLittleMaidAvatarMP['";
        	    	String compare = TheMaid+"";
        	    	boolean Wordmatch = compare.substring(0, 26).contains(compareC) || compare.substring(0, 18).contains("EntityLittleMaid['");
        	    	IsMaid = Wordmatch;
        			if(TheMaid instanceof EntityTameable && IsMaid)
        			{
            			ownerkeeper = ((EntityTameable) TheMaid).func_70902_q();
            			if((TheMaid.func_110124_au()+"").contains(throwerOK.func_110124_au()+""))
            			{
            				throwerOK = Maidis;
            				Masta = ownerkeeper;
            			}
        			}
        		}
        	}
        	boolean Check = Helper.CheckForAllyHelp(entityHit,throwerOK,Masta,this.getThrower());
    		if(Check || Main.cfg_FriendFireLMM)
        	{
            	shouldExplode = true;
        	}
    	}
    	return shouldExplode;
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
     * Linear identity scan of AlreadyHit, the list onImpact appends to after each handled hit.
     */
    public boolean IsEntityAlreadyHit(Entity entityHit)
    {
    	boolean Ok = false;
    	if(this.AlreadyHit != null)
    	{
        	for(Entity Immune : this.AlreadyHit)
        	{
        		if(Immune == entityHit)
        		{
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
    
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
    {
    }
    
    @Override
    public void func_70014_b(NBTTagCompound compound)
    {
    	compound.func_74757_a("ComeBack", this.ComeBack);
    	compound.func_74768_a("RetractType", this.RetractType);
    	if(UUIDOwner != null)
    	{
    		if(!UUIDOwner.isEmpty())
    		{
    			compound.func_74778_a("ThrowerUUID", UUIDOwner);
    		}
    	}
    	else if(GetRealThrower() != null)
    	{
    		compound.func_74778_a("ThrowerUUID", GetRealThrower().func_110124_au().toString());
    	}
    	if(WoodCatch != null)
    	{
    		compound.func_74768_a("WoodValueX", WoodCatch.func_177958_n());
    		compound.func_74768_a("WoodValueY", WoodCatch.func_177956_o());
    		compound.func_74768_a("WoodValueZ", WoodCatch.func_177952_p());
    	}
    	compound.func_74780_a("LockValueX", LockedPosX);
    	compound.func_74780_a("LockValueY", LockedPosY);
    	compound.func_74780_a("LockValueZ", LockedPosZ);
        super.func_70014_b(compound);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound)
    {
    	this.ComeBack = compound.func_74767_n("ComeBack") ? compound.func_74767_n("ComeBack") : this.ComeBack;
    	this.RetractType = compound.func_74762_e("RetractType");
    	if(compound.func_74779_i("ThrowerUUID") != null && !compound.func_74779_i("ThrowerUUID").isEmpty())
    	{
    		this.UUIDOwner = compound.func_74779_i("ThrowerUUID");
    		boolean UUIDnotNULL = compound.func_74779_i("ThrowerUUID") != null;
    		if(UUIDnotNULL)
    		{
    			UUIDnotNULL = !compound.func_74779_i("ThrowerUUID").isEmpty();
    		}
	    	if(Caster == null)
	    	{
		        for(Entity en : this.field_70170_p.field_72996_f)
		    	{
		        	if(en instanceof EntityPlayer && en instanceof EntityLivingBase && this.thrower == null)
		        	{
	        			boolean UUIDisSame = false;
	        			if(UUIDnotNULL)
	        			{
			            	UUIDisSame = UUIDOwner.contains(en.func_110124_au().toString());
	        			}
	        			if(this.getEntityData().func_74779_i("lmmlcmOwnerByDefault").contains(en.func_110124_au().toString()) || UUIDisSame)
	        			{
			            	Caster = (EntityLivingBase) en;
	        			}
		        	}
		    	}
	    	}
    	}
    	// WoodCatch is not rebuilt here: for a nonzero mode the block coordinates go into
    	// 'lmmlcmWood*' entity data, which the return-phase update reads to rebuild WoodCatch when
    	// that block is still accepted material.
    	if(compound.func_74762_e("RetractType") != 0)
    	{
	    	int x = compound.func_74762_e("WoodValueX"); int y = compound.func_74762_e("WoodValueY"); int z = compound.func_74762_e("WoodValueZ");
	    	this.getEntityData().func_74768_a("lmmlcmWoodValueX", x); this.getEntityData().func_74768_a("lmmlcmWoodValueY", y); this.getEntityData().func_74768_a("lmmlcmWoodValueZ", z);
    	}
    	LockedPosX = compound.func_74769_h("LockValueX");
    	LockedPosY = compound.func_74769_h("LockValueY");
    	LockedPosZ = compound.func_74769_h("LockValueZ");
        super.func_70037_a(compound);
    }
}
