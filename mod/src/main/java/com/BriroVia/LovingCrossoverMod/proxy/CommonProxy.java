/*
 * Declares item renderer, renderer, tile entity and rendering hooks with empty bodies, so calls at
 * this level do nothing.
 */
package com.BriroVia.LovingCrossoverMod.proxy;

import net.minecraft.item.Item;

public class CommonProxy {

	public void registerItemRenderer(Item item, int meta, String id) {
	}

	public void reisterRenderers() {
	}

	public void registerTileEntity(){}

	public void InitRendering() {}

}
