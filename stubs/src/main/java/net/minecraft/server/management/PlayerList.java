// Stand-in for Minecraft 1.12.2 net.minecraft.server.management.PlayerList: the players online; broadcast chat is recorded and given to each.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;

public class PlayerList {
	private final List<EntityPlayerMP> players = new ArrayList<EntityPlayerMP>();
	public final List<String> broadcast = new ArrayList<String>();

	public List<EntityPlayerMP> func_181057_v() {
		return this.players;
	}

	public void func_148539_a(ITextComponent component) {
		// Recorded here, where Minecraft logs it to the server console.
		this.broadcast.add(component.toString());
		for (EntityPlayerMP player : this.players) player.func_145747_a(component);
	}
}
