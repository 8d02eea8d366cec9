// Stand-in for Minecraft 1.12.2 net.minecraft.entity.monster.EntityEnderman: a hostile mob type the mod checks for.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public class EntityEnderman extends EntityCreature {
	public EntityEnderman(World worldIn) {
		super(worldIn);
	}
}
