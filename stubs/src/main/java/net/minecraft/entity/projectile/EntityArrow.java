// Stand-in for Minecraft 1.12.2 net.minecraft.entity.projectile.EntityArrow: the arrow type (its class keys the mod's synced values).
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class EntityArrow extends Entity {
	public EntityArrow(World worldIn) {
		super(worldIn);
	}
}
