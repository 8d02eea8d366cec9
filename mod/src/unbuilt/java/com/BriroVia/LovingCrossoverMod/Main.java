/*
 * Serves as the Forge entry point for the mod. It loads every tunable rule and weapon stat from
 * the suggested configuration file into public static fields, then drives the mod's registries
 * through the loader's lifecycle. Forge calls PreInit first, which fills all fields, writes the
 * file back, and only then calls RegistryHandler.preInitRegistries, so registration code runs with
 * the file's values instead of Java's zero defaults. init follows and hands over to
 * RegistryHandler.initRegistries, while Postinit does nothing. The fields are plain mutable
 * statics shared by any class that reads them, and they hold 0, false or null until PreInit has
 * run.
 */
package com.BriroVia.LovingCrossoverMod;

import com.BriroVia.LovingCrossoverMod.proxy.CommonProxy;
import com.BriroVia.LovingCrossoverMod.util.handlers.RegistryHandler;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Registers the class with Forge under the id lmmlcm; acceptedMinecraftVersions is a range
 * admitting only 1.12.2, so the loader refuses the mod on any other game version.
 */
@Mod(modid = "lmmlcm", name = "Loving Crossover Mod", version = "1.0", acceptedMinecraftVersions = "[1.12.2]")
public class Main 
{
	
    /**
     * Rule toggles and tuning values, each filled by PreInit from a key in one of the named config
     * categories; several keys differ from the field names, so find the key in PreInit rather than
     * deriving it from the field.
     */
    public static boolean cfg_AllowPlayerToUseMaidStuff;
    public static boolean cfg_FriendFireLMM;
    public static boolean cfg_AlwaysAbleToFeedMaid;
    public static boolean cfg_AbleToFeedOthersMaid;
    /**
     * Tick count read from Set-Pkmn-Effect-Timer and clamped to 1..1000; the default of 100 ticks
     * is 5 seconds at 20 ticks per second.
     */
    public static int cfg_SetPkmnEffectTimer;
    /**
     * Loaded from the key DisableMaidLVLBooster with default true, so this field holds exactly
     * what that key is set to in the file.
     */
    public static boolean cfg_MaidLVBooster;
    public static float cfg_MaidLVBoostChance;
    public static float cfg_MaidLVBoostOffence;
    public static float cfg_MaidLVBoostDefence;
    public static float cfg_MaidDistanceAlarm;
    /**
     * Array of refusal texts read from FunnyResfrainMessage; once the file holds the key, its list
     * is used in place of the built-in one.
     */
    public static String[] cfg_FunnyMessage;
    /**
     * This and the following toggles (PVP mode, villager protection, both beads switches) all
     * default to false, so a freshly generated file leaves every one of them off.
     */
    public static boolean cfg_ONLYMAIDS;
    public static boolean cfg_PVPMODE;
    public static boolean cfg_NoHarmVillager;
    public static boolean cfg_DisableBeadsLoots;
    public static boolean cfg_DisableBeadsItem;
    public static float cfg_MaidsHealingScale;
    /**
     * Entries read from GatheringWand-BlackList, whose default is the single entry iceandfire.
     */
    public static String[] cfg_GatheringWandBlackList;

    
    /**
     * Stats for the hg weapon; the scout, awp, tmp and m3 groups below repeat the same nine fields
     * with their own keys and defaults. The ints hold damage, reload time, recoil wait and chamber
     * size, and the floats hold bullet speed, spread, recoil force, melee damage and scope.
     */
    public static int cfg_hg_Damage;
    public static float cfg_hg_bulletSpeed;
    public static float cfg_hg_RbulletSpread;
    public static float cfg_hg_recoilEffect;
	public static int cfg_hg_reloadTime;
	public static float cfg_hg_MeleeDamage;
	public static float cfg_hg_Scope;
	public static int cfg_hg_recoilTime;
	public static int cfg_hg_chamber;
    
