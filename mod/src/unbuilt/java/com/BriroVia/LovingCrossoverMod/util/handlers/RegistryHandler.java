/*
 * Hands the mod's content to Forge at the right points of startup. Static handlers, found through
 * the event bus subscription, add items, blocks, enchantments, potions and three villager
 * professions when Forge fires each registry event, and attach models on the client's model event.
 * Two plain static methods cover the pre-init and init phases: the first sets up network messages
 * and renderers, and the second sets up event listeners, sounds, projectile entities, village
 * pieces, smelting recipes and tile entities. Both lean on the proxy that Forge injects for the
 * running side.
 */
package com.BriroVia.LovingCrossoverMod.util.handlers;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.Network.Handlers.MessageApplyDATADouble;
import com.BriroVia.LovingCrossoverMod.Network.Handlers.MessageCorrectCaster;
import com.BriroVia.LovingCrossoverMod.Network.Handlers.MessageServerActToClient;
import com.BriroVia.LovingCrossoverMod.Network.Handlers.MessageUpdateMotion;
import com.BriroVia.LovingCrossoverMod.Network.Handlers.MessageUpdatePosition;
import com.BriroVia.LovingCrossoverMod.init.ModBlocks;
import com.BriroVia.LovingCrossoverMod.init.ModEnchantments;
import com.BriroVia.LovingCrossoverMod.init.ModEvents;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModPotions;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityAlphArrow;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityBoomerang;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityBullet;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityFireballCast;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityHookshotHead;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityPriestBeamCast;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityRocket;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityShadowBall;
import com.BriroVia.LovingCrossoverMod.objects.entities.VillagerProfessionNipponCook;
import com.BriroVia.LovingCrossoverMod.objects.entities.VillagerProfessionNipponTrader;
import com.BriroVia.LovingCrossoverMod.objects.entities.VillagerProfessionPokemonSeller;
import com.BriroVia.LovingCrossoverMod.objects.villagers.StructureVillagePiecesNipponCookHouse;
import com.BriroVia.LovingCrossoverMod.objects.villagers.StructureVillagePiecesNipponTraderHouse;
import com.BriroVia.LovingCrossoverMod.objects.villagers.StructureVillagePiecesPokemonSellerHouse;
import com.BriroVia.LovingCrossoverMod.proxy.CommonProxy;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;
import com.BriroVia.LovingCrossoverMod.util.Reference;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.common.registry.VillagerRegistry;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber
public class RegistryHandler 
{
	/**
	 * Forge builds the client class on a client and the common class on a dedicated server, and
	 * assigns it before the lifecycle methods below use it; the two strings in Reference must name
	 * real classes.
	 */
	@SidedProxy(clientSide = Reference.CLIENT_PROXY_CLASS, serverSide = Reference.COMMON_PROXY_CLASS)
	public static CommonProxy proxy;

	@SubscribeEvent
	public static void onItemRegister(RegistryEvent.Register<Item> event)
	{
		// The list is copied into an array at the moment this event fires, so any item added to
		// ModItems.ITEMS afterwards is never registered.
		event.getRegistry().registerAll(ModItems.ITEMS.toArray(new Item[0]));
	}
	
	@SubscribeEvent
	public static void onBlockRegister(RegistryEvent.Register<Block> event) 
	{
		event.getRegistry().registerAll(ModBlocks.BLOCKS.toArray(new Block[0])); 
	}
	
	@SubscribeEvent
	public static void onEnchantmentRegister(RegistryEvent.Register<Enchantment> event) 
	{
		event.getRegistry().registerAll(ModEnchantments.ENCHANTMENTS.toArray(new Enchantment[0])); 
	}
	
	@SubscribeEvent
	public static void onPotionRegister(RegistryEvent.Register<Potion> event)
	{
		ModPotions.registerPotions();
	}
	
	@SubscribeEvent
	public static void registerVillagerProfession(RegistryEvent.Register<VillagerRegistry.VillagerProfession> event) 
	{
		// A fresh instance is made for each profession; whatever registry name each one sets must
		// match an ObjectHolder string in Reference, or that field stays null.
		event.getRegistry().register(new VillagerProfessionNipponTrader());
		event.getRegistry().register(new VillagerProfessionPokemonSeller());
		event.getRegistry().register(new VillagerProfessionNipponCook());
	}
	
	@SubscribeEvent
	public static void onModelRegister(ModelRegistryEvent event)
	{
		// This event fires only on the client; an item or block that does not implement IHasModel
		// is skipped without error and gets no model here.
		for(Item item : ModItems.ITEMS)
			if (item instanceof IHasModel)
				((IHasModel)item).registerModels();
		for (Block block : ModBlocks.BLOCKS)
			if (block instanceof IHasModel)
				((IHasModel)block).registerModels();
	}
	
