// Stand-in for Minecraft 1.12.2 net.minecraft.entity.item.EntityMinecart: a type the mod checks for.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityMinecart extends Entity {
	public EntityMinecart(World worldIn) {
		super(worldIn);
	}

	/**
	 * Empty here; vanilla registers and saves damage and display-tile data.
	 */
	@Override
	protected void func_70088_a() {
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound) {
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {
	}
}
