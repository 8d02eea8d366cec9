/*
 * Declares the mod's items, tool materials and armor materials as static fields, all built in
 * declaration order when this class is first initialized. Food, passive and healing items take
 * literal constructor arguments. The gun, ammo and hookshot values are instead copied from Main's
 * cfg_ fields at that moment, so those settings must be loaded before anything touches this class,
 * and later changes to them do not reach the items already built. Fields that later initializers
 * use, such as ammo items, tool materials and armor materials, sit above their users. Java runs
 * static initializers top to bottom, so a reference to a field declared further down would still
 * see null.
 */
package com.BriroVia.LovingCrossoverMod.init;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.objects.armour.DemonMask;
import com.BriroVia.LovingCrossoverMod.objects.armour.HIronBoots;
import com.BriroVia.LovingCrossoverMod.objects.armour.HoverBoots;
import com.BriroVia.LovingCrossoverMod.objects.bows.AlphynaBow;
import com.BriroVia.LovingCrossoverMod.objects.bows.AutomaticGun;
import com.BriroVia.LovingCrossoverMod.objects.bows.Boomerang_bowstate;
import com.BriroVia.LovingCrossoverMod.objects.bows.Hookshot;
import com.BriroVia.LovingCrossoverMod.objects.bows.MageSepter;
import com.BriroVia.LovingCrossoverMod.objects.bows.MaoneGun;
import com.BriroVia.LovingCrossoverMod.objects.bows.PkmnSkills;
import com.BriroVia.LovingCrossoverMod.objects.bows.PriestSepter;
import com.BriroVia.LovingCrossoverMod.objects.bows.ShotGun;
import com.BriroVia.LovingCrossoverMod.objects.bows.SingleFireGun;
import com.BriroVia.LovingCrossoverMod.objects.bows.SpecialGun;
import com.BriroVia.LovingCrossoverMod.objects.items.AlarmButton;
import com.BriroVia.LovingCrossoverMod.objects.items.Ammo;
import com.BriroVia.LovingCrossoverMod.objects.items.ConsummableItem;
import com.BriroVia.LovingCrossoverMod.objects.items.CounterItems;
import com.BriroVia.LovingCrossoverMod.objects.items.EternalBond;
import com.BriroVia.LovingCrossoverMod.objects.items.GatheringWand;
import com.BriroVia.LovingCrossoverMod.objects.items.HeroTotem;
import com.BriroVia.LovingCrossoverMod.objects.items.ItemBase;
import com.BriroVia.LovingCrossoverMod.objects.items.MaidHealItem;
import com.BriroVia.LovingCrossoverMod.objects.items.MaidSafetyNet;
import com.BriroVia.LovingCrossoverMod.objects.items.MaidShieldEvent;
import com.BriroVia.LovingCrossoverMod.objects.items.PassiveItem;
import com.BriroVia.LovingCrossoverMod.objects.items.food.CherryCake;
import com.BriroVia.LovingCrossoverMod.objects.items.food.Sake;
import com.BriroVia.LovingCrossoverMod.objects.items.food.SpecialFood;
import com.BriroVia.LovingCrossoverMod.objects.tools.Boomerang_swordstate;
import com.BriroVia.LovingCrossoverMod.objects.tools.FierceDeitySword;
import com.BriroVia.LovingCrossoverMod.objects.tools.FryingPan;
import com.BriroVia.LovingCrossoverMod.objects.tools.MaidsKnifeSword;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraftforge.common.util.EnumHelper;

/**
 * Has no instance members, so the first access to any field runs every item constructor below in
 * one pass.
 */
public class ModItems 
{
	/**
	 * Mutable and shared. No statement in this class adds to it. Because it is declared before
	 * every item field, it is already a non-null list while their constructors run.
	 */
	public static final List<Item> ITEMS = new ArrayList<Item>();
	
	/**
	 * Not final, but it is read only during class initialization. BOOMERANG_MATERIAL,
	 * BOOMERANG_SWORD and BOOMERANG_BOW copy its value then, so assigning it afterwards changes
	 * none of them. With 200, the material's max uses and both boomerang items' func_77656_e
	 * argument all start at 200.
	 */
	public static int BoomerangDurability = 200;
	
