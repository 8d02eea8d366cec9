/*
 * One class backs several status effects and picks its behaviour by comparing this instance with
 * ModPotions.PARALISIS, FROZEN, POISONED, HARD_POISONED and BURNED. Each keeps a per-entity tick
 * counter under "ScheduledEffect" plus its registry name. The apply method seeds the counter, and
 * the per-tick method advances it and fires the periodic action whenever it reaches
 * Main.cfg_SetPkmnEffectTimer. The removal method deletes the counter, the hard-poison damage
 * value, the paralysis modifier and a saved player jump factor.
 */
package com.BriroVia.LovingCrossoverMod.objects.potions;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModPotions;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;

import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

public class ScheduledEffect extends CustomPotion {
	
	protected static final UUID CANNOT_MOVE_UUID = UUID.nameUUIDFromBytes("lmmlcmCANNOTMOVE".getBytes());
	/**
	 * One modifier instance per effect object; its presence is checked before it is added or
	 * removed, so this class never adds it twice.
	 */
	private AttributeModifier SlowPoke = (new AttributeModifier(CANNOT_MOVE_UUID, "lmmlcmCANNOTMOVE", -100, 0));
	
	public AttributeModifier GetAttribute()
	{
		return SlowPoke;
	}
	
	/**
	 * Read when the instance is constructed, so later changes to the config value don't reach
	 * existing effect objects.
	 */
	int scheduleByConfig = Main.cfg_SetPkmnEffectTimer;
	
	
	public ScheduledEffect(String name, boolean isBadPotion, int liquidColorIn) {
		super(name, isBadPotion, liquidColorIn);
	}

	@Override
	public void func_111185_a(EntityLivingBase entity, AbstractAttributeMap attributeMapIn, int amplifier) {
		if(this == ModPotions.PARALISIS) {
			// Paralysis starts its counter at 0, so its first random roll waits a full interval.
			entity.getEntityData().func_74768_a("ScheduledEffect"+this.getRegistryName(), 0);
			entity.func_130014_f_().func_184148_a((EntityPlayer)null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, ModSounds.PKMN_PARALYSIS, SoundCategory.NEUTRAL, 1.0F, 1.0F);
			entity.field_70159_w = 0.0D;
			entity.field_70179_y = 0.0D;
			if(entity.field_70181_x > 1.0D) entity.field_70181_x = 0.0D;
			if(!entity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_180374_a(SlowPoke)) entity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(SlowPoke);
			// Both effects last half the interval at amplifier 255; integer division makes an
			// interval of 41 give 20 ticks.
			entity.func_70690_d(new PotionEffect(MobEffects.field_76421_d, scheduleByConfig/2, 255, false, false));
			entity.func_70690_d(new PotionEffect(MobEffects.field_76437_t, scheduleByConfig/2, 255, false, false));
			// Save the player's jump factor so it can be restored when the effect ends
			if(entity instanceof EntityPlayer){
				EntityPlayer Player = (EntityPlayer) entity;
				// Only the first save is kept, so a second application doesn't overwrite the
				// stored value with the 0 set just below.
				if(!entity.getEntityData().func_74764_b("lmmlcmJumpHeight")) {
					entity.getEntityData().func_74776_a("lmmlcmJumpHeight", Player.field_70747_aH);
					Player.field_70747_aH = 0.0F;
				}
			}
		}
		else {
			// Starting at 100 makes the first action fire on the first tick for any interval up to
			// 101; with interval 100 the counter goes to 101, fires and resets.
			entity.getEntityData().func_74768_a("ScheduledEffect"+this.getRegistryName(), 100);
		}
		if(this == ModPotions.HARD_POISONED) {
			// Hard-poison damage starts at 2 and grows after each hit.
			entity.getEntityData().func_74768_a("Poison"+this.getRegistryName(), 2);
		}
	}
	

	@Override
	public boolean func_76403_b() {
		return false;
	}
	
