// Stand-in for Minecraft 1.12.2 net.minecraft.network.datasync.DataSerializers: the serializers the mod uses.
package net.minecraft.network.datasync;

public class DataSerializers {
	public static final DataSerializer<Byte> field_187191_a = new DataSerializer<Byte>() {};
}
