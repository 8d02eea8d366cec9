/*
 * Raises this effect by one amplifier level when it is applied again at the level already
 * recorded, and plays a sound picked by whether the registry name contains "boost" or "decrease".
 * The apply method compares the incoming amplifier with an int kept in the entity's data under the
 * registry name plus "-OK". It either records that amplifier or re-adds this effect one level
 * higher. The removal method deletes the int once no active effect's name contains this one's.
 */
package com.BriroVia.LovingCrossoverMod.objects.potions;

import com.BriroVia.LovingCrossoverMod.init.ModSounds;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BoostDrecreaseEffect extends CustomPotion{

	
	public BoostDrecreaseEffect(String name, boolean isBadPotion, int liquidColorIn) {
		super(name, isBadPotion, liquidColorIn);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public boolean func_188408_i()
	{
		if(this.func_76398_f()) {
			return false;
		}
		return true;
	}
	
	@Override
	public boolean func_76403_b()
	{
		return false;
	}
	
	// The "-OK" entry stores the last seen amplifier; reapplying at the same level raises it by one stage
	@Override
	public void func_111185_a(EntityLivingBase entity, AbstractAttributeMap attributeMapIn, int amplifier) 
	{
		
		String potionName = this.getRegistryName().toString();
		int OK;
		FMLCommonHandler.instance().getMinecraftServerInstance();
		
		OK = entity.getEntityData().func_74762_e(potionName + "-OK");
		
		// Example: stored 0 and amplifier 0 plays the sound and turns amplifier into 1, so NEWAMP
		// is 2 and the mismatch below only stores 1; the effect is not raised yet.
		if( OK == 0 && amplifier == 0)
		{
			if(potionName.contains("boost")) entity.func_130014_f_().func_184148_a((EntityPlayer)null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, ModSounds.PKMN_BOOST, SoundCategory.NEUTRAL, 1.0F, 1.0F);
			else if(potionName.contains("decrease")) entity.func_130014_f_().func_184148_a((EntityPlayer)null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, ModSounds.PKMN_DECREASE, SoundCategory.NEUTRAL, 1.0F, 1.0F);
			amplifier = 1;
		}
		else if( OK == 1 && amplifier == 0)
		{
			// Stored 1 with amplifier 0 means the first application was already recorded;
			// resetting to 0 makes the comparison below match, so this call re-adds the effect at
			// level 1.
			OK = 0;
			entity.getEntityData().func_74768_a(potionName + "-OK", 0);
		}
		
		
		int NEWAMP = amplifier +1;
		if(OK != amplifier)
		{
			entity.getEntityData().func_74768_a(potionName + "-OK", amplifier);
		}else {
			// Raising stops once NEWAMP would reach 255.
			if(NEWAMP<255)	{
				if(potionName.contains("boost")) entity.func_130014_f_().func_184148_a((EntityPlayer)null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, ModSounds.PKMN_BOOST, SoundCategory.NEUTRAL, 1.0F, 1.0F);
				else if(potionName.contains("decrease")) entity.func_130014_f_().func_184148_a((EntityPlayer)null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, ModSounds.PKMN_DECREASE, SoundCategory.NEUTRAL, 1.0F, 1.0F);
				// When the current instance's func_188418_e is true, the raised effect keeps its
				// remaining duration; otherwise it gets a fixed 1200 ticks.
				if (entity.func_70660_b(this).func_188418_e()) {
					entity.func_70690_d(new PotionEffect(this, entity.func_70660_b(this).func_76459_b(), NEWAMP, false, true));
				}
				else {
					entity.func_70690_d(new PotionEffect(this, 1200, NEWAMP, false, false));
				}
			}
		}
		
		
	}
	
	@Override
	 public void func_76394_a(EntityLivingBase entity, int amplifier)
	 {
		 
	 }
	 
	 @Override
	 public void func_111187_a(EntityLivingBase entity, AbstractAttributeMap attributeMapIn, int amplifier) {
			super.func_111187_a(entity, attributeMapIn, amplifier);
		 
			String potionName = this.getRegistryName().toString();
			boolean PotionIsActive = false;
			for ( PotionEffect popo : entity.func_70651_bq() ) {
				if(!PotionIsActive) PotionIsActive = popo.func_188419_a().getRegistryName().toString().contains(potionName);
			}
			// The stored level is deleted only when no active effect's registry name contains this
			// one's, so a removal that leaves such an effect active keeps it.
			if(!PotionIsActive)
			{
				entity.getEntityData().func_82580_o(potionName + "-OK");
			}
		}
	 
	@Override
    public boolean func_76397_a(int duration, int amplifier)
    {
        return true;
    }
	
	
	

}
