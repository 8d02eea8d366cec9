/*
 * Armour item base that, when constructed, names itself, lists itself in ModItems.ITEMS and later
 * asks the proxy for its inventory model at meta 0.
 */
package com.BriroVia.LovingCrossoverMod.objects.armour;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;

public class ArmourBase extends ItemArmor implements IHasModel
{
	public ArmourBase(String name, ItemArmor.ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn)
	{
		super(materialIn, renderIndexIn, equipmentSlotIn);
		func_77655_b(name);
		setRegistryName(name);

		// Constructing the object is enough to list it; building two with the same name lists
		// both.
		ModItems.ITEMS.add(this);
	}

	@Override
	public void registerModels()
	{
		Main.proxy.registerItemRenderer(this, 0, "inventory");
	}
}
