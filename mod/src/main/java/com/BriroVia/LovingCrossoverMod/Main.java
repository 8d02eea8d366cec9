/*
 * Serves as the Forge mod entry point: Forge calls the annotated static handlers in lifecycle
 * order (pre-init, init, post-init). PreInit reads or creates the configuration file, copies each
 * setting into a public static field, saves the file, then starts the first registration stage.
 * Settings under the GrueSomeWeaponry category are handed to ConfigGunStock along with the same
 * Configuration object. The static fields are shared state: until PreInit runs they hold Java
 * defaults of false, zero and null.
 */
package com.BriroVia.LovingCrossoverMod;

import com.BriroVia.LovingCrossoverMod.proxy.CommonProxy;
import com.BriroVia.LovingCrossoverMod.util.ConfigGunStock;
import com.BriroVia.LovingCrossoverMod.util.handlers.RegistryHandler;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * The modid also names the file that getSuggestedConfigurationFile returns, so changing it points
 * PreInit at a different config file. The version range limits loading to 1.12.2.
 */
@Mod(modid="lmmlcm",name="Loving Crossover Mod",version="1.0", acceptedMinecraftVersions="[1.12.2]")
public class Main {
	
	/**
	 * Forge injects the instance of this class it constructed, because the handlers below are
	 * static and never create one.
	 */
	@Mod.Instance
	public static Main instance;
	
	/**
	 * First group of toggles, filled in PreInit from the UnrespectfullMasta, RuthlessMaster and
	 * SweetnessLuster categories. Each defaults to false when the key is missing.
	 */
	public static boolean 
	cfg_AllowPlayerToUseMaidStuff,
	cfg_FriendFireLMM,
	cfg_AlwaysAbleToFeedMaid,
	cfg_AbleToFeedOthersMaid;
	/**
	 * Tick count clamped by Forge to 1..1000. For example, the default of 100 ticks at 20 ticks
	 * per second gives 5 seconds.
	 */
	public static int cfg_SetPkmnEffectTimer; 
	/**
	 * Read from the key DisableMaidLVLBooster, so true here means that key is true in the file.
	 * The default is true.
	 */
	public static boolean cfg_MaidLVBooster;
	/**
	 * Chance, offence and defence come from SweetnessLuster with defaults 0.025, 0.02 and 0.02.
	 * The alarm distance defaults to 10 within 0.05..100.
	 */
	public static float 
	cfg_MaidLVBoostChance,
	cfg_MaidLVBoostOffence,
	cfg_MaidLVBoostDefence,
	cfg_MaidDistanceAlarm;
	/**
	 * Holds the list stored under FunnyResfrainMessage, seeded from Funnyquotes when the key is
	 * absent.
	 */
	public static String[] cfg_FunnyMessage;
	/**
	 * Each of these booleans is assigned in PreInit, from the WeaponOptions, RuthlessMaster,
	 * UnrespectfullMasta or DedicatedMasta categories.
	 */
	public static boolean 
	cfg_ONLYMAIDS,cfg_PVPMODE,
	cfg_MAIDPerfectTrack,
	cfg_NoHarmVillager,
	cfg_DisableBeadsLoots,
	cfg_DisableBeadsItem;
	/**
	 * Defaults to 5, and Forge keeps it within 0.3..100.
	 */
	public static float cfg_MaidsHealingScale;
	/**
	 * Seeded from the ohnoes array. A user-edited list in the file replaces those defaults
	 * entirely rather than adding to them.
	 */
	public static String[] cfg_GatheringWandBlackList;
	public static boolean 
	cfg_CellienBalancing,
	cfg_CellienSpawnManager;
	
	/**
	 * Defaults to 5, clamped to 1..100, from the WeaponOptions category.
	 */
	public static float cfg_GunShotsSoundDistance;
	
	/**
	 * None of these stack sizes, nor the per-weapon fields below, are assigned inside PreInit
	 * itself.
	 */
	public static int 
	cfg_magnum_clip_MaxStack,
	cfg_pistol_clip_MaxStack,
	cfg_smg_clip_MaxStack,
	cfg_hsmg_clip_MaxStack,
	cfg_mg_clip_MaxStack,
	cfg_minigun_clip_MaxStack,
	cfg_ar_clip_MaxStack,
	cfg_scout_clip_MaxStack,
	cfg_sniper_clip_MaxStack;

