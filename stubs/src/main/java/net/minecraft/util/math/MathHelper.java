// Stand-in for Minecraft 1.12.2 net.minecraft.util.math.MathHelper: plain math helpers.
package net.minecraft.util.math;

public class MathHelper {
	/**
	 * Exact sine here; Minecraft reads sine and cosine from a lookup table.
	 */
	public static float func_76126_a(float radians) {
		return (float) Math.sin(radians);
	}

	public static float func_76134_b(float radians) {
		return (float) Math.cos(radians);
	}

	public static float func_76129_c(float value) {
		return (float) Math.sqrt(value);
	}

	public static float func_76133_a(double value) {
		return (float) Math.sqrt(value);
	}

	public static int func_76128_c(double value) {
		return (int) Math.floor(value);
	}

	public static int func_76143_f(double value) {
		return (int) Math.ceil(value);
	}

	public static double func_181159_b(double y, double x) {
		return Math.atan2(y, x);
	}
}
