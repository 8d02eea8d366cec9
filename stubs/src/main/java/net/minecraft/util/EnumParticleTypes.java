// Stand-in for Minecraft 1.12.2 net.minecraft.util.EnumParticleTypes: the particle kinds the mod spawns.
package net.minecraft.util;

public enum EnumParticleTypes {
	CLOUD, CRIT, CRIT_MAGIC, END_ROD, EXPLOSION_HUGE, EXPLOSION_LARGE, FIREWORKS_SPARK, FLAME, LAVA, SMOKE_LARGE, SMOKE_NORMAL,
	SPELL_INSTANT, SPELL_WITCH, SWEEP_ATTACK, TOTEM, VILLAGER_ANGRY, WATER_SPLASH;
}
