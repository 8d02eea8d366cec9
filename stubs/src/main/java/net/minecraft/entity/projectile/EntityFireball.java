// Stand-in for Minecraft 1.12.2 net.minecraft.entity.projectile.EntityFireball: a fireball and who shot it.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public abstract class EntityFireball extends Entity {
	public EntityLivingBase field_70235_a;

	public EntityFireball(World worldIn) {
		super(worldIn);
	}
}
