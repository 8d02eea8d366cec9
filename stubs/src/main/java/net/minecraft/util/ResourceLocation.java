// Stand-in for Minecraft 1.12.2 net.minecraft.util.ResourceLocation: a "domain:path" name.
package net.minecraft.util;

public class ResourceLocation implements Comparable<ResourceLocation> {
	protected final String domain;
	protected final String path;

	public ResourceLocation(String name) {
		this(name.contains(":") ? name.substring(0, name.indexOf(':')) : "minecraft", name.contains(":") ? name.substring(name.indexOf(':') + 1) : name);
	}

	/**
	 * An empty domain stays empty here, unlike Minecraft, which puts minecraft in its place.
	 */
	public ResourceLocation(String domain, String path) {
		this.domain = domain.toLowerCase();
		this.path = path.toLowerCase();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceLocation && o.toString().equals(toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public int compareTo(ResourceLocation o) {
		return toString().compareTo(o.toString());
	}

	@Override
	public String toString() {
		return this.domain + ":" + this.path;
	}
}
