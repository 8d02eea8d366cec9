// Stand-in for Minecraft 1.12.2 net.minecraft.entity.item.EntityTNTPrimed: lit TNT that explodes when its fuse runs out.
package net.minecraft.entity.item;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityTNTPrimed extends Entity {
	private EntityLivingBase tntPlacedBy;
	private int fuse = 80;

	public EntityTNTPrimed(World worldIn, double x, double y, double z, @Nullable EntityLivingBase igniter) {
		super(worldIn);
		func_70105_a(0.98F, 0.98F);
		func_70107_b(x, y, z);
		this.tntPlacedBy = igniter;
	}

	@Override
	protected void func_70088_a() {
	}

	public void func_184534_a(int fuse) {
		this.fuse = fuse;
	}

	public int func_184536_l() {
		return this.fuse;
	}

	@Nullable
	public EntityLivingBase func_94083_c() {
		return this.tntPlacedBy;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (--this.fuse <= 0) {
			func_70106_y();
			// Explodes at the entity's own y here, where Minecraft adds a sixteenth of its height;
			// this stub also has no falling or motion before the explosion.
			if (!this.field_70170_p.field_72995_K) this.field_70170_p.func_72876_a(this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 4.0F, true);
		}
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound) {
		this.fuse = compound.func_74765_d("Fuse");
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {
		compound.func_74777_a("Fuse", (short) this.fuse);
	}
}
