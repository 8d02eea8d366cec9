// Stand-in for Minecraft 1.12.2 net.minecraft.entity.monster.EntityCreeper: a hostile mob; nothing in the stand-in ignites one.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public class EntityCreeper extends EntityCreature {
	public EntityCreeper(World worldIn) {
		super(worldIn);
	}

	public boolean func_146078_ca() {
		return false;
	}
}
