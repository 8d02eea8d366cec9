/*
 * Builds the shaped ore recipe's normal output, then gives it a copy of the NBT tag from any
 * tagged maid safety net in the grid, so the net's data carries over into the crafted item.
 */
package com.BriroVia.LovingCrossoverMod.objects;

import com.BriroVia.LovingCrossoverMod.objects.items.MaidSafetyNet;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class SafetyNetRecipe extends ShapedOreRecipe
{
    public SafetyNetRecipe(ResourceLocation group, ItemStack result,Object[] recipe)
    {
        super(group,result,recipe);
    }

    @Override
    public ItemStack func_77572_b(InventoryCrafting inv)
    {
        ItemStack result = super.func_77572_b(inv);
        for (int idx = 0; idx < inv.func_70302_i_(); ++idx)
        {
            ItemStack curIs = inv.func_70301_a(idx);
            if (!curIs.func_77981_g() && curIs.func_77973_b() instanceof MaidSafetyNet && curIs.func_77942_o())
            {
                NBTTagCompound tag = curIs.func_77978_p();
                
                // The tag is copied so the result and the consumed ingredient do not share one
                // compound. If the grid holds several tagged nets, the last slot scanned sets the
                // tag.
                tag = tag.func_74737_b();
               
                result.func_77982_d(tag);
            } 
        }
        return result;
    }
}