	//Some reference Items
	public static final Item TELEPORTABLE = new ItemBase("teleportable");
	public static final Item TELEBADGE = new ItemBase("telebadge");
	/**
	 * The bead items are plain ItemBase instances that differ only in their name string.
	 */
	public static final Item BEAD = new ItemBase("bead");
	public static final Item BEADSFIVE = new ItemBase("beads_five");
	public static final Item BEADSTEN = new ItemBase("beads_ten");
	public static final Item BEADSTWENTY = new ItemBase("beads_twenty");
	public static final Item BEADFINAL = new ItemBase("bead_final");
	
	//Special reference Items
	public static final Item GATHERWAND = new GatheringWand("gatherwand");
	
	/**
	 * All of these share PassiveItem. Only FEATHERFEELING and GRAVITYCORE chain func_77656_e, with
	 * 1800 and 1000. Only LEFTOVERS chains func_77625_d, with 16. The rest keep whatever
	 * PassiveItem itself sets.
	 */
	public static final Item FIRETABLET = new PassiveItem("firetablet");
	public static final Item WATERTABLET = new PassiveItem("watertablet");
	public static final Item FEATHERFEELING = new PassiveItem("featherfeeling").func_77656_e(1800);
	public static final Item GRAVITYCORE = new PassiveItem("gravitycore").func_77656_e(1000);
	public static final Item STRING_BEADS = new PassiveItem("string_of_beads");
	public static final Item SHELLBELL = new PassiveItem("shellbell");
	public static final Item LEFTOVERS = new PassiveItem("leftovers").func_77625_d(16);
	public static final Item AMMO_ALERT = new PassiveItem("ammo_alert");
	
	public static final Item SELF_TARGET = new PassiveItem("target_self");
	public static final Item SHIELD_TARGET = new PassiveItem("target_shield");
	public static final Item SHINY_TARGET = new PassiveItem("target_shiny");
	
	/**
	 * The three exorcism slips differ only in their name string, so anything that tells them apart
	 * must go by that name or by which field holds them.
	 */
	public static final Item VENGEANCE_SLIP = new ConsummableItem("slip_vengeance");
	public static final Item EXORCISM_S_SLIP = new ConsummableItem("slip_exorcism_s");
	public static final Item EXORCISM_M_SLIP = new ConsummableItem("slip_exorcism_m");
	public static final Item EXORCISM_L_SLIP = new ConsummableItem("slip_exorcism_l");
	
	public static final Item CHARM_SMALL = new ConsummableItem("charm_small");
	public static final Item CHARM_MAX = new ConsummableItem("charm_max");
	
	/**
	 * Three MaidSafetyNet instances with identical construction apart from the name.
	 */
	public static final Item MAIDSAFETYNET_A = new MaidSafetyNet("maidsafety_a");
	public static final Item MAIDSAFETYNET_B = new MaidSafetyNet("maidsafety_b");
	public static final Item MAIDSAFETYNET = new MaidSafetyNet("maidsafety");
	
	/**
	 * The integer argument rises with the tier: 5 and 10 here, then 8, 12 and 20 for the small,
	 * medium and large holy bones below.
	 */
	public static final Item PKMN_ORAN = new MaidHealItem("pkmn_oran",5);
	public static final Item PKMN_SITRUS = new MaidHealItem("pkmn_sitrus",10);
	
	public static final Item HOLYBONE_S = new MaidHealItem("okami_holybone_s",8);
	public static final Item HOLYBONE_M = new MaidHealItem("okami_holybone_m",12);
	public static final Item HOLYBONE_L = new MaidHealItem("okami_holybone_l",20);
	
	public static final Item ETERNALBOND = new EternalBond("eternalbond");
	public static final Item HEROTOTEM = new HeroTotem("hero_totem");
	public static final Item SHIELDEVENT = new MaidShieldEvent("shieldevent");
	public static final Item ALARMBUTTON = new AlarmButton("alertbutton");
	
	public static final Item PROTECT_CHILL = new CounterItems("protect_chill");
	public static final Item PROTECT_BURN = new CounterItems("protect_burn");
	
