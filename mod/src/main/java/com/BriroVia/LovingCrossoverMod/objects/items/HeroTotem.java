/*
 * Rescues a maid that falls out of the world. Each func_77663_a call checks whether the holder is
 * an owned maid. If she is below -50, or a rescue is still pending, it zeroes field_70143_R and
 * three more fields and moves her to the owner's position. The 'lmmlcmdont' flag in the stack's
 * NBT keeps a rescue going across calls. While it is set, the move repeats, but the sound, chat
 * line and particles fire only on the first call. Nothing in this class consumes the item.
 */
package com.BriroVia.LovingCrossoverMod.objects.items;

import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

public class HeroTotem extends ItemBase
{
	public HeroTotem(String name) {
		super(name);
		this.field_77777_bU = 1;
	}
	
	/**
	 * Adds three fixed lines, then either a shift hint or two more lines while either shift key is
	 * down. The keys are read straight from the LWJGL keyboard, which is why the method is
	 * client-only.
	 */
	@SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    {
		tooltip.add(TextFormatting.RED + "[ Usable by Maid Only ]");
		tooltip.add(TextFormatting.DARK_GRAY + "Is used automatically by maids when it is in their inventory.");
		tooltip.add(TextFormatting.YELLOW + "This item will prevent your maid to lose HP under 1.");
		if (!Keyboard.isKeyDown (Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown (Keyboard.KEY_RSHIFT)) {
    		tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
    	}
    	else {
    		tooltip.add(TextFormatting.DARK_GRAY + "This item most likely cries out OverPowered.");
    		tooltip.add(TextFormatting.DARK_GRAY + "But it is in fact a tool to make your maid a scenario hero.");
    	}
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
	
	public void func_77663_a(ItemStack itemhere, World world, Entity entity, int intelligence, boolean freakingflag) {
		EntityLivingBase entityHere = (EntityLivingBase) entity;
    	Helper.checkTags(itemhere);
		NBTTagCompound nbt = itemhere.func_77978_p();
		// Safety is true while an earlier call left a rescue unfinished. The holder test below
		// matches the start of its toString text, since the prefixes are exactly 18 and 26
		// characters long. The holder must also be an EntityTameable.
		boolean Safety = nbt.func_74767_n("lmmlcmdont");
		//Kinda Advanced Health Handler
		if(((entity+"").substring(0, 18).contains("EntityLittleMaid['") || (entity+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['")) && (Object) entity instanceof EntityTameable) {
	    	EntityTameable pet = (EntityTameable) ((Object) entity);
	    	EntityLivingBase owner = pet.func_70902_q();
	    	// A maid without an owner is never moved, because the owner's position is the
	    	// destination.
	    	if(owner != null) {
	    		boolean OK = false;
	    		if(entityHere.field_70163_u < -50 || Safety) {
	    			entityHere.field_70143_R = 0F;
	    			entityHere.field_70159_w = 0D;
	    			entityHere.field_70181_x = 0D;
	    			entityHere.field_70179_y = 0D;
		    		OK = true;
	    		}
	    		if(OK) {
	    			// Feedback belongs to the first call of a rescue; once the flag is stored,
	    			// later calls skip it.
	    			if(!Safety) {
	    				world.func_184148_a(null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, ModSounds.KH_SAVED, SoundCategory.NEUTRAL, 1, 1);
	    				if(owner instanceof EntityPlayer) {
	    					EntityPlayer playa = (EntityPlayer) owner;
	    					if(entity.func_145818_k_()) playa.func_146105_b(new TextComponentString(entity.func_95999_t()+" has come out of the void !"), false); //"[x] has come out of the void !"
	                		else playa.func_146105_b(new TextComponentString(entity.func_70005_c_()+" has come out of the void !"), false); //"[x] has come out of the void !"
	    				}
	    				if((Object) entity.field_70170_p instanceof WorldServer) ((WorldServer)(Object) entity.field_70170_p).func_180505_a(EnumParticleTypes.TOTEM, true, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 10, 0.4D, 0.4D, 0.4D, 0.05D, new int[0]);
	    			}
            		// The flag is stored before the move, so if the owner fails the checks below,
            		// the next call repeats the move silently.
            		nbt.func_74757_a("lmmlcmdont", true);
            		Safety = true;
            		entityHere.func_174828_a(owner.func_180425_c(), entityHere.field_70177_z, entityHere.field_70125_A);
            		if(owner.func_70027_ad()) entityHere.func_70066_B();
            		// Example: a maid at -60 while the owner passes none of the three checks. The
            		// flag stays set, the next call finds Safety true and moves her again, and
            		// once a check passes the flag is cleared and then removed below.
            		if(owner.field_70122_E || owner.func_70090_H() || owner.func_70617_f_()) {
            			nbt.func_74757_a("lmmlcmdont", false);
                		Safety = false;
            		}
	    		}
	    	}
	    }
		//Clear the tracking flag once the maid is safe
		if(!Safety) nbt.func_82580_o ("lmmlcmdont");
    }
	
	/**
	 * Every stack reports EPIC rarity.
	 */
	@Override
	public EnumRarity func_77613_e(ItemStack stack)
    {
		return EnumRarity.EPIC;
    }
}
