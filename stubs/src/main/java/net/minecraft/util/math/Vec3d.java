// Stand-in for Minecraft 1.12.2 net.minecraft.util.math.Vec3d: an immutable double vector.
package net.minecraft.util.math;

public class Vec3d {
	public final double field_72450_a;
	public final double field_72448_b;
	public final double field_72449_c;

	public Vec3d(double x, double y, double z) {
		this.field_72450_a = x;
		this.field_72448_b = y;
		this.field_72449_c = z;
	}

	public Vec3d func_72441_c(double x, double y, double z) {
		return new Vec3d(this.field_72450_a + x, this.field_72448_b + y, this.field_72449_c + z);
	}

	public double func_72436_e(Vec3d v) {
		double dx = v.field_72450_a - this.field_72450_a;
		double dy = v.field_72448_b - this.field_72448_b;
		double dz = v.field_72449_c - this.field_72449_c;
		return dx * dx + dy * dy + dz * dz;
	}

	public double func_72438_d(Vec3d v) {
		return Math.sqrt(func_72436_e(v));
	}

	@Override
	public String toString() {
		return "(" + this.field_72450_a + ", " + this.field_72448_b + ", " + this.field_72449_c + ")";
	}
}
