// Stand-in for Forge 1.12.2 net.minecraftforge.common.MinecraftForge: holds the main event bus.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
	public static final EventBus EVENT_BUS = new EventBus();
}