	@Override
	 public void func_76394_a(EntityLivingBase entity, int amplifier)
	{
		// These checks return before the counter is read or written, so the effect ends without
		// firing.
		if(this == ModPotions.BURNED && (entity.func_70026_G() || entity.func_70660_b(MobEffects.field_76426_n) != null)) {entity.func_184589_d(ModPotions.BURNED); return;}
		if(this == ModPotions.FROZEN && (entity.func_70027_ad())) {entity.func_184589_d(ModPotions.FROZEN); return;}
		
		// Per-entity tick counter; the periodic effect fires once it reaches the configured interval
		int timer = entity.getEntityData().func_74762_e("ScheduledEffect"+this.getRegistryName());
		timer++;
		
		
		// Example with interval 40: counter 39 becomes 40, the action fires, and 0 is written back
		// at the end.
		if(timer >= scheduleByConfig)
		{
			timer = 0;
			if(this == ModPotions.PARALISIS && Math.random() < 0.25) {
				entity.field_70159_w = 0.0D;
				entity.field_70179_y = 0.0D;
				if(entity.field_70181_x > 1.0D) entity.field_70181_x = 0.0D;
				entity.func_130014_f_().func_184148_a((EntityPlayer)null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, ModSounds.PKMN_PARALYSIS, SoundCategory.NEUTRAL, 1.0F, 1.0F);
				entity.func_70690_d(new PotionEffect(MobEffects.field_76421_d, scheduleByConfig/2, 255, false, false));
				entity.func_70690_d(new PotionEffect(MobEffects.field_76437_t, scheduleByConfig/2, 255, false, false));
			}
			if(this == ModPotions.FROZEN){
				// Each due interval has a 20% chance to end frozen; otherwise the frozen sound
				// plays.
				if(Math.random() < 0.2F) {
					entity.func_184589_d(ModPotions.FROZEN);
					if(entity.toString().substring(0, 16).contains("EntityPlayerMP['")){
						if(entity instanceof EntityPlayer) ((EntityPlayer)entity).func_146105_b(new TextComponentString(TextFormatting.WHITE + "You are not frozen anymore !"), false);
					}
				}
				else {
					entity.func_130014_f_().func_184148_a((EntityPlayer)null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, ModSounds.PKMN_FROZEN, SoundCategory.NEUTRAL, 1.0F, 1.0F);
				}
			
			}
			if(this == ModPotions.POISONED) {
				entity.func_130014_f_().func_184148_a((EntityPlayer)null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, ModSounds.PKMN_POISONED, SoundCategory.NEUTRAL, 1.0F, 1.0F);
				entity.field_70737_aN = 0;
				entity.func_70097_a(DamageSource.field_76376_m, 2.0F);
			}
			if(this == ModPotions.HARD_POISONED) {
				entity.func_130014_f_().func_184148_a((EntityPlayer)null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, ModSounds.PKMN_POISONED, SoundCategory.NEUTRAL, 1.0F, 1.0F);
				// Damage is 2 on the first due interval, then 4, then 6, because the stored value
				// rises by 2 each time and only removal deletes it.
				int harderpoison = entity.getEntityData().func_74762_e("Poison"+this.getRegistryName());
				entity.field_70737_aN = 0;
				entity.func_70097_a(DamageSource.field_76376_m, harderpoison);
				harderpoison += 2;
				entity.getEntityData().func_74768_a("Poison"+this.getRegistryName(), harderpoison);
			}
			if(this == ModPotions.BURNED) {
					entity.func_70015_d(3);
			}
		}
		// Frozen pins the entity on every tick, not just at the interval, refreshing 20-tick
		// effects at amplifier 255.
		if(this == ModPotions.FROZEN)
		{
			entity.field_70159_w = 0.0D;
			entity.field_70179_y = 0.0D;
			if(entity.field_70181_x > 1.0D) entity.field_70181_x = 0.0D;
			entity.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 20, 255, false, false));
			entity.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 20, 255, false, false));
		}
		// Every branch that reaches here, including the reset to 0, ends with this write.
		entity.getEntityData().func_74768_a("ScheduledEffect"+this.getRegistryName(), timer);
	}
	
	@Override
	 public void func_111187_a(EntityLivingBase entity, AbstractAttributeMap attributeMapIn, int amplifier) {
			super.func_111187_a(entity, attributeMapIn, amplifier);
		if(this == ModPotions.PARALISIS && entity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_180374_a(SlowPoke)) entity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111124_b(SlowPoke);
		entity.getEntityData().func_82580_o("ScheduledEffect"+this.getRegistryName());
			if(this == ModPotions.HARD_POISONED) {
				entity.getEntityData().func_82580_o("Poison"+this.getRegistryName());
			}
			// Runs for every effect of this class when the entity is a player: the jump factor is
			// taken from "lmmlcmJumpHeight" and the key is deleted.
			if(entity instanceof EntityPlayer){
				EntityPlayer Player = (EntityPlayer) entity;
				Player.field_70747_aH=entity.getEntityData().func_74760_g("lmmlcmJumpHeight");
				entity.getEntityData().func_82580_o("lmmlcmJumpHeight");
			}
	}
	
	@Override
    public boolean func_76397_a(int duration, int amplifier)
    {
        return true;
    }
	
	
	

}
