// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.network.simpleimpl.MessageContext: the side a packet arrived on.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {
	public final Side side;

	public MessageContext(Side side) {
		this.side = side;
	}
}
