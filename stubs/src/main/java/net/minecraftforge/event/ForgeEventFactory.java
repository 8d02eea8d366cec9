// Stand-in for Forge 1.12.2 net.minecraftforge.event.ForgeEventFactory: posts item-use events and reads their outcome.
package net.minecraftforge.event;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;

public class ForgeEventFactory {
	public static int onItemUseStart(EntityLivingBase entity, ItemStack item, int duration) {
		LivingEntityUseItemEvent event = new LivingEntityUseItemEvent.Start(entity, item, duration);
		return MinecraftForge.EVENT_BUS.post(event) ? -1 : event.getDuration();
	}

	public static int onItemUseTick(EntityLivingBase entity, ItemStack item, int duration) {
		LivingEntityUseItemEvent event = new LivingEntityUseItemEvent.Tick(entity, item, duration);
		return MinecraftForge.EVENT_BUS.post(event) ? -1 : event.getDuration();
	}

	public static boolean onUseItemStop(EntityLivingBase entity, ItemStack item, int duration) {
		return MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(entity, item, duration));
	}

	public static ItemStack onItemUseFinish(EntityLivingBase entity, ItemStack item, int duration, ItemStack result) {
		LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(entity, item, duration, result);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getResultStack();
	}

	/** No mod listens to ArrowNockEvent, so the item's own handling goes on. */
	public static ActionResult<ItemStack> onArrowNock(ItemStack item, World world, EntityPlayer player, EnumHand hand, boolean hasAmmo) {
		// Forge posts an ArrowNockEvent and answers FAIL when it is cancelled; this stub posts
		// nothing and always returns null.
		return null;
	}

	/** No mod listens to ArrowLooseEvent, so the charge stays as it is. */
	public static int onArrowLoose(ItemStack stack, World world, EntityPlayer player, int charge, boolean hasAmmo) {
		// Forge returns -1 when the ArrowLooseEvent is cancelled; this stub posts nothing, so it
		// never does.
		return charge;
	}
}
