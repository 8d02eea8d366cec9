/*
 * Declares the mod's custom status effects and the brewable potion types built from the Pokemon
 * stat effects, then registers them with Forge and links the potion types by brewing mixes. All
 * objects are created when the class loads, but nothing reaches a registry until registerPotions
 * is called. That method registers the potion types first, then every effect, and finally the
 * mixes, which only refer to objects already stored in static fields here. Each stat effect gets a
 * short and a long potion type; every other effect is registered as an effect only, with no potion
 * type to brew.
 */
package com.BriroVia.LovingCrossoverMod.init;

import com.BriroVia.LovingCrossoverMod.objects.potions.Beads_Divinity;
import com.BriroVia.LovingCrossoverMod.objects.potions.BoostDrecreaseEffect;
import com.BriroVia.LovingCrossoverMod.objects.potions.CustomPotion;
import com.BriroVia.LovingCrossoverMod.objects.potions.ExorcismEffect;
import com.BriroVia.LovingCrossoverMod.objects.potions.OkamiEffects;
import com.BriroVia.LovingCrossoverMod.objects.potions.ScheduledEffect;
import com.BriroVia.LovingCrossoverMod.objects.potions.Wish;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Items;
import net.minecraft.init.PotionTypes;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionHelper;
import net.minecraft.potion.PotionType;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Static holder with no instances; the fields below are the single shared instance of each effect
 * and potion type, and the registries receive exactly these objects.
 */
public class ModPotions 
{
	public static final List<Potion> POTIONS = new ArrayList<Potion>();
	
	/***********************************************Pokemon*************************************************************/
	public static final Potion ATK_BOOST = new BoostDrecreaseEffect("pkmn_atk_boost", false, 16749113);
	/**
	 * The second constructor argument is false for every effect declared before the
	 * harmful-effects heading and true for every one after it, so it splits beneficial effects
	 * from harmful ones.
	 */
	public static final Potion DEF_BOOST = new BoostDrecreaseEffect("pkmn_def_boost", false, 16749113);
	public static final Potion SPC_ATK_BOOST = new BoostDrecreaseEffect("pkmn_spc_atk_boost", false, 16749113);
	public static final Potion SPC_DEF_BOOST = new BoostDrecreaseEffect("pkmn_spc_def_boost", false, 16749113);
	/**
	 * Wish uses its own class and, unlike the four stat boosts, has no PotionType below, so it is
	 * registered as an effect but cannot be brewed through these mixes.
	 */
	public static final Potion WISH = new Wish("pkmn_wish", false, 13158600);
	
	/***********************************************Okami*************************************************************/
	public static final Potion STEEL_FIST_SAKE = new OkamiEffects("okami_steelfist", false, 16749113);
	/**
	 * None of the Okami effects has a PotionType here; they enter only the effect registry.
	 */
	public static final Potion STEEL_SOUL_SAKE = new OkamiEffects("okami_steelsoul", false, 8105215);
	public static final Potion BEADS_DIVINITY = new Beads_Divinity("okami_beads_divinity", false, 15235118);
	public static final Potion INKFINITY = new OkamiEffects("okami_inkfinity", false, 0x000000);
	public static final Potion VENGEANCE = new OkamiEffects("okami_vengeance", false, 0x4C83CF);
	public static final Potion EXORCISM = new ExorcismEffect("okami_exorcism", false, 16729384);

	/***************************************************HARMFULL EFFECTS********************************************************/

