// Stand-in for Minecraft 1.12.2 net.minecraft.server.MinecraftServer: its player list and advancements; made current for FMLCommonHandler on creation.
package net.minecraft.server;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.server.management.PlayerList;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class MinecraftServer {
	private final PlayerList playerList = new PlayerList();
	private final AdvancementManager advancementManager = new AdvancementManager();

	public MinecraftServer() {
		FMLCommonHandler.instance().setServer(this);
	}

	public PlayerList func_184103_al() {
		return this.playerList;
	}

	public AdvancementManager func_191949_aK() {
		return this.advancementManager;
	}
}
