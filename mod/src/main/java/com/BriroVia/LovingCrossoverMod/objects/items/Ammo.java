/*
 * Provides one Item class for every ammunition item. The tooltip compares this instance against
 * the ModItems constants and adds a line naming the matching weapon. The use handler turns a held
 * SHELL_BOX into Main.cfg_shellbox_Amount SHELL items, while every other ammo passes. The String
 * constructor names the item, gives it a tab and lists it in ModItems.ITEMS, and registerModels
 * hands it to Main.proxy. The tooltip and the box both read Main.cfg_shellbox_Amount, so the count
 * shown matches the count given.
 */
package com.BriroVia.LovingCrossoverMod.objects.items;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.util.IHasModel;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class Ammo extends Item implements IHasModel
{
   public Ammo(String name)
   {
       //Set name according to the code and make it updatable to the game.
       func_77655_b(name);
       // The same name string is both the value given to func_77655_b and the registry name, so
       // each Ammo built this way needs a distinct name.
       setRegistryName(name);
         
       //Put the item in a creative tab
       func_77637_a(CreativeTabs.field_78040_i); 
       
       //Add to ModItems so that it is registered to the game
       ModItems.ITEMS.add(this);   
   }
  
  
   ////-----------------------------------------------------------------------------------------------
   //                      Tooltips                      //
   //-----------------------------------------------------------------------------------------------
    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
    { 


        // Each check compares identity with a ModItems constant, so the text depends on which
        // instance this is, not on the stack; an instance matching none of them adds no line of
        // its own.
        if (this == ModItems.CLIP){
            tooltip.add(TextFormatting.GRAY + "Ammo for the : Pistol");
        }
        
        if (this == ModItems.MAGNUM){
            tooltip.add(TextFormatting.GRAY + "Ammo for the : Magnum");
        }
        
        if (this == ModItems.SMG_CLIP){
            tooltip.add(TextFormatting.GRAY + "Ammo for the : Submachine Gun");
        }
        
        if (this == ModItems.HSMG_MAG){
            tooltip.add(TextFormatting.GRAY + "Ammo for the : Heavy Submachine Gun");
        }
        
        if (this == ModItems.MG_AMMOBOX){
            tooltip.add(TextFormatting.GRAY + "Ammo for the : Machine Gun");
        }
        
        if (this == ModItems.AMMO_BELT){
            tooltip.add(TextFormatting.GRAY + "Ammo for the : Minigun");
        }
        
        //Leave the M16 and AK47 clips as if they were 1 clip
        if (this == ModItems.AR_CLIP){
            tooltip.add(TextFormatting.GRAY + "Ammo for the : M16 & AK47");
        }
        
        if (this == ModItems.SCOUT_CLIP){
            tooltip.add(TextFormatting.GRAY + "Ammo for the : Scout Sniper Rifle");
        }
        
        if (this == ModItems.SNIPER_CLIP){
            tooltip.add(TextFormatting.GRAY + "Ammo for the : Sniper Rifle");
        }
        if (this == ModItems.ROCKET){
            tooltip.add(TextFormatting.GRAY + "Ammo for the : Rocket Launcher");
        }
        
        if (this == ModItems.MISSILE){
            tooltip.add(TextFormatting.GRAY + "Ammo for the : Bazooka");
        }
        
        if (this == ModItems.GRENADE_AMMO){
            tooltip.add(TextFormatting.GRAY + "Ammo for the : Grenade Launcher & Grenade Attachment");
        }
        
        if (this == ModItems.SHELL){
            tooltip.add(TextFormatting.GRAY + "Ammo for the : Shotgun");
        }
        
        if (this == ModItems.SHELL_BOX){
           // Amounts above 1 print the number, e.g. 12 gives "containing 12 shells"; 1, 0 or a
           // negative value all fall to the singular wording plus a second dark-gray line.
           if (Main.cfg_shellbox_Amount >1){
            tooltip.add(TextFormatting.GRAY + "Ammo box for containing " + Main.cfg_shellbox_Amount + " shells");
           }
           else {
            tooltip.add(TextFormatting.GRAY + "Ammo box for containing a singular shell");
            tooltip.add(TextFormatting.DARK_GRAY + "WTF");  
           }
        }

        
      super.func_77624_a(stack, worldIn, tooltip, flagIn);
   }
   
   
    ////-----------------------------------------------------------------------------------------------
    //                       Main Routine                  //
    //-----------------------------------------------------------------------------------------------
    @Override 
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand hand)
    {    
            ItemStack itemStackIn = playerIn.func_184586_b(hand);

            // Only SHELL_BOX reacts here; every other Ammo falls through to PASS with the stack
            // untouched.
            if (itemStackIn.func_77973_b() == ModItems.SHELL_BOX) {
                    boolean CannotGive = false;
                    int Leftovers = 0;
                    // The count is read from config on each use, so changing
                    // Main.cfg_shellbox_Amount changes what later boxes yield.
                    ItemStack Shell = new ItemStack(ModItems.SHELL, Main.cfg_shellbox_Amount);
                    // flag records whether func_70441_a accepted Shell, and whatever that call
                    // leaves in Shell is what the drop logic below works with.
                    boolean flag = playerIn.field_71071_by.func_70441_a(Shell);
                    if (flag) {
                        // Sound plays only on success at volume 0.2; pitch is ((a - b) * 0.7 + 1)
                        // * 2 for two random floats in [0,1), so it lies between 0.6 and 3.4, e.g.
                        // a equal to b gives 2.0.
                        playerIn.field_70170_p.func_184148_a(null, playerIn.field_70165_t, playerIn.field_70163_u, playerIn.field_70161_v, SoundEvents.field_187638_cR, SoundCategory.PLAYERS, 0.2f, ((playerIn.func_70681_au().nextFloat() - playerIn.func_70681_au().nextFloat()) * 0.7f + 1.0f) * 2.0f);
                        playerIn.field_71069_bz.func_75142_b();
                    }
                    // The double negation reduces to flag && Shell empty: when everything went in,
                    // Shell is reset to 1 and dropped with func_174870_v applied; otherwise
                    // whatever Shell still holds, possibly all of it, is dropped and given the
                    // player's name.
                    if (!(!flag || !Shell.func_190926_b())) {
                        Shell.func_190920_e(1);
                        EntityItem entityitem1 = playerIn.func_71019_a(Shell, false);
                        if (entityitem1 != null) {
                            entityitem1.func_174870_v();
                        }
                    } else {
                        EntityItem entityitem = playerIn.func_71019_a(Shell, false);
                        if (entityitem != null) {
                            entityitem.func_174868_q();
                            entityitem.func_145797_a(playerIn.func_70005_c_());
                        }
                    }
                    // Unless field_75098_d is set, one box is used up: a stack of 3 becomes 2,
                    // while a stack of 1 reaches 0 and is removed through func_184437_d instead of
                    // being set to 0.
                    if (!playerIn.field_71075_bZ.field_75098_d) {
                        int Amount = itemStackIn.func_190916_E();
                        --Amount;
                        if (Amount <= 0) {
                            playerIn.field_71071_by.func_184437_d(itemStackIn);
                        } else {
                            itemStackIn.func_190920_e(Amount);
                        }
                    }
                    return new ActionResult(EnumActionResult.SUCCESS, itemStackIn);
            } 
            


            return new ActionResult(EnumActionResult.PASS,itemStackIn);
    }
   
   
   /**
    * Sets only field_77777_bU to 64; unlike Ammo(String) it gives no name or tab and does not add
    * itself to ModItems.ITEMS.
    */
   public Ammo()
   {
       this.field_77777_bU = 64; 
   }
   
   //----------------------------------Register Information----------------------------------
   
   
   
   ////-----------------------------------------------------------------------------------------------
   //                  Render in 3D Model                  //
   //-----------------------------------------------------------------------------------------------
    @Override 
    public void registerModels()  
    { 
        // Metadata 0 with the "inventory" variant is the only model this item registers.
        Main.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
