/*
 * Limited-use rescue item that acts from a maid's inventory. Each func_77663_a call looks at a
 * little maid that has an owner: lava contact counts for every instance, and a long fall or the
 * SAVE tag also counts for two ModItems variants. A rescue moves the maid to its owner, plays
 * KH_SAVED, spawns totem particles, tells a player owner and adds one to func_77952_i. The
 * constructor passes 10 to func_77656_e, and func_190918_g(1) runs once func_77952_i reaches
 * func_77958_k.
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
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

public class MaidSafetyNet extends MaidOnlyItem implements IHasModel {

    public MaidSafetyNet(String name) {
        field_77777_bU = 1;
        func_77656_e(10);
        func_77655_b(name);
        setRegistryName(name);
        func_77637_a(CreativeTabs.field_78040_i);
        ModItems.ITEMS.add(this);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        tooltip.add(TextFormatting.RED + "[ Usable by Maid Only ]");
        tooltip.add(TextFormatting.DARK_GRAY + "Is used automatically by maids when it is in their inventory.");

        tooltip.add(TextFormatting.YELLOW + "This item will save your maid from a dangerous situation.");

        // Remaining saves are func_77958_k minus func_77952_i: 10 and 3 give "7 Times", while a
        // result of 1 or 0 takes the singular "Time".
        if ((stack.func_77958_k() - stack.func_77952_i()) > 1) {
            tooltip.add(TextFormatting.GRAY + "This can save your maid : " + (stack.func_77958_k() - stack.func_77952_i()) + " Times");
        } else {
            tooltip.add(TextFormatting.GRAY + "This can save your maid : " + (stack.func_77958_k() - stack.func_77952_i()) + " Time");
        }


        if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
            tooltip.add(TextFormatting.YELLOW + "    The situations includes :");
            tooltip.add(TextFormatting.YELLOW + "    -Lava");
            // The variant lines use identity with ModItems fields: every instance lists lava,
            // MAIDSAFETYNET_B and MAIDSAFETYNET add fall, and only MAIDSAFETYNET adds fatal
            // damage.
            if ((this == ModItems.MAIDSAFETYNET_B) || (this == ModItems.MAIDSAFETYNET)) {
                tooltip.add(TextFormatting.YELLOW + "    -Fall");
                if (this == ModItems.MAIDSAFETYNET) {
                    tooltip.add(TextFormatting.YELLOW + "    -Fatal damage");
                }
            }
        } else {
            tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");

        }

        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }


    @Override
    public void func_77663_a(ItemStack itemhere, World world, Entity entity, int intelligence, boolean freakingflag) {
        EntityLivingBase entityHere = (EntityLivingBase) entity;
        Helper.checkTags(itemhere);
        NBTTagCompound nbt = itemhere.func_77978_p();

        // SAVE forces the fall branch below whatever the fall value is. It is reset to false after
        // every rescue, so each time it is set it triggers at most one rescue.
        boolean Safety = nbt.func_74767_n("SAVE");

        // Only little maids (or their avatars) are handled, recognised by their string form.
        if ((entity + "").substring(0, 18).contains("EntityLittleMaid['") || (entity + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")) {
            if (entityHere instanceof EntityTameable) //Is it a maid ? yet still a tamable entity ?
            {
                EntityTameable pet = (EntityTameable) entityHere;
                EntityLivingBase owner = pet.func_70902_q();
                if (owner != null) //the maid needs an owner to be brought back to
                {
                    boolean OK = false;
                    boolean burning = false;
                    // The lava case needs func_180799_ab true and both effect field_76426_n and
                    // func_70045_F absent. The burning flag remembers this case, so func_70066_B
                    // runs only after a lava rescue.
                    if (entityHere.func_180799_ab() && !entityHere.func_70644_a(MobEffects.field_76426_n) && !entityHere.func_70045_F()) {
                        OK = true;
                        burning = true;

                    }
                    // Only the two listed variants handle falls: a field_70143_R above 10 (11
                    // passes, 10 does not) or the SAVE flag zeroes it and the three motion fields.
                    if ((entityHere.field_70143_R > 10 || Safety) && (this == ModItems.MAIDSAFETYNET_B || this == ModItems.MAIDSAFETYNET)) {
                        entityHere.field_70143_R = 0.0f;
                        entityHere.field_70159_w = 0D;
                        entityHere.field_70181_x = 0D;
                        entityHere.field_70179_y = 0D;
                        OK = true;
                    }

                    if (OK) {
                        // The sound plays at the maid's position before the teleport, while the
                        // particles are spawned after it, at the destination.
                        world.func_184148_a(null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, ModSounds.KH_SAVED, SoundCategory.NEUTRAL, 1.0F, 1.0F);
                        if (owner instanceof EntityPlayer) {
                            EntityPlayer playa = (EntityPlayer) owner;
                            if (entity.func_145818_k_()) {
                                playa.func_146105_b(new TextComponentString(entity.func_95999_t() + " has been saved !"), false);
                            } else {
                                playa.func_146105_b(new TextComponentString(entity.func_70005_c_() + " has been saved !"), false);
                            }
                        }
                        //maid will teleport to its owner
                        entityHere.func_174828_a(owner.func_180425_c(), entityHere.field_70177_z, entityHere.field_70125_A);
                        // Particles are sent only through a WorldServer; in any other world the
                        // rescue goes on without them.
                        if (entity.field_70170_p instanceof WorldServer) {
                            ((WorldServer) entity.field_70170_p).func_180505_a(EnumParticleTypes.TOTEM, true, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, 10, 0.4D, 0.4D, 0.4D, 0.05D);
                        }
                        // When func_70027_ad or func_180799_ab holds for the owner, the maid gets
                        // effect field_76426_n for 100 ticks at amplifier 0.
                        if (owner.func_70027_ad() || owner.func_180799_ab()) {
                            entityHere.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 100, 0, false, false));
                        }
                        if (burning) {
                            entityHere.func_70066_B();
                        }
                        // Counts one use per rescue, even when lava and fall both hold in the same
                        // call.
                        itemhere.func_77964_b(itemhere.func_77952_i() + 1);
                        nbt.func_74757_a("SAVE", false);


                        // With a maximum of 10, the tenth rescue brings the value to 10 and
                        // func_190918_g(1) is called on the stack.
                        if (itemhere.func_77952_i() >= itemhere.func_77958_k()) {
                            itemhere.func_190918_g(1);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same gate as in MaidHealItem: a random DepriveWarn line and FAIL for anyone whose string
     * lacks "EntityLittleMaidAvatarMP['", and SUCCESS otherwise.
     */
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        String Warning;
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        EntityLivingBase living = (EntityLivingBase) playerIn;
        Warning = DepriveWarn(playerIn);

        if (!(living + "").contains("EntityLittleMaidAvatarMP['")) {
            playerIn.func_146105_b(new TextComponentString(Warning), true);
            return new ActionResult<>(EnumActionResult.FAIL, itemstack);
        }
        return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
    }

    @Override
    public void registerModels() {
        // Registers metadata 0 under the "inventory" variant.
        Main.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
