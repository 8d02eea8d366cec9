/*
 * Handles Forge game events for the mod: hurt, attack, world-tick and loot-table events are passed
 * to helper classes, while damage scaling, attack-target filtering, per-player tick upkeep, death
 * cleanup and bow use are handled here. The damage handler scales damage taken by maid entities
 * using stored DEF/SPDEF levels and records rage damage. It can also lock a mob onto its attacker
 * by writing "lmmlcmLockedTarget", which the target handler later reads to force the mob back onto
 * that enemy. The applyingLockedTarget field is the only instance state, and it guards that forced
 * retargeting against re-entry. Entities are often recognised by the text of toString or their
 * class name, and state is kept in persistent NBT keys mostly prefixed "lmmlcm".
 */
package com.BriroVia.LovingCrossoverMod.init;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.event.EntityGetHurtEvent;
import com.BriroVia.LovingCrossoverMod.init.event.LootGenerationEvent;
import com.BriroVia.LovingCrossoverMod.init.event.OnEntityAttackEvent;
import com.BriroVia.LovingCrossoverMod.init.event.OnWorldTickEvents;
import com.BriroVia.LovingCrossoverMod.objects.bows.GunBase;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class ModEvents
{
	/**
	 * Set true only while onLivingSetAttackTargetEvent applies a locked target, so that if setting
	 * the target re-enters the handler, the nested call skips the lock step; try/finally resets it
	 * even if the call throws.
	 */
	private boolean applyingLockedTarget = false;
	
	@SubscribeEvent
	public void OnEntityHurt(LivingHurtEvent event)
	{
		EntityGetHurtEvent.DoHurtProcedures(event);
	}
	
	@SubscribeEvent
	public void OnAppliedDamage(LivingDamageEvent event)
	{
		// damage changes only for maid entities whose damage source passes the filters below, and
		// it is written back at the end in every case, so other victims keep the amount they came
		// in with.
		float damage = event.getAmount();
		// Direct damage means none of the three flag checks on the source is true and
		// func_76364_f() and func_76346_g() are the same non-null entity; it chooses DEF over
		// SPDEF below.
		boolean isdirectDamage = (!event.getSource().func_94541_c() && !event.getSource().func_82725_o() && !event.getSource().func_76352_a()
				&& event.getSource().func_76364_f() != null && event.getSource().func_76364_f() == event.getSource().func_76346_g() && event.getSource().func_76346_g() != null);
			// Prefer func_76346_g() as the attacker, falling back to func_76364_f() only when that
			// one is living; causer may still be null or not living.
			Entity causer = event.getSource().func_76346_g();
			if (!(causer instanceof EntityLivingBase)) {
				if (event.getSource().func_76364_f() instanceof EntityLivingBase) {
					causer = event.getSource().func_76364_f();
				}
			} 
			EntityLivingBase entityL = event.getEntityLiving(); boolean HasSelfTarg = false;
			// Maid detection compares the start of the entity's toString text against two
			// class-name prefixes.
			boolean IsMaid = (entityL + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")
					|| (entityL + "").substring(0, 18).contains("EntityLittleMaid['");
			if (IsMaid) {
				// Levels come from the entity's persistent data, where a missing key reads as 0;
				// if either is 0, both are reloaded from the original maid returned by
				// Helper.TheOGMaid.
				int DEF = entityL.getEntityData().func_74762_e("LMMLCM_DEF");
				int SPDEF = entityL.getEntityData().func_74762_e("LMMLCM_SPDEF");
				EntityLivingBase OGMaid = Helper.TheOGMaid(entityL);
				if ((DEF == 0 || SPDEF == 0)&& OGMaid != null) {
					DEF = OGMaid.getEntityData().func_74762_e("LMMLCM_DEF");
					SPDEF = OGMaid.getEntityData().func_74762_e("LMMLCM_SPDEF");
				} 
				float Defmult = Main.cfg_MaidLVBoostDefence;
				// Reduction applies only when the source fails func_151517_h() and is none of the
				// four listed DamageSource constants; field_76376_m counts only when it has a
				// func_76346_g() entity.
				if (!event.getSource().func_151517_h() &&
						event.getSource() != DamageSource.field_76379_h
						&& event.getSource() != DamageSource.field_76369_e
						&& event.getSource() != DamageSource.field_76380_i
						&& event.getSource() != DamageSource.field_82727_n
						&& (event.getSource() != DamageSource.field_76376_m
						|| event.getSource().func_76346_g() != null))
				{
					if (isdirectDamage) {
						// Resistance is (level - 1) * Defmult * 4, so level 0 or 1 gives none and
						// damage is unchanged. If resistance is at least the damage, the damage is
						// divided by it; otherwise resistance is subtracted. With DEF 3 and
						// Defmult 1, resistance is 8, so 10 damage becomes 2 and 6 damage becomes
						// 0.75.
						float damageres = Math.max(DEF - 1, 0) * Defmult * 4.0F;
						damage = (!(damageres < damage) && damageres != 0.0F) ? (damage / damageres)
								: (damage - damageres);
					} else {
						float damageres = Math.max(SPDEF - 1, 0) * Defmult * 4.0F;
						damage = (!(damageres < damage) && damageres != 0.0F) ? (damage / damageres)
								: (damage - damageres);
					}
				} 
				// check is true when the reduced damage would take health to zero or below. The
				// death sound then plays only if the event is not cancelled, the func_184592_cb()
				// item is not Items.field_190929_cY, and the original maid is tameable with an
				// owner or func_145818_k_() is true.
				boolean check = ((entityL.func_110143_aJ() - damage) <= 0.0F);
				if (check && (!event.isCanceled())&&entityL.func_184592_cb().func_77973_b()!=Items.field_190929_cY && OGMaid instanceof EntityTameable) {
					EntityLivingBase masta = ((EntityTameable)OGMaid).func_70902_q();
					if(masta != null || entityL.func_145818_k_())
					{
						// One sound plays at volume 4 with no player argument; when the owner is a
						// player, a second one at volume 100 is played with the owner passed as
						// that argument.
						entityL.func_130014_f_().func_184148_a((EntityPlayer)null, entityL.field_70165_t, entityL.field_70163_u, entityL.field_70161_v,
								 ModSounds.KH_ALLYDEATH, SoundCategory.NEUTRAL, 4.0F, 1.0F);
						if (masta instanceof EntityPlayer) {
							entityL.func_130014_f_().func_184148_a((EntityPlayer)masta, entityL.field_70165_t, entityL.field_70163_u, entityL.field_70161_v,
									 ModSounds.KH_ALLYDEATH, SoundCategory.NEUTRAL, 100.0F, 1.0F);
						} 
					} 
				} 
			} 
			// For a maid attacker, causer becomes the original maid. If rage is enabled, the raw
			// event amount, capped at the victim's func_110138_aP(), is stored rounded: 30.4
			// against a cap of 20 stores 20.
			if ((causer instanceof EntityPlayer || causer instanceof EntityLivingBase)) {
				if (causer instanceof EntityPlayer)
					HasSelfTarg = (Helper.FindSpecificItem((EntityPlayer)causer, ModItems.SELF_TARGET, new ArrayList<>()) != null);
				if (Helper.IsEntityMaid(causer) && Helper.TheOGMaid(causer) != null) {
					causer = Helper.TheOGMaid(causer);
					if (causer.getEntityData().func_74764_b("lmmlcmRageIsEnabled")) {
						float Damage = (event.getAmount() > entityL.func_110138_aP()) ? entityL.func_110138_aP() : event.getAmount();
						causer.getEntityData().func_74768_a("lmmlcmDamageRecieved", Math.round(Damage));
					} 
				} 
			} 
			if ((entityL instanceof EntityPlayer || entityL instanceof EntityLivingBase)
					&& Helper.IsEntityMaid(entityL)
					&& Helper.TheOGMaid(entityL) != null) {
				// On the victim side, the same rage record is written when a maid is hurt, but
				// capped by the original maid's own func_110138_aP().
				entityL = Helper.TheOGMaid(entityL);
				if (entityL.getEntityData().func_74764_b("lmmlcmRageIsEnabled")) {
					float Damage = (event.getAmount() > entityL.func_110138_aP()) ? entityL.func_110138_aP() : event.getAmount();
					entityL.getEntityData().func_74768_a("lmmlcmDamageRecieved", Math.round(Damage));
				} 
			} 
			// The lock needs an EntityLiving victim, and it runs only while that victim has no
			// SELF_TARGET key yet.
			if (((entityL instanceof EntityLiving)) && HasSelfTarg) {
				boolean shieldOFF = !entityL.getEntityData().func_74764_b("lmmlcm" + ModItems.SHIELD_TARGET.func_77658_a());
				boolean selfOFF = !entityL.getEntityData().func_74764_b("lmmlcm" + ModItems.SELF_TARGET.func_77658_a());
				boolean shinyOFF = !entityL.getEntityData().func_74764_b("lmmlcm" + ModItems.SHINY_TARGET.func_77658_a());
				EntityLivingBase Masta = null;
				if (entityL instanceof EntityTameable && ((EntityTameable)entityL).func_70902_q() != null)
					Masta = ((EntityTameable)entityL).func_70902_q();
				if (selfOFF) {
					// OK is cleared in these cases: Helper.CheckForAllyHelp rejects a maid
					// attacker; the attacking maid's owner is the victim's owner; attacker and
					// victim pass func_184191_r and the victim has a func_96124_cp() value; the
					// victim's owner is the attacker; or the attacking player has field_75098_d
					// set.
					boolean OK = true;
					if (Helper.IsEntityMaid(causer)) {
						if (!Helper.CheckForAllyHelp(causer, entityL, Masta, Helper.TheOGMaid(entityL)))
							OK = false; 
						if (Helper.TheOGMaid(causer) instanceof EntityTameable && OK)
						{
							if (entityL instanceof EntityTameable && OK) {
								EntityTameable Maid = (EntityTameable)Helper.TheOGMaid(causer);
								OK = (Maid.func_70902_q() == null ||
										Maid.func_70902_q() != ((EntityTameable)entityL).func_70902_q());
							} 
						} 
					} 
					if (causer.func_184191_r(entityL) && entityL.func_96124_cp() != null && OK)
						OK = false; 
					if (entityL instanceof EntityTameable && OK)
						OK = (((EntityTameable)entityL).func_70902_q() != causer); 
					if (causer instanceof EntityPlayer && OK)
						OK = (!((EntityPlayer)causer).field_71075_bZ.field_75098_d); 
					if (OK) {
						// A new self lock removes any shiny or shield key. When Helper.ApplyEnemy
						// succeeds, the attacker's entity id is saved as the locked target and the
						// self-target key is set to 200, with particles and a sound as feedback.
						if (!shinyOFF)
							entityL.getEntityData().func_82580_o("lmmlcm" + ModItems.SHINY_TARGET.func_77658_a()); 
						if (!shieldOFF)
							entityL.getEntityData().func_82580_o("lmmlcm" + ModItems.SHIELD_TARGET.func_77658_a()); 
						if (Helper.ApplyEnemy((EntityLiving)entityL,(EntityLivingBase)causer)) {
							entityL.getEntityData().func_74768_a("lmmlcmLockedTarget", causer.func_145782_y());
							Helper.spawnExplosionParticles(entityL.field_70170_p, entityL.field_70165_t, entityL.field_70163_u, entityL.field_70161_v, EnumParticleTypes.VILLAGER_ANGRY, 5, 1.0D, 0.5D);
							entityL.field_70170_p.func_184148_a(null, entityL.field_70165_t, entityL.field_70163_u, entityL.field_70161_v, SoundEvents.field_187941_ho, SoundCategory.NEUTRAL, 1.0F, 1.0F);
							entityL.getEntityData().func_74768_a("lmmlcm" + ModItems.SELF_TARGET.func_77658_a(), 200);
						} 
					} 
				} 
			} 
			// Written back unconditionally, so for non-maids the amount is unchanged.
			event.setAmount(damage);
	}
	
	@SubscribeEvent
	public void OnEntityAttack(LivingAttackEvent event)
	{
		OnEntityAttackEvent.DoHurtProcedures(event);
	}
	
	@SubscribeEvent
	public void  onWorldTick(TickEvent.WorldTickEvent event) {
		OnWorldTickEvents.onThisWorldTick(event);
	}
	
	@SubscribeEvent
	public void onWorldTick(TickEvent.PlayerTickEvent event) {
		// All work runs in the END phase only, so once per player tick.
		if (event.phase == TickEvent.Phase.END) {
			EntityPlayer playa = event.player;
			// At most one marked sugar stack is removed per tick, in the search order SugarCheck
			// uses.
			ItemStack checksuga = SugarCheck(playa);
			if(checksuga!=null)
			{
				playa.field_71071_by.func_184437_d(checksuga);
			}
			if (playa instanceof EntityPlayer) {
				// The recoil value decays toward zero. Each tick ResetTheRecoilEffect moves the
				// pitch back and returns its step, which is subtracted here, and the key is
				// removed once the value is exactly 0.
				float Recovery = playa.getEntityData().func_74760_g("lmmlcmRecoverEffect");
				if (Recovery != 0) {
					Recovery = (float)(Recovery - ResetTheRecoilEffect(Recovery,playa));
					playa.getEntityData().func_74776_a("lmmlcmRecoverEffect", Recovery);
					if (Recovery == 0) {
						playa.getEntityData().func_82580_o("lmmlcmRecoverEffect");
					} 
				} 
			} 
			// The box reaches range + 1 blocks each way and is floored: at x = 100.5 with range
			// 20, minX is 79 and maxX is 121.
			float MaidCheck = 10F;
			float range = MaidCheck * 2.0F;
			int minX = MathHelper.func_76128_c(playa.field_70165_t - range - 1.0D);
			int maxX = MathHelper.func_76128_c(playa.field_70165_t + range + 1.0D);
			int minY = MathHelper.func_76128_c(playa.field_70163_u - range - 1.0D);
			int maxY = MathHelper.func_76128_c(playa.field_70163_u + range + 1.0D);
			int minZ = MathHelper.func_76128_c(playa.field_70161_v - range - 1.0D);
			int maxZ = MathHelper.func_76128_c(playa.field_70161_v + range + 1.0D);
			List<Entity> Maidlist = playa.field_70170_p.func_72839_b(playa,
					new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ));
			
			for (int i = 0; i< Maidlist.size(); i++) {
				Entity targeted = Maidlist.get(i);
				// Nearby entities whose class name contains both text fragments have
				// lmmlcmCellienTimeAlive cleared on every tick they stay in the box.
				String unlocalizedname = targeted.getClass().toString();
				if(unlocalizedname.contains("kemonocraft.") && unlocalizedname.contains("Cellien"))
				{
					targeted.getEntityData().func_82580_o("lmmlcmCellienTimeAlive");
				}
			}
		} 
	}
	
	@SubscribeEvent
	public void onLivingSetAttackTargetEvent(LivingSetAttackTargetEvent event)
	{
		EntityLivingBase target = event.getTarget();
		EntityLivingBase TheMob = event.getEntityLiving();
		// Same toString prefix test as in the damage handler.
		boolean IsMaid = (TheMob + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")
				|| (TheMob + "").substring(0, 18).contains("EntityLittleMaid['");
		boolean IsBlind = false;
		if (TheMob instanceof EntityLiving) {
			EntityLiving TheActualMob = (EntityLiving)TheMob;
			// Blindness counts when either potion check finds MOB_BLINDNESS, except for entities
			// whose toString starts with the player prefix.
			if (TheMob.func_70644_a(ModPotions.MOB_BLINDNESS) || TheMob.func_70660_b(ModPotions.MOB_BLINDNESS)!=null) {
				if(!TheMob.toString().substring(0, 16).contains("EntityPlayerMP['"))
				IsBlind = true;
			}
			// Read before TheMob may be replaced by the original maid, so these flags describe the
			// mob the event fired for.
			boolean shieldOFF = !TheMob.getEntityData().func_74764_b("lmmlcm" + ModItems.SHIELD_TARGET.func_77658_a());
			boolean selfOFF = !TheMob.getEntityData().func_74764_b("lmmlcm" + ModItems.SELF_TARGET.func_77658_a());
			boolean shinyOFF = !TheMob.getEntityData().func_74764_b("lmmlcm" + ModItems.SHINY_TARGET.func_77658_a());
			// This branch covers a null target, maids and endermen; only maids with a target get
			// the leash check.
			if (!(target instanceof EntityLivingBase) || IsMaid || TheMob instanceof EntityEnderman) {
				if (IsMaid && target != null) {
					TheMob = Helper.TheOGMaid(TheMob);
					if (TheMob instanceof EntityTameable && TheMob instanceof EntityLiving) {
						EntityLivingBase masta = ((EntityTameable)TheMob).func_70902_q();
						if (((EntityTameable)TheMob).func_70902_q() != null && !Helper.DoesEntityNBTContains(TheMob,"Freedom:1b")) {
							// A tamed original maid without Freedom:1b drops its target and is
							// teleported to its owner by Helper.TPHere when the owner is over 25
							// blocks from it and over 20 from the target.
							boolean isFar = (((EntityTameable)TheMob).func_70902_q().func_70032_d(TheMob) > 25.0F
									&& ((EntityTameable)TheMob).func_70902_q().func_70032_d((Entity)target) > 20.0F);
							if (isFar) {
								((EntityLiving)TheMob).func_70624_b(null);
								Helper.TPHere((EntityTameable)TheMob, ((EntityTameable)TheMob).func_70902_q());
							} 
						} 
					} 
				} 
			} else {
				// Blind mobs drop any target beyond 2 blocks. Otherwise a target with DEMON_MASK
				// in its armour is ignored beyond 1.5 blocks unless it is the mob's
				// func_70643_av() or func_110144_aD() entity, or the mob has already seen through
				// the disguise.
				float DistanceFromEnemy = target.func_70032_d(TheMob);
				if (IsBlind &&DistanceFromEnemy > 2.0F) {
					TheActualMob.func_70624_b(null);
				}
				else if (Helper.CheckIfInAmmorSlot(target.func_184193_aE(), ModItems.DEMON_MASK)) {
					if (DistanceFromEnemy > 1.5F && TheMob.func_70643_av() != target && TheMob.func_110144_aD() != target && !TheMob.getEntityData().func_74767_n("Undesguised"+target.func_110124_au())) {
						TheActualMob.func_70624_b(null);
					}
					else if (DistanceFromEnemy>20F){
						// Past 20 blocks the mob forgets it saw through the disguise, so the mask
						// works again.
						TheMob.getEntityData().func_82580_o("Undesguised"+target.func_110124_au());
					} else {
						// Reached within 1.5 blocks, for a func_70643_av() or func_110144_aD()
						// target, or when already flagged; the per-UUID flag keeps the target
						// visible on later events.
						TheMob.getEntityData().func_74757_a("Undesguised"+target.func_110124_au(), true);
					}
				}
				boolean NO = false;

				// A target whose class name contains any blacklisted config text skips the
				// shared-owner check.
				for (String Unauthorized : Main.cfg_GatheringWandBlackList) {
					if (target.getClass().toString().contains(Unauthorized))
						NO = true; 
				} 
				if (!NO) {
					// The owner is read from the serialized NBT text by splitting on commas and
					// taking the text after the first colon of the last piece containing
					// OwnerUUID; the piece OwnerUUID:"abc" gives "abc".
					NBTTagCompound nbttagcompound = target.func_189511_e(new NBTTagCompound());
					String EntData = nbttagcompound.toString();
					String[] MaidData = EntData.split(",");
					String MaidOwner = "";
					for (int k = 0; k < MaidData.length; k++) {
						if (MaidData[k].contains("OwnerUUID")) {
							String[] MaidLVL = MaidData[k].split(":");
							MaidOwner = MaidLVL[1];
						} 
					} 
					if (!MaidOwner.isEmpty() && MaidOwner != null) {
						for (String Unauthorized : Main.cfg_GatheringWandBlackList) {
									if (TheMob.getClass().toString().contains(Unauthorized))
										NO = true; 
						} 
						if (!NO) {
							NBTTagCompound nbttagcompoundMob = TheMob.func_189511_e(new NBTTagCompound());
							String EntDataMob = nbttagcompoundMob.toString();
							String[] MaidDataMob = EntDataMob.split(",");
							String MaidOwnerMob = "";
							for (int k = 0; k < MaidDataMob.length; k++) {
								if (MaidDataMob[k].contains("OwnerUUID")) {
									String[] MaidLVL = MaidDataMob[k].split(":");
									MaidOwnerMob = MaidLVL[1];
								} 
							} 
							// A mob whose owner text is contained in the target's owner text drops
							// that target, so entities of one owner don't fight each other.
							if (!MaidOwnerMob.isEmpty() && MaidOwnerMob != null && MaidOwner.contains(MaidOwnerMob)) 
								TheActualMob.func_70624_b(null); 
						} 
					} 
				} 
				// Tameables with the same non-null owner also drop each other as targets.
				if (TheActualMob instanceof EntityTameable && target instanceof EntityTameable && ((EntityTameable)target).func_70902_q() != null && ((EntityTameable)target).func_70902_q() == ((EntityTameable)TheActualMob).func_70902_q() && ((EntityTameable)TheActualMob).func_70902_q() != null) {
					TheActualMob.func_70624_b(null); 
				}
				// Mobs that pass func_184191_r with the target and have a func_96124_cp() value
				// also drop a target that is a maid.
				if (TheMob.func_184191_r((Entity)target) && TheMob.func_96124_cp() != null && Helper.TheOGMaid((Entity)target) != null) { 
					TheActualMob.func_70624_b(null); 
				}
			} 
			// If a target key and a stored locked id are present, the mob is forced back onto the
			// locked entity, provided it still exists, is living and differs from the proposed
			// target.
			if (!applyingLockedTarget && (!shieldOFF || !selfOFF || !shinyOFF) && TheMob.getEntityData().func_74764_b("lmmlcmLockedTarget")) { 
				Entity LockedEnemy = TheMob.field_70170_p.func_73045_a(TheMob.getEntityData().func_74762_e("lmmlcmLockedTarget"));
				if (LockedEnemy instanceof EntityLivingBase && LockedEnemy != target) {
					applyingLockedTarget = true;
					try {
						TheActualMob.func_70624_b((EntityLivingBase)LockedEnemy);
					} finally {
						applyingLockedTarget = false;
					}
				} 
			} 
		} 
	}
	
	@SubscribeEvent
	public void onEntityDeath(LivingDeathEvent event)
	{
	
		  EntityLivingBase entityconcerned = event.getEntityLiving();
		  // Runs only in PVP mode, and only for deaths of entities whose toString starts with one
		  // of the two player prefixes.
		  if(( (entityconcerned+"").substring(0, 16).contains("EntityPlayerMP['")
				  || (entityconcerned+"").substring(0, 16).contains("EntityPlayerSP['")) 
				  && Main.cfg_PVPMODE)
		  {
			  // Every loaded entity is scanned; maids drop the NEWENEMY entry for this player's
			  // UUID and stop targeting the player.
			  for(Entity Maid : entityconcerned.field_70170_p.field_72996_f)
			  {
				  boolean IsMaid = (Maid + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")
							|| (Maid + "").substring(0, 18).contains("EntityLittleMaid['");
				  if(Maid instanceof EntityLivingBase && IsMaid )
				  {
					  Maid.getEntityData().func_82580_o("NEWENEMY."+entityconcerned.func_110124_au());
					  if(entityconcerned != null && Maid instanceof EntityLiving)
					  {
						  EntityLiving MaidAim = (EntityLiving)Maid;
						  if(MaidAim.func_70638_az() == entityconcerned)
						  {
							  MaidAim.func_70624_b(null);
						  }
					  }
					 
				  }
			  }
			
		  }
	
	}
	
	@SubscribeEvent
	public void  OnEntityUseItemEvent(LivingEntityUseItemEvent event)
	{
		EntityLivingBase attacker = event.getEntityLiving();
		 // A confused entity drawing a bow has a 10% chance, on each event this handler receives,
		 // to deal 6 damage to itself; players also get a gray message.
		 if(attacker.func_70644_a(ModPotions.CONFUSED) && attacker.func_184607_cu().func_77973_b() instanceof ItemBow && Math.random()<0.1F)
		 {
			 if(attacker instanceof EntityPlayer)
			 {
				 ((EntityPlayer)attacker).func_146105_b(new TextComponentString(
					 	   TextFormatting.GRAY +
							"You've hurt yourself in your confusion."),true);
			 }
			 attacker.func_70097_a(DamageSource.func_76358_a(attacker), 6);
		 }
		 
		// Maid avatars that are players auto-fire non-gun bows at the original maid's current
		// target.
		if(Helper.IsEntityMaid(attacker) && attacker instanceof EntityPlayer)
		{
			 ItemStack ItemUsed = attacker.func_184607_cu();
			 if(!ItemUsed.func_190926_b())
			 {
				 EntityLivingBase OGMAID = Helper.TheOGMaid(attacker);
				 
				 if(ItemUsed.func_77973_b() instanceof ItemBow  &&
						 OGMAID instanceof EntityLiving)
				 {
					 EntityLiving Maid = (EntityLiving)OGMAID;
					 EntityLivingBase target = Maid.func_70638_az();
					 if (!(ItemUsed.func_77973_b() instanceof GunBase) &&
							 target != null) {
						 // AutoAim's result is used with index 0 as pitch and index 1 as yaw.
						 float[] PitchYaw = Helper.AutoAim(100, Maid, target);
						 
						 RayTraceResult MaidCheck = Helper.CheckCanBeenSeen(target,OGMAID);
						 boolean IsBlocked = false;
						 if(MaidCheck != null && MaidCheck.func_178782_a() != null)
						 {
							 IsBlocked = true;
						 }
						 // Charge time in seconds is the ticks already used divided by 20:
						 // func_77988_m() of 100 with 70 left gives 1.5.
						 float chargetime = ((ItemUsed.func_77988_m() - attacker.func_184605_cv()) / 20.0F);
						 
						 // Fires only for steep aims beyond +/-40 in PitchYaw[0], with a clear
						 // line of sight and over one second of charge. The angles are set first
						 // so the release uses them, and func_184602_cy() is called after it.
						 if ((PitchYaw[0] < -40.0F || PitchYaw[0] > 40.0F) &&
								  !IsBlocked && chargetime > 1.0F) {
							 attacker.field_70125_A = PitchYaw[0];
							 attacker.field_70177_z = PitchYaw[1];
							 ((ItemBow)ItemUsed.func_77973_b()).func_77615_a(ItemUsed, attacker.field_70170_p, (EntityPlayer) attacker, attacker.func_184605_cv());
							 attacker.func_184602_cy();
						 } 
					 } 
				 }
			 }
			 
		}
	}
	
	@SubscribeEvent
	public void onLootTableLoad(LootTableLoadEvent event) {
		
		LootGenerationEvent.GenerateEveryLoot(event);
	}
	
	public double ResetTheRecoilEffect(float recoverLeft,EntityPlayer player) {
	      // The step is 0.85, multiplied by the value's magnitude when that is over 3, and clipped
	      // so it never passes zero. So 2.0 gives 0.85, 5.0 gives 4.25, 0.5 gives 0.5 and -5.0
	      // gives -4.25, and the caller's stored value ends at exactly 0.
	      float remove = 0.85F;
	      float mulitiplier = recoverLeft < 0.0F ? -recoverLeft : recoverLeft;
	      remove = mulitiplier > 3.0F ? remove * mulitiplier : remove;
	      if (recoverLeft < 0.0F) {
	         remove = recoverLeft > -remove ? recoverLeft : -remove;
	      } else {
	         remove = recoverLeft < remove ? recoverLeft : remove;
	      }

	      // The same step is taken off the player's field_70125_A and returned for the caller to
	      // subtract.
	      player.field_70125_A -= remove;
	      return (double)remove;
	   }
	
	public ItemStack SugarCheck(EntityPlayer player)
    {
        // Search order is off hand, main hand, then every inventory slot from index 0; it returns
        // null when none match.
        if(UniqueSugar(player.func_184586_b(EnumHand.OFF_HAND)))
        {
            return player.func_184586_b(EnumHand.OFF_HAND);
        }
        else
         if (UniqueSugar(player.func_184586_b(EnumHand.MAIN_HAND)))
         {
             return player.func_184586_b(EnumHand.MAIN_HAND);
         }
         else
            for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
            {
                ItemStack itemstack = player.field_71071_by.func_70301_a(i);
                if(UniqueSugar(itemstack))
                {
                   return itemstack;
                }
            }
            return null;
	}
	
	public boolean UniqueSugar(ItemStack stack)
    {
        // A stack is marked only when it is Items.field_151102_aT and its tag has TEBCBB set to
        // true; a stack without a tag returns false before any tag is read.
        if(stack.func_77973_b() == Items.field_151102_aT)
        {
            if(stack.func_77942_o())
            {

                NBTTagCompound nbt = stack.func_77978_p();
                boolean Bond = nbt.func_74767_n("TEBCBB");
                if(Bond)
                {
                    return true;
                } else
                {
                    return false;
                }
            } else
            {
                return false;
            }
        } else
        {
            return false;
        }
    }
}
