package com.BriroVia.LovingCrossoverMod.objects.potions;

import com.BriroVia.LovingCrossoverMod.init.ModPotions;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class Spc_ATK_Boost extends CustomPotion
{
	
	public Spc_ATK_Boost(String name, boolean isBadPotion, int liquidColorIn) 
	{
		super(name, isBadPotion, liquidColorIn);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean func_188408_i() 
	{
		return true;
	}
	
	@Override
	public boolean func_76403_b()
	{
		return false;
	}
	
	@Override
	public void func_111185_a(EntityLivingBase entity, AbstractAttributeMap attributeMapIn, int amplifier)
	{
		//The last applied amplifier is kept in the entity data so each reapplication steps the boost up by one
		int OK = entity.getEntityData().func_74762_e("AMP-SPATKOK");
		
		// A stored 0 with amplifier 0 means a first application, so the level is raised to 1 and
		// recorded below without stepping further.
		if(OK == 0 && amplifier == 0)
		{
			amplifier = 1;
			entity.func_130014_f_().func_184148_a(null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, ModSounds.PKMN_BOOST, SoundCategory.NEUTRAL, 1.0F, 1.0F);
		}
		else if(OK == 1 && amplifier == 0)
		{
			// A stored 1 meeting amplifier 0 restarts the count, so 0 is recorded below.
			OK = 0;
			entity.getEntityData().func_74768_a("AMP-SPATKOK", 0);
		}
		
		int NEWAMP = amplifier + 1;
		
		// A new amplifier is only recorded. A repeat of the stored one steps up by one, e.g.
		// stored 2 and amplifier 2 reapply at 3.
		if(OK != amplifier)
		{
			entity.getEntityData().func_74768_a("AMP-SPATKOK", amplifier);
		}
		else
		{
			if(NEWAMP < 255)
			{
				// The current remaining duration is kept, so a step never extends the effect.
				entity.func_70690_d(new PotionEffect(ModPotions.SPC_ATK_BOOST, entity.func_70660_b(ModPotions.SPC_ATK_BOOST).func_76459_b(), NEWAMP, false, false));
				entity.func_130014_f_().func_184148_a(null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, ModSounds.PKMN_BOOST, SoundCategory.NEUTRAL, 1.0F, 1.0F);
			}
		}
	}
	
	@Override
	public void func_76394_a(EntityLivingBase entity, int amplifier)
	{
		//func_76394_a is performEffect
		//What happens each tick for the duration of the effect
		
		//Not needed for this effect
	}
	
	@Override
	public void func_111187_a(EntityLivingBase entity, AbstractAttributeMap attributeMapIn, int amplifier)
	{
		//func_111187_a is remove attributes modifiers when the effect runs out
		super.func_111187_a(entity, attributeMapIn, amplifier);
		
		// The key is cleared only once no boost remains, so the next application starts fresh.
		if(!entity.func_70644_a(ModPotions.SPC_ATK_BOOST))
		{
			entity.getEntityData().func_82580_o("AMP-SPATKOK");
		}
	}
	
	@Override
	public boolean func_76397_a(int duration, int amplifier) 
	{
		//func_76397_a is isReady
		//When the effect is ready to "update" generally everytick
		
		return true;
	}
}
