/*
 * Builds the mod's items, tool materials and armour materials as static constants of one class,
 * all created in textual order when the class is first initialized. Materials come from Forge's
 * EnumHelper and are passed into the sword, boot and mask items declared after them. The guns take
 * config values from Main and an ammo item declared earlier. ITEMS is only declared here; this
 * class never adds to it.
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
import com.BriroVia.LovingCrossoverMod.objects.bows.PkmnSkills;
import com.BriroVia.LovingCrossoverMod.objects.bows.PriestSepter;
import com.BriroVia.LovingCrossoverMod.objects.bows.RocketGun;
import com.BriroVia.LovingCrossoverMod.objects.bows.ShotGun;
import com.BriroVia.LovingCrossoverMod.objects.bows.SingleFireGun;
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
import net.minecraft.item.Item.ToolMaterial;
import net.minecraft.item.ItemArmor.ArmorMaterial;
import net.minecraftforge.common.util.EnumHelper;

public class ModItems {
	
	/**
	 * Declared before any item so that, with static fields set up top to bottom, it already exists
	 * when the constructors below run.
	 */
	public static final List<Item> ITEMS = new ArrayList<Item>();


	/**
	 * Not final, and read only while this class initializes: BOOMERANG_MATERIAL and both boomerang
	 * items copy the value 200 at that point, so changing it afterwards affects none of them.
	 */
	public static int BoomerangDurability = 200;
	/**Item**/
	public static final Item TELEPORTABLE = new ItemBase("teleportable");
	/**
	 * Plain ItemBase instances; the bead items differ from each other only in their name string.
	 */
	public static final Item TELEBADGE = new ItemBase("telebadge");
	public static final Item BEAD = new ItemBase("bead");
	public static final Item BEADSFIVE = new ItemBase("beads_five");
	public static final Item BEADSTEN = new ItemBase("beads_ten");
	public static final Item BEADSTWENTY = new ItemBase("beads_twenty");
	public static final Item BEADFINAL = new ItemBase("bead_final");
	public static final Item GATHERWAND = new GatheringWand("gatherwand");
	
	//2. Ammo items
	public static final Item CLIP = new Ammo("clip");
	/**
	 * Each ammo item must stay above the gun that uses it, since the guns read these fields during
	 * initialization and a field read by simple name before its declaration does not compile.
	 */
	public static final Item SCCLIP = new Ammo("scoutclip");
	public static final Item AWPCLIP = new Ammo("awpclip");
	public static final Item SHELL = new Ammo("shell");
	public static final Item SCLIP = new Ammo("sclip");
	public static final Item ROCKET = new Ammo("rocket");
	
	//3. Passive items
	public static final Item FIRETABLET = new PassiveItem("firetablet");
	public static final Item WATERTABLET = new PassiveItem("watertablet");	
	/**
	 * Only these two passive items and LEFTOVERS chain a further call, passing 1800, 1000 and 16;
	 * the constant holds whatever Item that call returns.
	 */
	public static final Item FEATHERFEELING = new PassiveItem("featherfeeling").func_77656_e(1800);	
	public static final Item GRAVITYCORE = new PassiveItem("gravitycore").func_77656_e(1000);	
	public static final Item STRING_BEADS = new PassiveItem("string_of_beads");
	public static final Item SHELLBELL = new PassiveItem("shellbell");
	public static final Item LEFTOVERS = new PassiveItem("leftovers").func_77625_d(16);
	
	//4. Usable items
	public static final Item VENGEANCE_SLIP = new ConsummableItem("slip_vengeance");
	public static final Item EXORCISM_S_SLIP = new ConsummableItem("slip_exorcism_s");
	public static final Item EXORCISM_M_SLIP = new ConsummableItem("slip_exorcism_m");
	public static final Item EXORCISM_L_SLIP = new ConsummableItem("slip_exorcism_l");
	public static final Item CHARM_SMALL = new ConsummableItem("charm_small");
	public static final Item CHARM_MAX = new ConsummableItem("charm_max");
	
	
	public static final Item MAIDSAFETYNET_A = new MaidSafetyNet("maidsafety_a");
	public static final Item MAIDSAFETYNET_B = new MaidSafetyNet("maidsafety_b");
	public static final Item MAIDSAFETYNET = new MaidSafetyNet("maidsafety");
	
	/**
	 * The int is a per-item value handed to MaidHealItem: the two berries take 5 and 10, and the
	 * holy bones rise 8, 12, 20 with size.
	 */
	public static final Item PKMN_ORAN = new MaidHealItem("pkmn_oran", 5);
	public static final Item PKMN_SITRUS = new MaidHealItem("pkmn_sitrus", 10);
	public static final Item HOLYBONE_S = new MaidHealItem("okami_holybone_s", 8);
	public static final Item HOLYBONE_M = new MaidHealItem("okami_holybone_m", 12);
	public static final Item HOLYBONE_L = new MaidHealItem("okami_holybone_l", 20);
	
	public static final Item ETERNALBOND = new EternalBond("eternalbond");
	
	public static final Item HEROTOTEM = new HeroTotem("hero_totem");
	
	public static final Item SHIELDEVENT = new MaidShieldEvent("shieldevent");
	public static final Item ALARMBUTTON = new AlarmButton("alertbutton");
	
	public static final Item PROTECT_CHILL = new CounterItems("protect_chill");
	public static final Item PROTECT_BURN = new CounterItems("protect_burn");
	
	//5. Tools
	public static final Item ALPHYNABOW = new AlphynaBow("alphynabow");
	
	public static final Item PRIEST_STAFF = new PriestSepter("priest_staff");
	public static final Item MAGE_STAFF = new MageSepter("mage_staff");
	
	public static final Item MIUABILITIES = new PkmnSkills("miu_abilities");
	public static final Item MUMMAJIABILITIES = new PkmnSkills("mummaji_abilities");
	
	public static final Item STEEL_FIST_SAKE = new Sake("sake_strength");
	public static final Item STEEL_SOUL_SAKE = new Sake("sake_resistance");
	
	//6. Food
	public static final Item CHERRYCAKE = new CherryCake("okami_cherrycake", 4, 1.8f, 28, false, 64, false);
	/**
	 * CherryCake takes the same seven-argument shape as SpecialFood. Only eggrolls, roasted meat
	 * and the golden peach pass true in the fifth slot, and only orange, peach and golden peach
	 * pass true in the last.
	 */
	public static final Item GINSENG = new SpecialFood("ginseng", 2, 0.3f, 32, false, 64, false);
	public static final Item J_APPLE = new SpecialFood("j_apple", 3, 0.5f, 32, false, 64, false);
	public static final Item J_ORANGE = new SpecialFood("j_orange", 2, 0.6f, 24, false, 64, true);
	public static final Item J_PEACH = new SpecialFood("j_peach", 2, 0.3f, 16, false, 64, true);
	public static final Item J_POTATO = new SpecialFood("j_potato", 1, 0.2f, 32, false, 64, false);
	public static final Item J_RADISH = new SpecialFood("j_radish", 3, 0.4f, 32, false, 32, false);
	/**
	 * Raw rice is a plain ItemBase, unlike SASA_RICE_COOKED, so it gets none of the SpecialFood
	 * arguments.
	 */
	public static final Item SASA_RICE = new ItemBase("sasa_rice");
	public static final Item SASA_EGGROLLS = new SpecialFood("sasa_eggrolls", 6, 1.0f, 32, true, 64, false);
	public static final Item SASA_FISH = new SpecialFood("sasa_fish", 5, 0.8f, 32, false, 64, false);
	public static final Item SASA_FRUIT = new SpecialFood("sasa_fruit", 3, 0.5f, 32, false, 64, false);
	
	public static final Item GRILLED_FISH = new SpecialFood("grilled_fish", 6, 1.2f, 32, false, 32, false);
	public static final Item GRILLED_SALMON = new SpecialFood("grilled_salmon", 6, 1.8f, 32, false, 32, false);
	public static final Item RICEBALLS = new SpecialFood("riceballs", 6, 1.2f, 32, false, 16, false);
	public static final Item ROASTEDMEAT = new SpecialFood("roastedmeat", 10, 1.6f, 32, true, 64, false);
	public static final Item SASHIMI = new SpecialFood("sashimi", 8, 1.7f, 32, false, 64, false);

	/**
	 * Largest values in the food group: 20 and 2.0f in the first two numeric slots, and 1 in the
	 * sixth slot where every other food passes 16, 32 or 64.
	 */
	public static final Item GOLDEN_PEACH = new SpecialFood("okami_goldenpeach", 20, 2.0f, 28, true, 1, true);
	
	public static final Item COOKED_GINSENG = new SpecialFood("ginseng_cooked", 4, 0.8f, 32, false, 64, false);
	public static final Item COOKED_J_POTATO = new SpecialFood("j_potato_cooked", 5, 0.7f, 32, false, 64, false);
	public static final Item SASA_RICE_COOKED = new SpecialFood("sasa_rice_cooked", 4, 0.4f, 20, false, 64, false);
	
	
	/**Tools**/
	public static final ToolMaterial BOOMERANG_MATERIAL = EnumHelper.addToolMaterial("boomerang_material", 5, BoomerangDurability, 5.0f, 0.8f, 20);
	/**
	 * EnumHelper.addToolMaterial takes name, harvest level, max uses, efficiency, attack damage
	 * and enchantability. FIERCEDEITY thus has 100 uses and 12.0 damage, against 285 and 1.6 for
	 * MAIDSKNIFE, 1000 and 0.6 for PAN, and 200 uses for BOOMERANG_MATERIAL. Each material must
	 * stay above the weapon built from it.
	 */
	public static final ToolMaterial FIERCEDEITY = EnumHelper.addToolMaterial("fiercedeity", 5, 100, 5.0f, 12.0f, 20);
	public static final ToolMaterial MAIDSKNIFE = EnumHelper.addToolMaterial("maidsknife", 5, 285, 5.0f, 1.6f, 20);
	public static final ToolMaterial PAN = EnumHelper.addToolMaterial("pan", 5, 1000, 5.0f, 0.6f, 20);
	
	/**Armour**/
	public static final ArmorMaterial HOVER = EnumHelper.addArmorMaterial("hover", "lmmlcm:hover", 3, new int[] {3,6,8,3}, 10, SoundEvents.field_187722_q, 0.0f);
	/**
	 * addArmorMaterial takes name, texture name, durability factor, reduction per slot ordered
	 * feet, legs, chest, head, enchantability, equip sound and toughness. A slot's durability is
	 * the factor times a base of 13, 15, 16 or 11, so the hover boots get 3 × 13 = 39, the iron
	 * boots 7 × 13 = 91 and the mask 1 × 11 = 11. Their reduction entries are 3, 5 and 1.
	 */
	public static final ArmorMaterial HIRON = EnumHelper.addArmorMaterial("hiron", "lmmlcm:hiron", 7, new int[] {3,6,8,5}, 25, SoundEvents.field_187725_r, 2.0f);
	public static final ArmorMaterial MASK = EnumHelper.addArmorMaterial("mask", "lmmlcm:mask", 1, new int[] {1,1,1,1}, 1, SoundEvents.field_191258_p, 0.0f);
	
	/**Weapons**/
	public static final Item FIERCEDEITY_SWORD = new FierceDeitySword("fiercedeity_sword", FIERCEDEITY);
	public static final Item MAIDS_KNIFE = new MaidsKnifeSword("maids_knife", MAIDSKNIFE);
	/**
	 * The material and the chained call both take BoomerangDurability, so the sword and the bow
	 * below share the one figure of 200.
	 */
	public static final Item BOOMERANG_SWORD = new Boomerang_swordstate("boomerang_sword", BOOMERANG_MATERIAL).func_77656_e(BoomerangDurability);
	public static final Item FRYINGPAN = new FryingPan("fryingpan", PAN);
	 
	public static final Item BOOMERANG_BOW = new Boomerang_bowstate("boomerang_bow").func_77656_e(BoomerangDurability);
	
	//The longshot reaches twice as far as the hookshot
	static final int HookShotDis = 17;
	/**
	 * HookShotDis is a compile-time constant, so the longshot gets 17 * 2 = 34. Their chained ints
	 * differ: 400 against 550.
	 */
	public static final Item HOOKSHOT = new Hookshot("hookshot", HookShotDis).func_77656_e(400);
	public static final Item LONGSHOT = new Hookshot("longshot", HookShotDis*2).func_77656_e(550);
	
	/**
	 * Each piece passes 1 and its slot; the slot picks which entry of the material's reduction
	 * array applies.
	 */
	public static final Item DEMON_MASK = new DemonMask("demon_mask", MASK, 1, EntityEquipmentSlot.HEAD);
	public static final Item HOVER_BOOTS = new HoverBoots("hover_boots", HOVER, 1, EntityEquipmentSlot.FEET);
	public static final Item HIRON_BOOTS = new HIronBoots("iron_boots", HIRON, 1, EntityEquipmentSlot.FEET);

	//Guns
	public static final Item HG = new SingleFireGun("hg", Main.cfg_hg_Damage, Main.cfg_hg_bulletSpeed, Main.cfg_hg_RbulletSpread, Main.cfg_hg_recoilEffect, Main.cfg_hg_reloadTime, Main.cfg_hg_MeleeDamage, 
			Main.cfg_hg_Scope, Main.cfg_hg_recoilTime , false, CLIP).func_77656_e(Main.cfg_hg_chamber);
	/**
	 * Every gun reads its settings from Main's cfg_ fields while this class initializes, so later
	 * changes to those fields never reach these items. The boolean before the ammo item is false
	 * only for HG and TMP. The chained call takes that gun's cfg chamber value.
	 */
	public static final Item SR = new SingleFireGun("scout", Main.cfg_scout_Damage, Main.cfg_scout_bulletSpeed, Main.cfg_scout_RbulletSpread, Main.cfg_scout_recoilEffect, Main.cfg_scout_reloadTime, Main.cfg_scout_MeleeDamage, 
			Main.cfg_scout_Scope, Main.cfg_scout_recoilTime , true, SCCLIP).func_77656_e(Main.cfg_scout_chamber);
	public static final Item AWP = new SingleFireGun("awp", Main.cfg_awp_Damage, Main.cfg_awp_bulletSpeed, Main.cfg_awp_RbulletSpread, Main.cfg_awp_recoilEffect, Main.cfg_awp_reloadTime, Main.cfg_awp_MeleeDamage, 
			Main.cfg_awp_Scope, Main.cfg_awp_recoilTime , true, AWPCLIP).func_77656_e(Main.cfg_awp_chamber);
	public static final Item TMP = new AutomaticGun("tmp", Main.cfg_tmp_Damage, Main.cfg_tmp_bulletSpeed, Main.cfg_tmp_RbulletSpread, Main.cfg_tmp_recoilEffect, Main.cfg_tmp_reloadTime, Main.cfg_tmp_MeleeDamage, 
			Main.cfg_tmp_Scope, Main.cfg_tmp_recoilTime , false, SCLIP).func_77656_e(Main.cfg_tmp_chamber );
	/**
	 * The rocket launcher below is the only gun built from literal arguments rather than config
	 * values, and its chained call passes 1.
	 */
	public static final Item M3 = new ShotGun("m3", Main.cfg_m3_Damage, Main.cfg_m3_bulletSpeed, Main.cfg_m3_RbulletSpread, Main.cfg_m3_recoilEffect, Main.cfg_m3_reloadTime, Main.cfg_m3_MeleeDamage, 
			Main.cfg_m3_Scope, Main.cfg_m3_recoilTime , true, SHELL).func_77656_e(Main.cfg_m3_chamber);
	//Rocket launchers	
	public static final Item ROCKETLAUNCHER = new RocketGun("rocketlauncher", 12, 0.5f, 1f, 0f, 50, 3f, 0f, 5, true, ROCKET).func_77656_e(1);
}
