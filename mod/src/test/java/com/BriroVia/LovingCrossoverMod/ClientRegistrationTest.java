package com.BriroVia.LovingCrossoverMod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import com.BriroVia.LovingCrossoverMod.init.ModItems;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;

/** On the client the loaded mod has given each item its model and each entity a renderer. */
class ClientRegistrationTest {
	@Test
	void itemModelsAndEntityRenderersAreRegistered() {
		Host.load();
		// IHasModel items register their own model, the block zechyra that of its ItemBlock
		for (Item item : ModItems.ITEMS) {
			// Each item must map to its own registry name with the inventory variant. The name is
			// the failure message.
			assertEquals(new ModelResourceLocation(item.getRegistryName(), "inventory"), ModelLoader.getCustomModels().get(item), item.getRegistryName().toString());
		}

		RenderManager manager = new RenderManager();
		for (Object[] entity : EntityRegistry.getEntities().values()) {
			// entity[0] is the key into the renderer factories, and entity[1] only labels the
			// failure.
			IRenderFactory<?> factory = RenderingRegistry.getEntityRenderFactories().get(entity[0]);
			assertNotNull(factory, entity[1] + " has a renderer factory");
			assertNotNull(factory.createRenderFor(manager));
		}
		// The total is fixed too, so adding an entity means changing this number.
		assertEquals(10, RenderingRegistry.getEntityRenderFactories().size());
	}
}
