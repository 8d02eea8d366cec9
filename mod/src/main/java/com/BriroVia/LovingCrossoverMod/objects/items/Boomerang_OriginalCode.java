/*
 * Static helpers for a boomerang that is charged and thrown like a bow, with the caller's Item
 * passed in so its use duration is known. Right-click starts charging, and release turns the
 * charge into an EntityBoomerang carrying the stack's enchantments, damage, NBT and inventory
 * slot, then removes one item. Each tick, onUpdate checks a maid holder's attack target and calls
 * SwitchState to swap the stack in place between its bow and sword forms. It also rewrites the
 * maid's Archer/Fencer mode through NBT, and an "lmmlcmFencerForced" counter in her entity data
 * holds her in Fencer mode. Players and maids are recognised by the prefix of the entity's
 * toString().
 */
package com.BriroVia.LovingCrossoverMod.objects.items;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModSounds;
import com.BriroVia.LovingCrossoverMod.objects.bows.Boomerang_bowstate;
import com.BriroVia.LovingCrossoverMod.objects.entities.EntityBoomerang;
import com.BriroVia.LovingCrossoverMod.objects.tools.Boomerang_swordstate;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Enchantments;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.fml.common.FMLCommonHandler;

import org.lwjgl.input.Keyboard;

public class Boomerang_OriginalCode
{
	/**
	 * Shared random source, used only to vary the pitch of the throw sound.
	 */
	protected static Random itemRand = new Random();
	
