/*
 * An effect that does nothing when applied or on each tick, and heals once when it is removed. The
 * removal method checks that the entity no longer has this effect. It then heals it by 80% of
 * func_110138_aP plus the amplifier and plays the heal sound at its position.
 */
package com.BriroVia.LovingCrossoverMod.objects.potions;

import com.BriroVia.LovingCrossoverMod.init.ModSounds;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class Wish extends CustomPotion {
	
	
	public Wish(String name, boolean isBadPotion, int liquidColorIn) {
		super(name, isBadPotion, liquidColorIn);
	}

	@Override
	public void func_111185_a(EntityLivingBase entity, AbstractAttributeMap attributeMapIn, int amplifier) {
		
	}
	

	@Override
	 public void func_76394_a(EntityLivingBase entity, int amplifier)
	{
		
	}
	
	// Heals when the effect ends
	@Override
	 public void func_111187_a(EntityLivingBase entity, AbstractAttributeMap attributeMapIn, int amplifier) {
			super.func_111187_a(entity, attributeMapIn, amplifier);
		 
			if (!entity.func_70644_a(this)) {
				// Example: with func_110138_aP at 20 and amplifier 1, the heal is 20 * 0.8 + 1 =
				// 17.
				entity.func_70691_i(( (entity.func_110138_aP()* 0.8F) + amplifier));
				entity.func_130014_f_().func_184148_a((EntityPlayer)null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, ModSounds.PKMN_HEAL, SoundCategory.NEUTRAL, 1.0F, 1.0F);
			}
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public boolean func_188408_i() {
		return true;
	}

}
