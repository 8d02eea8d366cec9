/*
 * A plain effect type whose only additions to CustomPotion are fixed answers: func_76403_b is
 * always false and the client-only func_188408_i is always true.
 */
package com.BriroVia.LovingCrossoverMod.objects.potions;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class OkamiEffects extends CustomPotion {

	public OkamiEffects(String name, boolean isBadPotion, int liquidColorIn) {
		super(name, isBadPotion, liquidColorIn);
		
	}

	@Override
	public boolean func_76403_b()
	{
		return false;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public boolean func_188408_i() {
		return true;
	}
	
}
