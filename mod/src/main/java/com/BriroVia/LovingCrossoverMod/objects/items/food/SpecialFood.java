/*
 * Defines a food item that players eat normally and that maid entities can also consume, either
 * when clicked with it or automatically from their inventory. The constructor derives a heal
 * amount, feedvalue, from the hunger and saturation figures and adds the item to ModItems.ITEMS.
 * Each consumption path calls onEaten, which picks item-specific potion effects by comparing this
 * instance against ModItems constants. The maid paths first go through onAutomaticUse, which
 * raises the target's health by feedvalue, plays a sound, messages the owner and calls
 * func_190918_g(1) on the stack. Maids are recognised by the text of the entity's toString rather
 * than by type.
 */
package com.BriroVia.LovingCrossoverMod.objects.items.food;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.util.Helper;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.stats.StatList;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

/**
 * Behaviour for each food is chosen by identity comparisons with ModItems constants, so adding a
 * food means adding branches to both the tooltip and onEaten.
 */
public class SpecialFood extends ItemFood implements IHasModel
{

	/**
	 * Returned unchanged by func_77626_a, so every stack of one item shares this value.
	 */
	public int eatingspeed;
	/**
	 * Health added per maid feeding, computed once in the constructor.
	 */
	public float feedvalue;
	/**
	 * Lets the manual feed path accept a maid already at full health.
	 */
	private boolean CanAlwaysEat;
	
	/**
	 * Hunger, saturation and the wolf flag go to ItemFood; the rest of the setup names the item,
	 * sets its tab and stack cap, and records the always-edible flag.
	 */
	public SpecialFood(String name, int feedamount, float saturation, int eatingSped, boolean isWolfFood, int stackMax, boolean isAlwaysEdible)
	{
		super(feedamount, saturation, isWolfFood);
		
		this.eatingspeed = eatingSped;
		// Weights hunger by 0.5 and saturation by 8.5, e.g. feedamount 4 and saturation 0.3 give 2
		// + 2.55 = 4.55.
		this.feedvalue = 0.5f * (float) feedamount + 8.5f * saturation;
		this.CanAlwaysEat = isAlwaysEdible;
		
		
		this.func_77655_b(name);
		this.setRegistryName(name);
		this.func_77637_a(CreativeTabs.field_78039_h);
		// Only items built as always edible get func_77848_i; the same flag is also kept in
		// CanAlwaysEat for maid feeding.
		if(isAlwaysEdible)this.func_77848_i();
		this.func_77625_d(stackMax);
		
		ModItems.ITEMS.add(this);
	}
	
	/**
	 * Same per-instance value for every stack.
	 */
	public int func_77626_a(ItemStack stack)
    {
        return eatingspeed;
    }
	
