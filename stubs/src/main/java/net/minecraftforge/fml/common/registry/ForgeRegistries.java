// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.registry.ForgeRegistries: the game registries.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionType;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Only seven registries exist here; Forge also has biomes, entities and recipes, among others.
 */
public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<Block>(Block.class);
	public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<Item>(Item.class);
	public static final IForgeRegistry<Potion> POTIONS = new IForgeRegistry<Potion>(Potion.class);
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry<SoundEvent>(SoundEvent.class);
	public static final IForgeRegistry<PotionType> POTION_TYPES = new IForgeRegistry<PotionType>(PotionType.class);
	public static final IForgeRegistry<Enchantment> ENCHANTMENTS = new IForgeRegistry<Enchantment>(Enchantment.class);
	public static final IForgeRegistry<VillagerRegistry.VillagerProfession> VILLAGER_PROFESSIONS = new IForgeRegistry<VillagerRegistry.VillagerProfession>(VillagerRegistry.VillagerProfession.class);
}
