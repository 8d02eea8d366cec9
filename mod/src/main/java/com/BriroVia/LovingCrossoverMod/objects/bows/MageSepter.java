/*
 * A staff item, a subtype of MaidSepter, fires an EntityFireballCast when a use is released and
 * keeps a rage meter on the stack. Each call of func_77663_a runs the meter for maids or stacks
 * with MAIDTACTICS: it moves the damage value, counts lmmlcmRAGE down, plays a sound when the
 * meter is full and grants effects while rage lasts. func_77615_a, on release, either starts a
 * rage phase, drains damage or calls CastMagic, which builds the projectile from the same tags and
 * enchantments. These methods share state only through the NBT tags lmmlcmRAGE, lmmlcmLIMITBREAK
 * and lmmlcmRAGEmax, read after Helper.checkTags runs on the stack.
 */
package com.BriroVia.LovingCrossoverMod.objects.bows;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModEnchantments;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityFireballCast;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

public class MageSepter extends MaidSepter {
	
    /**
     * Sets the stack size to 1 and passes 800 to func_77656_e, then adds this instance to
     * ModItems.ITEMS, so every new instance joins that list.
     */
    public MageSepter(String name) 
    {
        this.field_77777_bU = 1;
        this.func_77656_e(800);
    	func_77655_b(name);
    	setRegistryName(name);
    	func_77637_a(CreativeTabs.field_78037_j); 
    	ModItems.ITEMS.add(this);
    }
    
    /**
     * Does nothing unless the holder is an EntityLivingBase that is a maid, judged by its string
     * form, or the stack carries MAIDTACTICS. The damage value serves as the rage gauge: lowering
     * it fills the meter, and zero means full.
     */
    public void func_77663_a(ItemStack itemhere, World world, Entity entity, int intelligence, boolean freakingflag)
    {
    	Helper.checkTags(itemhere);
       	NBTTagCompound nbt = itemhere.func_77978_p();
       	int RAGEactive = nbt.func_74762_e("lmmlcmRAGE");
       	boolean BREAKER = nbt.func_74767_n("lmmlcmLIMITBREAK");
    	boolean Unbreaking = EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, itemhere) > 0;
    	//am i a maid now
    	boolean IsMaid = (entity+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['")
		|| (entity+"").substring(0, 18).contains("EntityLittleMaid['");
    	if(entity instanceof EntityLivingBase && (IsMaid
    			|| EnchantmentHelper.func_77506_a(ModEnchantments.MAIDTACTICS,itemhere) > 0))
        {
        	EntityLivingBase ent =(EntityLivingBase)entity;
        	// A rage phase: RAGEactive is 2 or more (the release method sets it to 40) and
        	// Unbreaking is on the stack.
        	if(RAGEactive >= 2 && Unbreaking)
        	{
        		// Runs only on the first call of a phase. Damage is pushed to func_77958_k and
        		// LIMITBREAK is set, so the gauge restarts empty and this block does not repeat
        		// within the phase.
        		if(!BREAKER)
        		{
    	    		itemhere.func_77964_b(itemhere.func_77958_k());
    	    		nbt.func_74757_a("lmmlcmLIMITBREAK",true);
    	    		//just to be sure
    	    		nbt.func_74757_a("lmmlcmRAGEmax",false);
    	    		nbt.func_74768_a("lmmlcmRAGE", 0);
        		}
        		
    	    	// With Mending, each call takes 2 off the damage while the stack is not the one
    	    	// returned by func_184607_cu.
    	    	if(EnchantmentHelper.func_77506_a(Enchantments.field_185296_A, itemhere) > 0
    	    			&& itemhere != ent.func_184607_cu())
    	    		itemhere.func_77964_b(itemhere.func_77952_i() - 2);
    			
        		//spellcard shot
    			if(RAGEactive > 1)
    				nbt.func_74768_a("lmmlcmRAGE", RAGEactive-1);
    		}
    		
	    	// Plays TOUHOU_RAGEFULL when the gauge hits zero during a limit break. Setting RAGEmax
	    	// to true keeps the sound from repeating until that tag is cleared.
	    	if(nbt.func_74767_n("lmmlcmRAGEmax") == false)
	    	{
        		if(itemhere.func_77952_i() == 0 && BREAKER)
        		{
        			world.func_184148_a((EntityPlayer)null, ent.field_70165_t, ent.field_70163_u, ent.field_70161_v, ModSounds.TOUHOU_RAGEFULL, SoundCategory.PLAYERS, (float)1, 1.0F);
        			nbt.func_74757_a("lmmlcmRAGEmax",true);
        		}
    		}
        	
    		
    		// While any rage is active and the stack is the one from func_184614_ca, three effects
    		// are reapplied with duration 10, the last at amplifier 255. Because they are
    		// refreshed every call, they run out soon after rage ends or the item leaves that
    		// slot.
    		if(RAGEactive != 0 && ((entity+"").substring(0, 18).contains("EntityLittleMaid['")
    				|| (entity+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || Main.cfg_AllowPlayerToUseMaidStuff)
    		&& itemhere == ent.func_184614_ca())
    		{
    			ent.func_70690_d(new PotionEffect(MobEffects.field_188423_x, 10, 0, false, false));
    			ent.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 10, 0, false, false));
    			ent.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 10, 255, false, false));
    		}
         	
