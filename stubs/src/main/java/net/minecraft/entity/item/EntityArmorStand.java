// Stand-in for Minecraft 1.12.2 net.minecraft.entity.item.EntityArmorStand: a type the mod's projectiles pass by.
package net.minecraft.entity.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityArmorStand extends EntityLivingBase {
	public EntityArmorStand(World worldIn) {
		super(worldIn);
	}
}