	/***********************************************Pokemon*************************************************************/
	public static final Potion ATK_DECREASE = new BoostDrecreaseEffect("pkmn_atk_decrease", true, 3480229);
	/**
	 * The decrease effects reuse the boost class and differ only by passing true and their own
	 * name and colour value.
	 */
	public static final Potion DEF_DECREASE = new BoostDrecreaseEffect("pkmn_def_decrease", true, 3480229);
	public static final Potion SPC_ATK_DECREASE = new BoostDrecreaseEffect("pkmn_spc_atk_decrease", true, 3480229);
	public static final Potion SPC_DEF_DECREASE = new BoostDrecreaseEffect("pkmn_spc_def_decrease", true, 3480229);
	/**
	 * The five scheduled effects and the two custom ones below have no potion types either, so any
	 * new brewable effect needs a PotionType pair added further down as well.
	 */
	public static final Potion POISONED = new ScheduledEffect("pkmn_poisoned", true, 9247372);
	public static final Potion HARD_POISONED = new ScheduledEffect("pkmn_hardpoisoned", true, 7412310);
	public static final Potion PARALISIS = new ScheduledEffect("pkmn_paralysis", true, 16776960);
	public static final Potion FROZEN = new ScheduledEffect("pkmn_frozen", true, 12845055);
	public static final Potion BURNED = new ScheduledEffect("pkmn_burned", true, 12330496);
	public static final Potion CONFUSED = new CustomPotion("pkmn_confused", true, 15971584);
	
	/***********************************************Minecraft*************************************************************/
	public static final Potion MOB_BLINDNESS = new CustomPotion("mob_blindness", true, 0x000000);
	
	/***********************************************Pokemon Potion Mixes**************************************************/
	public static final PotionType ATK_BOOST_POTION = new PotionType("pkmn_atk_boost_potion", new PotionEffect[] {new PotionEffect(ATK_BOOST, 2400)}).setRegistryName("atk_boost");
	/**
	 * The long variant wraps the same effect with 4800 ticks instead of 2400. At 20 ticks per
	 * second that is 4 minutes against 2 minutes, and the registry name gains a long_ prefix so
	 * both types can sit in the registry together.
	 */
	public static final PotionType LONG_ATK_BOOST_POTION = new PotionType("pkmn_atk_boost_longpotion", new PotionEffect[]{new PotionEffect(ATK_BOOST, 4800)}).setRegistryName("long_atk_boost");
	
	public static final PotionType DEF_BOOST_POTION = new PotionType("pkmn_def_boost_potion", new PotionEffect[] {new PotionEffect(DEF_BOOST, 2400)}).setRegistryName("def_boost");
	public static final PotionType LONG_DEF_BOOST_POTION = new PotionType("pkmn_def_boost_longpotion", new PotionEffect[]{new PotionEffect(DEF_BOOST, 4800)}).setRegistryName("long_def_boost");
	
	public static final PotionType SPC_ATK_BOOST_POTION = new PotionType("pkmn_spc_atk_boost_potion", new PotionEffect[] {new PotionEffect(SPC_ATK_BOOST, 2400)}).setRegistryName("spc_atk_boost");
	public static final PotionType LONG_SPC_ATK_BOOST_POTION = new PotionType("pkmn_spc_atk_boost_longpotion", new PotionEffect[]{new PotionEffect(SPC_ATK_BOOST, 4800)}).setRegistryName("long_spc_atk_boost");
	
	public static final PotionType SPC_DEF_BOOST_POTION = new PotionType("pkmn_spc_def_boost_potion", new PotionEffect[] {new PotionEffect(SPC_DEF_BOOST, 2400)}).setRegistryName("spc_def_boost");
	public static final PotionType LONG_SPC_DEF_BOOST_POTION = new PotionType("pkmn_spc_def_boost_longpotion", new PotionEffect[]{new PotionEffect(SPC_DEF_BOOST, 4800)}).setRegistryName("long_spc_def_boost");
	
	/**
	 * The decrease types repeat the boost pattern exactly, with 2400 and 4800 tick durations and
	 * long_ registry names.
	 */
	public static final PotionType ATK_DECREASE_POTION = new PotionType("pkmn_atk_decrease_potion", new PotionEffect[] {new PotionEffect(ATK_DECREASE, 2400)}).setRegistryName("atk_decrease");
	public static final PotionType LONG_ATK_DECREASE_POTION = new PotionType("pkmn_atk_decrease_longpotion", new PotionEffect[]{new PotionEffect(ATK_DECREASE, 4800)}).setRegistryName("long_atk_decrease");
	