         	// Outside rage, Mending plus Unbreaking refills the gauge, 2 damage per call, while
         	// the stack is not in use.
         	if(RAGEactive == 0 && itemhere.func_77952_i() != 0)
         	{
		    	if(EnchantmentHelper.func_77506_a(Enchantments.field_185296_A, itemhere) > 0
		    			&& itemhere != ent.func_184607_cu())
		    		if(EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, itemhere) > 0)
		    			itemhere.func_77964_b(itemhere.func_77952_i() - 2);
         	}
		}
    }
    
    /**
     * Builds the tooltip from the enchantments on the stack. The SHIFT key decides between a short
     * hint and the per-enchantment list, and the parent's lines are appended last.
     */
    @Override
    @SideOnly(Side.CLIENT)
	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
    	
    	if(EnchantmentHelper.func_77506_a(ModEnchantments.MAIDTACTICS, stack) <= 0)
    	{
    		tooltip.add(TextFormatting.RED + "[ Usable by Maid Only ]");
	    	// The hint to apply MAIDTACTICS is left out once Unbreaking is present.
	    	if(EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) <= 0)
				tooltip.add( TextFormatting.DARK_GRAY + "Apply ("+ModEnchantments.MAIDTACTICS.func_77316_c(1)+") enchantment if you wish to use it.");
    	}
    	
    	tooltip.add("UNBREAKABLE");
        tooltip.add(TextFormatting.YELLOW+"A Mage Weapon used to eradicate enemy troups.");
        tooltip.add(TextFormatting.RED   +"This weapon has a very poor fire rate.");
        if (!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT))
        {
            tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
        }else
        {
            //Enchants
            tooltip.add(TextFormatting.YELLOW +"("+Enchantments.field_185311_w.func_77316_c(1)+") Set ennemy targets on fire.");
			if(EnchantmentHelper.func_77506_a(ModEnchantments.MAIDTACTICS, stack) <= 0)
			{
				tooltip.add(TextFormatting.AQUA +"("+Enchantments.field_185307_s.func_77316_c(1)+") Grants this weapon the rage meter " + TextFormatting.RED + "[MAID ONLY]");
				tooltip.add(TextFormatting.RED +"Meteorain [Doesn't work]");
				
		        // The Mending line shows here only when neither Unbreaking nor Infinity is on.
		        // This matches CastMagic, which sets its mending flag only when Unbreaking is
		        // absent.
		        if(EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) <= 0
		        		&& EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) <= 0)
		        	tooltip.add(TextFormatting.BLUE +"("+Enchantments.field_185296_A.func_77316_c(1)+") Grants double explosion if the rage meter is absent.");

				
			}else
			{

		        if(EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) <= 0)
					tooltip.add(TextFormatting.BLUE +"("+Enchantments.field_185296_A.func_77316_c(1)+") Grants double explosion.");
			}

	        // The piercing line and the Mending lines are shown in mutually exclusive cases of
	        // Mending and Infinity.
	        if(EnchantmentHelper.func_77506_a(Enchantments.field_185296_A, stack) <= 0)
				tooltip.add(TextFormatting.DARK_BLUE +"("+Enchantments.field_185312_x.func_77316_c(1)+") Grants projectile piercing.");
	        
	        if(EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 0
	        		&& EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) <= 0)
	        	tooltip.add(TextFormatting.BLUE +"("+Enchantments.field_185296_A.func_77316_c(1)+") Fills this weapon's rage meter while not using it.");

	        //Cooldown reduction
	        if(EnchantmentHelper.func_77506_a(ModEnchantments.RAPIDCASTER, stack) > 0)
	        	tooltip.add(TextFormatting.GREEN +"("+ModEnchantments.RAPIDCASTER.func_77316_c(1)+") this reduces the cast cooldown.");
		
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}

    
    
    /**
     * Works out how long the use lasted as func_77626_a minus timeLeft. func_185059_b of that
     * value must reach 0.1, and the world must not be flagged by field_72995_K, before anything
     * happens.
     */
    @Override
    public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft)
    {
    	boolean worldOk = ( 
    	(entityLiving+"").contains(", l='MpServer',")); //skipped when the entity is in the client world
    	if(entityLiving instanceof EntityLivingBase && worldOk == false)
    	{
        	Helper.checkTags(stack);
           	NBTTagCompound nbt = stack.func_77978_p();
	       	int RAGEactive = nbt.func_74762_e("lmmlcmRAGE");
	       	EntityLivingBase Masta = null;
	       	boolean flag  = false;
	       	if(entityLiving instanceof EntityTameable)
	       	{
	       		EntityTameable DaMaid =(EntityTameable)entityLiving;
		       	Masta = DaMaid.func_70902_q();
	       	}else if(entityLiving instanceof EntityPlayer)
	       	{
	       		flag = ((EntityPlayer)entityLiving).field_71075_bZ.field_75098_d;
	       	}

	       	
	    	int i = this.func_77626_a(stack) - timeLeft;
	    	// Only a maid avatar or an EntityPlayerMP, matched by string prefix, can act on
	    	// release. A plain EntityLittleMaid does not match here.
	    	boolean IsMPMaid = (entityLiving+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['")
			|| (entityLiving+"").substring(0, 16).contains("EntityPlayerMP['");
	    	if(IsMPMaid)
	        {
    	        float f = func_185059_b(i);
    	        if(!((double)f < 0.1D) && !worldIn.field_72995_K)
    	        {
        			boolean DoNOT = false;
    	        	// With Unbreaking and no rage, a full gauge (damage 0) plays the spellcard
    	        	// sound, starts a 40-step rage phase and skips the shot. Otherwise the release
    	        	// drains 50 + 10 × level damage, floored at 0; at level 3 that takes 80.
    	        	if(EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) > 0
    	        			&& RAGEactive < 1)
    	        	{
    	        		
    	        		if(stack.func_77952_i() == 0)
    	        		{
        		        	worldIn.func_184148_a((EntityPlayer)null, entityLiving.field_70165_t, entityLiving.field_70163_u, entityLiving.field_70161_v, ModSounds.TOUHOU_SPELLCARD, SoundCategory.PLAYERS, 1.0F, 1.0F);
        		    		nbt.func_74768_a("lmmlcmRAGE", 40);
	    	        		DoNOT = true;
    	        		}
    	        		else if (stack.func_77952_i() > 0)
    	        		{
            	        	stack.func_77964_b(stack.func_77952_i() -
	            	        		(50 + (10* EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack))) );
            				if(stack.func_77952_i() < 0)
            					stack.func_77964_b(0);
		        		}
    	        	}
    	        	
    	        	// Casts only when rage is below 2, so releases during the countdown fire
    	        	// nothing. At 1 the shot is the final one; afterwards rage and RAGEmax are
    	        	// cleared and damage is set to one under func_77958_k.
    	        	if(DoNOT == false && RAGEactive < 2)
    	        	{
    	        		CastMagic(stack, entityLiving, worldIn);
    	        		if(RAGEactive == 1)
    	        		{
    	        			nbt.func_74757_a("lmmlcmRAGEmax", false);
    	        			nbt.func_74768_a("lmmlcmRAGE", 0);
	    	        		stack.func_77964_b( stack.func_77958_k()-1 );
    	        		}
    	        	}


    	        }
	        }
    	}
    }
    
	/**
	 * Builds and spawns one EntityFireballCast. RAGEactive == 1 marks the final shot: two float
	 * arguments drop from 0.5 to 0.01, the int argument rises from 20 to 35, and the last
	 * constructor flag is true.
	 */
	public void CastMagic(ItemStack stack, EntityLivingBase entityLiving, World worldIn) 
	{
       	NBTTagCompound nbt = stack.func_77978_p();
       	int RAGEactive = nbt.func_74762_e("lmmlcmRAGE");
		
        boolean mending = false;
        if(EnchantmentHelper.func_77506_a(Enchantments.field_185296_A, stack) > 0
        		&& EnchantmentHelper.func_77506_a(Enchantments.field_185307_s, stack) <= 0)
        	mending = true;
        
        boolean Flame = false;
        if(EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, stack) > 0)
        	Flame = true;
        
        boolean Infinity = false;
        if(EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) > 0)
        	Infinity = true;
		     
    	EntityLivingBase OGMAID = entityLiving;
        float playaPitch = entityLiving.field_70125_A;
        // For maids, 0.35 is taken off the pitch, and if Helper.TheOGMaid returns an entity, that
        // entity becomes the caster set on the projectile.
        if((entityLiving+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['")
        || (entityLiving+"").substring(0, 18).contains("EntityLittleMaid['"))
        {
          playaPitch += -0.35f;
          if(Helper.TheOGMaid(entityLiving)!=null)
          	OGMAID = Helper.TheOGMaid(entityLiving);
        }
		        
    	EntityFireballCast beam = new EntityFireballCast( worldIn, entityLiving, 12.0F, RAGEactive != 1 ? 0.5F : 0.01F, 0.01F,RAGEactive != 1 ? 20 : 35, Flame, Infinity, mending,RAGEactive == 1);
    	beam.setAim(entityLiving, playaPitch, entityLiving.field_70177_z, 0.0F, RAGEactive != 1 ? 0.5F : 0.01F, 0.5F, false);
        if(OGMAID != null)
        	beam.SetCasterTo(OGMAID);
        else
        	beam.SetCasterTo(entityLiving);
		
        // Each level of this enchantment adds 0.5 damage, plus a flat 0.5; level 2 adds 1.5.
        int j = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack);
        if (j > 0)
        {
        	beam.setDamage(beam.getDamage() + j * 0.5F + 0.5F);
        }

        int k = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, stack);
        // k is incremented before the check, so knockback is set even with no enchantment: 1 at
        // level 0, 2 at level 1.
        ++k;
        if (k > 0)
        {
        	beam.setKnockbackStrength(k);
        }
        worldIn.func_72838_d(beam);
     	// The string from func_110124_au is stored under lmmlcm:UserIs only after the projectile
     	// has been added to the world.
     	beam.getEntityData().func_74778_a("lmmlcm:UserIs", entityLiving.func_110124_au().toString());

        worldIn.func_184148_a((EntityPlayer)null, entityLiving.field_70165_t, entityLiving.field_70163_u, entityLiving.field_70161_v, ModSounds.KH_FIRE_CAST, SoundCategory.MASTER, 0.2F, 1.0F);

	}

}
