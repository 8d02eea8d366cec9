/*
 * Writes a config file as an earlier run would have left it, loads the mod from that directory,
 * and checks both what got registered and what was read. The file holds only two sections.
 * Afterwards the file on disk still has the value given and has gained the CrossoverWeapon section
 * it was missing. The counts below pin down the size of each registry under ONLY_MAID.
 */
package com.BriroVia.LovingCrossoverMod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.proxy.ClientProxy;
import com.BriroVia.LovingCrossoverMod.util.Reference;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

/** The mod loads from its start, reading the config file an earlier run left. */
class LoadTest {
	@TempDir
	static Path configDir;

	@Test
	void loadsRegistersAndReadsItsConfig() throws Exception {
		// Only the DedicatedMasta and GrueSomeWeaponry sections are given here; the
		// CrossoverWeapon section is checked later to show that loading adds it.
		Files.write(configDir.resolve("lmmlcm.cfg"), ("DedicatedMasta {\n    B:ONLY_MAID=true\n}\nGrueSomeWeaponry {\n    I:pistol_Damage_Perbullet=7\n"
				+ "    I:pistol_ReloadTime=100000\n}\n").getBytes("UTF-8"));
		Host.load(configDir.toFile());

		assertTrue(Main.proxy instanceof ClientProxy);
		// The item registry holds exactly the mod's items, no more and no fewer.
		assertEquals(ModItems.ITEMS.size(), ForgeRegistries.ITEMS.getValuesCollection().size());
		assertEquals(107, ModItems.ITEMS.size());
		assertEquals(1, ForgeRegistries.BLOCKS.getValuesCollection().size());
		assertEquals(1, ForgeRegistries.ENCHANTMENTS.getValuesCollection().size(), "MaidTactics is left out under ONLY_MAID");
		assertEquals(22, ForgeRegistries.POTIONS.getValuesCollection().size());
		assertEquals(16, ForgeRegistries.POTION_TYPES.getValuesCollection().size());
		assertEquals(5, Reference.PACKET_HANDLER.getMessages().size());
		assertEquals(10, EntityRegistry.getEntities().size());
		// The bullet's registration entry must carry 180 as its third value.
		assertEquals(180, EntityRegistry.getEntities().get(new ResourceLocation("lmmlcm:bullet"))[2]);
		assertEquals(3, VillagerRegistry.instance().getVillageCreationHandlers().size());
		assertSame(ForgeRegistries.VILLAGER_PROFESSIONS.getValue(new ResourceLocation("lmmlcm:nippon_cook")), Reference.NIPPON_COOK);
		assertNotNull(Reference.NIPPON_TRADER);

		assertTrue(Main.cfg_ONLYMAIDS);
		assertEquals(7, Main.cfg_pistol_Damage);
		// The file asks for 100000, but the loaded reload time is 1000.
		assertEquals(1000, Main.cfg_pistol_reloadTime);
		// The file is read back after loading to show it was written out again with the given
		// value kept.
		String written = new String(Files.readAllBytes(configDir.resolve("lmmlcm.cfg")), "UTF-8");
		assertTrue(written.contains("I:pistol_Damage_Perbullet=7"));
		assertTrue(written.contains("CrossoverWeapon {"));
	}
}
