// Stand-in for Minecraft 1.12.2 net.minecraft.util.text.TextComponentString: a plain chat text; toString() gives the text.
package net.minecraft.util.text;

public class TextComponentString implements ITextComponent {
	private final String text;

	public TextComponentString(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		// Minecraft's toString also lists siblings and style.
		return this.text;
	}
}