	public static int cfg_scout_Damage;
    public static float cfg_scout_bulletSpeed;
    public static float cfg_scout_RbulletSpread;
    public static float cfg_scout_recoilEffect;
	public static int cfg_scout_reloadTime;
	public static float cfg_scout_MeleeDamage;
	public static float cfg_scout_Scope;
	public static int cfg_scout_recoilTime;
	public static int cfg_scout_chamber;
	
	public static int cfg_awp_Damage;
    public static float cfg_awp_bulletSpeed;
    public static float cfg_awp_RbulletSpread;
    public static float cfg_awp_recoilEffect;
	public static int cfg_awp_reloadTime;
	public static float cfg_awp_MeleeDamage;
	public static float cfg_awp_Scope;
	public static int cfg_awp_recoilTime;
	public static int cfg_awp_chamber;
	
	public static int cfg_tmp_Damage;
    public static float cfg_tmp_bulletSpeed;
    public static float cfg_tmp_RbulletSpread;
    public static float cfg_tmp_recoilEffect;
	public static int cfg_tmp_reloadTime;
	public static float cfg_tmp_MeleeDamage;
	public static float cfg_tmp_Scope;
	public static int cfg_tmp_recoilTime;
	public static int cfg_tmp_chamber;
	
	public static int cfg_m3_Damage;
	/**
	 * Only the m3 group has this field: bullets fired per shot, default 18 and clamped to 0..100.
	 */
	public static int cfg_m3_BulletFired;
    public static float cfg_m3_bulletSpeed;
    public static float cfg_m3_RbulletSpread;
    public static float cfg_m3_recoilEffect;
	public static int cfg_m3_reloadTime;
	public static float cfg_m3_MeleeDamage;
	public static float cfg_m3_Scope;
	public static int cfg_m3_recoilTime;
	public static int cfg_m3_chamber;
	

    
    /**
     * Location of the suggested config file, kept after PreInit; being protected, it is visible
     * only to this package and to subclasses.
     */
    protected static File configFile;
    
    /**
     * Forge injects the mod's single loaded instance here.
     */
    @Mod.Instance
    public static Main instance;
    
