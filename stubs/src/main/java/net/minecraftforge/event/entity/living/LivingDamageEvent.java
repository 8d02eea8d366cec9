// Stand-in for Forge 1.12.2 net.minecraftforge.event.entity.living.LivingDamageEvent: a living entity is damaged: the final amount taken from health, may be changed or cancelled.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class LivingDamageEvent extends LivingEvent {
	private final DamageSource source;
	private float amount;

	public LivingDamageEvent(EntityLivingBase entity, DamageSource source, float amount) {
		super(entity);
		this.source = source;
		this.amount = amount;
	}

	public DamageSource getSource() {
		return this.source;
	}

	public float getAmount() {
		return this.amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}
}
