/*
 * Checks what the mod adds to vanilla systems after Host.load: entries in vanilla chest loot
 * tables, three villager professions with their trade levels, the village houses for those
 * professions, and furnace recipes. mainPool reads the "main" pool of a vanilla table through a
 * new LootTableManager. trade runs one trade from a career level with a seeded Random and expects
 * exactly one recipe. The house test calls a private Forge method by reflection to find out which
 * profession a built house assigns.
 */
package com.BriroVia.LovingCrossoverMod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.util.Reference;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.gen.structure.MapGenStructureIO;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;
import net.minecraft.world.storage.loot.LootEntryItem;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraft.world.storage.loot.LootTableManager;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

/** Loot added to vanilla chests, the three villager professions, their houses and the smelting. */
class LootVillagersSmeltingTest {
	/**
	 * A new manager is made on each call; beadsLeftOutOfLootWhenDisabled relies on the table being
	 * built after it flips the flag.
	 */
	private static LootPool mainPool(ResourceLocation table) {
		return new LootTableManager().func_186521_a(table).getPool("main");
	}

	private static Item item(LootPool pool, String entry) {
		// The named entry must be an item entry: a missing name gives a null and a different entry
		// kind fails the cast, and either one errors the test.
		return ((LootEntryItem) pool.getEntry(entry)).field_186368_a;
	}

	@Test
	void vanillaChestsGetTheModsLoot() {
		Host.load();
		LootPool dungeon = mainPool(LootTableList.field_186422_d);
		assertNotNull(dungeon.getEntry("minecraft:bone"));
		assertSame(ModItems.BEAD, item(dungeon, "beadquest"));
		// This number is 33 on the dungeon's bead entry and 25 on the end city's.
		assertEquals(33, dungeon.getEntry("beadquest").field_186364_c);
		assertSame(ModItems.CHARM_SMALL, item(dungeon, "lost charm"));
		assertSame(ModItems.DEMON_MASK, item(dungeon, "DemonCoolmask"));

		LootPool endCity = mainPool(LootTableList.field_186421_c);
		assertSame(ModItems.HEROTOTEM, item(endCity, "the one and only"));
		assertEquals(25, endCity.getEntry("beadquest").field_186364_c);
		assertSame(ModItems.FIERCEDEITY_SWORD, item(mainPool(LootTableList.field_186423_e), "legendary weapon"));
		LootPool bonus = mainPool(LootTableList.field_186420_b);
		assertSame(ModItems.PKMN_ORAN, item(bonus, "baseBerry"));
		// The pool read here gets the berry but no bead entry.
		assertNull(bonus.getEntry("beadquest"));
	}

	@Test
	void beadsLeftOutOfLootWhenDisabled() {
		Host.load();
		// Main's config flags are static and shared by every test in the JVM, so the flag is put
		// back in finally even if an assertion fails.
		boolean saved = Main.cfg_DisableBeadsLoots;
		Main.cfg_DisableBeadsLoots = true;
		try {
			LootPool dungeon = mainPool(LootTableList.field_186422_d);
			assertNull(dungeon.getEntry("beadquest"));
			assertSame(ModItems.CHARM_SMALL, item(dungeon, "lost charm"));
			assertNull(mainPool(LootTableList.field_186424_f).getEntry("beadquest"));
		} finally {
			Main.cfg_DisableBeadsLoots = saved;
		}
	}

	private static void assertLevels(VillagerRegistry.VillagerProfession profession, String career, int... tradesPerLevel) {
		// Only career 0 is checked.
		VillagerRegistry.VillagerCareer c = profession.getCareer(0);
		assertEquals(career, c.getName());
		// Levels are 0-based here. For the cook, 8, 2, 2, 1, 2, 1 means six levels, with eight
		// trades at the first level.
		for (int level = 0; level < tradesPerLevel.length; level++) assertEquals(tradesPerLevel[level], c.getTrades(level).size(), career + " level " + (level + 1));
		// The index just past the last level must give null, which proves there are no extra
		// levels.
		assertNull(c.getTrades(tradesPerLevel.length));
	}

	private static MerchantRecipe trade(VillagerRegistry.VillagerProfession profession, int level, int index, long seed) {
		MerchantRecipeList recipes = new MerchantRecipeList();
		// level is 1-based and is converted here. Each call builds its own world and villager to
		// hand to the trade.
		profession.getCareer(0).getTrades(level - 1).get(index).func_190888_a(new EntityVillager(Host.world()), recipes, new Random(seed));
		assertEquals(1, recipes.size());
		return recipes.get(0);
	}

