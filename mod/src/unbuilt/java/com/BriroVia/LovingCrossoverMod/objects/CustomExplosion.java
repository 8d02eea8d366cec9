/*
 * Models a custom explosion centred on a point. It hurts, ignites, freezes and pushes nearby
 * living entities, then plays effects and can set fire to listed block positions. Callers
 * construct it, call ExplosionPartA with an element string to apply the entity effects, then call
 * ExplosionPartB for sound, particles and fire. Only ExplosionPartA fills playerKnockbackMap, so
 * getPlayerKnockbackMap should be read after it. Whether an entity is hit depends on a chain of
 * ally and enemy tests built from owners, attack targets, teams, saved owner data and config flags
 * in Main.
 */
package com.BriroVia.LovingCrossoverMod.objects;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModPotions;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityAlphArrow;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityFireballCast;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityShadowBall;
import com.BriroVia.LovingCrossoverMod.util.Helper;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.material.Material;
import net.minecraft.enchantment.EnchantmentProtection;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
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
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class CustomExplosion
{
    private final boolean doKnockback;
    private final boolean causesFire;
    private final boolean particlesActive;
    private final boolean FriendlyFirePossible;
    private final Random random = new Random();
    private final World world;
    private final double x;
    private final double y;
    private final double z;
    private final float damage;
    /**
     * The entity credited with the blast. The constructor may replace a maid avatar with the
     * result of Helper.TheOGMaid. This entity is left out of the entity search and is the
     * reference for the owner and hostility checks.
     */
    private final Entity exploder;
    /**
     * The object that carried the blast. Its class selects the sounds and particles in
     * ExplosionPartB, and when it is null ExplosionPartA applies no fire or freeze effects.
     */
    private final Entity explosionTool;
    private final float size;
    /**
     * Only the list-taking constructors add positions here. ExplosionPartB reads them to place
     * fire when causesFire is set.
     */
    private final List<BlockPos> affectedBlockPositions = Lists.<BlockPos>newArrayList();
    /**
     * Filled by ExplosionPartA with the push vector for each qualifying player that is hit.
     */
    private final Map<EntityPlayer, Vec3d> playerKnockbackMap = Maps.<EntityPlayer, Vec3d>newHashMap();
    private final Vec3d position;

    /**
     * Sets knockback on, fire off and particles on. The entity arguments are swapped twice on the
     * way down, so entityIn still ends up as the exploder and entityToolIn as the tool.
     */
    @SideOnly(Side.CLIENT)
    public CustomExplosion(World worldIn, Entity entityToolIn, Entity entityIn, double x, double y, double z, float size, float damage, boolean IsFriendlyFirePossible, List<BlockPos> affectedPositions)
    {
        this(worldIn, entityToolIn, entityIn, x, y, z, size, damage, true, false, true, IsFriendlyFirePossible, affectedPositions);
    }
    
    /**
     * Passes the entity arguments on swapped, so this constructor's entityToolIn becomes the
     * exploder and its entityIn becomes the tool. The given positions are appended after the
     * fields are set.
     */
    @SideOnly(Side.CLIENT)
    public CustomExplosion(World worldIn, Entity entityIn,  Entity entityToolIn, double x, double y, double z, float size, float damage, boolean Knockback, boolean causesFire, boolean ParticlesON, boolean IsFriendlyFirePossible, List<BlockPos> affectedPositions)
    {
        this(worldIn, entityToolIn, entityIn, x, y, z, size, damage, Knockback, causesFire, ParticlesON, IsFriendlyFirePossible);
        this.affectedBlockPositions.addAll(affectedPositions);
    }

    public CustomExplosion(World worldIn, Entity entityIn,  Entity entityToolIn, double x, double y, double z, float size, float damage, boolean Knockback, boolean flaming, boolean ParticlesON, boolean IsFriendlyFirePossible)
    {
        this.world = worldIn;
        
        if(entityIn!=null)
        {
        	// Tests whether the exploder's toString begins with the avatar or maid class prefix.
        	// If it does and Helper.TheOGMaid returns non-null, that result becomes the exploder
        	// instead.
        	boolean IsMaid =  (entityIn + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['") 
        			|| (entityIn + "").substring(0, 18).contains("EntityLittleMaid['");
        	if(IsMaid)
        	{
        		// Use the original maid behind an avatar when one is found
        		entityIn = Helper.TheOGMaid(entityIn)!=null? Helper.TheOGMaid(entityIn):entityIn;
        	}
        }
        
        this.exploder = entityIn;
        this.explosionTool = entityToolIn;
        this.FriendlyFirePossible = IsFriendlyFirePossible;
        this.size = size;
        this.x = x;
        this.y = y;
        this.z = z;
        this.damage = damage;
        this.doKnockback = Knockback;
        this.causesFire = flaming;
        this.particlesActive = ParticlesON;
        // Holds the same coordinates as x, y and z, kept as a vector for getPosition.
        this.position = new Vec3d(this.x, this.y, this.z);
    }

    /**
     * Does the first part of the explosion (damages, ignites, freezes and knocks back entities in range)
     */
    
    public void ExplosionPartA(String element)
    {
        
        Set<BlockPos> set = Sets.<BlockPos>newHashSet();
        this.affectedBlockPositions.addAll(set);
        
        // The reach is twice size, and the search box adds one block on each side. With size 2 and
        // x = 10, the x bounds are built from 5 and 15.
        float f3 = this.size * 2.0F;
        int k1 = MathHelper.func_76128_c(this.x - (double)f3 - 1.0D);
        int l1 = MathHelper.func_76128_c(this.x + (double)f3 + 1.0D);
        int i2 = MathHelper.func_76128_c(this.y - (double)f3 - 1.0D);
        int i1 = MathHelper.func_76128_c(this.y + (double)f3 + 1.0D);
        int j2 = MathHelper.func_76128_c(this.z - (double)f3 - 1.0D);
        int j1 = MathHelper.func_76128_c(this.z + (double)f3 + 1.0D);
        // Every entity in the box except the exploder is a candidate. The distance test further
        // down trims the box to a sphere.
        List<Entity> list = this.world.func_72839_b(this.exploder, new AxisAlignedBB((double)k1, (double)i2, (double)j2, (double)l1, (double)i1, (double)j1));
        Vec3d vec3d = new Vec3d(this.x, this.y, this.z);
        for (int k2 = 0; k2 < list.size(); ++k2)
        {
            Entity entity = list.get(k2);
            // Maids, avatars and server players are spared unless Main.cfg_PVPMODE is on.
            // Villagers are spared in every case.
            boolean NotAffect = (((entity+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") 
            		|| (entity+"").substring(0, 16).contains("EntityPlayerMP['")
            		|| (entity+"").substring(0, 18).contains("EntityLittleMaid['")) && !Main.cfg_PVPMODE)|| (entity instanceof EntityVillager);
        	EntityLivingBase Masta = null;
            EntityLivingBase MaidLiving = null;
            
            if(exploder!=null)
            {
                // When the exploder is a maid or avatar, this scans the world's entity list for a
                // tameable whose func_110124_au text contains the exploder's. That tameable
                // becomes MaidLiving and its owner becomes Masta. A later match overwrites an
                // earlier one.
                boolean UserisMaid = (exploder + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")
        	        	 || (exploder+"").substring(0, 18).contains("EntityLittleMaid['");
            	if(UserisMaid)
            	{
    	    		for (Entity TheMaid : this.world.field_72996_f)
    	    		{
    	    			if(TheMaid instanceof EntityLivingBase)
    	    			{
	    	    			if(TheMaid instanceof EntityTameable)
	    	    			{
		    	    			EntityLivingBase ownerkeeper = null;
		    					ownerkeeper = ((EntityTameable) TheMaid).func_70902_q();
		    					if((TheMaid.func_110124_au()+"").contains(exploder.func_110124_au()+""))
		    					{
		    						MaidLiving = (EntityLivingBase) TheMaid;
		    						Masta = ownerkeeper;
		    					}
	    	    			}
    	    			}
    	    		}
            	}
            }
            EntityLivingBase TargetOwner = null;
            // Records the target's owner so that a pet of Masta can be told apart below.
            if(entity instanceof EntityTameable)
            {
            	TargetOwner = ((EntityTameable) entity).func_70902_q();
            }
            
        	Boolean TargetIsHostile = false;
            if (entity instanceof EntityLiving)
            {
            	EntityLiving ent = (EntityLiving)entity;
            	
            	EntityLivingBase checkothermasta = null;
            	boolean isSameTeam = false;
            	
            	// Looks at what the target is attacking. A tameable attack target lends its owner
            	// to checkothermasta. If that attack target and the target pass func_184191_r and
            	// func_96124_cp is non-null, isSameTeam is set.
            	if (ent.func_70638_az() != null)
            	{
            		if(ent.func_70638_az() instanceof EntityTameable)
            		{
            			checkothermasta = ((EntityTameable) ent.func_70638_az()).func_70902_q();
            		}
            		if(ent.func_70638_az().func_184191_r(entity))
            		{
            			if(ent.func_70638_az().func_96124_cp()!=null)
            			{
            				isSameTeam = true;
            			}
            		}
            	}
            	boolean MaidTarget = false;
            	// MaidTarget is set when the exploder's maid is currently attacking this exact
            	// target.
            	if(MaidLiving instanceof EntityLiving)
            	{
	        		EntityLivingBase MaidsLivingEnemy = ((EntityLiving) MaidLiving).func_70638_az();
	        		if(MaidsLivingEnemy!=null)
	        		{
		        		if(MaidsLivingEnemy==ent)
		        		{
		        			MaidTarget = true;
		        		}
	        		}
            	}
            	// FellowMaid holds when the target's attack target is owned by Masta or by the
            	// exploder itself. A null owner does not count.
            	boolean FellowMaid = checkothermasta == Masta && Masta!=null || checkothermasta == exploder && exploder!=null; 
            	// The target counts as an enemy if it attacks the exploder or Masta, if
            	// func_70643_av is the exploder, if it fights a fellow maid, if the maid targets
            	// it, or if the team test above passed.
            	boolean MaidEnemy = (ent.func_70638_az()==exploder || ent.func_70643_av()==exploder
            			|| ent.func_70638_az()==Masta && Masta!=null|| FellowMaid || MaidTarget 
            			|| isSameTeam);
            	boolean TargetIsMaid = (ent+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") 
            			|| (ent+"").substring(0, 18).contains("EntityLittleMaid['");
                // An enemy maid or avatar is marked hostile only in PVP mode.
                if (MaidEnemy && (!TargetIsMaid||Main.cfg_PVPMODE))
                {
                	TargetIsHostile = true;
                }
            }
            // A player not yet marked hostile becomes hostile when the maid's entity data holds a
            // positive integer under "NEWENEMY." plus that player's func_110124_au text.
            if(!TargetIsHostile && (((entity+"").substring(0, 16).contains("EntityPlayerMP['") 
            		|| (entity+"").substring(0, 16).contains("EntityPlayerSP['")) && MaidLiving!=null))
	        {
            	TargetIsHostile = MaidLiving.getEntityData().func_74762_e("NEWENEMY."+entity.func_110124_au()) > 0;
	        }
            boolean NO = false;
        	// Entities whose class name contains any entry of Main.cfg_GatheringWandBlackList skip
        	// the owner lookup below, so samemasta stays false for them.
        	for(String Unauthorized : Main.cfg_GatheringWandBlackList) 
        	{
        		if(((Object) entity).getClass().toString().contains(Unauthorized))
        		{
        			NO = true;
        		}
            }
        	boolean samemasta = false;
        	if(!NO)
        	{
	        	// Serialises the entity to NBT text and splits it on commas. It keeps the text
	        	// after the first colon of the last piece that contains "OwnerUUID". samemasta is
	        	// set when that text contains Masta's id string. An entity with no such piece
	        	// keeps an empty MaidOwner and never counts as same-owner.
	        	NBTTagCompound nbttagcompound = entity.func_189511_e(new NBTTagCompound());
	            String EntData = nbttagcompound.toString();
	            String[] MaidData = EntData.split(",");
	            String MaidOwner = "";
	        	for(int k=0;k<MaidData.length;++k)
	        	{
	        		if(MaidData[k].contains("OwnerUUID"))
	        		{
	            		String [] MaidLVL = MaidData[k].split(":");
	            		MaidOwner = MaidLVL[1];
	        		}
	        	}
	        	
	        	if(!MaidOwner.isEmpty())
	        	{
	        		if(Masta!=null)
	        		{
			        	if(MaidOwner.contains(Masta.func_110124_au().toString()))
			        	{
			        		samemasta = true;
			        	}
	        		}
	        	}
        	}
        	
        	boolean sameteam = false;
        	// With no exploder, sameteam stays false.
        	if(exploder!=null)
        	{
        		sameteam =  exploder.func_184191_r(entity);
        	}
        	
            // An entity is processed when it is hostile, or when Main.cfg_FriendFireLMM and this
            // explosion's FriendlyFirePossible are both on. The ally checks in the first clause
            // also require those two flags.
            if ((!entity.func_180427_aV() && !NotAffect && (TargetOwner==null || TargetOwner!=Masta) && !samemasta && !sameteam 
            		&& Main.cfg_FriendFireLMM && FriendlyFirePossible) || TargetIsHostile || Main.cfg_FriendFireLMM && FriendlyFirePossible)
            {
            	if(entity instanceof EntityLivingBase) 
            	{
            		// When Main.cfg_NoHarmVillager is set, villagers are skipped here as well.
            		if(!(Main.cfg_NoHarmVillager) || !(entity instanceof EntityVillager)) 
            		{
		                EntityLivingBase ent = (EntityLivingBase)entity;

		                // d12 is the distance to the centre as a fraction of the reach. A value of
		                // 1 or less means the entity is inside the sphere.
		                double d12 = ent.func_70011_f(this.x, this.y, this.z) / (double)f3;

		                if (d12 <= 1.0D)
		                {
		                    double d5 = ent.field_70165_t - this.x;
		                    double d7 = ent.field_70163_u + (double)ent.func_70047_e() - this.y;
		                    double d9 = ent.field_70161_v - this.z;
		                    double d13 = (double)MathHelper.func_76133_a(d5 * d5 + d7 * d7 + d9 * d9);

		                    // A target exactly at the centre has no direction to normalise, so it
		                    // takes no damage and no push.
		                    if (d13 != 0.0D)
		                    {
		                        d5 = d5 / d13;
		                        d7 = d7 / d13;
		                        d9 = d9 / d13;
		                        // d14 is the world's func_72842_a value for the entity's box seen
		                        // from the centre. d10 falls linearly from d14 at the centre to 0
		                        // at the edge, and d10max is the value at the centre.
		                        double d14 = (double)this.world.func_72842_a(vec3d, ent.func_174813_aQ());
		                        double d10 = (1.0D - d12) * d14;
		                        double d10max = (1.0D - 0.0D) * d14;
		                        // Example with size 2, so f3 = 4. A target 2 blocks away has d12 =
		                        // 0.5, and with d14 = 1, d10 = 0.5. InflinctedDamage = (0.25 +
		                        // 0.5) / 2 * 7 * 4 + 1 = 11.5, cast to 11. The centre value is 2 /
		                        // 2 * 28 + 1 = 29. With damage 10, InflinctedRatio = 11.5 * 10 /
		                        // 29 = 3.96, cast to 3.
		                        int InflinctedDamage = (int)((d10 * d10 + d10) / 2.0D * 7.0D * (double)f3 + 1.0D);
		                        // Scale the configured damage by this distance's share of the point-blank damage
		                        int InflinctedRatio = (int)(((d10 * d10 + d10) / 2.0D * 7.0D * (double)f3 + 1.0D) * damage / ((d10max * d10max + d10max) / 2.0D * 7.0D * (double)f3 + 1.0D));
		                        
		                        // Fire and freeze both need an explosion tool. Element keywords
		                        // are tested independently, so "fire" and "freeze" can both apply.
		                        if(explosionTool!=null)
		                        {
		                        	if(element.contains("fire")) 
		                        	{
		                        		int fireTem = 0;
		                        		// An arrow blast sets fire time only on a target for which
		                        		// func_70027_ad holds. In that case the damage figure
		                        		// doubles and the fire time is that figure capped at 10.
		                        		// InflinctedDamage feeds only this fire time; the damage
		                        		// applied below uses InflinctedRatio.
		                        		if(explosionTool instanceof EntityAlphArrow)
		                        		{
		                        			if (ent.func_70027_ad())
		                                    {
		                        				InflinctedDamage = InflinctedDamage * 2;
		                        				fireTem = InflinctedDamage>10? 10 : InflinctedDamage;
		                                    }
		                        		}
		                        		else
		                        		{
			                        		// Other tools set fire time to 5 minus the rounded
			                        		// distance, measured to the exploder for "protect" and
			                        		// to the tool for "Explosion". If both words appear,
			                        		// the tool distance wins. The floor of 2 also covers
			                        		// the case where neither word appears. A distance of
			                        		// 1.4 gives 4, and a distance of 4 gives 2.
			                        		if(element.contains("protect"))
			                        		{
			                        			fireTem = 5 - (int) Math.round(ent.func_70032_d(exploder));
			                        		}
			                        		if(element.contains("Explosion"))
			                        		{
			                        			fireTem = 5 - (int) Math.round(ent.func_70032_d(explosionTool));
			                        		}
			                        		if(fireTem < 2) fireTem = 2;
		                        		}
		                        		
		                        		ent.func_70015_d(fireTem);
		                        	}
		                        	if(element.contains("freeze")) 
		                        	{
		                        		// Freeze lasts 200 minus the rounded distance to the
		                        		// exploder, at amplifier 0 with both booleans false.
		                        		int froztime = 200 - (int) Math.round(ent.func_70032_d(exploder));
		                        		ent.func_70690_d(new PotionEffect(ModPotions.FROZEN, froztime, 0, false, false));
		                        	}
		                        }
		                        EntityLivingBase affected = null;
		                        if(exploder instanceof EntityLivingBase)
		                        {
		                        	affected = (EntityLivingBase) exploder;
		                        }
		                        ent.field_70172_ad = 0;
		                        // With friendly fire possible, the hit uses an "ExplosiveMagic"
		                        // source with func_76348_h applied, credited to the exploder when
		                        // it is living. Otherwise func_92087_a receives the living
		                        // exploder, or the tool when the exploder is not living.
		                        if(FriendlyFirePossible)
		                        {
				                    if(affected!=null)
				                    {
				                    	ent.func_70097_a(new EntityDamageSourceIndirect("ExplosiveMagic", affected, affected).func_76348_h(), InflinctedRatio);
				                    }
				                    else
				                    {
				                    	ent.func_70097_a(new DamageSource("ExplosiveMagic").func_76348_h(), InflinctedRatio);
				                    }
		                        }
		                        else
		                        {
		                        	ent.func_70097_a(DamageSource.func_92087_a(affected==null? explosionTool : affected), InflinctedRatio);
				                }
		                        double d11 = d10;

		                        if (ent instanceof EntityLivingBase)
		                        {
		                            // d11 is d10 passed through EnchantmentProtection.func_92092_a
		                            // for the target, and it sets the size of the push.
		                            d11 = EnchantmentProtection.func_92092_a(ent, d10);
		                        }

		                        // The push is the unit direction times d11, added to
		                        // field_70159_w, field_70181_x and field_70179_y.
		                        if(this.doKnockback)
		                        {
			                        ent.field_70159_w += d5 * d11;
			                        ent.field_70181_x += d7 * d11;
			                        ent.field_70179_y += d9 * d11;
		                        }
		                        
		                        // Qualifying players get the direction times the unreduced d10
		                        // stored in playerKnockbackMap. This happens whether or not
		                        // doKnockback is set.
		                        if (ent instanceof EntityPlayer)
		                        {
		                            EntityPlayer entityplayer = (EntityPlayer)ent;

		                            if (!entityplayer.func_175149_v() && (!entityplayer.func_184812_l_() || !entityplayer.field_71075_bZ.field_75100_b))
		                            {
		                                this.playerKnockbackMap.put(entityplayer, new Vec3d(d5 * d10, d7 * d10, d9 * d10));
		                            }
		                        }
		                    }
		                }
            		}
                }
            }
        }
    }
    /**
     * Does the second part of the explosion (sound, particles, fire)
     */
    
    public void ExplosionPartB(boolean isSoundOk, String element)
    {

        // Each sound plays at the tool's position, not at the explosion centre. A tool of any
        // other class plays no sound.
        if (explosionTool!=null && isSoundOk)
        {
            if(explosionTool instanceof EntityAlphArrow)
            {
            	this.world.func_184148_a((EntityPlayer)null, explosionTool.field_70165_t, explosionTool.field_70163_u, explosionTool.field_70161_v, ModSounds.ARROW_FLAMEHIT, SoundCategory.NEUTRAL, 1.0F, 1.0F);
            }
            if(explosionTool instanceof EntityFireballCast)
            {
            	this.world.func_184148_a((EntityPlayer)null, explosionTool.field_70165_t, explosionTool.field_70163_u, explosionTool.field_70161_v, ModSounds.KH_HURT_STRONG, SoundCategory.NEUTRAL, 1.0F, 1.0F);
            }
            if(explosionTool instanceof EntityShadowBall)
            {
            	this.world.func_184148_a((EntityPlayer)null, explosionTool.field_70165_t, explosionTool.field_70163_u, explosionTool.field_70161_v, ModSounds.PKMN_SHADOWBALL_HIT, SoundCategory.NEUTRAL, 1.0F, 1.0F);
            }
        }

        // Particles are spawned only through a WorldServer, so on any other world this block is
        // skipped.
        if (this.particlesActive && this.world instanceof WorldServer)
        {
        	if(explosionTool instanceof EntityShadowBall)
        	{
                ((WorldServer)this.world).func_180505_a(EnumParticleTypes.SMOKE_NORMAL, true, this.x, this.y, this.z, 10, 0.5*(double)this.size, 0.5*(double)this.size, 0.5*(double)this.size, 0.05D, new int[0]);
                Helper.spawnExplosionParticles(world, this.x, this.y, this.z, EnumParticleTypes.SPELL_WITCH, 20, 0.5D*(double)this.size);
        	}
        	// Blasts of size 1 or more spread particles over half the size on each axis. Smaller
        	// blasts use a fixed spread of 1.0, speed 1.2 and 6 particles per type.
        	if(this.size >= 1.0F)
        	{
        		if(explosionTool instanceof EntityFireballCast)
        		{
                	((WorldServer)this.world).func_180505_a(EnumParticleTypes.EXPLOSION_LARGE, true, this.x, this.y, this.z, 3, 0.5*(double)this.size, 0.5*(double)this.size, 0.5*(double)this.size, 0.05D, new int[0]);
                	Helper.spawnExplosionParticles(world, this.x, this.y, this.z, EnumParticleTypes.FLAME, 50, 0.5D*(double)this.size);
        		}
	        	if(explosionTool instanceof EntityAlphArrow)
        		{
	                ((WorldServer)this.world).func_180505_a(EnumParticleTypes.EXPLOSION_LARGE, true, this.x, this.y, this.z, 3, 0.5*(double)this.size, 0.5*(double)this.size, 0.5*(double)this.size, 0.05D, new int[0]);
	                ((WorldServer)this.world).func_180505_a(EnumParticleTypes.LAVA, true, this.x, this.y, this.z, 5, 0.5*(double)this.size, 0.5*(double)this.size, 0.5*(double)this.size, 0.01D, new int[0]);
        		}
	        	if(element.contains("fire")) 
	        	{
	        		((WorldServer)this.world).func_180505_a(EnumParticleTypes.EXPLOSION_LARGE, true, this.x, this.y, this.z, 3, 0.5*(double)this.size, 0.5*(double)this.size, 0.5*(double)this.size, 0.05D, new int[0]);
		            ((WorldServer)this.world).func_180505_a(EnumParticleTypes.FLAME, true, this.x, this.y, this.z, 5, 0.5*(double)this.size, 0.5*(double)this.size, 0.5*(double)this.size, 0.01D, new int[0]);
	        	}
	        	if(element.contains("ice")) 
	        	{
	        		((WorldServer)this.world).func_180505_a(EnumParticleTypes.CLOUD, true, this.x, this.y, this.z, 3, 0.5*(double)this.size, 0.5*(double)this.size, 0.5*(double)this.size, 0.05D, new int[0]);
	        		((WorldServer)this.world).func_180505_a(EnumParticleTypes.END_ROD, true, this.x, this.y, this.z, 5, 0.5*(double)this.size, 0.5*(double)this.size, 0.5*(double)this.size, 0.01D, new int[0]);
	        	}
        	}
        	else
        	{
        		if(explosionTool instanceof EntityAlphArrow)
        		{
	                ((WorldServer)this.world).func_180505_a(EnumParticleTypes.FLAME, true, this.x, this.y, this.z, 6, (double)1.0D, (double)1.0D, (double)1.0D, 1.2D, new int[0]);
        		}
	        	if(element.contains("fire")) 
	        	{
			        ((WorldServer)this.world).func_180505_a(EnumParticleTypes.EXPLOSION_LARGE, true, this.x, this.y, this.z, 6, (double)1.0D, (double)1.0D, (double)1.0D, 1.2D, new int[0]);
		            ((WorldServer)this.world).func_180505_a(EnumParticleTypes.FLAME, true, this.x, this.y, this.z, 6, (double)1.0D, (double)1.0D, (double)1.0D, 1.2D, new int[0]);
	        	}
	        	if(element.contains("ice")) 
	        	{
	        		((WorldServer)this.world).func_180505_a(EnumParticleTypes.CLOUD, true, this.x, this.y, this.z, 6, (double)1.0D, (double)1.0D, (double)1.0D, 1.2D, new int[0]);
		            ((WorldServer)this.world).func_180505_a(EnumParticleTypes.END_ROD, true, this.x, this.y, this.z, 6, (double)1.0D, (double)1.0D, (double)1.0D, 1.2D, new int[0]);
	        	}
        	}
        }

        if (this.causesFire)
        {
            for (BlockPos blockpos1 : this.affectedBlockPositions)
            {
                // A listed position qualifies when its material is Material.field_151579_a and the
                // block below passes func_185913_b. Each qualifying position then has a
                // one-in-three chance, from random.nextInt(3), to become the default state of
                // Blocks.field_150480_ab.
                if (this.world.func_180495_p(blockpos1).func_185904_a() == Material.field_151579_a && this.world.func_180495_p(blockpos1.func_177977_b()).func_185913_b() && this.random.nextInt(3) == 0)
                {
                    this.world.func_175656_a(blockpos1, Blocks.field_150480_ab.func_176223_P());
                }
            }
        }
    }

    /**
     * Returns the field itself, so callers see and can change the same map.
     */
    public Map <EntityPlayer, Vec3d > getPlayerKnockbackMap()
    {
        return this.playerKnockbackMap;
    }

    /**
     * Built once in the constructor from x, y and z.
     */
    public Vec3d getPosition()
    {
        return this.position;
    }
}
