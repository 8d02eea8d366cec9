// Stand-in for Forge 1.12.2 net.minecraftforge.event.entity.living.LivingEntityUseItemEvent: item use starts, ticks, stops or finishes.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class LivingEntityUseItemEvent extends LivingEvent {
	private final ItemStack item;
	private int duration;

	private LivingEntityUseItemEvent(EntityLivingBase entity, ItemStack item, int duration) {
		super(entity);
		this.item = item;
		this.duration = duration;
	}

	/**
	 * Forge has setDuration, but this stub does not, so this is always the constructor's value.
	 */
	public int getDuration() {
		return this.duration;
	}

	@Cancelable
	public static class Start extends LivingEntityUseItemEvent {
		public Start(EntityLivingBase entity, ItemStack item, int duration) {
			super(entity, item, duration);
		}
	}

	@Cancelable
	public static class Tick extends LivingEntityUseItemEvent {
		public Tick(EntityLivingBase entity, ItemStack item, int duration) {
			super(entity, item, duration);
		}
	}

	@Cancelable
	public static class Stop extends LivingEntityUseItemEvent {
		public Stop(EntityLivingBase entity, ItemStack item, int duration) {
			super(entity, item, duration);
		}
	}

	public static class Finish extends LivingEntityUseItemEvent {
		private ItemStack result;

		public Finish(EntityLivingBase entity, ItemStack item, int duration, ItemStack result) {
			super(entity, item, duration);
			this.result = result;
		}

		/**
		 * Forge has setResultStack, but this stub does not, so this is always the constructor's
		 * stack.
		 */
		public ItemStack getResultStack() {
			return this.result;
		}
	}
}
