/*
 * Registers a villager career named "NipponTrader" under whichever profession is passed to its
 * constructor.
 */
package com.BriroVia.LovingCrossoverMod.objects.entities;

import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class VillagerCareerNipponTrader extends VillagerRegistry.VillagerCareer
{
	public VillagerCareerNipponTrader(VillagerRegistry.VillagerProfession parent) {
		super(parent, "NipponTrader");
	}
}
