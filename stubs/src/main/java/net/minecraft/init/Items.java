// Stand-in for Minecraft 1.12.2 net.minecraft.init.Items: the vanilla items the mod uses.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArrow;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemShield;
import net.minecraft.item.ItemSword;

public class Items {
	public static final Item field_190931_a = new Item().func_77655_b("air").setRegistryName("minecraft", "air");
	public static final ItemBow field_151031_f = (ItemBow) new ItemBow().func_77655_b("bow").setRegistryName("minecraft", "bow");
	public static final Item field_151032_g = new ItemArrow().func_77655_b("arrow").setRegistryName("minecraft", "arrow");
	public static final Item field_151040_l = new ItemSword(Item.ToolMaterial.IRON).func_77655_b("swordIron").setRegistryName("minecraft", "iron_sword");
	/**
	 * The eye of ender and redstone are plain Items here, so right-clicking them does nothing; in
	 * Minecraft they are ItemEnderEye, which is thrown, and ItemRedstone, which places wire.
	 */
	public static final Item field_151061_bv = new Item().func_77655_b("eyeOfEnder").setRegistryName("minecraft", "ender_eye");
	public static final Item field_151071_bq = new Item().func_77655_b("fermentedSpiderEye").setRegistryName("minecraft", "fermented_spider_eye");
	public static final Item field_151102_aT = new Item().func_77655_b("sugar").setRegistryName("minecraft", "sugar");
	public static final Item field_151103_aS = new Item().func_77655_b("bone").setRegistryName("minecraft", "bone");
	public static final Item field_151137_ax = new Item().func_77655_b("redstone").setRegistryName("minecraft", "redstone");
	public static final Item field_151166_bC = new Item().func_77655_b("emerald").setRegistryName("minecraft", "emerald");
	public static final Item field_185159_cQ = new ItemShield().func_77655_b("shield").setRegistryName("minecraft", "shield");
	public static final Item field_190929_cY = new Item().func_77625_d(1).func_77655_b("totem").setRegistryName("minecraft", "totem_of_undying");
}
