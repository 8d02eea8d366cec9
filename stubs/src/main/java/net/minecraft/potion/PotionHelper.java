// Stand-in for Minecraft 1.12.2 net.minecraft.potion.PotionHelper: the brewing mixes (input, reagent, output).
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class PotionHelper {
	private static final List<Object[]> POTION_TYPE_CONVERSIONS = new ArrayList<Object[]>();

	public static void func_193357_a(PotionType input, Item reagent, PotionType output) {
		POTION_TYPE_CONVERSIONS.add(new Object[] {input, reagent, output});
	}

	/** The brewing stand's step: the output of the mix of this potion with this reagent, or the input when there is none. */
	public static PotionType func_185212_d(ItemStack reagent, PotionType input) {
		for (Object[] mix : POTION_TYPE_CONVERSIONS) if (mix[0] == input && mix[1] == reagent.func_77973_b()) return (PotionType) mix[2];
		return input;
	}
}