	/**
	 * Returns false to refuse the use and true once charging has started.
	 */
	public static boolean onItemRightClick(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		
		ItemStack itemstack = playerIn.func_184586_b(handIn);
		
		EntityLivingBase living = playerIn;
		String Warning = Helper.GetFunnyMessage(playerIn);
		
		// Outside creative mode only maid avatars may use it when the maid-only option is on
		if(!playerIn.field_71075_bZ.field_75098_d && !((playerIn+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['")) && Main.cfg_ONLYMAIDS) {
			// The true flag sends the warning as an action-bar status message rather than a chat
			// line.
			if(Main.cfg_ONLYMAIDS && !playerIn.field_71075_bZ.field_75098_d) playerIn.func_146105_b(new TextComponentString(Warning),  true);  
			return false;
		}
		
		// Starting active use, together with the BOW use action and the 72000-tick duration, keeps
		// the item charging until release calls onPlayerStoppedUsing.
		playerIn.func_184598_c(handIn);
        return true;
	}
	
	/**
	 * Adds the maid-only notice, a short description, and extra lines while Shift is held.
	 */
	public static void addInformation(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn, Item Boom)
    {	
		if(Main.cfg_ONLYMAIDS) tooltip.add(TextFormatting.RED + "[ Usable by Maid Only ]");
		else tooltip.add(TextFormatting.GREEN + "[ Also usable by Maids ]");
		
		tooltip.add(TextFormatting.GRAY+"Throw this at enemies to stun them. It always finds its way back to you.");
		// Reads the live LWJGL keyboard state, so the expanded text appears only while either
		// Shift key is physically down.
		if(!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)&&!Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) tooltip.add(TextFormatting.DARK_GREEN+"[ Press SHIFT for more info ]");
		else {
			tooltip.add(TextFormatting.DARK_AQUA + "It will bring Items to you.");
			tooltip.add(TextFormatting.DARK_RED+"It can also carry fire but");
			tooltip.add(TextFormatting.DARK_RED+"then it will consume itself.");
		}
    }
	
	public static void onPlayerStoppedUsing(ItemStack stack, World worldIn, EntityLivingBase entityLiving, int timeLeft, Item item)
    {
        if (entityLiving instanceof EntityPlayer)
        {
            EntityPlayer entityplayer = (EntityPlayer)entityLiving;
            // Charge in ticks is the full duration minus the ticks left, e.g. 72000 - 71985 = 15.
            int i = item.func_77626_a(stack) - timeLeft;
            // Forge's arrow-loose event may change the charge; a negative result gives a negative
            // velocity, so nothing is thrown.
            i = ForgeEventFactory.onArrowLoose(stack, worldIn, entityplayer, i, true);

            float f = getArrowVelocity(i);

            // With getArrowVelocity, a charge of 2 ticks gives about 0.07 and 3 ticks about 0.11,
            // so at least 3 ticks are needed to throw.
            if ((double)f >= 0.1D)
            {
                boolean flag1 = entityplayer.field_71075_bZ.field_75098_d;

                // The entity is built and spawned only on the server, but the sound below runs on
                // both sides.
                if (!worldIn.field_72995_K)
                {
                	boolean Flame = false;
                	if(EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, stack) > 0) Flame = true;
                	
                	boolean infinity = false;
                	if(EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) > 0) infinity = true;
                	
                	boolean mending = false;
                	if(EnchantmentHelper.func_77506_a(Enchantments.field_185296_A, stack) > 0) mending = true;
                	
                	// Flags come from the Flame, Infinity and Mending levels; launch speed is f *
                	// 0.8 + 0.4, so a full charge of 1.0 gives 1.2.
                	EntityBoomerang boomerang = new EntityBoomerang(worldIn, entityLiving, 3F, f * 0.8F + 0.4F, 0.2F, 30, Flame, infinity, mending, stack);
                    // Aims along the thrower's current pitch and yaw.
                    boomerang.setAim(entityLiving, entityLiving.field_70125_A, entityLiving.field_70177_z, 0.0F, f * 0.8F + 0.4F, 0.5F, true);
                    // Stack, damage, max damage and NBT are copied onto the entity so it can carry
                    // the item's state while in flight.
                    boomerang.SetItemBackup( stack );
                    boomerang.setItemDamage(stack.func_77952_i());
                    boomerang.setMaxItemDamage(stack.func_77958_k());
                    
                    boomerang.keepNBT(stack.func_77978_p());
                    
                    EntityLivingBase Maid = Helper.TheOGMaid(entityLiving);
                    
                    boomerang.SetCasterTo(Maid);
                	
                	// Remember which inventory slot the thrown stack came from
                	int ItemSlot = 0;
                	
                    // Matches by reference, so the last slot holding this exact stack object wins
                    // and slot 0 is kept if none does.
                    for (int im = 0; im < entityplayer.field_71071_by.func_70302_i_(); ++im)
                    {
                        ItemStack itemstack = entityplayer.field_71071_by.func_70301_a(im);
                        if(itemstack == stack) ItemSlot = im; 
                    }
                    
                	boomerang.slot = ItemSlot;
                	
                	// Also a reference test, marking whether the throw came from the off hand.
                	boomerang.Offhand = entityplayer.func_184592_cb() == stack;

                    // Only a full charge of 20 ticks or more reaches f == 1.0 and makes a critical
                    // throw.
                    if (f == 1.0F)
                    {
                    	boomerang.setIsCritical(true);
                    }
                    else boomerang.setIsCritical(false);

                    int j = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack);

                    if (j > 0)
                    {
                        // Power raises damage as a vanilla arrow does: level 2 adds 2 * 0.5 + 0.5
                        // = 1.5.
                        boomerang.setDamage(boomerang.getDamage() + j * 0.5F + 0.5F);
                    }

                    int k = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, stack);

                    if (k > 0)
                    {
                        // Punch level is used directly as knockback strength.
                        boomerang.setKnockbackStrength(k);
                    }
                    
                    if (!entityplayer.field_70170_p.field_72995_K)
                    {
                    	worldIn.func_72838_d(boomerang);
                    }
                    
                    // One item leaves the stack once the entity exists; an emptied stack is
                    // deleted from the inventory.
                    stack.func_190918_g(1);
                    if (stack.func_190926_b())
                    {
                        entityplayer.field_71071_by.func_184437_d(stack);
                    }
                }

                // A null player makes the sound audible to everyone nearby; pitch is 1 /
                // (1.2..1.6) + f * 0.5, about 1.33 at full charge with the lowest roll.
                worldIn.func_184148_a((EntityPlayer)null, entityplayer.field_70165_t, entityplayer.field_70163_u, entityplayer.field_70161_v, ModSounds.BOOMERANG_THROW, SoundCategory.NEUTRAL, 1.0F, 1.0F / (itemRand.nextFloat() * 0.4F + 1.2F) + f * 0.5F);
            }
        }
    }
	
	public static EnumAction getItemUseAction(ItemStack stack)
    {
        // Uses the bow-drawing animation while charging.
        return EnumAction.BOW;
    }
	
	/**
     * Ticks the item and switches between bow and sword form depending on the maid's target
     */
	public static void onUpdate(ItemStack itemhere, World world, Entity entity, int intelligence, boolean freakingflag)
	{
		EntityPlayer entityplayer = (EntityPlayer) entity;
		EntityLivingBase Maidtest = Helper.TheOGMaid(entity);
		
		// Entity classes are recognised by the prefix of their toString()
		if(!(entity+"").substring(0, 16).contains("EntityPlayerMP['") || !Main.cfg_ONLYMAIDS) {
			
		// Both the avatar and the maid entity itself count as a maid.
		boolean IsMaid = (entity+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (entity+"").substring(0, 18).contains("EntityLittleMaid['"); 
		if (IsMaid && entity instanceof EntityLivingBase) {
			
			EntityLivingBase target = null;
			
			// Looks for a melee target: the maid's attack target within 5 blocks that is not a
			// creeper, while the holder stands on ground and the target is near eye level.
			if(Helper.TheOGMaid(entity) instanceof EntityLiving && target == null){
				EntityLivingBase supposedTarget = ((EntityLiving) Maidtest).func_70638_az();
			if(supposedTarget != null) {
				boolean isCloseToGround = false;
				
				// Casts a ray 2 blocks straight down from the holder; hitting a block means the
				// holder is on or near the ground.
				RayTraceResult raytraceresult = world.func_147447_a(new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v), new Vec3d(entity.field_70165_t, entity.field_70163_u-2, entity.field_70161_v), false, true, false);
		        
		        FMLCommonHandler.instance().getMinecraftServerInstance();
		        
		        if (raytraceresult != null && raytraceresult.field_72313_a == RayTraceResult.Type.BLOCK) isCloseToGround = true;
				
		        // Only counts when the target is at roughly the same height as the maid's eyes
		        if(isCloseToGround) {
		        	// Distance from the maid's eye height to the target's feet, made positive:
		        	// with eye height 1.5 and both at y 64 it is 1.5 (kept), and a target at y 63
		        	// gives 2.5 (rejected).
		        	double difference = Double.valueOf(Maidtest.func_70047_e()) + Maidtest.field_70163_u - supposedTarget.field_70163_u;
					difference = difference < 0 ? difference * -1 : difference;
					if(difference < (1.8) ) isCloseToGround = true;
					else isCloseToGround = false;
		        }

				if (supposedTarget.func_70032_d(entity) <= 5.0F && !(supposedTarget instanceof EntityCreeper) && isCloseToGround) target = supposedTarget;
			}}
			
			boolean canSwitchBehavior = true;

			// A target forces Fencer for 20 on the counter and turns the bow form into the sword
			// form.
			if(target != null) {
				Maidtest.getEntityData().func_74768_a("lmmlcmFencerForced", 20);

				if (itemhere.func_77973_b() instanceof ItemBow) {
					SwitchState( itemhere, entityplayer, target, false);
					canSwitchBehavior = false;
				}
			} else if (itemhere.func_77973_b() instanceof ItemSword) {
				SwitchState( itemhere, entityplayer, target, true );
				canSwitchBehavior = false;
			}
			
			String EntDataMAID = "";
			if(IsMaid) {
				EntityLivingBase Maid = Helper.TheOGMaid(entity);
				
				if(Maid instanceof EntityLiving){
					EntityLiving test = (EntityLiving) Maid;
					EntityLivingBase supposedTarget = test.func_70638_az();
					// From here the maid's real attack target is used, without the distance and
					// height filters.
					target = supposedTarget;
				}
				
				if(Maid != null) {
					int FencerTime = Maid.getEntityData().func_74762_e("lmmlcmFencerForced");
					
					NBTTagCompound nbttagcompound = Maid.func_189511_e(new NBTTagCompound());
					EntDataMAID = nbttagcompound.toString();
					
					// Pull the maid's current mode out of her serialized NBT
					String[] MaidDataMAID = EntDataMAID.split(",");
					for(int k = 0; k < MaidDataMAID.length; k++) {
						if(MaidDataMAID[k].contains("Mode:\"")) {
							String[] MaidUUID = MaidDataMAID[k].split(":");
							// A token such as Mode:"Archer" splits at the colon, leaving "Archer"
							// with its quotes, which the contains checks below accept.
							EntDataMAID = MaidUUID[1].substring(0, MaidUUID[1].length());
						}
					}
					
					// The boomerang counts as held if either form is in the main hand or in
					// inventory slot 22.
					boolean isMainBoomerang = entityplayer.func_184614_ca() != null ? entityplayer.func_184614_ca().func_77973_b() == ModItems.BOOMERANG_BOW || entityplayer.func_184614_ca().func_77973_b() == ModItems.BOOMERANG_SWORD : false;
							
					isMainBoomerang = isMainBoomerang || entityplayer.field_71071_by.func_70301_a(22).func_77973_b() == ModItems.BOOMERANG_BOW || entityplayer.field_71071_by.func_70301_a(22).func_77973_b() == ModItems.BOOMERANG_SWORD;
					
					// Acts only when the maid's mode disagrees with the item's form: Archer while
					// holding the sword, or Fencer while holding the bow.
					if(((EntDataMAID.contains("Archer") && itemhere.func_77973_b() instanceof ItemSword) || (EntDataMAID.contains("Fencer") && itemhere.func_77973_b() instanceof ItemBow)) && isMainBoomerang) {
						NBTTagCompound nbttagcompound2 = nbttagcompound.func_74737_b();
						
						// A sword form forces Fencer mode and renews the counter; a bow form
						// switches to Archer only after the counter has dropped to zero or below.
						if(itemhere.func_77973_b() instanceof ItemSword) {
							nbttagcompound2.func_82580_o("Mode");
							nbttagcompound2.func_74778_a("Mode", "Fencer");
							Maid.getEntityData().func_74768_a("lmmlcmFencerForced", 20);
						}
						else if (FencerTime <= 0) {
							nbttagcompound2.func_82580_o("Mode");
							nbttagcompound2.func_74778_a("Mode", "Archer");
						}
						// The edited copy is merged back and loaded into the maid, then her attack
						// target is restored.
						nbttagcompound.func_179237_a(nbttagcompound2);
						Maid.func_70020_e(nbttagcompound);
						
						if(Maid instanceof EntityLiving && target != null) ((EntityLiving) Maid).func_70624_b(target);
					}
				}
				
			}

		} else if (Maidtest == null && itemhere.func_77973_b() instanceof ItemBow) {
			// When no maid is linked, a bow form is changed back into the sword form.
			SwitchState( itemhere, entityplayer, null, false);
		}
		
		}
	}
	
	/**
	 * Replaces itemhere with one item of the other form: true builds the bow, false the sword.
	 */
	protected static void SwitchState(ItemStack itemhere, EntityPlayer entity, @Nullable EntityLivingBase Enemy, boolean swordORbow) {
		ItemStack boomerang = null;
		
		boolean EmptyHand = entity.func_184614_ca().func_190926_b() || itemhere == entity.func_184614_ca();
		boolean IsMaid = (entity+"").substring(0, 26).contains("EntityLittleMaidAvatarMP['") || (entity+"").substring(0, 18).contains("EntityLittleMaid['"); 
		
		EntityLivingBase Maid = Helper.TheOGMaid(entity);
		String EntDataMAID = ""; 
		
		int slot = 0;
		boolean DoesExist = false;
		
		ItemStack FirstBow = entity.func_184614_ca();
		
		// Finds the slot holding this exact stack object by reference, keeping slot 0 if none
		// matches.
		for (int i = 0; i < entity.field_71071_by.func_70302_i_(); ++i)
        {
            ItemStack itemstack = entity.field_71071_by.func_70301_a(i);
            if(itemstack == itemhere) slot = i;
            
            /*Tests whether another stack of the same boomerang exists in the inventory*/
            else if(itemstack.func_77973_b() == itemhere.func_77973_b()) {
            	EmptyHand = false;
            }
            if ( FirstBow.func_190926_b() && !itemstack.func_190926_b() && (itemstack.func_77973_b() instanceof Boomerang_swordstate || itemstack.func_77973_b() instanceof Boomerang_bowstate) ) FirstBow = itemstack;
        }
		
		if(swordORbow) boomerang = new ItemStack(ModItems.BOOMERANG_BOW, 1);
		else boomerang = new ItemStack(ModItems.BOOMERANG_SWORD, 1);
		
		if(boomerang != null && !boomerang.func_190926_b()) {
			// The new form gets the old NBT and damage, so enchantments and wear carry over before
			// the old stack loses one item.
			boomerang.func_77982_d(itemhere.func_77978_p());
			boomerang.func_77964_b(itemhere.func_77952_i());
			
			itemhere.func_190918_g(1);

			// Replace the old form in the same slot with the switched form
			entity.field_71071_by.func_70299_a(slot, boomerang);
		}
    }

    /**
     * How long it takes to use or consume an item
     */
    public static int getMaxItemUseDuration(ItemStack stack)
    {
        // 72000 ticks is one hour at 20 ticks per second, so charging lasts until the player
        // releases.
        return 72000;
    }

    public static float getArrowVelocity(int charge)
    {
        // Vanilla bow curve: 10 ticks gives x = 0.5 and (0.25 + 1.0) / 3 ≈ 0.42, and 20 ticks or
        // more is capped at 1.0.
        float f = (float)charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;

        if (f > 1.0F)
        {
            f = 1.0F;
        }

        return f;
    }
}
