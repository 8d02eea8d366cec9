/*
 * A server-to-client packet that names a player and a hookshot head by their int entity ids.
 * fromBytes decodes it on the network thread and the handler queues a runner. The runner resolves
 * both ids in the client world and calls MovePlayerTo on the head, passing the player.
 */
package com.BriroVia.LovingCrossoverMod.Network.Handlers;

import com.BriroVia.LovingCrossoverMod.objects.entities.EntityHookshotHead;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

//Has the client move the player toward a hookshot head
 
public class MessageServerActToClient implements IMessage {
	public int OtherEntityUUID;
	public int PlayerUUID;
	
	public MessageServerActToClient()
	{
		
	}
	
	/**
	 * Arguments come player first, which matches the order written to the wire.
	 */
	public MessageServerActToClient(int plid, int entid)
	{
		this.PlayerUUID = plid;
		this.OtherEntityUUID = entid;
	}
	
	@Override
	public void fromBytes(ByteBuf buf) {
		// The player id is read first, mirroring toBytes: two ints, 8 bytes.
		this.PlayerUUID = buf.readInt();
		this.OtherEntityUUID = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.PlayerUUID);
		buf.writeInt(this.OtherEntityUUID);
	}
	
	public static class Handler implements IMessageHandler<MessageServerActToClient, IMessage>
	{
		/**
		 * This is a non-static inner class, so each runner also holds a reference to its Handler,
		 * and it carries the message across to the client thread.
		 */
		public class runner implements Runnable
		{
			MessageServerActToClient message;
			MessageContext ctx;
			
			public runner(MessageServerActToClient message, MessageContext ctx) 
			{
		       this.message = message;
		       this.ctx = ctx;
			}
			
			public void run() 
			{
				final WorldClient worldClient = Minecraft.func_71410_x().field_71441_e;
				Entity player = worldClient.func_73045_a(this.message.PlayerUUID);
				Entity grapple = worldClient.func_73045_a(this.message.OtherEntityUUID);
				// instanceof is false for null, so a missing or wrong-typed head is skipped, while
				// a missing player needs this explicit check.
				if(grapple instanceof EntityHookshotHead && player != null)
				{
					((EntityHookshotHead)grapple).MovePlayerTo(player);
				}
			}
		}

		@Override
		public IMessage onMessage(final MessageServerActToClient message, final MessageContext ctx) 
		{
			Minecraft minecraft = Minecraft.func_71410_x();
			minecraft.func_152344_a(new runner(message, ctx)); //queue it for Minecraft's thread
			return null; //no response in this case
		}
		
	}


}
