// Stand-in for Minecraft 1.12.2 net.minecraft.entity.EntityLiving: a mob with an attack target (setting it posts Forge's LivingSetAttackTargetEvent).
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;

public abstract class EntityLiving extends EntityLivingBase {
	private EntityLivingBase attackTarget;
	/**
	 * Vanilla makes each mob's navigator through createNavigator; here every mob gets a plain
	 * PathNavigate.
	 */
	private final PathNavigate navigator = new PathNavigate();

	public EntityLiving(World worldIn) {
		super(worldIn);
	}

	@Nullable
	public EntityLivingBase func_70638_az() {
		return this.attackTarget;
	}

	public void func_70624_b(@Nullable EntityLivingBase target) {
		this.attackTarget = target;
		MinecraftForge.EVENT_BUS.post(new LivingSetAttackTargetEvent(this, target));
	}

	public PathNavigate func_70661_as() {
		return this.navigator;
	}
}
