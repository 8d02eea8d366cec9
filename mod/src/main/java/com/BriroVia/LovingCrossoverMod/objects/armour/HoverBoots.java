/*
 * Defines boots that never lose durability or accept repair or book enchantments, and that let the
 * wearer hover briefly after leaving the ground. Each inventory tick ensures the stack has a tag.
 * While the boots are worn, ticks in the air are counted in the stack's FloatingTime tag. For up
 * to 50 ticks the fall is halted, with a sound and a small lift on the first tick, and any ground
 * contact resets the count. Under the maid-only flag, a server player wearing them has them
 * dropped instead.
 */
package com.BriroVia.LovingCrossoverMod.objects.armour;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

public class HoverBoots extends ArmourBase
{
    public HoverBoots(String name, ItemArmor.ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn)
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
        tooltip.add(TextFormatting.GRAY+"This allows the wearer to hover for 3 seconds.");
        if(Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54)) { // 42 = SHIFT
        	tooltip.add(TextFormatting.GRAY+"[Sneak] If you wish to interupt the hovering.");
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
		 	// This runs before the tag is read, because nbt is used below without a null check.
		 	Helper.checkTags(itemhere);
	      	NBTTagCompound nbt = itemhere.func_77978_p();
		   if (entity instanceof EntityLivingBase)
		   {
			   EntityLivingBase ent = (EntityLivingBase) entity;
			   if(Helper.CheckIfInAmmorSlot(ent.func_184193_aE(), itemhere.func_77973_b()))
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
					   boolean RaytraceTEST = false;
					   // Casts a ray 0.25 blocks straight down from the entity's position, so
					   // being just above a block counts as grounded even when onGround is false.
					   RayTraceResult raytraceresult = world.func_147447_a(new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v), new Vec3d(entity.field_70165_t, entity.field_70163_u-0.25F, entity.field_70161_v), false, true, false);
			           if (raytraceresult != null && raytraceresult.field_72313_a == RayTraceResult.Type.BLOCK)
			           {
			          	 RaytraceTEST = true;
			           }
					   if(!entity.field_70122_E && !RaytraceTEST)
					   {
						   // Ticks spent hovering since leaving the ground, capped at 50
						   int damagy = nbt.func_74762_e("FloatingTime");
						   
						   // Once the count reaches 50, nothing more happens until the entity
						   // lands and the count resets. For example, the first airborne tick
						   // turns 0 into 1, which triggers the sound and the lift.
						   if(50>damagy) {
							   damagy++;
							   if(entity.field_70181_x > 0 || entity.func_70093_af()) { // Jumping or sneaking interrupts the hover
								   damagy = 50;
							   } else {
								  // Clearing fall distance on each hover tick keeps hovering from
								  // adding fall damage, and zero vertical motion holds the entity
								  // in place.
								  ent.field_70143_R = 0.0F;
								  ent.field_70181_x=0;
								  // Play hover sound
								  if(damagy == 1) {
							      world.func_184148_a((EntityPlayer)null, ent.field_70165_t, ent.field_70163_u, ent.field_70161_v, ModSounds.HOVERBOOTS, SoundCategory.NEUTRAL, 1.0F, 1.0F);
							      // Small upward nudge when the hover starts
								  ent.func_70091_d(MoverType.SELF, 0, 0.12F, 0);
								  }
							   }
						  }
						  // The count is written back on every airborne tick, even past the cap,
						  // so it persists on the stack between ticks.
						  nbt.func_74768_a("FloatingTime", damagy);
					   }
					   else
					   {
						   nbt.func_74768_a("FloatingTime", 0);
					   }
				   }
			   }
		   }
	   }
    @Override
    public void registerModels()
    {
        Main.proxy.registerItemRenderer(this, 0, "inventory");
    }
	/**
	 * Returning true lets the player drop the boots normally.
	 */
	@Override
	public boolean onDroppedByPlayer(ItemStack item, EntityPlayer player) 
	{
		return true;
	}
}