	public static final Item PRIEST_STAFF = new PriestSepter("priest_staff");
	public static final Item MAGE_STAFF = new MageSepter("mage_staff");
	public static final Item MIUABILITIES = new PkmnSkills("miu_abilities");
	public static final Item MUMMAJIABILITIES = new PkmnSkills("mummaji_abilities");
	
	/**
	 * The two sakes are the same class and differ only by name.
	 */
	public static final Item STEEL_FIST_SAKE = new Sake("sake_strength");
	public static final Item STEEL_SOUL_SAKE = new Sake("sake_resistance");
	
	//Food
	public static final Item CHERRYCAKE = new CherryCake("okami_cherrycake",4,1.8F,28,false,64,false);
	/**
	 * SpecialFood and CherryCake share one seven-argument shape. The fifth argument is true only
	 * for SASA_EGGROLLS, ROASTEDMEAT and GOLDEN_PEACH. The sixth is 64 for most foods, 32 for
	 * J_RADISH and the grilled fish and salmon, 16 for RICEBALLS and 1 for GOLDEN_PEACH. The last
	 * is true only for J_ORANGE, J_PEACH and GOLDEN_PEACH.
	 */
	public static final Item GINSENG = new SpecialFood("ginseng",2,0.3F,32,false,64,false);
	public static final Item J_APPLE = new SpecialFood("j_apple",3,0.5F,32,false,64,false);
	public static final Item J_ORANGE = new SpecialFood("j_orange",2,0.6F,24,false,64,true);
	public static final Item J_PEACH = new SpecialFood("j_peach",2,0.3F,16,false,64,true);
	public static final Item J_POTATO = new SpecialFood("j_potato",1,0.2F,32,false,64,false);
	public static final Item J_RADISH = new SpecialFood("j_radish",3,0.4F,32,false,32,false);
	/**
	 * Built as an ItemBase rather than a SpecialFood, while its cooked form SASA_RICE_COOKED below
	 * is a SpecialFood.
	 */
	public static final Item SASA_RICE = new ItemBase("sasa_rice");
	public static final Item SASA_EGGROLLS = new SpecialFood("sasa_eggrolls",6,1.0F,32,true,64,false);
	public static final Item SASA_FISH = new SpecialFood("sasa_fish",5,0.8F,32,false,64,false);
	public static final Item SASA_FRUIT = new SpecialFood("sasa_fruit",3,0.5F,32,false,64,false);
	
	public static final Item GRILLED_FISH = new SpecialFood("grilled_fish",6,1.2F,32,false,32,false);
	public static final Item GRILLED_SALMON = new SpecialFood("grilled_salmon",6,1.8F,32,false,32,false);
	public static final Item RICEBALLS = new SpecialFood("riceballs",6,1.2F,32,false,16,false);
	public static final Item ROASTEDMEAT = new SpecialFood("roastedmeat",10,1.6F,32,true,64,false);
	public static final Item SASHIMI = new SpecialFood("sashimi",8,1.7F,32,false,64,false);
	public static final Item GOLDEN_PEACH = new SpecialFood("okami_goldenpeach",20,2.0F,28,true,1,true);
	
	/**
	 * Raw and cooked forms are linked only by name; nothing here ties them together.
	 * COOKED_GINSENG, for example, passes 4 and 0.8F where GINSENG passes 2 and 0.3F.
	 */
	public static final Item COOKED_GINSENG = new SpecialFood("ginseng_cooked",4,0.8F,32,false,64,false);
	public static final Item COOKED_J_POTATO = new SpecialFood("j_potato_cooked",5,0.7F,32,false,64,false);
	public static final Item SASA_RICE_COOKED = new SpecialFood("sasa_rice_cooked",4,0.4F,20,false,64,false);
	
	//Tools n stuff
	public static final Item.ToolMaterial BOOMERANG_MATERIAL = EnumHelper.addToolMaterial("boomerang_material", 5, BoomerangDurability, 5.0F, 0.8F, 20);
	/**
	 * EnumHelper.addToolMaterial takes name, harvest level, max uses, efficiency, damage and
	 * enchantability. FIERCEDEITY has 100 uses and 12.0F damage, against MAIDSKNIFE's 285 and
	 * 1.6F. These must stay above the swords that receive them.
	 */
	public static final Item.ToolMaterial FIERCEDEITY = EnumHelper.addToolMaterial("fiercedeity", 5, 100, 5.0F, 12.0F, 20);
	public static final Item.ToolMaterial MAIDSKNIFE = EnumHelper.addToolMaterial("maidsknife", 5, 285, 5.0F, 1.6F, 20);
	
