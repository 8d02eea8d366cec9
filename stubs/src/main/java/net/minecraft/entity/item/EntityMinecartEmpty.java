// Stand-in for Minecraft 1.12.2 net.minecraft.entity.item.EntityMinecartEmpty: a rideable cart.
package net.minecraft.entity.item;

import net.minecraft.world.World;

public class EntityMinecartEmpty extends EntityMinecart {
	public EntityMinecartEmpty(World worldIn) {
		super(worldIn);
	}
}
