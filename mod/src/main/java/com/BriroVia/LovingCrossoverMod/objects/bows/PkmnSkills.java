/*
 * A bow-based item serves two ability sets, told apart by comparing this to ModItems.MIUABILITIES
 * or ModItems.MUMMAJIABILITIES. func_77659_a refuses use unless the holder passes a maid or
 * MAIDTACTICS check, and otherwise starts using the hand. On release, only the MUMMAJIABILITIES
 * set does anything, handing off to PokemonSkills.ShadowBall. For that set, each func_77663_a call
 * also caps upward motion, and the tooltip lists each set's moves, with SHIFT adding details.
 */
package com.BriroVia.LovingCrossoverMod.objects.bows;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModEnchantments;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.objects.PokemonSkills;
import com.BriroVia.LovingCrossoverMod.util.Helper;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

public class PkmnSkills extends ItemBow implements IHasModel  
{

    /**
     * Sets the stack size to 1, passes 1 to func_77656_e and adds this instance to ModItems.ITEMS.
     */
    public PkmnSkills(String name) 
    {
        this.field_77777_bU = 1;

        this.func_77656_e(1);

    	func_77655_b(name);
    	setRegistryName(name);

    	func_77637_a(CreativeTabs.field_78037_j); 
    	ModItems.ITEMS.add(this);
    }
    
    @Override
    @SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
    	
    	tooltip.add("UNBREAKABLE");
		// The flavour and move lines are chosen by identity against the ModItems instances, so any
		// other instance shows only the shared lines.
		if(this == ModItems.MIUABILITIES)
			tooltip.add(TextFormatting.YELLOW + "The abilities of a well trained Ampharos.");
		if(this == ModItems.MUMMAJIABILITIES)
			tooltip.add(TextFormatting.LIGHT_PURPLE + "The abilities of a well trained Mismagius.");
    	// Unlike the staff, this hint does not depend on Unbreaking; it shows whenever MAIDTACTICS
    	// is missing.
    	if(EnchantmentHelper.func_77506_a(ModEnchantments.MAIDTACTICS, stack) <= 0)
    	{
    		tooltip.add(TextFormatting.RED + "[ Usable by Maid Only ]");
			tooltip.add( TextFormatting.DARK_GRAY + "Apply ("+ModEnchantments.MAIDTACTICS.func_77316_c(1)+") enchantment if you wish to use it.");
    	}

