// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.event.FMLPostInitializationEvent: the post-init phase.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
