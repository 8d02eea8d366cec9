// Stand-in for Minecraft 1.12.2 net.minecraft.potion.Potion: an effect kind, a registry entry. Regeneration and poison act
// on their intervals and health boost raises max health, as in Minecraft; the mod's own potions override these hooks.
package net.minecraft.potion;

import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.init.MobEffects;
import net.minecraft.util.DamageSource;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {
	private static final UUID HEALTH_BOOST_ID = UUID.fromString("5D6F0BA2-1186-46AC-B896-C61C5CEE99CC");
	private final boolean isBadEffect;
	private String name = "";

	protected Potion(boolean isBadEffectIn, int liquidColorIn) {
		this.isBadEffect = isBadEffectIn;
	}

	public Potion func_76390_b(String nameIn) {
		this.name = nameIn;
		return this;
	}

	public boolean func_76398_f() {
		return this.isBadEffect;
	}

	public boolean func_188408_i() {
		return !this.isBadEffect;
	}

	public boolean func_76403_b() {
		return false;
	}

	public boolean func_76397_a(int duration, int amplifier) {
		int interval = this == MobEffects.field_76428_l ? 50 >> amplifier : this == MobEffects.field_76436_u ? 25 >> amplifier : -1;
		return interval == 0 || (interval > 0 && duration % interval == 0);
	}

	public void func_76394_a(EntityLivingBase entity, int amplifier) {
		if (this == MobEffects.field_76428_l && entity.func_110143_aJ() < entity.func_110138_aP()) entity.func_70691_i(1.0F);
		// Saturation does nothing here, whereas Minecraft's restores food and saturation each tick
		// it is active.
		if (this == MobEffects.field_76436_u && entity.func_110143_aJ() > 1.0F) entity.func_70097_a(DamageSource.field_76376_m, 1.0F);
	}

	/**
	 * Only health boost changes attributes here, adding 4 max health per level, so amplifier 1
	 * gives 8. In Minecraft, speed, slowness, haste, strength and weakness also add modifiers, and
	 * absorption adds absorption hearts.
	 */
	public void func_111185_a(EntityLivingBase entity, AbstractAttributeMap attributeMap, int amplifier) {
		if (this != MobEffects.field_180152_w) return;
		IAttributeInstance maxHealth = attributeMap.func_111151_a(SharedMonsterAttributes.field_111267_a);
		maxHealth.func_111124_b(new AttributeModifier(HEALTH_BOOST_ID, "", 0, 0));
		maxHealth.func_111121_a(new AttributeModifier(HEALTH_BOOST_ID, "Health Boost", 4.0D * (amplifier + 1), 0));
	}

	public void func_111187_a(EntityLivingBase entity, AbstractAttributeMap attributeMap, int amplifier) {
		if (this != MobEffects.field_180152_w) return;
		attributeMap.func_111151_a(SharedMonsterAttributes.field_111267_a).func_111124_b(new AttributeModifier(HEALTH_BOOST_ID, "", 0, 0));
		if (entity.func_110143_aJ() > entity.func_110138_aP()) entity.func_70606_j(entity.func_110138_aP());
	}
}
