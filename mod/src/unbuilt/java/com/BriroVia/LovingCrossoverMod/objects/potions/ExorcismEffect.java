/*
 * Sets off a magic explosion centred on the entity when the effect is applied and, on a server
 * world, sends an instant-spell particle burst at the same spot.
 */
package com.BriroVia.LovingCrossoverMod.objects.potions;

import com.BriroVia.LovingCrossoverMod.objects.CustomExplosion;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.WorldServer;

public class ExorcismEffect extends CustomPotion {
	
	
	public ExorcismEffect(String name, boolean isBadPotion, int liquidColorIn) {
		super(name, isBadPotion, liquidColorIn);
	}
	

	@Override
	public void func_111185_a(EntityLivingBase entity, AbstractAttributeMap attributeMapIn, int amplifier) {
		CustomExplosion kaboom;
		// The entity fills both entity arguments; the amplifier-scaled value is 15 times
		// (amplifier + 1), so amplifier 0 gives 15 and amplifier 2 gives 45.
		kaboom = new CustomExplosion(entity.func_130014_f_(), entity, entity, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 3F, 15F*(amplifier+1), true, false, true, false);
		kaboom.ExplosionPartA("magic");
		kaboom.ExplosionPartB(true, "magic");
		// The particle call needs a WorldServer, so on any other world only the explosion happens.
		if(entity.field_70170_p instanceof WorldServer) {
		((WorldServer)entity.field_70170_p).func_180505_a(EnumParticleTypes.SPELL_INSTANT, true, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 25, 2, 2, 2, 0.01);
		}
	}

	

}
