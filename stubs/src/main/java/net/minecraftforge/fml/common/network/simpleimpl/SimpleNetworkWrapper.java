// Stand-in for Forge 1.12.2 net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper: a channel that encodes a message
// (discriminator byte, then toBytes) into a Netty ByteBuf, decodes a fresh instance with fromBytes and hands it to the handler of the target side.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
	private final String channelName;
	private final Map<Class<? extends IMessage>, Byte> discriminators = new LinkedHashMap<Class<? extends IMessage>, Byte>();
	private final Map<Byte, Class<? extends IMessage>> messageTypes = new HashMap<Byte, Class<? extends IMessage>>();
	private final Map<Byte, IMessageHandler<IMessage, ? extends IMessage>> handlers = new HashMap<Byte, IMessageHandler<IMessage, ? extends IMessage>>();
	private final Map<Byte, Side> sides = new HashMap<Byte, Side>();

	public SimpleNetworkWrapper(String channelName) {
		this.channelName = channelName;
	}

	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
		try {
			this.handlers.put((byte) discriminator, (IMessageHandler<IMessage, ? extends IMessage>) handler.newInstance());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		this.discriminators.put(type, (byte) discriminator);
		this.messageTypes.put((byte) discriminator, type);
		this.sides.put((byte) discriminator, side);
	}

	public void sendTo(IMessage message, EntityPlayerMP player) {
		// The player is ignored and the message is decoded and handled at once on this thread;
		// Forge sends it over the network to that player's client.
		deliver(message, Side.CLIENT);
	}

	private void deliver(IMessage message, Side side) {
		Byte discriminator = this.discriminators.get(message.getClass());
		if (discriminator == null) throw new IllegalArgumentException("Undefined message type " + message.getClass() + " on channel " + this.channelName);
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(discriminator);
		message.toBytes(buf);
		byte received = buf.readByte();
		if (this.sides.get(received) != side) return;
		try {
			IMessage decoded = this.messageTypes.get(received).newInstance();
			decoded.fromBytes(buf);
			// A reply returned by the handler is dropped; Forge sends it back.
			this.handlers.get(received).onMessage(decoded, new MessageContext(side));
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Registered messages: class -> discriminator, for the loader's printout. */
	public Map<Class<? extends IMessage>, Byte> getMessages() {
		return this.discriminators;
	}
}
