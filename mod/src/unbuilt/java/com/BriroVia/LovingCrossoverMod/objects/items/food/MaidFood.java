/*
 * Food item that players eat normally and that also heals maid entities. A maid eats it on her own
 * from her inventory when her health is low, or a player uses it on her. Both maid paths end in
 * onAutomaticUse, which heals by feedvalue, runs the onEaten hook, plays a sound, messages the
 * owner and removes one item. onEaten is empty here, and subclasses such as CherryCake override
 * it. The constructor adds each instance to ModItems.ITEMS.
 */
package com.BriroVia.LovingCrossoverMod.objects.items.food;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.util.Helper;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.stats.StatList;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public class MaidFood  extends ItemFood implements IHasModel{
	
	public int eatingspeed;
	public float feedvalue;
	private boolean CanAlwaysEat;
	
	public MaidFood(String name, int feedamount, float saturation, int eatingSped, boolean isWolfFood, int stackMax, boolean isAlwaysEdible) {
		super(feedamount, saturation, isWolfFood);
	    
		eatingspeed = eatingSped;
		// Health a maid gains per item, mixing hunger and saturation. For example, feedamount 5
		// and saturation 0.6 give 2.0 + 3.6/1.8 = 4.0.
		feedvalue = (float) (feedamount*0.4+saturation*6/1.8);

		CanAlwaysEat = isAlwaysEdible;
		
		func_77655_b(name);
		setRegistryName(name);
		func_77637_a(CreativeTabs.field_78039_h);

		if(isAlwaysEdible)func_77848_i();
		func_77625_d(stackMax);
		
		ModItems.ITEMS.add(this);
	}
	
	@Override
	public int func_77626_a(ItemStack stack) {
    	// Use duration comes straight from the eatingSped constructor argument.
    	return eatingspeed;	
	}
	
	@Override
	public EnumAction func_77661_b(ItemStack stack) {
		return EnumAction.EAT;
	}

    //Autofeed
	@Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected)
    {
		EntityLivingBase entityHere = (EntityLivingBase) entity;
		
  
		// A maid is recognised by the start of her string form. She must also be tameable with a
		// player owner before she feeds herself.
		if( ((entity + "").substring(0, 18).contains("EntityLittleMaid['") 
			|| (entity + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['"))
			&& entity instanceof EntityTameable
			) {
    
			EntityTameable pet = (EntityTameable) (Object) entity;
			
			EntityLivingBase owner = pet.func_70902_q();
			
			if (owner instanceof EntityPlayer) {
				EntityPlayer playa = (EntityPlayer) owner;
				
				// Feeds when the missing health exceeds feedvalue or health is under 2. With max
				// 20 and feedvalue 4, health 15.5 feeds and 16 does not.
				if(entityHere.func_110143_aJ()<entityHere.func_110138_aP()-feedvalue || entityHere.func_110143_aJ()<2){
					onAutomaticUse(stack, playa, world, entity, entityHere);
				}
			
			}
			
		} 
		
    }
	
	public void onAutomaticUse(ItemStack item, EntityPlayer player, World worldIn, Entity target, EntityLivingBase entitytargeted) {
		boolean isPlayerHere = player==null?false:true;
		
		// The reported amount is capped at the missing health. At 18 of 20 with feedvalue 4, the
		// message says 2 HP, while the health set call still receives current health plus the full
		// feedvalue.
		float healthrecovered = entitytargeted.func_110138_aP()-entitytargeted.func_110143_aJ()<feedvalue?entitytargeted.func_110138_aP()-entitytargeted.func_110143_aJ() : feedvalue;
		int healthrec = (int) healthrecovered;
		entitytargeted.func_70606_j(entitytargeted.func_110143_aJ()+feedvalue);
		// Runs the subclass hook on the maid, so effects like the cake's refresh apply to her too.
		this.onEaten(entitytargeted);
		   
		   
		// The sound is picked by the text returned by func_77977_a. Items with neither marker play
		// no sound.
		if(item.func_77977_a().contains("pkmn"))worldIn.func_184148_a((EntityPlayer)null, target.field_70165_t, target.field_70163_u, target.field_70161_v, ModSounds.PKMN_HEAL, SoundCategory.NEUTRAL, 1.0F, 1.0F);
		else if(item.func_77977_a().contains("okami"))worldIn.func_184148_a((EntityPlayer)null, target.field_70165_t, target.field_70163_u, target.field_70161_v, ModSounds.OKAMI_EAT, SoundCategory.NEUTRAL, 1.0F, 1.0F);
		
		if(isPlayerHere) {
		
			if(target.func_145818_k_()){
				player.func_146105_b(new TextComponentString("Your maid " + target.func_95999_t() + " has recovered " + healthrec + " HP !"), false);
		 	}else {
		 		player.func_146105_b(new TextComponentString("Your maid " + target.func_70005_c_() + " has recovered " + healthrec + " HP !"), false);			
		 	}
       }
       item.func_190918_g(1);
	}
	
	
	public void onEaten(EntityLivingBase entityliving) {
		
    }
    
    public ItemStack func_77654_b(ItemStack stack, World worldIn, EntityLivingBase entityLiving) {
        this.onEaten(entityLiving);

        if (entityLiving instanceof EntityPlayer) {
            EntityPlayer entityplayer = (EntityPlayer)entityLiving;
            entityplayer.func_71024_bL().func_151686_a(this, stack);
            worldIn.func_184148_a((EntityPlayer)null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, SoundEvents.field_187739_dZ, SoundCategory.PLAYERS, 0.5F, worldIn.field_73012_v.nextFloat() * 0.1F + 0.9F);
            this.func_77849_c(stack, worldIn, entityplayer);
            this.onEaten(entityLiving);
            entityplayer.func_71029_a(StatList.func_188057_b(this));
            if (entityplayer instanceof EntityPlayerMP) {
                CriteriaTriggers.field_193138_y.func_193148_a((EntityPlayerMP) (Object)entityplayer, stack);
            }
        }

        // One item is removed whether or not the eater is a player.
        stack.func_190918_g(1);
        return stack;
    }
	
    @Override
    public boolean func_111207_a(ItemStack stack, EntityPlayer playerIn, EntityLivingBase target, EnumHand hand) {
        
        // yah is true while the target is hurt or the food is always edible. A config flag can
        // bypass it below.
        boolean yah = target.func_110143_aJ() < target.func_110138_aP()
        		|| CanAlwaysEat? true : false;
        
        boolean isMaid = (target + "").substring(0, 18).contains("EntityLittleMaid['") ? true : false;
        Entity ent = (Entity) target;
        
        // Hand feeding goes ahead only when the target's string form lacks the MpServer world
        // label and the stack's STOPUSE flag is unset.
        boolean worldOk = (target + "").contains(", l='MpServer',");
		
		
		Helper.checkTags(stack);
		NBTTagCompound nbt = stack.func_77978_p();
	
		// Every maid target returns true, whether fed, refused with a message, or skipped. Other
		// targets return false.
		if(isMaid ) {
			
			
			if( target instanceof EntityTameable
			&& !worldOk
			&& !nbt.func_74767_n("STOPUSE")
			) {
				
				EntityTameable pet = (EntityTameable) (Object) target;
		
				boolean isMaster =playerIn == pet.func_70902_q()? true : false;
				
				// Refusals are checked in this order: another player's maid unless the config
				// allows it, then a maid at full health unless the config always allows feeding.
				if(!isMaster && !Main.cfg_AbleToFeedOthersMaid) {
					playerIn.func_146105_b(new TextComponentString("This is not your maid..."), true);
					return true;
				}
				
				if(!yah && !Main.cfg_AlwaysAbleToFeedMaid) {
			   		playerIn.func_146105_b(new TextComponentString("Your partner cannot be further healed."), true);
					return true;
				}
				
				onAutomaticUse(stack, playerIn, playerIn.func_130014_f_(),ent,target);
					
				return true;
			
			} else return true;
		}
	    
        return false;
    }
    
    public void func_77615_a(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft) {
    	Helper.checkTags(stack);
		NBTTagCompound nbt = stack.func_77978_p();
		
		// Releasing the item resets STOPUSE to false, the flag checked before a maid is fed by
		// hand.
		nbt.func_74757_a("STOPUSE", false);
    }
	
	@Override
	public void registerModels() {
		Main.proxy.registerItemRenderer(this, 0, "inventory");
		
	}
}