	public static int cfg_rocket_MaxStack,cfg_Missile_MaxStack;
	public static int cfg_grenade_MaxStack,cfg_shell_MaxStack,cfg_shellbox_MaxStack,cfg_shellbox_Amount;

	/**
	 * Each weapon block repeats the same set of stats: Damage, BulletFired, bulletSpeed,
	 * RbulletSpread, recoilEffect, reloadTime, recoilTime, chamber, MeleeDamage and Scope.
	 */
	public static int 
	cfg_magnum_Damage,
	cfg_magnum_BulletFired;
	public static float cfg_magnum_bulletSpeed,cfg_magnum_RbulletSpread,cfg_magnum_recoilEffect;
	public static int cfg_magnum_reloadTime,cfg_magnum_recoilTime,cfg_magnum_chamber;
	public static float 
	cfg_magnum_MeleeDamage;

	public static float cfg_magnum_Scope;

	
	public static int 
	cfg_pistol_Damage,
	cfg_pistol_BulletFired;
	public static float cfg_pistol_bulletSpeed,cfg_pistol_RbulletSpread,cfg_pistol_recoilEffect;
	public static int cfg_pistol_reloadTime,cfg_pistol_recoilTime,cfg_pistol_chamber;
	public static float 
	cfg_pistol_MeleeDamage;
	public static float cfg_pistol_Scope;

	
	public static int 
	cfg_scout_Damage,
	cfg_scout_BulletFired;
	public static float cfg_scout_bulletSpeed,cfg_scout_RbulletSpread,cfg_scout_recoilEffect;
	/**
	 * Scout and sniper are the only blocks with an extra bolttime field.
	 */
	public static int cfg_scout_reloadTime,cfg_scout_recoilTime,cfg_scout_chamber,cfg_scout_bolttime;
	public static float 
	cfg_scout_MeleeDamage;
 
	public static float cfg_scout_Scope;
	
	
	public static int 
	cfg_sniper_Damage,
	cfg_sniper_BulletFired;
	public static float cfg_sniper_bulletSpeed,cfg_sniper_RbulletSpread,cfg_sniper_recoilEffect;
	public static int cfg_sniper_reloadTime,cfg_sniper_recoilTime,cfg_sniper_chamber,cfg_sniper_bolttime;
	public static float 
	cfg_sniper_MeleeDamage;
 
	public static float cfg_sniper_Scope;
	
	
	public static int 
	cfg_smg_Damage,
	cfg_smg_BulletFired;
	public static float cfg_smg_bulletSpeed,cfg_smg_RbulletSpread,cfg_smg_recoilEffect;
	public static int cfg_smg_reloadTime,cfg_smg_recoilTime,cfg_smg_chamber;
	public static float 
	cfg_smg_MeleeDamage;
 
	public static float cfg_smg_Scope;
	
	
	public static int 
	cfg_hsmg_Damage,
	cfg_hsmg_BulletFired;
	public static float cfg_hsmg_bulletSpeed,cfg_hsmg_RbulletSpread,cfg_hsmg_recoilEffect;
	public static int cfg_hsmg_reloadTime,cfg_hsmg_recoilTime,cfg_hsmg_chamber;
	public static float 
	cfg_hsmg_MeleeDamage;
 
	public static float cfg_hsmg_Scope;

	
	public static int 
	cfg_ar_Damage,
	cfg_ar_BulletFired;
	public static float cfg_ar_bulletSpeed,cfg_ar_RbulletSpread,cfg_ar_recoilEffect;
	public static int cfg_ar_reloadTime,cfg_ar_recoilTime,cfg_ar_chamber;
	public static float 
	cfg_ar_MeleeDamage;
 
