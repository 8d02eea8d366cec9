// Stand-in for Minecraft 1.12.2 net.minecraft.client.renderer.block.model.ModelResourceLocation: a model name "domain:path#variant".
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
	private final String variant;

	public ModelResourceLocation(String pathIn) {
		super(pathIn.contains("#") ? pathIn.substring(0, pathIn.indexOf('#')) : pathIn);
		// Lower-cases with the default locale, where vanilla uses Locale.ROOT, so results can
		// differ under a Turkish locale.
		this.variant = pathIn.contains("#") ? pathIn.substring(pathIn.indexOf('#') + 1).toLowerCase() : "normal";
	}

	public ModelResourceLocation(ResourceLocation location, String variantIn) {
		super(location.toString());
		this.variant = variantIn.toLowerCase();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ModelResourceLocation && super.equals(o) && this.variant.equals(((ModelResourceLocation) o).variant);
	}

	@Override
	public int hashCode() {
		return 31 * super.hashCode() + this.variant.hashCode();
	}

	@Override
	public String toString() {
		return super.toString() + "#" + this.variant;
	}
}