	@Test
	void professionsCarryTheirCareersAndTrades() {
		Host.load();
		assertLevels(Reference.NIPPON_COOK, "NipponCook", 8, 2, 2, 1, 2, 1);
		assertLevels(Reference.NIPPON_TRADER, "NipponTrader", 1, 2, 2, 1, 2, 5);
		assertLevels(Reference.POKEMON_SELLER, "PokemonSeller", 4, 2, 2);

		// Eight seeds sample the random price and count, so the ranges are checked over more than
		// a single draw.
		for (long seed = 0; seed < 8; seed++) {
			MerchantRecipe ginseng = trade(Reference.NIPPON_COOK, 1, 0, seed);
			assertSame(Items.field_151166_bC, ginseng.func_77394_a().func_77973_b());
			int price = ginseng.func_77394_a().func_190916_E();
			assertTrue(price >= 1 && price <= 3, "price " + price);
			assertSame(ModItems.GINSENG, ginseng.func_77397_d().func_77973_b());

			MerchantRecipe bones = trade(Reference.NIPPON_TRADER, 2, 0, seed);
			assertSame(Items.field_151103_aS, bones.func_77394_a().func_77973_b());
			int count = bones.func_77394_a().func_190916_E();
			assertTrue(count >= 18 && count <= 24, "bones " + count);
			assertSame(Items.field_151166_bC, bones.func_77397_d().func_77973_b());
		}
		// Level 6 of the cook and level 3 of the seller are their last levels, as asserted above.
		assertSame(ModItems.GOLDEN_PEACH, trade(Reference.NIPPON_COOK, 6, 0, 0).func_77397_d().func_77973_b());
		assertSame(ModItems.SHELLBELL, trade(Reference.POKEMON_SELLER, 3, 0, 0).func_77397_d().func_77973_b());
	}

	@Test
	void housesAreRegisteredForVillagesWithTheirProfession() throws Exception {
		Host.load();
		// The method is private, so reflection opens it. The test calls it with 0 and null to
		// learn which profession a house gives its villagers.
		Method profession = StructureVillagePieces.Village.class.getDeclaredMethod("chooseForgeProfession", int.class, VillagerRegistry.VillagerProfession.class);
		profession.setAccessible(true);
		String[] names = { "NipponTraderHouse", "PokemonSellerHouse", "NipponCookHouse" };
		VillagerRegistry.VillagerProfession[] professions = { Reference.NIPPON_TRADER, Reference.POKEMON_SELLER, Reference.NIPPON_COOK };
		List<VillagerRegistry.IVillageCreationHandler> handlers = VillagerRegistry.instance().getVillageCreationHandlers();
		// Handlers are expected in the order that the names and professions arrays list them.
		assertEquals(3, handlers.size());
		for (int i = 0; i < 3; i++) {
			VillagerRegistry.IVillageCreationHandler handler = handlers.get(i);
			// Each handler's class must be registered with structure IO under its house name.
			assertSame(handler.getComponentClass(), MapGenStructureIO.getComponents().get(names[i]));
			StructureVillagePieces.PieceWeight weight = handler.getVillagePieceWeight(new Random(0), 0);
			assertSame(handler.getComponentClass(), weight.field_75090_a);
			// Every house's weight carries 100 and 1 in these two fields.
			assertEquals(100, weight.field_75088_b);
			assertEquals(1, weight.field_75087_d);

			List<StructureComponent> pieces = new ArrayList<StructureComponent>();
			// A house built at the origin at y 64 facing north must be of the handler's class.
			StructureVillagePieces.Village house = handler.buildComponent(weight, new StructureVillagePieces.Start(), pieces, new Random(0), 0, 64, 0, EnumFacing.NORTH, 0);
			assertSame(handler.getComponentClass(), house.getClass());
			assertSame(professions[i], profession.invoke(house, 0, null));
			pieces.add(house);
			// With that house already in the list, a second one at (2, 64, -2) overlaps it and is
			// refused.
			assertNull(handler.buildComponent(weight, new StructureVillagePieces.Start(), pieces, new Random(0), 2, 64, -2, EnumFacing.NORTH, 0), "overlaps a piece");
			// At y 5 the build is refused even with no other pieces around.
			assertNull(handler.buildComponent(weight, new StructureVillagePieces.Start(), new ArrayList<StructureComponent>(), new Random(0), 0, 5, 0, EnumFacing.NORTH, 0), "too low");
		}
	}

	@Test
	void furnaceCooksGinsengPotatoAndRice() {
		Host.load();
		FurnaceRecipes furnace = FurnaceRecipes.func_77602_a();
		assertSame(ModItems.COOKED_GINSENG, furnace.func_151395_a(new ItemStack(ModItems.GINSENG)).func_77973_b());
		assertSame(ModItems.COOKED_J_POTATO, furnace.func_151395_a(new ItemStack(ModItems.J_POTATO)).func_77973_b());
		assertSame(ModItems.SASA_RICE_COOKED, furnace.func_151395_a(new ItemStack(ModItems.SASA_RICE)).func_77973_b());
		// Smelting cooked ginseng yields 1.0 experience.
		assertEquals(1.0F, furnace.func_151398_b(new ItemStack(ModItems.COOKED_GINSENG)));
	}
}
