// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.registry.EntityRegistry: the mod's entity kinds by name and id.
package net.minecraftforge.fml.common.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class EntityRegistry {
	private static final Map<ResourceLocation, Object[]> ENTITIES = new LinkedHashMap<ResourceLocation, Object[]>();

	public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int id, Object mod,
			int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
		if (ENTITIES.containsKey(registryName)) throw new IllegalArgumentException("Duplicate entity " + registryName);
		ENTITIES.put(registryName, new Object[] {entityClass, entityName, id});
	}

	/** Registered entities: name -> {class, entity name, id}. */
	public static Map<ResourceLocation, Object[]> getEntities() {
		return ENTITIES;
	}
}
