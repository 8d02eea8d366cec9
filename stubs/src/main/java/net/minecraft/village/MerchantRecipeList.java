// Stand-in for Minecraft 1.12.2 net.minecraft.village.MerchantRecipeList: a villager's list of trades.
package net.minecraft.village;

import java.util.ArrayList;

public class MerchantRecipeList extends ArrayList<MerchantRecipe> {
}
