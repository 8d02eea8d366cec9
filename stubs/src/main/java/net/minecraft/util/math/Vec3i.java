// Stand-in for Minecraft 1.12.2 net.minecraft.util.math.Vec3i: an immutable integer triple.
package net.minecraft.util.math;

public class Vec3i {
	private final int x;
	private final int y;
	private final int z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int func_177958_n() {
		return this.x;
	}

	public int func_177956_o() {
		return this.y;
	}

	public int func_177952_p() {
		return this.z;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Vec3i)) return false;
		Vec3i v = (Vec3i) o;
		return v.x == this.x && v.y == this.y && v.z == this.z;
	}

	@Override
	public int hashCode() {
		return (this.y + this.z * 31) * 31 + this.x;
	}

	@Override
	public String toString() {
		// Minecraft gives ClassName{x=1, y=2, z=3}.
		return "x=" + this.x + ", y=" + this.y + ", z=" + this.z;
	}
}
