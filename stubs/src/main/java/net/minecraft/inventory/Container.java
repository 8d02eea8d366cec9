// Stand-in for Minecraft 1.12.2 net.minecraft.inventory.Container: an open inventory screen; the stand-in has no listeners to update.
package net.minecraft.inventory;

public class Container {
	public void func_75142_b() {
	}
}
