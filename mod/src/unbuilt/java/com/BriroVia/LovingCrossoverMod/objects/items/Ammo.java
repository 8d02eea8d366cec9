/*
 * A simple item with no behavior of its own. The named constructor sets its names and creative tab
 * and adds it to ModItems.ITEMS.
 */
package com.BriroVia.LovingCrossoverMod.objects.items;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

public class Ammo extends Item implements IHasModel
{	
	public Ammo(String name)
	{
		func_77655_b(name);
		setRegistryName(name);
		func_77637_a(CreativeTabs.field_78040_i);
		ModItems.ITEMS.add(this);
	}
	
	/**
	 * This constructor only sets field_77777_bU to 64. It sets no names and does not add the item
	 * to ModItems.ITEMS.
	 */
	public Ammo()
	{
		this.field_77777_bU = 64;
	}
	
	@Override
	public void registerModels()
	{
		Main.proxy.registerItemRenderer(this, 0, "inventory");
	}
}
