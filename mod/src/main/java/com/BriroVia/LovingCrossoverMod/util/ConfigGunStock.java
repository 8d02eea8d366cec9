/*
 * Loads the tuning values for every gun and ammo item from one Forge Configuration category into
 * static fields reached through the static import of Main. Each statement calls getInt or getFloat
 * with a key, the caller's category, a default, a minimum, a maximum and a comment. Forge then
 * returns the stored value or, if the key is missing, the default, and pins it into the given
 * range. The method only reads and assigns and never saves the Configuration, so persisting new or
 * changed entries is up to whoever passes lconf in. It must run before any code reads these
 * fields, or that code sees Java's zero defaults instead of the configured numbers.
 */
package com.BriroVia.LovingCrossoverMod.util;

import static com.BriroVia.LovingCrossoverMod.Main.*;

import net.minecraftforge.common.config.Configuration;

/**
 * Holds no state of its own, and the one static method writes straight into fields declared
 * elsewhere, so the class is never instantiated by the code shown.
 */
public class ConfigGunStock {
    /**
     * Weapons is the category name used for every key below, so all the weapon entries land in one
     * section of the config file, and lconf must be non-null because the first statement already
     * dereferences it.
     */
    public static void ApplyTheGunConfig(Configuration lconf,String Weapons)
    {
        // Stack limits are all capped at 64, and a stored value outside 1..64 comes back clamped:
        // 100 in the file reads as 64, and 0 reads as 1. A non-numeric entry falls back to the
        // default given here.
        cfg_magnum_clip_MaxStack = lconf.getInt("magnum_ammo_MaxStack",Weapons,64,1,64,"Changes the max stack amount.");
        cfg_pistol_clip_MaxStack = lconf.getInt("pistol_ammo_MaxStack",Weapons,64,1,64,"Changes the max stack amount.");
        cfg_smg_clip_MaxStack = lconf.getInt("submachinegun_ammo_MaxStack",Weapons,64,1,64,"Changes the max stack amount.");
        cfg_hsmg_clip_MaxStack = lconf.getInt("heavysubmachinegun_ammo_MaxStack",Weapons,64,1,64,"Changes the max stack amount.");
        // The machine gun's ammo stack defaults to 24 rather than 64, but the allowed range is
        // still 1..64, so a user may raise it to the same cap as the others.
        cfg_mg_clip_MaxStack = lconf.getInt("machinegun_ammo_MaxStack",Weapons,24,1,64,"Changes the max stack amount.");
        // Minigun ammo defaults to 40 under the same 1..64 range.
        cfg_minigun_clip_MaxStack = lconf.getInt("minigun_ammo_MaxStack",Weapons,40,1,64,"Changes the max stack amount.");
        cfg_ar_clip_MaxStack = lconf.getInt("ar_ammo_MaxStack",Weapons,64,1,64,"Changes the max stack amount.");
        cfg_scout_clip_MaxStack = lconf.getInt("scout_ammo_MaxStack",Weapons,64,1,64,"Changes the max stack amount.");
        cfg_sniper_clip_MaxStack = lconf.getInt("sniper_ammo_MaxStack",Weapons,64,1,64,"Changes the max stack amount.");
        // Rockets and missiles share a smaller default of 32; only the default differs, and the
        // upper bound stays 64.
        cfg_rocket_MaxStack = lconf.getInt("rocket_ammo_MaxStack",Weapons,32,1,64,"Changes the max stack amount.");
        cfg_Missile_MaxStack = lconf.getInt("missile_ammo_MaxStack",Weapons,32,1,64,"Changes the max stack amount.");
        cfg_grenade_MaxStack = lconf.getInt("grenade_ammo_MaxStack",Weapons,64,1,64,"Changes the max stack amount.");
        // Unlike its neighbours, this value is a count of shells held by one shell box, not a
        // stack limit, and it defaults to 20 within 1..64.
        cfg_shellbox_Amount = lconf.getInt("shellbox_ammo_amount",Weapons,20,1,64,"Changes the amount of shell in the Box.");
        // The box itself and the loose shells on the next line get separate stack limits, so
        // changing one does not affect the other.
        cfg_shellbox_MaxStack = lconf.getInt("shellbox_ammo_MaxStack",Weapons,64,1,64,"Changes the max stack amount.");
        cfg_shell_MaxStack = lconf.getInt("shell_ammo_MaxStack",Weapons,64,1,64,"Changes the max stack amount.");

        // Each weapon block below follows the same pattern: integer damage in 0..100, float bullet
        // speed, integer bullets per shot, float random spread, float recoil force, integer reload
        // time, float melee damage, float scope, integer recoil time and integer chamber capacity.
        // The minimum of 0 allows a configured damage of zero.
        cfg_magnum_Damage = lconf.getInt("magnum_Damage_Perbullet",Weapons,14,0,100,"Changes each bullet damage.");
        // Float reads clamp the same way as integers: a stored 0.01 returns 0.05 and 250 returns
        // 100.0. An unparsable float returns the 5.0 default.
        cfg_magnum_bulletSpeed = lconf.getFloat("magnum_BulletSpeed",Weapons,5.0f,0.05f,100.0f,"Changes the Speed that bullets travel.");
        // The bullets-per-shot range starts at 0, so a config can set zero bullets fired; the
        // default here is one.
        cfg_magnum_BulletFired = lconf.getInt("magnum_BulletFired",Weapons,1,0,100,"Changes the amount of bullet fired per shot.");
        // Spread is the one float here whose minimum is 0.0 rather than 0.05, so a fully precise
        // setting is accepted for this weapon.
        cfg_magnum_RbulletSpread = lconf.getFloat("magnum_RandomBulletSpread",Weapons,1.0f,0.0f,100.0f,"Changes the unprecision of the weapon.");
        cfg_magnum_recoilEffect = lconf.getFloat("magnum_Recoil_Force",Weapons,3.95f,0.05f,100.0f,"Change how much your screen is forced to look up");
        // Reload and recoil times allow up to 1000, a wider range than the 0..100 used for damage,
        // bullet count and chamber size.
        cfg_magnum_reloadTime = lconf.getInt("magnum_ReloadTime",Weapons,30,0,1000,"Change the hw long it takes to reload.");
        cfg_magnum_MeleeDamage = lconf.getFloat("magnum_Damage_Melee",Weapons,1.3f,0.05f,100.0f,"Change the damage when you hit an entity with the weapon.");
        cfg_magnum_Scope = lconf.getFloat("magnum_Scope",Weapons,1.0f,0.05f,100.0f,"Well it's kinda useless right now...");
        // This is the delay before the next shot, per its own comment, with a default of 4 for the
        // magnum.
        cfg_magnum_recoilTime = lconf.getInt("magnum_Recoil_Time",Weapons,4,0,1000,"Change the time it takes to wait before firing again.");
        // Chamber capacity is the gun's maximum loaded ammunition, clamped to 0..100 with a
        // default of 7.
        cfg_magnum_chamber = lconf.getInt("magnum_ChamberCapacity",Weapons,7,0,100,"Change the amount of maximum ammunition in the gun.");

        // The pistol block uses the same keys with the pistol_ prefix; the key string is what
        // identifies the entry in the file, so changing it makes existing user values be ignored
        // and the default be written back as a new entry.
        cfg_pistol_Damage = lconf.getInt("pistol_Damage_Perbullet",Weapons,10,0,100,"Changes each bullet damage.");
        cfg_pistol_bulletSpeed = lconf.getFloat("pistol_BulletSpeed",Weapons,4.0f,0.05f,100.0f,"Changes the Speed that bullets travel.");
        cfg_pistol_BulletFired = lconf.getInt("pistol_BulletFired",Weapons,1,0,100,"Changes the amount of bullet fired per shot.");
        // The pistol's default spread of 4.5 is larger than the magnum's 1.0, within the same
        // 0.0..100.0 range.
        cfg_pistol_RbulletSpread = lconf.getFloat("pistol_RandomBulletSpread",Weapons,4.5f,0.0f,100.0f,"Changes the unprecision of the weapon.");
        cfg_pistol_recoilEffect = lconf.getFloat("pistol_Recoil_Force",Weapons,1.0f,0.05f,100.0f,"Change how much your screen is forced to look up");
        cfg_pistol_reloadTime = lconf.getInt("pistol_ReloadTime",Weapons,42,0,1000,"Change the hw long it takes to reload.");
        cfg_pistol_MeleeDamage = lconf.getFloat("pistol_Damage_Melee",Weapons,0.85f,0.05f,100.0f,"Change the damage when you hit an entity with the weapon.");
        cfg_pistol_Scope = lconf.getFloat("pistol_Scope",Weapons,1.0f,0.05f,100.0f,"Well it's kinda useless right now...");
        cfg_pistol_recoilTime = lconf.getInt("pistol_Recoil_Time",Weapons,2,0,1000,"Change the time it takes to wait before firing again.");
        // Pistol capacity defaults to 12 rounds.
        cfg_pistol_chamber = lconf.getInt("pistol_ChamberCapacity",Weapons,12,0,100,"Change the amount of maximum ammunition in the gun.");


        // The scout block adds a bolt time beyond the ten shared settings.
        cfg_scout_Damage = lconf.getInt("scout_Damage_Perbullet",Weapons,15,0,100,"Changes each bullet damage.");
        // For the scout, bullet speed has a minimum of 0.0 instead of 0.05, so a stored 0.0 passes
        // unchanged here.
        cfg_scout_bulletSpeed = lconf.getFloat("scout_BulletSpeed",Weapons,4.5f,0.0f,100.0f,"Changes the Speed that bullets travel.");
        cfg_scout_BulletFired = lconf.getInt("scout_BulletFired",Weapons,1,0,100,"Changes the amount of bullet fired per shot.");
        // The default spread of 0.00 sits exactly on the minimum, so the scout fires with no
        // random spread unless configured otherwise.
        cfg_scout_RbulletSpread = lconf.getFloat("scout_RandomBulletSpread",Weapons,0.00f,0.0f,100.0f,"Changes the unprecision of the weapon.");
        // The file key for the scout's recoil force is HG_Recoil_Force, not a scout_ key, so it
        // must be looked up under that name in the config.
        cfg_scout_recoilEffect = lconf.getFloat("HG_Recoil_Force",Weapons,2.8f,0.05f,100.0f,"Change how much your screen is forced to look up");
        cfg_scout_reloadTime = lconf.getInt("scout_ReloadTime",Weapons,14,0,1000,"Change the hw long it takes to reload.");
        cfg_scout_MeleeDamage = lconf.getFloat("scout_Damage_Melee",Weapons,2.0f,0.05f,100.0f,"Change the damage when you hit an entity with the weapon.");
        cfg_scout_Scope = lconf.getFloat("scout_Scope",Weapons,2.5f,0.05f,100.0f,"Well it's kinda useless right now...");
        // The scout's recoil time default of 25 is far longer than the automatic weapons' 1 or 2.
        cfg_scout_recoilTime = lconf.getInt("scout_Recoil_Time",Weapons,25,0,1000,"Change the time it takes to wait before firing again.");
        cfg_scout_chamber = lconf.getInt("scout_ChamberCapacity",Weapons,10,0,100,"Change the amount of maximum ammunition in the gun.");
        // Bolt time is clamped to 0..100, a narrower range than reload time's 0..1000, and
        // defaults to 12.
        cfg_scout_bolttime = lconf.getInt("scout_BoltTime",Weapons,12,0,100,"Change the time it takes to pull the bolt.");


        // Sniper keys are written with a capital S, as in Sniper_Damage_Perbullet, and are stored
        // exactly as spelled here.
        cfg_sniper_Damage = lconf.getInt("Sniper_Damage_Perbullet",Weapons,20,0,100,"Changes each bullet damage.");
        cfg_sniper_bulletSpeed = lconf.getFloat("Sniper_BulletSpeed",Weapons,5.0f,0.05f,100.0f,"Changes the Speed that bullets travel.");
        cfg_sniper_BulletFired = lconf.getInt("Sniper_BulletFired",Weapons,1,0,100,"Changes the amount of bullet fired per shot.");
        // A spread of 0.2 is the default, allowed down to 0.0.
        cfg_sniper_RbulletSpread = lconf.getFloat("Sniper_RandomBulletSpread",Weapons,0.2f,0.0f,100.0f,"Changes the unprecision of the weapon.");
        cfg_sniper_recoilEffect = lconf.getFloat("Sniper_Recoil_Force",Weapons,3.0f,0.05f,100.0f,"Change how much your screen is forced to look up");
        cfg_sniper_reloadTime = lconf.getInt("Sniper_ReloadTime",Weapons,24,0,1000,"Change the hw long it takes to reload.");
        cfg_sniper_MeleeDamage = lconf.getFloat("Sniper_Damage_Melee",Weapons,2.3f,0.05f,100.0f,"Change the damage when you hit an entity with the weapon.");
        cfg_sniper_Scope = lconf.getFloat("Sniper_Scope",Weapons,3.0f,0.05f,100.0f,"Well it's kinda useless right now...");
        // The sniper's wait between shots defaults to 29, the longest of the non-launcher weapons.
        cfg_sniper_recoilTime = lconf.getInt("Sniper_Recoil_Time",Weapons,29,0,1000,"Change the time it takes to wait before firing again.");
        cfg_sniper_chamber = lconf.getInt("Sniper_ChamberCapacity",Weapons,10,0,100,"Change the amount of maximum ammunition in the gun.");
        // The sniper's bolt time has its own entry with a default of 16 and the same 0..100 range
        // as the scout's.
        cfg_sniper_bolttime = lconf.getInt("Sniper_BoltTime",Weapons,16,0,100,"Change the time it takes to pull the bolt.");


        // The submachine gun pairs a low per-bullet damage of 4 with two bullets per shot by
        // default.
        cfg_smg_Damage = lconf.getInt("smg_Damage_Perbullet",Weapons,4,0,100,"Changes each bullet damage.");
        cfg_smg_bulletSpeed = lconf.getFloat("smg_BulletSpeed",Weapons,4.0f,0.05f,100.0f,"Changes the Speed that bullets travel.");
        // Bullets fired per shot defaults to 2 here, against 1 for the single-shot guns above.
        cfg_smg_BulletFired = lconf.getInt("smg_BulletFired",Weapons,2,0,100,"Changes the amount of bullet fired per shot.");
        cfg_smg_RbulletSpread = lconf.getFloat("smg_RandomBulletSpread",Weapons,5.0f,0.0f,100.0f,"Changes the unprecision of the weapon.");
        cfg_smg_recoilEffect = lconf.getFloat("smg_Recoil_Force",Weapons,1.2f,0.05f,100.0f,"Change how much your screen is forced to look up");
        cfg_smg_reloadTime = lconf.getInt("smg_ReloadTime",Weapons,30,0,1000,"Change the hw long it takes to reload.");
        cfg_smg_MeleeDamage = lconf.getFloat("smg_Damage_Melee",Weapons,1.3f,0.05f,100.0f,"Change the damage when you hit an entity with the weapon.");
        cfg_smg_Scope = lconf.getFloat("smg_Scope",Weapons,1.0f,0.05f,100.0f,"Well it's kinda useless right now...");
        // A recoil time of 1 is the default for the rapid-fire weapons.
        cfg_smg_recoilTime = lconf.getInt("smg_Recoil_Time",Weapons,1,0,1000,"Change the time it takes to wait before firing again.");
        // A default capacity of 30 lies well inside the 0..100 clamp.
        cfg_smg_chamber = lconf.getInt("smg_ChamberCapacity",Weapons,30,0,100,"Change the amount of maximum ammunition in the gun.");


        // The heavy submachine gun block uses the hsmg_ prefix in both field and key names.
        cfg_hsmg_Damage = lconf.getInt("hsmg_Damage_Perbullet",Weapons,4,0,100,"Changes each bullet damage.");
        cfg_hsmg_bulletSpeed = lconf.getFloat("hsmg_BulletSpeed",Weapons,4.0f,0.05f,100.0f,"Changes the Speed that bullets travel.");
        cfg_hsmg_BulletFired = lconf.getInt("hsmg_BulletFired",Weapons,1,0,100,"Changes the amount of bullet fired per shot.");
        cfg_hsmg_RbulletSpread = lconf.getFloat("hsmg_RandomBulletSpread",Weapons,4.0f,0.0f,100.0f,"Changes the unprecision of the weapon.");
        cfg_hsmg_recoilEffect = lconf.getFloat("hsmg_Recoil_Force",Weapons,1.5f,0.05f,100.0f,"Change how much your screen is forced to look up");
        // Its reload default of 55 matches both rifle blocks below.
        cfg_hsmg_reloadTime = lconf.getInt("hsmg_ReloadTime",Weapons,55,0,1000,"Change the hw long it takes to reload.");
        cfg_hsmg_MeleeDamage = lconf.getFloat("hsmg_Damage_Melee",Weapons,1.5f,0.05f,100.0f,"Change the damage when you hit an entity with the weapon.");
        cfg_hsmg_Scope = lconf.getFloat("hsmg_Scope",Weapons,1.0f,0.05f,100.0f,"Well it's kinda useless right now...");
        cfg_hsmg_recoilTime = lconf.getInt("hsmg_Recoil_Time",Weapons,1,0,1000,"Change the time it takes to wait before firing again.");
        // Capacity defaults to 50, still under the 100 cap.
        cfg_hsmg_chamber = lconf.getInt("hsmg_ChamberCapacity",Weapons,50,0,100,"Change the amount of maximum ammunition in the gun.");


        // The assault rifle values come from M16_ keys while the fields are named cfg_ar_, so the
        // field prefix and the key prefix differ for this block.
        cfg_ar_Damage = lconf.getInt("M16_Damage_Perbullet",Weapons,7,0,100,"Changes each bullet damage.");
        cfg_ar_bulletSpeed = lconf.getFloat("M16_BulletSpeed",Weapons,4.0f,0.05f,100.0f,"Changes the Speed that bullets travel.");
        // Two bullets per shot are fired by default for this rifle.
        cfg_ar_BulletFired = lconf.getInt("M16_BulletFired",Weapons,2,0,100,"Changes the amount of bullet fired per shot.");
        cfg_ar_RbulletSpread = lconf.getFloat("M16_RandomBulletSpread",Weapons,6.0f,0.0f,100.0f,"Changes the unprecision of the weapon.");
        cfg_ar_recoilEffect = lconf.getFloat("M16_Recoil_Force",Weapons,1.8f,0.05f,100.0f,"Change how much your screen is forced to look up");
        cfg_ar_reloadTime = lconf.getInt("M16_ReloadTime",Weapons,55,0,1000,"Change the hw long it takes to reload.");
        cfg_ar_MeleeDamage = lconf.getFloat("M16_Damage_Melee",Weapons,1.8f,0.05f,100.0f,"Change the damage when you hit an entity with the weapon.");
        // The scope key is M16Scope with no underscore, unlike the rest of this block, and that
        // exact string is the entry read from the file.
        cfg_ar_Scope = lconf.getFloat("M16Scope",Weapons,1.0f,0.05f,100.0f,"Well it's kinda useless right now...");
        cfg_ar_recoilTime = lconf.getInt("M16_Recoil_Time",Weapons,2,0,1000,"Change the time it takes to wait before firing again.");
        cfg_ar_chamber = lconf.getInt("M16_ChamberCapacity",Weapons,30,0,100,"Change the amount of maximum ammunition in the gun.");

        // The alternate assault rifle fields cfg_ar_alt_ are read from AK47_ keys.
        cfg_ar_alt_Damage = lconf.getInt("AK47_Damage_Perbullet",Weapons,8,0,100,"Changes each bullet damage.");
        cfg_ar_alt_bulletSpeed = lconf.getFloat("AK47_BulletSpeed",Weapons,4.0f,0.05f,100.0f,"Changes the Speed that bullets travel.");
        // This rifle fires one bullet per shot by default, against two for the block above.
        cfg_ar_alt_BulletFired = lconf.getInt("AK47_BulletFired",Weapons,1,0,100,"Changes the amount of bullet fired per shot.");
        // A spread of 6.2 is slightly wider than the other rifle's 6.0.
        cfg_ar_alt_RbulletSpread = lconf.getFloat("AK47_RandomBulletSpread",Weapons,6.2f,0.0f,100.0f,"Changes the unprecision of the weapon.");
        cfg_ar_alt_recoilEffect = lconf.getFloat("AK47_Recoil_Force",Weapons,2.2f,0.05f,100.0f,"Change how much your screen is forced to look up");
        cfg_ar_alt_reloadTime = lconf.getInt("AK47_ReloadTime",Weapons,55,0,1000,"Change the hw long it takes to reload.");
        cfg_ar_alt_MeleeDamage = lconf.getFloat("AK47_Damage_Melee",Weapons,1.3f,0.05f,100.0f,"Change the damage when you hit an entity with the weapon.");
        cfg_ar_alt_Scope = lconf.getFloat("AK47_Scope",Weapons,1.0f,0.05f,100.0f,"Well it's kinda useless right now...");
        cfg_ar_alt_recoilTime = lconf.getInt("AK47_Recoil_Time",Weapons,2,0,1000,"Change the time it takes to wait before firing again.");
        cfg_ar_alt_chamber = lconf.getInt("AK47_ChamberCapacity",Weapons,30,0,100,"Change the amount of maximum ammunition in the gun.");


        // In the machine gun block, bullets fired is read before bullet speed, which only changes
        // the order of calls; each field is still assigned from its own key.
        cfg_mg_Damage = lconf.getInt("mg_Damage_Perbullet",Weapons,6,0,100,"Changes each bullet damage.");
        // The machine gun fires two bullets per shot by default.
        cfg_mg_BulletFired = lconf.getInt("mg_BulletFired",Weapons,2,0,100,"Changes the amount of bullet fired per shot.");
        cfg_mg_bulletSpeed = lconf.getFloat("mg_BulletSpeed",Weapons,4.0f,0.05f,100.0f,"Changes the Speed that bullets travel.");
        cfg_mg_RbulletSpread = lconf.getFloat("mg_RandomBulletSpread",Weapons,6.8f,0.0f,100.0f,"Changes the unprecision of the weapon.");
        cfg_mg_recoilEffect = lconf.getFloat("mg_Recoil_Force",Weapons,2.4f,0.05f,100.0f,"Change how much your screen is forced to look up");
        // Reload defaults to 87, the longest reload of the bullet weapons.
        cfg_mg_reloadTime = lconf.getInt("mg_ReloadTime",Weapons,87,0,1000,"Change the hw long it takes to reload.");
        cfg_mg_MeleeDamage = lconf.getFloat("mg_Damage_Melee",Weapons,1.3f,0.05f,100.0f,"Change the damage when you hit an entity with the weapon.");
        cfg_mg_Scope = lconf.getFloat("mg_Scope",Weapons,1.0f,0.05f,100.0f,"Well it's kinda useless right now...");
        cfg_mg_recoilTime = lconf.getInt("mg_Recoil_Time",Weapons,1,0,1000,"Change the time it takes to wait before firing again.");
        // The default capacity of 100 equals the maximum, so any larger stored value is clamped
        // back to 100.
        cfg_mg_chamber = lconf.getInt("mg_ChamberCapacity",Weapons,100,0,100,"Change the amount of maximum ammunition in the gun.");


        // The minigun block also reads bullets fired before bullet speed.
        cfg_minigun_Damage = lconf.getInt("minigun_Damage_Perbullet",Weapons,5,0,100,"Changes each bullet damage.");
        cfg_minigun_BulletFired = lconf.getInt("minigun_BulletFired",Weapons,2,0,100,"Changes the amount of bullet fired per shot.");
        cfg_minigun_bulletSpeed = lconf.getFloat("minigun_BulletSpeed",Weapons,4.0f,0.05f,100.0f,"Changes the Speed that bullets travel.");
        // A spread of 8.0 is the widest default among the single-bullet and rifle weapons.
        cfg_minigun_RbulletSpread = lconf.getFloat("minigun_RandomBulletSpread",Weapons,8.0f,0.0f,100.0f,"Changes the unprecision of the weapon.");
        cfg_minigun_recoilEffect = lconf.getFloat("minigun_Recoil_Force",Weapons,1.0f,0.05f,100.0f,"Change how much your screen is forced to look up");
        // A reload time of 0 is the default and is allowed by the 0..1000 range.
        cfg_minigun_reloadTime = lconf.getInt("minigun_ReloadTime",Weapons,0,0,1000,"Change the hw long it takes to reload.");
        cfg_minigun_MeleeDamage = lconf.getFloat("minigun_Damage_Melee",Weapons,1.3f,0.05f,100.0f,"Change the damage when you hit an entity with the weapon.");
        cfg_minigun_Scope = lconf.getFloat("minigun_Scope",Weapons,1.0f,0.05f,100.0f,"Well it's kinda useless right now...");
        // A recoil time of 0 is also the default and within the allowed range.
        cfg_minigun_recoilTime = lconf.getInt("minigun_Recoil_Time",Weapons,0,0,1000,"Change the time it takes to wait before firing again.");
        cfg_minigun_chamber = lconf.getInt("minigun_ChamberCapacity",Weapons,50,0,100,"Change the amount of maximum ammunition in the gun.");

        // For shotguns the damage key ends in PerShot and its comment describes the damage of a
        // full shot, unlike the per-bullet keys of the other guns.
        cfg_shotgun_Damage = lconf.getInt("SHOTGUN_Damage_PerShot",Weapons,22,0,100,"Changes each full shot damage.");
        // Sixteen pellets per shot is the default, clamped to 0..100.
        cfg_shotgun_BulletFired = lconf.getInt("SHOTGUN_BulletFired",Weapons,16,0,100,"Changes the amount of bullet fired per shot.");
        cfg_shotgun_bulletSpeed = lconf.getFloat("SHOTGUN_BulletSpeed",Weapons,3.25f,0.05f,100.0f,"Changes the Speed that bullets travel.");
        // Shotgun spread has a minimum of 0.05 rather than 0.0, so a stored 0.0 reads back as
        // 0.05.
        cfg_shotgun_RbulletSpread = lconf.getFloat("SHOTGUN_RandomBulletSpread",Weapons,10.0f,0.05f,100.0f,"Changes the unprecision of the weapon.");
        cfg_shotgun_recoilEffect = lconf.getFloat("SHOTGUN_Recoil_Force",Weapons,2.75f,0.05f,100.0f,"Change how much your screen is forced to look up");
        cfg_shotgun_reloadTime = lconf.getInt("SHOTGUN_ReloadTime",Weapons,12,0,1000,"Change the hw long it takes to reload.");
        // The shotgun's melee damage has a higher minimum of 1.3, so a stored 0.5 returns 1.3,
        // while the default of 3.0 passes unchanged.
        cfg_shotgun_MeleeDamage = lconf.getFloat("SHOTGUN_Damage_Melee",Weapons,3.0f,1.3f,100.0f,"Change the damage when you hit an entity with the weapon.");
        cfg_shotgun_Scope = lconf.getFloat("SHOTGUN_Scope",Weapons,1.0f,0.05f,100.0f,"Well it's kinda useless right now...");
        cfg_shotgun_recoilTime = lconf.getInt("SHOTGUN_Recoil_Time",Weapons,18,0,1000,"Change the time it takes to wait before firing again.");
        // Eight shells fit by default.
        cfg_shotgun_chamber = lconf.getInt("SHOTGUN_ChamberCapacity",Weapons,8,0,100,"Change the amount of maximum ammunition in the gun.");

        // The automatic shotgun keys use the prefix auto_SHOTGUN_, which keeps them apart from the
        // pump shotgun's SHOTGUN_ entries.
        cfg_auto_shotgun_Damage = lconf.getInt("auto_SHOTGUN_Damage_PerShot",Weapons,15,0,100,"Changes each full shot damage.");
        cfg_auto_shotgun_BulletFired = lconf.getInt("auto_SHOTGUN_BulletFired",Weapons,15,0,100,"Changes the amount of bullet fired per shot.");
        cfg_auto_shotgun_bulletSpeed = lconf.getFloat("auto_SHOTGUN_BulletSpeed",Weapons,3.25f,0.05f,100.0f,"Changes the Speed that bullets travel.");
        cfg_auto_shotgun_RbulletSpread = lconf.getFloat("auto_SHOTGUN_RandomBulletSpread",Weapons,7.0f,0.05f,100.0f,"Changes the unprecision of the weapon.");
        cfg_auto_shotgun_recoilEffect = lconf.getFloat("auto_SHOTGUN_Recoil_Force",Weapons,2.0f,0.05f,100.0f,"Change how much your screen is forced to look up");
        cfg_auto_shotgun_reloadTime = lconf.getInt("auto_SHOTGUN_ReloadTime",Weapons,14,0,1000,"Change the hw long it takes to reload.");
        // Melee damage here has the same 1.3 floor as the other shotgun.
        cfg_auto_shotgun_MeleeDamage = lconf.getFloat("auto_SHOTGUN_Damage_Melee",Weapons,3.0f,1.3f,100.0f,"Change the damage when you hit an entity with the weapon.");
        cfg_auto_shotgun_Scope = lconf.getFloat("auto_SHOTGUN_Scope",Weapons,1.0f,0.05f,100.0f,"Well it's kinda useless right now...");
        // A recoil time of 3 against the pump shotgun's 18 gives this gun a much shorter delay
        // between shots by default.
        cfg_auto_shotgun_recoilTime = lconf.getInt("auto_SHOTGUN_Recoil_Time",Weapons,3,0,1000,"Change the time it takes to wait before firing again.");
        // Capacity defaults to 5.
        cfg_auto_shotgun_chamber = lconf.getInt("auto_SHOTGUN_ChamberCapacity",Weapons,5,0,100,"Change the amount of maximum ammunition in the gun.");


        // The launcher blocks leave out the bullets-fired setting and instead add an explosion
        // radius at the end.
        cfg_rocketlauncher_Damage = lconf.getInt("rocketlauncher_Damage_Perbullet",Weapons,32,0,100,"Changes each rocket damage.");
        cfg_rocketlauncher_bulletSpeed = lconf.getFloat("rocketlauncher_BulletSpeed",Weapons,2.0f,0.05f,100.0f,"Changes the Speed that bullets travel.");
        cfg_rocketlauncher_RbulletSpread = lconf.getFloat("rocketlauncher_RandomBulletSpread",Weapons,1.0f,0.05f,100.0f,"Changes the unprecision of the weapon.");
        // Launcher recoil force allows 0.0, and 0.0 is also the default, so by default these
        // launchers apply no recoil force.
        cfg_rocketlauncher_recoilEffect = lconf.getFloat("rocketlauncher_Recoil_Force",Weapons,0.0f,0.0f,100.0f,"Change how much your screen is forced to look up");
        cfg_rocketlauncher_reloadTime = lconf.getInt("rocketlauncher_ReloadTime",Weapons,50,0,1000,"Change the hw long it takes to reload.");
        cfg_rocketlauncher_MeleeDamage = lconf.getFloat("rocketlauncher_Damage_Melee",Weapons,3.0f,1.3f,100.0f,"Change the damage when you hit an entity with the weapon.");
        cfg_rocketlauncher_Scope = lconf.getFloat("rocketlauncher_Scope",Weapons,0.0f,0.05f,100.0f,"Well it's kinda useless right now...");
        // The wait between launcher shots defaults to 5 ticks' worth of whatever unit the
        // consuming code uses, with the same 0..1000 range as the guns.
        cfg_rocketlauncher_recoilTime = lconf.getInt("rocketlauncher_Recoil_Time",Weapons,5,0,1000,"Change the time it takes to wait before firing again.");
        // A chamber of 1 is the default, so the launcher holds one round unless the config raises
        // it.
        cfg_rocketlauncher_chamber = lconf.getInt("rocketlauncher_ChamberCapacity",Weapons,1,0,100,"Change the amount of maximum ammunition in the gun.");
        // The explosion radius is a float clamped to 0.05..100.0 with a default of 2.8.
        cfg_rocketlauncher_radius = lconf.getFloat("rocketlauncher_Explosion_radius",Weapons,2.8f,0.05f,100.0f,"Change the Explosion Radius...");

        // The bazooka has the highest default damage here, 35, but its damage is clamped to 0..100
        // like the others.
        cfg_bazooka_Damage = lconf.getInt("bazooka_Damage_Perbullet",Weapons,35,0,100,"Changes each rocket damage.");
        cfg_bazooka_bulletSpeed = lconf.getFloat("bazooka_BulletSpeed",Weapons,2.75f,0.05f,100.0f,"Changes the Speed that bullets travel.");
        cfg_bazooka_RbulletSpread = lconf.getFloat("bazooka_RandomBulletSpread",Weapons,1.0f,0.05f,100.0f,"Changes the unprecision of the weapon.");
        // Bazooka recoil force also defaults to 0.0, which its 0.0 minimum allows.
        cfg_bazooka_recoilEffect = lconf.getFloat("bazooka_Recoil_Force",Weapons,0.0f,0.0f,100.0f,"Change how much your screen is forced to look up");
        cfg_bazooka_reloadTime = lconf.getInt("bazooka_ReloadTime",Weapons,50,0,1000,"Change the hw long it takes to reload.");
        cfg_bazooka_MeleeDamage = lconf.getFloat("bazooka_Damage_Melee",Weapons,3.0f,1.3f,100.0f,"Change the damage when you hit an entity with the weapon.");
        cfg_bazooka_Scope = lconf.getFloat("bazooka_Scope",Weapons,0.0f,0.05f,100.0f,"Well it's kinda useless right now...");
        cfg_bazooka_recoilTime = lconf.getInt("bazooka_Recoil_Time",Weapons,5,0,1000,"Change the time it takes to wait before firing again.");
        cfg_bazooka_chamber = lconf.getInt("bazooka_ChamberCapacity",Weapons,1,0,100,"Change the amount of maximum ammunition in the gun.");
        // The bazooka's default radius of 1.5 is smaller than the rocket launcher's 2.8.
        cfg_bazooka_radius = lconf.getFloat("bazooka_Explosion_radius",Weapons,1.5f,0.05f,100.0f,"Change the Explosion Radius...");

        // The grenade launcher reuses the rocket wording in its damage comment, but reads its own
        // grenadelauncher_ keys.
        cfg_grenadelauncher_Damage = lconf.getInt("grenadelauncher_Damage_Perbullet",Weapons,24,0,100,"Changes each rocket damage.");
        cfg_grenadelauncher_bulletSpeed = lconf.getFloat("grenadelauncher_BulletSpeed",Weapons,2.0f,0.05f,100.0f,"Changes the Speed that bullets travel.");
        cfg_grenadelauncher_RbulletSpread = lconf.getFloat("grenadelauncher_RandomBulletSpread",Weapons,1.0f,0.05f,100.0f,"Changes the unprecision of the weapon.");
        cfg_grenadelauncher_recoilEffect = lconf.getFloat("grenadelauncher_Recoil_Force",Weapons,0.0f,0.0f,100.0f,"Change how much your screen is forced to look up");
        // Reload defaults to 8, much shorter than the other launchers' 50.
        cfg_grenadelauncher_reloadTime = lconf.getInt("grenadelauncher_ReloadTime",Weapons,8,0,1000,"Change the hw long it takes to reload.");
        cfg_grenadelauncher_MeleeDamage = lconf.getFloat("grenadelauncher_Damage_Melee",Weapons,3.0f,1.3f,100.0f,"Change the damage when you hit an entity with the weapon.");
        cfg_grenadelauncher_Scope = lconf.getFloat("grenadelauncher_Scope",Weapons,0.0f,0.05f,100.0f,"Well it's kinda useless right now...");
        cfg_grenadelauncher_recoilTime = lconf.getInt("grenadelauncher_Recoil_Time",Weapons,16,0,1000,"Change the time it takes to wait before firing again.");
        // Six rounds fit by default, the only launcher chamber above 1.
        cfg_grenadelauncher_chamber = lconf.getInt("grenadelauncher_ChamberCapacity",Weapons,6,0,100,"Change the amount of maximum ammunition in the gun.");
        // The radius defaults to 2.25 within 0.05..100.0, and this is the last value loaded, after
        // which the method returns without saving.
        cfg_grenadelauncher_radius = lconf.getFloat("grenadelauncher_Explosion_radius",Weapons,2.25f,0.05f,100.0f,"Change the Explosion Radius...");

    }
}
