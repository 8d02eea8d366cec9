// Stand-in for Minecraft 1.12.2 net.minecraft.entity.projectile.EntitySnowball: a type the mod checks for.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Here a plain Entity; Minecraft's snowball extends EntityThrowable.
 */
public class EntitySnowball extends Entity {
	public EntitySnowball(World worldIn) {
		super(worldIn);
	}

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
