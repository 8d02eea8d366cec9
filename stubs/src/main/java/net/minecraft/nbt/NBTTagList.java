// Stand-in for Minecraft 1.12.2 net.minecraft.nbt.NBTTagList: an ordered list of tags ("[a,b]").
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
	private final List<NBTBase> tagList = new ArrayList<NBTBase>();

	public void func_74742_a(NBTBase tag) {
		this.tagList.add(tag);
	}

	/**
	 * For an index out of range or a tag that is not a compound, this throws, whereas Minecraft's
	 * returns a new empty compound.
	 */
	public NBTTagCompound func_150305_b(int i) {
		return (NBTTagCompound) this.tagList.get(i);
	}

	public int func_74745_c() {
		return this.tagList.size();
	}

	@Override
	public NBTTagList func_74737_b() {
		NBTTagList copy = new NBTTagList();
		for (NBTBase tag : this.tagList) copy.func_74742_a(tag.func_74737_b());
		return copy;
	}

	@Override
	public boolean func_82582_d() {
		return this.tagList.isEmpty();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < this.tagList.size(); i++) sb.append(i > 0 ? "," : "").append(this.tagList.get(i));
		return sb.append(']').toString();
	}
}
