// Stand-in for Minecraft 1.12.2 net.minecraft.entity.ai.attributes.IAttributeInstance: an entity's attribute, its base value and modifiers.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class IAttributeInstance {
	private final double baseValue;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<UUID, AttributeModifier>();

	public IAttributeInstance(IAttribute attribute) {
		this.baseValue = attribute.func_111110_b();
	}

	public void func_111121_a(AttributeModifier modifier) {
		if (this.modifiers.containsKey(modifier.func_111167_a())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		this.modifiers.put(modifier.func_111167_a(), modifier);
	}

	public void func_111124_b(AttributeModifier modifier) {
		this.modifiers.remove(modifier.func_111167_a());
	}

	public boolean func_180374_a(AttributeModifier modifier) {
		return this.modifiers.containsKey(modifier.func_111167_a());
	}

	/**
	 * Uses the same three-stage order as Minecraft, but the result is not clamped to the
	 * attribute's range, which Minecraft does as a last step.
	 */
	public double func_111126_e() {
		double value = this.baseValue;
		for (AttributeModifier m : this.modifiers.values()) if (m.func_111169_c() == 0) value += m.func_111164_d();
		double result = value;
		for (AttributeModifier m : this.modifiers.values()) if (m.func_111169_c() == 1) result += value * m.func_111164_d();
		for (AttributeModifier m : this.modifiers.values()) if (m.func_111169_c() == 2) result *= 1.0D + m.func_111164_d();
		return result;
	}
}
