// Stand-in for Minecraft 1.12.2 net.minecraft.init.PotionTypes: the vanilla potion types the mod brews from.
package net.minecraft.init;

import net.minecraft.potion.PotionEffect;
import net.minecraft.potion.PotionType;

public class PotionTypes {
	public static final PotionType field_185223_F = new PotionType("strength", new PotionEffect(MobEffects.field_76420_g, 3600)).setRegistryName("minecraft", "strength");
	public static final PotionType field_185224_G = new PotionType("strength", new PotionEffect(MobEffects.field_76420_g, 9600)).setRegistryName("minecraft", "long_strength");
}
