// Stand-in for Minecraft 1.12.2 net.minecraft.block.material.Material: the kinds of block matter, compared by identity.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151579_a = new Material(false, false);
	public static final Material field_151576_e = new Material(true, false);
	public static final Material field_151575_d = new Material(true, false);
	public static final Material field_151586_h = new Material(false, true);
	public static final Material field_151587_i = new Material(false, true);
	public static final Material field_151582_l = new Material(false, false);
	public static final Material field_151583_m = new Material(true, false);
	public static final Material field_151580_n = new Material(true, false);
	public static final Material field_151581_o = new Material(false, false);
	public static final Material field_151590_u = new Material(true, false);
	public static final Material field_151598_x = new Material(true, false);
	public static final Material field_151594_q = new Material(false, false);

	private final boolean solid;
	private final boolean liquid;

	/**
	 * Vanilla builds a Material from a map colour with many more traits, such as replaceability;
	 * this stub keeps only solid and liquid.
	 */
	public Material(boolean solid, boolean liquid) {
		this.solid = solid;
		this.liquid = liquid;
	}

	public boolean func_76220_a() {
		return this.solid;
	}

	public boolean func_76224_d() {
		return this.liquid;
	}
}
