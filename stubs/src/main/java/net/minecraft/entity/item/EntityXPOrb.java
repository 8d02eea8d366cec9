// Stand-in for Minecraft 1.12.2 net.minecraft.entity.item.EntityXPOrb: an experience orb and its value.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityXPOrb extends Entity {
	public int field_70530_e;

	public EntityXPOrb(World worldIn, double x, double y, double z, int expValue) {
		super(worldIn);
		func_70107_b(x, y, z);
		this.field_70530_e = expValue;
	}

	@Override
	protected void func_70088_a() {
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound) {
		this.field_70530_e = compound.func_74762_e("Value");
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {
		// Stored as an int here; Minecraft reads and writes Value as a short.
		compound.func_74768_a("Value", this.field_70530_e);
	}
}
