/*
 * Implements a set of passive items whose behaviour is chosen by comparing this instance with
 * constants in ModItems, so one class serves FIRETABLET, WATERTABLET, FEATHERFEELING, the three
 * target items, AMMO_ALERT and the maid-only items. The tooltip and rarity methods only read
 * config and the stack. func_77663_a does the work on each call: it resolves the holder, possibly
 * swapping in Helper.TheOGMaid, then runs the branch for this item. State lives in two places:
 * stack NBT holds cooldowns and ammo flags, and entity data holds keys prefixed lmmlcm that the
 * target branches read and write on nearby entities, so those branches coordinate through the
 * keys. Main.cfg_ONLYMAIDS decides whether server players get the general effects.
 */
package com.BriroVia.LovingCrossoverMod.objects.items;

import com.BriroVia.LovingCrossoverMod.Main;
import com.BriroVia.LovingCrossoverMod.init.ModItems;
import com.BriroVia.LovingCrossoverMod.init.ModPotions;
import com.BriroVia.LovingCrossoverMod.objects.bows.GunBase;
import com.BriroVia.LovingCrossoverMod.objects.bows.MaidSepter;
import com.BriroVia.LovingCrossoverMod.objects.bows.PkmnSkills;
import com.BriroVia.LovingCrossoverMod.util.Helper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

/**
 * One class backs many items. Every branch below tests identity against a ModItems constant, so an
 * instance that no branch matches adds no tooltip lines of its own and does nothing on update.
 */
public class PassiveItem extends ItemBase {
	public PassiveItem(String name) {
		super(name);
		// The comparison uses whatever object ModItems.LEFTOVERS holds when this constructor runs.
		// When the test passes, field_77777_bU is set to 1 on top of whatever ItemBase set.
		if (this != ModItems.LEFTOVERS) {
			this.field_77777_bU = 1;
		}
	}

