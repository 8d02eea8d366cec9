/*
 * Sets off a custom explosion centred on the affected entity when the effect is applied, with that
 * entity as both source and exploder. On a server world it also spawns a burst of instant-spell
 * particles at the same spot.
 */
package com.BriroVia.LovingCrossoverMod.objects.potions;

import com.BriroVia.LovingCrossoverMod.objects.CustomExplosion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.WorldServer;

public class ExorcismEffect extends CustomPotion
{

	public ExorcismEffect(String name, boolean isBadPotion, int liquidColorIn)
	{
		super(name, isBadPotion, liquidColorIn);
	}

	
	@Override
	public void func_111185_a(EntityLivingBase entity, AbstractAttributeMap attributeMapIn, int amplifier)
	{

		// The second float argument is 15 times (amplifier + 1), so amplifier 0 gives 15 and
		// amplifier 2 gives 45.
		CustomExplosion kaboom = new CustomExplosion(entity.func_130014_f_(), entity, entity, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 3F, 15F * (float)(amplifier + 1), true, false, true, false, false, false, null);
	    kaboom.ExplosionPartA("magic");
	    kaboom.ExplosionPartB(true, "magic");

	    if(entity.field_70170_p instanceof WorldServer)
         {
        	 WorldServer worldService = (WorldServer)entity.field_70170_p;
        	 worldService.func_180505_a(EnumParticleTypes.SPELL_INSTANT, true, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 25, 2D, 2D, 2D, 0.01D);
         }
	}
    
    
	
	
}
