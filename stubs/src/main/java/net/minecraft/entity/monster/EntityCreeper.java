// Stand-in for Minecraft 1.12.2 net.minecraft.entity.monster.EntityCreeper: a hostile mob that may be ignited.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityCreature;
import net.minecraft.world.World;

public class EntityCreeper extends EntityCreature {
	private boolean ignited;

	public EntityCreeper(World worldIn) {
		super(worldIn);
	}

	public boolean func_146078_ca() {
		return this.ignited;
	}

	public void func_146079_cb() {
		this.ignited = true;
	}
}
