/*
 * Lets a maid heal herself, and lets a player feed her. While a maid carries it, func_77663_a uses
 * one item whenever her health falls low enough. A player can also use it by interacting with a
 * maid. Both paths end in onAutomaticUse, which adds Healing to her health, plays a sound picked
 * from the item's name, tells the player the amount and removes one item. A STOPUSE NBT flag
 * blocks the interaction path. Using it in the air outside a maid avatar only shows DepriveWarn's
 * warning.
 */
package com.BriroVia.LovingCrossoverMod.objects.items;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.util.Helper;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

public class MaidHealItem extends MaidOnlyItem implements IHasModel
{
	/**
	 * HP added per use. It is also the margin of missing health at which a carrying maid eats the
	 * item.
	 */
	public int Healing;
	
	/**
	 * Each instance adds itself to ModItems.ITEMS as it is built.
	 */
	public MaidHealItem(String name, int heal) {
		Healing = heal;
		func_77655_b(name);
		setRegistryName(name);
		func_77637_a(CreativeTabs.field_78039_h);
		ModItems.ITEMS.add(this);
	}
	
	/**
	 * The extra lines appear only while a shift key is held. The berry and bone text is picked by
	 * whether func_77977_a contains 'pkmn' or 'okami_holybone'.
	 */
	@Override
	public @SideOnly(Side.CLIENT) void func_77624_a(final ItemStack stack, @Nullable final World worldIn, final List<String> tooltip, final ITooltipFlag flagIn) 
    {
		tooltip.add(TextFormatting.RED + "[ Usable by Maid Only ]");
		tooltip.add(TextFormatting.DARK_GRAY + "Is used automatically by maids when it is in their inventory.");
    	if (!Keyboard.isKeyDown (Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown (Keyboard.KEY_RSHIFT)) {
    		tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
    	}
    	else {
    		tooltip.add(TextFormatting.GREEN + "This heals " + Healing + " HP.");
    		if((stack.func_77977_a()+"").contains("pkmn")) {
    			tooltip.add(TextFormatting.GRAY + "This berry is not commestible for players...");
    			tooltip.add(TextFormatting.GRAY + "But can be consumed by Pokemon and Maids just fine.");
    		}
    		if((stack.func_77977_a()+"").contains("okami_holybone")) {
    			tooltip.add(TextFormatting.GRAY + "A " + TextFormatting.RED + "Special Someone" + TextFormatting.GRAY + "'s favorite snack.");
    			tooltip.add(TextFormatting.GRAY + "You cannot eat it yourself." + TextFormatting.DARK_GRAY + " Unless you're a furry ?");
    		}
    	}
    	super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
	
	public void func_77663_a(ItemStack itemhere, World world, Entity entity, int intelligence, boolean freakingflag) {
		EntityLivingBase entityHere = (EntityLivingBase) entity;
		if(((entity+"").substring(0, 18).contains("EntityLittleMaid['") || (entity+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['")) && entity instanceof EntityTameable)
	    {
	    	EntityTameable pet = (EntityTameable)entity;
	    	EntityLivingBase owner = pet.func_70902_q();
	    	// Automatic use needs an owner who is a player, and that player gets the chat report.
	    	if(owner instanceof EntityPlayer)
	    	{
	    		EntityPlayer playa = (EntityPlayer)owner;
	    		// Eats when missing health exceeds Healing, or when health is under 2. Example:
	    		// max 20, Healing 6 gives a threshold of 14, so at 13 she eats and at 15 she
	    		// waits. With max 3, the first test can never pass (threshold -3), but at 1.5 HP
	    		// the second one does.
	    		if(entityHere.func_110143_aJ() < entityHere.func_110138_aP() - this.Healing || entityHere.func_110143_aJ() < 2F)
	    		{
	    			onAutomaticUse(itemhere, playa, world, entity, (EntityLivingBase) entity);
	    		}
	    	}
	    }
    }
	
	/**
	 * player may be null, and then no chat line is sent. Both the carried path and the interaction
	 * path call this.
	 */
	public void onAutomaticUse(ItemStack item, @Nullable EntityPlayer player, World worldIn, Entity target, EntityLivingBase entitytargeted) {
		boolean isPlayerHere = (player != null);
		// The reported amount is missing health capped at Healing, truncated to int, while the
		// call below passes the uncapped sum. Example: max 20, health 17.5, Healing 6 gives
		// missing 2.5 < 6. So healthrecovered is 2.5, healthrec is 2, and 23.5 is passed on.
		float healthrecovered = ((entitytargeted.func_110138_aP() - entitytargeted.func_110143_aJ()) < this.Healing) ? entitytargeted.func_110138_aP() - entitytargeted.func_110143_aJ() : this.Healing;
		int healthrec = (int) healthrecovered;
		//Healing...
		entitytargeted.func_70606_j(entitytargeted.func_110143_aJ() + this.Healing);
		//Sounds...
		if(item.func_77977_a().contains("pkmn_")) worldIn.func_184148_a(null, target.field_70165_t, target.field_70163_u, target.field_70161_v, ModSounds.PKMN_HEAL, SoundCategory.NEUTRAL, 1, 1);
		else if(item.func_77977_a().contains("okami_")) worldIn.func_184148_a(null, target.field_70165_t, target.field_70163_u, target.field_70161_v, ModSounds.OKAMI_EAT, SoundCategory.NEUTRAL, 1, 1);
		//Chat...
		if(isPlayerHere) {
			if(target.func_145818_k_()) player.func_146105_b(new TextComponentString("Your maid "+target.func_95999_t()+" has recovered "+healthrec+" HP !"), false);
			else player.func_146105_b(new TextComponentString("Your maid "+target.func_70005_c_()+" has recovered "+healthrec+" HP !"), false);
		}
		//Yeah let's take it out of the stack
		item.func_190918_g(1);
	}
	
	/**
	 * Returns true for any target whose text starts with the 18-character maid prefix, fed or not.
	 * Avatars fail that test, since their name continues past 'EntityLittleMaid' without the
	 * bracket, and any other target returns false.
	 */
	@Override
	public boolean func_111207_a(ItemStack stack, EntityPlayer playerIn, EntityLivingBase target, EnumHand hand)
    {
		boolean yah = target.func_110143_aJ() < target.func_110138_aP();
		boolean isMaid = (target+"").substring(0, 18).contains("EntityLittleMaid['");
		Entity ent = ((Entity)(Object) target);
		// Feeding is skipped when the target's text names the 'MpServer' world, yet the method
		// still reports true.
		boolean worldOk = (target+"").contains(", l='MpServer',");
		Helper.checkTags(stack);
		NBTTagCompound nbt = stack.func_77978_p();
		if(isMaid) {
			if(target instanceof EntityTameable && !worldOk && !nbt.func_74767_n("STOPUSE")) {
				EntityTameable pet = (EntityTameable) (Object) target;
				boolean isMaster = playerIn == pet.func_70902_q();
				// Ownership is checked before health, so a non-owner gets the ownership message
				// even when the maid is hurt. Each check can be switched off by its config value.
				if(!isMaster && !Main.cfg_AbleToFeedOthersMaid) {
					playerIn.func_146105_b(new TextComponentString("This is not your maid..."), true);
					return true;
				}
				if(!yah && !Main.cfg_AlwaysAbleToFeedMaid) {
					playerIn.func_146105_b(new TextComponentString("Your partner cannot be further healed."), true);
					return true;
				}
				// The interacting player, not necessarily the owner, gets the message and loses
				// one item.
				onAutomaticUse(stack, playerIn, playerIn.func_130014_f_(), ent, target);
			}
			return true;
		}
		//Not a maid: leave the interaction unhandled
        return false;
    }
	
	/**
	 * Succeeds only when the user's text contains the avatar prefix. Any other player gets
	 * DepriveWarn's text and FAIL, and the stack is returned unchanged either way.
	 */
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		ItemStack itemstack = playerIn.func_184586_b(handIn);
		EntityLivingBase living = playerIn;
		String Warning = DepriveWarn(playerIn);
		//Always try to not make this work elsewhere than on little Maid
		if((living+"").contains("EntityLittleMaidAvatarMP['")) return new ActionResult(EnumActionResult.SUCCESS, itemstack);
		else {
			playerIn.func_146105_b(new TextComponentString(Warning), true);
			return new ActionResult(EnumActionResult.FAIL, itemstack);
		}
	}
	
	/**
	 * Within this class only this callback writes STOPUSE, always to false, which reopens the
	 * interaction path.
	 */
	@Override
	public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft)
	{
		Helper.checkTags(stack);
		NBTTagCompound nbt = stack.func_77978_p();
		nbt.func_74757_a("STOPUSE", false);
	}

	/**
	 * Registers the renderer for metadata 0 with the 'inventory' variant.
	 */
	@Override
	public void registerModels() {
		Main.proxy.registerItemRenderer(this, 0, "inventory");
	}
}
