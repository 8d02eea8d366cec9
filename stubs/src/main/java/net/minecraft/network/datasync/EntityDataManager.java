// Stand-in for Minecraft 1.12.2 net.minecraft.network.datasync.EntityDataManager: an entity's synced values by key.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityDataManager {
	private static final Map<Class<? extends Entity>, Integer> NEXT_ID = new HashMap<Class<? extends Entity>, Integer>();
	private final Map<Integer, Object> entries = new HashMap<Integer, Object>();

	public EntityDataManager(Entity entity) {
	}

	public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer) {
		// Ids count from 0 for each class here, whereas Minecraft continues from the superclass's
		// last id, so a subclass key can clash with its parent's.
		int id = NEXT_ID.containsKey(clazz) ? NEXT_ID.get(clazz) : 0;
		NEXT_ID.put(clazz, id + 1);
		return new DataParameter<T>(id, serializer);
	}

	public <T> void func_187214_a(DataParameter<T> key, T value) {
		if (this.entries.containsKey(key.getId())) throw new IllegalArgumentException("Duplicate id value for " + key.getId() + "!");
		this.entries.put(key.getId(), value);
	}

	@SuppressWarnings("unchecked")
	public <T> T func_187225_a(DataParameter<T> key) {
		return (T) this.entries.get(key.getId());
	}

	public <T> void func_187227_b(DataParameter<T> key, T value) {
		this.entries.put(key.getId(), value);
	}
}
