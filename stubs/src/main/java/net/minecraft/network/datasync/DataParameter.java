// Stand-in for Minecraft 1.12.2 net.minecraft.network.datasync.DataParameter: the key of a synced entity value.
package net.minecraft.network.datasync;

public class DataParameter<T> {
	private final int id;

	public DataParameter(int id, DataSerializer<T> serializer) {
		this.id = id;
	}

	public int getId() {
		return this.id;
	}
}
