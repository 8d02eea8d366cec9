// Stand-in for Minecraft 1.12.2 net.minecraft.entity.passive.EntityVillager: a villager and the vanilla trade kinds.
package net.minecraft.entity.passive;

import java.util.Random;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.IMerchant;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

public class EntityVillager extends EntityCreature implements IMerchant {
	public EntityVillager(World worldIn) {
		super(worldIn);
	}

	public interface ITradeList {
		void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random);
	}

	// a Tuple<Integer, Integer> in vanilla
	public static class PriceInfo {
		private final int first;
		private final int second;

		public PriceInfo(int first, int second) {
			this.first = first;
			this.second = second;
		}

		public int func_179412_a(Random rand) {
			return this.first >= this.second ? this.first : this.first + rand.nextInt(this.second - this.first + 1);
		}
	}

	// sells one item for a price of emeralds
	public static class ListItemForEmeralds implements ITradeList {
		private final ItemStack itemToBuy;
		private final PriceInfo priceInfo;

		public ListItemForEmeralds(Item item, PriceInfo priceInfo) {
			this.itemToBuy = new ItemStack(item);
			this.priceInfo = priceInfo;
		}

		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			// A negative price gives a negative emerald count here; Minecraft instead sells that
			// many items for one emerald. A null price info throws here, where Minecraft uses a
			// price of 1.
			int i = this.priceInfo.func_179412_a(random);
			recipeList.add(new MerchantRecipe(new ItemStack(Items.field_151166_bC, i, 0), new ItemStack(this.itemToBuy.func_77973_b(), 1, this.itemToBuy.func_77960_j())));
		}
	}

	// buys a price of items for one emerald
	public static class EmeraldForItems implements ITradeList {
		private final Item buyingItem;
		private final PriceInfo price;

		public EmeraldForItems(Item item, PriceInfo price) {
			this.buyingItem = item;
			this.price = price;
		}

		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			// A null price throws here; Minecraft uses a price of 1.
			int i = this.price.func_179412_a(random);
			recipeList.add(new MerchantRecipe(new ItemStack(this.buyingItem, i, 0), new ItemStack(Items.field_151166_bC)));
		}
	}

	// turns a price of one item and an emerald into a price of another item
	public static class ItemAndEmeraldToItem implements ITradeList {
		public ItemStack field_179411_a;
		public PriceInfo field_179409_b;
		public ItemStack field_179410_c;
		public PriceInfo field_179408_d;

		public ItemAndEmeraldToItem(Item buying, PriceInfo buyingPrice, Item selling, PriceInfo sellingPrice) {
			this.field_179411_a = new ItemStack(buying);
			this.field_179409_b = buyingPrice;
			this.field_179410_c = new ItemStack(selling);
			this.field_179408_d = sellingPrice;
		}

		public void func_190888_a(IMerchant merchant, MerchantRecipeList recipeList, Random random) {
			int i = this.field_179409_b.func_179412_a(random);
			int j = this.field_179408_d.func_179412_a(random);
			recipeList.add(new MerchantRecipe(new ItemStack(this.field_179411_a.func_77973_b(), i, this.field_179411_a.func_77960_j()), new ItemStack(Items.field_151166_bC), new ItemStack(this.field_179410_c.func_77973_b(), j, this.field_179410_c.func_77960_j())));
		}
	}
}