	/**
	 * EnumHelper.addArmorMaterial takes name, texture name, durability factor, per-slot
	 * reductions, enchantability, equip sound and toughness. The reduction array is indexed by
	 * EntityEquipmentSlot index, feet first. The boots below therefore read the first entry, 3 for
	 * both HOVER and HIRON, and the head-slot mask reads the fourth, 1. Only HIRON has non-zero
	 * toughness, 2.0F.
	 */
	public static final ItemArmor.ArmorMaterial HOVER = EnumHelper.addArmorMaterial("hover", "lmmlcm:hover", 3, new int[] {3,6,8,3}, 10, SoundEvents.field_187722_q, 0.0F);
	public static final ItemArmor.ArmorMaterial HIRON = EnumHelper.addArmorMaterial("hiron", "lmmlcm:hiron", 7, new int[] {3,6,8,5}, 25, SoundEvents.field_187725_r , 2.0F);
	public static final ItemArmor.ArmorMaterial MASK = EnumHelper.addArmorMaterial("mask", "lmmlcm:mask", 1, new int[] {1,1,1,1}, 1, SoundEvents.field_191258_p , 0.0F);
	
	/**
	 * Each sword receives a material declared above it, so moving a material below its sword would
	 * hand the constructor null.
	 */
	public static final Item FIERCEDEITY_SWORD = new FierceDeitySword("fiercedeity_sword", FIERCEDEITY);
	
	public static final Item MAIDS_KNIFE = new MaidsKnifeSword("maids_knife", MAIDSKNIFE);
	
	/**
	 * The material and this chained func_77656_e call both read BoomerangDurability, so the
	 * sword's two durability sources stay equal as long as that field is not reassigned before
	 * class initialization.
	 */
	public static final Item BOOMERANG_SWORD = new Boomerang_swordstate("boomerang_sword", BOOMERANG_MATERIAL).func_77656_e(BoomerangDurability);
	/**
	 * Unlike the other swords, FryingPan is built from a name alone with no tool material.
	 */
	public static final Item FRYINGPAN = new FryingPan("fryingpan");
	
	/**
	 * Shares BoomerangDurability with the sword form, so both boomerang items get the same
	 * func_77656_e value.
	 */
	public static final Item BOOMERANG_BOW = new Boomerang_bowstate("boomerang_bow").func_77656_e(BoomerangDurability);
	
	//Hookshot reach; the longshot reaches twice as far
	static final int HookShotDis = Main.cfg_HookShotDistance;
	/**
	 * HookShotDis is copied once from Main.cfg_HookShotDistance. LONGSHOT receives twice that, so
	 * a setting of 10 gives 10 here and 20 for the longshot, and it also gets a larger
	 * func_77656_e value, 550 against 400.
	 */
	public static final Item HOOKSHOT = new Hookshot("hookshot",HookShotDis).func_77656_e(400);
	public static final Item LONGSHOT = new Hookshot("longshot",(HookShotDis*2)).func_77656_e(550);
	
	/**
	 * The slot passed matches the material's use: MASK at HEAD here, HOVER and HIRON at FEET
	 * below.
	 */
	public static final Item DEMON_MASK = new DemonMask("demon_mask",MASK,1,EntityEquipmentSlot.HEAD);
	
	public static final Item HOVER_BOOTS = new HoverBoots("hover_boots",HOVER,1,EntityEquipmentSlot.FEET);
	/**
	 * Constructed with the name "iron_boots" although its field and material are named HIRON.
	 */
	public static final Item HIRON_BOOTS = new HIronBoots("iron_boots",HIRON,1,EntityEquipmentSlot.FEET);
	
