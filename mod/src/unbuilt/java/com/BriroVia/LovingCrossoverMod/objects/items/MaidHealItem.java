/*
 * Healing item that restores a maid either from the maid's inventory or when a player uses it on a
 * maid. func_77663_a hands a hurt, player-owned little maid to onAutomaticUse; func_111207_a
 * reaches the same method after ownership and health checks governed by two Main config flags.
 * onAutomaticUse heals, plays a sound chosen from the func_77977_a string, tells the owner the
 * recovered amount and calls func_190918_g(1). func_77659_a refuses non-avatar users with a random
 * DepriveWarn line.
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

public class MaidHealItem extends MaidOnlyItem implements IHasModel {
    /**
     * Amount added per use; it also sets the margin that triggers automatic use and caps the HP
     * figure reported to the owner.
     */
    public int Healing;

    /**
     * Adds itself to ModItems.ITEMS on construction, so every instance created joins that list.
     */
    public MaidHealItem(String name, int heal) {
        Healing = heal;
        func_77655_b(name);
        setRegistryName(name);
        func_77637_a(CreativeTabs.field_78039_h);
        ModItems.ITEMS.add(this);
    }


    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        tooltip.add(TextFormatting.RED + "[ Usable by Maid Only ]");
        tooltip.add(TextFormatting.DARK_GRAY + "Is used automatically by maids when it is in their inventory.");
        if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
            tooltip.add(TextFormatting.GREEN + "This heals " + Healing + " HP.");
            // Extra lines depend on substrings of the func_77977_a string: "pkmn" adds the berry
            // lines and "okami_holybone" the snack lines; other items get neither.
            if ((stack.func_77977_a() + "").contains("pkmn")) {
                tooltip.add(TextFormatting.GRAY + "This berry is not commestible for players...");
                tooltip.add(TextFormatting.GRAY + "But can be consumed by Pokemon and Maids just fine.");
            }
            if ((stack.func_77977_a() + "").contains("okami_holybone")) {
                tooltip.add(TextFormatting.GRAY + "A " + TextFormatting.RED + "Special Someone" + TextFormatting.GRAY + "'s favorite snack.");
                tooltip.add(TextFormatting.GRAY + "You cannot eat it yourself." + TextFormatting.DARK_GRAY + " Unless you're a furry ?");
            }
        } else {
            tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
        }
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }


    @Override
    public void func_77663_a(ItemStack itemhere, World world, Entity entity, int intelligence, boolean freakingflag) {
        EntityLivingBase entityHere = (EntityLivingBase) entity;
        // Only little maids (or their avatars) are handled, recognised by their string form.
        if ((entity + "").substring(0, 18).contains("EntityLittleMaid['") || (entity + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")) {
            if (entity instanceof EntityTameable) //Is it a maid ? yet still a tamable entity ?
            {
                EntityTameable pet = (EntityTameable) entity;
                EntityLivingBase owner = pet.func_70902_q();
                if (owner instanceof EntityPlayer) //Is it players only ? (Some mobs can capture and tame other mobs...)
                {
                    EntityPlayer playa = (EntityPlayer) owner; //the mob has to be tamed by a player
                    // Worked example: with func_110138_aP at 20 and Healing 4, use triggers once
                    // func_110143_aJ drops below 16. The second test (below 2) still triggers it
                    // when Healing is at least the maximum, a case in which the first test can
                    // never pass.
                    if (entityHere.func_110143_aJ() < entityHere.func_110138_aP() - Healing || entityHere.func_110143_aJ() < 2.0f) //the mob should be able to recover some health...
                    {
                        onAutomaticUse(itemhere, playa, world, entity, entityHere);
                    }
                }
            }
        }
    }

    public void onAutomaticUse(ItemStack item, EntityPlayer player, World worldIn, Entity target, EntityLivingBase entitytargeted) {
        boolean isPlayerHere = player != null;
        // The reported amount is the smaller of the missing amount and Healing: at 17 of 20 with
        // Healing 4 the gap of 3 is below 4, so 3 is reported; at 10 of 20 the gap is 10, so 4 is
        // reported.
        float healthrecovered = entitytargeted.func_110138_aP() - entitytargeted.func_110143_aJ() < Healing ? entitytargeted.func_110138_aP() - entitytargeted.func_110143_aJ() : Healing;
        // The cast truncates toward zero, so a gap of 2.5 is reported as 2.
        int healthrec = (int) healthrecovered;

        // Passes current plus the full Healing to func_70606_j; the capped figure above is used
        // only in the message.
        entitytargeted.func_70606_j(entitytargeted.func_110143_aJ() + Healing);
        // The sound is chosen by substring: "pkmn_" plays PKMN_HEAL, "okami_" plays OKAMI_EAT, and
        // any other key plays nothing.
        if (item.func_77977_a().contains("pkmn_")) {
            worldIn.func_184148_a(null, target.field_70165_t, target.field_70163_u, target.field_70161_v, ModSounds.PKMN_HEAL, SoundCategory.NEUTRAL, 1.0F, 1.0F);
        } else if (item.func_77977_a().contains("okami_")) {
            worldIn.func_184148_a(null, target.field_70165_t, target.field_70163_u, target.field_70161_v, ModSounds.OKAMI_EAT, SoundCategory.NEUTRAL, 1.0F, 1.0F);
        }
        if (isPlayerHere) {
            // Uses the func_95999_t string when func_145818_k_ is true, and func_70005_c_
            // otherwise.
            if (target.func_145818_k_()) {
                player.func_146105_b(new TextComponentString("Your maid " + target.func_95999_t() + " has recovered " + healthrec + " HP !"), false);
            } else {
                player.func_146105_b(new TextComponentString("Your maid " + target.func_70005_c_() + " has recovered " + healthrec + " HP !"), false);
            }
        }
        item.func_190918_g(1);
    }

    /**
     * Returns true for any target whose string starts with "EntityLittleMaid['", whether or not it
     * heals, and false for every other target. Healing needs an EntityTameable maid whose string
     * lacks ", l='MpServer'," and whose stack has STOPUSE false.
     */
    public boolean func_111207_a(ItemStack stack, EntityPlayer playerIn, EntityLivingBase target, EnumHand hand) {
        boolean yah = target.func_110143_aJ() < target.func_110138_aP();
        boolean isMaid = (target + "").substring(0, 18).contains("EntityLittleMaid['");
        Entity ent = (Entity) target;

        boolean worldOk = (target + "").contains(", l='MpServer',");

        Helper.checkTags(stack);
        NBTTagCompound nbt = stack.func_77978_p();
        if (isMaid) {
            if (target instanceof EntityTameable && !worldOk && !nbt.func_74767_n("STOPUSE")) {
                final EntityTameable pet = (EntityTameable) target;
                // A reference comparison with the pet's func_70902_q result; when that result is
                // null, every player counts as a non-master.
                final boolean isMaster = playerIn == pet.func_70902_q();

                // Ownership is checked before health, so a stranger feeding a full-health maid
                // sees only "This is not your maid..." when Main.cfg_AbleToFeedOthersMaid is
                // false.
                if (!isMaster && !Main.cfg_AbleToFeedOthersMaid) {
                    playerIn.func_146105_b(new TextComponentString("This is not your maid..."), true);
                    return true;
                } else if (!yah && !Main.cfg_AlwaysAbleToFeedMaid) {
                    playerIn.func_146105_b(new TextComponentString("Your partner cannot be further healed."), true);
                    return true;
                }
                onAutomaticUse(stack, playerIn, playerIn.func_130014_f_(), ent, target);
                return true;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * The warning is drawn on every call, even when the user passes. Only users whose string
     * contains "EntityLittleMaidAvatarMP['" get SUCCESS; everyone else gets FAIL plus the warning,
     * sent with the second argument true.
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
        return new ActionResult(EnumActionResult.SUCCESS, itemstack);
    }

    /**
     * Clears STOPUSE, so the check in func_111207_a no longer blocks this stack.
     */
    public void func_77615_a(ItemStack stack, World ZAWorld, EntityLivingBase player, int parsec) {
        Helper.checkTags(stack);
        NBTTagCompound nbt = stack.func_77978_p();
        nbt.func_74757_a("STOPUSE", false);
    }

    @Override
    public void registerModels() {
        // Registers metadata 0 under the "inventory" variant.
        Main.proxy.registerItemRenderer(this, 0, "inventory");
    }
}
