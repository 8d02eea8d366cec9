/*
 * Decides whether one entity should treat another as an enemy, finds what an entity is pointing
 * at, turns entities toward targets, runs sweep attacks and handles small inventory and NBT
 * chores, all as static calls on entities and worlds passed in. Maid and server-player identity is
 * judged by the prefix of an entity's toString, and the same prefix tests recur in
 * CheckForAllyHelp, ProjectileCheck, TargetChecking, DoPerformSwipe and MyProjectileChecker. An
 * entity can also be marked hostile by storing a positive int under "NEWENEMY." plus the other
 * entity's func_110124_au in its getEntityData. Config flags on Main (friendly fire, PVP mode,
 * no-harm-villager, only-maids) switch branches throughout. Angle code works in degrees and
 * converts with 0.017453292, the radians in one degree.
 */
package com.BriroVia.LovingCrossoverMod.util;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.objects.bows.Hookshot;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityHookshotHead;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityProjectileBase;
import com.BriroVia.LovingCrossoverMod.objects.tools.ToolSword;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Has no fields, so calls share nothing but the entities, stacks and worlds passed in.
 */
public class Helper {
	/**
	 * Returns true when target should count as an enemy of entity, of its master Masta or of
	 * Backupentity. Masta and Backupentity may be null; a Masta passed in is never replaced. The
	 * result comes from three stages in order: the EntityLiving checks, then the NEWENEMY key,
	 * then an override when entity is a server player. That last stage replaces whatever the
	 * earlier ones decided.
	 */
	public static boolean CheckForAllyHelp(Entity target, EntityLivingBase entity, @Nullable EntityLivingBase Masta,
			@Nullable EntityLivingBase Backupentity) {
		if (entity instanceof EntityLivingBase) {
			// "EntityLittleMaidAvatarMP['" has 26 characters and "EntityLittleMaid['" has 18, so
			// each substring-then-contains test is really a prefix test on the toString.
			boolean IsMaid = (entity + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")
					|| (entity + "").substring(0, 18).contains("EntityLittleMaid['");
			if (IsMaid) {
				if (!(entity instanceof EntityTameable)) {
					// The replacement comes from TheOGMaid and is used only when that lookup is
					// not null; otherwise entity stays as passed.
					entity = (TheOGMaid(entity) != null) ? TheOGMaid(entity) : entity;
					if (entity instanceof EntityTameable) {
						Masta = (Masta == null) ? ((EntityTameable) entity).func_70902_q() : Masta;
					} else if (Backupentity != null) {
						// Backupentity is non-null on this branch, so the inner fallback always
						// picks Backupentity when TheOGMaid finds no maid for it.
						entity = (TheOGMaid(Backupentity) != null) ? TheOGMaid(Backupentity)
								: (Backupentity != null) ? Backupentity : entity;
						if (entity instanceof EntityTameable) {
							Masta = (Masta == null) ? ((EntityTameable) entity).func_70902_q() : Masta;
						}
					}
				} else {
					Masta = (Masta == null) ? ((EntityTameable) entity).func_70902_q() : Masta;
				}
			}
		}
		// A target that is not an EntityLiving skips the block below, so only the NEWENEMY key or
		// the player override can make it an enemy.
		boolean MaidEnemy = false;
		if (target instanceof EntityLiving) {
			EntityLiving ent = (EntityLiving) target;
			EntityLivingBase checkothermasta = null;
			boolean isSameTeam = false;
			// Looks at the target's own func_70638_az. If that entity is tameable, its
			// func_70902_q is kept for the FellowMaid test. If func_184191_r(entity) holds for it,
			// isSameTeam is set.
			if (ent.func_70638_az() != null) {
				if (ent.func_70638_az() instanceof EntityTameable) {
					checkothermasta = ((EntityTameable) ent.func_70638_az()).func_70902_q();
				}
				if (ent.func_70638_az().func_184191_r(entity)) {
					isSameTeam = true;
				}
				// For a villager in that slot, any non-null func_96124_cp is enough to set
				// isSameTeam.
				if (ent.func_70638_az() instanceof EntityVillager) {
					if ((ent.func_70638_az().func_184191_r(entity) || (ent.func_70638_az().func_96124_cp() != null))) {
						isSameTeam = true;
					}
				}
			}
			// MaidTarget means entity, or Backupentity if entity gave no match, already holds this
			// target as its func_70638_az.
			boolean MaidTarget = false;
			if (entity instanceof EntityLiving) {
				EntityLivingBase MaidsLivingEnemy = ((EntityLiving) entity).func_70638_az();
				if (MaidsLivingEnemy != null) {
					if (MaidsLivingEnemy == ent) {
						MaidTarget = true;
					}
				}
			}
			if (Backupentity instanceof EntityLiving) {
				if (!MaidTarget) {
					EntityLivingBase MaidsLivingEnemy = ((EntityLiving) Backupentity).func_70638_az();
					if (MaidsLivingEnemy != null) {
						if (MaidsLivingEnemy == ent) {
							MaidTarget = true;
						}
					}
				}
			}
			// Both equalities together force Masta == entity. So this holds only when the Masta
			// passed in is entity itself and the target's func_70638_az is a tameable whose
			// func_70902_q is entity.
			boolean FellowMaid = checkothermasta == Masta && Masta != null && checkothermasta == entity;
			// backupCheck holds when the target's func_70638_az or func_70643_av is Backupentity.
			boolean backupCheck = ((ent.func_70638_az() == Backupentity || ent.func_70643_av() == Backupentity)
					&& Backupentity != null);
			// A target with field_70128_L set, or a living one with func_110143_aJ at or below 0,
			// is never an enemy by this stage.
			boolean IsAlive = (!target.field_70128_L);
			if (target instanceof EntityLivingBase) {
				IsAlive = IsAlive && (((EntityLivingBase) target).func_110143_aJ() > 0);
			}
			// Any single link counts: entity, Backupentity or Masta on the target's side,
			// FellowMaid, MaidTarget or isSameTeam.
			MaidEnemy = (ent.func_70638_az() == entity
					|| (ent.func_70643_av() == entity
							|| (backupCheck
									|| (ent.func_70638_az() == Masta && Masta != null || (FellowMaid || MaidTarget))))
					|| (isSameTeam)) && IsAlive;
			// If the match came only from an indirect link, the villager rule decides the result.
			// Indirect means neither MaidTarget nor entity is the target's func_70638_az or
			// func_70643_av. Example: a zombie whose func_70638_az is Masta gives
			// !cfg_NoHarmVillager || true, so it stays an enemy. A villager in the same spot is
			// dropped when cfg_NoHarmVillager is on.
			if (MaidEnemy) {
				MaidEnemy = !MaidTarget && ((ent.func_70638_az() != entity) && (ent.func_70643_av() != entity))
						? (!Main.cfg_NoHarmVillager || !(target instanceof EntityVillager))
						: MaidEnemy;
			}
		}
		if (entity != null) {
			if (!MaidEnemy) {
				// The marker is read from entity's getEntityData under "NEWENEMY." plus the
				// target's func_110124_au, and any value above 0 counts.
				MaidEnemy = (entity.getEntityData().func_74762_e("NEWENEMY." + target.func_110124_au())) > 0;
			}
			// For a server player the earlier result is discarded. The target is an enemy unless
			// func_184191_r(entity) holds, entity is its func_70902_q, or it is entity itself.
			if ((entity.toString().substring(0, 16).contains("EntityPlayerMP['"))) {
				boolean isTamed = false;
				if (target instanceof EntityTameable) {
					isTamed = entity == ((EntityTameable) target).func_70902_q();
				}
				MaidEnemy = !target.func_184191_r(entity) && (!isTamed) && (entity != target);
			}
		}
		return MaidEnemy;
	}

	/**
	 * Returns a boxed Boolean that is never null. A null argument fails every instanceof and makes
	 * TheOGMaid return null, so the answer is false.
	 */
	public static Boolean CheckUserIsExistent(Entity throwerCheck) {
		boolean Ok = false;
		if (throwerCheck instanceof EntityPlayer || throwerCheck instanceof EntityLivingBase
				|| TheOGMaid(throwerCheck) != null) {
			Ok = true;
		}
		return Ok;
	}

	/**
	 * Returns whether Attacker may hit HitEnt. Friendly-fire, team and ownership rules may block
	 * the hit. A blocked living target can then be reinstated by CheckForAllyHelp. A final team
	 * test runs, and an enderman struck by a hit-scan is handled on its own.
	 */
	public static Boolean ProjectileCheck(Entity HitEnt, EntityLivingBase Attacker, boolean isHitScan) {
		boolean ok = true;
		if (HitEnt != null && CheckUserIsExistent(Attacker)) {
			if (HitEnt != null && Attacker != null) {
				// With both friendly fire and PVP mode off, a non-maid attacker cannot hit maids.
				// A maid attacker cannot hit server players or other maids.
				if (Attacker != null && !Main.cfg_FriendFireLMM && !Main.cfg_PVPMODE) {
					if (!((Attacker + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['"))
							&& !((Attacker + "").substring(0, 18).contains("EntityLittleMaid['"))) {
						ok = !((HitEnt + "").substring(0, 18).contains("EntityLittleMaid['"));
					} else {
						ok = !((HitEnt + "").substring(0, 16).contains("EntityPlayerMP['"))
								&& !((HitEnt + "").substring(0, 18).contains("EntityLittleMaid['"));
					}
				}
				// The func_96124_cp values are compared by reference, so both sides must hold the
				// same object.
				if (Attacker.func_96124_cp() != null && HitEnt.func_96124_cp() != null) {
					if (Attacker.func_96124_cp() == HitEnt.func_96124_cp()) {
						ok = false;
					}
				}
				if (HitEnt instanceof EntityTameable) {
					EntityTameable target2 = (EntityTameable) HitEnt;
					// Blocks the hit when the tameable's func_184753_b, as a string, contains the
					// attacker's func_110124_au string.
					if ((target2.func_184753_b() + "").contains((Attacker.func_110124_au() + ""))) {
						ok = false;
					}
				}
			}

			// A blocked living target is allowed again when CheckForAllyHelp calls it an enemy of
			// the attacker. The attacker's own func_70902_q is passed as the master when the
			// attacker is tameable.
			if (!ok && HitEnt instanceof EntityLivingBase) {
				EntityLivingBase master = null;
				if ((Attacker instanceof EntityTameable)) {
					master = ((EntityTameable) Attacker).func_70902_q();
				}

				ok = CheckForAllyHelp((EntityLivingBase) HitEnt, Attacker, master, null);
			}
			// This runs after the ally check and has the last word when both have a func_70124_cp.
			// func_184191_r blocks the hit; otherwise PVP mode forces it through.
			if (Attacker.func_96124_cp() != null && HitEnt.func_96124_cp() != null) {
				if (Attacker.func_184191_r(HitEnt)) {
					ok = false;
				} else if (Main.cfg_PVPMODE) {
					ok = true;
				}
			}
		}
		// An allowed enderman hit by a hit-scan takes 1 damage right here and is then reported as
		// not hittable. getMouseOverExtended with ignoresallies set will therefore skip it.
		if (HitEnt instanceof EntityEnderman && ok) {
			if (isHitScan) {
				HitEnt.func_70097_a(DamageSource.func_76356_a(Attacker, Attacker), 1F);
				ok = false;
			}
		}
		return ok;
	}

	/**
	 * Traces through func_147447_a in the target's world, from the target's raw
	 * field_70165_t/field_70163_u/field_70161_v to the causer's, with no height offset added to
	 * either end.
	 */
	public static RayTraceResult CheckCanBeenSeen(Entity target, Entity causer) {
		Vec3d vec3d = new Vec3d(target.field_70165_t, target.field_70163_u, target.field_70161_v);
		Vec3d vec3d1 = new Vec3d(causer.field_70165_t, causer.field_70163_u, causer.field_70161_v);
		RayTraceResult raytraceresult = target.field_70170_p.func_147447_a(vec3d, vec3d1, false, true, false);
		return raytraceresult;
	}

	/**
	 * Calls subject.func_70624_b(causer) only when the trace from CheckCanBeenSeen has no
	 * func_178782_a and causer has func_110143_aJ above 0 without field_70128_L. Returns whether
	 * that call was made.
	 */
	public static boolean ApplyEnemy(EntityLiving subject, EntityLivingBase causer) {
		RayTraceResult MaidCheck = CheckCanBeenSeen(subject, causer);
		boolean IsBlocked = false;
		if (MaidCheck != null) {
			if (MaidCheck.func_178782_a() != null)
				IsBlocked = true;
		}
		boolean OK = false;
		if (!IsBlocked) {
			if (causer.func_110143_aJ() > 0 && !causer.field_70128_L) {
				subject.func_70624_b(causer);
				OK = true;
			}
		}
		return OK;
	}

	/**
	 * Returns the nearest entity or world hit along Subject's func_70676_i within dist, or null.
	 * The end point gets a random spread scaled by unprecision. SpecificTarget, when given, is the
	 * only entity that can be picked. With ignoresallies, entities refused by ProjectileCheck are
	 * skipped.
	 */
	public static RayTraceResult getMouseOverExtended(float dist, Entity Subject, EntityLivingBase Player,
			double unprecision, boolean ignoresallies, @Nullable EntityLivingBase SpecificTarget,
			boolean isHitScan) {
		Entity theRenderViewEntity = Subject;
		EntityLivingBase User = Player;
		// User falls back from Player, to Subject, to the thrower of an EntityProjectileBase. If
		// every check fails, User stays Player and its world is still used for the traces.
		if (!(CheckUserIsExistent(Player))) {
			if (CheckUserIsExistent(Subject)) {
				User = (EntityLivingBase) Subject;
			} else if (Subject instanceof EntityProjectileBase) {
				EntityLivingBase thrower = ((EntityProjectileBase) Subject).thrower;
				if (CheckUserIsExistent(thrower)) {
					User = thrower;
				}
			}
		}
		// The search box starts 1 wide and 1.5 tall at Subject's coordinates and is later
		// stretched along the look vector.
		AxisAlignedBB theViewBoundingBox = new AxisAlignedBB(theRenderViewEntity.field_70165_t - 0.5D,
				theRenderViewEntity.field_70163_u - 0.0D, theRenderViewEntity.field_70161_v - 0.5D,
				theRenderViewEntity.field_70165_t + 0.5D, theRenderViewEntity.field_70163_u + 1.5D,
				theRenderViewEntity.field_70161_v + 0.5D);
		RayTraceResult returnMOP = null;
		if (Subject.field_70170_p != null) {
			double range = dist;
			// Each axis draws from [0,1). Draws above 0.5 become negative, in (-1,-0.5); the rest
			// are doubled into [0,1]. The value is then scaled by unprecision*1.75. Example: a
			// draw of 0.3 becomes 0.6, and with unprecision 2 that is 0.6*3.5 = 2.1 added to that
			// axis of the end point. An unprecision of 0 gives no spread.
			double x = Math.random();
			x = ((x > 0.5D) ? -x : x * 2D);
			double y = Math.random();
			y = ((y > 0.5D) ? -y : y * 2D);
			double z = Math.random();
			z = ((z > 0.5D) ? -z : z * 2D);
			x = x * (unprecision * 1.75d);
			y = y * (unprecision * 1.75d);
			z = z * (unprecision * 1.75d);
			Vec3d vec3d = Subject.func_174824_e(0.0F);
			Vec3d vec3d1 = Subject.func_70676_i(0F);
			Vec3d vec3d2 = vec3d.func_72441_c(vec3d1.field_72450_a * range + x, vec3d1.field_72448_b * range + y,
					vec3d1.field_72449_c * range + z);
			// The first trace reaches only the world; its hit sets calcdist, the distance an
			// entity must beat.
			returnMOP = User.field_70170_p.func_147447_a(vec3d, vec3d2, false, true, false);
			double calcdist = range;
			Vec3d pos = theRenderViewEntity.func_174824_e(0.0F);
			range = calcdist;
			if (returnMOP != null) {
				// calcdist stays at range when nothing was hit.
				calcdist = returnMOP.field_72307_f.func_72438_d(pos);
			}
			Vec3d lookvec = theRenderViewEntity.func_70676_i(0.0F);
			Vec3d endVec = pos.func_72441_c(lookvec.field_72450_a * range + x, lookvec.field_72448_b * range + y,
					lookvec.field_72449_c * range + z);
			Entity pointedEntity = null;
			float expand = 1F;
			// Candidates come from the box grown along look*range and then by 1 on every side.
			// theRenderViewEntity is passed as the first argument of func_72839_b.
			List<Entity> list = User.field_70170_p.func_72839_b(theRenderViewEntity,
					theViewBoundingBox.func_72321_a(lookvec.field_72450_a * range, lookvec.field_72448_b * range,
							lookvec.field_72449_c * range).func_72321_a(expand, expand, expand));
			// d is the distance of the best accepted entity so far, and 0 marks a box that
			// contains the start point.
			double d = calcdist;
			Iterator<Entity> iterator = list.iterator();
			Entity entity = null;
			while (iterator.hasNext()) {
				entity = iterator.next();
				boolean IsValdi = true;
				// A living candidate with func_110143_aJ at or below 0 is skipped. Candidates must
				// also pass func_70067_L, be neither User nor Subject, and match SpecificTarget
				// when one is given.
				if (entity instanceof EntityLivingBase) {
					IsValdi = (((EntityLivingBase) entity).func_110143_aJ() > 0);
				}
				if (entity.func_70067_L() && IsValdi) {
					if (User != entity) {
						if (Subject != (entity)) {
							Boolean Specifity = (SpecificTarget == null) || SpecificTarget == entity;
							if (Specifity) {
								float bordersize = entity.func_70111_Y();
								AxisAlignedBB aabb = new AxisAlignedBB(
										entity.field_70165_t - (entity.field_70130_N / 2),
										entity.field_70163_u, entity.field_70161_v - (entity.field_70130_N / 2),
										entity.field_70165_t + (entity.field_70130_N / 2),
										entity.field_70163_u + entity.field_70131_O,
										entity.field_70161_v + (entity.field_70130_N / 2));
								aabb.func_72321_a(bordersize, bordersize, bordersize);
								RayTraceResult mop0 = aabb.func_72327_a(pos, endVec);

								// The condition holds for any d of 0 or more, so an entity whose
								// box holds the start point is accepted at distance 0.
								if (aabb.func_72318_a(pos)) {
									if (0.0D < d || d == 0.0D) {
										// An entity refused by ProjectileCheck is still taken when
										// ignoresallies is false.
										Boolean ok = (ProjectileCheck(entity, User, isHitScan)) || (!ignoresallies);
										if (ok) {
											pointedEntity = entity;
											d = 0.0D;
										}
									}
								} else if (mop0 != null) {
									double d1 = pos.func_72438_d(mop0.field_72307_f);
									// Because of d == 0.0D, an intersected entity can replace one
									// accepted at distance 0.
									if (d1 < d || d == 0.0D) {
										Boolean ok = (ProjectileCheck(entity, User, isHitScan)) || (!ignoresallies);
										if (ok) {
											pointedEntity = entity;
											d = d1;
										}
									}
								}
							}
						}
					}
				}
			}
			// The entity wins only if it is nearer than the world hit or there was none. Example:
			// a world hit at 10 and an entity at 6 gives the entity; with no entity found, the
			// world hit is returned.
			if (pointedEntity != null) {
				if (d < calcdist || returnMOP == null) {
					returnMOP = new RayTraceResult(pointedEntity);
				}
			}
		}
		return returnMOP;
	}

	/**
	 * Multiplies all three inputs, e.g. Base 4, power 3, percent 0.25 gives 3 * (0.25 * 4) = 3.0.
	 */
	public static float calculatePercent(float Base, int power, float percent) {
		return (power) * (percent * Base);
	}

	/**
	 * The condition reduces to entity != null. The entity is looked up again by func_145782_y in
	 * its own world and returned only if IsEntityMaid accepts that result; otherwise null.
	 */
	public static EntityLivingBase TheOGMaid(Entity entity) {
		EntityLivingBase MaidSearch = null;
		if (entity instanceof EntityLivingBase || entity instanceof EntityPlayer || entity != null) {
			Entity Test = entity.field_70170_p.func_73045_a(entity.func_145782_y());
			if (Test instanceof EntityLivingBase) {
				boolean IsMaid = IsEntityMaid(Test);
				if (IsMaid) {
					MaidSearch = (EntityLivingBase) Test;
				}
			}
		}
		return MaidSearch;
	}

	/**
	 * Picks at random from "MAID ONLY" plus every entry of Main.cfg_FunnyMessage. Only text up to
	 * the second "!PlayerName" is kept. The -1 limit keeps a trailing empty piece, so "Hi
	 * !PlayerName" splits to ["Hi ", ""] and ok[1] exists.
	 */
	public static String GetFunnyMessage(Entity User) {
		List<String> FunMessagelist = new ArrayList<String>();
		FunMessagelist.add("MAID ONLY");

		for (String messageOK : Main.cfg_FunnyMessage) {
			FunMessagelist.add(messageOK);
		}
		Random rand = new Random();
		String mes = FunMessagelist.get(rand.nextInt(FunMessagelist.size()));
		if (mes.contains("!PlayerName")) {
			if (User != null) {
				String[] ok = mes.split("!PlayerName", -1);
				mes = ok[0] + User.func_70005_c_() + ok[1];
			}
		}
		return mes;
	}

	/**
	 * Scans every entity in world.field_72996_f, so the last living match wins. The second test
	 * matches whenever an entity's func_110124_au string contains the given one. A null UUID
	 * returns null.
	 */
	public static EntityLivingBase FindEntityWithUUID(UUID theuuid, World world) {
		EntityLivingBase culprit = null;
		if (theuuid != null) {
			for (Entity check : world.field_72996_f) {
				if (check instanceof EntityLivingBase && check.func_110124_au() == theuuid) {
					culprit = (EntityLivingBase) check;
				}
				if (check instanceof EntityLivingBase && check.func_110124_au().toString().contains(theuuid.toString())) {
					culprit = (EntityLivingBase) check;
				}
			}
		}
		return culprit;
	}

	/**
	 * Each side is taken as a tameable directly, or through TheOGMaid, before its func_70902_q is
	 * read. Returns true only for the same non-null func_70902_q object on both sides.
	 */
	public static boolean IsSameMaster(EntityLivingBase target, EntityLivingBase entity) {
		EntityLivingBase MasterOfTarget = null;
		EntityLivingBase Master = null;
		if (target instanceof EntityTameable) {
			MasterOfTarget = ((EntityTameable) target).func_70902_q();
		} else {
			target = (TheOGMaid(target) != null) ? TheOGMaid(target) : target;
			if (target instanceof EntityTameable) {
				MasterOfTarget = ((EntityTameable) target).func_70902_q();
			}
		}
		if (entity instanceof EntityTameable) {
			Master = ((EntityTameable) entity).func_70902_q();
		} else {
			entity = (TheOGMaid(entity) != null) ? TheOGMaid(entity) : entity;
			if (entity instanceof EntityTameable) {
				Master = ((EntityTameable) entity).func_70902_q();
			}
		}
		return Master != null && Master == MasterOfTarget && MasterOfTarget != null;
	}

	/**
	 * Does nothing outside a WorldServer. The spread per axis is half of spreadsize, so 2 gives
	 * 1.0.
	 */
	public static void spawnExplosionParticles(World world, double x, double y, double z, EnumParticleTypes particle,
			int amount, double spreadsize, double speed) {
		if (world instanceof WorldServer) {
			((WorldServer) world).func_180505_a(particle, true, x, y, z, amount, 0.5D * spreadsize, 0.5D * spreadsize,
					0.5D * spreadsize, speed, new int[0]);
		}
	}

	/**
	 * Overwrites the three fields field_70159_w/field_70181_x/field_70179_y instead of adding to
	 * them. Each holds the PerfectTrackingCode component for the offset to the point times
	 * Speed*0.5.
	 */
	public static void HomingIntoPos(double Speed, Entity TheItem, double xt, double yt, double zt) {
		double base = Speed * 0.5;
		double x = TheItem.field_70165_t;
		double y = TheItem.field_70163_u;
		double z = TheItem.field_70161_v;
		double xd = xt - x;
		double yd = yt - y;
		double zd = zt - z;
		double[] valueXYZ = PerfectTrackingCode(xd, yd, zd);
		TheItem.field_70159_w = valueXYZ[0] * base;
		TheItem.field_70181_x = valueXYZ[1] * base;
		TheItem.field_70179_y = valueXYZ[2] * base;
	}

	/**
	 * Aims at the point half of field_70131_O above the target's field_70163_u.
	 */
	public static void HomingIntoTarget(double Speed, Entity TheItem, Entity entitytarget) {
		double xt = entitytarget.field_70165_t;
		double yt = entitytarget.field_70163_u + (entitytarget.field_70131_O / 2.0F);
		double zt = entitytarget.field_70161_v;

		HomingIntoPos(Speed, TheItem, xt, yt, zt);
	}

	/**
	 * Turns an offset into three plane angles with FindAllAngles, then back into components with
	 * FusionEachVectorXYZ.
	 */
	public static double[] PerfectTrackingCode(double x, double y, double z) {
		double[] AXYZ = FindAllAngles(x, y, z);
		double[] MXYZ = FusionEachVectorXYZ(AXYZ[0], AXYZ[1], AXYZ[2]);
		return MXYZ;
	}

	/**
	 * Returns the angles, in degrees within [0,360), of the offset in the xz, xy and zy planes.
	 * Dividing by 0.017453292 turns radians into degrees. Example: x=-1, z=1 gives atan(-1) = -45,
	 * and x<0 adds 180 for 135. A zero divisor gives 0, 90 or -90 from the other sign; -90 then
	 * wraps to 270.
	 */
	public static double[] FindAllAngles(double x, double y, double z) {
		double xz = 0;
		if (x != 0) {
			xz = Math.atan(z / x) / 0.017453292;
		} else {
			xz = (z == 0.0) ? 0.0 : (z < 0) ? -90.0 : 90.0;
		}
		// Both inner branches add 180, so only the sign of x matters.
		xz = (x < 0) ? ((z < 0) ? 180.0 + xz : 180.0 + xz) : xz;
		xz = (xz < 0) ? 360.0 + xz : xz;
		double xy = 0;
		if (x != 0) {
			xy = Math.atan(y / x) / 0.017453292;
		} else {
			xy = (y == 0.0) ? 0.0 : (y < 0) ? -90.0 : 90.0;
		}
		xy = (x < 0) ? ((y < 0) ? 180.0 + xy : 180.0 + xy) : xy;
		xy = (xy < 0) ? 360.0 + xy : xy;
		double zy = 0;
		if (z != 0) {
			zy = Math.atan(y / z) / 0.017453292;
		} else {
			zy = (y == 0.0) ? 0.0 : (y < 0) ? -90.0 : 90.0;
		}
		zy = (z < 0) ? ((y < 0) ? 180.0 + zy : 180.0 + zy) : zy;
		zy = (zy < 0) ? 360.0 + zy : zy;
		double[] AXYZ = { xz, xy, zy };
		return AXYZ;
	}

	/**
	 * Rebuilds components from the angles, flipping a product's sign when both of its factors are
	 * negative. MY's test repeats sin(xy), so MY flips whenever sin(xy) is negative. Example:
	 * offset (-1,0,0) gives angles 180,180,0; MX = cos180*cos180 = 1 becomes -1, and MY and MZ
	 * come out near 0, giving (-1,0,0).
	 */
	public static double[] FusionEachVectorXYZ(double xz, double xy, double zy) {
		double MX = (Math.cos(xz * 0.017453292) * Math.cos(xy * 0.017453292));
		MX = (((Math.cos(xz * 0.017453292) < 0)) && (Math.cos(xy * 0.017453292) < 0)) ? -MX : MX;
		double MY = (Math.sin(xy * 0.017453292) * Math.sin(zy * 0.017453292));
		MY = (((Math.sin(xy * 0.017453292) < 0)) && (Math.sin(xy * 0.017453292) < 0)) ? -MY : MY;
		double MZ = (Math.sin(xz * 0.017453292) * Math.cos(zy * 0.017453292));
		MZ = (((Math.sin(xz * 0.017453292) < 0)) && (Math.cos(zy * 0.017453292) < 0)) ? -MZ : MZ;
		double[] MXYZ = { MX, MY, MZ };
		return MXYZ;
	}

	/**
	 * Moves rotBase toward rotTarget by speed*0.4 of the gap, snapping to the target when that
	 * step would pass it. Example: base 10, target 50, speed 1 gives a gap of 40 and a step of 16,
	 * so 26. Base 10, target 300 turns the short way, with a gap of 70 and a step of 28, giving
	 * -18. Results are not wrapped into [0,360).
	 */
	public static double TurnDegreesTo(double rotBase, double rotTarget, double speed) {
		double AXYZeigtyTake = (rotBase > rotTarget) ? rotTarget + 360.0 : rotTarget;
		double AXYZeigty = (rotBase + 180.0 < AXYZeigtyTake) ? 360.0 - AXYZeigtyTake + rotBase
				: AXYZeigtyTake - rotBase;
		AXYZeigty = (AXYZeigty < 0) ? -AXYZeigty : AXYZeigty;
		double xscale = AXYZeigty * 0.4;
		rotBase -= (rotBase + 180.0 < AXYZeigtyTake)
				? ((AXYZeigty - speed * xscale <= 0.0) ? AXYZeigty : speed * xscale)
				: ((AXYZeigty - speed * xscale <= 0.0) ? -AXYZeigty : -(speed * xscale));
		return rotBase;
	}

	/**
	 * Returns {pitch, yaw} moved RotationSpeedInPercent of the way toward the target's middle
	 * height. Percent is capped at 100 but has no lower bound. Only the yaw is written back to
	 * TheItem, and only after being moved into [0,360). Example: yaw 350 and wanted yaw 10 give a
	 * difference of -340, wrapped to 20; at 100 percent that is 370, then 10.
	 */
	public static float[] AutoAim(float RotationSpeedInPercent, Entity TheItem, Entity Target) {
		double x = TheItem.field_70165_t;
		double y = TheItem.field_70163_u;
		double z = TheItem.field_70161_v;

		if (!(TheItem instanceof EntityProjectileBase)) {
			// Entities that are not EntityProjectileBase aim from func_70047_e above their
			// field_70163_u.
			y = y + (double) (TheItem.func_70047_e());
		}
		double xd = Target.field_70165_t - x;
		double yd = (Target.field_70163_u + (Target.field_70131_O / 2.0F)) - y;
		double zd = Target.field_70161_v - z;
		double xyd = Math.sqrt((xd * xd) + (zd * zd));
		float anglePitch = GetAngleOfinDegreesPictch(xyd, yd);
		float angleYX = GetAngleOfinDegrees(xd, zd);
		float CorrectedYaw = (TheItem.field_70177_z < 0) ? TheItem.field_70177_z + 360 : TheItem.field_70177_z;

		TheItem.field_70177_z = CorrectedYaw;

		float DesiredPitch = (anglePitch - TheItem.field_70125_A);
		float DesiredYaw = (angleYX - CorrectedYaw);
		DesiredYaw += (DesiredYaw > 180F) ? -360F : (DesiredYaw < -180F) ? 360F : 0F;
		RotationSpeedInPercent = (RotationSpeedInPercent > 100.0f) ? 100f : RotationSpeedInPercent;
		float Pitch = (TheItem.field_70125_A + (DesiredPitch * (RotationSpeedInPercent * 0.01f)));
		float Yaw = (CorrectedYaw + (DesiredYaw * (RotationSpeedInPercent * 0.01f)));
		Yaw += (Yaw > 360F) ? -360F : (Yaw < 0F) ? 360F : 0F;
		float[] PitchYaw = { Pitch, Yaw };
		return PitchYaw;
	}

	/**
	 * Same turning as AutoAim but with both angles negated. The start height is half of
	 * field_70131_O, plus func_70047_e for non-projectiles. Pitch and yaw are written to TheItem
	 * before the yaw is wrapped. The turned direction is made unit length and times speed*0.85, so
	 * speed 1 gives a magnitude of 0.85. x and y are stored negated and z as is.
	 */
	public static void VariableHoming(float RotationSpeedInPercent, Entity TheItem, Entity Target, float speed) {
		double x = TheItem.field_70165_t;
		double y = TheItem.field_70163_u + (TheItem.field_70131_O / 2.0F);
		double z = TheItem.field_70161_v;

		if (!(TheItem instanceof EntityProjectileBase)) {
			y = y + (double) (TheItem.func_70047_e());
		}
		double xd = Target.field_70165_t - x;
		double yd = (Target.field_70163_u + (Target.field_70131_O / 2.0F)) - y;
		double zd = Target.field_70161_v - z;
		double xyd = Math.sqrt((xd * xd) + (zd * zd));
		float anglePitch = -GetAngleOfinDegreesPictch(xyd, yd);
		float angleYX = -GetAngleOfinDegrees(xd, zd);
		float CorrectedYaw = (TheItem.field_70177_z < 0) ? TheItem.field_70177_z + 360 : TheItem.field_70177_z;

		TheItem.field_70177_z = CorrectedYaw;

		float DesiredPitch = (anglePitch - TheItem.field_70125_A);
		float DesiredYaw = (angleYX - CorrectedYaw);
		DesiredYaw += (DesiredYaw > 180F) ? -360F : (DesiredYaw < -180F) ? 360F : 0F;
		RotationSpeedInPercent = (RotationSpeedInPercent > 100.0f) ? 100f : RotationSpeedInPercent;
		float Pitch = (TheItem.field_70125_A + (DesiredPitch * (RotationSpeedInPercent * 0.01f)));
		float Yaw = (CorrectedYaw + (DesiredYaw * (RotationSpeedInPercent * 0.01f)));
		TheItem.field_70125_A = Pitch;
		TheItem.field_70177_z = Yaw;

		Yaw += (Yaw > 360F) ? -360F : (Yaw < 0F) ? 360F : 0F;
		float Finalx = (-MathHelper.func_76126_a(Yaw * 0.017453292F) * MathHelper.func_76134_b(Pitch * 0.017453292F));
		float Finaly = (-MathHelper.func_76126_a(Pitch * 0.017453292F));
		float Finalz = (MathHelper.func_76134_b(Yaw * 0.017453292F) * MathHelper.func_76134_b(Pitch * 0.017453292F));
		float length = MathHelper
				.func_76129_c(Finalx * Finalx + Finaly * Finaly + Finalz * Finalz);
		Finalx = (Finalx / length);
		Finaly = (Finaly / length);
		Finalz = (Finalz / length);
		Finalx = (Finalx * (speed * 0.85F));
		Finaly = (Finaly * (speed * 0.85F));
		Finalz = (Finalz * (speed * 0.85F));
		TheItem.field_70159_w = -Finalx;
		TheItem.field_70181_x = -Finaly;
		TheItem.field_70179_y = Finalz;
	}

	/**
	 * Approximates atan2 in radians with 0.1963r^3 - 0.9817r plus pi/4 or 3pi/4, negated for
	 * negative y. Example: y=1, x=1 gives r=0 and pi/4. A zero y becomes 1e-25, so x=0 still gives
	 * r=1 and about pi/2 instead of 0/0.
	 */
	public static final double atan2_accurate(double y, double x) {
		if (y < 0) {
			y = -y;
			if (x > 0) {
				double d1 = (x - y) / (x + y);
				return -(0.1963 * d1 * d1 * d1 - 0.9817 * d1 + (Math.PI / 4.0));
			}
			double d = (x + y) / (y - x);
			return -(0.1963 * d * d * d - 0.9817 * d + 3.0 * (Math.PI / 4.0));
		}
		if (y == 0.) {
			y = 1e-25;
		}
		if (x > 0) {
			double d = (x - y) / (x + y);
			return (0.1963 * d * d * d - 0.9817 * d + (Math.PI / 4.0));
		}
		double r = (x + y) / (y - x);
		return (0.1963 * r * r * r - 0.9817 * r + 3.0 * (Math.PI / 4.0));
	}

	/**
	 * If either component is 0 the atan part is skipped, so X=0, Y=5 returns -90. X=1, Y=1 gives
	 * about 45-90 = -45.
	 */
	public static float GetAngleOfinDegrees(double X, double Y) {
		float result = 0;
		if (X != 0 && Y != 0) {
			result = (float) atan2_accurate(Y, X);
			result = result * 180F / 3.1415927F;
		}
		return (result - 90);
	}

	/**
	 * Callers pass the horizontal distance as Y and the height difference as X. The result is
	 * atan(Y/X) in degrees, minus 90 when X>0 or plus 90 when X<0. Example: distance 1, height 1
	 * gives -45; height -1 gives 45; a level target gives 0.
	 */
	public static float GetAngleOfinDegreesPictch(double Y, double X) {
		float result = 0;
		if (X != 0 && Y != 0) {
			result = (float) Math.atan(Y / X);
			result = result * 180F / 3.1415927F;
		}
		result += (X > 0) ? -90 : ((X < 0) ? 90 : 0);
		return result;
	}

	/**
	 * Checks every stack and returns true if any has func_77973_b equal to armor.
	 */
	public static boolean CheckIfInAmmorSlot(Iterable<ItemStack> iterable, Item armor) {
		boolean IsHelmetHere = false;
		for (ItemStack element : iterable) {
			if (element.func_77973_b() == armor) {
				IsHelmetHere = true;
			}
		}
		return IsHelmetHere;
	}

	/**
	 * Looks the id up in w and sends only to an EntityPlayerMP. Any other result is printed to
	 * standard output and the message is dropped.
	 */
	public static void sendtocorrectclient(IMessage message, int playerid, World w) {
		Entity entity = w.func_73045_a(playerid);

		if (entity instanceof EntityPlayerMP) {
			Reference.PACKET_HANDLER.sendTo(message, (EntityPlayerMP) entity);
		} else {
			System.out.println("ERROR! couldn't find player");
		}
	}

	/**
	 * Checks the main hand, then the off hand, then the first match in field_70462_a, skipping
	 * stacks held in the Exception list. Returns null when none matches. A null Exception list
	 * means nothing is skipped.
	 */
	public static ItemStack FindSpecificItem(EntityPlayer player, Item SpecifiedItem,
			@Nullable List<ItemStack> Exception) {
		ItemStack stack = null;
		Exception = (Exception == null) ? new ArrayList<ItemStack>() : Exception;
		if (player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b() == SpecifiedItem
				&& !(Exception.contains(player.func_184586_b(EnumHand.MAIN_HAND)))) {
			stack = player.func_184586_b(EnumHand.MAIN_HAND);
		} else if (player.func_184586_b(EnumHand.OFF_HAND).func_77973_b() == SpecifiedItem
				&& !(Exception.contains(player.func_184586_b(EnumHand.OFF_HAND))) && stack == null) {
			stack = player.func_184586_b(EnumHand.OFF_HAND);
		} else {
			for (ItemStack invStack : player.field_71071_by.field_70462_a) {
				if (invStack.func_77973_b() == SpecifiedItem && stack == null && !(Exception.contains(invStack))) {
					stack = invStack;
				}
			}
		}
		return stack;
	}

	/**
	 * True when func_77942_o holds. Otherwise it passes a new empty NBTTagCompound to func_77982_d
	 * and returns false. Callers run it just before func_77978_p.
	 */
	public static boolean checkTags(ItemStack pitemstack) {
		if (pitemstack.func_77942_o())
			return true;
		NBTTagCompound ltags = new NBTTagCompound();
		pitemstack.func_77982_d(ltags);
		return false;
	}

	/**
	 * The dropped stack appears at base's coordinates, in base's world, after
	 * func_174867_a(pickupdelay).
	 */
	public static void DropItemAtEntity(ItemStack seconditem, Entity base, int pickupdelay) {
		EntityItem entityToSpawn = new EntityItem(base.field_70170_p, base.field_70165_t, base.field_70163_u,
				base.field_70161_v, seconditem);
		entityToSpawn.func_174867_a(pickupdelay);
		base.field_70170_p.func_72838_d(entityToSpawn);
	}

	/**
	 * Counts down an int stored under Key. While it is above 0, HowFast is subtracted, the new
	 * value is stored and true is returned. At 0 or below, false comes back with no write.
	 * Example: 10 with HowFast 3 gives true four times (7, 4, 1, -2), then false.
	 */
	public static boolean TimedKey(Entity ent, String Key, int HowFast) {
		boolean KeyIsNull = true;
		int cooldown = ent.getEntityData().func_74762_e(Key);
		if (cooldown > 0) {
			cooldown -= HowFast;
			ent.getEntityData().func_74768_a(Key, cooldown);
		} else {
			KeyIsNull = false;
		}
		return KeyIsNull;
	}

	/**
	 * Stores entity's UUID string under key, then searches only when TheOGMaid finds a maid for
	 * entity. Server players are skipped unless PVP mode is on, and maids are never chosen.
	 * Returns the pick only if its func_110143_aJ is above 0; otherwise null.
	 */
	public static EntityLivingBase TargetChecking(EntityLivingBase entity, float rangeCheck, String key) {
		entity.getEntityData().func_74778_a(key, entity.func_110124_au() + "");
		EntityLivingBase Masta = null;
		EntityLivingBase MaidSearch = null;
		if (MaidSearch == null) {
			MaidSearch = TheOGMaid((Entity) entity);
			if (MaidSearch instanceof EntityTameable) {
				Masta = ((EntityTameable) MaidSearch).func_70902_q();
			}
		}
		if (MaidSearch != null) { // Found Maid
			float searchRange = rangeCheck * 2f;
			EntityLivingBase targeted = null;
			// The box reaches 2*rangeCheck+1 out on each axis, floored. Example: rangeCheck 4 at x
			// 100.5 gives 91 to 109.
			int minX = MathHelper.func_76128_c(entity.field_70165_t - (double) searchRange - 1.0D);
			int maxX = MathHelper.func_76128_c(entity.field_70165_t + (double) searchRange + 1.0D);
			int minY = MathHelper.func_76128_c(entity.field_70163_u - (double) searchRange - 1.0D);
			int maxY = MathHelper.func_76128_c(entity.field_70163_u + (double) searchRange + 1.0D);
			int minZ = MathHelper.func_76128_c(entity.field_70161_v - (double) searchRange - 1.0D);
			int maxZ = MathHelper.func_76128_c(entity.field_70161_v + (double) searchRange + 1.0D);
			List<Entity> list = entity.field_70170_p.func_72839_b(entity,
					new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ));
			// Later matches overwrite targeted, so the last qualifying entity in the list is used.
			for (int i = 0; i < list.size(); i++) {
				Entity target = list.get(i);
				if (target instanceof EntityLiving && target != entity) {
					if (!target.toString().substring(0, 16).contains("EntityPlayerMP['") || Main.cfg_PVPMODE) {
						EntityLiving ent = (EntityLiving) target;
						EntityLivingBase checkothermasta = null;
						boolean isSameTeam = false;
						if (ent.func_70638_az() != null) {
							if (ent.func_70638_az() instanceof EntityTameable) {
								checkothermasta = ((EntityTameable) ent.func_70638_az()).func_70902_q();
							}
							if (ent.func_70638_az().func_184191_r(entity)) {
								isSameTeam = true;
							}
						}
						boolean MaidTarget = false;
						if (MaidSearch instanceof EntityLiving) {
							EntityLivingBase MaidsLivingEnemy = ((EntityLiving) MaidSearch).func_70638_az();
							if (MaidsLivingEnemy != null) {
								if (MaidsLivingEnemy == ent) {
									MaidTarget = true;
								}
							}
						}
						// Unlike in CheckForAllyHelp, this only needs the target's func_70638_az
						// to share Masta as func_70902_q.
						boolean FellowMaid = checkothermasta == Masta && Masta != null;
						boolean MaidEnemy = (
						(ent.func_70638_az() == entity || (ent.func_70638_az() == Masta && Masta != null)
								|| FellowMaid || MaidTarget || isSameTeam));
						boolean TargetIsMaid = (ent + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")
								|| (ent + "").substring(0, 18).contains("EntityLittleMaid['");
						if (MaidEnemy) {
							if (!TargetIsMaid) {
								targeted = ent;
							}
						}
					}
				}
				// The NEWENEMY marker in the maid's data is a fallback, used only while nothing
				// has been chosen.
				if (targeted == null
						&& MaidSearch.getEntityData().func_74762_e("NEWENEMY." + target.func_110124_au()) > 0
						&& target instanceof EntityLivingBase) {
					targeted = (EntityLivingBase) target;
				}
			}
			if (targeted != null) {
				if (targeted.func_110143_aJ() > 0) {
					return targeted;
				}
			}
		}
		return null;
	}

	/**
	 * Clears "lmmlcmHookshot" on the Hookshot stack in whichever hand the head records. This
	 * happens only when User is alive by field_70128_L and func_110143_aJ.
	 */
	public static void GetBackHookHead(EntityLivingBase User, Entity HookHead) {
		if (User != null) {
			if (!User.field_70128_L && User.func_110143_aJ() > 0) {
				if (HookHead instanceof EntityHookshotHead) {
					ItemStack stack = null;
					if (((EntityHookshotHead) HookHead).getHand() == EnumHand.MAIN_HAND) {
						stack = User.func_184614_ca();
					} else if (((EntityHookshotHead) HookHead).getHand() == EnumHand.OFF_HAND) {
						stack = User.func_184592_cb();
					}
					if (stack != null) {
						if (stack.func_77973_b() instanceof Hookshot) {
							checkTags(stack);
							NBTTagCompound nbt = stack.func_77978_p();
							boolean Shot = nbt.func_74767_n("lmmlcmHookshot");
							if (Shot) {
								nbt.func_82580_o("lmmlcmHookshot");
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Writes the entity out with entityToNBT and keeps a copy. It broadcasts the copy's "Mode"
	 * string and the whole copy to the server player list, then reads the first tag back into the
	 * entity with func_70020_e.
	 */
	public static void ModifyTheEntityData(Entity entity, String[] args) {
		NBTTagCompound tag = entityToNBT(entity);
		NBTTagCompound tagCopy = tag.func_74737_b();
		entity.func_189511_e(new NBTTagCompound());
		String Check = tagCopy.func_74779_i("Mode");
		MinecraftServer mcserv = FMLCommonHandler.instance().getMinecraftServerInstance();
		mcserv.func_184103_al().func_148539_a(new TextComponentString("Mode : " + Check));
		mcserv.func_184103_al().func_148539_a(new TextComponentString("WRITTEN NBT data : " + tagCopy));
		entity.func_70020_e(tag);
	}

	/**
	 * Adds a "SelectedItem" compound for players whose func_70448_g stack is not empty.
	 */
	public static NBTTagCompound entityToNBT(Entity theEntity) {
		NBTTagCompound tag = theEntity.func_189511_e(new NBTTagCompound());
		if (theEntity instanceof EntityPlayer) {
			ItemStack itemstack = ((EntityPlayer) theEntity).field_71071_by.func_70448_g();
			if (!itemstack.func_190926_b()) {
				tag.func_74782_a("SelectedItem", itemstack.func_77955_b(new NBTTagCompound()));
			}
		}
		return tag;
	}

	/**
	 * Damages each EntityLivingBase in entity's box grown by 1, 0.25, 1. Base damage is 1 +
	 * func_191527_a(ent) * the sword's func_150931_i; e.g. 0.5 and 6 give 4. The sound, particles
	 * and durability cost happen once per call even if nothing was hit.
	 */
	public static void DoPerformSwipe(EntityLivingBase ent, @Nullable Entity TheMaid, Entity entity, ItemStack stack,
			boolean CannotAttackSameTarget, float knockbackforce) {
		float ItemAttackDamage = 1.0F;
		float MaxRageValue = 1.0F;
		if (stack.func_77973_b() instanceof ItemSword) {
			ItemAttackDamage = ((ItemSword) stack.func_77973_b()).func_150931_i();
		}
		if (stack.func_77973_b() instanceof ToolSword) {
			MaxRageValue = ((ToolSword) stack.func_77973_b()).maxRage;
		}
		float baseDamage = 1.0F + EnchantmentHelper.func_191527_a(ent) * ItemAttackDamage;
		for (EntityLivingBase living : ent.field_70170_p.<EntityLivingBase>func_72872_a(EntityLivingBase.class,
				entity.func_174813_aQ().func_72314_b(1.0D, 0.25D, 1.0D))) {
			float damage = baseDamage;
			boolean IsMaid = (living + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")
					|| (living + "").substring(0, 18).contains("EntityLittleMaid['");
			// The TheMaid argument is overwritten with TheOGMaid(ent) on every pass, so the
			// caller's value is never used.
			TheMaid = TheOGMaid(ent);
			if (living != ent) {
				if (!ent.func_184191_r((Entity) living)) {
					if (ent.func_70068_e((Entity) living) < 9.0D) {
						if (!IsMaid || Main.cfg_FriendFireLMM) {
							if (living != TheMaid || TheMaid == null) {
								if (living != ent || ent == null) {
									// With CannotAttackSameTarget, entity itself is skipped.
									// Otherwise it is hit as well, and field_70172_ad is cleared
									// first on every victim.
									if (living != entity && CannotAttackSameTarget
											|| !CannotAttackSameTarget) {
										// Rage rises per victim, so one swing over several targets
										// builds it several times. Example: rage 0.8 gives damage
										// times 1.4, and rage becomes 1.2, capped at maxRage or
										// 1.0 for other items.
										if (stack.func_77973_b() == ModItems.MAIDS_KNIFE) {
											checkTags(stack);
											NBTTagCompound nbt = stack.func_77978_p();
											float RageMeter = nbt.func_74760_g("lmmlcmRage");
											damage *= 1F + RageMeter / 2F;
											RageMeter += 0.4F;
											if (RageMeter > MaxRageValue) {
												RageMeter = MaxRageValue;
											}
											nbt.func_74776_a("lmmlcmRage", RageMeter);
										}
										if (!(CannotAttackSameTarget))
											living.field_70172_ad = 0;
										living.func_70097_a(DamageSource.func_76358_a(ent),
												damage);
										// Pushes away along ent's field_70177_z. A force of 0 or
										// less instead zeroes field_70159_w and field_70179_y and
										// halves field_70181_x.
										if (knockbackforce > 0) {
											living.func_70653_a(ent,
													knockbackforce,
													MathHelper.func_76126_a(ent.field_70177_z * 0.017453292F),
													-MathHelper.func_76134_b(ent.field_70177_z * 0.017453292F));
										} else {
											living.field_70159_w = 0F;
											living.field_70181_x /= 2;
											living.field_70179_y = 0F;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		ent.field_70170_p.func_184148_a(null, ent.field_70165_t, ent.field_70163_u, ent.field_70161_v,
				SoundEvents.field_187730_dW, ent.func_184176_by(), 1.0F, 1.0F);
		spawnSweepParticles(ent);
		// Costs 1 through func_77972_a, and shrinks the stack by one when func_77952_i passes
		// func_77958_k.
		if (stack.func_77984_f()) {
			stack.func_77972_a(1, ent);
			if (stack.func_77952_i() > stack.func_77958_k()) {
				stack.func_190918_g(1);
			}
		}
	}

	/**
	 * Spawns one SWEEP_ATTACK particle, one block ahead along field_70177_z and at half of
	 * field_70131_O, only in a WorldServer.
	 */
	public static void spawnSweepParticles(EntityLivingBase ent) {
		double dx = -MathHelper.func_76126_a(ent.field_70177_z * 0.017453292F);
		double dz = MathHelper.func_76134_b(ent.field_70177_z * 0.017453292F);
		if (ent.field_70170_p instanceof WorldServer)
			((WorldServer) ent.field_70170_p).func_175739_a(EnumParticleTypes.SWEEP_ATTACK,
					ent.field_70165_t + dx, ent.field_70163_u + (ent.field_70131_O * 0.5D),
					ent.field_70161_v + dz, 0, dx, 0.0D, dz, 0.0D, new int[0]);
	}

	/**
	 * Tests only the outer ring of the 5x5 area around the owner, 16 cells, where dx or dz is 0 or
	 * 4. Every passing cell triggers func_174828_a, so the entity ends on the last passing cell in
	 * scan order, dx outer and dz inner.
	 */
	public static boolean TPHere(EntityTameable ent, EntityLivingBase Owner) {
		boolean result = false;
		int baseX = MathHelper.func_76128_c(Owner.field_70165_t) - 2;
		int baseZ = MathHelper.func_76128_c(Owner.field_70161_v) - 2;
		int baseY = MathHelper.func_76128_c(Owner.func_174813_aQ().field_72338_b);
		for (int dx = 0; dx <= 4; dx++) {
			for (int dz = 0; dz <= 4; dz++) {
				if (dx < 1 || dz < 1 || dx > 3 || dz > 3) {
					if (isTeleportFriendlyBlock(baseX, baseZ, baseY, dx, dz, ent)) {
						ent.func_174828_a(new BlockPos(Math.round((baseX + dx) + 0.5F),
								Math.round(baseY),
								Math.round((baseZ + dz) + 0.5F)),
								ent.field_70177_z, ent.field_70125_A);
					}
				}
			}
		}
		return result;
	}

	/**
	 * The block below must give BlockFaceShape.SOLID for EnumFacing.DOWN and pass
	 * func_189884_a(ent). The two blocks above it must pass func_175623_d.
	 */
	public static boolean isTeleportFriendlyBlock(int x, int z, int y, int dx, int dz, EntityTameable ent) {
		BlockPos blockPos = new BlockPos(x + dx, y - 1, z + dz);
		IBlockState blockState = ent.field_70170_p.func_180495_p(blockPos);
		return blockState.func_193401_d(ent.field_70170_p, blockPos, EnumFacing.DOWN) == BlockFaceShape.SOLID
				&& blockState.func_189884_a(ent)
				&& ent.field_70170_p.func_175623_d(blockPos.func_177984_a())
				&& ent.field_70170_p.func_175623_d(blockPos.func_177981_b(2));
	}

	/**
	 * Matches each comma-separated piece of the entity's NBT string on its own. A search text that
	 * contains a comma can therefore never match.
	 */
	public static boolean DoesEntityNBTContains(EntityLivingBase ent, String thelookedpart) {
		boolean result = false;
		if (ent != null) {
			NBTTagCompound nbttagcompound = ent.func_189511_e(new NBTTagCompound());
			String EntData = nbttagcompound.toString();
			String[] MaidData = EntData.split(",");
			for (int i = 0; i < MaidData.length; i++) {
				if (MaidData[i].contains(thelookedpart)) {
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * True only if the first slot holding the same func_77973_b is this very Itemsubject object;
	 * false when no slot matches.
	 */
	public static boolean CheckIfItemTypeIsFirst(EntityPlayer player, ItemStack Itemsubject) {
		boolean FIRST = true;
		boolean Check = false;
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
			ItemStack itemstack = player.field_71071_by.func_70301_a(i);
			if (Itemsubject.func_77973_b() == itemstack.func_77973_b()) {
				if (!Check) {
					if (Itemsubject != itemstack) {
						FIRST = false;
					}
					Check = true;
				}
			}
		}
		return FIRST && Check;
	}

	public static boolean IsEntityMaid(Entity Subject) {
		boolean OK = false;
		// Both substring lengths equal the literal lengths, so this is a prefix test.
		if (Subject.toString().substring(0, 18).contains("EntityLittleMaid['")
				|| Subject.toString().substring(0, 26).contains("EntityLittleMaidAvatarMP['")) {
			OK = true;
		}
		return OK;
	}

	public static boolean IsEntityPlayerServer(Entity Subject) {
		boolean OK = false;
		if (Subject instanceof EntityPlayer) {
			// Needs both an EntityPlayer and a toString starting with "EntityPlayerMP['".
			if (Subject.toString().substring(0, 16).contains("EntityPlayerMP['")) {
				OK = true;
			}
		}
		return OK;
	}

	public static boolean IsEntityPlayerClient(Entity Subject) {
		boolean OK = false;
		if (Subject instanceof EntityPlayer) {
			// Same test as IsEntityPlayerServer, but with the prefix "EntityPlayerSP['".
			if (Subject.toString().substring(0, 16).contains("EntityPlayerSP['")) {
				OK = true;
			}
		}
		return OK;
	}

	public static List<Entity> GetEntitiesFromThisRadius(float size, double PosX, double PosY, double PosZ,
			World warudo, Entity Except) {
		Set<BlockPos> set = Sets.<BlockPos>newHashSet();
		Lists.<BlockPos>newArrayList().addAll(set);
		// The box reaches 2*size+1 out from the point on each axis, floored; Except is passed to
		// func_72839_b.
		float searchRange = size * 2f;
		int minX = MathHelper.func_76128_c(PosX - (double) searchRange - 1.0D);
		int maxX = MathHelper.func_76128_c(PosX + (double) searchRange + 1.0D);
		int minY = MathHelper.func_76128_c(PosY - (double) searchRange - 1.0D);
		int maxY = MathHelper.func_76128_c(PosY + (double) searchRange + 1.0D);
		int minZ = MathHelper.func_76128_c(PosZ - (double) searchRange - 1.0D);
		int maxZ = MathHelper.func_76128_c(PosZ + (double) searchRange + 1.0D);
		List<Entity> list = warudo.func_72839_b(Except, new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ));
		Vec3d vec3d = new Vec3d(PosX, PosY, PosZ);
		return list;
	}

	/**
	 * Uses the same friendly-fire, team and ownership rules as the first part of ProjectileCheck,
	 * with no ally re-check and no enderman case. With cfg_NoHarmVillager set, villagers are
	 * refused whatever came before.
	 */
	public static boolean MyProjectileChecker(Entity playerIn, Entity Subject) {
		boolean ok = true;
		// CheckUserIsExistent never returns null, so only Subject matters in this test; its truth
		// is checked below.
		if (Subject != null && CheckUserIsExistent(playerIn) != null) {
			if (Subject != null && CheckUserIsExistent(playerIn) != null) {
				if (CheckUserIsExistent(playerIn) && !Main.cfg_FriendFireLMM && !Main.cfg_PVPMODE) {
					if (!((playerIn + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['"))
							&& !((playerIn + "").substring(0, 18).contains("EntityLittleMaid['"))) {
						ok = !((Subject + "").substring(0, 18).contains("EntityLittleMaid['"));
					} else {
						ok = !((Subject + "").substring(0, 16).contains("EntityPlayerMP['"))
								&& !((Subject + "").substring(0, 18).contains("EntityLittleMaid['"));
					}
				}
				if (playerIn.func_96124_cp() != null && Subject.func_96124_cp() != null) {
					if (playerIn.func_96124_cp() == Subject.func_96124_cp()) {
						ok = false;
					}
				}
				if (Subject instanceof EntityTameable) {
					EntityTameable target2 = (EntityTameable) Subject;
					if ((target2.func_184753_b() + "").contains((playerIn.func_110124_au() + ""))) {
						ok = false;
					}
				}
			}
		}
		if (Main.cfg_NoHarmVillager) {
			if ((Subject instanceof EntityVillager)) {
				ok = false;
			}
		}
		return ok;
	}

	/**
	 * && binds tighter than ||, so the result is non-creative (field_75098_d false) and either
	 * flag or "not an avatar with cfg_ONLYMAIDS on". Example: a normal player with flag false and
	 * only-maids on gets true and sees the message through func_146105_b.
	 */
	public static boolean GunGlobalCondition(EntityPlayer playerIn, boolean flag, ItemStack Item) {
		boolean Result = !playerIn.field_71075_bZ.field_75098_d && (flag
				|| !((playerIn + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")) && Main.cfg_ONLYMAIDS);
		if (Result) {
			String Warning = GetFunnyMessage(playerIn);
			if (Main.cfg_ONLYMAIDS && (!flag || playerIn.field_71075_bZ.field_75098_d)) {
				playerIn.func_146105_b(new TextComponentString(Warning), true);
			}
		}
		return Result;
	}

	/**
	 * Measures from the point to the target's box. x and z differences shrink by half of
	 * field_70130_N, and y shrinks by field_70131_O only when the point is above field_70163_u.
	 * Example: target at x 5, width 0.6, point at x 4 gives 1 - 0.3 = 0.7. A difference inside the
	 * box becomes 0.
	 */
	public static double ExplosionDMGCalculation(Entity target, double x, double y, double z) {
		float targetheight = target.field_70131_O;
		float targetwidth = target.field_70130_N * 0.5F;
		double d0 = target.field_70165_t - x;
		double d1 = target.field_70163_u - y;
		double d2 = target.field_70161_v - z;
		d0 = (d0 < 0.0D) ? ((d0 + targetwidth >= 0.0D) ? 0.0D : d0 + targetwidth)
				: ((d0 - targetwidth <= 0.0D) ? 0.0D : d0 - targetwidth);
		d1 = (d1 < 0.0D) ? ((d1 + targetheight >= 0.0D) ? 0.0D : d1 + targetheight) : d1;
		d2 = (d2 < 0.0D) ? ((d2 + targetwidth >= 0.0D) ? 0.0D : d2 + targetwidth)
				: ((d2 - targetwidth <= 0.0D) ? 0.0D : d2 - targetwidth);
		return MathHelper.func_76133_a(d0 * d0 + d1 * d1 + d2 * d2);
	}
}