	public static float cfg_ar_Scope;

	
	public static int 
	cfg_ar_alt_Damage,
	cfg_ar_alt_BulletFired;
	public static float cfg_ar_alt_bulletSpeed,cfg_ar_alt_RbulletSpread,cfg_ar_alt_recoilEffect;
	public static int cfg_ar_alt_reloadTime,cfg_ar_alt_recoilTime,cfg_ar_alt_chamber;
	public static float 
	cfg_ar_alt_MeleeDamage;
 
	public static float cfg_ar_alt_Scope;

	
	
	
	
	public static int 
	cfg_mg_Damage,
	cfg_mg_BulletFired;
	public static float cfg_mg_bulletSpeed,cfg_mg_RbulletSpread,cfg_mg_recoilEffect;
	public static int cfg_mg_reloadTime,cfg_mg_recoilTime,cfg_mg_chamber;
	public static float 
	cfg_mg_MeleeDamage;
 
	public static float cfg_mg_Scope;

	
	public static int 
	cfg_minigun_Damage,
	cfg_minigun_BulletFired;
	public static float cfg_minigun_bulletSpeed,cfg_minigun_RbulletSpread,cfg_minigun_recoilEffect;
	public static int cfg_minigun_reloadTime,cfg_minigun_recoilTime,cfg_minigun_chamber;
	public static float 
	cfg_minigun_MeleeDamage;
 
	public static float cfg_minigun_Scope;

	
	
	
	public static int 
	cfg_shotgun_Damage,
	cfg_shotgun_BulletFired;
	public static float cfg_shotgun_bulletSpeed,cfg_shotgun_RbulletSpread,cfg_shotgun_recoilEffect;
	public static int cfg_shotgun_reloadTime,cfg_shotgun_recoilTime,cfg_shotgun_chamber;
	public static float 
	cfg_shotgun_MeleeDamage;
 
	public static float cfg_shotgun_Scope;
	
	public static int 
	cfg_auto_shotgun_Damage,
	cfg_auto_shotgun_BulletFired;
	public static float cfg_auto_shotgun_bulletSpeed,cfg_auto_shotgun_RbulletSpread,cfg_auto_shotgun_recoilEffect;
	public static int cfg_auto_shotgun_reloadTime,cfg_auto_shotgun_recoilTime,cfg_auto_shotgun_chamber;
	public static float 
	cfg_auto_shotgun_MeleeDamage;
 
	public static float cfg_auto_shotgun_Scope;
	
	
	
	
	
	/**
	 * The three launcher blocks have no BulletFired field and add a radius field instead.
	 */
	public static int 
	cfg_rocketlauncher_Damage;
	public static float cfg_rocketlauncher_bulletSpeed,cfg_rocketlauncher_RbulletSpread,cfg_rocketlauncher_recoilEffect;
	public static int cfg_rocketlauncher_reloadTime,cfg_rocketlauncher_recoilTime,cfg_rocketlauncher_chamber;
	public static float 
	cfg_rocketlauncher_MeleeDamage;
 
	public static float cfg_rocketlauncher_Scope;
	public static float cfg_rocketlauncher_radius;
	
	public static int 
	cfg_bazooka_Damage;
	public static float cfg_bazooka_bulletSpeed,cfg_bazooka_RbulletSpread,cfg_bazooka_recoilEffect;
	public static int cfg_bazooka_reloadTime,cfg_bazooka_recoilTime,cfg_bazooka_chamber;
	public static float 
	cfg_bazooka_MeleeDamage;

	public static float cfg_bazooka_Scope;
	public static float cfg_bazooka_radius;
	
	
	
	public static int 
	cfg_grenadelauncher_Damage;
	public static float cfg_grenadelauncher_bulletSpeed,cfg_grenadelauncher_RbulletSpread,cfg_grenadelauncher_recoilEffect;
	public static int cfg_grenadelauncher_reloadTime,cfg_grenadelauncher_recoilTime,cfg_grenadelauncher_chamber;
	public static float 
	cfg_grenadelauncher_MeleeDamage;
 
	public static float cfg_grenadelauncher_Scope;
	public static float cfg_grenadelauncher_radius;
	
	

	/**
	 * Defaults to 17, clamped to 1..200, from the CrossoverWeapon category.
	 */
	public static int cfg_HookShotDistance;

