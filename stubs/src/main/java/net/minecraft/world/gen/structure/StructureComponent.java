// Stand-in for Minecraft 1.12.2 net.minecraft.world.gen.structure.StructureComponent: a structure piece with its box.
package net.minecraft.world.gen.structure;

import java.util.List;

public abstract class StructureComponent {
	protected StructureBoundingBox field_74887_e;

	public StructureComponent() {
	}

	/**
	 * The type is dropped here; Minecraft stores it as the component type.
	 */
	protected StructureComponent(int type) {
	}

	public StructureBoundingBox func_74874_b() {
		return this.field_74887_e;
	}

	public static StructureComponent func_74883_a(List<StructureComponent> listIn, StructureBoundingBox boundingboxIn) {
		for (StructureComponent component : listIn) {
			if (component.func_74874_b() != null && component.func_74874_b().func_78884_a(boundingboxIn)) {
				return component;
			}
		}
		return null;
	}
}
