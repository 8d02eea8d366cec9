/*
 * Runs a hookshot head that flies in a straight line with no gravity and then returns, after
 * latching onto a block, grabbing an entity or picking up an item, or when its life span runs out.
 * The per-tick update, the impact handler and the save/load pair share one state: the ComeBack
 * flag, which is mirrored into the head's lmmlcmIsComingBack entity-data key and the thrower's
 * lmmlcmHookshot_Comeback key, plus RetractType, the locked position and the caught block. Once
 * returning, the head either homes back to the thrower (type 0), stays fixed on a latched block
 * (type 1) or rides a grabbed entity (type 2), until the thrower is close enough or stops holding
 * a fired hookshot. Wear on the held item goes through DamageItem, and Retracted removes the head
 * after clearing the thrower's grapple flag. The server sends RetractType and ComeBack to every
 * player in the thrower's dimension each tick.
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
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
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
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityHookshotHead extends EntityProjectileBase

{
   
	/**
	 * Base damage; onImpact multiplies it by the head's speed and rounds up.
	 */
	private float Bdamege;  	//Damage 
	/**
	 * Number of flying ticks before the head turns back by itself; 0 or less falls back to 30 in
	 * the tick update.
	 */
	private int LifeSpanTime; 	//How much Time does it last
	private int knockbackStrength;
	/**
	 * Caster and CasterBackup are the last two fallbacks that GetBaseThrower tries when no player
	 * is found earlier in its chain.
	 */
	private EntityLivingBase Caster; 
	private EntityLivingBase CasterBackup; 
	/**
	 * When true, onImpact skips the size check and target capture, so an entity hit only takes
	 * damage and effects.
	 */
	private boolean infinite;
	/**
	 * True selects the main hand and false the off hand; getHand uses it for both the item check
	 * and item wear.
	 */
	private boolean Hand; //What hand is it from
	/**
	 * Set on the first wall clank so a second non-latching block impact does not clank, wear the
	 * item or retract again.
	 */
	private boolean reset;

	//Internal stuff
	public  String UUIDOwner;
	/**
	 * Facing captured by SetToComeBack and written back every returning tick so the head keeps the
	 * angle it had when it turned back.
	 */
	private float registeredPicth = 0;
	private float registeredYaw = 0;
	/**
	 * Launch speed; the type-0 return homing scales from it.
	 */
	private double Speed;
	
	/**
	 * 0 means home back to the thrower, 1 means latched on a block at LockedPos, 2 means stuck on
	 * the grabbed GetTarget.
	 */
	public int RetractType;
	/**
	 * Entities already damaged by this head; compared by identity in IsEntityAlreadyHit.
	 */
	private List<Entity> AlreadyHit = new ArrayList<Entity>();
	/**
	 * Entity grabbed on impact; with RetractType 0 it is moved to the head each tick, otherwise
	 * its position feeds LockedPos.
	 */
	public EntityLivingBase GetTarget;
	/**
	 * Item picked up by the head; each tick it is placed half a block above the head's block
	 * position.
	 */
	public EntityItem GetItem;
	public boolean ComeBack;
	/**
	 * Set only on the client, when the held stack still carries the lmmlcmHookshot flag; it keeps
	 * the head from retracting when that check fails later.
	 */
	public boolean HasItem;
	/**
	 * Point the head is pinned to while RetractType is 1; saved and loaded as LockValueX/Y/Z.
	 */
	private double LockedPosX;
	private double LockedPosY;
	private double LockedPosZ;
	
	/**
	 * Block the head is latched to; it is rechecked each returning tick and dropping it turns
	 * RetractType back to 0.
	 */
	public BlockPos WoodCatch;
	/**
	 * A block counts as latchable when its material is one of these or its block is a BlockLadder;
	 * every material check in this class uses this rule.
	 */
	public static Material[] AcceptedMaterial =
		{
				Material.field_151575_d,
				Material.field_151582_l,
				Material.field_151583_m,
				Material.field_151580_n
		};
    /**
     * Leaves all hookshot fields at their defaults; func_70037_a restores the saved ones.
     */
    public EntityHookshotHead(World worldIn)

    {
        super(worldIn);
    }

  
    /**
     * Stores the launch settings and then aims using whatever the three velocity fields hold after
     * super(...), scaled to speed with imprecision as scatter.
     */
    public EntityHookshotHead(World worldIn, EntityLivingBase throwerIn, float damege, float speed, float imprecision, int LifeTime, boolean infinition, boolean hand)
    {
        super(worldIn, throwerIn);
        Caster = throwerIn;
        Bdamege = damege;
        LifeSpanTime = LifeTime;
        this.infinite = infinition;
        this.Speed = speed;
        this.Hand = hand;
        this.setThrowableHeading(this.field_70159_w, this.field_70181_x, this.field_70179_y, speed, imprecision);
    }
   
    /**
     * Maps the stored Hand flag to an EnumHand: true gives MAIN_HAND, false gives OFF_HAND.
     */
    public EnumHand getHand() {
    	EnumHand hands = EnumHand.MAIN_HAND;
    	if(!Hand)
    	{
    		hands = EnumHand.OFF_HAND;
    	}
		return hands;  	
    }
    /**
     * Client-side velocity set: the three components are stored as given, and the facing is
     * recomputed from them only when both previous angles are still 0 and the head is not
     * returning, so a returning head keeps its captured facing.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_70016_h(double x, double y, double z)
    {
        this.field_70159_w = x;
        this.field_70181_x = y;
        this.field_70179_y = z;
        
        boolean active = this.getEntityData().func_74767_n("lmmlcmIsComingBack") || this.ComeBack;
        if (this.GetRealThrower() != null)
        {
        	if(UUIDOwner == null)
        	{
        		UUIDOwner = this.GetRealThrower().func_110124_au().toString();
        	}
            // When the head's own flags are off, the thrower's lmmlcmHookshot_Comeback flag
            // decides; when they are on, the result is false.
            active = !active ? this.GetRealThrower().getEntityData().func_74767_n("lmmlcmHookshot_Comeback") : false;        	

        }
        if (this.field_70127_C == 0.0F && this.field_70126_B == 0.0F && !active)
        {
            // Horizontal length feeds the pitch; for example x=0, z=1 gives a yaw of atan2(0,1)=0
            // degrees.
            float f = MathHelper.func_76133_a(x * x + z * z);
            this.field_70177_z = (float)(MathHelper.func_181159_b(x, z) * (180D / Math.PI));
            this.field_70125_A = (float)(MathHelper.func_181159_b(y, (double)f) * (180D / Math.PI));
            this.field_70126_B = this.field_70177_z;
            this.field_70127_C = this.field_70125_A;
        }
    }
    
    /**
     * Normalises the direction, adds Gaussian scatter of 0.0075 times inaccuracy per axis, then
     * scales by velocity; e.g. (3,0,4) with velocity 2 and no inaccuracy becomes (0.6,0,0.8) and
     * then (1.2,0,1.6).
     */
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
        float f1 = MathHelper.func_76133_a(x * x + z * z);
        // Same returning test as func_70016_h; while returning only the velocity changes and the
        // facing stays fixed.
        boolean active = this.getEntityData().func_74767_n("lmmlcmIsComingBack") || this.ComeBack;
        if (this.GetRealThrower() != null)
        {
        	if(UUIDOwner == null)
        	{
        		UUIDOwner = this.GetRealThrower().func_110124_au().toString();
        	}
            active = !active ? this.GetRealThrower().getEntityData().func_74767_n("lmmlcmHookshot_Comeback") : false;        	

        }
        if(!active)
        {
	        this.field_70177_z = (float)(MathHelper.func_181159_b(x, z) * (180D / Math.PI));
	        this.field_70125_A = (float)(MathHelper.func_181159_b(y, (double)f1) * (180D / Math.PI));
	        this.field_70126_B = this.field_70177_z;
	        this.field_70127_C = this.field_70125_A;
        }
        // Restarts the base class ground counter for the new heading.
        this.ticksInGround = 0;
    }
    //Move Player To
    public void MovePlayerTo(Entity player)
    {
    	String source = "";
    	if(!field_70170_p.field_72995_K)
    	{
    		source = "SERVER";
    	}
    	else
    	{
    		source = "CLIENT";
    	}
    	// Makes the entity the caster and thrower, then calls HomingIntoTarget with the entity as
    	// mover and this head as target, the reverse of the return homing in the tick update.
    	if(player instanceof EntityLivingBase)
    	{
    		SetCasterTo((EntityLivingBase)player);
    		this.thrower= (EntityLivingBase)player;
    	}
    	Helper.HomingIntoTarget(1.5, player, this);
    }
    
    @Override
    public double GetExpandHitbox()
    {
    	// Half-size of the box built by Vec3dBegin and Vec3dEnd around the head, 0.4 blocks wide
    	// in total.
    	return 0.2D;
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
    public EntityHookshotHead(World worldIn, double x, double y, double z)
    {
        super(worldIn, x, y, z);
    }
    /**
     * Sets both caster fields so either step of GetBaseThrower's fallback finds the new caster.
     */
    public void SetCasterTo(EntityLivingBase newcast)
    {
    	Caster = newcast;
    	CasterBackup = newcast;
    }
    /**
     * Per-tick update: after the base movement it resolves the thrower, syncs state, checks for a
     * latchable block and nearby items, counts down the life span while flying, and while
     * returning runs the behaviour for its RetractType and retracts once the thrower is reached;
     * last it pins a latched or grabbing head in place.
     */
    @Override
    public void func_70071_h_()
    {
    	super.func_70071_h_();
    	
    	// Prefers getThrower when it is a player, otherwise the UUID-aware lookup in
    	// GetRealThrower.
    	EntityLivingBase throwerOK = this.getThrower();
    	if(!(throwerOK instanceof EntityPlayer))
    	{
    		throwerOK = this.GetRealThrower();
    	}
    	
    	//Sending to client
       	if(!this.field_70170_p.field_72995_K)
       	{
    		this.getEntityData().func_74768_a("lmmlcmRetractionType", this.RetractType);
    		if(throwerOK instanceof EntityPlayerMP) {
    			 	EntityPlayerMP User = ((EntityPlayerMP) throwerOK);
    	           	MinecraftServer minecraftServer = User.field_71133_b;
    	    		int dimension = User.field_71093_bK;
    	    		
        			for (EntityPlayerMP player : minecraftServer.func_184103_al().func_181057_v())
        			{
        	    		MessageApplyDATADouble msg = new MessageApplyDATADouble(this.func_145782_y(), this.RetractType, this.ComeBack);
        				if (dimension == player.field_71093_bK)
        					// Send this to the correct dimension only.
        				{
        				Helper.sendtocorrectclient(msg, player.func_145782_y(), player.field_70170_p);
        				}
        			}
    		}
    	}
		
        // The head is treated as returning if either its flag or its entity-data key says so.
        boolean comeback = this.getEntityData().func_74767_n("lmmlcmIsComingBack") || this.ComeBack;
        if((throwerOK instanceof EntityPlayer) )
        {
        	if(this.UUIDOwner == null)
        	{
        		this.UUIDOwner = throwerOK.func_110124_au().toString();
        	}
        	// For a player thrower the flags are synced both ways, so a returning state on either
        	// the head or the player switches on the other.
        	comeback = throwerOK.getEntityData().func_74767_n("lmmlcmHookshot_Comeback") || comeback;
         	if(comeback)
         	{
         		this.getEntityData().func_74757_a("lmmlcmIsComingBack", true);
         		this.ComeBack = true;
         	}
         	//Make sure both are in sync.
         	if(this.ComeBack)
         	{
         		throwerOK.getEntityData().func_74757_a("lmmlcmHookshot_Comeback", true);
         	}
         	if(this.getEntityData().func_74767_n("lmmlcmIsComingBack"))
         	{
         		throwerOK.getEntityData().func_74757_a("lmmlcmHookshot_Comeback", true);
         	}
        }
      	// Mirrors ComeBack and the entity-data key into each other for every thrower type.
      	if(this.ComeBack)
      	{
      		this.getEntityData().func_74757_a("lmmlcmIsComingBack", true);
      	}
      	if(this.getEntityData().func_74767_n("lmmlcmIsComingBack"))
      	{
      		this.ComeBack = true;
      	}
        boolean IsCorrectMaterial = false;
        // Samples the block one step toward negative x from the head's floored position; a head at
        // (10.7, 64.2, -3.5) checks (9, 64, -4).
        IBlockState SubjectBlock = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(this.field_70165_t)-1,MathHelper.func_76128_c(this.field_70163_u),MathHelper.func_76128_c(this.field_70161_v)));
        Material Subject = SubjectBlock.func_185904_a();
        for(Material materia : AcceptedMaterial) {
        	IsCorrectMaterial =  IsCorrectMaterial || (Subject == materia);
        }
        if(SubjectBlock.func_177230_c() instanceof BlockLadder)
        {
        	 IsCorrectMaterial = true;
        }
        // Latching while flying: locks the head one block toward negative x, stops it, wears the
        // item by 1 and starts the return as type 1.
        if(IsCorrectMaterial && !comeback) {
    		this.RetractType = 1;
    		this.WoodCatch = new BlockPos(MathHelper.func_76128_c(this.field_70165_t)-1,MathHelper.func_76128_c(this.field_70163_u),MathHelper.func_76128_c(this.field_70161_v));
    		 this.LockedPosX = this.field_70165_t-1;
             this.LockedPosY = this.field_70163_u;
             this.LockedPosZ = this.field_70161_v;
             this.field_70159_w = 0;
             this.field_70181_x = 0;
             this.field_70179_y = 0;
        	DamageItem(throwerOK,1);
    		SetToComeBack();
    		comeback = true;
        }
        if(this.GetTarget != null)
        {
        	// Type 0 moves the grabbed entity to the head's block position keeping its own facing;
        	// other types copy the target's position into LockedPos so the head follows it.
        	if(this.RetractType == 0) {
        		this.GetTarget.func_174828_a(this.func_180425_c(), this.GetTarget.field_70177_z,this.GetTarget.field_70125_A);
        	}
        	else
        	{
        		LockedPosX = this.GetTarget.field_70165_t;
                LockedPosY = this.GetTarget.field_70163_u;
                LockedPosZ = this.GetTarget.field_70161_v;
        	}
        }
        if(this.GetItem != null)
        {
        	
        	this.GetItem.func_174828_a(this.func_180425_c().func_177963_a(0, 0.5, 0), this.field_70177_z,this.field_70125_A);

        }
        
    	// Helper.TimedKey decides from the lmmlcmlooping counter; when it returns false the
    	// counter is set back to 14 and the loop sound plays at the player thrower's position.
    	boolean Sound = Helper.TimedKey(this, "lmmlcmlooping", 1);
        if(!Sound && throwerOK instanceof EntityPlayer)
        {
        	this.getEntityData().func_74768_a("lmmlcmlooping", 14);
        	this.field_70170_p.func_184148_a(null, throwerOK.field_70165_t, throwerOK.field_70163_u, throwerOK.field_70161_v, ModSounds.HOOKSHOT_LOOP, SoundCategory.NEUTRAL, 2.0F, 1.0F);
        }
        
        // Scans every loaded entity; the first item closer than 1 block while flying is caught and
        // the head turns back.
        for (Entity ent : this.field_70170_p.field_72996_f) {
        	if(ent instanceof EntityItem)
        	{
        		if(ent.func_70032_d(this) < 1  && !comeback && this.GetItem == null)
            	{
        			this.GetItem = (EntityItem) ent;
            		SetToComeBack();
            		comeback = true;
            	}
        	}
        }
        // Flying branch: either counts down the life span or retracts a stray head.
        if(!comeback && !this.ComeBack) {
        	boolean IsMaid = false;
        	if(throwerOK instanceof EntityPlayer)
        	{
        		// A thrower counts as a maid when its string form begins with one of the two
        		// markers.
        		IsMaid = (throwerOK+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (throwerOK+"").substring(0, 18).contains("EntityLittleMaid['"); 
        	}
        	// The countdown runs only while the lmmlcmIsComingBack key has never been written;
        	// e.g. with LifeSpanTime 0 the stored counter climbs 1..30 and the head turns back on
        	// tick 30.
        	if (!this.getEntityData().func_74764_b("lmmlcmIsComingBack")) {
      		int TimeAlive = this.LifeSpanTime > 0 ? this.LifeSpanTime: 30;
      		int time = this.getEntityData().func_74762_e("lmmlcmLifeSpan");
      			if(time < TimeAlive)
      			{
      				time = time + 1;
      	        	this.getEntityData().func_74768_a("lmmlcmLifeSpan", time);
      	        	if(time >= TimeAlive)
      	        	{
      	        		SetToComeBack();
      	        	}
      			}
      		}
      		else {
      			// Key present but both flags off: a maid thrower's head is removed at once.
      			if (this.getEntityData().func_74767_n("lmmlcmIsComingBack") == false 
      					&&  this.ComeBack == false && IsMaid) {
      				Retracted(throwerOK,"ComingBackIsMissing");
      			}
      		}
        }
        else
       	{
           	// Returning branch: the facing captured in SetToComeBack is forced back each tick.
           	this.field_70125_A= registeredPicth;
          	this.field_70177_z= registeredYaw;
          	// For a non-player thrower, or a player whose field_70128_L is set or whose health is
          	// 0 or less, the head skips return behaviour and only repeats SetToComeBack.
          	boolean shouldCheck = true;
          	if(throwerOK instanceof EntityPlayer)
          	{
          		shouldCheck = throwerOK.field_70128_L || throwerOK.func_110143_aJ() <= 0;
          	}
          	if(!shouldCheck)
          	{
        	if(this.RetractType == 0) {
        		// Homing speed grows with distance: Speed 1.5 at 10 blocks gives 1.5*2*(1+10/20) =
        		// 4.5.
        		Helper.HomingIntoTarget(Speed*2*(1+(this.func_70032_d(throwerOK)/20.0)),this,throwerOK);
        	}
        	else
        	{
        		if(this.RetractType == 1)
        		{
        			// With no caught block, for instance after loading, the block at the rounded
        			// LockedPos is checked; an accepted one becomes WoodCatch and anything else
        			// drops the head to type 0.
        			if(WoodCatch == null)
        			{
        				boolean Cancel = true;
        				boolean CorrectMaterial = false;
        	            IBlockState SubjectBlockB = this.field_70170_p.func_180495_p(new BlockPos((int) Math.round(this.LockedPosX),(int) Math.round (this.LockedPosY),(int)  Math.round(this.LockedPosZ)));
        	            Material SubjectB = SubjectBlockB.func_185904_a();
        		        for(Material materia : AcceptedMaterial) {
        		        	CorrectMaterial =  CorrectMaterial || (SubjectB == materia);
        		        }
        		        if(SubjectBlockB.func_177230_c() instanceof BlockLadder)
        		        {
        		        	 CorrectMaterial = true;
        		        }
        		        if(CorrectMaterial)
        		        {
    	            		this.WoodCatch = new BlockPos((int) Math.round(this.LockedPosX),(int) Math.round(this.LockedPosY),(int) Math.round(this.LockedPosZ));
    	            		Cancel = false;
        		        }
        		        if(Cancel)
        		        {
        		        	this.RetractType = 0;
        		        }
        			}
        			else
        			{
        				// While the caught block stays latchable the thrower's field_70143_R is
        				// zeroed each tick; once it no longer is, the head falls back to homing.
        				boolean CorrectMaterial = false;
        	            IBlockState SubjectBlockB = this.field_70170_p.func_180495_p(WoodCatch);
        	            Material SubjectB = SubjectBlockB.func_185904_a();
        		        for(Material materia : AcceptedMaterial) {
        		        	CorrectMaterial =  CorrectMaterial || (SubjectB == materia);
        		        }
        		        if(SubjectBlockB.func_177230_c() instanceof BlockLadder)
        		        {
        		        	 CorrectMaterial = true;
        		        }
        		        if(CorrectMaterial)
        		        {
        		        	 
        		        	 throwerOK.field_70143_R = 0;
        				}
        		        else
        				{
        		        	this.RetractType = 0;
        				}
        			}
        		}
        		if(this.RetractType == 2)
        		{
        			
        			// True when a target is set and either its field_70128_L is false or its
        			// health is above 0; a missing target also sends the head back to type 0.
        			boolean verification = this.GetTarget == null ? false :!this.GetTarget.field_70128_L || this.GetTarget.func_110143_aJ() > 0;
        			
        			if(!verification)
        			{
        	    		this.RetractType = 0;
        			}
        			else
        			{
	        			 // Sends the thrower's id and this head's id to each player in the
	        			 // thrower's dimension, then stops the head and zeroes the thrower's
	        			 // field_70143_R.
	        			 if(throwerOK instanceof EntityPlayerMP) {
	        					EntityPlayerMP User = ((EntityPlayerMP) throwerOK);
	        	           		MinecraftServer minecraftServer = User.field_71133_b;
	        	    			int dimension = User.field_71093_bK;
	        	        		
	        	    			for (EntityPlayerMP player : minecraftServer.func_184103_al().func_181057_v())
	        	    			{
	        	    				MessageServerActToClient msg = new MessageServerActToClient(User.func_145782_y(), this.func_145782_y());
	        	    				if (dimension == player.field_71093_bK)
	        	    					// Send this to the correct dimension only.
	        	    				{
	        	    				Helper.sendtocorrectclient(msg, player.func_145782_y(), player.field_70170_p);
	        	    				}

	        	    			}
	        			 }
		        		this.field_70159_w = 0;
		                this.field_70181_x = 0;
		                this.field_70179_y = 0;
		                throwerOK.field_70143_R = 0;
        			}
        		}
        		// Marks the thrower as retracting and records this head's UUID on it every
        		// returning tick.
        		throwerOK.getEntityData().func_74757_a("lmmlcmHookshot_Retract", true);
        		throwerOK.getEntityData().func_74778_a("lmmlcmHookHead",  this.func_110124_au().toString());
        		// Rebuilds WoodCatch from the coordinates that func_70037_a copied into entity
        		// data, keeping them only when that block is latchable.
        		int x = this.getEntityData().func_74762_e("lmmlcmWoodValueX");
        		int y = this.getEntityData().func_74762_e("lmmlcmWoodValueY");
        		int z = this.getEntityData().func_74762_e("lmmlcmWoodValueZ");
        		 BlockPos blocktest = new BlockPos(x,y,z);
        		 if(blocktest != null && this.field_70170_p != null && this.field_70170_p.func_180495_p(blocktest) != null)
        		 {
        			 	boolean CorrectMaterial = false;
                        IBlockState SubjectBlockA = this.field_70170_p.func_180495_p(blocktest);
            	        Material SubjectA = SubjectBlockA.func_185904_a();
                        for(Material materia : AcceptedMaterial) {
                        	CorrectMaterial = CorrectMaterial || (SubjectA == materia);
                        }
          	            if(SubjectBlockA.func_177230_c() instanceof BlockLadder)
        		        {
        		        	 CorrectMaterial = true;
        		        }
        		        if(CorrectMaterial)
        		        {
        		        	 WoodCatch = new BlockPos(x,y,z);
        		        }
        			 }
        		 // The hit sound plays once per grapple; Retracted clears the flag so the next
        		 // grapple plays it again.
        		 boolean Grappled = throwerOK.getEntityData().func_74767_n("lmmlcmHookshot_Grappled");
        		 if(!Grappled) {
        			 throwerOK.getEntityData().func_74757_a("lmmlcmHookshot_Grappled", true);
        			 	
        			this.field_70170_p.func_184148_a(null, this.field_70165_t, this.field_70163_u, this.field_70161_v, ModSounds.HOOKSHOT_HIT, SoundCategory.NEUTRAL, 5.0F, 1.0F);
        		 }
			}
        		
        		
        		// The hookshot counts as still fired only while the stack in the chosen hand has
        		// its lmmlcmHookshot flag set.
        		boolean retractedHookshot = false;
        		ItemStack stack = throwerOK.func_184586_b(getHand());
			 if(!stack.func_190926_b()) {
		         
      	            Helper.checkTags(stack);
		            NBTTagCompound nbt = stack.func_77978_p();
					boolean Shot = nbt.func_74767_n("lmmlcmHookshot"); 
					if(Shot) {
						retractedHookshot = true;
						if(this.field_70170_p.field_72995_K) {
							
							HasItem = true;
						}
					}

		       }
			 // A latched or grabbing head finishes within 2.5 blocks of the thrower, a homing head
			 // within 1.
			 float radius = 2.5F;
			 if(this.RetractType == 0) {
				 radius = 1;
			 }
			 
			 // A player thrower is reached when closer than radius, or whenever the held stack is
			 // no longer fired and HasItem is false; e.g. 1.8 blocks ends a type-1 pull but not a
			 // type-0 return.
			 boolean hitUser = throwerOK instanceof EntityPlayer ? throwerOK.func_70032_d(this) < radius || !retractedHookshot && !HasItem : false; 
        	// Removal happens on the server only; the grabbed entity and item are stopped so they
        	// do not keep the head's momentum.
        	if (hitUser && !this.field_70170_p.field_72995_K ) {
    	        	Retracted(throwerOK,"UserIssues");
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
        	        	// Also calls func_174867_a(0) on the carried item when it is released.
        	        	GetItem.func_174867_a(0);
    	        	}
        	}
        }
        else
       	{
        	SetToComeBack();
        }
        }
        
        
        // Runs after all other steps so a latched head stays on LockedPos and a grabbing head on
        // its target regardless of the base movement.
        if(this.RetractType != 0 && comeback)
        {
        	if(this.RetractType == 1)
        	{
        	this.field_70165_t = LockedPosX;
        	this.field_70163_u = LockedPosY;
        	this.field_70161_v = LockedPosZ;
        	}
        	if(this.RetractType == 2 && this.GetTarget != null)
        	{
        	this.field_70165_t = this.GetTarget.field_70165_t;
        	this.field_70163_u = this.GetTarget.field_70163_u;
        	this.field_70161_v = this.GetTarget.field_70161_v;
        	}
        this.field_70159_w = 0;
        this.field_70181_x = 0;
        this.field_70179_y = 0;
        }
        
        
    }
    /** Get what entity threw this entity the projectile, EVEN if it's NOT the player. **/
    @Override
    public EntityLivingBase GetBaseThrower()
    {
    	// Walks getThrower, thrower, Caster, CasterBackup; it moves on to the next only when
    	// neither of the current pair is a player, so with no player anywhere the result is
    	// CasterBackup, which may be null.
    	EntityLivingBase throwerOK = this.getThrower();
		if(!(throwerOK instanceof EntityPlayer))
		{
			throwerOK = this.thrower;
			if( !(this.thrower  instanceof EntityPlayer)  && !(this.Caster  instanceof EntityPlayer))
			{
				throwerOK = this.Caster;
				if( !(this.Caster  instanceof EntityPlayer)  && !(this.CasterBackup  instanceof EntityPlayer))
				{
					throwerOK = this.CasterBackup;
				}	
			}
		}
    	return throwerOK;
    }
    
    /** Get what entity threw this entity the projectile, and the method prefers, if possible, to get the player. **/
    @Override
    public EntityLivingBase GetRealThrower()
    {
    	
    	// Falls back to GetBaseThrower and then, if still no player, searches all loaded entities
    	// for a player whose UUID string appears in UUIDOwner or in the lmmlcmOwnerByDefault
    	// entity-data string; the first match ends the search.
    	EntityLivingBase throwerOK = this.getThrower();
    	
    	if(!(throwerOK instanceof EntityPlayer))
    	{
	    	throwerOK = this.GetBaseThrower();
    	}
		if(!(throwerOK instanceof EntityPlayer))
		{
			
	        // An empty or null UUIDOwner disables the UUIDOwner match, leaving only the
	        // lmmlcmOwnerByDefault check.
	        boolean UUIDnotNULL = UUIDOwner != null ? true:false;
	        if(UUIDnotNULL)
	        {
	        	UUIDnotNULL = !this.UUIDOwner.isEmpty();
	        }
			for(Entity en : this.field_70170_p.field_72996_f)
			{
				if(en instanceof EntityPlayer && (en instanceof EntityLivingBase) && !(throwerOK instanceof EntityPlayer))
				{
		            boolean UUIDisSame = false;
					if(UUIDnotNULL)
					{
						UUIDisSame = UUIDOwner.contains(en.func_110124_au().toString()); 
					}
		            if((this.getEntityData().func_74779_i("lmmlcmOwnerByDefault").contains(en.func_110124_au().toString()) || UUIDisSame))
					{
		            	throwerOK = (EntityLivingBase) en;
					}
				}
			}
		}
		
    	
    	return throwerOK;
    }
    
    @Override
	protected float getSpeedAdd()
    {
        // Fixed speed term of 1 for the projectile base.
        return 1.0F;
    }
    
    @Override
	protected float getGravityVelocity()
    {
        // No gravity, so the head flies in a straight line until it hits something or turns back.
        return 0.0F;
    }
    
    /** Called when the hook hits an entity or a block */
    @Override
    protected void onImpact(RayTraceResult result)
    {
    	// Resolves the thrower the same way as the tick update, so a player is preferred.
    	EntityLivingBase throwerOK = this.getThrower();
    	if(!(throwerOK instanceof EntityPlayer))
    	{
	    	throwerOK = this.GetRealThrower();
    	}
    	boolean comeback = this.getEntityData().func_74767_n("lmmlcmIsComingBack") || this.ComeBack;
        if((throwerOK instanceof EntityPlayer) )
        {
        	if(this.UUIDOwner == null)
        	{
        		this.UUIDOwner = this.GetRealThrower().func_110124_au().toString();
        	}
        	// If the head is not yet returning, the real thrower's lmmlcmHookshot_Comeback flag
        	// decides.
        	comeback = !comeback ? this.GetRealThrower().getEntityData().func_74767_n("lmmlcmHookshot_Comeback") : true;
        
        }
    		
        // Entity hits only matter while flying; a returning head passes through entities.
        if (result.field_72308_g != null)
        {
        	if(!comeback)
        	{
        		if(!(result.field_72308_g instanceof EntityItem))
        		{
        			// Each entity is processed once; it is added to AlreadyHit only after a
        			// non-Enderman hit.
        			if(!IsEntityAlreadyHit(result.field_72308_g))
        			{
	        			// CheckForDestruction decides whether the target may be hurt, from ally
	        			// rules or the friendly-fire setting.
	        			if(CheckForDestruction(result.field_72308_g,throwerOK))
	        			{
	                        result.field_72308_g.field_70172_ad = 0;
	                        
	                        double f3 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
	                        // Damage is the speed times Bdamege rounded up; speed 2 with Bdamege
	                        // 3.5 gives 7.
	                        double d0 = MathHelper.func_76143_f(f3 * Bdamege);
	
	                        DamageSource damagesource = DamageSource.func_76356_a(this, throwerOK);
	
	                        result.field_72308_g.func_70097_a(damagesource, (float) d0);
	                        
	                        // An Enderman takes the damage but gets no effects, no grab and no
	                        // return, and is not added to AlreadyHit, so the head keeps flying.
	                        if (!(result.field_72308_g instanceof EntityEnderman))
	                        {
	                            if (result.field_72308_g instanceof EntityLivingBase)
	                            {
	                                EntityLivingBase entitylivingbase = (EntityLivingBase)result.field_72308_g;
	                                // Both effects last 60 ticks at amplifier 100 with ambient and
	                                // particles off.
	                                entitylivingbase.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 60, 100,false,false));
	                                entitylivingbase.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 60, 100,false,false));
	                            }
	                            DamageItem(throwerOK, 2);
	                            if(!infinite)
	                            {	
	    	                    	// Size is compared as height times width; a thrower of 1.8 by
	    	                    	// 0.6 scores 1.08, so a target of 2.9 by 0.6 at 1.74 counts as
	    	                    	// bigger.
	    	                    	boolean IsBigger = (result.field_72308_g.field_70131_O*result.field_72308_g.field_70130_N) > (throwerOK.field_70131_O*throwerOK.field_70130_N);
		                         	if(result.field_72308_g instanceof EntityPlayer)
		                         	{
		                         		// A player target also counts as bigger when
		                         		// func_184585_cz returns true.
		                         		IsBigger = IsBigger ? true : ((EntityPlayer) result.field_72308_g).func_184585_cz();
		                         	}	
		                         	// A maid target counts as bigger while its lmmlcmSHIELDED
		                         	// value is above 0.
		                         	boolean IsMaid = (result.field_72308_g+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (result.field_72308_g+"").substring(0, 18).contains("EntityLittleMaid['");
		                         	if(IsMaid)
		                         	{
		                         		int shieldActivity = result.field_72308_g.getEntityData().func_74762_e("lmmlcmSHIELDED");
		                         		IsBigger = IsBigger ? true :  shieldActivity > 0;
		                         	}
		                         	// Shulkers are always treated as too big to pull.
		                         	if(result.field_72308_g instanceof EntityShulker)
		                         	{
		                         		IsBigger = true;
		                         	}
		                         	// Wearing HIRON_BOOTS in the armour slots cancels every bigger
		                         	// verdict, so the target is pulled instead of the thrower.
		                         	if(IsBigger && throwerOK instanceof EntityLivingBase)
		                         	{
		                         		IsBigger = Helper.CheckIfInAmmorSlot(throwerOK.func_184193_aE(), ModItems.HIRON_BOOTS) ? false : true;
		                         	}
		                         	// Too-big targets make the head stop and stay with them as
		                         	// type 2.
		                         	if(IsBigger)
		                         	{
		                         		this.RetractType = 2;
			                         	this.field_70159_w = 0;
			                            this.field_70181_x = 0;
			                            this.field_70179_y = 0;
		                         	}
		                         	if(result.field_72308_g instanceof EntityLivingBase)
		                         	{
		                         		boolean UserMaid = (throwerOK+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (throwerOK+"").substring(0, 18).contains("EntityLittleMaid['");
		                         		// A maid thrower hitting a creeper removes the head
		                         		// instead of grabbing it.
		                         		if(UserMaid && result.field_72308_g instanceof EntityCreeper)
		                         		{
		                         			Retracted(throwerOK,"creeperException");
		                         		}
		                         		else
		                         		{
			    							this.GetTarget = (EntityLivingBase) result.field_72308_g;
			                         	}
		                         	}
		                         		

	                            }

	                            // Any non-Enderman hit that passes CheckForDestruction starts the
	                            // return, whether or not a target was grabbed.
	                            SetToComeBack();
	                            this.AlreadyHit.add(result.field_72308_g);
	                        }
	        			}
        			}
        		}
        		else
        		{
        			// Only the first item is taken; later item impacts are ignored.
        			if(this.GetItem == null)
        			{
        			this.GetItem = (EntityItem) result.field_72308_g;
            		SetToComeBack();
        			}
        		}
        	}
        }
        else
        {
        	// Any result without an entity reaches here, including non-BLOCK types, and only BLOCK
        	// results can latch.
        	boolean blockIsWood = false;
        	if(result.field_72313_a == RayTraceResult.Type.BLOCK)
        	{
        	  	if(!comeback)
              	{
	        		boolean CorrectMaterial = false;
	                IBlockState SubjectBlock = this.field_70170_p.func_180495_p(result.func_178782_a());
	                Material Subject = SubjectBlock.func_185904_a();
	                for(Material materia : AcceptedMaterial) {
	                	CorrectMaterial =  CorrectMaterial || (Subject == materia);
	                }
	                if(SubjectBlock.func_177230_c() instanceof BlockLadder)
	                {
	                	 CorrectMaterial = true;
	                }
			        if(CorrectMaterial)
			        {
	            		this.RetractType = 1;
	            		this.WoodCatch = result.func_178782_a();
	            		 // Locks the head half a velocity step beyond its position; x 10.0 with a
	            		 // velocity of 1.2 gives 10.6.
	            		 this.LockedPosX = this.field_70165_t+this.field_70159_w/2;
	                     this.LockedPosY = this.field_70163_u+this.field_70181_x/2;
	                     this.LockedPosZ = this.field_70161_v+this.field_70179_y/2;
	                     this.field_70159_w = 0;
	                     this.field_70181_x = 0;
	                     this.field_70179_y = 0;
	            		DamageItem(throwerOK,1);
	            		SetToComeBack();
	            		blockIsWood = true;
	            	}	
              	}
        	}
        	if(throwerOK instanceof EntityPlayer)
        	{
        		boolean CanAffectBlock = (throwerOK+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (throwerOK+"").substring(0, 18).contains("EntityLittleMaid['");
        	}
        		// Non-latching impacts while flying clank once, wear the item by 3 and remove the
        		// head.
        		if(!blockIsWood) {
        			if(!reset) {
        			if(!this.getEntityData().func_74767_n("lmmlcmIsComingBack") && !comeback) {
        				
        	    		reset = true;

        				this.field_70170_p.func_184148_a( null, this.field_70165_t, this.field_70163_u, this.field_70161_v,ModSounds.METAL_CLANK, SoundCategory.NEUTRAL, 5.0F, 1.0F);
        				
        				DamageItem(throwerOK,3);
        				Retracted(throwerOK,"Wall");
        			}
        		}
        			}
        	}
    	}
    
    public void DamageItem(EntityLivingBase  throwerOK,int damage)
	{
		// Only a player thrower has an item worn; any other thrower makes the head remove itself.
		if(throwerOK instanceof EntityPlayer )
		{
			ItemStack stack = throwerOK.func_184586_b(getHand());
      		if(!stack.func_190926_b()) 
      		{   		            
                    Helper.checkTags(stack);
                    NBTTagCompound nbt = stack.func_77978_p();
        			// Only a stack whose lmmlcmHookshot flag is set is worn.
        			boolean Shot = nbt.func_74767_n("lmmlcmHookshot"); 
        			if(Shot)
        			{
        				stack.func_77972_a(damage, throwerOK);
            			
            	    	// When accumulated damage reaches or passes the maximum, one item is taken
            	    	// from the stack.
            	    	if(stack.func_77958_k() <= stack.func_77952_i()) {
            	    		stack.func_190918_g(1);
            	    	}
        			}
      		}
			
		}
		else
		{
			Retracted(throwerOK,"ERROR");
		}
	}
	/**
	 * Switches the head into returning mode on both the head and its thrower, marks the life span
	 * as used up and captures the current facing for the return flight.
	 */
	private void SetToComeBack()
	{
		EntityLivingBase throwerOK = this.getThrower();
		// Unlike the other lookups, the UUID-aware fallback is used only when getThrower is null.
		if(throwerOK == null)
		{
	    	throwerOK = this.GetRealThrower();
		}
    	// Writing the full life span keeps the flying countdown from restarting.
    	this.getEntityData().func_74768_a("lmmlcmLifeSpan", this.LifeSpanTime);
    	this.getEntityData().func_74757_a("lmmlcmIsComingBack", true);
    	this.ComeBack = true;
    	if(throwerOK != null)
    	{ 
    	 
    		throwerOK.getEntityData().func_74757_a("lmmlcmHookshot_Comeback", true);
    	}
       	this.registeredPicth = this.field_70125_A;
      	this.registeredYaw = this.field_70177_z;
	}
    
	/**
	 * Clears the player thrower's grapple flag so the next grapple replays the hit sound, then
	 * calls func_70106_y on this head.
	 */
	public void Retracted(@Nullable EntityLivingBase throwerOK,String reason)
	{
		if(throwerOK instanceof EntityPlayer)
		{
	        if(throwerOK.getEntityData().func_74767_n("lmmlcmHookshot_Grappled"))
	        {
	        	throwerOK.getEntityData().func_82580_o("lmmlcmHookshot_Grappled");

	        }
		}
		
    	func_70106_y();
	}
    /**
     * Returns true when the hit entity may be damaged; it is always false without a thrower.
     */
    protected boolean CheckForDestruction(Entity entityHit, @Nullable EntityLivingBase throwerOK)
    {
    	EntityLivingBase Masta = null;
    	boolean shouldExplode = false;
        if(throwerOK != null)
        {
        // If the thrower is itself a tameable maid, matched by UUID string among loaded entities,
        // its owner from func_70902_q becomes Masta for the ally check.
        for(Entity TheMaid: this.field_70170_p.field_72996_f)
		 {
        	if(TheMaid instanceof EntityLivingBase)
        	{
        		EntityLivingBase Maidis = (EntityLivingBase) TheMaid;
        		boolean IsMaid = (TheMaid+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (TheMaid+"").substring(0, 18).contains("EntityLittleMaid['"); 
		 		if((TheMaid instanceof EntityTameable) && IsMaid)
		 	{
		 		EntityLivingBase ownerkeeper = null;
		 		ownerkeeper = ((EntityTameable) TheMaid).func_70902_q(); 
		 		if((TheMaid.func_110124_au() + "").contains(throwerOK.func_110124_au()+""))
		 		{
		 			throwerOK = Maidis;
		 			Masta = ownerkeeper;
		 		}
		 	}
        	}
		 }
        // EntityLiving targets go through Helper.CheckForAllyHelp; the Main.cfg_FriendFireLMM
        // setting makes any hit count.
        if ((entityHit instanceof EntityLiving && Helper.CheckForAllyHelp((EntityLiving)entityHit, throwerOK, Masta, this.getThrower())) || Main.cfg_FriendFireLMM)
	    {
	             shouldExplode = true;
	    }
        }
        return shouldExplode;
    }
    public void setDamage(float damageIn)
    {
    	Bdamege = damageIn;
    }

    public float getDamage()
    {
        return Bdamege;
    }
    /** Get if this entity is already hit */
    public boolean IsEntityAlreadyHit(Entity entityHit)
    {
        // Identity comparison: a different entity instance with the same UUID is not treated as
        // hit.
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
    /**
     * Sets the knockback strength.
     */
    public void setKnockbackStrength(int knockbackStrengthIn)
    {
    	knockbackStrength = knockbackStrengthIn;
    }
    @Override
    public void func_70014_b(NBTTagCompound compound) {
    	// Saves the return state, owner UUID, caught block and locked point before the base class
    	// data.
    	compound.func_74757_a("ComeBack", ComeBack);
    	compound.func_74768_a("RetractType", RetractType);

        // An empty UUIDOwner writes no UUID; a null one falls back to the real thrower's UUID if
        // there is one.
        if(UUIDOwner != null)
        {
        	if(!UUIDOwner.isEmpty())
        	{
        		compound.func_74778_a("ThrowerUUID", UUIDOwner);
        	}
        }
        else
        {
        	if(this.GetRealThrower() != null)
            {
            	compound.func_74778_a("ThrowerUUID", this.GetRealThrower().func_110124_au().toString());
            }
        }


    	// Caught block coordinates are written only when a block is caught.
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
    public void func_70037_a(NBTTagCompound compound) {
    	  
    	// A saved false never clears a ComeBack that is already on.
    	ComeBack = compound.func_74767_n("ComeBack") ? compound.func_74767_n("ComeBack"):ComeBack; 
    	RetractType = compound.func_74762_e("RetractType"); 

        boolean UUIDnotNULL;
        if(compound.func_74779_i("ThrowerUUID") != null && !compound.func_74779_i("ThrowerUUID").isEmpty())
        {
        	UUIDOwner = compound.func_74779_i("ThrowerUUID");
         	UUIDnotNULL = compound.func_74779_i("ThrowerUUID") != null ? true:false;
	        if(UUIDnotNULL)
	        {
	        	UUIDnotNULL = !compound.func_74779_i("ThrowerUUID").isEmpty();
	        } 
	    	// Re-links Caster to a loaded player whose UUID appears in the saved owner string or
	    	// lmmlcmOwnerByDefault, only while thrower is null.
	    	if(this.Caster == null)
	    	{
		    	 for(Entity en : this.field_70170_p.field_72996_f)
		    	 {
		     		if(en instanceof EntityPlayer && (en instanceof EntityLivingBase) && thrower == null)
		     		{
		     			boolean UUIDisSame = false;
		     			if(UUIDnotNULL)
		     			{
		     				UUIDisSame = UUIDOwner.contains(en.func_110124_au().toString()); 
		     			}
		     			if(this.getEntityData().func_74779_i("lmmlcmOwnerByDefault").contains(en.func_110124_au().toString()) || UUIDisSame)
		     			{
		     				this.Caster = (EntityLivingBase) en;
		     			}
		     		}
		     	}
	    	}
        }
        // For a non-zero RetractType the caught block coordinates are moved into entity data,
        // where the returning tick rebuilds WoodCatch from them.
        if(compound.func_74762_e("RetractType") != 0)
        {
        	int x = compound.func_74762_e("WoodValueX");	
         	int y = compound.func_74762_e("WoodValueY");
         	int z = compound.func_74762_e("WoodValueZ");
         	this.getEntityData().func_74768_a("lmmlcmWoodValueX", x);
         	this.getEntityData().func_74768_a("lmmlcmWoodValueY", y);
         	this.getEntityData().func_74768_a("lmmlcmWoodValueZ", z);
        }
    	 LockedPosX = compound.func_74769_h("LockValueX");	
         LockedPosY = compound.func_74769_h("LockValueY");
         LockedPosZ = compound.func_74769_h("LockValueZ");
        super.func_70037_a(compound);
    }

    // Does nothing; the heading is set through setThrowableHeading.
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy)
    {
    }

}
