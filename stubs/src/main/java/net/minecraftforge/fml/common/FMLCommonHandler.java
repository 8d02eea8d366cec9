// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.FMLCommonHandler: gives the running server.
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler {
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	private MinecraftServer server;

	public static FMLCommonHandler instance() {
		return INSTANCE;
	}

	public MinecraftServer getMinecraftServerInstance() {
		// Null until setServer, which Forge lacks.
		return this.server;
	}

	public void setServer(MinecraftServer server) {
		this.server = server;
	}
}
