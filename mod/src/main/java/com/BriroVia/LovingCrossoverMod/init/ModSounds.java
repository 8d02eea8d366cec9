/*
 * Builds one SoundEvent per sound name while the class initialises and hands them all to Forge's
 * sound registry on request. Each static field calls registerSound, which forms an id from
 * Reference.MOD_ID and the name, sets that id as the registry name and appends the event to
 * SOUNDS. registerSounds later walks SOUNDS in field declaration order. Any first use of the class
 * runs every field initialiser, so by the time registerSounds iterates, the list already holds all
 * the events below.
 */
package com.BriroVia.LovingCrossoverMod.init;

import com.BriroVia.LovingCrossoverMod.util.Reference;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class ModSounds
{
	/**
	 * Must stay declared above the SoundEvent fields: static initialisers run top to bottom, and a
	 * field placed earlier would call registerSound while SOUNDS is still null and throw a
	 * NullPointerException during class initialisation.
	 */
	private static final List<SoundEvent> SOUNDS = new ArrayList<SoundEvent>();

	/**
	 * Only the string argument forms the id, so fields such as MaoneGun_craft or scout_bolt still
	 * give lower-case ids; renaming a field leaves its id alone, while changing the string changes
	 * the id.
	 */
	public static final SoundEvent ALPHYNABOW_CRAFT = registerSound("alphynabow_craft");
	public static final SoundEvent ALPHYNABOW_RAGE = registerSound("alphynabow_rage");
	public static final SoundEvent ARROW_FLAMEHIT = registerSound("arrow_flamehit");
	public static final SoundEvent ARROW_FLAMESHOOT = registerSound("arrow_flameshoot");
	public static final SoundEvent ARROW_IGNITE = registerSound("arrow_ignite");
	public static final SoundEvent ARROW_IGNITIONLOOP = registerSound("arrow_ignitionloop");
	public static final SoundEvent ARROW_SHOOT = registerSound("arrow_shoot");
	public static final SoundEvent BOOMERANG_CATCH = registerSound("boomerang_catch");
	public static final SoundEvent BOOMERANG_LOOP = registerSound("boomerang_loop");
	public static final SoundEvent BOOMERANG_THROW = registerSound("boomerang_throw");
	public static final SoundEvent BULLET_IMPACT = registerSound("bullet_impact");
	public static final SoundEvent BULLET_NEAR = registerSound("bullet_near");
	public static final SoundEvent DB_PRIESTCAST_BASE = registerSound("db_priestcast_base");
	public static final SoundEvent FIERCEDEITYBEAM = registerSound("fiercedeitybeam");
	public static final SoundEvent GRENADE_BOUNCE = registerSound("grenade_bounce");
	public static final SoundEvent HOOKSHOT_HIT = registerSound("hookshot_hit");
	public static final SoundEvent HOOKSHOT_LOOP = registerSound("hookshot_loop");
	public static final SoundEvent HOOKSHOT_SET = registerSound("hookshot_set");
	public static final SoundEvent HOOKSHOT_SHOT = registerSound("hookshot_shot");
	public static final SoundEvent HOVERBOOTS = registerSound("hoverboots");
	public static final SoundEvent KH_ALLYDEATH = registerSound("kh_allydeath");
	public static final SoundEvent KH_FIRE_CAST = registerSound("kh_fire_cast");
	public static final SoundEvent KH_HEAL_CAST = registerSound("kh_heal_cast");
	public static final SoundEvent KH_HEAL_CASTGET = registerSound("kh_heal_castget");
	public static final SoundEvent KH_HEAL_CASTGET_STRONG = registerSound("kh_heal_castget_strong");
	public static final SoundEvent KH_HURT_STRONG = registerSound("kh_hurt_strong");
	public static final SoundEvent KH_SAVED = registerSound("kh_saved");
	public static final SoundEvent METAL_CLANK = registerSound("metal_clank");
	public static final SoundEvent MaoneGun_craft = registerSound("maonegun_craft");
	public static final SoundEvent MaoneGun_grenade = registerSound("maonegun_grenade");
	public static final SoundEvent OKAMI_EAT = registerSound("okami_eat");
	public static final SoundEvent PAN = registerSound("pan");
	public static final SoundEvent PKMN_BOOST = registerSound("pkmn_boost");
	public static final SoundEvent PKMN_DECREASE = registerSound("pkmn_decrease");
	public static final SoundEvent PKMN_FROZEN = registerSound("pkmn_frozen");
	public static final SoundEvent PKMN_HEAL = registerSound("pkmn_heal");
	public static final SoundEvent PKMN_PARALYSIS = registerSound("pkmn_paralysis");
	public static final SoundEvent PKMN_POISONED = registerSound("pkmn_poisoned");
	public static final SoundEvent PKMN_SHADOWBALL_HIT = registerSound("pkmn_shadowball_hit");
	public static final SoundEvent PKMN_SHADOWBALL_STARTUP = registerSound("pkmn_shadowball_startup");
	public static final SoundEvent SHOTGUN_Pump = registerSound("shotgun_pump");
	public static final SoundEvent SSBB_FREEZE = registerSound("ssbb_freeze");
	public static final SoundEvent TOUHOU_RAGEFULL = registerSound("touhou_ragefull");
	public static final SoundEvent TOUHOU_SPELLCARD = registerSound("touhou_spellcard");
	public static final SoundEvent grenade_launcher_reload = registerSound("grenade_launcher_reload");
	public static final SoundEvent scout_bolt = registerSound("scout_bolt");
	public static final SoundEvent sniper_bolt = registerSound("sniper_bolt");

	public static void registerSounds()
	{
		// Nothing clears SOUNDS, so a second call hands the same events to the registry again.
		for(SoundEvent sound : SOUNDS)
		{
			ForgeRegistries.SOUND_EVENTS.register(sound);
		}
	}

	private static SoundEvent registerSound(String name)
	{
		// For the name "pan" the id is Reference.MOD_ID followed by ":pan"; the same
		// ResourceLocation serves as the event's sound id and as its registry name.
		ResourceLocation location = new ResourceLocation(Reference.MOD_ID + ":" + name);
		SoundEvent sound = new SoundEvent(location);
		sound.setRegistryName(location);
		// Appending before returning means each field's event is already in SOUNDS as soon as that
		// field is initialised.
		SOUNDS.add(sound);
		return sound;
	}
}