	/**
	 * Builds the tooltip lines for each item in this order: a usage header, a grey category line,
	 * yellow effect lines, then either a SHIFT prompt or extra lore while a shift key is held. The
	 * lines from ItemBase are appended last by the super call.
	 */
	@SideOnly(Side.CLIENT)
	 public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
		if(this == ModItems.FIRETABLET) {
			// For items that players may also use, the header follows Main.cfg_ONLYMAIDS: red
			// maid-only when it is true, green otherwise. STRING_BEADS, LEFTOVERS, SHELLBELL and
			// AMMO_ALERT always show the red header.
			if(Main.cfg_ONLYMAIDS) {
			tooltip.add(TextFormatting.RED+"[ Usable by Maid Only ]");
			} else {
			tooltip.add(TextFormatting.GREEN+"[ Also usable by Maids ]");	
			}
			tooltip.add(TextFormatting.DARK_GRAY + "Passive Item that grants abilities.");
			tooltip.add(TextFormatting.YELLOW + "Complete protection from fire.");
			// The keyboard is polled live through LWJGL, so the extra lines appear only while left
			// or right shift is down at the moment the lines are built.
			if(!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
				tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
			} else {
				tooltip.add(TextFormatting.GRAY + "An object that was seemingly constructed by the Moon Tribe.");
			}
		}
		if(this == ModItems.WATERTABLET) {
			if(Main.cfg_ONLYMAIDS) {
			tooltip.add(TextFormatting.RED+"[ Usable by Maid Only ]");
			} else {
			tooltip.add(TextFormatting.GREEN+"[ Also usable by Maids ]");	
			}
			tooltip.add(TextFormatting.DARK_GRAY + "Passive Item that grants abilities.");
			tooltip.add(TextFormatting.YELLOW + "Allows its user to walk on water or to breathe under it");
			if(!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
				tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
			} else {
				tooltip.add(TextFormatting.GRAY + "An object that was seemingly constructed by the Moon Tribe.");
				tooltip.add(TextFormatting.GRAY + "[Sneak] If you wish to not walk on the water.");
			}
		}
		if(this == ModItems.FEATHERFEELING) {
			if(Main.cfg_ONLYMAIDS) {
			tooltip.add(TextFormatting.RED+"[ Usable by Maid Only ]");
			} else {
			tooltip.add(TextFormatting.GREEN+"[ Also usable by Maids ]");	
			}
			tooltip.add(TextFormatting.DARK_GRAY + "Passive Item that grants abilities.");
			tooltip.add(TextFormatting.YELLOW + "Reduce fall speed and minimize fall damage");
			tooltip.add(TextFormatting.YELLOW + "But get used overtime while falling.");
			if(!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
				tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
			} else {
				tooltip.add(TextFormatting.GRAY + "Perhaps this item is better used combined.");
			}
		}
		if(this == ModItems.GRAVITYCORE) {
			if(Main.cfg_ONLYMAIDS) {
			tooltip.add(TextFormatting.RED+"[ Usable by Maid Only ]");
			} else {
			tooltip.add(TextFormatting.GREEN+"[ Also usable by Maids ]");	
			}
			tooltip.add(TextFormatting.DARK_GRAY + "Passive Item that grants abilities.");
			tooltip.add(TextFormatting.YELLOW + "Applies all of your fall damage to itself");
			if(!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
				tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
			} else {
				tooltip.add(TextFormatting.GRAY + "If you had a fatal fall,");
				tooltip.add(TextFormatting.GRAY + "This item will still get you covered.");
				tooltip.add(TextFormatting.DARK_GRAY + "Note : due to the Safety net effects");
				tooltip.add(TextFormatting.DARK_GRAY + "This item would be useless for maids.");
			}
		}
		if(this == ModItems.STRING_BEADS) {
			tooltip.add(TextFormatting.RED+"[ Usable by Maid Only ]");
			tooltip.add(TextFormatting.DARK_GRAY + "Passive Item that grants abilities.");
			tooltip.add(TextFormatting.YELLOW + "Grants the Maid Invincibility, gives infinite ink and multiplies by 10 the damage output.");
			if(!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
				tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
			} else {
				tooltip.add(TextFormatting.GRAY + "This treasure got crafted by your hands,");
				tooltip.add(TextFormatting.GRAY + "But its benefits are Godly");
			}
		}
		if(this == ModItems.LEFTOVERS) {
			tooltip.add(TextFormatting.RED+"[ Usable by Maid Only ]");
			tooltip.add(TextFormatting.DARK_GRAY + "Passive Item that grants abilities.");
			// The interval is shown in seconds by dividing the configured value by 20, so a
			// cfg_SetPkmnEffectTimer of 40 prints 2.0s and 30 prints 1.5s.
			tooltip.add(TextFormatting.YELLOW + "Every "+(Main.cfg_SetPkmnEffectTimer/20.0F)+"s, it regenerate 1/16 HP of the holder.");
			if(!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
				tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
			} else {
				tooltip.add(TextFormatting.GRAY + "To be frank, it is kind of disgusting to have this.");
				tooltip.add(TextFormatting.GRAY + "You're in luck that maids can't get sick.");
			}
		}
		if(this == ModItems.SHELLBELL) {
			tooltip.add(TextFormatting.RED+"[ Usable by Maid Only ]");
			tooltip.add(TextFormatting.DARK_GRAY + "Passive Item that grants abilities.");
			tooltip.add(TextFormatting.YELLOW + "Every attacks done by the holder will have 10% turned into HP.");
			if(!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
				tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
			} else {
				tooltip.add(TextFormatting.GRAY + "The stronger your maid is,");
				tooltip.add(TextFormatting.GRAY + "The stronger this item will be.");
			}
		}
		if(this == ModItems.AMMO_ALERT) {
			tooltip.add(TextFormatting.RED+"[ Usable by Maid Only ]");
			tooltip.add(TextFormatting.DARK_GRAY + "Passive Item that grants abilities.");
			tooltip.add(TextFormatting.YELLOW + "Your maid will alert you when out of ammo.");
			tooltip.add(TextFormatting.GRAY + "This is only works for those weapons :");
			tooltip.add(TextFormatting.GRAY + "The Minecraft Bow and all long Range weapons from this mod.");
			if(!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
				tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
			} else {
				tooltip.add(TextFormatting.GRAY + "Your maid switch weapons automatically.");
				tooltip.add(TextFormatting.GRAY + "They can also change automatically into Fencer mode if no other weapon has ammo");
				tooltip.add(TextFormatting.DARK_GRAY + "This function only works if she has a sword type item.");
			}
		}
		if(this == ModItems.SELF_TARGET) {
			if(Main.cfg_ONLYMAIDS) {
			tooltip.add(TextFormatting.RED+"[ Usable by Maid Only ]");
			} else {
			tooltip.add(TextFormatting.GREEN+"[ Also usable by Maids ]");	
			}
			tooltip.add(TextFormatting.DARK_GRAY + "Passive Item that grants abilities.");
			tooltip.add(TextFormatting.YELLOW + "You take priority for every enemies you hit.");
			if(!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
				tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
			} else {
				tooltip.add(TextFormatting.GRAY + "It is a great way to make you aggro.");
				tooltip.add(TextFormatting.GRAY + "But it'll put you under great danger.");
				tooltip.add(TextFormatting.DARK_GRAY + "It only affects those you hit.");
				tooltip.add(TextFormatting.DARK_GRAY + "This target item has the highest priority.");
			}
		}
		if(this == ModItems.SHIELD_TARGET) {
			if(Main.cfg_ONLYMAIDS) {
			tooltip.add(TextFormatting.RED+"[ Usable by Maid Only ]");
			} else {
			tooltip.add(TextFormatting.GREEN+"[ Also usable by Maids ]");	
			}
			tooltip.add(TextFormatting.DARK_GRAY + "Passive Item that grants abilities.");
			tooltip.add(TextFormatting.YELLOW + "Allows you to taunt to catch enemies attention.");
			if(!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
				tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
			} else {
				tooltip.add(TextFormatting.GRAY + "To taunt : Press right-click twice");
				tooltip.add(TextFormatting.GRAY + "You require a shield to taunt.");
				tooltip.add(TextFormatting.DARK_GRAY + "Doing this will damage your shield.");
				tooltip.add(TextFormatting.DARK_GRAY + "This target item has the middle priority.");
			}
		}
		if(this == ModItems.SHINY_TARGET) {
			if(Main.cfg_ONLYMAIDS) {
			tooltip.add(TextFormatting.RED+"[ Usable by Maid Only ]");
			} else {
			tooltip.add(TextFormatting.GREEN+"[ Also usable by Maids ]");	
			}
			tooltip.add(TextFormatting.DARK_GRAY + "Passive Item that grants abilities.");
			tooltip.add(TextFormatting.YELLOW + "You take passivelly every enemies attention.");
			if(!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
				tooltip.add(TextFormatting.DARK_GREEN + "[ Press SHIFT for more info ]");
			} else {
				tooltip.add(TextFormatting.GRAY + "If anyone has another target item");
				tooltip.add(TextFormatting.GRAY + "Yours will be overwritten.");
				tooltip.add(TextFormatting.DARK_GRAY + "This target item has the lowest priority.");
			}
		}
		super.func_77624_a(stack, worldIn, tooltip, flagIn);
	}
	/**
	 * Runs the effect for this item against its holder on each call. entityplayer and entityHere
	 * start as the same object cast two ways. entityHere may then be replaced by the maid from
	 * Helper.TheOGMaid, while entityplayer and entity keep the original. As a result, inventory
	 * work below uses the original entity and most effects target entityHere.
	 */
	public void func_77663_a(ItemStack itemhere, World world, Entity entity, int intelligence, boolean freakingflag) {
		EntityPlayer entityplayer = (EntityPlayer) entity;
		EntityLivingBase entityHere = (EntityLivingBase) entity;
		// Substitution needs both a non-null result from Helper.TheOGMaid and a true result from
		// Helper.IsEntityMaid for the original entity.
		if(Helper.TheOGMaid(entityHere)!=null && Helper.IsEntityMaid(entityHere)) {
			entityHere = Helper.TheOGMaid(entityHere);
		}
		// The toString text is tested against EntityPlayerMP[', which is exactly 16 characters, so
		// this acts as a prefix test. When cfg_ONLYMAIDS is true, entities whose text starts that
		// way skip every branch in this block. The maid-only block after it is not affected by
		// this gate.
		if(!(entity + "").substring(0, 16).contains("EntityPlayerMP['") || !Main.cfg_ONLYMAIDS) {
		if(this == ModItems.FEATHERFEELING) {
			boolean isCreative = false;
			// Creative state is read from field_71075_bZ.field_75098_d. When it is set, the
			// clamping below still runs but no wear is added.
			if(entityplayer instanceof EntityPlayer) {
				isCreative = entityplayer.field_71075_bZ.field_75098_d;
			}
			// Hover needs HOVER_BOOTS among the stacks from entity.func_184193_aE and
			// entityHere.func_70093_af to be false. With HIRON_BOOTS present, the whole effect is
			// skipped.
			boolean Hover = (CheckIfArmorIsPresent(entity.func_184193_aE(), ModItems.HOVER_BOOTS) && !(entityHere.func_70093_af()) );
			if(!CheckIfArmorIsPresent(entity.func_184193_aE(), ModItems.HIRON_BOOTS)){			
			boolean isUsed = false;
			// Hover tightens both limits: the field_70181_x floor becomes 0.2 instead of 0.5, and
			// the field_70143_R cap becomes 2.0 instead of 4.0.
			float fallspeed = Hover?0.2F:0.5F;
			if(!Hover) {
			// Only an actual clamp counts as use. Without Hover, a field_70143_R of 6.5 becomes
			// 4.0 and sets isUsed, while 3.0 is left alone and costs nothing.
			if(entityHere.field_70143_R > 4.0F) {
				entityHere.field_70143_R = 4.0F;
				isUsed = true;
			}
			} else {
			if(entityHere.field_70143_R > 2.0F) {
				entityHere.field_70143_R = 2.0F;
				isUsed = true;
			}
			}
			// field_70181_x is floored at -fallspeed. Without Hover, -0.8 becomes -0.5 while -0.3
			// passes unchanged; with Hover, both become -0.2. This runs even when no clamp
			// happened above.
			entityHere.field_70181_x = entityHere.field_70181_x <= -fallspeed ? -fallspeed : entityHere.field_70181_x;
			if(isUsed && !isCreative) {
			int damage = itemhere.func_77952_i();
			damage += 1;
			// Wear is the func_77952_i value plus one, and once it reaches func_77958_k one item
			// is removed with func_190918_g. For a func_77958_k of 64, the clamp that takes the
			// value from 63 to 64 removes the item, and the new value is still written afterwards.
			if(damage >= itemhere.func_77958_k()) {
				itemhere.func_190918_g(1);
				// The notice is sent only when entityHere's text starts with EntityPlayerMP['.
				if((entityHere + "").substring(0, 16).contains("EntityPlayerMP['")) {
					if(entityplayer!=null) {
					((EntityPlayer)entityHere).func_146105_b(new TextComponentString(TextFormatting.WHITE+"Feather Feeling is no more."), true);
					}
				}
			}
			itemhere.func_77964_b(damage);
			}
			}	
		}
		// Checks whether the maid's held ranged weapon can still fire. Once a shortage has armed a
		// flag, a later pass switches to another ranged weapon with ammo, or else to a sword, and
		// tells the owner. Two stack NBT flags carry state between calls: lmmlcmHasBow arms the
		// switch, and lmmlcmHasAmmo records that ammo was seen so each message fires once per
		// shortage.
		if(this == ModItems.AMMO_ALERT) {
			if(Helper.IsEntityMaid(entityHere)) {
			// Helper.checkTags runs before func_77978_p, and the compound read next is used
			// without a null check. The same order is kept in the target branches.
			Helper.checkTags(itemhere);
			NBTTagCompound nbt = itemhere.func_77978_p();
			boolean HasBowBfr = nbt.func_74767_n("lmmlcmHasBow");
			boolean HadAmmo = nbt.func_74767_n("lmmlcmHasAmmo");
			boolean isFirst = true;
			boolean CanAlert = false;
			// All of the ammo logic sits inside this check, so a holder that is not an
			// EntityPlayer gets none of it. isFirst comes from Helper.CheckIfItemTypeIsFirst, so
			// only the copy it picks can switch weapons.
			if(entityplayer instanceof EntityPlayer) {
			isFirst = Helper.CheckIfItemTypeIsFirst(entityplayer, itemhere);

			if(entityplayer.func_184614_ca().func_77973_b() instanceof ItemBow) {
				ItemBow bow = (ItemBow)entityplayer.func_184614_ca().func_77973_b();
				if(bow instanceof GunBase && !CanAlert) {
					GunBase Gun = (GunBase)bow;
					boolean HasAmmoLeft = false;
					if(!entityHere.func_184614_ca().func_190926_b()) {
						 // A gun counts as short only when Helper.FindSpecificItem finds no
						 // Gun.Ammunition and entityHere's held stack has no func_77958_k above
						 // func_77952_i. A gun whose Ammunition is null never alerts.
						 HasAmmoLeft = entityHere.func_184614_ca().func_77958_k() > entityHere.func_184614_ca().func_77952_i();
					}
					if(Gun.Ammunition != null) {
					CanAlert = Helper.FindSpecificItem(entityplayer, Gun.Ammunition, new ArrayList()) == null && !HasAmmoLeft;
					}
				} else if(entityplayer.func_184614_ca().func_77973_b() == Items.field_151031_f || entityplayer.func_184614_ca().func_77973_b() == ModItems.ALPHYNABOW) {
					// Items.field_151031_f and ALPHYNABOW alert when Helper.FindSpecificItem finds
					// no Items.field_151032_g. Any other held item leaves CanAlert false.
					CanAlert = Helper.FindSpecificItem(entityplayer, Items.field_151032_g, new ArrayList()) == null;
				}
				// Any pass that finds ammo records it, and that record is what later allows the
				// out-of-ammo or changed-weapons message.
				if(!CanAlert) {
				nbt.func_74757_a("lmmlcmHasAmmo", true);
				}
			}
			
			if(CanAlert && isFirst) {
			// The switch needs a pass that has already been armed. The first qualifying pass sets
			// lmmlcmHasBow true in the else branch, and a later qualifying pass performs the
			// switch and clears the flag. For example, pass 1 with no arrows only arms the flag,
			// and pass 2 swaps weapons.
			if(HasBowBfr == true) {
				if((entityHere instanceof EntityTameable)) {
					EntityLivingBase Owner = ((EntityTameable)(Object)entityHere).func_70902_q();
					if(entityHere != null) {
						int everchanged = entityHere.getEntityData().func_74762_e("lmmlcmFencerForced");
						boolean HasAnotherBow = false;
						boolean HasSword = false;
						int ChangeSlot = 0;
						// Scans every slot in order for a replacement ranged weapon. A GunBase
						// counts when its ammo is found or its func_77958_k exceeds func_77952_i.
						// The vanilla bow and ALPHYNABOW need Items.field_151032_g somewhere in
						// the inventory, and MaidSepter, BOOMERANG_BOW and PkmnSkills always
						// count. The first match sets ChangeSlot and HasAnotherBow, and the
						// !HasAnotherBow test blocks later matches unless the block just above
						// clears the flag.
						for(int ItemSlot =0;ItemSlot<entityplayer.field_71071_by.func_70302_i_();ItemSlot++) {
							ItemStack itemstack = entityplayer.field_71071_by.func_70301_a(ItemSlot);
							if(entityplayer.field_71071_by.func_70301_a(ChangeSlot).func_77973_b() == Items.field_151031_f && HasAnotherBow) {
							if(itemstack.func_77973_b() instanceof GunBase) {
								GunBase Gun = (GunBase)itemstack.func_77973_b();
								boolean HasAmmoLeft = false;
								if(!itemstack.func_190926_b()) {
									 HasAmmoLeft = itemstack.func_77958_k() > itemstack.func_77952_i();
								}
								if(Gun.Ammunition != null) {
								HasAnotherBow = Helper.FindSpecificItem(entityplayer, Gun.Ammunition, new ArrayList()) == null && !HasAmmoLeft;
								}
							} else if(itemstack.func_77973_b() instanceof MaidSepter || itemstack.func_77973_b() == ModItems.BOOMERANG_BOW || itemstack.func_77973_b() instanceof PkmnSkills) {
								HasAnotherBow = false;
							}
							}
							if(itemstack.func_77973_b() instanceof ItemBow && !HasAnotherBow) {
								boolean hasAmmo = false;
								ItemBow bow = (ItemBow)itemstack.func_77973_b();
								if(bow instanceof GunBase) {
									GunBase Gun = (GunBase)bow;
									boolean HasAmmoLeft = false;
									if(!itemstack.func_190926_b()) {
										 HasAmmoLeft = itemstack.func_77958_k() > itemstack.func_77952_i();
									}
									if(Gun.Ammunition != null) {
									hasAmmo = Helper.FindSpecificItem(entityplayer, Gun.Ammunition, new ArrayList()) != null || HasAmmoLeft;
									}
								} else if(itemstack.func_77973_b() == Items.field_151031_f || itemstack.func_77973_b() == ModItems.ALPHYNABOW) {
									hasAmmo = Helper.FindSpecificItem(entityplayer, Items.field_151032_g, new ArrayList()) != null;
								} else if(itemstack.func_77973_b() instanceof MaidSepter || itemstack.func_77973_b() == ModItems.BOOMERANG_BOW || itemstack.func_77973_b() instanceof PkmnSkills) {
									hasAmmo = true;
								}
								if(hasAmmo) {
									ChangeSlot = ItemSlot;
									HasAnotherBow = true;
								}
							}
						}
						// With no ranged replacement, the first slot holding an ItemSword is
						// chosen instead. HasSword later triggers the Fencer mode change.
						if(!HasAnotherBow) {
							for(int ItemSlot =0;ItemSlot<entityplayer.field_71071_by.func_70302_i_();ItemSlot++) {
								ItemStack itemstack = entityplayer.field_71071_by.func_70301_a(ItemSlot);		
								if(itemstack.func_77973_b() instanceof ItemSword && !HasSword ) {
									 	ChangeSlot = ItemSlot;
										HasSword = true;
									} 
							}
							// A message is sent only if ammo was seen since the last message.
							// Removing lmmlcmHasAmmo afterwards stops the owner from getting the
							// same notice on every pass. The owner must be an EntityPlayer to
							// receive the message, but the flag is cleared either way.
							if(HadAmmo) {
								if(Owner instanceof EntityPlayer) {
									String maidname = "";
									// The displayed name is func_95999_t when func_145818_k_ is
									// true, and func_70005_c_ otherwise.
									if(entityHere.func_145818_k_()) {
										maidname = entityHere.func_95999_t();
									} else {
									 maidname = entityHere.func_70005_c_();
									}
									((EntityPlayer) Owner).func_146105_b(
											new TextComponentString(TextFormatting.DARK_GREEN+"Your Maid "+TextFormatting.LIGHT_PURPLE+maidname+TextFormatting.DARK_GREEN+", ran out of Ammo !"), false);
								}
								nbt.func_82580_o("lmmlcmHasAmmo");
							}					
						} else {
							// The same once-per-shortage rule applies to the changed-weapons
							// message.
							if(HadAmmo) {
								if(Owner instanceof EntityPlayer) {
									String maidname = "";
									if(entityHere.func_145818_k_()) {
										maidname = entityHere.func_95999_t();
									} else {
									 maidname = entityHere.func_70005_c_();
									}
									((EntityPlayer) Owner).func_146105_b(
											new TextComponentString(TextFormatting.DARK_GREEN+"Your Maid "+TextFormatting.LIGHT_PURPLE+maidname+TextFormatting.DARK_GREEN+", changed weapons !"), false);
								}
								nbt.func_82580_o("lmmlcmHasAmmo");
							}
						}
					// The swap needs a chosen weapon and non-empty stacks both in the hand and at
					// ChangeSlot. The held stack is moved into ChangeSlot first, and then the
					// other weapon is placed.
					if((HasSword || HasAnotherBow) && !entityplayer.func_184614_ca().func_190926_b() && !entityplayer.field_71071_by.func_70301_a(ChangeSlot).func_190926_b()) {
					ItemStack Bow = entityplayer.func_184614_ca();
					ItemStack otherweapon = entityplayer.field_71071_by.func_70301_a(ChangeSlot);
					entityplayer.func_174820_d(ChangeSlot, Bow);
					// mainslot stays 0 on every path through the loop below. So otherweapon goes
					// to slot 0 when slot 22 is empty, and to slot 22 when it is not.
					if(entityplayer.field_71071_by.func_70301_a(22).func_190926_b()) {
					int mainslot = 0;
					boolean OK = false;
					for(int ItemSlot =0;ItemSlot<entityplayer.field_71071_by.func_70302_i_();ItemSlot++) {
						ItemStack itemstack = entityplayer.field_71071_by.func_70301_a(ItemSlot);		
						if(itemstack.func_77973_b() instanceof ItemBow && !OK) {
								mainslot = 0;
								OK = true;
							} 
					}
					entityplayer.func_174820_d(mainslot, otherweapon);
					} else {
					entityplayer.func_174820_d(22, otherweapon);	
					}
					
					if(HasSword) {
						// Force the maid into Fencer mode by rewriting her saved NBT
						String EntDataMAID = "";
						// The maid is written to a fresh compound, and a copy of it gets Mode set
						// to Fencer. The copy is merged back so every other saved key is kept, and
						// then the whole compound is read back into the entity with func_70020_e.
						NBTTagCompound nbttagcompound = entityHere.func_189511_e(new NBTTagCompound());
						EntDataMAID = nbttagcompound.toString();
						NBTTagCompound nbttagcompound2 = nbttagcompound.func_74737_b();
						nbttagcompound2.func_82580_o("Mode");
						nbttagcompound2.func_74778_a("Mode", "Fencer");
						entityHere.getEntityData().func_74768_a("lmmlcmFencerForced", 20);
						nbttagcompound.func_179237_a(nbttagcompound2);
						entityHere.func_70020_e(nbttagcompound);
					}
					}
					}
				}
				// Clearing the flag after each attempt means a further shortage needs another
				// arming pass before a second switch.
				nbt.func_74757_a("lmmlcmHasBow", false);
			} else {
				nbt.func_74757_a("lmmlcmHasBow", true);
			}
			}
			}
			}
		}
		// Taunts nearby mobs onto the maid. When the cooldown is clear, a random roll decides
		// whether to scan within a radius of 8.0. Each taunted target is marked with the shield
		// key at 200 so the other target items can see it.
		if(this == ModItems.SHIELD_TARGET) {
			if(Helper.IsEntityMaid(entityHere)) {
			Helper.checkTags(itemhere);
			NBTTagCompound nbt = itemhere.func_77978_p();
			// The cooldown key is lmmlcm, then SHIELD_TARGET's func_77658_a, then the word
			// cooldown, so it differs from the per-entity mark key only by that suffix.
			int Shieldcooldown = nbt.func_74762_e("lmmlcm"+ModItems.SHIELD_TARGET.func_77658_a()+"cooldown");
			boolean isFirst = true;
			if(entityplayer instanceof EntityPlayer) {
			isFirst = Helper.CheckIfItemTypeIsFirst(entityplayer, itemhere);
			}
			// Math.random is uniform in [0,1), so performMove is true about 20% of the time. A
			// failed roll still sets the 60 cooldown, so one attempt happens per 61 calls: 60
			// calls count the cooldown down to removal, and the next call rolls again.
			boolean performMove = 0.8 < Math.random();
			if(isFirst && Shieldcooldown <= 0) {
			if(performMove ) {
					List<Entity> EntitiesFromRadius = Helper.GetEntitiesFromThisRadius(8.0F, entityHere.field_70165_t, entityHere.field_70163_u, entityHere.field_70161_v, entityHere.field_70170_p,entityHere);
					boolean isOK = false;
					for(int EntityNumber = 0; EntityNumber < EntitiesFromRadius.size(); EntityNumber++) {
						Entity SelectedEntity = EntitiesFromRadius.get(EntityNumber);
						EntityLivingBase Masta = null;
						if((entityHere instanceof EntityTameable)) {
							if(((EntityTameable)(Object)entityHere).func_70902_q()!=null) {
								Masta = ((EntityTameable)(Object)entityHere).func_70902_q();
							}
						}
						// The three OFF flags read the marks that target items leave on the
						// candidate. This branch skips candidates that already carry the shield or
						// self mark, but it may take over a candidate with a shiny mark.
						boolean shieldOFF = !SelectedEntity.getEntityData().func_74764_b("lmmlcm"+ModItems.SHIELD_TARGET.func_77658_a());
						boolean selfOFF = !SelectedEntity.getEntityData().func_74764_b("lmmlcm"+ModItems.SELF_TARGET.func_77658_a());
						boolean shinyOFF = !SelectedEntity.getEntityData().func_74764_b("lmmlcm"+ModItems.SHINY_TARGET.func_77658_a());
						 if(Helper.CheckForAllyHelp(SelectedEntity, entityHere, Masta, Helper.TheOGMaid(entityHere))
								 		&& SelectedEntity instanceof EntityLiving && entityHere instanceof EntityLiving
										&& shieldOFF && selfOFF){
								
							  							if( (((EntityLiving) SelectedEntity).func_70638_az()) != entityHere) {
							  								// When taking over from a shiny mark, the shiny key
							  								// is removed from entityHere's own entity data, not
							  								// from the candidate's.
							  								if(!shinyOFF) {
							  								entityHere.getEntityData().func_82580_o("lmmlcm"+ModItems.SHINY_TARGET.func_77658_a());
							  								}
							  								// Only a true result from Helper.ApplyEnemy counts,
							  								// and it writes the mark of 200 to the candidate.
							  								// isOK then makes the particles, sound and cooldown
							  								// happen once per scan, however many mobs were
							  								// taunted.
							  								if(Helper.ApplyEnemy( (EntityLiving) SelectedEntity,  (EntityLiving) Helper.TheOGMaid(entityHere))) {
							  								    isOK = true;
							  									SelectedEntity.getEntityData().func_74768_a("lmmlcm"+ModItems.SHIELD_TARGET.func_77658_a(), 200);
							  								} 
							  							} 
						 }							
					}
					// A scan that taunts nothing sets no cooldown, so the next call may roll
					// again.
					if(isOK) {
						Helper.spawnExplosionParticles(world, entityHere.field_70165_t, entityHere.field_70163_u, entityHere.field_70161_v, EnumParticleTypes.CRIT_MAGIC, 30, 3.0D, 0.5D);
						world.func_184148_a((EntityPlayer)null, entityHere.field_70165_t, entityHere.field_70163_u, entityHere.field_70161_v, SoundEvents.field_187941_ho, SoundCategory.NEUTRAL, 1.0F, 1.0F);
						nbt.func_74768_a("lmmlcm"+ModItems.SHIELD_TARGET.func_77658_a()+"cooldown", 60);
					}
			} else {
				nbt.func_74768_a("lmmlcm"+ModItems.SHIELD_TARGET.func_77658_a()+"cooldown", 60);
			}
			} else {
				// The countdown runs whenever the cooldown is positive or this copy is not first.
				// A non-first copy with no cooldown reaches -1 and simply removes the key.
				Shieldcooldown--;
				if(Shieldcooldown <= 0) {
					nbt.func_82580_o("lmmlcm"+ModItems.SHIELD_TARGET.func_77658_a()+"cooldown");
				} else {
					nbt.func_74768_a("lmmlcm"+ModItems.SHIELD_TARGET.func_77658_a()+"cooldown", Shieldcooldown);
				}
			}
			}
		}
		// Passively draws every eligible mob within a radius of 10.0 onto the holder. It skips any
		// mob that already carries a shield, self or shiny mark, which gives it the lowest
		// priority. Unlike SHIELD_TARGET, it does not require Helper.IsEntityMaid and has no
		// random roll.
		if(this == ModItems.SHINY_TARGET) {
			Helper.checkTags(itemhere);
			NBTTagCompound nbt = itemhere.func_77978_p();
			int Shinycooldown = nbt.func_74762_e("lmmlcm"+ModItems.SHINY_TARGET.func_77658_a()+"cooldown");
			boolean isFirst = true;
			if(entityplayer instanceof EntityPlayer) {
			isFirst = Helper.CheckIfItemTypeIsFirst(entityplayer, itemhere);
			}
			if(isFirst && Shinycooldown <= 0) {
				List<Entity> EntitiesFromRadius = Helper.GetEntitiesFromThisRadius(10.0F, entityHere.field_70165_t, entityHere.field_70163_u, entityHere.field_70161_v, entityHere.field_70170_p,entityHere);
				boolean isOK = false;
				for(int EntityNumber = 0; EntityNumber < EntitiesFromRadius.size(); EntityNumber++) {
					Entity SelectedEntity = EntitiesFromRadius.get(EntityNumber);
					EntityLivingBase Masta = null;
					if((entityHere instanceof EntityTameable)) {
						EntityTameable maid = ((EntityTameable)(Object)entityHere);
						if(maid.func_70902_q()!=null) {
							Masta = maid.func_70902_q();
						}
					}
					boolean shieldOFF = !SelectedEntity.getEntityData().func_74764_b("lmmlcm"+ModItems.SHIELD_TARGET.func_77658_a());
					boolean selfOFF = !SelectedEntity.getEntityData().func_74764_b("lmmlcm"+ModItems.SELF_TARGET.func_77658_a());
					boolean shinyOFF = !SelectedEntity.getEntityData().func_74764_b("lmmlcm"+ModItems.SHINY_TARGET.func_77658_a());
					 if(Helper.CheckForAllyHelp(SelectedEntity, entityHere, Masta, Helper.TheOGMaid(entityHere))
							 		&& SelectedEntity instanceof EntityLiving && Helper.TheOGMaid(entityHere) instanceof EntityLiving
										&& shieldOFF && selfOFF && shinyOFF){
						 						boolean OK = true;
						 						// An EntityPlayer holder with
						 						// field_71075_bZ.field_75098_d set never marks
						 						// anything, because OK is the negation of that
						 						// field.
						 						if(entityplayer instanceof EntityPlayer) {
						 						OK = !entityplayer.field_71075_bZ.field_75098_d;
						 						}
						 						if( (((EntityLiving) SelectedEntity).func_70638_az()) != entityHere && OK) {
						 							if(Helper.ApplyEnemy( (EntityLiving) SelectedEntity,  (EntityLiving) Helper.TheOGMaid(entityHere))) {
						 								// Along with the shiny mark of 200, the target
						 								// stores entityHere's func_145782_y under
						 								// lmmlcmLockedTarget.
						 								SelectedEntity.getEntityData().func_74768_a("lmmlcmLockedTarget",entityHere.func_145782_y());
						 								isOK = true;
						 								SelectedEntity.getEntityData().func_74768_a("lmmlcm"+ModItems.SHINY_TARGET.func_77658_a(), 200);
						 							} 
						 						}  					
					 }							
				}
				// Success sets a cooldown of 100. A scan that marks nothing leaves the cooldown at
				// 0, so the next call scans again.
				if(isOK) {
					Helper.spawnExplosionParticles(world, entityHere.field_70165_t, entityHere.field_70163_u, entityHere.field_70161_v, EnumParticleTypes.CRIT_MAGIC, 30, 3.0D, 0.5D);
					world.func_184134_a(entityHere.field_70165_t, entityHere.field_70163_u, entityHere.field_70161_v, SoundEvents.field_193785_eE, SoundCategory.NEUTRAL, 1.0F, 1.0F, false);
					nbt.func_74768_a("lmmlcm"+ModItems.SHINY_TARGET.func_77658_a()+"cooldown", 100);
				} 
			} else {
				// Counts down like the shield cooldown: a value of 100 takes 100 calls to clear,
				// and the call after that scans.
				Shinycooldown--;
				if(Shinycooldown <= 0) {
				nbt.func_82580_o("lmmlcm"+ModItems.SHINY_TARGET.func_77658_a()+"cooldown");
				} else {
				nbt.func_74768_a("lmmlcm"+ModItems.SHINY_TARGET.func_77658_a()+"cooldown",Shinycooldown);	
				}
				
			}
			}
		// The effect is reapplied on each call with a 10 tick duration, amplifier 0 and no
		// particles, so it stays active only while these calls continue.
		if(this == ModItems.FIRETABLET) {
			entityHere.func_70690_d(new PotionEffect(MobEffects.field_76426_n,10,0, false, false));
		}
		if(this == ModItems.WATERTABLET) {
			// oi is the block state 0.05 below the original entity's position. It is used to check
			// whether the entity stands just above the material tested below.
			IBlockState oi = world.func_180495_p(new BlockPos(entity.field_70165_t, entity.field_70163_u-0.05D, entity.field_70161_v));
			// Mastaswims blocks support when the owner returns true from func_70090_H, has
			// field_70122_E set, or is more than 1.0 below entityHere on field_70163_u. For
			// example, an owner at 63.0 with the maid at 64.5 sets it. A holder without an owner
			// leaves it false.
			boolean Mastaswims = false;
			if((entityHere instanceof EntityTameable)) {
				EntityTameable maid = ((EntityTameable)(Object)entityHere);
				EntityLivingBase Masta = maid.func_70902_q();
				if(Masta!=null) {
					Mastaswims = Masta.func_70090_H();
					if((Masta.field_70163_u+1.0D) < entityHere.field_70163_u) {
					Mastaswims = true;
					} else if(Masta.field_70122_E) {
						Mastaswims = true;
					}
				}
			}
			// When entityHere.func_70090_H is true, the holder gets the MobEffects.field_76427_o
			// effect instead, and no surface support is applied.
			if(entityHere.func_70090_H()) {
				entityHere.func_70690_d(new PotionEffect(MobEffects.field_76427_o,10,0, false, false));
			} else if(oi.func_185904_a()==Material.field_151586_h) {
			// Support applies only when all of these hold: entityHere.func_191953_am is true, the
			// original entity's field_70181_x is below 0.1, entityHere.func_70093_af is false, and
			// Mastaswims is false. It then zeroes entityHere.field_70143_R and sets the original
			// entity's field_70181_x to 0.001, or to 0.1 when its field_70123_F is set. When a
			// maid was substituted, these fields belong to two different objects.
			if(entityHere.func_191953_am() && entity.field_70181_x < 0.1f && !entityHere.func_70093_af() && !Mastaswims) {
				entityHere.field_70143_R = 0.0F;
				entity.field_70181_x = 0.001F;
				if(entity.field_70123_F) {
					entity.field_70181_x = 0.1f;
				}
			}
			}
		}
		}
		// Runs regardless of Main.cfg_ONLYMAIDS, but only for a holder whose text starts with
		// EntityLittleMaid[' (18 characters) or EntityLittleMaidAvatarMP[' (26 characters).
		if((entityHere + "").substring(0, 18).contains("EntityLittleMaid['") || (entityHere + "").substring(0, 26).contains("EntityLittleMaidAvatarMP['")) { 
			if(this == ModItems.STRING_BEADS) {
				entityHere.func_70690_d(new PotionEffect(ModPotions.BEADS_DIVINITY,10,0, false, false));
			}
			// LEFTOVERS and SHELLBELL each write an int of 10 under lmmlcmhasleftovers or
			// lmmlcmshellbell on every call, refreshing a marker in the maid's entity data.
			if(this == ModItems.LEFTOVERS) {
				entityHere.getEntityData().func_74768_a("lmmlcmhasleftovers", 10);
			}
			if(this == ModItems.SHELLBELL) {
				entityHere.getEntityData().func_74768_a("lmmlcmshellbell", 10);	
			}
		}
	}
	
	/**
	 * Returns true when any non-empty stack in the iterable holds selectedArmor. It scans every
	 * stack without stopping early, and an empty iterable yields false.
	 */
	private boolean CheckIfArmorIsPresent(Iterable<ItemStack> iterable, Item selectedArmor) {
		boolean IsBootsEquiped = false;
        for (ItemStack element : iterable)
        {
            if (!element.func_190926_b() && element.func_77973_b() == selectedArmor)
            {
            	IsBootsEquiped = true;
            }
        }
        return IsBootsEquiped;
	}

	/**
	 * Rarity is chosen from the stack's item rather than from this instance. STRING_BEADS is EPIC,
	 * the two tablets and GRAVITYCORE are RARE, SHELLBELL and FEATHERFEELING are UNCOMMON, and
	 * every other item is COMMON.
	 */
	@Override
	public EnumRarity func_77613_e(ItemStack stack) {
		if (stack.func_77973_b() == ModItems.STRING_BEADS) {
			return EnumRarity.EPIC;
		} else if(stack.func_77973_b() == ModItems.FIRETABLET || stack.func_77973_b() == ModItems.WATERTABLET || stack.func_77973_b() == ModItems.GRAVITYCORE) {
			return EnumRarity.RARE;
		} else if (stack.func_77973_b() == ModItems.SHELLBELL || stack.func_77973_b() == ModItems.FEATHERFEELING) {
			return EnumRarity.UNCOMMON;
		}
		return EnumRarity.COMMON;
	}
}
