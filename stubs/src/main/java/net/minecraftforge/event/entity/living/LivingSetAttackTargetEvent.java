// Stand-in for Forge 1.12.2 net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent: a living entity took a (possibly null) target.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;

public class LivingSetAttackTargetEvent extends LivingEvent {
	private final EntityLivingBase target;

	public LivingSetAttackTargetEvent(EntityLivingBase entity, EntityLivingBase target) {
		super(entity);
		this.target = target;
	}

	public EntityLivingBase getTarget() {
		return this.target;
	}
}