	public static final PotionType DEF_DECREASE_POTION = new PotionType("pkmn_def_decrease_potion", new PotionEffect[] {new PotionEffect(DEF_DECREASE, 2400)}).setRegistryName("def_decrease");
	public static final PotionType LONG_DEF_DECREASE_POTION = new PotionType("pkmn_def_decrease_longpotion", new PotionEffect[]{new PotionEffect(DEF_DECREASE, 4800)}).setRegistryName("long_def_decrease");
	
	public static final PotionType SPC_ATK_DECREASE_POTION = new PotionType("pkmn_spc_atk_decrease_potion", new PotionEffect[] {new PotionEffect(SPC_ATK_DECREASE, 2400)}).setRegistryName("spc_atk_decrease");
	public static final PotionType LONG_SPC_ATK_DECREASE_POTION = new PotionType("pkmn_spc_atk_decrease_longpotion", new PotionEffect[]{new PotionEffect(SPC_ATK_DECREASE, 4800)}).setRegistryName("long_spc_atk_decrease");
	
	public static final PotionType SPC_DEF_DECREASE_POTION = new PotionType("pkmn_spc_def_decrease_potion", new PotionEffect[] {new PotionEffect(SPC_DEF_DECREASE, 2400)}).setRegistryName("spc_def_decrease");
	public static final PotionType LONG_SPC_DEF_DECREASE_POTION = new PotionType("pkmn_spc_def_decrease_longpotion", new PotionEffect[]{new PotionEffect(SPC_DEF_DECREASE, 4800)}).setRegistryName("long_spc_def_decrease");

	//Registering potions.
	public static void registerPotions()
	{
		/***************************************Pokemon*****************************************************************************/
		registerPotion(ATK_BOOST_POTION, LONG_ATK_BOOST_POTION);
		// Each call hands over a short type and its long counterpart, so all sixteen potion types
		// are registered in these eight lines.
		registerPotion(DEF_BOOST_POTION, LONG_DEF_BOOST_POTION);
		registerPotion(SPC_ATK_BOOST_POTION, LONG_SPC_ATK_BOOST_POTION);
		registerPotion(SPC_DEF_BOOST_POTION, LONG_SPC_DEF_BOOST_POTION);
		registerPotion(ATK_DECREASE_POTION, LONG_ATK_DECREASE_POTION);
		registerPotion(DEF_DECREASE_POTION, LONG_DEF_DECREASE_POTION);
		registerPotion(SPC_ATK_DECREASE_POTION, LONG_SPC_ATK_DECREASE_POTION);
		registerPotion(SPC_DEF_DECREASE_POTION, LONG_SPC_DEF_DECREASE_POTION);
		
		
		// Each of the 22 effect fields declared above is registered exactly once here. A new
		// effect field is not registered unless a matching line is added.
		ForgeRegistries.POTIONS.register(ATK_BOOST);
		ForgeRegistries.POTIONS.register(DEF_BOOST);
		ForgeRegistries.POTIONS.register(SPC_ATK_BOOST);
		ForgeRegistries.POTIONS.register(SPC_DEF_BOOST);
		ForgeRegistries.POTIONS.register(ATK_DECREASE);
		ForgeRegistries.POTIONS.register(DEF_DECREASE);
		ForgeRegistries.POTIONS.register(SPC_ATK_DECREASE);
		ForgeRegistries.POTIONS.register(SPC_DEF_DECREASE);
		ForgeRegistries.POTIONS.register(WISH);
		ForgeRegistries.POTIONS.register(STEEL_FIST_SAKE);
		ForgeRegistries.POTIONS.register(STEEL_SOUL_SAKE);
		ForgeRegistries.POTIONS.register(BEADS_DIVINITY);
		ForgeRegistries.POTIONS.register(INKFINITY);
		ForgeRegistries.POTIONS.register(VENGEANCE);
		ForgeRegistries.POTIONS.register(EXORCISM);
		ForgeRegistries.POTIONS.register(POISONED);
		ForgeRegistries.POTIONS.register(HARD_POISONED);
		ForgeRegistries.POTIONS.register(PARALISIS);
		ForgeRegistries.POTIONS.register(FROZEN);
		ForgeRegistries.POTIONS.register(BURNED);
		ForgeRegistries.POTIONS.register(CONFUSED);
		ForgeRegistries.POTIONS.register(MOB_BLINDNESS);
		
		// Mixes are added last, after both registries have received every type and effect that the
		// mixes refer to.
		registerPotionMixes();
	}
	
