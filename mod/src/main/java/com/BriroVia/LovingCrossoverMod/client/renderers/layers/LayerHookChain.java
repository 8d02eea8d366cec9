/*
 * Declares an empty class with no fields or methods.
 */
package com.BriroVia.LovingCrossoverMod.client.renderers.layers;

public class LayerHookChain
{
}
