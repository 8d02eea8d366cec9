// Stand-in for Minecraft 1.12.2 net.minecraft.world.gen.structure.MapGenStructureIO: the registry of structure piece ids.
package net.minecraft.world.gen.structure;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MapGenStructureIO {
	private static final Map<String, Class<? extends StructureComponent>> componentNameToClassMap = new LinkedHashMap<String, Class<? extends StructureComponent>>();

	public static void func_143031_a(Class<? extends StructureComponent> componentClass, String componentName) {
		// Only name to class is kept; Minecraft also keeps class to name.
		componentNameToClassMap.put(componentName, componentClass);
	}

	public static Map<String, Class<? extends StructureComponent>> getComponents() {
		return Collections.unmodifiableMap(componentNameToClassMap);
	}
}
