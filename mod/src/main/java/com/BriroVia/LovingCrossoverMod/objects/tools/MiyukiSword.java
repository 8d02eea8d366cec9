/*
 * A sword item that treats its damage value as a charge. Each swing plays a sound and adds 30
 * damage unless damage is already at its maximum, and each inventory tick takes one point back
 * off. When the maid-only option is on, a player's server entity holding it in the main hand gets
 * a short, hidden potion effect every tick. The tooltip changes with config, the Shift key and the
 * enchantments on the stack.
 */
package com.BriroVia.LovingCrossoverMod.objects.tools;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModEnchantments;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

public class MiyukiSword extends ToolSword
{
	
	
	public MiyukiSword(String name, Item.ToolMaterial material) 
	{
		//Make use of the ToolSword super class
		super(name, material);
	}	
	
	@Override
	@SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		// The first line depends on the maid-only option: one warns that only maids can use it,
		// the other says maids can use it too.
		if(Main.cfg_ONLYMAIDS)
		tooltip.add(TextFormatting.RED + "[ Usable by Maid Only ]");
		else
		tooltip.add(TextFormatting.GREEN + "[ Also usable by Maids ]");
		
		
		tooltip.add("UNBREAKABLE");
		tooltip.add(TextFormatting.GRAY + "A legendary weapon from a certain person.");
		tooltip.add(TextFormatting.DARK_GRAY + "Maid can swipe with this sword.");
		
		//Shift menu
		if(!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT))
		tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
		//Enchantment info
		else
		{
			// Enchantment names are shown through their translated name at level 1.
			tooltip.add(TextFormatting.YELLOW + "(" + Enchantments.field_185311_w.func_77316_c(1) + ") grants this weapon new perks :");
			tooltip.add(TextFormatting.YELLOW + "   -Pierces targets that aren't burning.");
			tooltip.add(TextFormatting.YELLOW + "   -Explodes on burning targets and blocks.");
			
				// The rage meter lines appear only when the MAIDTACTICS level is 0 or below;
				// otherwise only the double-shot line is added.
				if(EnchantmentHelper.func_77506_a(ModEnchantments.MAIDTACTICS, stack) <=0)
				{
					tooltip.add(TextFormatting.AQUA + "(" + Enchantments.field_185307_s.func_77316_c(1) + ") Grants this weapon the rage meter " + TextFormatting.RED + "[MAID ONLY]");
					tooltip.add(TextFormatting.AQUA + "When rage is full :");
					tooltip.add(TextFormatting.AQUA + "   -Grant user super speed");
					tooltip.add(TextFormatting.AQUA + "   -Attacks in rapid succession");
					tooltip.add(TextFormatting.AQUA + "For 4 seconds");
					
					if(EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) <=0)
					tooltip.add(TextFormatting.BLUE + "(" + Enchantments.field_185296_A.func_77316_c(1) + ") Grants this weapon ");

					
				}	
				else
				{
					tooltip.add(TextFormatting.BLUE + "(" + Enchantments.field_185296_A.func_77316_c(1) + ") Grants this weapon double shots");
				}	
				
				
				// This check is separate from the MAIDTACTICS branch above, so this line can show
				// in either case.
				if(EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) >0)
				tooltip.add(TextFormatting.BLUE + "(" + Enchantments.field_185296_A.func_77316_c(1) + ") Fills this weapon's rage meter while not using it.");
		}
		// The parent's tooltip lines come after this item's own lines.
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	
	@Override
	public boolean isRepairable()
	{
		return false;
	}
	
	
	
	public void func_77663_a(ItemStack itemstack, World world, Entity entity, int i, boolean flag) 
	{
		// Damage drops by one per tick while the stack is in an inventory. For example, one swing
		// from 0 damage leaves 30, and that is back to 0 after 30 ticks.
		if (itemstack.func_77952_i() > 0)
		itemstack.func_77964_b(itemstack.func_77952_i() - 1);
		
		
		// The player is detected by the prefix of its string form, and the instanceof check makes
		// the cast below valid.
		if((entity+"").substring(0, 16).contains("EntityPlayerMP['") && Main.cfg_ONLYMAIDS && entity instanceof EntityPlayer)
		{
			EntityPlayer entityplayer = (EntityPlayer) entity;
			if(itemstack == entityplayer.func_184614_ca())
			{
				// The effect lasts 10 ticks at amplifier 0 with no particles, and it is renewed
				// every tick, so it holds for as long as the sword is in the main hand.
				entityplayer.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 10, 0, false, false));
			}	
		}	
	}
	
	@Override
	public boolean onEntitySwing(EntityLivingBase entityLiving, ItemStack stack)
	{
		// With a maximum of 100, a swing at 80 damage plays the sound and sets 110, then the clamp
		// below lowers it to 100. At exactly 100, further swings play no sound.
		if(stack.func_77952_i() != stack.func_77958_k())
		{
			entityLiving.field_70170_p.func_184148_a((EntityPlayer)null, entityLiving.field_70165_t, entityLiving.field_70163_u, entityLiving.field_70161_v, ModSounds.FIERCEDEITYBEAM, SoundCategory.NEUTRAL, 1.0F, 1.0F);
			stack.func_77964_b(stack.func_77952_i() + 30);
		}	
		if(stack.func_77952_i() > stack.func_77958_k())
		stack.func_77964_b(stack.func_77958_k());
		
		// Returning false does not cancel the swing.
		return false;
	}	
	
	@Override 
	public boolean func_77645_m()
	{
		return false;
	}
	
	@Override
	public void registerModels()
	{
		Main.proxy.registerItemRenderer(this, 0, "inventory");
	}
	
}
