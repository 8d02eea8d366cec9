// Stand-in for Minecraft 1.12.2 net.minecraft.nbt.NBTBase: a tag of the NBT tree.
package net.minecraft.nbt;

public abstract class NBTBase {
	public abstract NBTBase func_74737_b();

	public boolean func_82582_d() {
		return false;
	}
}
