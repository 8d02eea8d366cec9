// Stand-in for Minecraft 1.12.2 net.minecraft.client.util.ITooltipFlag: whether advanced tooltips are on; here only a type.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
