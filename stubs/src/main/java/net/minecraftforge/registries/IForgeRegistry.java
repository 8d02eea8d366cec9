// Stand-in for Forge 1.12.2 net.minecraftforge.registries.IForgeRegistry: keeps what is registered, by name, in order.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class IForgeRegistry<V extends IForgeRegistryEntry<V>> {
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<ResourceLocation, V>();
	private final Class<V> type;

	public IForgeRegistry(Class<V> type) {
		this.type = type;
	}

	public Class<V> getRegistrySuperType() {
		return this.type;
	}

	public void register(V value) {
		ResourceLocation name = value.getRegistryName();
		if (name == null) throw new IllegalArgumentException("Can't register an entry without a name: " + value);
		if (this.entries.containsKey(name)) throw new IllegalArgumentException("The name " + name + " has been registered twice");
		this.entries.put(name, value);
	}

	@SuppressWarnings("unchecked")
	public void registerAll(V... values) {
		for (V value : values) register(value);
	}

	public V getValue(ResourceLocation name) {
		return this.entries.get(name);
	}

	public Collection<V> getValuesCollection() {
		return new ArrayList<V>(this.entries.values());
	}
}