	//Register things that should be in the PreInit state 
	public static void preInitRegistries()
	{
		// The pre-increment gives the five messages discriminators 1 to 5. Client and server must
		// register them in this same order, because reordering shifts the numbers and packets
		// would decode as the wrong type. A byte holds at most 256 distinct ids.
		byte id = 0;
		// Side.CLIENT puts the handler on the client, so these messages travel from server to
		// client.
		Reference.PACKET_HANDLER.registerMessage(MessageServerActToClient.Handler.class,MessageServerActToClient.class,++id,Side.CLIENT);
		Reference.PACKET_HANDLER.registerMessage(MessageApplyDATADouble.Handler.class,MessageApplyDATADouble.class,++id,Side.CLIENT);
		Reference.PACKET_HANDLER.registerMessage(MessageCorrectCaster.Handler.class,MessageCorrectCaster.class,++id,Side.CLIENT);
		Reference.PACKET_HANDLER.registerMessage(MessageUpdateMotion.Handler.class,MessageUpdateMotion.class,++id,Side.CLIENT);
		Reference.PACKET_HANDLER.registerMessage(MessageUpdatePosition.Handler.class,MessageUpdatePosition.class,++id,Side.CLIENT);
		// Runs after the messages are registered and is delegated to whichever proxy Forge chose
		// for this side.
		proxy.reisterRenderers();
	}
	//Register things that should be in the Init state 
	public static void initRegistries() 
	{
		// Registering an instance rather than the class means Forge delivers events to the
		// non-static SubscribeEvent methods of ModEvents.
		MinecraftForge.EVENT_BUS.register(new ModEvents());
		ModSounds.registerSounds();
		// Arguments are the registry name, entity class, name, a network id unique within this
		// mod, the mod instance, tracking range in blocks, update interval in ticks, and whether
		// velocity is sent. For the bullet, players within 128 blocks are tracked and updated
		// every 5 ticks. The other entities use 256 blocks, and the ids 180, 187, 181, 182, 175,
		// 193, 215 and 196 are all distinct.
		EntityRegistry.registerModEntity(new ResourceLocation("lmmlcm:bullet"), EntityBullet.class, "bullet", 180, Main.instance, 128, 5, true);
		EntityRegistry.registerModEntity(new ResourceLocation("lmmlcm:rocket"), EntityRocket.class, "rocket", 187, Main.instance, 256, 5, true);
		EntityRegistry.registerModEntity(new ResourceLocation("lmmlcm:alphyna_arrow"), EntityAlphArrow.class, "alphyna_Arrow", 181, Main.instance, 256, 5, true);
		EntityRegistry.registerModEntity(new ResourceLocation("lmmlcm:priest_beam_cast"), EntityPriestBeamCast.class, "priest_beam_cast", 182, Main.instance, 256, 5, true);
		EntityRegistry.registerModEntity(new ResourceLocation("lmmlcm:mage_fire_ball"), EntityFireballCast.class, "mage_fire_ball", 175, Main.instance, 256, 5, true);
		EntityRegistry.registerModEntity(new ResourceLocation("lmmlcm:shadow_ball"), EntityShadowBall.class, "shadow_ball", 193, Main.instance, 256, 5, true);
		EntityRegistry.registerModEntity(new ResourceLocation("lmmlcm:boomerang"), EntityBoomerang.class, "boomerang", 215, Main.instance, 256, 5, true);
		EntityRegistry.registerModEntity(new ResourceLocation("lmmlcm:hookshot_head"), EntityHookshotHead.class, "hookshot_head", 196, Main.instance, 256, 5, true);
		
		StructureVillagePiecesNipponTraderHouse.init();
		StructureVillagePiecesPokemonSellerHouse.init();
		StructureVillagePiecesNipponCookHouse.init();
		
		// Each recipe turns one raw item into one cooked item and gives 1 experience per smelt;
		// the ModItems fields must already hold their items by the time this runs.
		GameRegistry.addSmelting(new ItemStack(ModItems.GINSENG, 1), new ItemStack(ModItems.COOKED_GINSENG, 1), 1);
		GameRegistry.addSmelting(new ItemStack(ModItems.J_POTATO, 1), new ItemStack(ModItems.COOKED_J_POTATO, 1), 1);
		GameRegistry.addSmelting(new ItemStack(ModItems.SASA_RICE, 1), new ItemStack(ModItems.SASA_RICE_COOKED, 1), 1);
		
		// Tile entity and rendering setup are handed to the side's proxy as the last steps, with
		// rendering after tile entities.
		proxy.registerTileEntity();
		proxy.InitRendering();
	}
}