    /**
     * Forge fills this during mod construction, before PreInit: a ClientProxy instance on the
     * client side and a CommonProxy instance on a dedicated server, so calls through it run
     * side-specific code.
     */
    @SidedProxy(clientSide = "com.BriroVia.LovingCrossoverMod.proxy.ClientProxy", serverSide = "com.BriroVia.LovingCrossoverMod.proxy.CommonProxy")
    public static CommonProxy proxy;
    
    
    /**
     * Runs once in the pre-initialization phase, before init; every field must be assigned here
     * before the registry call at the end, which is why that call is the last statement.
     */
    @Mod.EventHandler
    public static void PreInit(FMLPreInitializationEvent event)
    {    	
    	// Forge suggests a file named after the mod id, lmmlcm.cfg, in the config directory;
    	// Configuration loads it if it exists, otherwise it starts empty and creates each entry as
    	// it is requested below.
    	configFile = event.getSuggestedConfigurationFile();
        Configuration lconf = new Configuration(configFile);
        
        //UnrespectfullMasta Catergory.
        cfg_AllowPlayerToUseMaidStuff = lconf.getBoolean("AllowPlayerToUseMaidStuff", "UnrespectfullMasta", false, "Allows players to use maid items without the need of the Maid tactics enchantment.");
        cfg_MaidLVBooster = lconf.getBoolean("DisableMaidLVLBooster", "UnrespectfullMasta", true, "Disable the mode to give Maid boost based on their LVL.");
    	// getInt clamps a stored value to the given bounds and falls back to the default when the
    	// text is not a number; a file value of 5000 reads as 1000, and 0 reads as 1.
    	cfg_SetPkmnEffectTimer = lconf.getInt("Set-Pkmn-Effect-Timer", "UnrespectfullMasta", 100, 1, 1000, "Change the amount of ticks needed to perform the scheduled effects (20 ticks is 1 sec)");
    	cfg_DisableBeadsItem = lconf.getBoolean("Disable-Beads-Item","UnrespectfullMasta", false, "Disable Beads Item from the game.");
    	
        // Applied after the category's keys are read; the text is written above the category when
        // the file is saved.
        lconf.setCategoryComment("UnrespectfullMasta", "Those are rule changer, if you decided to NOT respect the mod's given rules"
        		+ "that replicates maid's incapacity to use other mods item collections while you can."
        		+ "Honestly, it's a bit useless since most of those weapons works automatically or are just random."
        		+ "You'd be better off leaving it as it is.");
        
        //DedicatedMasta Catergory.
        cfg_ONLYMAIDS = lconf.getBoolean("ONLY_MAID", "DedicatedMasta", false, "[ OVERRIDES RULES ] ONLY MAID CAN USE THESE ITEMS NOW. (Food not included, nor items that maid can't use)[WIP]");
        // Read into the beads loot switch; the separate Disable-Beads-Item key above lives in the
        // UnrespectfullMasta category, not here.
        cfg_DisableBeadsLoots = lconf.getBoolean("Disable-Beads-In-Loots", "DedicatedMasta", false, "Disable the possibilies of finding beads naturally.");
        
        lconf.setCategoryComment("DedicatedMasta", "Those are rule changer, if you decided to OVER respect the mod's given rules.");
        
        //GrueSomeWeaponry Catergory.
        cfg_hg_Damage = lconf.getInt("HG_Damage_Perbullet", "GrueSomeWeaponry", 8, 0, 100, "Changes each bullet damage.");
        cfg_hg_bulletSpeed = lconf.getFloat("HG_BulletSpeed", "GrueSomeWeaponry", 4F, 0.05F, 100F, "Changes the Speed that bullets travel.");
        cfg_hg_RbulletSpread = lconf.getFloat("HG_RandomBulletSpread", "GrueSomeWeaponry", 2F, 0F, 100F, "Changes the unprecision of the weapon.");
        cfg_hg_recoilEffect = lconf.getFloat("HG_Recoil_Force", "GrueSomeWeaponry", 2.0F, 0.05F, 100F, "Change how much your screen is forced to look up");
        cfg_hg_reloadTime = lconf.getInt("HG_ReloadTime", "GrueSomeWeaponry", 30, 0, 1000, "Change the hw long it takes to reload.");
        cfg_hg_MeleeDamage = lconf.getFloat("HG_Damage_Melee", "GrueSomeWeaponry", 1.3F, 0.05F, 100F, "Change the damage when you hit an entity with the weapon.");
        cfg_hg_Scope = lconf.getFloat("HG_Scope", "GrueSomeWeaponry", 1F, 0.05F, 100F, "Well it's kinda useless right now...");
        cfg_hg_recoilTime = lconf.getInt("HG_Recoil_Time", "GrueSomeWeaponry", 4, 0, 1000, "Change the time it takes to wait before firing again.");
        cfg_hg_chamber = lconf.getInt("HG_ChamberCapacity", "GrueSomeWeaponry", 7, 0, 100, "Change the amount of maximum ammunition in the gun.");
        
        cfg_scout_Damage = lconf.getInt("scout_Damage_Perbullet", "GrueSomeWeaponry", 10, 0, 100, "Changes each bullet damage.");
        cfg_scout_bulletSpeed = lconf.getFloat("scout_BulletSpeed", "GrueSomeWeaponry", 4.5F, 0F, 100F, "Changes the Speed that bullets travel.");
        // scout and awp default to zero random spread, and their spread bounds start at 0, so a
        // zero setting is kept as it is.
        cfg_scout_RbulletSpread = lconf.getFloat("scout_RandomBulletSpread", "GrueSomeWeaponry", 0F, 0F, 100F, "Changes the unprecision of the weapon.");
        cfg_scout_recoilEffect = lconf.getFloat("scout_Recoil_Force", "GrueSomeWeaponry", 2.8F, 0.05F, 100F, "Change how much your screen is forced to look up");
        cfg_scout_reloadTime = lconf.getInt("scout_ReloadTime", "GrueSomeWeaponry", 60, 0, 1000, "Change the hw long it takes to reload.");
        cfg_scout_MeleeDamage = lconf.getFloat("scout_Damage_Melee", "GrueSomeWeaponry", 2F, 0.05F, 100F, "Change the damage when you hit an entity with the weapon.");
        cfg_scout_Scope = lconf.getFloat("scout_Scope", "GrueSomeWeaponry", 2.5F, 0.05F, 100F, "Well it's kinda useless right now...");
        cfg_scout_recoilTime = lconf.getInt("scout_Recoil_Time", "GrueSomeWeaponry", 25, 0, 1000, "Change the time it takes to wait before firing again.");
        cfg_scout_chamber = lconf.getInt("scout_ChamberCapacity", "GrueSomeWeaponry", 10, 0, 100, "Change the amount of maximum ammunition in the gun.");
        
        // With the shipped defaults awp has the highest per-bullet damage of the five weapons: 17,
        // against 8, 10, 5 and 1 for hg, scout, tmp and m3.
        cfg_awp_Damage = lconf.getInt("AWP_Damage_Perbullet", "GrueSomeWeaponry", 17, 0, 100, "Changes each bullet damage.");
        cfg_awp_bulletSpeed = lconf.getFloat("AWP_BulletSpeed", "GrueSomeWeaponry", 5F, 0.05F, 100F, "Changes the Speed that bullets travel.");
        cfg_awp_RbulletSpread = lconf.getFloat("AWP_RandomBulletSpread", "GrueSomeWeaponry", 0F, 0F, 100F, "Changes the unprecision of the weapon.");
        cfg_awp_recoilEffect = lconf.getFloat("AWP_Recoil_Force", "GrueSomeWeaponry", 3F, 0.05F, 100F, "Change how much your screen is forced to look up");
        cfg_awp_reloadTime = lconf.getInt("AWP_ReloadTime", "GrueSomeWeaponry", 70, 0, 1000, "Change the hw long it takes to reload.");
        cfg_awp_MeleeDamage = lconf.getFloat("AWP_Damage_Melee", "GrueSomeWeaponry", 2.3F, 0.05F, 100F, "Change the damage when you hit an entity with the weapon.");
        cfg_awp_Scope = lconf.getFloat("AWP_Scope", "GrueSomeWeaponry", 3F, 0.05F, 100F, "Well it's kinda useless right now...");
        cfg_awp_recoilTime = lconf.getInt("AWP_Recoil_Time", "GrueSomeWeaponry", 29, 0, 1000, "Change the time it takes to wait before firing again.");
        cfg_awp_chamber = lconf.getInt("AWP_ChamberCapacity", "GrueSomeWeaponry", 10, 0, 100, "Change the amount of maximum ammunition in the gun.");
        
        cfg_tmp_Damage = lconf.getInt("TMP_Damage_Perbullet", "GrueSomeWeaponry", 5, 0, 100, "Changes each bullet damage.");
        cfg_tmp_bulletSpeed = lconf.getFloat("TMP_BulletSpeed", "GrueSomeWeaponry", 4F, 0.05F, 100F, "Changes the Speed that bullets travel.");
        cfg_tmp_RbulletSpread = lconf.getFloat("TMP_RandomBulletSpread", "GrueSomeWeaponry", 5F, 0.0F, 100F, "Changes the unprecision of the weapon.");
        cfg_tmp_recoilEffect = lconf.getFloat("TMP_Recoil_Force", "GrueSomeWeaponry", 1.2F, 0.05F, 100F, "Change how much your screen is forced to look up");
        cfg_tmp_reloadTime = lconf.getInt("TMP_ReloadTime", "GrueSomeWeaponry", 30, 0, 1000, "Change the hw long it takes to reload.");
        cfg_tmp_MeleeDamage = lconf.getFloat("TMP_Damage_Melee", "GrueSomeWeaponry", 1.3F, 0.05F, 100F, "Change the damage when you hit an entity with the weapon.");
        cfg_tmp_Scope = lconf.getFloat("TMP_Scope", "GrueSomeWeaponry", 1.0F, 0.05F, 100F, "Well it's kinda useless right now...");
        cfg_tmp_recoilTime = lconf.getInt("TMP_Recoil_Time", "GrueSomeWeaponry", 1, 0, 1000, "Change the time it takes to wait before firing again.");
        cfg_tmp_chamber = lconf.getInt("TMP_ChamberCapacity", "GrueSomeWeaponry", 30, 0, 100, "Change the amount of maximum ammunition in the gun.");
        
        cfg_m3_Damage = lconf.getInt("M3_Damage_Perbullet", "GrueSomeWeaponry", 1, 0, 100, "Changes each bullet damage.");
        cfg_m3_BulletFired = lconf.getInt("M3_BulletFired", "GrueSomeWeaponry", 18, 0, 100, "Changes the amount of bullet fired per shot.");
        cfg_m3_bulletSpeed = lconf.getFloat("M3_BulletSpeed", "GrueSomeWeaponry", 3.25F, 0.05F, 100F, "Changes the Speed that bullets travel.");
        // Here the spread's lower bound is 0.05F, so a file value of 0 reads as 0.05 for this
        // weapon only.
        cfg_m3_RbulletSpread = lconf.getFloat("M3_RandomBulletSpread", "GrueSomeWeaponry", 10F, 0.05F, 100F, "Changes the unprecision of the weapon.");
        cfg_m3_recoilEffect = lconf.getFloat("M3_Recoil_Force", "GrueSomeWeaponry", 2.75F, 0.05F, 100F, "Change how much your screen is forced to look up");
        cfg_m3_reloadTime = lconf.getInt("M3_ReloadTime", "GrueSomeWeaponry", 50, 0, 1000, "Change the hw long it takes to reload.");
        // The default is the int 3, widened to 3.0F; the lower bound here is 1.3F, so any stored
        // value below 1.3 reads as 1.3.
        cfg_m3_MeleeDamage = lconf.getFloat("M3_Damage_Melee", "GrueSomeWeaponry", 3, 1.3F, 100F, "Change the damage when you hit an entity with the weapon.");
        cfg_m3_Scope = lconf.getFloat("M3_Scope", "GrueSomeWeaponry", 1F, 0.05F, 100F, "Well it's kinda useless right now...");
        cfg_m3_recoilTime = lconf.getInt("M3_Recoil_Time", "GrueSomeWeaponry", 18, 0, 1000, "Change the time it takes to wait before firing again.");
        cfg_m3_chamber = lconf.getInt("M3_ChamberCapacity", "GrueSomeWeaponry", 8, 0, 100, "Change the amount of maximum ammunition in the gun.");
        
        lconf.setCategoryComment("GrueSomeWeaponry", "Here you can customize the value of certain weapons if you don't like how they function now.");
        
        //RuthlessMaster Catergory.
        cfg_FriendFireLMM = lconf.getBoolean("EnableLMMFriendlyFire", "RuthlessMaster", false, "Enable FriendlyFire Between you and your maids");
        cfg_NoHarmVillager = lconf.getBoolean("No-Harm-To-Villager", "RuthlessMaster", false, "Make This mod's projectiles weaponry to be unable to hurt villager.");
        cfg_PVPMODE = lconf.getBoolean("PVP-MODE", "RuthlessMaster", false, "Makes maid use counter measure to players that had previously attacked them or their master.[WIP]");

        lconf.setCategoryComment("RuthlessMaster", "Customize the rules to become a true monster !.");
        
        //SweatnessLuster Catergory.
        cfg_AlwaysAbleToFeedMaid = lconf.getBoolean("Always-Able-To-Feed-Maid", "SweatnessLuster", false, "Allows players to feed maid even at full hp.");
        cfg_AbleToFeedOthersMaid = lconf.getBoolean("Able-To-Give-To-Others-Maid", "SweatnessLuster", false, "Allows players to give item effects to other master's maids.");
        
        // Bounded to 0.01..1, so the value is read as a fraction; the default 0.025 is one in
        // forty.
        cfg_MaidLVBoostChance = lconf.getFloat("Maid-Booster-Chance", "SweatnessLuster", 0.025F, 0.01F, 1F, "Change the Chance to gain additionnal boost per level.");
        cfg_MaidLVBoostOffence = lconf.getFloat("Maid-Offensive-Boost-Multiplier", "SweatnessLuster", 0.02F, 0.001F, 100F, "Change the offensive boost multiplier per levels.");
        cfg_MaidLVBoostDefence = lconf.getFloat("Maid-Deffensive-Boost-Multiplier", "SweatnessLuster", 0.02F, 0.001F, 100F, "Change the defensive boost multiplier per levels.");
        // Clamped to 0.3..100 with a default of 5.0; a file value of 0 reads as 0.3.
        cfg_MaidsHealingScale = lconf.getFloat("Maids-Healing-Scale", "SweatnessLuster", 5.0F, 0.3F, 100F, "Change the healing capabilities of maids.");
        // Float bounded to 0.05..100 with a default of 10; larger stored values read as 100.
        cfg_MaidDistanceAlarm = lconf.getFloat("Maid-Distance-Before-Alarm", "SweatnessLuster", 10F, 0.05F, 100F, "Change the distance in which the maid will use be able to use the alarm button.");
        
        
        lconf.setCategoryComment("SweatnessLuster", "Change some secondary rules to adapt it to your utilities.");
        
        
        //ProblemSolving Catergory.
        String[] ohnoes= {"iceandfire",};
        // The default array is used only when the key is not yet in the file; after that, the list
        // stored in the file is returned instead.
        cfg_GatheringWandBlackList = lconf.getStringList("GatheringWand-BlackList","ProblemSolving",ohnoes, "Some Mods weirdly create incompabilities with this basic item.");
        
        lconf.setCategoryComment("ProblemSolving", "Change some rules to avoid crashes.");
        
        //Refusal messages, stored in the SweatnessLuster category.
        String[] Funnyquotes = {"The secret within this weapon reside in maid.",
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
        		"You've meet with meet with a terrible fate haven't you ?",
        		"K not authorized for players."
        		};
        // Stored under SweatnessLuster even though it is read after the ProblemSolving block; the
        // 41 built-in lines become the file's defaults, and some contain the literal token
        // !PlayerName.
        cfg_FunnyMessage = lconf.getStringList("FunnyResfrainMessage","SweatnessLuster",Funnyquotes, "Message that will be display to prevent player from using it.");

        
    	// Writes every key read above back to the file, including defaults and comments for keys
    	// that were missing, so a first run produces a complete file to edit.
    	lconf.save();
    	// Runs only after every field is set and the file is saved, so any registry code reading
    	// these fields sees the loaded values.
    	RegistryHandler.preInitRegistries();
    }
    
    
	/**
	 * Forge calls this after every mod's PreInit has finished.
	 */
	@Mod.EventHandler
    public static void init(FMLInitializationEvent event)
	{
		// Hands the whole init phase to RegistryHandler; this class does nothing else in this
		// phase.
		RegistryHandler.initRegistries();
    }
	
	/**
	 * Post-initialization handler with an empty body: Forge still calls it, but nothing happens in
	 * this phase.
	 */
	@Mod.EventHandler
    public static void Postinit(FMLPostInitializationEvent event)
	{
    	
    }
	
	
}
