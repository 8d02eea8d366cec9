// Stand-in for LittleMaidMob's maid (EntityLittleMaid): a tameable maid with an owner, a mode, experience and an 18-slot
// inventory (plus armour and off hand) that she shares with her fake player. Each tick she updates her stacks as their holder
// (again as her avatar where an item needs a player) and lets her avatar go on using its item.
package net.blacklab.lmr.entity.littlemaid;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.world.WorldServer;

public class EntityLittleMaid extends EntityTameable {
	private final EntityLittleMaidAvatarMP avatar;
	private String mode = "Escorter";
	private boolean freedom;
	private float experience;

	public EntityLittleMaid(WorldServer worldIn) {
		super(worldIn);
		func_70105_a(0.5F, 1.35F);
		this.avatar = new EntityLittleMaidAvatarMP(worldIn, this);
	}

	public EntityLittleMaidAvatarMP getAvatar() {
		return this.avatar;
	}

	@Override
	public String func_70005_c_() {
		return func_145818_k_() ? func_95999_t() : "LittleMaid";
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void addMaidExperience(float amount) {
		this.experience += amount;
	}

	@Override
	public ItemStack func_184582_a(EntityEquipmentSlot slot) {
		return this.avatar == null ? ItemStack.field_190927_a : this.avatar.func_184582_a(slot);
	}

	@Override
	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
		this.avatar.func_184201_a(slot, stack);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		this.avatar.followMaid();
		InventoryPlayer inventory = this.avatar.field_71071_by;
		for (int i = 0; i < inventory.func_70302_i_(); i++) {
			ItemStack stack = inventory.func_70301_a(i);
			if (stack.func_190926_b()) continue;
			try {
				stack.func_77973_b().func_77663_a(stack, this.field_70170_p, this, i, inventory.field_70461_c == i);
			} catch (ClassCastException e) {
				stack.func_77973_b().func_77663_a(stack, this.field_70170_p, this.avatar, i, inventory.field_70461_c == i);
			}
		}
		this.avatar.updateItemUse();
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		compound.func_74778_a("Mode", this.mode);
		compound.func_74757_a("Freedom", this.freedom);
		compound.func_74776_a("lmreengaged:MAID_EXP", this.experience);
		super.func_70014_b(compound);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		this.mode = compound.func_74779_i("Mode");
		this.freedom = compound.func_74767_n("Freedom");
		this.experience = compound.func_74760_g("lmreengaged:MAID_EXP");
	}
}
