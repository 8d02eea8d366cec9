// Stand-in for Forge 1.12.2 net.minecraftforge.fml.client.registry.RenderingRegistry: records the render factory of each entity class.
package net.minecraftforge.fml.client.registry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class RenderingRegistry {
	private static final Map<Class<? extends Entity>, IRenderFactory<? extends Entity>> entityRenderersFactories = new LinkedHashMap<Class<? extends Entity>, IRenderFactory<? extends Entity>>();

	public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> renderFactory) {
		entityRenderersFactories.put(entityClass, renderFactory);
	}

	public static Map<Class<? extends Entity>, IRenderFactory<? extends Entity>> getEntityRenderFactories() {
		return Collections.unmodifiableMap(entityRenderersFactories);
	}
}
