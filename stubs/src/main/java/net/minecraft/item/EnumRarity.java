// Stand-in for Minecraft 1.12.2 net.minecraft.item.EnumRarity.
package net.minecraft.item;

public enum EnumRarity {
	COMMON, UNCOMMON, RARE, EPIC;
}
