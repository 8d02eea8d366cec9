// Stand-in for Minecraft 1.12.2 net.minecraft.potion.PotionType: a brewable potion, a registry entry.
package net.minecraft.potion;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class PotionType extends IForgeRegistryEntry.Impl<PotionType> {
	public PotionType(String baseName, PotionEffect... effects) {
	}
}
