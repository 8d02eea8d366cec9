// Stand-in for Minecraft 1.12.2 net.minecraft.stats.StatBase: a statistic.
package net.minecraft.stats;

public class StatBase {
}
