// Stand-in for Minecraft 1.12.2 net.minecraft.inventory.EntityEquipmentSlot: hand and armour slots with their index within their kind.
package net.minecraft.inventory;

/**
 * Keeps only the kind and the index within the kind; Minecraft's enum also holds a slot index and
 * a name.
 */
public enum EntityEquipmentSlot {
	MAINHAND(EntityEquipmentSlot.Type.HAND, 0), OFFHAND(EntityEquipmentSlot.Type.HAND, 1), FEET(EntityEquipmentSlot.Type.ARMOR, 0),
	LEGS(EntityEquipmentSlot.Type.ARMOR, 1), CHEST(EntityEquipmentSlot.Type.ARMOR, 2), HEAD(EntityEquipmentSlot.Type.ARMOR, 3);

	private final EntityEquipmentSlot.Type slotType;
	private final int index;

	private EntityEquipmentSlot(EntityEquipmentSlot.Type slotType, int index) {
		this.slotType = slotType;
		this.index = index;
	}

	public EntityEquipmentSlot.Type func_188453_a() {
		return this.slotType;
	}

	public int func_188454_b() {
		return this.index;
	}

	public static enum Type {
		HAND, ARMOR;
	}
}
