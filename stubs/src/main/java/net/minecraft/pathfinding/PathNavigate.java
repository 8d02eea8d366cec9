// Stand-in for Minecraft 1.12.2 net.minecraft.pathfinding.PathNavigate: a mob's path; the stand-in has no path finding.
package net.minecraft.pathfinding;

public class PathNavigate {
	public void func_75499_g() {
	}
}
