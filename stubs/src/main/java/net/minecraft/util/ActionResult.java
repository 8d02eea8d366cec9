// Stand-in for Minecraft 1.12.2 net.minecraft.util.ActionResult: a result type with its value.
package net.minecraft.util;

/**
 * Minecraft's version also offers getType and getResult.
 */
public class ActionResult<T> {
	private final EnumActionResult type;
	private final T result;

	public ActionResult(EnumActionResult type, T result) {
		this.type = type;
		this.result = result;
	}
}
