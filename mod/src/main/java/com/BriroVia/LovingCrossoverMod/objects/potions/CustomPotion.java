/*
 * Potion effect whose constructor passes harmfulness and colour to Potion, then builds both the
 * "effect." name and the mod-scoped registry name from one name.
 */
package com.BriroVia.LovingCrossoverMod.objects.potions;

import com.BriroVia.LovingCrossoverMod.util.Reference;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public class CustomPotion extends Potion
{
	public CustomPotion(String name, boolean isBadPotion, int colour)
	{
		super(isBadPotion, colour);
		func_76390_b("effect." + name);
		setRegistryName(new ResourceLocation(Reference.MOD_ID + ":" + name));
	}
}
