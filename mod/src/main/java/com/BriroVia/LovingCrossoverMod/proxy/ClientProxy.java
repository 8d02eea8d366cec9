/*
 * Client side of the proxy. Item models go to ModelLoader under the item's registry name with the
 * given variant, and entity renderers are handed to RenderHandler.
 */
package com.BriroVia.LovingCrossoverMod.proxy;

import com.BriroVia.LovingCrossoverMod.util.handlers.RenderHandler;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;

public class ClientProxy extends CommonProxy
{
	@Override
	public void registerItemRenderer(Item item, int meta, String id)
	{
		ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(item.getRegistryName(), id));
	}

	@Override
	public void reisterRenderers()
	{
		RenderHandler.RegisterEntityRender();
	}
}
