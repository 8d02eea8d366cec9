// Stand-in for Minecraft 1.12.2 net.minecraft.init.MobEffects: the vanilla potions the mod uses.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
	public static final Potion field_76424_c = create("speed", false);
	public static final Potion field_76421_d = create("slowness", true);
	public static final Potion field_76422_e = create("haste", false);
	public static final Potion field_76420_g = create("strength", false);
	public static final Potion field_76430_j = create("jump_boost", false);
	public static final Potion field_76428_l = create("regeneration", false);
	public static final Potion field_76429_m = create("resistance", false);
	public static final Potion field_76426_n = create("fire_resistance", false);
	public static final Potion field_76427_o = create("water_breathing", false);
	public static final Potion field_76440_q = create("blindness", true);
	public static final Potion field_76437_t = create("weakness", true);
	public static final Potion field_76436_u = create("poison", true);
	public static final Potion field_180152_w = create("health_boost", false);
	public static final Potion field_76444_x = create("absorption", false);
	public static final Potion field_76443_y = create("saturation", false);
	public static final Potion field_188423_x = create("glowing", false);

	private static Potion create(String name, boolean isBad) {
		// Each potion is made with liquid colour 0, whereas Minecraft gives each effect its own
		// colour.
		return new Potion(isBad, 0) {}.func_76390_b("effect." + name).setRegistryName("minecraft", name);
	}
}
