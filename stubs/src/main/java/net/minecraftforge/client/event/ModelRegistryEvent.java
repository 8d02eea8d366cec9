// Stand-in for Forge 1.12.2 net.minecraftforge.client.event.ModelRegistryEvent: fired when item and block models are to be registered.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {
}
