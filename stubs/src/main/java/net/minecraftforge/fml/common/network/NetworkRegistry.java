// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.network.NetworkRegistry: makes named channels.
package net.minecraftforge.fml.common.network;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
	INSTANCE;

	private final Map<String, SimpleNetworkWrapper> channels = new LinkedHashMap<String, SimpleNetworkWrapper>();

	public SimpleNetworkWrapper newSimpleChannel(String name) {
		SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
		// A repeated name replaces the earlier channel here, where Forge throws.
		this.channels.put(name, channel);
		return channel;
	}

	public Map<String, SimpleNetworkWrapper> getChannels() {
		return this.channels;
	}
}
