// Stand-in for Minecraft 1.12.2 net.minecraft.entity.ai.attributes.AbstractAttributeMap: an entity's attributes by name.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.common.collect.Multimap;

public class AbstractAttributeMap {
	private final Map<String, IAttributeInstance> instances = new LinkedHashMap<String, IAttributeInstance>();

	/**
	 * Registering a name twice silently replaces the earlier instance here; Minecraft throws
	 * IllegalArgumentException for an attribute already registered.
	 */
	public IAttributeInstance func_111150_b(IAttribute attribute) {
		IAttributeInstance instance = new IAttributeInstance(attribute);
		this.instances.put(attribute.func_111108_a(), instance);
		return instance;
	}

	public IAttributeInstance func_111151_a(IAttribute attribute) {
		return this.instances.get(attribute.func_111108_a());
	}

	public void func_111148_a(Multimap<String, AttributeModifier> modifiers) {
		for (Map.Entry<String, AttributeModifier> entry : modifiers.entries()) {
			IAttributeInstance instance = this.instances.get(entry.getKey());
			if (instance != null) instance.func_111124_b(entry.getValue());
		}
	}

	public void func_111147_b(Multimap<String, AttributeModifier> modifiers) {
		for (Map.Entry<String, AttributeModifier> entry : modifiers.entries()) {
			IAttributeInstance instance = this.instances.get(entry.getKey());
			if (instance != null) {
				instance.func_111124_b(entry.getValue());
				instance.func_111121_a(entry.getValue());
			}
		}
	}
}
