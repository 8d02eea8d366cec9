/*
 * Runs end-of-tick upkeep for every loaded entity in a world, keeping the mod's state in each
 * entity's persistent data compound as integer countdowns and marker keys. onThisWorldTick walks
 * the loaded entity list, removes timed-out cellien mobs and dropped bonded sugar, counts down
 * player timers, and passes a player's marked enemy on to the maids that player owns. It hands
 * each maid to MaidOnWorldTick, which runs the maid's own timers and targets enemies from its
 * NEWENEMY.* keys, then calls MaidTargettingSystem and MaidLevelSystem. The instance methods are
 * helpers for finding a linked maid, held items and bonded sugar, and for easing a player's pitch
 * back.
 */
package com.BriroVia.LovingCrossoverMod.init.event;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModPotions;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.objects.items.MaidShieldEvent;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityRegistry;

/**
 * Maids and players are recognised by the prefix of their toString text, not by class checks,
 * throughout this class.
 */
public class OnWorldTickEvents {
	/**
	 * Stamps the entity's own UUID into its data under MAIDUUID, then looks for a maid in a small
	 * box around it whose MAIDUUID text contains that UUID. It returns the last match, or null
	 * when none is found, and removes MAIDUUID from the matched maid.
	 */
	public EntityLivingBase TheOGMaid(Entity entity)
	{
		entity.getEntityData().func_74778_a("MAIDUUID", entity.func_110124_au()+"");
		// The entity's full NBT is serialised after the stamp, so the MAIDUUID written just above
		// is part of the text parsed below.
		NBTTagCompound nbttagcompound = entity.func_189511_e(new NBTTagCompound());
		EntityLivingBase MaidSearch = null;
		float MaidCheck = 0.1F;
		// The box spans the position plus or minus reach plus one block, floored; for posX 10.5
		// that is floor(9.3)=9 to floor(11.7)=11.
		float reach = MaidCheck*2;
		int minX = MathHelper.func_76128_c(entity.field_70165_t - reach - 1.0D);
		int maxX = MathHelper.func_76128_c(entity.field_70165_t + reach + 1.0D);
		int minY = MathHelper.func_76128_c(entity.field_70163_u - reach - 1.0D);
		int maxY = MathHelper.func_76128_c(entity.field_70163_u + reach + 1.0D);
		int minZ = MathHelper.func_76128_c(entity.field_70161_v - reach - 1.0D);
		int maxZ = MathHelper.func_76128_c(entity.field_70161_v + reach + 1.0D);
		List<Entity> Maidlist = entity.field_70170_p.func_72839_b(entity, new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ));
		for(int i = 0; i < Maidlist.size(); ++i)
		{
			Entity TheMaid = Maidlist.get(i);
			if(TheMaid instanceof EntityLivingBase)
			{
				boolean IsOKMaid = (TheMaid+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (TheMaid+"").substring(0, 18).contains("EntityLittleMaid['");
				if(IsOKMaid)
				{
					String TheMaidUuid = TheMaid.getEntityData().func_74779_i("MAIDUUID");
					String EntDataMAID = nbttagcompound.toString();
					// The value parsed from the searching entity's NBT text replaces the maid's
					// stored MAIDUUID whenever a comma-separated piece contains that key.
					String[] MaidDataMAID = EntDataMAID.split(",");
					for(int k = 0; k < MaidDataMAID.length; k++)
					{
						if(MaidDataMAID[k].contains("MAIDUUID"))
						{
							String[] MaidUUID = MaidDataMAID[k].split(":");
							TheMaidUuid = MaidUUID[1];
							if(MaidUUID[0].contains("ForgeData"))
							{
								// When MAIDUUID is the first key inside ForgeData, the piece reads
								// ForgeData:{MAIDUUID:"…", so splitting on ':' puts the value at
								// index 2 instead of 1.
								TheMaidUuid = MaidUUID[2];
							}
						}
					}
					if(TheMaidUuid.contains(entity.func_110124_au().toString()))
					{
						MaidSearch = (EntityLivingBase) TheMaid;
						MaidSearch.getEntityData().func_82580_o("MAIDUUID");
					}
				}
			}
		}
		return MaidSearch;
	}
	public static void onThisWorldTick(TickEvent.WorldTickEvent event)
	{
		// Work runs only in the END phase, once per world tick.
		if(event.phase == TickEvent.Phase.END)
		{
			World world = event.world;
			for(Entity entityHere : world.field_72996_f )
			{
				// Entity Kill Switches
				EntityEntry entityEntry = EntityRegistry.getEntry(entityHere.getClass());
				// Entities with no registry entry fall back to their class name, which never
				// contains the kemonocraft: prefix, so the kill switch skips them.
				String unlocalizedname = entityEntry != null ? entityEntry.getRegistryName() + "" : entityHere.getClass().toString();
				if(unlocalizedname.contains("kemonocraft:") && unlocalizedname.contains("cellien"))
				{
					int CellienTimeLeft = entityHere.getEntityData().func_74762_e("lmmlcmCellienTimeAlive"); 
					// The counter rises by one per tick and the cellien is removed on the first
					// tick it reads above 2400, roughly two minutes at 20 ticks per second.
					if(CellienTimeLeft > 2400)
					{
						event.world.func_72900_e(entityHere);
					}
					else
					{
						entityHere.getEntityData().func_74768_a("lmmlcmCellienTimeAlive", CellienTimeLeft+1); 
					}
				}
				
				// Remove dropped bonded sugar
				if(entityHere instanceof EntityItem)
				{
					ItemStack checkitem = ((EntityItem) entityHere).func_92059_d();
					// Only sugar whose tag has TEBCBB set to true is removed; plain sugar and
					// sugar without a tag stay.
					if(checkitem.func_77973_b() == Items.field_151102_aT && checkitem.func_77942_o())
					{
						NBTTagCompound nbt = checkitem.func_77978_p();
						boolean Bond = nbt.func_74767_n("TEBCBB");
						if(Bond)
						{
							entityHere.func_70106_y();
						}
					}
				}
				
				if((entityHere+"").substring(0, 26).contains("EntityPlayerSP['") || (entityHere+"").substring(0, 26).contains("EntityPlayerMP['"))
				{
					int cooldown = entityHere.getEntityData().func_74762_e("lmmlcmHEALCOOLDOWN"); 
					// The heal cooldown drops by one per tick, and its key is deleted once it
					// reaches zero so hasKey checks elsewhere see no cooldown.
					if(cooldown > 0)
					{
						cooldown--;
						entityHere.getEntityData().func_74768_a("lmmlcmHEALCOOLDOWN", cooldown);
					}
					else
					{
						entityHere.getEntityData().func_82580_o("lmmlcmHEALCOOLDOWN");
					}
					
					// lmmlcmPlayerENEMY is a one-shot request: every maid this player owns gets
					// NEWENEMY.<name> set to 600 ticks, and the request is cleared in the same
					// tick.
					if(entityHere.getEntityData().func_74764_b("lmmlcmPlayerENEMY"))
					{
						for(Entity Maid : world.field_72996_f )
						{
							boolean IsMaid = (Maid+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (Maid+"").substring(0, 18).contains("EntityLittleMaid['");
							// Forwarding happens only when the PVP mode setting is on; the request
							// is still cleared when it is off.
							if(Maid instanceof EntityTameable && IsMaid && Main.cfg_PVPMODE)
							{
								EntityTameable Pet = (EntityTameable)Maid;
								EntityLivingBase Master = Pet.func_70902_q(); 
								if(Master == entityHere)
								{
									String EnemyName = entityHere.getEntityData().func_74779_i("lmmlcmPlayerENEMY");
									Maid.getEntityData().func_74768_a("NEWENEMY." + EnemyName, 600);
								}
							}
						}
						entityHere.getEntityData().func_82580_o("lmmlcmPlayerENEMY");
					}
				}
				if(entityHere instanceof EntityLivingBase)
				{
					
				}
				boolean IsMaid = (entityHere+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (entityHere+"").substring(0, 18).contains("EntityLittleMaid['");
				if(entityHere instanceof EntityLivingBase && IsMaid) {
					MaidOnWorldTick(entityHere, world, event);
				}
				if(entityHere instanceof EntityLivingBase)
				{
					final EntityLivingBase entityconcerned = ((EntityLivingBase)entityHere);
					// Blinded players also get the mod's blindness effect
					if((entityconcerned.func_70644_a(MobEffects.field_76440_q) || entityconcerned.func_70660_b(MobEffects.field_76440_q) != null) 
							&& entityconcerned.toString().substring(0,16).contains("EntityPlayerMP['")
							){
						entityconcerned.func_70690_d(new PotionEffect(ModPotions.MOB_BLINDNESS, 60, 100, false, false));
					}
					// Healing Handler
					DoHealingProcedures(entityHere, entityconcerned);
					
					// BUFF - DEBUFF HANDLERS
					// Weapon BUFF Handlers
					if(!entityconcerned.func_70644_a(ModPotions.ATK_BOOST)) {
						// Each "<registry name>-OK" marker is deleted once its potion is no longer
						// active, so the next application of that potion finds no marker.
						String potionName = (ModPotions.ATK_BOOST.getRegistryName())+"-OK";
						if(entityconcerned.getEntityData().func_74764_b(potionName)) {
							entityconcerned.getEntityData().func_82580_o(potionName);
						}
					}
					// Armor BUFF Handlers
					if(!entityconcerned.func_70644_a(ModPotions.DEF_BOOST)) {
						String potionName = (ModPotions.DEF_BOOST.getRegistryName())+"-OK";
						if(entityconcerned.getEntityData().func_74764_b(potionName)) {
							entityconcerned.getEntityData().func_82580_o(potionName);
						}
					}
					// Spc Atk BUFF Handlers
					if(!entityconcerned.func_70644_a(ModPotions.SPC_ATK_BOOST)) {
						String potionName = (ModPotions.SPC_ATK_BOOST.getRegistryName())+"-OK";
						if(entityconcerned.getEntityData().func_74764_b(potionName)) {
							entityconcerned.getEntityData().func_82580_o(potionName);
						}
					}
					// Spc Def Handlers
					if(!entityconcerned.func_70644_a(ModPotions.SPC_DEF_BOOST)) {
						String potionName = (ModPotions.SPC_DEF_BOOST.getRegistryName())+"-OK";
						if(entityconcerned.getEntityData().func_74764_b(potionName)) {
							entityconcerned.getEntityData().func_82580_o(potionName);
						}		
					}
					// Weapon DEBUFF Handlers
					if(!entityconcerned.func_70644_a(ModPotions.ATK_DECREASE)) {
						String potionName = (ModPotions.ATK_DECREASE.getRegistryName())+"-OK";
						if(entityconcerned.getEntityData().func_74764_b(potionName)) {
							entityconcerned.getEntityData().func_82580_o(potionName);
						}
					}
					// Armor DEBUFF Handlers
					if(!entityconcerned.func_70644_a(ModPotions.DEF_DECREASE)) {
						String potionName = (ModPotions.DEF_DECREASE.getRegistryName())+"-OK";
						if(entityconcerned.getEntityData().func_74764_b(potionName)) {
							entityconcerned.getEntityData().func_82580_o(potionName);
						}
					}
					// Spc Atk DEBUFF Handlers
					if(!entityconcerned.func_70644_a(ModPotions.SPC_ATK_DECREASE)) {
						String potionName = (ModPotions.SPC_ATK_DECREASE.getRegistryName())+"-OK";
						if(entityconcerned.getEntityData().func_74764_b(potionName)) {
							entityconcerned.getEntityData().func_82580_o(potionName);
						}
					}
					// Spc Def DEBUFF Handlers
					if(!entityconcerned.func_70644_a(ModPotions.SPC_DEF_DECREASE)) {
						String potionName = (ModPotions.SPC_DEF_DECREASE.getRegistryName())+"-OK";
						if(entityconcerned.getEntityData().func_74764_b(potionName)) {
							entityconcerned.getEntityData().func_82580_o(potionName);
						}		
					}
					
					final EntityLivingBase EN = ((EntityLivingBase)entityHere);
					// While riding, fall distance is reset every tick; if it passed 3 blocks, fall
					// damage equal to the whole distance is dealt first, with hurt time zeroed
					// beforehand.
					if(EN.func_184218_aH()) {
						if(EN.field_70143_R > 3) {
							EN.field_70737_aN = 0;
							EN.func_70097_a(DamageSource.field_76379_h, EN.field_70143_R);
						}
						if(EN.field_70143_R != 0) {
							EN.field_70143_R = 0;
						}
					}
				}
			}
		}
	}
	public static void MaidOnWorldTick(Entity entityHere, World world, TickEvent.WorldTickEvent event) {
		final EntityLivingBase ent = ((EntityLivingBase)entityHere);
		// A maid at zero health is put back to 1 health with its dead flag cleared, so this tick's
		// upkeep never lets it die.
		if(ent.func_110143_aJ() == 0) {
			ent.func_70606_j(1F);
			ent.field_70128_L = false;
		}
		// check cooldown of special event
		boolean Swiping = Helper.TimedKey(entityHere, "SwipeCooldown", 1);
		// Each of these keys is dropped once Helper.TimedKey returns false for it.
		if(!Swiping && entityHere.getEntityData().func_74764_b("SwipeCooldown")) {
			entityHere.getEntityData().func_82580_o("SwipeCooldown");
		}
		boolean FrozActivity = Helper.TimedKey(entityHere, "lmmlcm"+ModItems.PROTECT_CHILL.func_77658_a(), 1);
		if(!FrozActivity) {
			// Removing the protection key also drops its "OK" marker, so the pair is cleared
			// together.
			entityHere.getEntityData().func_82580_o("lmmlcm"+ModItems.PROTECT_CHILL.func_77658_a());
			if(entityHere.getEntityData().func_74764_b("lmmlcm"+ModItems.PROTECT_CHILL.func_77658_a()+"OK")) {
				entityHere.getEntityData().func_82580_o("lmmlcm"+ModItems.PROTECT_CHILL.func_77658_a()+"OK");
			}
		}
		boolean FireActivity = Helper.TimedKey(entityHere, "lmmlcm"+ModItems.PROTECT_BURN.func_77658_a(), 1);
		if(!FireActivity) {
			entityHere.getEntityData().func_82580_o("lmmlcm"+ModItems.PROTECT_BURN.func_77658_a());
			if(entityHere.getEntityData().func_74764_b("lmmlcm"+ModItems.PROTECT_BURN.func_77658_a()+"OK")) {
				entityHere.getEntityData().func_82580_o("lmmlcm"+ModItems.PROTECT_BURN.func_77658_a()+"OK");
			}
		}
		if(entityHere.getEntityData().func_74764_b("lmmlcmshellbell")){
			boolean shellbag = Helper.TimedKey(entityHere, "lmmlcmshellbell", 1);
			if(!shellbag) {
				entityHere.getEntityData().func_82580_o("lmmlcmshellbell");
			}
		}
		if(entityHere.getEntityData().func_74764_b("lmmlcmshellbellCL")){
			boolean shellbag = Helper.TimedKey(entityHere, "lmmlcmshellbellCL", 1);
			if(!shellbag) {
				entityHere.getEntityData().func_82580_o("lmmlcmshellbellCL");
			}
		}
		if(entityHere.getEntityData().func_74764_b("lmmlcmhasleftovers")){
			boolean shellbag = Helper.TimedKey(entityHere, "lmmlcmhasleftovers", 1);
			if(!shellbag) {
				entityHere.getEntityData().func_82580_o("lmmlcmhasleftovers");
			}
			// With leftovers held, a countdown of cfg_SetPkmnEffectTimer ticks starts only when
			// the maid is below max health and no countdown exists.
			if(!entityHere.getEntityData().func_74764_b("lmmlcmleftovers") && ent.func_110143_aJ() < ent.func_110138_aP()){
				entityHere.getEntityData().func_74768_a("lmmlcmleftovers",	Main.cfg_SetPkmnEffectTimer);
			}
			int shellbagtime = entityHere.getEntityData().func_74762_e("lmmlcmleftovers");
			if(shellbagtime > 0) {
				shellbagtime--;
				entityHere.getEntityData().func_74768_a("lmmlcmleftovers", shellbagtime);
				// When the countdown reaches zero the maid heals one sixteenth of max health, e.g.
				// 20 max health heals 1.25, with a sound and totem particles.
				if(shellbagtime == 0) {
					ent.func_70691_i(ent.func_110138_aP() / 16.0F);
					world.func_184148_a(null, (double)ent.field_70165_t, (double)ent.field_70163_u, (double)ent.field_70161_v, ModSounds.PKMN_HEAL, SoundCategory.NEUTRAL, 1.0F, 1.0F);
					if (ent.field_70170_p instanceof WorldServer) {
						((WorldServer)ent.field_70170_p).func_180505_a(EnumParticleTypes.TOTEM, true, ent.field_70165_t, ent.field_70163_u + (double)ent.field_70131_O, ent.field_70161_v, 5, 0.4D, 0.4D, 0.4D, 0.05D, new int[0]);
					}
				}
			}
			// The countdown is dropped once it is spent or health is full, so a fresh one starts
			// the next time the maid is hurt.
			if(shellbagtime <= 0 || ent.func_110143_aJ() >= ent.func_110138_aP()) {
				entityHere.getEntityData().func_82580_o("lmmlcmleftovers");
			}
		}
		else {
			// Without the leftovers key, any countdown left over is removed.
			entityHere.getEntityData().func_82580_o("lmmlcmleftovers");
		}
		// Handles what the entity targets or not (based on behaviours they shouldn't be atking)
		boolean NO = false;
		// Any class name containing a blacklist entry skips the whole enemy-countdown block below.
		for(String Unauthorized: Main.cfg_GatheringWandBlackList) {
			if(entityHere.getClass().toString().contains(Unauthorized)) {
				NO = true;
			}
		}
		if(!NO){
			String MaidEnemy = "";
			NBTTagCompound nbttagcompound = entityHere.func_189511_e(new NBTTagCompound());
			String EntData = nbttagcompound.toString();
			// The maid's NBT text is split on commas and every piece containing NEWENEMY. is
			// joined, then split again on that prefix so each entry reads <key>:<ticks>.
			String[] MaidData = EntData.split(",");
			for (int k = 0; k < MaidData.length; k++)
			{
				if(MaidData[k].contains("NEWENEMY."))
				{
					String enemyuuid = MaidData[k];
					MaidEnemy+= enemyuuid;
				}						
			}
			if(!MaidEnemy.isEmpty()){
				String [] MaidEnemyBase = MaidEnemy.split("NEWENEMY.");
				for(String NewEntry : MaidEnemyBase) {
					String [] EnemyDATA = NewEntry.split(":");
					String EnemyUuid = EnemyDATA[0];
					EntityPlayer EnemyPlayer = null;
					// Empty pieces from the split are skipped; the text before ':' is matched
					// against loaded players whose UUID string it contains.
					if(!EnemyUuid.isEmpty() ){
						for(Entity check : world.field_72996_f) {
							if (((check+"").substring(0, 16).contains("EntityPlayerMP['") || (check+"").substring(0, 16).contains("EntityPlayerSP['"))
							&& EnemyUuid.contains(check.func_110124_au().toString()) && check instanceof EntityPlayer ){
								EnemyPlayer = (EntityPlayer) check;
							}
						}
						boolean Exceptions = false;
						if(entityHere instanceof EntityTameable && EnemyPlayer != null){
							EntityTameable petMaid = (EntityTameable)entityHere;
							EntityLivingBase masta = petMaid.func_70902_q(); 
							// The owner and players on the maid's team are exempt, which sends
							// this entry to the removal branch.
							if(masta != null && masta == EnemyPlayer || EnemyPlayer.func_184191_r(entityHere)) {
								Exceptions = true;
							}
						}
						int enemycountdown = entityHere.getEntityData().func_74762_e("NEWENEMY."+EnemyUuid);
						// While the countdown is positive, the maid takes the enemy as target only
						// if it is within 10 blocks and the maid has no target yet; the count
						// drops by one each tick, so 600 lasts about 30 seconds.
						if(enemycountdown > 0 && !Exceptions)
						{
							if(EnemyPlayer != null && entityHere instanceof EntityLiving)
							{
								EntityLiving MaidAim = (EntityLiving) entityHere;
								
								if(EnemyPlayer.func_70032_d(entityHere) < 10f && MaidAim.func_70638_az() == null)
								{
									MaidAim.func_70624_b(EnemyPlayer);
								}
							}
							entityHere.getEntityData().func_74768_a("NEWENEMY."+EnemyUuid,  enemycountdown-1);
						}
						else{
							// A spent or exempt entry clears the maid's target only if it is that
							// player, then deletes the key.
							if(EnemyPlayer != null && entityHere instanceof EntityLiving)
							{
								EntityLiving MaidAim = (EntityLiving) entityHere;
								if(MaidAim.func_70638_az() == EnemyPlayer)
								{
									MaidAim.func_70624_b(null);
								}
							}
							entityHere.getEntityData().func_82580_o("NEWENEMY."+EnemyUuid);
						}
					}
				}
			}
		}
		MaidTargettingSystem.MaidTargetChecker(entityHere, world);
		int ShieldActivity = ent.getEntityData().func_74762_e("lmmlcmSHIELDED");
		// The SHIELDED countdown runs only while the off hand holds a shield; swapping the shield
		// away ends it at once.
		if(ShieldActivity > 0)
		{
			if(ent.func_184592_cb().func_77973_b() instanceof ItemShield) 
			{
				ent.getEntityData().func_74768_a("lmmlcmSHIELDED", ShieldActivity-1);
			}
			else 
			{
				ent.getEntityData().func_82580_o("lmmlcmSHIELDED");
			}
		}
		else if(ent.func_110148_a(SharedMonsterAttributes.field_111263_d).func_180374_a(((MaidShieldEvent)ModItems.SHIELDEVENT).GetAttribute()))
		{
			ent.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111124_b(((MaidShieldEvent)ModItems.SHIELDEVENT).GetAttribute());
		}
		// SHIELDBROKE and ALARM count down one per tick and their keys are removed at zero.
		int brokencooldown = ent.getEntityData().func_74762_e("lmmlcmSHIELDBROKE");			
		if(brokencooldown > 0) {
			ent.getEntityData().func_74768_a("lmmlcmSHIELDBROKE", brokencooldown - 1);
		}
		else {
			ent.getEntityData().func_82580_o("lmmlcmSHIELDBROKE");
		}		
		int AlarmActivity = ent.getEntityData().func_74762_e("lmmlcmALARM");
		if(AlarmActivity > 0) {
			ent.getEntityData().func_74768_a("lmmlcmALARM", AlarmActivity - 1);
			
		}
		else {
			ent.getEntityData().func_82580_o("lmmlcmALARM");
		}
		// Level-up checks run last, after the timers and targeting for this tick have been
		// updated.
		MaidLevelSystem.MaidLevelUpChecker(entityHere, ent, event);
	}
	/**
	 * Casts a delayed heal: lmmlcmHealStartUp counts down each tick while lmmlcmHealPower is
	 * positive, and when it runs out the entity heals by the full power. Both keys are then
	 * removed, so one cast heals only once.
	 */
	public static void DoHealingProcedures(Entity entityHere, EntityLivingBase entityconcerned) {
		// small healing spell
		int HStart = entityHere.getEntityData().func_74762_e("lmmlcmHealStartUp");
		float HStrength = entityHere.getEntityData().func_74760_g("lmmlcmHealPower");
		if(HStrength > 0){
			if(HStart > 0) {
				entityHere.getEntityData().func_74768_a("lmmlcmHealStartUp", HStart-1);
			}
			else {
				int particleLV = 10;
				// Power below 12 plays the soft cast sound with 10 particles; 12 or more plays the
				// strong sound with 25 particles. Power 8 heals 8 points with the soft effect.
				if(HStrength < 12){
					entityHere.field_70170_p.func_184148_a(null, entityHere.field_70165_t, entityHere.field_70163_u, entityHere.field_70161_v, ModSounds.KH_HEAL_CASTGET, SoundCategory.PLAYERS, 0.6F, 1.0F);
				}
				else{
					particleLV += 15;
					entityHere.field_70170_p.func_184148_a(null, entityHere.field_70165_t, entityHere.field_70163_u, entityHere.field_70161_v, ModSounds.KH_HEAL_CASTGET_STRONG, SoundCategory.PLAYERS, 1.0F, 1.0F);
				}
				if (entityHere.field_70170_p instanceof WorldServer) {
					((WorldServer)entityHere.field_70170_p).func_180505_a(EnumParticleTypes.TOTEM, true, entityHere.field_70165_t, entityHere.field_70163_u + (double)entityHere.field_70131_O, entityHere.field_70161_v, particleLV, 0.4D, 0.4D, 0.4D, 0.05D, new int[0]);
				}
				entityconcerned.func_70691_i(HStrength);
				entityHere.getEntityData().func_82580_o("lmmlcmHealStartUp");
				entityHere.getEntityData().func_82580_o("lmmlcmHealPower");
			}
		}
	}
	/**
	 * Lowers the player's pitch by at most the remaining recoil and returns the amount removed, so
	 * a caller can subtract it from what is left.
	 */
	public double ResetTheRecoilEffect(float recoverLeft, EntityPlayer player) {
		float remove = 0.85F;
		float mulitiplier = (recoverLeft < 0 ? -recoverLeft : recoverLeft);
		// The step is 0.85 degrees, scaled by |recoverLeft| above 3; recoverLeft 5 gives 4.25, so
		// 4.25 is removed.
		remove = (mulitiplier > 3 ? remove * mulitiplier : remove);
		if(recoverLeft < 0) {
			// The step keeps recoverLeft's sign and never overshoots it: -2 removes -0.85, raising
			// the pitch, and 0.5 removes only 0.5.
			remove = (recoverLeft > -remove ? recoverLeft : -remove);
		}
		else {
			remove = (recoverLeft < remove ? recoverLeft : remove);
		}
		
		player.field_70125_A -= (remove);
		
		return remove;
	}
	
	/**
	 * Checks the off hand, then the main hand, then returns the first matching stack in the main
	 * inventory list, or null when none matches.
	 */
	public ItemStack FindSpecificItem(EntityPlayer player, Item SpecifiedItem)
	{
		ItemStack stack = null;
		if(player.func_184586_b(EnumHand.OFF_HAND).func_77973_b() == SpecifiedItem) {stack = player.func_184586_b(EnumHand.OFF_HAND);}
		else if(player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b() == SpecifiedItem) {stack = player.func_184586_b(EnumHand.MAIN_HAND);}
		else {
			for(ItemStack invStack : player.field_71071_by.field_70462_a) {
				// The null check keeps the first match when several slots hold the item.
				if(invStack.func_77973_b() == SpecifiedItem && stack == null) {
					stack = invStack;
				}
			}
		}
		return stack;
	}
	/**
	 * Same order as FindSpecificItem, but matches bonded sugar and scans every inventory slot by
	 * index, returning null if none is found.
	 */
	public ItemStack SugarCheck(EntityPlayer player)
	{
		if(UniqueSugar(player.func_184586_b(EnumHand.OFF_HAND))) {return player.func_184586_b(EnumHand.OFF_HAND);}
		else
		{
			if(UniqueSugar(player.func_184586_b(EnumHand.MAIN_HAND))) {return player.func_184586_b(EnumHand.MAIN_HAND);}
			else
			{
				for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i)
				{
					ItemStack itemstack = player.field_71071_by.func_70301_a(i);
					if(UniqueSugar(itemstack)) {return itemstack;}						
				}					
				return null;
			}
		}
	}
			
	/**
	 * True only for sugar carrying a tag whose TEBCBB boolean is true.
	 */
	public boolean UniqueSugar(ItemStack stack)
	{
		if(stack.func_77973_b() == Items.field_151102_aT) 
		{
			if(stack.func_77942_o()) 
			{				
				NBTTagCompound nbt = stack.func_77978_p();
				boolean Bond = nbt.func_74767_n("TEBCBB");
				if(Bond)
				{
					//Has TAG + sugar
					return true;
				}
				return false;
			}
			return false;
		}
		return false;
	}
	/**
	 * Returns true if the stack already has a tag; otherwise attaches an empty compound and
	 * returns false, so a second call on the same stack returns true.
	 */
	public boolean checkTags(ItemStack pitemstack) {
        if (!pitemstack.func_77942_o()) {
            NBTTagCompound ltags = new NBTTagCompound();
            pitemstack.func_77982_d(ltags);
            return false;
        }
        return true;
	}
	
}