	/**
	 * Per-tick reduction, default 5, range 1..100, in the WeaponOptions category.
	 */
	public static int cfg_AimingPenaltyReduceSpeed;
	/**
	 * Per-shot increase, default 20, range 1..100. At the defaults one shot adds 20 and takes 4
	 * ticks at 5 per tick to clear.
	 */
	public static int cfg_AimingPenaltyPerShot;
	/**
	 * Defaults to true.
	 */
	public static boolean cfg_AimingPenaltyEnable;
	
	/**
	 * Forge injects ClientProxy on the physical client and CommonProxy on a dedicated server, so
	 * the field's type must be a supertype of both.
	 */
	@SidedProxy(clientSide="com.BriroVia.LovingCrossoverMod.proxy.ClientProxy", serverSide="com.BriroVia.LovingCrossoverMod.proxy.CommonProxy")
	public static CommonProxy proxy;
	
	/**
	 * Kept after PreInit so the same file can be reached later. It is null until PreInit runs.
	 */
	protected static File configFile;

	/**
	 * Runs before init. Every setting must be loaded here, before preInitRegistries at the end, so
	 * anything it reads from these fields sees file values rather than Java defaults.
	 */
	@Mod.EventHandler
	public static void PreInit(FMLPreInitializationEvent event) {		

		
		// Forge's suggested file lives in the config directory and is named after the modid.
		configFile = event.getSuggestedConfigurationFile();
		
		// Constructing the Configuration loads any existing file. Missing keys are added with
		// their defaults by the getters below.
		Configuration lconf = new Configuration(configFile);
		
		// These strings are the category names in the file. Renaming one makes Forge treat its
		// entries as new, so users' existing values under the old name would no longer be read.
		String Unrespect = "UnrespectfullMasta",
		Dedication = "DedicatedMasta",
		Weapons = "GrueSomeWeaponry",
		WeaponsOption = "WeaponOptions",
		Ruthless = "RuthlessMaster",
		Sweetness = "SweetnessLuster",
		Crossover = "CrossoverWeapon",
		Problem = "ProblemSolving";
		
//Rule changer, if you decided to NOT respect the mod's given rules		
		
		cfg_AllowPlayerToUseMaidStuff = lconf.getBoolean("AllowPlayerToUseMaidStuff", Unrespect, false, "Allows players to use maid items without the need of the Maid tactics enchantment.");
		// The field name does not match the key. Read the key's meaning from its comment text, not
		// from cfg_MaidLVBooster.
		cfg_MaidLVBooster = lconf.getBoolean("DisableMaidLVLBooster", Unrespect, true, "Disable the mode to give Maid boost based on their LVL.");
		cfg_SetPkmnEffectTimer = lconf.getInt("Set-Pkmn-Effect-Timer", Unrespect, 100, 1, 1000, "Change the amount of ticks needed to perform the scheduled effects (20 ticks is 1 sec)");
		
		// Comes from the UnrespectfullMasta category even though a similar loot toggle sits in
		// DedicatedMasta.
		cfg_DisableBeadsItem = lconf.getBoolean("Disable-Beads-Item", Unrespect, false, "Disable Beads Item from the game.");
		
		lconf.setCategoryComment(Unrespect, "Those are rule changer, if you decided to NOT respect the mod's given rules"
		+ "that replicates maid's incapacity to use other mods item collections while you can."
		+ "Honestly, it's a bit useless since most of those weapons works automatically or are just random."
		+ "You'd be better off leaving it as it is.");
		
//Rule changer, if you decided to OVER respect the mod's given rules	
		
		cfg_ONLYMAIDS= lconf.getBoolean("ONLY_MAID", Dedication, false, "[ OVERRIDES RULES ] ONLY MAID CAN USE THESE ITEMS NOW. (Food not included, nor items that maid can't use)[WIP]");
		// Defaults to false.
		cfg_DisableBeadsLoots = lconf.getBoolean("Disable-Beads-In-Loots", Dedication, false, "Disable the possibilies of finding beads naturally.");
		
		lconf.setCategoryComment(Dedication, "Those are rule changer, if you decided to OVER respect the mod's given rules.");
		
//Customize the weapons
		
		ConfigGunStock.ApplyTheGunConfig(lconf, Weapons);

// Category comments only annotate the saved file; they do not change any value.
lconf.setCategoryComment(Weapons,"Here you can customize the value of certain weapons if you don't like how they function now.");
		
		cfg_GunShotsSoundDistance = lconf.getFloat("Distance_of_Gunshot_sound", WeaponsOption,5f, 1f, 100f,"Changes how far you can hear GunShots.");
		
		// The key contains a space, so it appears quoted in the file. Defaults to true.
		cfg_MAIDPerfectTrack = lconf.getBoolean("Maid AimTriggerBot", WeaponsOption,true,"Allows the maid to fully utilise guns within their firing rate. (The Maid is extremelly strong with this)");

		
		cfg_AimingPenaltyEnable = lconf.getBoolean("Aiming Penalty Enable",WeaponsOption, true,"Gives you some very accurate first shots, instead of constant innacuracy.");
		cfg_AimingPenaltyReduceSpeed = lconf.getInt("Aiming Penalty Reduce Speed",WeaponsOption, 5, 1, 100,"Changes how much per tick the amount percent of aiming penalty is removed.");
		cfg_AimingPenaltyPerShot = lconf.getInt("Aiming Penalty Add per shot", WeaponsOption,20, 1, 100,"Changes how much per shot the amount percent of aiming penalty is added.");
		
		lconf.setCategoryComment(WeaponsOption,"A Maid with AimTriggerBot will shoot instantly when directly seeing a target,However she will put an halt before shooting entity that they do not target.And when using an automatic weapon she will not shoot those target at all.It is not advised to fight a maid in PVP with this option.");
		
//Customize the rules to become a true monster !
		
		cfg_FriendFireLMM = lconf.getBoolean("EnableLMMFriendlyFire",Ruthless,false,"Enable FriendlyFire Between you and your maids");
		
		// Defaults to false.
		cfg_NoHarmVillager = lconf.getBoolean("No-Harm-To-Villager",Ruthless, false, "Make This mod's projectiles weaponry to be unable to hurt villager.");
		
		// Defaults to false.
		cfg_PVPMODE= lconf.getBoolean("PVP-MODE",Ruthless, false, "Makes maid use counter measure to players that had previously attacked them or their master. (Remove [Don'tHurtFriend mod] if you have it.)");
		
		lconf.setCategoryComment(Ruthless,"Customize the rules to become a true monster !.");
		
//things about maids.		
		
		cfg_AlwaysAbleToFeedMaid = lconf.getBoolean("Always-Able-To-Feed-Maid", Sweetness, false, "Allows players to feed maid even at full hp.");
		// Both feeding toggles default to false.
		cfg_AbleToFeedOthersMaid = lconf.getBoolean("Able-To-Give-To-Others-Maid", Sweetness, false, "Allows players to give item effects to other master's maids.");
		
		// Forge clamps each value into its stated range. For example, a stored chance of 5 reads
		// back as 1.
		cfg_MaidLVBoostChance = lconf.getFloat("Maid-Booster-Chance", Sweetness, 0.025F, 0.01F, 1F, "Change the Chance to gain additionnal boost per level.");
		cfg_MaidLVBoostOffence = lconf.getFloat("Maid-Offensive-Boost-Multiplier", Sweetness, 0.02F, 0.001F, 100F, "Change the offensive boost multiplier per levels."); 		
		cfg_MaidLVBoostDefence= lconf.getFloat("Maid-Deffensive-Boost-Multiplier", Sweetness, 0.02F, 0.001F, 100F, "Change the defensive boost multiplier per levels.");		
		
		cfg_MaidsHealingScale = lconf.getFloat("Maids-Healing-Scale", Sweetness, 5F, 0.3F, 100F, "Change the healing capabilities of maids.");
		
		// Defaults to 10.
		cfg_MaidDistanceAlarm = lconf.getFloat("Maid-Distance-Before-Alarm", Sweetness, 10F, 0.05F, 100F, "Change the distance in which the maid will use be able to use the alarm button.");

		lconf.setCategoryComment(Sweetness,"Change some secondary rules to adapt it to your utilities.");
		
//crossovers stuff
		
		cfg_HookShotDistance = lconf.getInt("Hookshot-Range", Crossover, 17, 1, 200, "Range of the hookshot, the longshot does twice that amount.");
		
		lconf.setCategoryComment(Crossover,"Change some values for the crossover items.");
		
//problem solving
		
		String[] ohnoes = {"iceandfire","EntitySentry","EntityDispenser","EntityTeleporter"};		
		// The defaults are supplied inline here, so editing ohnoes changes only what new or reset
		// files receive.
		cfg_GatheringWandBlackList= lconf.getStringList("GatheringWand-BlackList", Problem, ohnoes, "Some Mods weirdly create incompabilities with this basic item.");
		
		// Both Cellien toggles default to true and live in the ProblemSolving category.
		cfg_CellienSpawnManager = lconf.getBoolean("Cellien-Spawn-Managing", Problem, true, "Corrects the abnormous amount of Cellien entities from the Kemonocraft mod.");
		cfg_CellienBalancing = lconf.getBoolean("Cellien-Damage-Balancing", Problem, true, "Scales your attacks to the ones of the celliens and vice versa.");
		
		lconf.setCategoryComment(Problem,"Change some rules to avoid crashes and some OTHER inconviences.");

		
		
		// Used only as the default for FunnyResfrainMessage. Entries already saved in a file are
		// not updated when this array changes.
		String[] Funnyquotes = {
				"The secret within this weapon reside in maid.",
				"You are not allowed to use this weapon.",
				"It seems like you are not a maid.",
				"Only a maid can use this weapon.",
				"You don't know dae way of this weapon.",
				"Please refrain from breaking maid's weapons rules.",
				"Ya see this weapon is for maids only.",
				"Okay, stop... These are for maids.",
				"You may be able to use this in creative mode.",
				"The enchant MaidTactics allows you to use it.",
				"Why even try ~.",
				"Ara ara... this weapon is for maids.",
				"Nah, you aren't a maid.",
				"U no Maid m8.",
				"Are you just reading these for the memes ?",
				"Denied, Denied everywhere. Except maids.",
				"Yes, but actually no.",
				"You used this weapon : it does nothing.",
				"!PlayerName used Maid's splash !",
				"!PlayerName used your turn, maid.",
				"Maid in china.",
				"This but maid use only !",
				"THIS IS UNNACCEPTABLE !",
				"Thou fools, this weapon ist maid only !",
				"YOU can't DO ANYTHING !",
				"The maid is behind the slaughter.",
				"Geez... Maid only weapon.",
				"Is this a maid only weapon ?",
				"A maid weapon.",
				"You got 50G, but still can't use this.",
				"Hold on, this is only for maids.", 
				"Wait the description says : Maid Only.", 
				"Are you even reading these ?", 
				"NO",
				"Nope.avi", 
				"MAID come here and use THIS !", 
				"Wait no. you aren't actually a maid.",
				"The maid's cake is a lie.",
				"You shouldn't have done that, !PlayerName.",
				"You've met with a terrible fate haven't you ?",
				"K not authorized for players."
		};
		
		
		// Stored in the SweetnessLuster category, not ProblemSolving, despite being read after it.
		cfg_FunnyMessage= lconf.getStringList("FunnyResfrainMessage", Sweetness, Funnyquotes, "Message that will be display to prevent player from using it.");
		
// Saving after every getter writes any newly added keys and comments, so a first run produces a
// complete file.
lconf.save();
		// Registration starts only after saving, so a failure during registration does not prevent
		// the config file from being written.
		RegistryHandler.preInitRegistries();
	}

	/**
	 * Called by Forge after every mod's pre-init has finished, and before post-init.
	 */
	@Mod.EventHandler
	public static void init(FMLInitializationEvent event) {
		
		// Second registration stage. It relies on preInitRegistries having already run during
		// PreInit.
		RegistryHandler.initRegistries();
		
		
	}
	
	/**
	 * Forge's post-initialization hook, which runs after init. The body is empty.
	 */
	@Mod.EventHandler
	public static void Postinit(FMLPostInitializationEvent event) {
		
	}
	
}