	//Ammo
	public static final Item CLIP = new Ammo("clip").func_77625_d(Main.cfg_pistol_clip_MaxStack);
	/**
	 * Each Ammo's func_77625_d value comes from its own Main.cfg_*_MaxStack setting. AMMO_BELT
	 * reads the minigun setting and MG_AMMOBOX the mg setting. All ammo sits above the guns
	 * because each gun constructor takes one of these items and would get null if the ammo were
	 * declared later.
	 */
	public static final Item MAGNUM_MAG = new Ammo("magnum_mag").func_77625_d(Main.cfg_magnum_clip_MaxStack);
	public static final Item SCOUT_CLIP = new Ammo("scout_clip").func_77625_d(Main.cfg_scout_clip_MaxStack);
	public static final Item SNIPER_CLIP = new Ammo("sniper_clip").func_77625_d(Main.cfg_sniper_clip_MaxStack);
	public static final Item SHELL = new Ammo("shell").func_77625_d(Main.cfg_shell_MaxStack);
	public static final Item SHELL_BOX = new Ammo("shell_box").func_77625_d(Main.cfg_shellbox_MaxStack);
	public static final Item SMG_CLIP = new Ammo("smg_clip").func_77625_d(Main.cfg_smg_clip_MaxStack);
	public static final Item HSMG_MAG = new Ammo("hsmg_mag").func_77625_d(Main.cfg_hsmg_clip_MaxStack);
	public static final Item MG_AMMOBOX = new Ammo("mg_ammobox").func_77625_d(Main.cfg_mg_clip_MaxStack);
	public static final Item ROCKET = new Ammo("rocket").func_77625_d(Main.cfg_rocket_MaxStack);
	public static final Item MISSILE = new Ammo("missile").func_77625_d(Main.cfg_Missile_MaxStack);
	public static final Item GRENADE_AMMO = new Ammo("grenade_ammo").func_77625_d(Main.cfg_grenade_MaxStack);
	public static final Item AR_CLIP = new Ammo("ar_clip").func_77625_d(Main.cfg_ar_clip_MaxStack);
	public static final Item AMMO_BELT = new Ammo("ammo_belt").func_77625_d(Main.cfg_minigun_clip_MaxStack);
	
