// Stand-in for Minecraft 1.12.2 net.minecraft.util.math.AxisAlignedBB: an immutable box.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class AxisAlignedBB {
	public final double field_72340_a;
	public final double field_72338_b;
	public final double field_72339_c;
	public final double field_72336_d;
	public final double field_72337_e;
	public final double field_72334_f;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.field_72340_a = Math.min(x1, x2);
		this.field_72338_b = Math.min(y1, y2);
		this.field_72339_c = Math.min(z1, z2);
		this.field_72336_d = Math.max(x1, x2);
		this.field_72337_e = Math.max(y1, y2);
		this.field_72334_f = Math.max(z1, z2);
	}

	public AxisAlignedBB(BlockPos pos) {
		this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
	}

	public AxisAlignedBB func_72321_a(double x, double y, double z) {
		return new AxisAlignedBB(field_72340_a + Math.min(x, 0), field_72338_b + Math.min(y, 0), field_72339_c + Math.min(z, 0),
				field_72336_d + Math.max(x, 0), field_72337_e + Math.max(y, 0), field_72334_f + Math.max(z, 0));
	}

	public AxisAlignedBB func_72314_b(double x, double y, double z) {
		return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	public AxisAlignedBB func_186662_g(double value) {
		return func_72314_b(value, value, value);
	}

	public AxisAlignedBB func_72317_d(double x, double y, double z) {
		return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	public boolean func_72326_a(AxisAlignedBB o) {
		return field_72340_a < o.field_72336_d && field_72336_d > o.field_72340_a && field_72338_b < o.field_72337_e
				&& field_72337_e > o.field_72338_b && field_72339_c < o.field_72334_f && field_72334_f > o.field_72339_c;
	}

	public boolean func_72318_a(Vec3d v) {
		return v.field_72450_a > field_72340_a && v.field_72450_a < field_72336_d && v.field_72448_b > field_72338_b
				&& v.field_72448_b < field_72337_e && v.field_72449_c > field_72339_c && v.field_72449_c < field_72334_f;
	}

	/** Slab test of the segment from..to against this box; the entry point and face, or null. */
	public RayTraceResult func_72327_a(Vec3d from, Vec3d to) {
		double[] min = {field_72340_a, field_72338_b, field_72339_c};
		double[] max = {field_72336_d, field_72337_e, field_72334_f};
		double[] o = {from.field_72450_a, from.field_72448_b, from.field_72449_c};
		double[] d = {to.field_72450_a - o[0], to.field_72448_b - o[1], to.field_72449_c - o[2]};
		double tMin = 0.0D, tMax = 1.0D;
		int axis = -1;
		for (int i = 0; i < 3; i++) {
			if (Math.abs(d[i]) < 1.0E-9D) {
				if (o[i] < min[i] || o[i] > max[i]) return null;
				continue;
			}
			double t1 = (min[i] - o[i]) / d[i];
			double t2 = (max[i] - o[i]) / d[i];
			if (t1 > t2) { double t = t1; t1 = t2; t2 = t; }
			if (t1 > tMin) { tMin = t1; axis = i; }
			tMax = Math.min(tMax, t2);
			if (tMin > tMax) return null;
		}
		// When the segment starts inside the box, no axis is chosen, so this stub returns the
		// start point with UP, where Minecraft reports the nearest face the segment crosses.
		EnumFacing side = EnumFacing.UP;
		if (axis == 0) side = d[0] > 0 ? EnumFacing.WEST : EnumFacing.EAST;
		if (axis == 1) side = d[1] > 0 ? EnumFacing.DOWN : EnumFacing.UP;
		if (axis == 2) side = d[2] > 0 ? EnumFacing.NORTH : EnumFacing.SOUTH;
		return new RayTraceResult(new Vec3d(o[0] + d[0] * tMin, o[1] + d[1] * tMin, o[2] + d[2] * tMin), side, null);
	}

	@Override
	public String toString() {
		return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
	}
}
