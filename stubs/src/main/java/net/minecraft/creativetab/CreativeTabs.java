// Stand-in for Minecraft 1.12.2 net.minecraft.creativetab.CreativeTabs: the creative tabs the mod puts items in.
package net.minecraft.creativetab;

public class CreativeTabs {
	public static final CreativeTabs field_78040_i = new CreativeTabs("tools");
	public static final CreativeTabs field_78037_j = new CreativeTabs("combat");
	public static final CreativeTabs field_78039_h = new CreativeTabs("food");

	private final String label;

	public CreativeTabs(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		return this.label;
	}
}
