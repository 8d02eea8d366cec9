// Stand-in for Minecraft 1.12.2 net.minecraft.util.EnumFacing: the six block faces.
package net.minecraft.util;

public enum EnumFacing {
	DOWN, UP, NORTH, SOUTH, WEST, EAST;
}
