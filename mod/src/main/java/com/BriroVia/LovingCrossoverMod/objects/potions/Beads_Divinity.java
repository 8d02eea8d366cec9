/*
 * Keeps the entity invulnerable while the effect lasts and restores its earlier state afterwards.
 * The apply method records a per-entity boolean under "AlreadyInvicibleCheck" plus the registry
 * name. The per-tick method switches invulnerability on, and the removal method switches it off
 * only when that boolean is false.
 */
package com.BriroVia.LovingCrossoverMod.objects.potions;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class Beads_Divinity extends CustomPotion {
	
	public Beads_Divinity(String name, boolean isBadPotion, int liquidColorIn) {
		super(name, isBadPotion, liquidColorIn);
	}
	

	// Remember whether the entity was already invulnerable before the effect was applied
	@Override
	public void func_111185_a(EntityLivingBase entity, AbstractAttributeMap attributeMapIn, int amplifier) {
		// Both branches write the key, so a true left by an earlier application is replaced by the
		// current state.
		if(entity.func_190530_aW()) {
			entity.getEntityData().func_74757_a("AlreadyInvicibleCheck"+this.getRegistryName(), true);
		}else {
			entity.getEntityData().func_74757_a("AlreadyInvicibleCheck"+this.getRegistryName(), false);
		}
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean func_188408_i() {
		return true;
	}
	
	@Override
	public boolean func_76403_b()
	{
		return false;
	}
	
	
	 @Override
	 public void func_76394_a(EntityLivingBase entity, int amplifier)
	 {
		 if(!entity.func_190530_aW()) entity.func_184224_h(true);
	 }
	 
	 // Only drop invulnerability if the effect was what granted it
	 @Override
	 public void func_111187_a(EntityLivingBase entity, AbstractAttributeMap attributeMapIn, int amplifier) {
			super.func_111187_a(entity, attributeMapIn, amplifier);
		
			if(entity.func_190530_aW()) {
				if(!entity.getEntityData().func_74767_n("AlreadyInvicibleCheck"+this.getRegistryName())) {
					entity.func_184224_h(false);
				}
			}
		}
	 
	/**
	 * True for every duration and amplifier, so the per-tick method runs on each tick and switches
	 * invulnerability back on if other code clears it.
	 */
	@Override
    public boolean func_76397_a(int duration, int amplifier)
    {
        return true;
    }

}
