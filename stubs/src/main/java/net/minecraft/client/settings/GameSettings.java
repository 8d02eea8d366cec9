// Stand-in for Minecraft 1.12.2 net.minecraft.client.settings.GameSettings: the client options the mod reads.
package net.minecraft.client.settings;

public class GameSettings {
	public int field_74320_O;
}
