// Stand-in for Minecraft 1.12.2 net.minecraft.world.WorldServer: the server side world of a MinecraftServer.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;

public class WorldServer extends World {
	private final MinecraftServer server;

	public WorldServer(MinecraftServer server, String worldName) {
		super(worldName, false);
		this.server = server;
	}

	@Override
	public MinecraftServer func_73046_m() {
		return this.server;
	}

	@Override
	public boolean func_72838_d(Entity entity) {
		// Adding a player also puts it in the server's player list here; in Minecraft the player
		// list does that itself when a player joins.
		if (entity instanceof EntityPlayerMP && !this.server.func_184103_al().func_181057_v().contains(entity)) {
			this.server.func_184103_al().func_181057_v().add((EntityPlayerMP) entity);
		}
		return super.func_72838_d(entity);
	}

	public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double dx, double dy, double dz, double speed, int... params) {
		this.particles.add(type);
	}

	public void func_180505_a(EnumParticleTypes type, boolean longDistance, double x, double y, double z, int count, double dx, double dy, double dz, double speed, int... params) {
		this.particles.add(type);
	}
}
