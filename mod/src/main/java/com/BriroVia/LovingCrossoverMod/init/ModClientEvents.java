/*
 * Marks a client-only class that declares no event handlers.
 */
package com.BriroVia.LovingCrossoverMod.init;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class ModClientEvents 
{
}
