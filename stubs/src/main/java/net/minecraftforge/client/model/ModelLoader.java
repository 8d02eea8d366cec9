// Stand-in for Forge 1.12.2 net.minecraftforge.client.model.ModelLoader: records the model location set for each item.
package net.minecraftforge.client.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
	private static final Map<Item, ModelResourceLocation> customModels = new LinkedHashMap<Item, ModelResourceLocation>();

	public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
		// Metadata is ignored here; Forge keeps a model per item and metadata.
		customModels.put(item, model);
	}

	public static Map<Item, ModelResourceLocation> getCustomModels() {
		return Collections.unmodifiableMap(customModels);
	}
}
