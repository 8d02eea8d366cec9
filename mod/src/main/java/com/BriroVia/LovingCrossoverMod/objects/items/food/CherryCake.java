/*
 * Food cake that maids can also use. When eaten, it tops up the eater's active beneficial effects
 * to two minutes. Its tooltip adds its own lines, with one more while either shift key is down,
 * before the parent's lines. onEaten is the hook the parent food runs when the item is eaten.
 */
package com.BriroVia.LovingCrossoverMod.objects.items.food;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

public class CherryCake extends MaidFood{

	public CherryCake(String name, int feedamount, float saturation, int eatingSped, boolean isWolfFood, int stackMax,
			boolean isAlwaysEdible) {
		super(name, feedamount, saturation, eatingSped, isWolfFood, stackMax, isAlwaysEdible);
		
	}
	
	// Tooltip, with extra details while SHIFT is held
	@Override
	@SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    {
		tooltip.add(TextFormatting.GREEN + "[ Also usable by Maids ]");
		tooltip.add(TextFormatting.DARK_GRAY + "Is used automatically by maids when it is in their inventory.");
		tooltip.add(TextFormatting.GRAY + "Cherry flavored sweet bean cake.");
		
        // Either shift key counts. The key state is read straight from the keyboard, which is why
        // the method is client-only.
        boolean isShiftKeyDown = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
        if(!isShiftKeyDown) {tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
        }else {

    		tooltip.add(TextFormatting.GRAY + "This food is sold by japanese villagers for travelers.");
        
	    }
 	// Called last, so these lines come before any the parent adds.
 	super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
	
	@Override
    public void onEaten(EntityLivingBase entityliving)
    {
    	
    		// Effects at or above 2400 ticks, or marked harmful, are left untouched. For example,
    		// a 600-tick Speed II becomes 2400 ticks at the same amplifier, while a 6000-tick
    		// effect keeps its time.
    		for (PotionEffect potionEffect : entityliving.func_70651_bq()) { // refresh short, non-harmful effects
    		    int duration = potionEffect.func_76459_b();
                Potion potion = potionEffect.func_188419_a();
                
                if(!potion.func_76398_f() && duration<2400) {
    		    
	    		    int amplifier = potionEffect.func_76458_c();
	    		    boolean ambient = potionEffect.func_82720_e();
	    		    boolean showParticles = potionEffect.func_188418_e();
	    		    
	    		    // An effect whose registry name contains "boost" also stores amplifier minus
	    		    // one in the entity data, under that name plus "-OK". Amplifier 0 stores -1.
	    		    if(potion.getRegistryName().toString().contains("boost")) { // remember boost levels
	    		    entityliving.getEntityData().func_74768_a(potion.getRegistryName().toString()+"-OK", amplifier-1);    			
	    		    }
	    		    // reapply effects with constant 2 minutes
	    		    entityliving.func_70690_d(new PotionEffect(potion, 2400, amplifier, ambient, showParticles));
	    		    
	    		}
    		}
		  
    }

}
