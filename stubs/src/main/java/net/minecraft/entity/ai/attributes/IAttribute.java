// Stand-in for Minecraft 1.12.2 net.minecraft.entity.ai.attributes.IAttribute: a named attribute with a default value.
package net.minecraft.entity.ai.attributes;

/**
 * This is a class here, while vanilla's IAttribute is an interface.
 */
public class IAttribute {
	private final String name;
	private final double defaultValue;

	public IAttribute(String name, double defaultValue) {
		this.name = name;
		this.defaultValue = defaultValue;
	}

	public String func_111108_a() {
		return this.name;
	}

	public double func_111110_b() {
		return this.defaultValue;
	}
}
