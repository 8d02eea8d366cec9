// Stand-in for Minecraft 1.12.2 net.minecraft.client.multiplayer.WorldClient: the client side world.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
	public WorldClient(String worldName) {
		super(worldName, true);
	}
}
