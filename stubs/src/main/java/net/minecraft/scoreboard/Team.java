// Stand-in for Minecraft 1.12.2 net.minecraft.scoreboard.Team: a scoreboard team.
package net.minecraft.scoreboard;

/**
 * Fixed when made here; Minecraft's Team is abstract.
 */
public class Team {
	private final boolean allowFriendlyFire;

	public Team(boolean allowFriendlyFire) {
		this.allowFriendlyFire = allowFriendlyFire;
	}

	public boolean func_96665_g() {
		return this.allowFriendlyFire;
	}
}
