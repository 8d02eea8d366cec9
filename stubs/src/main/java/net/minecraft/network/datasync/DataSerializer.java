// Stand-in for Minecraft 1.12.2 net.minecraft.network.datasync.DataSerializer: the kind of a synced value.
package net.minecraft.network.datasync;

/**
 * Minecraft's interface also declares write, read, createKey and copyValue.
 */
public interface DataSerializer<T> {
}