	//Guns
	public static final Item MAGNUM = new SingleFireGun("magnum",Main.cfg_magnum_Damage,Main.cfg_magnum_bulletSpeed,Main.cfg_magnum_RbulletSpread,Main.cfg_magnum_recoilEffect,Main.cfg_magnum_reloadTime,Main.cfg_magnum_MeleeDamage,Main.cfg_magnum_Scope,Main.cfg_magnum_recoilTime,false,MAGNUM_MAG,Main.cfg_magnum_BulletFired,false,0).func_77656_e(Main.cfg_magnum_chamber);
	/**
	 * Gun arguments are positional and read from Main.cfg_<gun>_ fields in the same order each
	 * time, with the chamber setting passed to func_77656_e. MAGNUM and PISTOL pass false before
	 * their ammo and false, 0 at the end. SCOUT and SNIPER pass true and end with true and their
	 * cfg_*_bolttime value.
	 */
	public static final Item PISTOL = new SingleFireGun("pistol",Main.cfg_pistol_Damage,Main.cfg_pistol_bulletSpeed,Main.cfg_pistol_RbulletSpread,Main.cfg_pistol_recoilEffect,Main.cfg_pistol_reloadTime,Main.cfg_pistol_MeleeDamage,Main.cfg_pistol_Scope,Main.cfg_pistol_recoilTime,false,CLIP,Main.cfg_pistol_BulletFired,false,0).func_77656_e(Main.cfg_pistol_chamber);
	public static final Item SCOUT = new SingleFireGun("scout",Main.cfg_scout_Damage,Main.cfg_scout_bulletSpeed,Main.cfg_scout_RbulletSpread,Main.cfg_scout_recoilEffect,Main.cfg_scout_reloadTime,Main.cfg_scout_MeleeDamage,Main.cfg_scout_Scope,Main.cfg_scout_recoilTime,true,SCOUT_CLIP,Main.cfg_scout_BulletFired,true,Main.cfg_scout_bolttime).func_77656_e(Main.cfg_scout_chamber);
	public static final Item SNIPER = new SingleFireGun("sniper",Main.cfg_sniper_Damage,Main.cfg_sniper_bulletSpeed,Main.cfg_sniper_RbulletSpread,Main.cfg_sniper_recoilEffect,Main.cfg_sniper_reloadTime,Main.cfg_sniper_MeleeDamage,Main.cfg_sniper_Scope,Main.cfg_sniper_recoilTime,true,SNIPER_CLIP,Main.cfg_sniper_BulletFired,true,Main.cfg_sniper_bolttime).func_77656_e(Main.cfg_sniper_chamber);
	/**
	 * AutomaticGun takes twelve arguments, without the trailing pair used by SingleFireGun. SMG is
	 * the only one passing false for the flag before its ammo item.
	 */
	public static final Item SMG = new AutomaticGun("smg",Main.cfg_smg_Damage,Main.cfg_smg_bulletSpeed,Main.cfg_smg_RbulletSpread,Main.cfg_smg_recoilEffect,Main.cfg_smg_reloadTime,Main.cfg_smg_MeleeDamage,Main.cfg_smg_Scope,Main.cfg_smg_recoilTime,false,SMG_CLIP,Main.cfg_smg_BulletFired).func_77656_e(Main.cfg_smg_chamber);
	public static final Item HSMG = new AutomaticGun("hsmg",Main.cfg_hsmg_Damage,Main.cfg_hsmg_bulletSpeed,Main.cfg_hsmg_RbulletSpread,Main.cfg_hsmg_recoilEffect,Main.cfg_hsmg_reloadTime,Main.cfg_hsmg_MeleeDamage,Main.cfg_hsmg_Scope,Main.cfg_hsmg_recoilTime,true,HSMG_MAG,Main.cfg_hsmg_BulletFired).func_77656_e(Main.cfg_hsmg_chamber);
	public static final Item MG = new AutomaticGun("mg",Main.cfg_mg_Damage,Main.cfg_mg_bulletSpeed,Main.cfg_mg_RbulletSpread,Main.cfg_mg_recoilEffect,Main.cfg_mg_reloadTime,Main.cfg_mg_MeleeDamage,Main.cfg_mg_Scope,Main.cfg_mg_recoilTime,true,MG_AMMOBOX,Main.cfg_mg_BulletFired).func_77656_e(Main.cfg_mg_chamber);
	public static final Item MINIGUN = new AutomaticGun("minigun",Main.cfg_minigun_Damage,Main.cfg_minigun_bulletSpeed,Main.cfg_minigun_RbulletSpread,Main.cfg_minigun_recoilEffect,Main.cfg_minigun_reloadTime,Main.cfg_minigun_MeleeDamage,Main.cfg_minigun_Scope,Main.cfg_minigun_recoilTime,true,AMMO_BELT,Main.cfg_minigun_BulletFired).func_77656_e(Main.cfg_minigun_chamber);
	/**
	 * AR and ARALT both consume AR_CLIP, as does MAONEGUN further down, but each reads its own
	 * cfg_ar_ or cfg_ar_alt_ settings.
	 */
	public static final Item AR = new AutomaticGun("assault_rifle",Main.cfg_ar_Damage,Main.cfg_ar_bulletSpeed,Main.cfg_ar_RbulletSpread,Main.cfg_ar_recoilEffect,Main.cfg_ar_reloadTime,Main.cfg_ar_MeleeDamage,Main.cfg_ar_Scope,Main.cfg_ar_recoilTime,true,AR_CLIP,Main.cfg_ar_BulletFired).func_77656_e(Main.cfg_ar_chamber);
	public static final Item ARALT = new AutomaticGun("assault_rifle_alt",Main.cfg_ar_alt_Damage,Main.cfg_ar_alt_bulletSpeed,Main.cfg_ar_alt_RbulletSpread,Main.cfg_ar_alt_recoilEffect,Main.cfg_ar_alt_reloadTime,Main.cfg_ar_alt_MeleeDamage,Main.cfg_ar_alt_Scope,Main.cfg_ar_alt_recoilTime,true,AR_CLIP,Main.cfg_ar_alt_BulletFired).func_77656_e(Main.cfg_ar_alt_chamber);
	