	/**
	 * Fixed to EAT for every stack.
	 */
	public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.EAT;
    }

	/**
	 * Builds the tooltip from two fixed maid lines, a short description, and then either a SHIFT
	 * prompt or longer lore for the same item. Items matching no constant get only the fixed
	 * lines, plus the prompt when SHIFT is up.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		tooltip.add(TextFormatting.GREEN + "[ Also usable by Maids ]");
		tooltip.add(TextFormatting.DARK_GRAY + "Is used automatically by maids when it is in their inventory.");
		
		// Each check compares by reference, so only the exact registered instance gets its line.
		if(this == ModItems.GOLDEN_PEACH) tooltip.add(TextFormatting.GRAY + "Mystical fruit that fills your hunger instantaneously.");
		if(this == ModItems.GINSENG) tooltip.add(TextFormatting.GRAY + "Ginseng with earth's flavor.");
		if(this == ModItems.COOKED_GINSENG) tooltip.add(TextFormatting.GRAY + "Well prepared soft ginseng");
		if(this == ModItems.GRILLED_FISH) tooltip.add(TextFormatting.GRAY + "Tender fish cooked with care.");
		if(this == ModItems.GRILLED_SALMON) tooltip.add(TextFormatting.GRAY + "Nutrient filled grilled salmon.");
		if(this == ModItems.J_APPLE) tooltip.add(TextFormatting.GRAY + "Nectar-filled sour apple.");
		if(this == ModItems.J_ORANGE) tooltip.add(TextFormatting.GRAY + "Orange with sharp citrus taste.");
		if(this == ModItems.J_PEACH) tooltip.add(TextFormatting.GRAY + "Juicy and fragrant peach.");
		if(this == ModItems.J_POTATO) tooltip.add(TextFormatting.GRAY + "Fresh but uncleansed potato.");
		if(this == ModItems.COOKED_J_POTATO) tooltip.add(TextFormatting.GRAY + "Filled with a warm delight");
		if(this == ModItems.J_RADISH) tooltip.add(TextFormatting.GRAY + "Strong Healthy Radish");
		if(this == ModItems.RICEBALLS) tooltip.add(TextFormatting.GRAY + "Balls of rice wrapped in seaweed.");
		if(this == ModItems.ROASTEDMEAT) tooltip.add(TextFormatting.GRAY + "A mixture of diverse wild life nutrients.");
		if(this == ModItems.SASA_EGGROLLS) tooltip.add(TextFormatting.GRAY + "Flavorful egg dish.");
		if(this == ModItems.SASA_FISH) tooltip.add(TextFormatting.GRAY + "Fish roasted to perfection.");
		if(this == ModItems.SASA_FRUIT) tooltip.add(TextFormatting.GRAY + "Tiny, yet full of flavor.");
		if(this == ModItems.SASA_RICE_COOKED) tooltip.add(TextFormatting.GRAY + "A cooked and mixed rice dish.");
		if(this == ModItems.SASA_RICE) tooltip.add(TextFormatting.GRAY + "Rice prepared grain by grain.");
		if(this == ModItems.SASHIMI) tooltip.add(TextFormatting.GRAY + "Luxurious specially prepared dish.");
		
		// The live keyboard state is read on each tooltip rebuild, so the lore shows only while
		// either shift key is held.
		if(! Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && ! Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
			else 
			{
				if(this == ModItems.GOLDEN_PEACH)
				{
					tooltip.add(TextFormatting.GRAY + "Crafted with the power of wealth,");
					tooltip.add(TextFormatting.GRAY + "this food won't let you starve to death.");
				}
				if(this == ModItems.GINSENG) tooltip.add(TextFormatting.GRAY + "Planted like carots, it will fill your garden with a scarlet coloring.");
				if(this == ModItems.COOKED_GINSENG) tooltip.add(TextFormatting.GRAY + "Once cooked their nutrient get stacked onto its center, ready for consumption.");
				if(this == ModItems.GRILLED_FISH) tooltip.add(TextFormatting.GRAY + "Better prepared than a simple cooked fish.");
				if(this == ModItems.GRILLED_SALMON)
				{
					tooltip.add(TextFormatting.GRAY + "Salmon are the perfect source of health you seek.");
				}
				if(this == ModItems.J_APPLE) tooltip.add(TextFormatting.GRAY + "These apples can be planted back again to make your own supply");
				if(this == ModItems.J_ORANGE) tooltip.add(TextFormatting.GRAY + "A sacred fruit that has been cultivated with love.");
				if(this == ModItems.J_PEACH) tooltip.add(TextFormatting.GRAY + "Soft and sweet is the word to describe this delight.");
				if(this == ModItems.J_POTATO)
				{
					tooltip.add(TextFormatting.GRAY + "It's underground days have left it covered with dirt.");
					tooltip.add(TextFormatting.GRAY + "Unsafe to consume it raw.");
				}
				if(this == ModItems.COOKED_J_POTATO)
				{
					tooltip.add(TextFormatting.GRAY + "After cooking, it mixes up its inside");
					tooltip.add(TextFormatting.GRAY + "and holds onto the high temperature.");
				}
				if(this == ModItems.J_RADISH) tooltip.add(TextFormatting.GRAY + "It is a delicious meal strengthen your construct capacities.");
				if(this == ModItems.RICEBALLS) tooltip.add(TextFormatting.GRAY + "Also called onigiri, this is the meal for warriors.");
				if(this == ModItems.ROASTEDMEAT) tooltip.add(TextFormatting.GRAY + "A food that appease your wild hungry instincts.");
				if(this == ModItems.SASA_EGGROLLS) tooltip.add(TextFormatting.GRAY + "Serving eggs to a better purpose.");
				if(this == ModItems.SASA_FISH) 
				{
					tooltip.add(TextFormatting.GRAY + "A mysteriously great meal including a mix");
					tooltip.add(TextFormatting.GRAY + "of the sasa fruit and cooked fish.");
				}
				if(this == ModItems.SASA_FRUIT) tooltip.add(TextFormatting.GRAY + "Strange fruit that can only be found via exchanges.");
				if(this == ModItems.SASA_RICE_COOKED) tooltip.add(TextFormatting.GRAY + "A refined quick cooked rice bowl.");
				if(this == ModItems.SASHIMI) tooltip.add(TextFormatting.GRAY + "Food that only great fighters are worthy to eat.");
			
			
			}

		// Superclass lines are appended after all custom lines.
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
		
	}
	
	/**
	 * Applies the effect for whichever ModItems constant this instance is. Several constants have
	 * empty blocks and give no effect.
	 */
	public void onEaten(EntityLivingBase entityliving, boolean isGiven)
	{
		// Maid test on the toString text: the first 18 characters must contain the plain class
		// prefix, or the first 26 the avatar prefix. The second test runs only when the first
		// fails.
		boolean isMaid = (entityliving + "").substring(0, 18).contains("EntityLittleMaid['") || (entityliving + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['");
		if(this == ModItems.GOLDEN_PEACH)
		{
			// Stacks on an existing effect: if the entity already has it, the new amplifier is one
			// higher (0 becomes 1). Otherwise it starts at 0. The duration is 18000 ticks either
			// way.
			if (entityliving.func_70644_a(MobEffects.field_180152_w))
			{
				int Amplifier = entityliving.func_70660_b(MobEffects.field_180152_w).func_76458_c() + 1;
				entityliving.func_70690_d(new PotionEffect(MobEffects.field_180152_w, 18000, Amplifier, false, false));
			}
			else
			{
				entityliving.func_70690_d(new PotionEffect(MobEffects.field_180152_w, 18000, 0, false, false));
			}
			entityliving.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 100, 1, false, false));
		}
		if(this == ModItems.GINSENG)
		{
		}
		if(this == ModItems.COOKED_GINSENG)
		{
		}
		if(this == ModItems.GRILLED_FISH)
		{
			entityliving.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 400, 1, false, false));
		}
		if(this == ModItems.GRILLED_SALMON)
		{
			if(isMaid) entityliving.func_70690_d(new PotionEffect(MobEffects.field_76444_x, 400, 1, false, false)); //Absorption for maids
				else entityliving.func_70690_d(new PotionEffect(MobEffects.field_76443_y, 100, 0, false, false)); // Saturation for players
		}
		if(this == ModItems.J_APPLE)
		{
		}
		if(this == ModItems.J_ORANGE)
		{
			// Runs for every eater, maid or not; the bonus below is extra.
			entityliving.func_70691_i(4f);
			// Bonus only for maids where func_145818_k_ holds and the func_95999_t string contains
			// any listed variant as a substring. The loop keeps scanning after a match, but the
			// flag only ever turns true.
			if(isMaid) if(entityliving.func_145818_k_())
			{
				boolean EasterEggOk = false;
				String[] AmaNames = {"Ama", "AMa","AMA","aMA","aMa","ama","amA","AmA","Amy","AMy","AMY","aMY","aMy","amy","amY","AmY"};
				for(String test : AmaNames)	if(entityliving.func_95999_t().contains(test)) EasterEggOk = true;
				if(EasterEggOk) entityliving.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 1200, 2, false, false));
			}
		}
		if(this == ModItems.J_PEACH)
		{
			entityliving.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 60, 0, false, false));
		}
		if(this == ModItems.J_POTATO)
		{
			entityliving.func_70690_d(new PotionEffect(MobEffects.field_76436_u, 100, 0, false, false));
		}
		if(this == ModItems.COOKED_J_POTATO)
		{
		}
		if(this == ModItems.J_RADISH)
		{
			// Maids and other eaters get different effects for the same 300 ticks.
			if(isMaid) entityliving.func_70690_d(new PotionEffect(MobEffects.field_76424_c, 300, 0, false, false));
				else entityliving.func_70690_d(new PotionEffect(MobEffects.field_76422_e, 300, 0, false, false));
		}
		if(this == ModItems.RICEBALLS)
		{
			entityliving.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 200, 0, false, false));
		}
		if(this == ModItems.ROASTEDMEAT)
		{
			// Only maids get an effect from this item; other eaters get nothing.
			if(isMaid) entityliving.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 1000, 1, false, false));
			
		}
		if(this == ModItems.SASA_EGGROLLS)
		{
			// Non-maids get the effect only when Math.random() exceeds 0.9, roughly one eat in
			// ten.
			if(isMaid) entityliving.func_70690_d(new PotionEffect(MobEffects.field_76428_l, 400, 0, false, false));
				else if(Math.random() > 0.9) entityliving.func_70690_d(new PotionEffect(MobEffects.field_76444_x, 400, 0, false, false));
		}
		if(this == ModItems.SASA_FISH)
		{
			entityliving.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 300, 0, false, false));
		}
		if(this == ModItems.SASA_FRUIT)
		{
		}
		if(this == ModItems.SASA_RICE)
		{
		}
		
		if(this == ModItems.SASHIMI)
		{
			entityliving.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 1200, 1, false, false));
		}
	
	}
	
	//Auto FeedSystem
	public void onAutomaticUse(ItemStack item, EntityPlayer player, World worldIn, Entity target, EntityLivingBase entitytargeted, boolean isGiven)
	{
		// A null player is allowed and only skips the chat message.
		boolean isPlayerHere = !(player == null);
		
		// Caps the reported amount at the missing health, e.g. max 20, current 17 and feedvalue
		// 4.55 give 3.
		float healthrecovered = (entitytargeted.func_110138_aP() - entitytargeted.func_110143_aJ() < feedvalue) ? entitytargeted.func_110138_aP() - entitytargeted.func_110143_aJ() : feedvalue;
		
		// Truncates toward zero, so 4.55 reports 4.
		int healthrec = (int) healthrecovered;
		
		// Passes the uncapped feedvalue; the capped figure is used only in the message.
		entitytargeted.func_70606_j(entitytargeted.func_110143_aJ() + feedvalue);
		
		// Item effects are applied after the health change.
		this.onEaten(entitytargeted, isGiven);
		
		// Chooses the sound from the func_77977_a string: "pkmn" wins over "okami", and items with
		// neither play no sound here.
		if(item.func_77977_a().contains("pkmn")) worldIn.func_184148_a((EntityPlayer) null, target.field_70165_t, target.field_70163_u, target.field_70161_v, ModSounds.PKMN_HEAL, SoundCategory.NEUTRAL, 1.0F, 1.0F);
		else if(item.func_77977_a().contains("okami")) worldIn.func_184148_a((EntityPlayer) null, target.field_70165_t, target.field_70163_u, target.field_70161_v, ModSounds.OKAMI_EAT, SoundCategory.NEUTRAL, 1.0F, 1.0F);
		
		if(isPlayerHere)
		{
			// Names the target by func_95999_t when func_145818_k_ holds, otherwise by
			// func_70005_c_.
			if(target.func_145818_k_()) player.func_146105_b(new TextComponentString("Your maid " + target.func_95999_t() + " has recovered " + healthrec + " HP !"), false);
				else player.func_146105_b(new TextComponentString("Your maid " + target.func_70005_c_() + " has recovered " + healthrec + " HP !"), false);
		}
		item.func_190918_g(1);
		
	}
	
	//Manual FeedSystem - clicked with this when targeting an entity
	public boolean func_111207_a(ItemStack stack, EntityPlayer playerIn, EntityLivingBase target, EnumHand hand)
    {		
		// True when the target is below max health, or the item is always edible.
		boolean yah = target.func_110143_aJ() < target.func_110138_aP() || CanAlwaysEat;
		// Only the plain class prefix is tested, so avatar entities fail this and the method
		// returns false.
		boolean isMaid = (target + "").substring(0, 18).contains("EntityLittleMaid['");
		// When the toString names the MpServer world, feeding is skipped but true is still
		// returned.
		boolean worldOk = (target + "").contains(", l='MpServer',");
		Entity ent = (Entity) target;
				
		// checkTags runs before the compound is fetched and its STOPUSE flag read.
		Helper.checkTags(stack);
		NBTTagCompound nbt = stack.func_77978_p();
		
		// Returns false only for non-maids. Every maid branch returns true, whether it feeds,
		// refuses or skips.
		if(isMaid)
		{
		if(target instanceof EntityTameable && !worldOk && !nbt.func_74767_n("STOPUSE"))
		{
			EntityTameable pet = (EntityTameable) target;
			// Compares the clicking player with func_70902_q by reference.
			boolean isMaster = (playerIn == pet.func_70902_q());

				// Refusal order: a non-owner is refused unless cfg_AbleToFeedOthersMaid is set.
				// Otherwise, a full-health maid with CanAlwaysEat false is refused unless
				// cfg_AlwaysAbleToFeedMaid is set.
				if(!isMaster && !Main.cfg_AbleToFeedOthersMaid)
				{
					playerIn.func_146105_b(new TextComponentString("This is not your maid..."), true);
					return true;
				}
				else
					if(!yah && !Main.cfg_AlwaysAbleToFeedMaid)
					{
						playerIn.func_146105_b(new TextComponentString("Your partner cannot be further healed."), true);
						return true;
					}
					else
					{
						// Feeds through the shared routine, using the player's world and the
						// player as message receiver.
						this.onAutomaticUse(stack, playerIn, playerIn.func_130014_f_(), ent, target, false);
						return true;
					}
		}
		else return true;
		} else return false;
    }
	
	/**
	 * Applies onEaten first for any entity. The block below runs only for players, while
	 * func_190918_g(1) at the end runs for every entity.
	 */
	public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving)
    {
        onEaten(entityLiving, false);

        if (entityLiving instanceof EntityPlayer)
        {
            EntityPlayer entityplayer = (EntityPlayer)entityLiving;
            entityplayer.func_71024_bL().func_151686_a(this, stack);
            // Pitch falls in 0.9 to just under 1.0, from the world's random source.
            worldIn.func_184148_a((EntityPlayer)null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, SoundEvents.field_187739_dZ, SoundCategory.PLAYERS, 0.5F, worldIn.field_73012_v.nextFloat() * 0.1F + 0.9F);
            this.func_77849_c(stack, worldIn, entityplayer);
            entityplayer.func_71029_a(StatList.func_188057_b(this));

            // The trigger call takes an EntityPlayerMP, so only that subclass reaches it.
            if (entityplayer instanceof EntityPlayerMP)
            {
                CriteriaTriggers.field_193138_y.func_193148_a((EntityPlayerMP)entityplayer, stack);
            }
        }

        stack.func_190918_g(1);
        return stack;
    }
	
	/**
	 * Feeding from an inventory tick applies only to an EntityTameable whose toString matches a
	 * maid prefix and whose func_70902_q owner is a player.
	 */
	public void func_77663_a(ItemStack itemhere, World world, Entity entity, int intelligence, boolean freakingflag)
	{
		EntityLivingBase entityHere = (EntityLivingBase) entity;
		if(((entity + "").substring(0, 18).contains("EntityLittleMaid['") || (entity + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")) && entity instanceof EntityTameable)
		{
			EntityTameable pet = (EntityTameable) entity;
			EntityLivingBase owner = pet.func_70902_q();
				if(owner instanceof EntityPlayer)
				{
					EntityPlayer playa = (EntityPlayer) owner;
					// Feeds when the missing health exceeds feedvalue, or when health is under 2;
					// e.g. max 20 and feedvalue 4.55 feed below 15.45.
					if(entityHere.func_110143_aJ() < entityHere.func_110138_aP() - feedvalue || entityHere.func_110143_aJ() < 2f) //Adapted Autofeed system, used as giving away stuff to maids.
					{
						this.onAutomaticUse(itemhere, playa, world, entity, entityHere, false);
					}
				}
		}
	}
	
	//Clears the STOPUSE flag when the item stops being used.
	public void func_77615_a(ItemStack stack, World ZAWorld, EntityLivingBase player, int parsec)
	{
		// Writing false lets func_111207_a accept clicks again, since it refuses while STOPUSE is
		// set.
		Helper.checkTags(stack);
		NBTTagCompound nbt = stack.func_77978_p();
		
		nbt.func_74757_a("STOPUSE", false);
	}

	@Override
	public void registerModels()
	{
		// Registers metadata 0 under the inventory variant through Main.proxy.
		Main.proxy.registerItemRenderer(this, 0, "inventory");
	}

}
