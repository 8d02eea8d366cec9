package com.BriroVia.LovingCrossoverMod.init.event;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;

import net.minecraft.world.storage.loot.LootEntryItem;
import net.minecraft.world.storage.loot.LootPool;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraft.world.storage.loot.RandomValueRange;
import net.minecraft.world.storage.loot.conditions.LootCondition;
import net.minecraft.world.storage.loot.functions.LootFunction;
import net.minecraft.world.storage.loot.functions.SetCount;
import net.minecraftforge.event.LootTableLoadEvent;

/**
 * Adds this mod's items to the "main" pool of chosen loot tables as each table loads. The helpers
 * reuse entry names such as "basic exorcism", and Forge throws when a pool gets a second entry
 * with the same name. So each table must reach exactly one helper, exactly once.
 */
public class LootGenerationEvent 
{
    /**
     * Must run during the load event. Once loading ends, Forge freezes the table and further
     * addEntry calls throw.
     */
    public static void GenerateEveryLoot(LootTableLoadEvent event)
    {
		if (event.getName().equals(LootTableList.field_186420_b))
        {
            LootPool pool_Main = event.getTable().getPool("main");

            // A missing pool is skipped rather than created, so a table without a "main" pool gets
            // none of these items.
            if(pool_Main != null)
            { pools_NewCome_Bonus(pool_Main); }
        }
        if (event.getName().equals(LootTableList.field_186423_e))
        {
            LootPool pool_Main = event.getTable().getPool("main");

            if(pool_Main != null)
            { pools_Villager(pool_Main); }
        }
        if (event.getName().equals(LootTableList.field_186431_m))
        {
            LootPool pool_Main = event.getTable().getPool("main");

            if(pool_Main != null)
            { pools_ColdFood(pool_Main); }
        }
        if (event.getName().equals(LootTableList.field_186424_f))
        {
            LootPool pool_Main = event.getTable().getPool("main");

            if(pool_Main != null)
            { pools_Mineshaft(pool_Main); }
        }
        if (event.getName().equals(LootTableList.field_186422_d))
        {
            LootPool pool_Main = event.getTable().getPool("main");

            if(pool_Main != null)
            { pools_Main(pool_Main); }
        }
        if (event.getName().equals(LootTableList.field_186429_k))
        {
            LootPool pool_Main = event.getTable().getPool("main");

            if(pool_Main != null)
            { pools_Main(pool_Main); }
        }
        if (event.getName().equals(LootTableList.field_186421_c))
        {
            LootPool pool_Main = event.getTable().getPool("main");

            if(pool_Main != null)
            { pools_Heavy(pool_Main); }
        }
        if (event.getName().equals(LootTableList.field_186430_l))
        {
            LootPool pool_Main = event.getTable().getPool("main");

            if(pool_Main != null)
            { pools_Main(pool_Main); }
        }
        if (event.getName().equals(LootTableList.field_186425_g))
        {
            LootPool pool_Main = event.getTable().getPool("main");

            if(pool_Main != null)
            { pools_Heavy(pool_Main); }
        }
        if (event.getName().equals(LootTableList.field_186428_j))
        {
            LootPool pool_Main = event.getTable().getPool("main");

            if(pool_Main != null)
            { pools_Main(pool_Main); }
        }
        if (event.getName().equals(LootTableList.field_186427_i))
        {
            LootPool pool_Main = event.getTable().getPool("main");

            if(pool_Main != null)
            { pools_Heavy(pool_Main); }
        }
        if (event.getName().equals(LootTableList.field_186426_h))
        {
            LootPool pool_Main = event.getTable().getPool("main");

            if(pool_Main != null)
            { pools_Main(pool_Main); }
        }
        if (event.getName().equals(LootTableList.field_191192_o))
        {
            LootPool pool_Main = event.getTable().getPool("main");

            if(pool_Main != null)
            { pools_Heavy(pool_Main); }
        }
        
    }
    
    
    /**
     * Adds no bead entry. The slip's 0 to 6 range means a draw of that entry yields nothing one
     * time in seven.
     */
    private static void pools_NewCome_Bonus(LootPool pool_Main) 
    {
        pool_Main.addEntry(new LootEntryItem(ModItems.PKMN_ORAN, 24, 4, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 18.0F)) }, new LootCondition[0], "baseBerry"));
        pool_Main.addEntry(new LootEntryItem(ModItems.PKMN_SITRUS, 19, 5, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 6.0F)) }, new LootCondition[0], "UpBerry"));
        // Quality 8 on weight 10 makes this entry the most luck-sensitive of the three: it weighs
        // 18 at luck 1.
        pool_Main.addEntry(new LootEntryItem(ModItems.EXORCISM_S_SLIP, 10, 8, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 6.0F)) }, new LootCondition[0], "basic exorcism"));
    }
    
    /**
     * The second argument is weight, relative to every entry in the pool, including those already
     * there. The third is quality, which shifts weight by the opener's luck to floor(weight +
     * quality * luck), never below 0. For example, the small exorcism slip here (weight 28,
     * quality 8) weighs 36 at luck 1 and 12 at luck -2.
     */
    private static void pools_Main(LootPool pool_Main) 
    {
    	// The bead entry is added only when both config switches are off. With either switch on,
    	// the rest of the pool is still extended. A 1 to 1 range always gives exactly one bead.
    	if (!Main.cfg_DisableBeadsLoots && !Main.cfg_DisableBeadsItem)
    		pool_Main.addEntry(new LootEntryItem(ModItems.BEAD, 33, 5, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 1.0F)) }, new LootCondition[0], "beadquest"));
    	pool_Main.addEntry(new LootEntryItem(ModItems.CHARM_SMALL, 15, 5, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 2.0F)) }, new LootCondition[0], "lost charm"));
    	// SetCount picks a whole count from min to max inclusive, and a count of 0 gives an empty
    	// stack, so nothing drops. With 0 to 1, this charm yields nothing on half of the draws
    	// that pick it.
    	pool_Main.addEntry(new LootEntryItem(ModItems.CHARM_MAX, 5, 5, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 1.0F)) }, new LootCondition[0], "lucky charm"));
        pool_Main.addEntry(new LootEntryItem(ModItems.EXORCISM_S_SLIP, 28, 8, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 10.0F)) }, new LootCondition[0], "basic exorcism"));
        pool_Main.addEntry(new LootEntryItem(ModItems.EXORCISM_M_SLIP, 15, 6, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 5.0F)) }, new LootCondition[0], "super exorcism"));
        pool_Main.addEntry(new LootEntryItem(ModItems.EXORCISM_L_SLIP, 3, 5, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 2.0F)) }, new LootCondition[0], "hyper exorcism"));
        pool_Main.addEntry(new LootEntryItem(ModItems.FIRETABLET, 2, 3, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 1.0F)) }, new LootCondition[0], "FireBlessing"));
        pool_Main.addEntry(new LootEntryItem(ModItems.WATERTABLET, 2, 3, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 1.0F)) }, new LootCondition[0], "WaterBlessing"));
        pool_Main.addEntry(new LootEntryItem(ModItems.STEEL_FIST_SAKE, 5, 3, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 6.0F)) }, new LootCondition[0], "StrongerFeeling"));
        pool_Main.addEntry(new LootEntryItem(ModItems.STEEL_SOUL_SAKE, 5, 3, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 6.0F)) }, new LootCondition[0], "ResilientFeeling"));
        pool_Main.addEntry(new LootEntryItem(ModItems.DEMON_MASK, 8, 9, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 1.0F)) }, new LootCondition[0], "DemonCoolmask"));
    }
    
    /**
     * Uses the same entry names as pools_Main, with larger weights and counts plus the safety nets
     * and rare tokens. The hyper exorcism slip, for example, rolls 0 to 9 at weight 6 here against
     * 1 to 2 at weight 3 there.
     */
    private static void pools_Heavy(LootPool pool_Main) 
    {
    	if (!Main.cfg_DisableBeadsLoots && !Main.cfg_DisableBeadsItem)
    		pool_Main.addEntry(new LootEntryItem(ModItems.BEAD, 25, 5, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 1.0F)) }, new LootCondition[0], "beadquest"));
    	pool_Main.addEntry(new LootEntryItem(ModItems.CHARM_MAX, 18, 6, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 6.0F)) }, new LootCondition[0], "lucky charm"));
        // Counts of 1 to 11 run wider than the 1 to 5 in pools_Main for the same named entry.
        pool_Main.addEntry(new LootEntryItem(ModItems.EXORCISM_M_SLIP, 14, 8, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 11.0F)) }, new LootCondition[0], "super exorcism"));
        pool_Main.addEntry(new LootEntryItem(ModItems.EXORCISM_L_SLIP, 6, 4, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 9.0F)) }, new LootCondition[0], "hyper exorcism"));
        pool_Main.addEntry(new LootEntryItem(ModItems.FIRETABLET, 4, 6, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 1.0F)) }, new LootCondition[0], "FireBlessing"));
        pool_Main.addEntry(new LootEntryItem(ModItems.WATERTABLET, 4, 6, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 1.0F)) }, new LootCondition[0], "WaterBlessing"));
        pool_Main.addEntry(new LootEntryItem(ModItems.STEEL_FIST_SAKE, 13, 7, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 6.0F)) }, new LootCondition[0], "StrongerFeeling"));
        pool_Main.addEntry(new LootEntryItem(ModItems.STEEL_SOUL_SAKE, 13, 7, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 6.0F)) }, new LootCondition[0], "ResilientFeeling"));
        // Weight 20 makes the B net far more common here than in pools_Mineshaft, where it weighs
        // 6.
        pool_Main.addEntry(new LootEntryItem(ModItems.MAIDSAFETYNET_B, 20, 5, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 1.0F)) }, new LootCondition[0], "SafetyFirstB"));
        pool_Main.addEntry(new LootEntryItem(ModItems.MAIDSAFETYNET, 7, 8, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 1.0F)) }, new LootCondition[0], "SafetyFirstS"));
        // At luck 0, this and the hero totem are the lightest entries in the pool, each worth 1
        // against the dozens added beside them.
        pool_Main.addEntry(new LootEntryItem(ModItems.ETERNALBOND, 1, 3, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 1.0F)) }, new LootCondition[0], "Eternal fiance"));
        pool_Main.addEntry(new LootEntryItem(ModItems.HEROTOTEM, 1, 2, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 1.0F)) }, new LootCondition[0], "the one and only"));
        pool_Main.addEntry(new LootEntryItem(ModItems.DEMON_MASK, 8, 9, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 1.0F)) }, new LootCondition[0], "DemonCoolmask"));
    }
    

    /**
     * Also carries the berries and the knife. Berry counts reach 32 and 15, far above those in
     * pools_NewCome_Bonus.
     */
    private static void pools_Villager(LootPool pool_Main) 
    {
    	if (!Main.cfg_DisableBeadsLoots && !Main.cfg_DisableBeadsItem)
    		pool_Main.addEntry(new LootEntryItem(ModItems.BEAD, 30, 5, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 1.0F)) }, new LootCondition[0], "beadquest"));
        // Weight 1 with quality 3 gives a weight of 4 at luck 1 but floor(1 - 3) = -2, clamped to
        // 0, at luck -1. An unlucky opener can never draw the sword.
        pool_Main.addEntry(new LootEntryItem(ModItems.FIERCEDEITY_SWORD, 1, 3, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 1.0F)) }, new LootCondition[0], "legendary weapon"));
        pool_Main.addEntry(new LootEntryItem(ModItems.EXORCISM_S_SLIP, 28, 8, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 5.0F)) }, new LootCondition[0], "basic exorcism"));
        pool_Main.addEntry(new LootEntryItem(ModItems.EXORCISM_M_SLIP, 15, 6, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 3.0F)) }, new LootCondition[0], "super exorcism"));
        pool_Main.addEntry(new LootEntryItem(ModItems.EXORCISM_L_SLIP, 3, 5, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 2.0F)) }, new LootCondition[0], "hyper exorcism"));
        pool_Main.addEntry(new LootEntryItem(ModItems.STEEL_FIST_SAKE, 6, 3, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 2.0F)) }, new LootCondition[0], "StrongerFeeling"));
        pool_Main.addEntry(new LootEntryItem(ModItems.STEEL_SOUL_SAKE, 6, 3, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 2.0F)) }, new LootCondition[0], "ResilientFeeling"));
        pool_Main.addEntry(new LootEntryItem(ModItems.FIRETABLET, 3, 5, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 1.0F)) }, new LootCondition[0], "FireBlessing"));
        pool_Main.addEntry(new LootEntryItem(ModItems.WATERTABLET, 3, 4, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 1.0F)) }, new LootCondition[0], "WaterBlessing"));
        pool_Main.addEntry(new LootEntryItem(ModItems.MAIDS_KNIFE, 10, 6, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 1.0F)) }, new LootCondition[0], "A Handy Knife"));
        // Same weight, quality and counts as the berries in pools_ColdFood. The entry names match
        // too, which is allowed only because each lands in a different table's pool.
        pool_Main.addEntry(new LootEntryItem(ModItems.PKMN_ORAN, 18, 4, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 32.0F)) }, new LootCondition[0], "baseBerry"));
        pool_Main.addEntry(new LootEntryItem(ModItems.PKMN_SITRUS, 12, 5, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 15.0F)) }, new LootCondition[0], "UpBerry"));
    }
    

    /**
     * Holds the only entry for the A safety net, at weight 12 against 6 and 3 for the B and S
     * nets.
     */
    private static void pools_Mineshaft(LootPool pool_Main) 
    {
    	if (!Main.cfg_DisableBeadsLoots && !Main.cfg_DisableBeadsItem)
    		pool_Main.addEntry(new LootEntryItem(ModItems.BEAD, 35, 5, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 1.0F)) }, new LootCondition[0], "beadquest"));
    	pool_Main.addEntry(new LootEntryItem(ModItems.FIRETABLET, 2, 3, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 1.0F)) }, new LootCondition[0], "FireBlessing"));
        pool_Main.addEntry(new LootEntryItem(ModItems.WATERTABLET, 2, 3, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 1.0F)) }, new LootCondition[0], "WaterBlessing"));
        pool_Main.addEntry(new LootEntryItem(ModItems.MAIDSAFETYNET_A, 12, 5, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 1.0F)) }, new LootCondition[0], "SafetyFirstA"));
        pool_Main.addEntry(new LootEntryItem(ModItems.MAIDSAFETYNET_B, 6, 4, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 1.0F)) }, new LootCondition[0], "SafetyFirstB"));
        pool_Main.addEntry(new LootEntryItem(ModItems.MAIDSAFETYNET, 3, 5, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 1.0F)) }, new LootCondition[0], "SafetyFirstS"));
        pool_Main.addEntry(new LootEntryItem(ModItems.EXORCISM_S_SLIP, 20, 4, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 8.0F)) }, new LootCondition[0], "basic exorcism"));
        pool_Main.addEntry(new LootEntryItem(ModItems.EXORCISM_M_SLIP, 10, 4, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 5.0F)) }, new LootCondition[0], "super exorcism"));
        pool_Main.addEntry(new LootEntryItem(ModItems.EXORCISM_L_SLIP, 2, 4, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 3.0F)) }, new LootCondition[0], "hyper exorcism"));
    }
    

    /**
     * The tablets carry quality 10, so their weight of 9 rises to 19 at luck 1 and falls to 0 at
     * luck -1.
     */
    private static void pools_ColdFood(LootPool pool_Main) 
    {
    	if (!Main.cfg_DisableBeadsLoots && !Main.cfg_DisableBeadsItem)
    		pool_Main.addEntry(new LootEntryItem(ModItems.BEAD, 20, 5, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 1.0F)) }, new LootCondition[0], "beadquest"));
        pool_Main.addEntry(new LootEntryItem(ModItems.PKMN_ORAN, 18, 4, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 32.0F)) }, new LootCondition[0], "baseBerry"));
        pool_Main.addEntry(new LootEntryItem(ModItems.PKMN_SITRUS, 12, 5, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(1.0F, 15.0F)) }, new LootCondition[0], "UpBerry"));
        pool_Main.addEntry(new LootEntryItem(ModItems.FIRETABLET, 9, 10, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 1.0F)) }, new LootCondition[0], "FireBlessing"));
        pool_Main.addEntry(new LootEntryItem(ModItems.WATERTABLET, 9, 10, new LootFunction[] { new SetCount(new LootCondition[0], new RandomValueRange(0.0F, 1.0F)) }, new LootCondition[0], "WaterBlessing"));
    }

}
