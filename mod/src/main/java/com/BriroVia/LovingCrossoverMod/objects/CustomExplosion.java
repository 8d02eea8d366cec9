/*
 * Runs a configurable explosion in two calls. ExplosionPartA casts rays from the centre to collect
 * breakable block positions, when block breaking and the "mobGriefing" rule allow it. It then
 * damages, ignites, freezes and pushes entities inside a box reaching twice the size, with a chain
 * of owner, team, config and exclusion checks deciding who is hit. ExplosionPartB plays a sound
 * chosen by the tool entity's type, spawns particles chosen by size, tool and the element string,
 * breaks the collected blocks and may place fire on them. affectedBlockPositions is shared, so
 * PartA must run before PartB for its blocks to be broken, and player pushes collect in
 * playerKnockbackMap for callers to read.
 */
package com.BriroVia.LovingCrossoverMod.objects;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModPotions;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityAlphArrow;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityFireballCast;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityGrenadeAmmo;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityMissile;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityRocket;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityShadowBall;
import com.BriroVia.LovingCrossoverMod.util.Helper;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentProtection;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class CustomExplosion
{
    /**
     * Behaviour switches fixed at construction: doKnockback adds velocity in PartA, causesFire
     * lets PartB place fire, and particlesActive gates every particle spawn in PartB.
     */
    private final boolean doKnockback;
	private final boolean causesFire;
	private final boolean particlesActive;
	/**
	 * When set, FriendlyFirePossible opens the friendly-fire part of the PartA filter (together
	 * with Main.cfg_FriendFireLMM) and picks the explosion or ExplosiveMagic damage source over
	 * the one built from the exploder or tool.
	 */
	private final boolean FriendlyFirePossible;
	/**
	 * Gates both the ray pass in PartA and the breaking loop in PartB.
	 */
	private final boolean DoesBreakBlocks;
	/**
	 * When true, any living entity in range passes the friendly-fire part of the damage filter in
	 * PartA, whatever its owner or team.
	 */
	private final boolean HurtSelfIdiot;
	/**
	 * Used only for the one-in-three fire placement in PartB; ray strengths draw from the world's
	 * own random instead.
	 */
	private final Random random = new Random();
	private final World world;
	private final double x;
	private final double y;
	private final double z;
	/**
	 * Damage at full strength: every hit deals damage times d10, where d10 falls from 1 toward 0
	 * with distance and cover.
	 */
	private final float damage;
	/**
	 * The attacker used for block resistance hooks, owner checks, distances and damage
	 * attribution; for a maid the constructor may replace it with Helper.TheOGMaid's result.
	 */
	private final Entity exploder;
	/**
	 * The entity that carried the blast; it is passed to the entity search in PartA and decides
	 * sounds, particles and fire rules.
	 */
	private final Entity explosionTool;
	private final float size;
	/**
	 * Filled by the constructor that takes affectedPositions and by each PartA call, then read by
	 * PartB; as a list it keeps duplicates if PartA runs twice.
	 */
	private final List<BlockPos> affectedBlockPositions = Lists.<BlockPos>newArrayList();
	/**
	 * Pushes for players, keyed by player and holding the offset scaled by the unreduced d10; a
	 * later hit on the same player replaces the earlier vector.
	 */
	private final Map<EntityPlayer, Vec3d> playerKnockbackMap = Maps.<EntityPlayer, Vec3d>newHashMap();
	private final Vec3d position;
	/**
	 * Entities listed here, matched by reference, are skipped by the living-entity damage branch
	 * of PartA; null means no exclusions.
	 */
	private Entity[] InnafectedBythisExplosion;
	
	/** Simple Explosion with knockback and particles, without fire **/
	@SideOnly(Side.CLIENT)
    public CustomExplosion(World worldIn, Entity entityToolIn, Entity entityIn, double x, double y, double z, float size, float damage
    		, boolean IsFriendlyFirePossible,boolean CanBreakBlocks,boolean HurtSelf,List<BlockPos> affectedPositions ,Entity[] targets)
    {
        // Delegates with knockback and particles on and fire off; the entity arguments are swapped
        // here and swapped again by the next constructor, so entityIn ends up as the exploder and
        // entityToolIn as the tool.
        this(worldIn,entityToolIn, entityIn , x,y,z, size,damage, true, false,true,IsFriendlyFirePossible,CanBreakBlocks,HurtSelf,affectedPositions,targets);
        
    }
	
    /** Complex Explosion with Attributes **/
    @SideOnly(Side.CLIENT)
    public CustomExplosion(World worldIn,Entity entityIn, Entity entityToolIn, double x, double y, double z, float size, float damage, boolean Knockback, boolean causesFire, boolean ParticlesON, boolean IsFriendlyFirePossible,boolean CanBreakBlocks,boolean HurtSelf, List<BlockPos> affectedPositions,Entity[] targets)
    {
        // Hands its own entityToolIn to the base constructor's exploder slot and its entityIn to
        // the tool slot, then preloads the given positions so PartB can break or ignite them
        // without PartA's ray pass.
        this(worldIn,entityToolIn, entityIn , x,y,z, size,damage, Knockback, causesFire,ParticlesON,IsFriendlyFirePossible,CanBreakBlocks,HurtSelf,targets);
        this.affectedBlockPositions.addAll(affectedPositions);
    }
    
    /**
     * Creates a new empty explosion
     */
    public CustomExplosion(World worldIn, Entity entityIn, Entity entityToolIn, double x, double y, double z, float size, float damage, boolean Knockback, boolean flaming, boolean ParticlesON, boolean IsFriendlyFirePossible,boolean CanBreakBlocks,boolean HurtSelf,@Nullable Entity[] targets)
    {
    	this.world = worldIn;
        
    	// Maids are recognised by the start of the entity's toString, the first 26 characters for
    	// the avatar form or the first 18 for the plain form; a non-null Helper.TheOGMaid result
    	// then replaces the exploder, so PartA's owner lookups start from that entity.
    	if(entityIn!=null){
    		boolean IsMaid = (!((entityIn+"").substring(0,26).contains("EntityLittleMaidAvatarMP['")) && !((entityIn+"").substring(0,18).contains("EntityLittleMaid['")))?false:true;
        	if(IsMaid){entityIn = Helper.TheOGMaid(entityIn)!=null?Helper.TheOGMaid(entityIn):entityIn;}
    	}
        this.exploder = entityIn;
        this.explosionTool = entityToolIn;
        this.FriendlyFirePossible = IsFriendlyFirePossible;
        this.size = size;
        this.x = x;
        this.y = y;
        this.z = z;
        this.damage=damage;
        this.doKnockback = Knockback;
        this.causesFire = flaming;
        this.particlesActive = ParticlesON;
        this.DoesBreakBlocks = CanBreakBlocks;
        this.HurtSelfIdiot  = HurtSelf;
        // Fixed snapshot of the centre, returned by getPosition.
        this.position = new Vec3d(x, y, z);
        this.InnafectedBythisExplosion=targets;
    }

    /**
     * Does the first part of the explosion (collects the affected blocks and damages entities)
     */
   
    public void ExplosionPartA(String element)
    {
        // Collects positions from all rays without duplicates before they are appended to
        // affectedBlockPositions.
        Set<BlockPos> set = Sets.<BlockPos>newHashSet();
        // A vanilla Explosion used here only as a context object for resistance hooks and damage
        // sources; this code does not run its own explode steps.
        Explosion explosion = new net.minecraft.world.Explosion(world, exploder, x, y, z, size, false, true);
        
        // Without block breaking or when the "mobGriefing" rule check fails, no blocks are
        // gathered, but entities are still hit below.
        if(DoesBreakBlocks && this.world.func_82736_K().func_82766_b("mobGriefing"))
        {
            // Walks a 16x16x16 grid but keeps only points on its outer shell, where some index is
            // 0 or 15, giving 4096 - 2744 = 1352 rays.
            for (int j = 0; j < 16; ++j)
            {
                for (int k = 0; k < 16; ++k)
                {
                    for (int l = 0; l < 16; ++l)
                    {
                        if (j == 0 || j == 15 || k == 0 || k == 15 || l == 0 || l == 15)
                        {
                            // Maps each index 0..15 onto -1..1 and normalises; the corner j=k=l=0
                            // gives (-1,-1,-1), length about 1.732, so a direction of about
                            // (-0.577, -0.577, -0.577).
                            double d0 = (double)((float)j / 15.0F * 2.0F - 1.0F);
                            double d1 = (double)((float)k / 15.0F * 2.0F - 1.0F);
                            double d2 = (double)((float)l / 15.0F * 2.0F - 1.0F);
                            double d3 = Math.sqrt(d0 * d0 + d1 * d1 + d2 * d2);
                            d0 = d0 / d3;
                            d1 = d1 / d3;
                            d2 = d2 / d3;
                            // Each ray starts with 0.7 to 1.3 times size; for size 4 that is 2.8
                            // to 5.2.
                            float f = size * (0.7F + this.world.field_73012_v.nextFloat() * 0.6F);
                            double d4 = this.x;
                            double d6 = this.y;
                            double d8 = this.z;

                            // Steps 0.3 blocks and loses 0.225 strength per loop, so a ray of
                            // strength 5.2 through open space runs about 23 steps, near 7 blocks.
                            for (float f1 = 0.3F; f > 0.0F; f -= 0.22500001F)
                            {
                                BlockPos blockpos = new BlockPos(d4, d6, d8);
                                IBlockState iblockstate = this.world.func_180495_p(blockpos);

                                // Any block whose material is not Material.field_151579_a costs
                                // (resistance + 0.3) * 0.3 strength; resistance comes from the
                                // exploder's hook when there is an exploder, else from the block.
                                if (iblockstate.func_185904_a() != Material.field_151579_a)
                                {
                                    float f2 = exploder != null ? exploder.func_180428_a(explosion, this.world, blockpos, iblockstate) : iblockstate.func_177230_c().getExplosionResistance(this.world, blockpos, (Entity)null, explosion);
                                    f -= (f2 + 0.3F) * 0.3F;
                                }
                                // A position is kept only while strength stays positive and, with
                                // an exploder, its hook agrees.
                                if (f > 0.0F && (this.exploder == null || this.exploder.func_174816_a(explosion, this.world, blockpos, iblockstate, f))){
                                	
                                    set.add(blockpos);
                                }
                                d4 += d0 * 0.30000001192092896D;
                                d6 += d1 * 0.30000001192092896D;
                                d8 += d2 * 0.30000001192092896D;
                            }
                        }
                    }
                }
            }
        }
        
        
        this.affectedBlockPositions.addAll(set);
        // f3 is twice the size; it serves as the search reach and as the divisor that scales
        // Helper.ExplosionDMGCalculation into the 0..1 range tested below.
        float f3 = this.size * 2.0F;
        // The box reaches f3 + 1 past the centre on each axis, floored: size 3 at x = 10.5 gives
        // f3 = 6, minX = 3 and maxX = 17.
        int minX = MathHelper.func_76128_c(this.x - (double)f3 - 1.0D);
        int maxX = MathHelper.func_76128_c(this.x + (double)f3 + 1.0D);
        int minY = MathHelper.func_76128_c(this.y - (double)f3 - 1.0D);
        int maxY = MathHelper.func_76128_c(this.y + (double)f3 + 1.0D);
        int minZ = MathHelper.func_76128_c(this.z - (double)f3 - 1.0D);
        int maxZ = MathHelper.func_76128_c(this.z + (double)f3 + 1.0D);
        List<Entity> list = this.world.func_72839_b(this.explosionTool, new AxisAlignedBB((double)minX, (double)minY, (double)minZ, (double)maxX, (double)maxY, (double)maxZ));
        Vec3d vec3d = new Vec3d(this.x, this.y, this.z);
        
        
        
        // Each entity is judged on its own; the flags worked out below all feed the single filter
        // that gates living-entity damage.
        for (int k2 = 0; k2 < list.size(); ++k2)
        {                                                                            
            Entity entity = list.get(k2);            
            // players and maids are spared unless PvP mode is on; villagers always count here
            boolean NotAffect = 
            ( ((entity+"").substring(0,26).contains("EntityLittleMaidAvatarMP['")) || ((entity+"").substring(0,16).contains("EntityPlayerMP['")) || ((entity+"").substring(0,18).contains("EntityLittleMaid['")) ) && !Main.cfg_PVPMODE || (entity instanceof EntityVillager);
           	
            // Set only when the exploder is a maid per Helper.IsEntityMaid and Helper.TheOGMaid
            // returns a tameable; Masta is then that maid's func_70902_q() result and may still be
            // null.
            EntityLivingBase Masta = null;
            EntityLivingBase MaidLiving = null;
            if(exploder != null) {
            	boolean UserisMaid = Helper.IsEntityMaid(exploder);
            if(UserisMaid) {
            	EntityLivingBase TheMaid = Helper.TheOGMaid(exploder);
            	if(TheMaid instanceof EntityTameable) {
            		EntityLivingBase ownerkeeper = null;
                	ownerkeeper = ((EntityTameable)TheMaid).func_70902_q();
                	MaidLiving = TheMaid;
                    Masta = ownerkeeper;
            	}
            	
            }}
            
            // The target's own func_70902_q() result when it is tameable; the owner alternative of
            // the filter compares it with Masta.
            EntityLivingBase TargetOwner = null;
            if(entity instanceof EntityTameable) {
            	 TargetOwner = ((EntityTameable)entity).func_70902_q();
            }
            
            Boolean TargetIsHostile = false;
            if(entity instanceof EntityLiving) {
        	EntityLiving ent = (EntityLiving) entity;
        	 EntityLivingBase checkothermasta = null;
        	 boolean isSameTeam = false;
        	 // checkothermasta is the func_70902_q() of whatever ent.func_70638_az() returns when
        	 // that is tameable; isSameTeam needs that entity to pass func_184191_r with the
        	 // target and to have a non-null func_96124_cp().
        	 if(ent.func_70638_az()!=null){
        	 if(ent.func_70638_az() instanceof EntityTameable){
        		 checkothermasta = ((EntityTameable)ent.func_70638_az()).func_70902_q();
        	 }
        	 if(ent.func_70638_az().func_184191_r(entity) && ent.func_70638_az().func_96124_cp()!=null ) {
        		 
        		 isSameTeam = true;
        	 }
        	 }
        	
        	
        	 // True when the maid's own func_70638_az() is exactly this entity.
        	 boolean MaidTarget = false;
        	if(MaidLiving instanceof EntityLiving){
        	EntityLivingBase MaidsLivingEnemy = ((EntityLiving)MaidLiving).func_70638_az();
        	if(MaidsLivingEnemy!=null && MaidsLivingEnemy==ent) {MaidTarget = true;}
        	}
        	
        	
        	 // True when checkothermasta equals the maid's owner or the exploder, each required to
        	 // be non-null.
        	 boolean FellowMaid = ((checkothermasta==Masta && Masta!=null) || (checkothermasta==exploder && exploder!=null));
        	 // The target counts as an enemy if its func_70638_az() or func_70643_av() is the
        	 // exploder, its func_70638_az() is the owner, or any of the three flags above is set.
        	 boolean MaidEnemy =
        	 ( (ent.func_70638_az()==exploder || ent.func_70643_av()==exploder || (ent.func_70638_az() ==Masta && Masta!=null ) ) 
        			||  FellowMaid || MaidTarget || isSameTeam );
        	 boolean TargetIsMaid = (((ent+"").substring(0,26).contains("EntityLittleMaidAvatarMP['")) || ((ent+"").substring(0,18).contains("EntityLittleMaid['")) );
        	
        	 // Maid targets only become hostile in PvP mode.
        	 if(MaidEnemy && ((!TargetIsMaid) || Main.cfg_PVPMODE)) {TargetIsHostile=true;}
        	}
            
            if(!TargetIsHostile) {
            	// Players not yet hostile become so when the maid's custom entity data holds a
            	// positive integer under "NEWENEMY." followed by the player's func_110124_au()
            	// value.
            	if((((entity+"").substring(0,16).contains("EntityPlayerMP['")) || ((entity+"").substring(0,16).contains("EntityPlayerSP['"))) && MaidLiving!=null ) {
            		TargetIsHostile = (MaidLiving.getEntityData().func_74762_e("NEWENEMY."+entity.func_110124_au())>0);
            		
            		}}
            
            //Blacklist
            boolean NO = false;
            // Matches when the class string contains any entry; blacklisted entities skip the
            // owner lookup, so samemasta stays false for them.
            for (String Unauthorized : Main.cfg_GatheringWandBlackList) {
            	if(entity.getClass().toString().contains(Unauthorized)) {NO=true;}
            }

            boolean samemasta = false;
            if(!NO) {//only when not in the blacklist
    		// Finds the owner by turning the entity's NBT into text, splitting on commas and
    		// taking what follows the first colon of a token containing "OwnerUUID"; the last
    		// matching token wins, and a token like OwnerUUID:"abc" yields "abc" with its quotes,
    		// which the contains test tolerates.
    		NBTTagCompound nbttagcompound = entity.func_189511_e(new NBTTagCompound());
			String EntData = nbttagcompound.toString();
			String[] MaidData = EntData.split(",");
	    	String MaidOwner ="";
	    	for(int k = 0 ; k < MaidData.length ; k++) {
	    		if(MaidData[k].contains("OwnerUUID")) {
	    			String[] MaidLVL = MaidData[k].split(":");
	    			MaidOwner = MaidLVL[1];
	    		}
	    	}

		
    	
    	// True only when an owner string was found and it contains the text of the maid owner's
    	// func_110124_au().
    	if(MaidOwner.isEmpty()) {samemasta=false;}
    	else if(Masta!=null && (MaidOwner.contains(Masta.func_110124_au().toString()))) {
    		samemasta=true;
    	}
            }

    	
    	boolean sameteam = false;
     	// False whenever there is no exploder.
     	if(exploder!=null) {sameteam = exploder.func_184191_r(entity);}
    	
            //IF ITS NOT A LIVING BODY
    	if (!(entity instanceof EntityLivingBase))
    	{
        double d12 = Helper.ExplosionDMGCalculation(entity, x, y, z) / (double)f3;//f3=double size of explosion
        if(d12<=1D)//only Works if explosion isn't out of scale
        {
        	double d5 = entity.field_70165_t - this.x;
            double d7 = entity.field_70163_u + (double)entity.func_70047_e() - this.y;
            double d9 = entity.field_70161_v - this.z;
            double d13 = (double)MathHelper.func_76133_a(d5 * d5 + d7 * d7 + d9 * d9);
            
            // Skips an entity whose eye point lies exactly at the centre.
            if (d13 != 0.0D){//in range of sphere of explosion
            	
                double d14 = (double)this.world.func_72842_a(vec3d, entity.func_174813_aQ());
                // With damage 10, d12 = 0.25 and exposure 0.8, d10 = 0.75 * 0.8 = 0.6 and the hit
                // is 6.0; at d12 = 1, the edge of range, it falls to 0.
                double d10 = (1.0D - d12) * d14;
                double d10max = (1.0D) * d14;
                
                
                int InflinctedDamage = (int)((d10 * d10 + d10) / 2.0D * 7.0D * (double)f3 + 1.0D);//7=reference size
                
                float InflinctedRatio = (this.damage*(float)d10);
                	
                entity.func_70097_a(DamageSource.func_94539_a(explosion), InflinctedRatio);
                
            }
        }
    	}
        	
      boolean IsNotDamaged = false;

      if(InnafectedBythisExplosion!=null) {
      // Reference comparison, so an equal but distinct entity object is not excluded.
      for(Entity enlisted : InnafectedBythisExplosion){if(enlisted==entity){IsNotDamaged=true;}}
      }
      
      
        // The first group passes when the target is hostile, when HurtSelfIdiot is set, or when
        // Main.cfg_FriendFireLMM and FriendlyFirePossible are both true; the NotAffect, owner and
        // team tests sit inside an alternative that already needs those two flags. The last test
        // spares entities whose func_180427_aV() is true from elements containing "Explosion".
        if( //Filtering Friendly Fire
                ( 
                (!NotAffect && (TargetOwner==null || TargetOwner!=Masta) && !samemasta && !sameteam && Main.cfg_FriendFireLMM && FriendlyFirePossible) ||
                TargetIsHostile || HurtSelfIdiot || (Main.cfg_FriendFireLMM && FriendlyFirePossible)) 
                &&  (entity instanceof EntityLivingBase) //only living entities
                && ( !Main.cfg_NoHarmVillager || !(entity instanceof EntityVillager) ) //villagers are spared when the config says so
                && !IsNotDamaged  //and is not excluded from this explosion
                && (!entity.func_180427_aV() || !element.contains("Explosion"))
            )
        {
        	
        	EntityLivingBase ent = (EntityLivingBase) entity;
            double d12 = Helper.ExplosionDMGCalculation(ent, x, y, z) / (double)f3;//f3=double size of explosion
            if(d12<=1D)//if in range of the damage
            {
                double d5 = ent.field_70165_t - this.x;
                double d7 = ent.field_70163_u + (double)ent.func_70047_e() - this.y;
                double d9 = ent.field_70161_v - this.z;
                double d13 = (double)MathHelper.func_76133_a(d5 * d5 + d7 * d7 + d9 * d9);
               
                if (d13 != 0.0D)
                {
                    double d14 = (double)this.world.func_72842_a(vec3d, ent.func_174813_aQ());//exposure to the explosion
                    double d10 = (1.0D - d12) * d14;
                    
                    // With d10 = 0.5 and f3 = 4 this is (0.25 + 0.5) / 2 * 7 * 4 + 1 = 11.5,
                    // truncated to 11; it feeds only the AlphArrow burn time below.
                    int InflinctedDamage = (int)((d10 * d10 + d10) / 2.0D * 7.0D * (double)f3 + 1.0D);//7=reference size
                    float InflinctedRatio = (this.damage*(float)d10);
                    
                    //element effects when a tool caused the explosion
                    if(explosionTool != null) {
                    	if(element.contains("fire")) {
                    		int fireTem = 0;//fire duration
                    		// For AlphArrow the burn time equals InflinctedDamage after the
                    		// doubling, so the 11 above is capped to 10.
                    		if(explosionTool instanceof EntityAlphArrow) {
                    			
                    			if(ent.func_70027_ad()) {InflinctedDamage*=2;InflinctedRatio *=2;}//burning targets take double damage
                    			fireTem = (InflinctedDamage>10)?10:InflinctedDamage;//capped at 10
                    			
                    		}else {
                    			// Other tools take 5 minus the rounded distance, from the exploder
                    			// for "protect" and from the tool for "Explosion"; when both words
                    			// appear the tool distance wins, and any result below 2, including
                    			// no match, becomes 2, so distance 1.4 gives 4.
                    			if(element.contains("protect")) {
                    				fireTem = (5-Math.round(ent.func_70032_d(exploder)));//closer targets burn longer
                    				
                    			}
                    			if(element.contains("Explosion")) {
                    				 fireTem = (5-Math.round(ent.func_70032_d(explosionTool)));//closer targets burn longer
                    				 
                    				 
                    			}
                    			fireTem=(fireTem<2)?2:fireTem;
                    		}
                    		
                    		
                    		ent.func_70015_d(fireTem);
                    	}
                    	if(element.contains("freeze")) {
                    		// Freeze length in ticks is 200 minus 20 per block of distance from
                    		// the exploder, floored at 0: 3 blocks gives 140, 10 or more gives 0.
                    		int froztime = 200-Math.round(ent.func_70032_d(exploder)*20); 
                    		froztime = (froztime<0)?0:froztime;
                    		ent.func_70690_d(new PotionEffect(ModPotions.FROZEN, froztime, 0,false,false));
                			
                		}
                    	
                    }
                    
                    // The living exploder, if any, is credited with the damage; otherwise
                    // attribution falls back to the tool or an unattributed source.
                    EntityLivingBase affected = null;
                    if (exploder instanceof EntityLivingBase)
                    {
                        affected = (EntityLivingBase)exploder;
                    }
                    
                    double d11 = d10;

                    if (ent instanceof EntityLivingBase)//blast protection enchantment
                    {
                        // d11 is d10 after the blast-protection reduction and only scales
                        // velocity; damage keeps using InflinctedRatio.
                        d11 = EnchantmentProtection.func_92092_a(ent, d10);
                    }

                    
                    ent.field_70172_ad = 0;//reset hurt cooldown
                    // With friendly fire possible, "Magic" elements use an ExplosiveMagic source
                    // with func_76348_h applied, indirect from the living exploder when there is
                    // one, and other elements the explosion source; otherwise the source comes
                    // from func_92087_a of the exploder or the tool.
                    if (FriendlyFirePossible)
                    {
                        if(element.contains("Magic")) {
                        if(affected!=null){
                        	ent.func_70097_a((new EntityDamageSourceIndirect("ExplosiveMagic", affected, affected)).func_76348_h(), InflinctedRatio);
                        }else{
                        	ent.func_70097_a((new DamageSource("ExplosiveMagic")).func_76348_h(), InflinctedRatio);
                        }
                        }else {
                        ent.func_70097_a(DamageSource.func_94539_a(explosion), InflinctedRatio);
                        }
                    }
                    else
                    {
                    	ent.func_70097_a(DamageSource.func_92087_a(affected==null?explosionTool:affected), InflinctedRatio);
                    }
                    
                    
                    
                    
                    // Adds the raw offset from the centre, not a unit vector, times d11, so the
                    // push grows with the offset while d11 shrinks toward the edge.
                    if (doKnockback)//Knockback enabler
                    {
                        ent.field_70159_w += d5 * d11;
                        ent.field_70181_x += d7 * d11;
                        ent.field_70179_y += d9 * d11;
                    }

                    if (ent instanceof EntityPlayer)
                    {
                        EntityPlayer entityplayer = (EntityPlayer)ent;

                        // Players are recorded unless func_175149_v() is true, or both
                        // func_184812_l_() and their capabilities' field_75100_b are true.
                        if (!entityplayer.func_175149_v() && (!entityplayer.func_184812_l_() || !entityplayer.field_71075_bZ.field_75100_b))
                        {
                            this.playerKnockbackMap.put(entityplayer, new Vec3d(d5 * d10, d7 * d10, d9 * d10));
                        }
                    }
                }
            }
           
         
        }
        
        
        } 
        // Drops only the local reference; nothing else holds the context object.
        explosion = null;
    }

    /**
     * Does the second part of the explosion (sound, particles, drop spawn)
     */
    public void ExplosionPartB(boolean isSoundOk, String element)
    {
    	// Fresh context object for the block checks and onBlockExploded calls in the breaking
    	// loop.
    	Explosion explosion = new Explosion(this.world, this.exploder, this.x, this.y, this.z, this.size, false, true);

    	// Sounds play at the tool's position, not the centre, and need both a tool and isSoundOk.
    	if(this.explosionTool != null && isSoundOk) {
    		
    		if(this.explosionTool instanceof EntityAlphArrow) {
    			this.world.func_184148_a((EntityPlayer)null, this.explosionTool.field_70165_t, this.explosionTool.field_70163_u, this.explosionTool.field_70161_v, ModSounds.ARROW_FLAMEHIT, SoundCategory.NEUTRAL, 1.0F, 1.0F);
    		}
    		if(this.explosionTool instanceof EntityFireballCast) {
    			this.world.func_184148_a((EntityPlayer)null, this.explosionTool.field_70165_t, this.explosionTool.field_70163_u, this.explosionTool.field_70161_v, ModSounds.KH_HURT_STRONG, SoundCategory.NEUTRAL, 1.0F, 1.0F);
    		}
    		if(this.explosionTool instanceof EntityShadowBall) {
    			this.world.func_184148_a((EntityPlayer)null, this.explosionTool.field_70165_t, this.explosionTool.field_70163_u, this.explosionTool.field_70161_v, ModSounds.PKMN_SHADOWBALL_HIT, SoundCategory.NEUTRAL, 1.0F, 1.0F);
    		}
    		
    		if (explosionTool instanceof EntityRocket || explosionTool instanceof EntityMissile || explosionTool instanceof EntityGrenadeAmmo) {
                // Pitch is (1 + (a - b) * 0.2) * 0.7 for two random floats, so between 0.56 and
                // 0.84.
                this.world.func_184148_a((EntityPlayer)null, this.explosionTool.field_70165_t, this.explosionTool.field_70163_u, this.explosionTool.field_70161_v, SoundEvents.field_187539_bB, SoundCategory.BLOCKS, 4.0F, (1.0F + (this.world.field_73012_v.nextFloat() - this.world.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
            }
    		
    	}
		
    	//PARTICLES-------------------------------
    	if (this.particlesActive)
        {

            // Particles are sent only from a WorldServer; on any other world no particles spawn
            // here.
            if (this.world instanceof WorldServer)
            {
            	if(this.explosionTool instanceof EntityShadowBall) {
            		((WorldServer)this.world).func_180505_a(EnumParticleTypes.SMOKE_NORMAL, true, this.x, this.y, this.z, 10,  0.50D * this.size, 0.50D * this.size, 0.50D * this.size, 0.05D, new int[0]);
            		Helper.spawnExplosionParticles(this.world, this.x, this.y, this.z,EnumParticleTypes.SPELL_WITCH, 20, 0.5D*this.size, 0.2D);
            		
            	}
            
            	// Size 1 and up scales the spread to half the size; smaller blasts use a fixed
            	// spread of 1 and speed 1.2.
            	if(this.size >= 1.0F) {
            		
            		if(this.explosionTool instanceof EntityFireballCast) {
	            		((WorldServer)this.world).func_180505_a(EnumParticleTypes.EXPLOSION_LARGE, true, this.x, this.y, this.z, 3,  0.50D * this.size, 0.50D * this.size, 0.50D * this.size, 0.05D, new int[0]);
	            		Helper.spawnExplosionParticles(this.world, this.x, this.y, this.z,EnumParticleTypes.FLAME, 50, 0.5D*this.size, 0.2D);
            		}
            		if(this.explosionTool instanceof EntityAlphArrow) {
	            		((WorldServer)this.world).func_180505_a(EnumParticleTypes.EXPLOSION_LARGE, true, this.x, this.y, this.z, 3,  0.50D * this.size, 0.50D * this.size, 0.50D * this.size, 0.05D, new int[0]);
	            		((WorldServer)this.world).func_180505_a(EnumParticleTypes.LAVA, true, this.x, this.y, this.z, 5,  0.50D * this.size, 0.50D * this.size, 0.50D * this.size, 0.01D, new int[0]);
            		}
            		
            		if(element.contains("fire")) {
	            		((WorldServer)this.world).func_180505_a(EnumParticleTypes.EXPLOSION_LARGE, true, this.x, this.y, this.z, 3,  0.50D * this.size, 0.50D * this.size, 0.50D * this.size, 0.05D, new int[0]);
	            		((WorldServer)this.world).func_180505_a(EnumParticleTypes.FLAME, true, this.x, this.y, this.z, 5,  0.50D * this.size, 0.50D * this.size, 0.50D * this.size, 0.01D, new int[0]);
            		}
            		
            		
            		if(element.contains("freeze")) {
	            		((WorldServer)this.world).func_180505_a(EnumParticleTypes.CLOUD, true, this.x, this.y, this.z, 12,  0.50D * this.size, 0.50D * this.size, 0.50D * this.size, 0.3D, new int[0]);
	            		((WorldServer)this.world).func_180505_a(EnumParticleTypes.END_ROD, true, this.x, this.y, this.z, 20,  0.50D * this.size, 0.50D * this.size, 0.50D * this.size, 0.76D, new int[0]);
	            		((WorldServer)this.world).func_180505_a(EnumParticleTypes.FIREWORKS_SPARK, true, this.x, this.y, this.z, 18,  0.50D * this.size, 0.50D * this.size, 0.50D * this.size, 0.8D, new int[0]);
            		}
            		
            	}else{
            		
            		if(this.explosionTool instanceof EntityAlphArrow) {
            			((WorldServer)this.world).func_180505_a(EnumParticleTypes.FLAME, true, this.x, this.y, this.z, 6,  1D,1D,1D, 1.2D, new int[0]);
            		}
            		
            		if(element.contains("fire")) {
            			((WorldServer)this.world).func_180505_a(EnumParticleTypes.EXPLOSION_LARGE, true, this.x, this.y, this.z, 6,  1D,1D,1D , 1.2D, new int[0]);
            			((WorldServer)this.world).func_180505_a(EnumParticleTypes.FLAME, true, this.x, this.y, this.z, 6,  1D,1D,1D , 1.2D, new int[0]);
            		}
            		
            		if(element.contains("freeze")) {
            			((WorldServer)this.world).func_180505_a(EnumParticleTypes.CLOUD, true, this.x, this.y, this.z, 30,  1D,1D,1D , 0.95D, new int[0]);
            			((WorldServer)this.world).func_180505_a(EnumParticleTypes.END_ROD, true, this.x, this.y, this.z, 30,  1D,1D,1D , 1.2D, new int[0]);
            			((WorldServer)this.world).func_180505_a(EnumParticleTypes.FIREWORKS_SPARK, true, this.x, this.y, this.z, 30,  1D,1D,1D , 1.2D, new int[0]);
            		}
            	
            	}
            	
            	// Elements with "Explosion" but not "Magic" get round(size * 2.5) huge particles
            	// from size 2, so size 4 gives 10, and five large ones below size 2.
            	if(element.contains("Explosion") && !element.contains("Magic")) {
            		
            			if(this.size >= 2.0F){
            				int particles = Math.round(this.size*2.5F);
            				Helper.spawnExplosionParticles(this.world, this.x, this.y, this.z,EnumParticleTypes.EXPLOSION_HUGE, particles, 0.65D * this.size, 1.0D);
            			}else{
            				Helper.spawnExplosionParticles(this.world, this.x, this.y, this.z,EnumParticleTypes.EXPLOSION_LARGE, 5,  0.65D * this.size, 1.0D);
            			}
            			
            	}
            	
            }
        }
    	
    	
    	
    	// Handles each collected position whose material is not Material.field_151579_a: the
    	// block's func_180653_a runs only when func_149659_a(explosion) agrees, taking 1/size as
    	// its float argument (0.25 for size 4), and onBlockExploded runs either way.
    	if(DoesBreakBlocks) {//break the blocks
			for (BlockPos blockpos : this.affectedBlockPositions)
            {
                IBlockState iblockstate = this.world.func_180495_p(blockpos);
                Block block = iblockstate.func_177230_c();
                
                if (iblockstate.func_185904_a() != Material.field_151579_a)
                {
                    if (block.func_149659_a(explosion))
                    {
                    	block.func_180653_a(this.world, blockpos, world.func_180495_p(blockpos), 1.0F / this.size, 0);
                    }

                    block.onBlockExploded(this.world, blockpos, explosion);
                }
            }
        }

        // Runs after breaking, so freshly cleared positions qualify; each position whose material
        // is now Material.field_151579_a, with a block below passing func_185913_b() and a
        // one-in-three random draw, gets the default state of Blocks.field_150480_ab, even when
        // block breaking is off.
        if (causesFire)
        {
            for (BlockPos blockpos1 : this.affectedBlockPositions)
            {
                if (world.func_180495_p(blockpos1).func_185904_a() == Material.field_151579_a && world.func_180495_p(blockpos1.func_177977_b()).func_185913_b() && random.nextInt(3) == 0)
                {
                    world.func_175656_a(blockpos1, Blocks.field_150480_ab.func_176223_P());
                }
            }
        }

        explosion = null;
    }

    /**
     * Returns the map itself, not a copy, holding the pushes from every PartA call so far.
     */
    public Map<EntityPlayer, Vec3d> getPlayerKnockbackMap()
    {
        return this.playerKnockbackMap;
    }

    public Vec3d getPosition()
    {
        return this.position;
    }
}