	/**
	 * Both shotguns consume SHELL. They differ in their config keys and in the final flag: false
	 * for AUTOSHOTGUN, true for SHOTGUN.
	 */
	public static final Item AUTOSHOTGUN = new ShotGun("auto_shotgun",Main.cfg_auto_shotgun_Damage,Main.cfg_auto_shotgun_bulletSpeed,Main.cfg_auto_shotgun_RbulletSpread,Main.cfg_auto_shotgun_recoilEffect,Main.cfg_auto_shotgun_reloadTime,Main.cfg_auto_shotgun_MeleeDamage,Main.cfg_auto_shotgun_Scope,Main.cfg_auto_shotgun_recoilTime,true,SHELL,Main.cfg_auto_shotgun_BulletFired, false).func_77656_e(Main.cfg_auto_shotgun_chamber);
	public static final Item SHOTGUN = new ShotGun("shotgun",Main.cfg_shotgun_Damage,Main.cfg_shotgun_bulletSpeed,Main.cfg_shotgun_RbulletSpread,Main.cfg_shotgun_recoilEffect,Main.cfg_shotgun_reloadTime,Main.cfg_shotgun_MeleeDamage,Main.cfg_shotgun_Scope,Main.cfg_shotgun_recoilTime,true,SHELL,Main.cfg_shotgun_BulletFired, true).func_77656_e(Main.cfg_shotgun_chamber);
	
	//Special guns, with the last value being the explosion radius
	public static final Item ROCKETLAUNCHER = new SpecialGun("rocketlauncher",Main.cfg_rocketlauncher_Damage,Main.cfg_rocketlauncher_bulletSpeed,Main.cfg_rocketlauncher_RbulletSpread,Main.cfg_rocketlauncher_recoilEffect,Main.cfg_rocketlauncher_reloadTime,Main.cfg_rocketlauncher_MeleeDamage,Main.cfg_rocketlauncher_Scope,Main.cfg_rocketlauncher_recoilTime,true,ROCKET,Main.cfg_rocketlauncher_radius).func_77656_e(Main.cfg_rocketlauncher_chamber);
	/**
	 * Each SpecialGun has its own ammo item: ROCKET for the rocket launcher, MISSILE for the
	 * bazooka and GRENADE_AMMO for the grenade launcher.
	 */
	public static final Item BAZOOKA = new SpecialGun("bazooka",Main.cfg_bazooka_Damage,Main.cfg_bazooka_bulletSpeed,Main.cfg_bazooka_RbulletSpread,Main.cfg_bazooka_recoilEffect,Main.cfg_bazooka_reloadTime,Main.cfg_bazooka_MeleeDamage,Main.cfg_bazooka_Scope,Main.cfg_bazooka_recoilTime,true,MISSILE,Main.cfg_bazooka_radius).func_77656_e(Main.cfg_bazooka_chamber);
	public static final Item GRENADE_LAUNCHER = new SpecialGun("grenadelauncher",Main.cfg_grenadelauncher_Damage,Main.cfg_grenadelauncher_bulletSpeed,Main.cfg_grenadelauncher_RbulletSpread,Main.cfg_grenadelauncher_recoilEffect,Main.cfg_grenadelauncher_reloadTime,Main.cfg_grenadelauncher_MeleeDamage,Main.cfg_grenadelauncher_Scope,Main.cfg_grenadelauncher_recoilTime,true,GRENADE_AMMO,Main.cfg_grenadelauncher_radius).func_77656_e(Main.cfg_grenadelauncher_chamber);
	
	/**
	 * Built from a name only, with no config values or ammo item.
	 */
	public static final Item ALPHYNABOW = new AlphynaBow("alphynabow");
	
	/**
	 * Every numeric value here is a literal rather than a Main.cfg_ setting, so the config does
	 * not affect this gun. The divisions are evaluated in float and give 4.0F, 4.0F, 2.7F and
	 * 1.0F, and func_77656_e receives a fixed 60.
	 */
	public static final Item MAONEGUN = new MaoneGun("maone_m16",6,64.0F/16,64.0F/16,2.4F,56,27.0F/10,10F/10,2,true,AR_CLIP,1,3).func_77656_e(60);
}
