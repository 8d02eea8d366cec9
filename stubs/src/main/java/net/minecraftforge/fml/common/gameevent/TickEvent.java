// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.gameevent.TickEvent: the world and player tick events.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.relauncher.Side;

/**
 * There is no type field; Forge's TickEvent also records which kind of tick it is.
 */
public class TickEvent extends Event {
	public final Side side;
	public final TickEvent.Phase phase;

	public TickEvent(Side side, TickEvent.Phase phase) {
		this.side = side;
		this.phase = phase;
	}

	public static enum Phase {
		START, END;
	}

	public static class WorldTickEvent extends TickEvent {
		public final World world;

		public WorldTickEvent(Side side, TickEvent.Phase phase, World world) {
			super(side, phase);
			this.world = world;
		}
	}

	public static class PlayerTickEvent extends TickEvent {
		public final EntityPlayer player;

		public PlayerTickEvent(TickEvent.Phase phase, EntityPlayer player) {
			super(player.field_70170_p.field_72995_K ? Side.CLIENT : Side.SERVER, phase);
			this.player = player;
		}
	}
}
