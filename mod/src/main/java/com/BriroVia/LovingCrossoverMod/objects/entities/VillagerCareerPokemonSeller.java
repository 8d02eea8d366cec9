/*
 * Registers a villager career named "PokemonSeller" under whichever profession is passed to its
 * constructor.
 */
package com.BriroVia.LovingCrossoverMod.objects.entities;

import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class VillagerCareerPokemonSeller extends VillagerRegistry.VillagerCareer
{
	public VillagerCareerPokemonSeller(VillagerRegistry.VillagerProfession parent) {
		super(parent, "PokemonSeller");
	}
}
