// Stand-in for Minecraft 1.12.2 net.minecraft.util.text.TextFormatting: colour codes, "§" + code.
package net.minecraft.util.text;

public enum TextFormatting {
	/**
	 * Lacks BLACK, DARK_PURPLE and the style codes of Minecraft's enum.
	 */
	DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), BLUE('9'),
	GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f');

	private final String text;

	private TextFormatting(char code) {
		this.text = "\u00a7" + code;
	}

	@Override
	public String toString() {
		return this.text;
	}
}
