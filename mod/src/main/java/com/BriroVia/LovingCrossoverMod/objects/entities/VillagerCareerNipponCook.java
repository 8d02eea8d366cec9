/*
 * Registers a villager career named "NipponCook" under whichever profession is passed to its
 * constructor.
 */
package com.BriroVia.LovingCrossoverMod.objects.entities;

import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class VillagerCareerNipponCook extends VillagerRegistry.VillagerCareer
{
	public VillagerCareerNipponCook(VillagerRegistry.VillagerProfession parent) {
		super(parent, "NipponCook");
	}
}
