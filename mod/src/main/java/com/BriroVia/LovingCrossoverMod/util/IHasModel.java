/*
 * Contract for objects that register their own models through a single no-argument callback.
 */
package com.BriroVia.LovingCrossoverMod.util;

public interface IHasModel {
	
	public void registerModels();

}
