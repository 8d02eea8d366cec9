// Stand-in for Minecraft 1.12.2 net.minecraft.entity.player.EntityPlayerMP: a player on the server, in survival unless made creative.
package net.minecraft.entity.player;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
	public final MinecraftServer field_71133_b;
	private final PlayerAdvancements advancements = new PlayerAdvancements();

	public EntityPlayerMP(MinecraftServer server, WorldServer worldIn, String name) {
		super(worldIn, name);
		this.field_71133_b = server;
	}

	/**
	 * Always false here; Minecraft checks whether the player's game type is spectator.
	 */
	@Override
	public boolean func_175149_v() {
		return false;
	}

	@Override
	public boolean func_184812_l_() {
		return this.field_71075_bZ.field_75098_d;
	}

	public PlayerAdvancements func_192039_O() {
		return this.advancements;
	}
}