	/**
	 * Registers the two types in the order given. It only touches the potion-type registry; the
	 * effects they wrap are registered separately in registerPotions.
	 */
	private static void registerPotion(PotionType defaultPotion, PotionType longPotion)
	{
		ForgeRegistries.POTION_TYPES.register(defaultPotion);
		ForgeRegistries.POTION_TYPES.register(longPotion);
	}
	
	/**
	 * Each call takes an input potion type, an item and an output potion type. Four items keep the
	 * same role throughout, so every custom type can be reached from vanilla types through a short
	 * chain of steps.
	 */
	private static void registerPotionMixes()
	{
		// These two lines are the only ones that start from vanilla types. With the same item, one
		// vanilla type gives the short attack boost and the other gives the long one directly.
		PotionHelper.func_193357_a(PotionTypes.field_185223_F, Items.field_151040_l, ATK_BOOST_POTION);
		// Item field_151137_ax is used only to turn a short type into its long form, here and
		// again for each of the other seven short types.
		PotionHelper.func_193357_a(ATK_BOOST_POTION, Items.field_151137_ax, LONG_ATK_BOOST_POTION);
		PotionHelper.func_193357_a(PotionTypes.field_185224_G, Items.field_151040_l, LONG_ATK_BOOST_POTION);
		// Item field_185159_cQ always steps attack to defence within the same family: ATK to DEF
		// and SPC_ATK to SPC_DEF, for boosts and decreases, short and long.
		PotionHelper.func_193357_a(ATK_BOOST_POTION, Items.field_185159_cQ, DEF_BOOST_POTION);
		PotionHelper.func_193357_a(DEF_BOOST_POTION, Items.field_151137_ax, LONG_DEF_BOOST_POTION);
		PotionHelper.func_193357_a(LONG_ATK_BOOST_POTION, Items.field_185159_cQ, LONG_DEF_BOOST_POTION);
		// Item field_151031_f always steps a physical stat to its special one: ATK to SPC_ATK and
		// DEF to SPC_DEF, keeping boost or decrease and length unchanged.
		PotionHelper.func_193357_a(ATK_BOOST_POTION, Items.field_151031_f, SPC_ATK_BOOST_POTION);
		PotionHelper.func_193357_a(SPC_ATK_BOOST_POTION, Items.field_151137_ax, LONG_SPC_ATK_BOOST_POTION);
		PotionHelper.func_193357_a(LONG_ATK_BOOST_POTION, Items.field_151031_f, LONG_SPC_ATK_BOOST_POTION);
		// A type can have more than one route. SPC_DEF_BOOST comes from DEF_BOOST with
		// field_151031_f here and from SPC_ATK_BOOST with field_185159_cQ on the next line.
		PotionHelper.func_193357_a(DEF_BOOST_POTION, Items.field_151031_f, SPC_DEF_BOOST_POTION);
		PotionHelper.func_193357_a(SPC_ATK_BOOST_POTION, Items.field_185159_cQ, SPC_DEF_BOOST_POTION);
		PotionHelper.func_193357_a(SPC_DEF_BOOST_POTION, Items.field_151137_ax, LONG_SPC_DEF_BOOST_POTION);
		PotionHelper.func_193357_a(LONG_DEF_BOOST_POTION, Items.field_151031_f, LONG_SPC_DEF_BOOST_POTION);
		PotionHelper.func_193357_a(LONG_SPC_ATK_BOOST_POTION, Items.field_185159_cQ, LONG_SPC_DEF_BOOST_POTION);
		// Item field_151071_bq turns a boost into the matching decrease of the same stat and
		// length. For example, LONG_ATK_BOOST with this item gives LONG_ATK_DECREASE two lines
		// below.
		PotionHelper.func_193357_a(ATK_BOOST_POTION, Items.field_151071_bq, ATK_DECREASE_POTION);
		PotionHelper.func_193357_a(ATK_DECREASE_POTION, Items.field_151137_ax, LONG_ATK_DECREASE_POTION);
		PotionHelper.func_193357_a(LONG_ATK_BOOST_POTION, Items.field_151071_bq, LONG_ATK_DECREASE_POTION);
		PotionHelper.func_193357_a(DEF_BOOST_POTION, Items.field_151071_bq, DEF_DECREASE_POTION);
		// Decreases can also be reached without a boost step. For example, ATK_DECREASE with
		// field_185159_cQ gives DEF_DECREASE, mirroring the boost chain.
		PotionHelper.func_193357_a(ATK_DECREASE_POTION, Items.field_185159_cQ, DEF_DECREASE_POTION);
		PotionHelper.func_193357_a(DEF_DECREASE_POTION, Items.field_151137_ax, LONG_DEF_DECREASE_POTION);
		PotionHelper.func_193357_a(LONG_ATK_DECREASE_POTION, Items.field_185159_cQ, LONG_DEF_DECREASE_POTION);
		PotionHelper.func_193357_a(LONG_DEF_BOOST_POTION, Items.field_151071_bq, LONG_DEF_DECREASE_POTION);
		PotionHelper.func_193357_a(SPC_ATK_BOOST_POTION, Items.field_151071_bq, SPC_ATK_DECREASE_POTION);
		PotionHelper.func_193357_a(ATK_DECREASE_POTION, Items.field_151031_f, SPC_ATK_DECREASE_POTION);
		PotionHelper.func_193357_a(SPC_ATK_DECREASE_POTION, Items.field_151137_ax, LONG_SPC_ATK_DECREASE_POTION);
		PotionHelper.func_193357_a(LONG_ATK_DECREASE_POTION, Items.field_151031_f, LONG_SPC_ATK_DECREASE_POTION);
		PotionHelper.func_193357_a(LONG_SPC_ATK_BOOST_POTION, Items.field_151071_bq, LONG_SPC_ATK_DECREASE_POTION);
		PotionHelper.func_193357_a(SPC_DEF_BOOST_POTION, Items.field_151071_bq, SPC_DEF_DECREASE_POTION);
		PotionHelper.func_193357_a(DEF_DECREASE_POTION, Items.field_151031_f, SPC_DEF_DECREASE_POTION);
		PotionHelper.func_193357_a(SPC_ATK_DECREASE_POTION, Items.field_185159_cQ, SPC_DEF_DECREASE_POTION);
		PotionHelper.func_193357_a(SPC_DEF_BOOST_POTION, Items.field_151071_bq, SPC_DEF_DECREASE_POTION);
		PotionHelper.func_193357_a(SPC_DEF_DECREASE_POTION, Items.field_151137_ax, LONG_SPC_DEF_DECREASE_POTION);
		PotionHelper.func_193357_a(LONG_DEF_DECREASE_POTION, Items.field_151031_f, LONG_SPC_DEF_DECREASE_POTION);
		PotionHelper.func_193357_a(LONG_SPC_ATK_DECREASE_POTION, Items.field_185159_cQ, LONG_SPC_DEF_DECREASE_POTION);
		// Last conversion: the long special-defence boost becomes the long special-defence
		// decrease, so all eight long types have at least one brewing route.
		PotionHelper.func_193357_a(LONG_SPC_DEF_BOOST_POTION, Items.field_151071_bq, LONG_SPC_DEF_DECREASE_POTION);
	}
}