        // The SHIFT state is read once, so the move details and the closing line agree within one
        // tooltip.
        boolean shift = (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT))?true:false;
		if(this == ModItems.MIUABILITIES)
		{
			tooltip.add(TextFormatting.GRAY    +"ATK 1 : Thunder wave");
			if(shift)
				tooltip.add(TextFormatting.DARK_GRAY  +"-Paralyse every target in front of the user.");
			
			tooltip.add(TextFormatting.GRAY    +"ATK 2 : Signal beam");
			if(shift)
				tooltip.add(TextFormatting.DARK_GRAY  +"-Lazer that has chance to confuse the target.");
	    	
			tooltip.add(TextFormatting.GRAY    +"ATK 3 : Cotton guard");
			if(shift)
				tooltip.add(TextFormatting.DARK_GRAY  +"-Large DEF boost (up to 3 times !)");
			
			tooltip.add(TextFormatting.GRAY    +"ATK 4 : Volt switch");
			if(shift)
				tooltip.add(TextFormatting.DARK_GRAY  +"-Hit(melee) and teleport back to owner.");
			
			tooltip.add(TextFormatting.GRAY    +"ABILITY : Static");
			if(shift)
				tooltip.add(TextFormatting.DARK_GRAY  +"-After receiving a melee hit, has a chance to paralyse the attacker.");
		}
		if(this == ModItems.MUMMAJIABILITIES)
		{
			tooltip.add(TextFormatting.GRAY    +"ATK 1 : Shadow Ball");
			if(shift)
				tooltip.add(TextFormatting.DARK_GRAY  +"-Explosive orb that pursue mobs, can reduce the target's SP def");
			
			tooltip.add(TextFormatting.GRAY    +"ATK 2 : Dark Pulse");
			if(shift)
				tooltip.add(TextFormatting.DARK_GRAY  +"-Damage all nearby targets equally. Can cause weakness to target.");
			
			tooltip.add(TextFormatting.GRAY    +"ATK 3 : Power Gems");
			if(shift)
				tooltip.add(TextFormatting.DARK_GRAY  +"-Propulse multiples sharp shards that pierce targets.");
			
			
			tooltip.add(TextFormatting.GRAY    +"ATK 4 : Psyko");
			if(shift)
				tooltip.add(TextFormatting.DARK_GRAY  +"-Damage a target from any range, can reduce the target's SP def");

			tooltip.add(TextFormatting.GRAY    +"ABILITY : Levitation");
			if(shift)
				tooltip.add(TextFormatting.DARK_GRAY  +"-User is immune to fall damage.");

		}

        if (shift)
        {
			tooltip.add(TextFormatting.GRAY +"This is just a TEST WEAPON (WIP)");
        }else
        {
			tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}

    protected boolean func_185058_h_(ItemStack stack)//every stack counts as ammunition
    {
		return true;
    }
    
    public void func_77663_a(ItemStack itemhere, World world, Entity entity, int intelligence, boolean freakingflag)
    {

       	if(this == ModItems.MIUABILITIES)
       	{
       		
       	}
       	// For the Mismagius set, vertical speed above 0.5 is clamped to 0.5 and field_70143_R is
       	// reset to 0. This happens only while moving up faster than that, not on every call.
       	if(this == ModItems.MUMMAJIABILITIES)
       	{
           	if(entity.field_70181_x > 0.5D )
           	{
           		entity.field_70181_x = 0.5D ;
           		entity.field_70143_R = 0;
           	}
       	}
    }
    
    public void onUsingTick(ItemStack stack, EntityLivingBase player, int count)
	{
		if(this == ModItems.MIUABILITIES)
    	{
    		
    	}

	}
    
    @Override
    public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft)
    {

		// timeLeft is passed through unchanged, so ShadowBall computes any hold time itself.
		if(this == ModItems.MUMMAJIABILITIES)
    	{
			PokemonSkills.ShadowBall(stack, worldIn, entityLiving, timeLeft);
    	}
	}

    @Override
    public int func_77626_a(ItemStack stack)
    {
        // The value that the release's timeLeft counts down from.
        return 72000;
    }

    public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.BOW;
    }

    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
    	
    	 
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        EntityLivingBase living = (EntityLivingBase)playerIn;
        
        // The message is fetched on every click but used only on the fail path. The fail test
        // below reduces to three conditions: field_75098_d is not set, the name lacks
        // LMM_EntityLittleMaidAvatar, and the stack has no MAIDTACTICS.
        String Warning = Helper.GetFunnyMessage(playerIn);
        //Is it maider // warning check & maid user
        if(!playerIn.field_71075_bZ.field_75098_d && 
        	!living.func_70005_c_().contains("LMM_EntityLittleMaidAvatar") && //incase you are called like entityplayer
        (living.func_70005_c_().contains("LMM_EntityLittleMaidAvatar") ||
        EnchantmentHelper.func_77506_a(ModEnchantments.MAIDTACTICS,itemstack) <= 0))
        {
        	// The message is sent only when the string form is not an avatar, the stack lacks
        	// MAIDTACTICS, and the config forbids player use or allows maids only. The use fails
        	// either way.
        	if(!(living+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['")
        	&& EnchantmentHelper.func_77506_a(ModEnchantments.MAIDTACTICS,itemstack) <= 0 &&
        	(!Main.cfg_AllowPlayerToUseMaidStuff || Main.cfg_ONLYMAIDS) )
        	{
        		playerIn.func_146105_b(new TextComponentString(Warning), true);
        	}
            return new ActionResult<>(EnumActionResult.FAIL, itemstack);
        }
    	
    	
        
        // On the pass path, func_184598_c is called for the hand and SUCCESS is returned with the
        // same stack.
        playerIn.func_184598_c(handIn);
        return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
    }

    public void func_77622_d(ItemStack stack, World worldIn, EntityPlayer playerIn)
    {
    }

    public int func_77619_b()
    {
        return 1;
    }

    @Override
    public void registerModels()
    {
        // Registers the model for metadata 0 with the "inventory" variant through the proxy.
        Main.proxy.registerItemRenderer(this, 0, "inventory");
    }

}
