/*
 * Holds the mod's identity strings, the proxy class names used to pick a side, one shared network
 * channel, and three villager profession fields that Forge fills in by registry name.
 */
package com.BriroVia.LovingCrossoverMod.util;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class Reference 
{
	public static final String MOD_ID = "lmmlcm";
	public static final String NAME = "Loving Crossover Mod";
	public static final String VERSION = "1.0";
	public static final String ACCEPTED_VERSIONS = "[1.12.2]";
	/**
	 * Created once when the class loads; every packet type is registered on this single channel,
	 * each under its own discriminator.
	 */
	public static final SimpleNetworkWrapper PACKET_HANDLER = NetworkRegistry.INSTANCE.newSimpleChannel("lmmlcmExampleDev");
	
	public static final String CLIENT_PROXY_CLASS = "com.BriroVia.LovingCrossoverMod.proxy.ClientProxy";
	public static final String COMMON_PROXY_CLASS = "com.BriroVia.LovingCrossoverMod.proxy.CommonProxy";
	
	public static final int ENTITY_BULLET = 135; 
	
	/**
	 * Stays null until Forge injects the profession whose registry name matches this string, so
	 * reading it before profession registration yields null.
	 */
	@GameRegistry.ObjectHolder("lmmlcm:nippon_trader")
	public static final VillagerRegistry.VillagerProfession NIPPON_TRADER = null;
	
	@GameRegistry.ObjectHolder("lmmlcm:pokemon_seller")
	public static final VillagerRegistry.VillagerProfession POKEMON_SELLER = null;
	
	@GameRegistry.ObjectHolder("lmmlcm:nippon_cook")
	public static final VillagerRegistry.VillagerProfession NIPPON_COOK = null;
}
