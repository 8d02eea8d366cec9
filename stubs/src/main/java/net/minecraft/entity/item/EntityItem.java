// Stand-in for Minecraft 1.12.2 net.minecraft.entity.item.EntityItem: a dropped stack with its pickup delay and owner.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity {
	private ItemStack item;
	private int pickupDelay;
	private String owner;

	public EntityItem(World worldIn, double x, double y, double z, ItemStack stack) {
		super(worldIn);
		func_70105_a(0.25F, 0.25F);
		func_70107_b(x, y, z);
		this.item = stack;
	}

	@Override
	protected void func_70088_a() {
	}

	public ItemStack func_92059_d() {
		return this.item;
	}

	public void func_174867_a(int ticks) {
		this.pickupDelay = ticks;
	}

	public void func_174868_q() {
		this.pickupDelay = 0;
	}

	/**
	 * Kills the item at once here; Minecraft instead sets its age so that it despawns on a later
	 * tick.
	 */
	public void func_174870_v() {
		this.pickupDelay = 32767;
		func_70106_y();
	}

	public void func_145797_a(String owner) {
		this.owner = owner;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.pickupDelay > 0 && this.pickupDelay != 32767) --this.pickupDelay;
		if (this.item.func_190926_b()) func_70106_y();
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound) {
		// The Item tag written below is not read back here, so the held stack stays as it was;
		// Minecraft reads it.
		this.pickupDelay = compound.func_74765_d("PickupDelay");
		this.owner = compound.func_74779_i("Owner");
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {
		compound.func_74777_a("PickupDelay", (short) this.pickupDelay);
		if (this.owner != null) compound.func_74778_a("Owner", this.owner);
		compound.func_74782_a("Item", this.item.func_77955_b(new NBTTagCompound()));
	}
}
