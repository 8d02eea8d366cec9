// Stand-in for Minecraft 1.12.2 net.minecraft.world.gen.structure.StructureBoundingBox: an integer box, both corners inclusive.
package net.minecraft.world.gen.structure;

import net.minecraft.util.EnumFacing;

public class StructureBoundingBox {
	public int field_78897_a;
	public int field_78895_b;
	public int field_78896_c;
	public int field_78893_d;
	public int field_78894_e;
	public int field_78892_f;

	public StructureBoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		this.field_78897_a = minX;
		this.field_78895_b = minY;
		this.field_78896_c = minZ;
		this.field_78893_d = maxX;
		this.field_78894_e = maxY;
		this.field_78892_f = maxZ;
	}

	// the box of a piece of size (sizeX, sizeY, sizeZ) at (x, y, z) + offset, grown toward the facing; X and Z swap for west and east
	public static StructureBoundingBox func_175897_a(int x, int y, int z, int offX, int offY, int offZ, int sizeX, int sizeY, int sizeZ, EnumFacing facing) {
		switch (facing) {
			case NORTH:
				return new StructureBoundingBox(x + offX, y + offY, z - sizeZ + 1 + offZ, x + sizeX - 1 + offX, y + sizeY - 1 + offY, z + offZ);
			case WEST:
				return new StructureBoundingBox(x - sizeZ + 1 + offZ, y + offY, z + offX, x + offZ, y + sizeY - 1 + offY, z + sizeX - 1 + offX);
			case EAST:
				return new StructureBoundingBox(x + offZ, y + offY, z + offX, x + sizeZ - 1 + offZ, y + sizeY - 1 + offY, z + sizeX - 1 + offX);
			default:
				return new StructureBoundingBox(x + offX, y + offY, z + offZ, x + sizeX - 1 + offX, y + sizeY - 1 + offY, z + sizeZ - 1 + offZ);
		}
	}

	public boolean func_78884_a(StructureBoundingBox box) {
		return this.field_78893_d >= box.field_78897_a && this.field_78897_a <= box.field_78893_d && this.field_78892_f >= box.field_78896_c && this.field_78896_c <= box.field_78892_f && this.field_78894_e >= box.field_78895_b && this.field_78895_b <= box.field_78894_e;
	}
}
