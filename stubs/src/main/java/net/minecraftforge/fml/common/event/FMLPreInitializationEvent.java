// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.event.FMLPreInitializationEvent: pre-init, with the mod's config file.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
	private final File suggestedConfigFile;

	public FMLPreInitializationEvent(File configDirectory, String modId) {
		this.suggestedConfigFile = new File(configDirectory, modId + ".cfg");
	}

	public File getSuggestedConfigurationFile() {
		return this.suggestedConfigFile;
	}
}
