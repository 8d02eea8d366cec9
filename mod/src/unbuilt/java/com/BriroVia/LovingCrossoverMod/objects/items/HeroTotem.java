/*
 * Defines an item of EPIC rarity whose tooltip presents it as maid-only and as keeping a maid's HP
 * from dropping under 1. The shown class itself only sets field_77777_bU to 1 and supplies the
 * tooltip and the rarity.
 */
package com.BriroVia.LovingCrossoverMod.objects.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

public class HeroTotem extends ItemBase {
    public HeroTotem(String name) {
        super(name);
        this.field_77777_bU = 1;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        tooltip.add(TextFormatting.RED + "[ Usable by Maid Only ]");
        tooltip.add(TextFormatting.DARK_GRAY + "Is used automatically by maids when it is in their inventory.");
        tooltip.add(TextFormatting.YELLOW + "This item will prevent your maid to lose HP under 1.");

        // Holding either shift key adds two flavour lines, and releasing both shows a single hint
        // line instead, so the tooltip never carries both.
        if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
            tooltip.add(TextFormatting.DARK_GRAY + "This item most likely cries out OverPowered.");
            tooltip.add(TextFormatting.DARK_GRAY + "But it is in fact a tool to make your maid a scenario hero.");
        } else {
            tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
        }

        // Called last, so any lines ItemBase adds follow the item's own.
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return EnumRarity.EPIC;
    }
}
