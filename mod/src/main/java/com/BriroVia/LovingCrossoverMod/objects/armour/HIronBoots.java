/*
 * Defines heavy boots that never lose durability or accept repair or book enchantments, and that
 * keep one fixed enchantment at level 3, added on crafting or on any tick where the stack has
 * none. While worn, each inventory tick damps horizontal motion and adds downward speed, with
 * separate rules in water or lava. A server player wearing them under the maid-only flag has them
 * dropped instead. In their own slot they also lower movement speed and raise knockback
 * resistance.
 */
package com.BriroVia.LovingCrossoverMod.objects.armour;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.util.Helper;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

public class HIronBoots extends ArmourBase
 {
	 /**
	  * Holds one UUID per armour slot, indexed by the slot's index. Both modifiers for a slot
	  * share that UUID but target different attributes.
	  */
	 private UUID[] ARMOR_MODIFIERTEST = new UUID[] {UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"), UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"), UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"), UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150")};
     public HIronBoots(String name, ItemArmor.ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn) 
     {
      super(name, materialIn, renderIndexIn, equipmentSlotIn);
      func_77637_a(CreativeTabs.field_78040_i);//Sets the creative tab
      setNoRepair();
      
     }
     @SideOnly(Side.CLIENT)
     @Override
     public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
     {
         if (Main.cfg_ONLYMAIDS)
         {
             tooltip.add(TextFormatting.RED+"[ Usable by Maid Only ]");
         } else
         {
         	tooltip.add(TextFormatting.GREEN+"[ Also usable by Maids ]");
         }
         tooltip.add(TextFormatting.GRAY+"This slows the wearer down and will make their fall speed increase.");
         if(Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54)) {
         	tooltip.add(TextFormatting.GRAY+"The original Iron Boots. They are very solid but heavier.");
         } else {
         	tooltip.add(TextFormatting.DARK_GREEN+"[ Press SHIFT for more info ]");
         }
         super.func_77624_a(stack, worldIn, tooltip, flagIn);
     }
     @Override
     public boolean isRepairable() {
    	 return false;
     }
     @Override
     public boolean func_77645_m()
     {
         return false;
     }
    @Override
    public boolean func_82789_a(ItemStack toRepair, ItemStack repair)//getIsRepairable
    {
        return false;
    }
    @Override
    public boolean isBookEnchantable(ItemStack stack, ItemStack book)
    {
        return false;
    }
    @Override
    public int getDamage(ItemStack stack)
    {
        return 0;
    }
    @Override
    public void setDamage(ItemStack stack, int damage)
    {
      
    }
  @Override
   public void func_77663_a(ItemStack itemhere, World world, Entity entity, int intelligence, boolean freakingflag) 
   {
	   if (entity instanceof EntityLivingBase)
	   {
		   EntityLivingBase ent = (EntityLivingBase) entity;
		   // An unenchanted stack only gets its enchantment on this tick; the else-if defers the
		   // wearing checks to the next tick.
		   if(!itemhere.func_77948_v())
				   itemhere.func_77966_a(Enchantments.field_185300_i, 3);
		   else if(Helper.CheckIfInAmmorSlot(ent.func_184193_aE(), itemhere.func_77973_b()))
		   {
			   if((entity+"").substring(0,16).contains("EntityPlayerMP['") && Main.cfg_ONLYMAIDS)
			   {
				   if(entity instanceof EntityPlayer)
				   {
					   EntityPlayer playa = (EntityPlayer) entity;
					   EntityItem entityToSpawn = new EntityItem(world, playa.field_70165_t, playa.field_70163_u, playa.field_70161_v, itemhere);
					   entityToSpawn.func_174867_a(10);
					   world.func_72838_d(entityToSpawn);
					   playa.field_71071_by.func_184437_d(itemhere);
				   }
			   } else {
			   
				   // Players in creative flight are exempt from the extra weight.
				   boolean isflyingLol = false;
				   if(ent instanceof EntityPlayer) {
					   isflyingLol = ((EntityPlayer)ent).field_71075_bZ.field_75100_b;
				   }
				   // Skipped for entities without gravity. It is also skipped during elytra flight
				   // unless the entity is colliding, not airborne or on the ground.
				   if(!ent.func_189652_ae() && (!ent.func_184613_cA() || ent.field_70124_G || !ent.field_70160_al || ent.field_70122_E) && !isflyingLol)
				   {
					   float fallAddition = 0;
					   if(!ent.func_70090_H() && !ent.func_180799_ab())
					   {
						   // On land, the pull applies when falling, or when rising faster than
						   // 0.01 without hitting a wall. For example, motionY -0.08 becomes
						   // -0.24, and horizontal speed keeps 60 percent.
						   if(ent.field_70181_x<0 || (ent.field_70181_x > 0.01F && !ent.field_70123_F))
						   {
							   fallAddition = 0.16F;
							   ent.field_70159_w*=0.6F;
							   ent.field_70179_y *=0.6F;
						   }
					   } else
					   {
						   // In water or lava, a tamed entity with the given potion effect counts
						   // as following a swimming owner when that owner is in water more than
						   // 0.6 below it.
						   boolean Mastaswims = false;
						   if (ent instanceof EntityTameable)
						   {
							   EntityTameable maid = (EntityTameable)ent;
							   EntityLivingBase Masta = maid.func_70902_q();
							   if(Masta!=null && ent.func_70644_a(MobEffects.field_76427_o))
							   {
								   if(Masta.field_70163_u +0.6F  < ent.field_70163_u && Masta.func_70090_H()) 
								   {
									   Mastaswims = true;
								   }
							   }
						   }
						   // Between -0.54 and -0.04, sinking is sped up by 0.15, so -0.3 becomes
						   // -0.45. Between -0.55 and -0.54, speed is set to -0.01. At -0.55 or
						   // lower, or when following a swimming owner, 0.15 is added.
						   if(!(ent.field_70181_x<-0.54F) && !Mastaswims)
						   {
							   if(ent.field_70181_x<-0.04F)
							   {
								   fallAddition = 0.15F;
							   }
						   }
						   else if(ent.field_70181_x>-0.55F && !Mastaswims)
						   {
							   ent.field_70181_x= -0.01F;
						   } else
						   {
							   fallAddition = 0.15F;
						   }
					   }
					   ent.field_70181_x-= fallAddition;
				   }
			   }
		   }
	   }
   }
  /**
   * Enchants the stack when it is crafted, before its first tick.
   */
  @Override
  public void func_77622_d(ItemStack stack, World worldIn, EntityPlayer playerIn) 
  {
	 stack.func_77966_a(Enchantments.field_185300_i, 3);
  }
  
  @Override
  public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot)
  {
      Multimap<String, AttributeModifier> multimap = super.func_111205_h(equipmentSlot);

		// The modifiers apply only in the boots' own slot. Operation 0 adds -0.034 to movement
		// speed and 1 to knockback resistance.
		if (equipmentSlot == this.field_77881_a)
		{
			multimap.put(SharedMonsterAttributes.field_111263_d.func_111108_a(), new AttributeModifier(ARMOR_MODIFIERTEST[equipmentSlot.func_188454_b()], "Ground Speed Modifier", -0.034D, 0));
			multimap.put(SharedMonsterAttributes.field_111266_c.func_111108_a(), new AttributeModifier(ARMOR_MODIFIERTEST[equipmentSlot.func_188454_b()], "Knoback god", 1D, 0));
		}

		return multimap;
  }
}
